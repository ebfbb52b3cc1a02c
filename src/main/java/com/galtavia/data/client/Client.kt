/*
 * Holds the HTTP setup shared by the API clients: each subclass instance builds its own Retrofit
 * from the stored base URL. setBaseUrl clears every cached subclass instance, so the next create()
 * call picks up the new URL.
 */
package com.galtavia.data.client

import com.google.gson.GsonBuilder
import com.galtavia.models.StorePreferences
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class Client {
    var retrofit: Retrofit
    companion object{
        /**
         * The URL is stored before the instances are cleared because a client reads
         * StorePreferences.baseUrl only once, when it is constructed, and keeps that value.
         */
        fun setBaseUrl(url: String){
            StorePreferences.baseUrl = url
            CartoucheClient.instance = null
            CategoriesClient.instance = null
            HistoryClient.instance = null
            PartnerClient.instance = null
            PromotionsClient.instance = null
            StoreClient.instance = null
            UserClient.instance = null
        }
    }

    /**
     * Runs before subclass property initializers, so retrofit is already set when they call
     * retrofit.create.
     */
    init{
        val httpClient = OkHttpClient.Builder()

        httpClient.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {

                val original = chain.request()

                // Request customization: add request headers
                val requestBuilder =
                        original.newBuilder()
                                .header("Content-Type", "Application/json")
                                .header("Accept", "Application/json")

                val request = requestBuilder.build()
                return chain.proceed(request)
            }
        })
        // Both timeouts are 120 * 1000 = 120000 ms, which is two minutes.
        val okHttpClient = httpClient
                .readTimeout(120 * 1000.toLong(), TimeUnit.MILLISECONDS)
                .connectTimeout(120 * 1000.toLong(), TimeUnit.MILLISECONDS)
                .build()
        // Lenient mode lets Gson accept JSON that strict parsing would reject.
        val gson = GsonBuilder()
                .setLenient()
                .create()

        retrofit = Retrofit.Builder()
                .baseUrl(StorePreferences.baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
    }
}
