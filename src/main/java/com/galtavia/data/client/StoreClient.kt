/*
 * Wraps login, page and city lookups on a lazily cached instance that uses Client's Retrofit
 * setup.
 */
package com.galtavia.data.client

import com.galtavia.data.requests.StoreRequests
import com.galtavia.models.City
import com.galtavia.models.DataResultWS
import com.galtavia.models.Page
import com.galtavia.models.StoreBody
import retrofit2.Call
import java.util.Locale

class StoreClient : Client(){

    companion object {

        @JvmStatic
        var instance: StoreClient ?= null

        fun create(): StoreClient {
            if (instance == null){
                instance =
                    StoreClient()
            }
            return instance as StoreClient
        }
    }

    var storeRequests: StoreRequests = retrofit.create(StoreRequests::class.java)
    /**
     * Takes no token and passes no Bearer argument. The device language code from
     * Locale.getDefault(), such as en or fr, is sent along with the email and password.
     */
    fun storeLogin(email: String, psw: String): Call<DataResultWS<StoreBody>> = storeRequests.storeLogin(email, psw, Locale.getDefault().language)
    /**
     * slug may be null and is passed through unchanged.
     */
    fun getPages(auth: String, slug: String?): Call<DataResultWS<List<Page>>> = storeRequests.getPages("Bearer $auth", "application/json", slug)
    fun getCities(auth: String): Call<DataResultWS<List<City>>> = storeRequests.getCities("Bearer $auth", "application/json")
}
