package com.galtavia

import androidx.lifecycle.LiveData
import com.galtavia.data.client.HistoryClient
import com.galtavia.data.client.PromotionsClient
import com.galtavia.models.HistoryBody
import com.galtavia.models.LoadListSuccess
import com.galtavia.models.ScanResult
import com.galtavia.models.StorePreferences
import com.galtavia.models.UserAbonnementBody
import com.galtavia.models.UserPreferences
import com.galtavia.models.WebServiceAnuthorized
import com.galtavia.models.WebServiceResult
import com.galtavia.models.WebServiceResultFailure
import com.galtavia.models.WebServiceResultFailureScan
import com.galtavia.models.WebServiceResultSuccess
import com.galtavia.stub.StubServer
import com.galtavia.ui.activities.MyActivity
import com.galtavia.viewmodels.AccueilViewModel
import com.galtavia.viewmodels.ScanViewModel
import com.galtavia.viewmodels.UserViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stub server's rules as the app's own clients and view models see them. */
@RunWith(RobolectricTestRunner::class)
class ServerRulesTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestApp.start()
        MyActivity.unauthorizedObserver.value = null
    }

    @After
    fun tearDown() = server.stop()

    private fun await(result: LiveData<WebServiceResult>): WebServiceResult {
        TestApp.idleUntil { result.value != null }
        return result.value!!
    }

    private fun failureMsg(result: WebServiceResult) = (result as WebServiceResultFailure).msg

    private fun client(): UserAbonnementBody {
        val vm = AccueilViewModel()
        vm.getClient(UserPreferences.token)
        return (await(vm.resultGetClient) as LoadListSuccess<*>).list as UserAbonnementBody
    }

    private fun scan(code: String, promotionId: Int): WebServiceResult {
        val vm = ScanViewModel()
        vm.scanPromotion(UserPreferences.token, code, promotionId)
        return await(vm.resultScan)
    }

    // 401: unknown token, or the store's token on a client route

    @Test
    fun unknownTokenIsUnauthorizedAndSignsTheClientOut() {
        TestApp.signIn()
        val screen = TestApp.launchAccueil()
        assertTrue(UserPreferences.client_id != -1)
        val vm = AccueilViewModel()
        vm.loadCategories("jeton-inconnu")
        assertTrue(await(vm.resultCategories) is WebServiceAnuthorized)
        // MyActivity.unauthorizedObserver hands it to the open activity, which signs the client out.
        TestApp.idleUntil { UserPreferences.client_id == -1 }
        screen.pause().stop().destroy()
    }

    @Test
    fun storeTokenOnAClientRouteIsUnauthorized() {
        TestApp.signIn()
        val vm = AccueilViewModel()
        vm.loadHistory(StorePreferences.token, 10, 1)
        assertTrue(await(vm.resultHistory) is WebServiceAnuthorized)
    }

    // 404: a page past the last

    @Test
    fun promotionsPagePastTheLastIs404() {
        TestApp.signIn()
        val vm = AccueilViewModel()
        vm.loadPromotions(StorePreferences.token, 10, 1, 2, null, null)
        assertEquals("404", failureMsg(await(vm.resultPromotions[1]!!)))
    }

    @Test
    fun emptyHistoryIsAnEmptyPageAndThePageAfterIs404() {
        TestApp.signIn()
        val first = AccueilViewModel()
        first.loadHistory(UserPreferences.token, 10, 1)
        val body = ((await(first.resultHistory) as LoadListSuccess<*>).list as List<*>)[0] as HistoryBody
        assertEquals(0, body.history!!.size)
        assertEquals(1, body.pagination!!.last_page)
        val second = AccueilViewModel()
        second.loadHistory(UserPreferences.token, 10, 2)
        assertEquals("404", failureMsg(await(second.resultHistory)))
    }

    @Test
    fun searchPagePastTheLastIs404() {
        TestApp.signIn()
        val vm = AccueilViewModel()
        vm.loadPartnerSearch(UserPreferences.token, "golfe", 36.8, 10.18, 2)
        assertEquals("404", failureMsg(await(vm.resultPartnerSearch)))
    }

    // scans the server refuses, with its message

    @Test
    fun scanByAnUnsubscribedClientIsRefused() {
        TestApp.signIn()
        val result = scan("GLT-GOLFE-01", 0)
        assertEquals("Vous devez être abonné au club pour profiter de cette promotion", (result as WebServiceResultFailureScan).msg)
    }

    @Test
    fun scanOfAnUnknownCodeIsRefused() {
        TestApp.signIn(subscribed = true)
        assertEquals("QR code invalide", (scan("INCONNU-99", 0) as WebServiceResultFailureScan).msg)
    }

    @Test
    fun scanOfAnotherPartnersPromotionIsRefused() {
        TestApp.signIn(subscribed = true)
        assertEquals("Cette promotion n'est pas proposée par Le Golfe", (scan("GLT-GOLFE-01", 104) as WebServiceResultFailureScan).msg)
    }

    @Test
    fun scanBySubscribedClientGivesOneCodePerPromotionAndWritesHistory() {
        TestApp.signIn(subscribed = true)
        @Suppress("UNCHECKED_CAST")
        val codes = (scan("GLT-GOLFE-01", 0) as LoadListSuccess<*>).list as List<ScanResult>
        assertEquals(listOf(101, 102), codes.map { it.promotion_id })
        assertTrue(codes.all { it.qrCode!!.isNotEmpty() && it.promotion_date_end!!.contains(" ") })
        val history = TestApp.call { HistoryClient.create().loadHistory(UserPreferences.token, 10, 1) }.body()!!.data!!
        assertEquals(2, history.pagination!!.total)
    }

    // subscribing is a purchase: unpaid until the network confirms the payment

    @Test
    fun subscribeIsUnpaidUntilMarkPaidThenSubscribes() {
        TestApp.signIn()
        val unpaid = UserViewModel()
        unpaid.subscribeConfirm(UserPreferences.token, 1, 12)
        assertTrue(failureMsg(await(unpaid.resultSubscribeConfirm))!!.startsWith("Paiement non effectué"))
        assertEquals(0, client().client.client_subscribed)

        server.markPaid(UserPreferences.client_telephone)
        val paid = UserViewModel()
        paid.subscribeConfirm(UserPreferences.token, 1, 12)
        assertTrue(await(paid.resultSubscribeConfirm) is WebServiceResultSuccess<*>)
        val body = client()
        assertEquals(1, body.client.client_subscribed)
        assertEquals(12, body.abonnement_client!!.tarif!!.abonnement_tarifs_id)
    }

    // a client call no screen makes

    @Test
    fun addHistoryWritesTheEntryThatLoadHistoryReads() {
        TestApp.signIn()
        val added = TestApp.call { PromotionsClient.create().addHistory(UserPreferences.token, "GLT-MODE-04") }.body()!!.data!!
        assertEquals("Mode Tunis", added.partner_name)
        val history = TestApp.call { HistoryClient.create().loadHistory(UserPreferences.token, 10, 1) }.body()!!.data!!
        assertEquals(1, history.pagination!!.total)
        assertEquals("Mode Tunis", history.history!![0].partner_name)
        assertEquals(added.time, history.history!![0].time)
    }
}
