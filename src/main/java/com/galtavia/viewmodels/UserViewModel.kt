/*
 * Sends the user's login, subscribe and unsubscribe calls, and each posts its answer to its own
 * LiveData. login goes through loadData, while both subscription calls go through send.
 */
package com.galtavia.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galtavia.data.client.UserClient
import com.galtavia.models.WebServiceResult

class UserViewModel : ViewModel() {
    val resultLogin = MutableLiveData<WebServiceResult>()
    val resultSubscribeConfirm = MutableLiveData<WebServiceResult>()
    val resultUnsubscribeConfirm = MutableLiveData<WebServiceResult>()

    /** Signs in the subscriber the mobile network names; storeAuth is the store's token. */
    fun login(storeAuth: String, os: String) = UserClient.create().login(storeAuth, os).loadData(resultLogin)

    fun subscribeConfirm(auth: String, abonnementId: Int, tarifId: Int) =
        UserClient.create().subscribe(auth, abonnementId, tarifId).send(resultSubscribeConfirm)

    fun unsubscribeConfirm(auth: String) = UserClient.create().unsubscribe(auth).send(resultUnsubscribeConfirm)
}
