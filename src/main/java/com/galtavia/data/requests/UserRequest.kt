package com.galtavia.data.requests

import com.galtavia.models.DataResultWS
import com.galtavia.models.DataResultWSNoData
import com.galtavia.models.UserAbonnementBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit endpoints for the client: login, reading the client with its subscription, subscribing
 * and unsubscribing. UserClient wraps each one, adding the Bearer prefix and the JSON Accept
 * header.
 */
interface UserRequest {
    /** Signs in the subscriber that the mobile network names; auth is the store's token. */
    @FormUrlEncoded
    @POST("client/login")
    fun login(@Header("Authorization") auth: String, @Header("Accept") accept: String, @Field("os") os: String): Call<DataResultWS<UserAbonnementBody>>

    @GET("client")
    fun getClient(@Header("Authorization") auth: String, @Header("Accept") accept: String): Call<DataResultWS<UserAbonnementBody>>

    /**
     * Both ids go as form fields. DemarrageActivity sends the first subscription's abonnement_id
     * and its first tarif's abonnement_tarifs_id.
     */
    @FormUrlEncoded
    @POST("client/subscribe")
    fun subscribe(@Header("Authorization") auth: String, @Header("Accept") accept: String, @Field("abonnement_id") abonnement_id: Int, @Field("tarif_id") tarif_id: Int): Call<DataResultWSNoData>

    @POST("client/unsubscribe")
    fun unsubscribe(@Header("Authorization") auth: String, @Header("Accept") accept: String): Call<DataResultWSNoData>
}
