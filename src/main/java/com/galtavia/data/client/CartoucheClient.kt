/*
 * Builds Retrofit calls for cartouche and banner lists on one lazily cached instance that takes
 * its Retrofit setup from Client. Each method prefixes the token with "Bearer " and returns the
 * Call unexecuted, so the caller must execute or enqueue it.
 */
package com.galtavia.data.client

import android.util.Log
import com.galtavia.data.requests.CartoucheRequest
import com.galtavia.models.Banners
import com.galtavia.models.Cartouche
import com.galtavia.models.DataResultWS
import retrofit2.Call

class CartoucheClient : Client(){

    companion object {

        @JvmStatic
        var instance: CartoucheClient ?= null

        /**
         * Returns the cached instance, building it on first use or after Client.setBaseUrl has
         * cleared it.
         */
        fun create(): CartoucheClient {
            if (instance == null){
                instance = CartoucheClient()
            }
            return instance as CartoucheClient
        }
    }

    var cartoucheRequest: CartoucheRequest = retrofit.create(CartoucheRequest::class.java)

    fun loadCartouches(auth: String, type: String, location: String, latitude: Double?, longitude: Double?): Call<DataResultWS<List<Cartouche>>> = cartoucheRequest.loadCartouches("Bearer $auth","application/json",type, location, latitude, longitude)
    /**
     * Sends the same arguments as loadCartouches, then logs the four filter values under tag
     * params before returning the unchanged Call.
     */
    fun loadBanners(auth: String, type: String, location: String, latitude: Double?, longitude: Double?): Call<DataResultWS<List<Banners>>> = cartoucheRequest.loadBanners("Bearer $auth","application/json",type, location, latitude, longitude).also { Log.e("params", "$type $location $latitude $longitude") }
}
