/*
 * Runs three requests against the stub server through the app's view models and Retrofit clients,
 * then checks the result objects the app builds from the answers. Each test starts a fresh server
 * and signs in first. tearDown stops the server. await pumps the main looper until a LiveData
 * holds a value, because Retrofit answers arrive on that looper.
 */
package com.galtavia

import androidx.lifecycle.LiveData
import com.galtavia.data.client.HistoryClient
import com.galtavia.data.client.PromotionsClient
import com.galtavia.models.UserPreferences
import com.galtavia.models.WebServiceResult
import com.galtavia.models.WebServiceResultFailure
import com.galtavia.models.WebServiceResultFailureScan
import com.galtavia.viewmodels.AccueilViewModel
import com.galtavia.viewmodels.ScanViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The server's answers as the app's own clients and view models turn them into results. */
@RunWith(RobolectricTestRunner::class)
class ServerRulesTest {
    @Before
    fun setUp() {
        TestApp.start()
    }

    @After
    fun tearDown() = TestApp.server.stop()

    /**
     * The value stays null until the callback posts it, so idleUntil runs the main looper for up
     * to its 10 s default; a timeout fails the test through assertTrue.
     */
    private fun await(result: LiveData<WebServiceResult>): WebServiceResult {
        TestApp.idleUntil { result.value != null }
        return result.value!!
    }

    @Test
    fun aPagePastTheLastIsAFailureWithMessage404() {
        TestApp.signIn()
        val vm = AccueilViewModel()
        vm.loadPromotions(UserPreferences.token, 10, 1, 2, null, null)
        // The failure carries the HTTP status as its message text, here "404".
        assertEquals("404", (await(vm.resultPromotions[1]!!) as WebServiceResultFailure).msg)
    }

    @Test
    fun aScanByAnUnsubscribedClientIsRefusedWithTheServersReason() {
        TestApp.signIn()
        val vm = ScanViewModel()
        vm.scanPromotion(UserPreferences.token, "GLT-GOLFE-01", 0)
        assertEquals("Vous devez être abonné au club pour profiter de cette promotion",
            (await(vm.resultScan) as WebServiceResultFailureScan).msg)
    }

    /** A client call that no screen makes. */
    @Test
    fun addHistoryWritesTheEntryThatLoadHistoryReads() {
        TestApp.signIn()
        // TestApp.call runs execute() on the single worker thread and blocks for the Response, so
        // the write has finished before the history read below starts.
        val added = TestApp.call { PromotionsClient.create().addHistory(UserPreferences.token, "GLT-MODE-04") }.body()!!.data!!
        val history = TestApp.call { HistoryClient.create().loadHistory(UserPreferences.token, 10, 1) }.body()!!.data!!
        // On a freshly started server a total of 1 means the entry just added is the only one; the
        // matching time ties it to that addHistory answer.
        assertEquals(1, history.pagination!!.total)
        assertEquals("Mode Tunis", history.history!![0].partner_name)
        assertEquals(added.time, history.history!![0].time)
    }
}
