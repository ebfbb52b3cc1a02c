/*
 * Drives the app's start screens under Robolectric against the stub server: the launcher's sign-in
 * and routing, the three-page start pager, activation once payment is marked, sign-out on an
 * unknown token, and the home screen's refresh on resume. Each test calls TestApp.start() itself,
 * and one of them stops the server straight away. @After stops the server. Helpers read the
 * snackbar text and the next started activity from Robolectric's shadows, and refresh waits out
 * the home screen's delayed client reload.
 */
package com.galtavia

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.galtavia.data.client.UserClient
import com.galtavia.models.StorePreferences
import com.galtavia.models.UserPreferences
import com.galtavia.ui.activities.AccueilActivity
import com.galtavia.ui.activities.DemarrageActivity
import com.galtavia.ui.activities.MainOoredooActivity
import com.galtavia.ui.activities.MyActivity
import com.galtavia.viewmodels.StoreViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun stop() = TestApp.server.stop()

    private fun <T : MyActivity> open(c: Class<T>): T = TestApp.launch(c).get()

    private fun snack(a: Activity) = a.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    private fun next(a: Activity) = shadowOf(a).nextStartedActivity?.component?.className

    /**
     * The wait ends when the activity either finishes or hides its progress bar, so it covers both
     * the routed outcome and the failure outcome.
     */
    private fun launch(): MainOoredooActivity {
        val a = open(MainOoredooActivity::class.java)
        TestApp.idleUntil { a.isFinishing || a.binding.progress.visibility == View.GONE }
        return a
    }

    /** AccueilActivity refreshes the client 1 s after each resume. */
    private fun refresh() {
        // Clearing the flag first makes the wait below see only this refresh's true, not one left
        // over from an earlier refresh; idling 1100 ms moves the looper clock past the 1 s delay.
        AccueilActivity.clientUpdated.value = null
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        TestApp.idleUntil { AccueilActivity.clientUpdated.value == true }
    }

    @Test
    fun launcherSignsInStoreAndSubscriberThenGoesOnBySubscription() {
        TestApp.start()
        var a = launch()
        assertTrue(StorePreferences.token.isNotEmpty())
        assertEquals("71100200", StorePreferences.info_tel)
        assertEquals(11, StoreViewModel.subscriptions[0].tarifs[0].abonnement_tarifs_id)
        assertEquals(1, UserPreferences.client_id)
        assertTrue(UserPreferences.token.isNotEmpty())
        assertEquals(DemarrageActivity::class.java.name, next(a))
        assertTrue(a.isFinishing)

        // Marking the phone paid before subscribe and then launching again takes the subscribed
        // route: client_subscribed becomes 1 and AccueilActivity starts next instead of
        // DemarrageActivity.
        TestApp.server.markPaid(UserPreferences.client_telephone)
        TestApp.call { UserClient.create().subscribe(UserPreferences.token, 1, 11) }
        a = launch()
        assertEquals(1, UserPreferences.client_subscribed)
        assertEquals(AccueilActivity::class.java.name, next(a))
    }

    @Test
    fun launcherShowsFailureAndStays() {
        // start().stop() leaves the app pointed at a server that is down, so every launcher
        // request fails and the activity stays open with a snackbar.
        TestApp.start().stop()
        val a = launch()
        assertEquals(View.GONE, a.binding.progress.visibility)
        assertTrue(snack(a)!!.isNotEmpty())
        assertNull(next(a))
        assertFalse(a.isFinishing)
    }

    @Test
    fun demarrageNextAndIgnore() {
        TestApp.start()
        TestApp.signIn()
        val a = open(DemarrageActivity::class.java)
        assertEquals(3, a.binding.demarrageViewPager.adapter!!.count)
        // One click on btnNext moves the pager from page 0 to page 1.
        a.binding.btnNext.performClick()
        assertEquals(1, a.binding.demarrageViewPager.currentItem)
        a.binding.btnIgnore.performClick()
        assertEquals(AccueilActivity::class.java.name, next(a))
        assertTrue(a.isFinishing)
    }

    @Test
    fun activateIsRefusedUnpaidThenGoesOnOncePaid() {
        TestApp.start()
        TestApp.signIn()
        val a = open(DemarrageActivity::class.java)
        a.binding.btnActivate.performClick()
        // The progress bar is visible right after the click, which shows the request is still in
        // flight; the wait then lasts until the answer hides it.
        assertEquals(View.VISIBLE, a.binding.progress.visibility)
        TestApp.idleUntil { a.binding.progress.visibility == View.GONE }
        assertTrue(snack(a)!!.startsWith("Paiement non effectué"))
        assertNull(next(a))
        assertEquals(View.VISIBLE, a.binding.btnActivate.visibility)

        TestApp.server.markPaid(UserPreferences.client_telephone)
        a.binding.btnActivate.performClick()
        TestApp.idleUntil { a.isFinishing }
        assertEquals(AccueilActivity::class.java.name, next(a))
    }

    @Test
    fun unknownTokenSignsOutToLauncher() {
        TestApp.start()
        TestApp.signIn()
        // The server does not know this token, so the refresh that runs 1.1 s after resume ends
        // with the activity finishing, the launcher started next, client_id reset to -1 and an
        // empty token.
        UserPreferences.token = "unknown"
        val a = TestApp.launchAccueil().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        TestApp.idleUntil { a.isFinishing }
        assertEquals(MainOoredooActivity::class.java.name, next(a))
        assertEquals(-1, UserPreferences.client_id)
        assertEquals("", UserPreferences.token)
    }

    @Test
    fun resumeRefreshesTheClient() {
        TestApp.start()
        TestApp.signIn()
        val controller = TestApp.launchAccueil()
        refresh()
        assertEquals(0, UserPreferences.client_subscribed)

        TestApp.server.markPaid(UserPreferences.client_telephone)
        TestApp.call { UserClient.create().subscribe(UserPreferences.token, 1, 12) }
        // A second resume schedules another delayed refresh, which picks up the subscription to
        // tarif 12 made just above.
        controller.pause().resume()
        refresh()
        assertEquals(1, UserPreferences.client_subscribed)
        assertEquals(1, UserPreferences.abonnement_id)
        // The saved ids come from subscribe(token, 1, 12): subscription 1 with tarif 12.
        assertEquals(12, UserPreferences.tarif_id)
        assertEquals("ooredoo", UserPreferences.abonnement_methode)
    }
}
