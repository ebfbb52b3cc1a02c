/*
 * Exposes the paged history endpoint through a lazily cached instance that uses Client's Retrofit
 * setup.
 */
package com.galtavia.data.client

import com.galtavia.data.requests.HistoryRequest
import com.galtavia.models.DataResultWS
import com.galtavia.models.HistoryBody
import retrofit2.Call

class HistoryClient : Client(){

    companion object {

        @JvmStatic
        var instance: HistoryClient ?= null

        fun create(): HistoryClient {
            if (instance == null){
                instance =
                    HistoryClient()
            }
            return instance as HistoryClient
        }
    }

    var historyRequest: HistoryRequest = retrofit.create(HistoryRequest::class.java)

    /**
     * Passes perPage and then page after the bearer token and the JSON content type, and returns
     * the Call unexecuted.
     */
    fun loadHistory(auth: String, perPage: Int ,page: Int): Call<DataResultWS<HistoryBody>> = historyRequest.loadHistory("Bearer $auth","application/json", perPage, page)
}
