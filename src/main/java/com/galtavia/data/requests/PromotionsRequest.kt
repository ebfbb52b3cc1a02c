/*
 * Retrofit endpoints for promotions: a paged list by category and optional position, a
 * form-encoded scan of a QR code, and a form-encoded history entry for a code.
 */
package com.galtavia.data.requests

import com.galtavia.models.DataResultWS
import com.galtavia.models.History
import com.galtavia.models.PromotionBody
import com.galtavia.models.ScanResult
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface PromotionsRequest {
    /**
     * lat and lng are nullable, and Retrofit drops them from the query when null. per_page and
     * page select the slice that PromotionBody returns with its Pagination.
     */
    @GET("promotions")
    fun loadPromotions(@Header("Authorization") auth: String, @Header("Accept") accept: String, @Query("per_page") per_page: Int, @Query("category") category: Int, @Query("page") page: Int, @Query("lat") lat: Double?, @Query("lng") lng: Double?): Call<DataResultWS<PromotionBody>>

    /** promotion_id 0 asks for every promotion of the code's partner. */
    @FormUrlEncoded
    @POST("promotions/scan")
    fun scanPromotion(@Header("Authorization") auth: String, @Header("Accept") accept: String, @Field("promotion_id") promotion_id: Int, @Field("qrcode") qrCode: String): Call<DataResultWS<List<ScanResult>>>

    /**
     * Posts the same qrcode field as the scan and answers with one History entry.
     */
    @FormUrlEncoded
    @POST("history")
    fun addHistory(@Header("Authorization") auth: String, @Header("Accept") accept: String, @Field("qrcode") qrCode: String): Call<DataResultWS<History>>
}
