/*
 * Retrofit endpoint that lists the partner categories. The Authorization header is sent as given,
 * so the caller adds any scheme prefix.
 */
package com.galtavia.data.requests

import com.galtavia.models.DataResultWS
import com.galtavia.models.PartnerCategories
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface CategoryRequest {
    @GET("categories")
    fun loadCategories(@Header("Authorization") auth: String, @Header("Accept") accept: String): Call<DataResultWS<List<PartnerCategories>>>
}
