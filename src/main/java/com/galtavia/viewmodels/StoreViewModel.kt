package com.galtavia.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galtavia.data.client.StoreClient
import com.galtavia.models.Abonnement
import com.galtavia.models.StoreBody
import com.galtavia.models.StorePreferences
import com.galtavia.models.WebServiceResult

class StoreViewModel : ViewModel() {
    companion object {
        /** The subscriptions the store sells, from its last login. */
        var subscriptions = ArrayList<Abonnement>()
    }

    val resultStoreLogin = MutableLiveData<WebServiceResult>()

    /** On success the store's token, contacts and subscriptions are kept before the answer is posted. */
    fun storeLogin(email: String, psw: String) =
        StoreClient.create().storeLogin(email, psw).loadData(resultStoreLogin) { store: StoreBody ->
            StorePreferences.token = store.token
            StorePreferences.info_whatsup = store.info_whatsup ?: ""
            StorePreferences.info_tel = store.info_tel ?: ""
            StorePreferences.info_facebook_id = store.info_facebook_id ?: ""
            subscriptions = store.subscriptions ?: ArrayList()
            store
        }
}
