/*
 * Retrofit endpoints for the store: a form-encoded login that returns its token, contacts and
 * subscriptions, then its content pages and cities.
 */
package com.galtavia.data.requests

import com.galtavia.models.City
import com.galtavia.models.DataResultWS
import com.galtavia.models.Page
import com.galtavia.models.StoreBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface StoreRequests {
    /**
     * The only call here without an Authorization header, since it is the one that yields the
     * store's token.
     */
    @FormUrlEncoded
    @POST("store/login")
    fun storeLogin(@Field("email") email: String, @Field("password") psw: String, @Field("lang") lang: String): Call<DataResultWS<StoreBody>>

    /**
     * slug is nullable; when null, Retrofit leaves it out of the query.
     */
    @GET("store/pages")
    fun getPages(@Header("Authorization") auth: String, @Header("Accept") accept: String, @Query("slug") slug: String?): Call<DataResultWS<List<Page>>>

    @GET("store/cities")
    fun getCities(@Header("Authorization") auth: String, @Header("Accept") accept: String): Call<DataResultWS<List<City>>>
}
