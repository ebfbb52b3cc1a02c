/*
 * Holds the home screen's shared state: the user's location, the chosen partner id, deep-link
 * values and one LiveData for each web call. Each load or get method creates its client, issues
 * the call and hands loadData or send the LiveData to fill, and some of them first map the
 * answer's body. The fragments observe these LiveData and set them back to null once an answer is
 * handled. Two methods hold the deep-link values under JVM names of their own.
 */
package com.galtavia.viewmodels

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galtavia.data.client.CartoucheClient
import com.galtavia.data.client.CategoriesClient
import com.galtavia.data.client.HistoryClient
import com.galtavia.data.client.PartnerClient
import com.galtavia.data.client.PromotionsClient
import com.galtavia.data.client.StoreClient
import com.galtavia.data.client.UserClient
import com.galtavia.models.WebServiceResult

/** The home screen's data, shared by AccueilActivity and its fragments. */
class AccueilViewModel : ViewModel() {
    /**
     * Fragments read this with !!, so it must be set before they load. A longitude of 0.0 is taken
     * by them as no fix yet.
     */
    val userLocation = MutableLiveData<Location>()
    /**
     * Written by NouveauxFragment just before it opens the detail fragment, which then reads it.
     */
    val partnerId = MutableLiveData<Int>()
    var deepLinkCode: String? = null
    var slugPage: String? = null

    val resultGetClient = MutableLiveData<WebServiceResult>()
    val resultCartouches = MutableLiveData<WebServiceResult>()
    val resultBanners = MutableLiveData<WebServiceResult>()
    val resultCategories = MutableLiveData<WebServiceResult>()
    /** The map's own: PrivilegesFragment clears resultCategories after use. */
    val resultCategoriesFiltre = MutableLiveData<WebServiceResult>()
    /** One entry per category id, created by PrivilegesFragment before the category's page. */
    val resultPromotions = HashMap<Int, MutableLiveData<WebServiceResult>>()
    val resultPartnerSearch = MutableLiveData<WebServiceResult>()
    val resultPartner = MutableLiveData<WebServiceResult>()
    val resultPartnerLocation = MutableLiveData<WebServiceResult>()
    val resultHistory = MutableLiveData<WebServiceResult>()
    val resultPages = MutableLiveData<WebServiceResult>()
    val resultCities = MutableLiveData<WebServiceResult>()
    val resultdevenirPartenair = MutableLiveData<WebServiceResult>()

    // Named apart from the properties' own JVM setters.
    @JvmName("keepDeepLinkCode")
    fun setDeepLinkCode(code: String) {
        deepLinkCode = code
    }

    @JvmName("keepSlugPage")
    fun setSlugPage(slug: String) {
        slugPage = slug
    }

    fun getClient(auth: String) = UserClient.create().getClient(auth).loadData(resultGetClient)

    fun loadCartouches(auth: String, type: String, location: String, latitude: Double?, longitude: Double?) =
        CartoucheClient.create().loadCartouches(auth, type, location, latitude, longitude).loadData(resultCartouches)

    fun loadBanners(auth: String, type: String, location: String, latitude: Double?, longitude: Double?) =
        CartoucheClient.create().loadBanners(auth, type, location, latitude, longitude).loadData(resultBanners)

    fun loadCategories(auth: String) = CategoriesClient.create().loadCategories(auth).loadData(resultCategories)

    /**
     * The same call as loadCategories, but it fills a different LiveData.
     */
    fun loadCategoriesFiltre(auth: String) = CategoriesClient.create().loadCategories(auth).loadData(resultCategoriesFiltre)

    /** The page's body comes as the only element of the list. */
    fun loadPromotions(auth: String, perPage: Int, category: Int, page: Int, lat: Double?, lng: Double?) {
        // getOrPut creates the category's LiveData if it is missing, so a load never fails for
        // lack of an entry.
        val target = resultPromotions.getOrPut(category) { MutableLiveData<WebServiceResult>() }
        PromotionsClient.create().loadPromotions(auth, perPage, category, page, lat, lng).loadData(target) { listOf(it) }
    }

    fun loadPartnerSearch(auth: String, search: String, latitude: Double, longitude: Double, page: Int = 1) =
        PartnerClient.create().loadPartnerSearch(auth, search, latitude, longitude, page).loadData(resultPartnerSearch) { it.partners }

    fun loadPartner(auth: String, partner: Int, lat: Double, lng: Double) =
        PartnerClient.create().loadPartner(auth, partner, lat, lng).loadData(resultPartner)

    fun loadPartnerLocation(auth: String, lat: String, lng: String, distance: String, categories: String?) =
        PartnerClient.create().loadPartnerLocation(auth, lat, lng, distance, categories).loadData(resultPartnerLocation)

    /** The page's body comes as the only element of the list. */
    fun loadHistory(auth: String, perPage: Int, page: Int) =
        HistoryClient.create().loadHistory(auth, perPage, page).loadData(resultHistory) { listOf(it) }

    fun getPages(auth: String, slug: String?) = StoreClient.create().getPages(auth, slug).loadData(resultPages)

    fun getCities(auth: String) = StoreClient.create().getCities(auth).loadData(resultCities)

    fun devenirPartenaire(auth: String, partner_name: String, prenom: String, nom: String, city: Int, tel: String) =
        PartnerClient.create().devenirPartenaire(auth, partner_name, prenom, nom, city, tel).send(resultdevenirPartenair)
}
