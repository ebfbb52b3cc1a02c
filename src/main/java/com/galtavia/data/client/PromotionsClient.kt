/*
 * Builds promotion calls (paged listing, QR scan and history entry) on a lazily cached instance
 * that reuses Client's Retrofit setup and prefixes the token with Bearer.
 */
package com.galtavia.data.client

import com.galtavia.data.requests.PromotionsRequest
import com.galtavia.models.DataResultWS
import com.galtavia.models.History
import com.galtavia.models.PromotionBody
import com.galtavia.models.ScanResult
import retrofit2.Call

class PromotionsClient : Client(){

    companion object {

        @JvmStatic
        var instance: PromotionsClient ?= null

        fun create(): PromotionsClient {
            if (instance == null){
                instance =
                    PromotionsClient()
            }
            return instance as PromotionsClient
        }
    }

    var promotionsRequest: PromotionsRequest = retrofit.create(PromotionsRequest::class.java)

    /**
     * lat and lng are nullable and are passed as given. per_page, category and page follow the
     * auth and content-type arguments in that order.
     */
    fun loadPromotions(auth: String, per_page: Int, category: Int, page: Int, lat: Double?, lng: Double?): Call<DataResultWS<PromotionBody>> = promotionsRequest.loadPromotions("Bearer $auth","application/json", per_page, category, page, lat, lng)
    fun scanPromotion(auth: String, promotion_id: Int, qrCode: String): Call<DataResultWS<List<ScanResult>>> = promotionsRequest.scanPromotion("Bearer $auth","application/json", promotion_id, qrCode)
    /**
     * Takes only the QR code string, without the promotion id that scanPromotion also sends.
     */
    fun addHistory(auth: String, qrCode: String): Call<DataResultWS<History>> = promotionsRequest.addHistory("Bearer $auth","application/json", qrCode)
}
