package com.galtavia.data.client

import com.galtavia.data.requests.UserRequest
import com.galtavia.models.DataResultWS
import com.galtavia.models.DataResultWSNoData
import com.galtavia.models.UserAbonnementBody
import retrofit2.Call

class UserClient : Client(){

    companion object {

        @JvmStatic
        var instance: UserClient ?= null

        /**
         * Returns the cached instance, building it on first use or after setBaseUrl cleared it.
         */
        fun create(): UserClient {
            if (instance == null){
                instance =
                    UserClient()
            }
            return instance as UserClient
        }
    }

    var userRequest: UserRequest = retrofit.create(UserRequest::class.java)

    /**
     * storeAuth is the store's bare token: the network names the subscriber, the answer carries
     * the client's own token.
     */
    fun login(storeAuth: String, os: String): Call<DataResultWS<UserAbonnementBody>> = userRequest.login("Bearer $storeAuth", "application/json", os)
    fun getClient(auth: String): Call<DataResultWS<UserAbonnementBody>> = userRequest.getClient("Bearer $auth", "application/json")
    fun subscribe(auth: String, abonnement_id: Int, tarif_id: Int): Call<DataResultWSNoData> = userRequest.subscribe("Bearer $auth", "application/json", abonnement_id, tarif_id)
    fun unsubscribe(auth: String): Call<DataResultWSNoData> = userRequest.unsubscribe("Bearer $auth", "application/json")
}
