/*
 * Retrofit endpoint for one page of history. per_page sets the page size and page picks the page;
 * the answer carries its Pagination.
 */
package com.galtavia.data.requests

import com.galtavia.models.DataResultWS
import com.galtavia.models.HistoryBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface HistoryRequest {
    @GET("history")
    fun loadHistory(@Header("Authorization") auth: String, @Header("Accept") accept: String, @Query("per_page") perPage: Int, @Query("page") page: Int): Call<DataResultWS<HistoryBody>>
}
