/*
 * Retrofit endpoints for the home tab's rows of partners and its banners. Both take the whole
 * Authorization value, a type, a location and an optional position.
 */
package com.galtavia.data.requests

import com.galtavia.models.Banners
import com.galtavia.models.Cartouche
import com.galtavia.models.DataResultWS
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface CartoucheRequest {
    @GET("cartouches")
    fun loadCartouches(@Header("Authorization") auth: String, @Header("Accept") accept: String, @Query("type") type: String, @Query("location") location: String, @Query("lat") latitude: Double?, @Query("lng") longitude: Double?): Call<DataResultWS<List<Cartouche>>>

    /**
     * As with loadCartouches, a null lat or lng is left out of the query by Retrofit.
     */
    @GET("banners")
    fun loadBanners(@Header("Authorization") auth: String, @Header("Accept") accept: String, @Query("type") type: String, @Query("location") location: String, @Query("lat") latitude: Double?, @Query("lng") longitude: Double?): Call<DataResultWS<List<Banners>>>
}
