/*
 * Retrofit endpoints about partners. They cover one partner's detail seen from a point, the points
 * of sale within a distance of a position, a paged text search, and a form-encoded request to
 * become a partner. The locations call takes its position and distance as strings. Every call
 * sends the whole Authorization value and an Accept header.
 */
package com.galtavia.data.requests

import com.galtavia.models.DataResultWS
import com.galtavia.models.DataResultWSNoData
import com.galtavia.models.PartnerBody
import com.galtavia.models.PartnerLocalisation
import com.galtavia.models.SearchResult
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PartnerRequest {
    /**
     * The id fills the {id} path segment. lat and lng are non-null here, so both are always in the
     * query.
     */
    @GET("partners/{id}")
    fun loadPartner(@Header("Authorization") auth: String, @Header("Accept") accept: String, @Path("id") partner: Int, @Query("lat") lat: Double, @Query("lng") lng: Double): Call<DataResultWS<PartnerBody>>

    /** categories: comma-separated category ids, or null for all. */
    @GET("partners/locations")
    fun loadPartnerLocation(@Header("Authorization") auth: String, @Header("Accept") accept: String, @Query("lat") lat: String, @Query("lng") lng: String, @Query("distance") distance: String, @Query("categories") categories: String?): Call<DataResultWS<List<PartnerLocalisation>>>

    /**
     * page picks the page of results; SearchResult's Pagination tells when the last page is
     * reached.
     */
    @GET("partners/search")
    fun loadPartnerSearch(@Header("Authorization") auth: String, @Header("Accept") accept: String, @Query("search") search: String, @Query("lat") latitude: Double, @Query("lng") longitude: Double, @Query("page") page: Int): Call<DataResultWS<SearchResult>>

    /**
     * Sent as form fields, with city as an Int id like those getCities lists. The answer has only
     * the success flag and message.
     */
    @FormUrlEncoded
    @POST("partners/request")
    fun devenirPartenaire(@Header("Authorization") auth: String, @Header("Accept") accept: String, @Field("partner_name") partner_name: String, @Field("prenom") prenom: String, @Field("nom") nom: String, @Field("city") city: Int, @Field("tel") tel: String): Call<DataResultWSNoData>
}
