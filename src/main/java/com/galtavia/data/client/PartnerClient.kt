/*
 * Groups the partner endpoints on a lazily cached instance: partner detail, map locations, search
 * and devenirPartenaire. Each one is built from the shared Retrofit and a Bearer-prefixed token.
 */
package com.galtavia.data.client

import com.galtavia.data.requests.PartnerRequest
import com.galtavia.models.DataResultWS
import com.galtavia.models.DataResultWSNoData
import com.galtavia.models.PartnerBody
import com.galtavia.models.PartnerLocalisation
import com.galtavia.models.SearchResult
import retrofit2.Call

class PartnerClient : Client(){

    companion object {

        @JvmStatic
        var instance: PartnerClient ?= null

        /**
         * Builds the instance on first use or after Client.setBaseUrl has reset it; later calls
         * return the same object.
         */
        fun create(): PartnerClient {
            if (instance == null){
                instance =
                    PartnerClient()
            }
            return instance as PartnerClient
        }
    }

    var partnerRequest: PartnerRequest = retrofit.create(PartnerRequest::class.java)

    fun loadPartner(auth: String, partner: Int, lat: Double, lng: Double): Call<DataResultWS<PartnerBody>> =
        partnerRequest.loadPartner(
            "Bearer $auth", "application/json", partner, lat, lng)

    /**
     * Coordinates and distance are passed as strings here, unlike the Double coordinates in
     * loadPartner and loadPartnerSearch. categories may be null.
     */
    fun loadPartnerLocation(auth: String, lat: String, lng: String, distance: String, categories: String?): Call<DataResultWS<List<PartnerLocalisation>>> = partnerRequest.loadPartnerLocation("Bearer $auth", "application/json", lat, lng, distance, categories)

    fun loadPartnerSearch(auth: String, search: String, latitude: Double, longitude: Double, page: Int): Call<DataResultWS<SearchResult>> = partnerRequest.loadPartnerSearch("Bearer $auth", "application/json", search, latitude, longitude, page)

    /**
     * The only call in this client whose Call is typed with DataResultWSNoData instead of
     * DataResultWS.
     */
    fun devenirPartenaire(auth: String, partner_name: String, prenom: String, nom: String, city: Int, tel: String): Call<DataResultWSNoData> = partnerRequest.devenirPartenaire("Bearer $auth", "application/json", partner_name, prenom, nom, city, tel)
}
