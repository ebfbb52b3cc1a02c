package com.galtavia.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galtavia.data.client.PromotionsClient
import com.galtavia.models.WebServiceResult
import com.galtavia.models.WebServiceResultFailureScan

class ScanViewModel : ViewModel() {
    val resultScan = MutableLiveData<WebServiceResult>()

    /** promotionId 0 asks for every promotion of the code's partner; a refusal is WebServiceResultFailureScan. */
    fun scanPromotion(auth: String, qrCode: String, promotionId: Int) =
        PromotionsClient.create().scanPromotion(auth, promotionId, qrCode).loadData(resultScan, ::WebServiceResultFailureScan)
}
