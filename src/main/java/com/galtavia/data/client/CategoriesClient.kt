/*
 * Wraps the category listing endpoint in a lazily cached instance that uses Client's Retrofit
 * setup.
 */
package com.galtavia.data.client

import com.galtavia.data.requests.CategoryRequest
import com.galtavia.models.DataResultWS
import com.galtavia.models.PartnerCategories
import retrofit2.Call

class CategoriesClient : Client(){

    companion object {

        @JvmStatic
        var instance: CategoriesClient ?= null

        fun create(): CategoriesClient {
            if (instance == null){
                instance =
                    CategoriesClient()
            }
            return instance as CategoriesClient
        }
    }

    var categoryRequest: CategoryRequest = retrofit.create(CategoryRequest::class.java)

    /**
     * Adds the "Bearer " prefix to the raw token, so abc becomes "Bearer abc", and returns an
     * unexecuted Call.
     */
    fun loadCategories(auth: String): Call<DataResultWS<List<PartnerCategories>>> = categoryRequest.loadCategories("Bearer $auth", "application/json")
}
