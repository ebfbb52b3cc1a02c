/*
 * Drives the account tab of the home activity under Robolectric, against the server that
 * TestApp.start brings up for each test and tearDown stops. Each test signs in, with or without a
 * subscription, and calls accountTab to select tab index 4. It then reaches a page fragment nested
 * inside CompteFragment through page. Dialogs are answered with confirm, which clicks the latest
 * dialog's yes button and idles until the dialog closes. The assertions cover the status text, the
 * stored subscription flag, the conditions page, the partner form's checks, and how many history
 * rows each load brings.
 */
package com.galtavia

import android.view.View
import android.widget.TextView
import com.galtavia.data.client.PromotionsClient
import com.galtavia.models.UserPreferences
import com.galtavia.models.WebServiceResultFailure
import com.galtavia.ui.activities.AccueilActivity
import com.galtavia.ui.fragments.accueil.CompteFragment
import com.galtavia.ui.fragments.accueil.menuPages.DevenirPartenaireFragment
import com.galtavia.ui.fragments.accueil.menuPages.MenuPagesFragment
import com.galtavia.ui.fragments.accueil.profil.HistoriqueFragment
import com.galtavia.ui.fragments.accueil.profil.MesInfosFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The account tab, its subscription dialogs, pages, partner sign-up and history. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Before
    fun setUp() {
        TestApp.start()
    }

    /**
     * Stops the server started in setUp after every test, so each test begins with its own server.
     */
    @After
    fun tearDown() = TestApp.server.stop()

    private fun accountTab(): AccueilActivity {
        val activity = TestApp.launchAccueil().get()
        // Tab index 4 is the account tab. The 100 ms idle gives its child fragments time to attach
        // before page searches for them.
        activity.binding.bottomTabLayout.getTabAt(4)!!.select()
        TestApp.idleFor(100)
        return activity
    }

    /**
     * Only works while CompteFragment is the current fragment, otherwise the cast throws. first()
     * throws if no attached child fragment has type T.
     */
    private inline fun <reified T> AccueilActivity.page() =
        (mNavController.currentFrag as CompteFragment).childFragmentManager.fragments.filterIsInstance<T>().first()

    private fun confirm() {
        // Takes whichever dialog was shown last, so call this right after the click that opened
        // the dialog to confirm.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnOui).performClick()
        TestApp.idleUntil { !dialog.isShowing }
    }

    @Test
    fun anUnsubscribedClientSeesItsInfoAndItsActivationStaysUnpaid() {
        TestApp.signIn()
        val activity = accountTab()
        val infos = activity.page<MesInfosFragment>()
        // The phone line is "+216 " followed by the stored client_telephone.
        assertEquals("+216 " + UserPreferences.client_telephone, infos.binding.phone.text)
        assertEquals("Abonnement inactif", infos.binding.status.text)
        // For an unsubscribed client, the same button offers activation with the
        // msg_activer_abonnement title instead of unsubscribing.
        infos.binding.desabonnerBtn.performClick()
        assertEquals(activity.getString(R.string.msg_activer_abonnement),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtTitre).text)
        confirm()
        // A fixed 1500 ms wait, rather than idleUntil, because the check is that the status does
        // not change after the activation is confirmed.
        TestApp.idleFor(1500)
        assertEquals("Abonnement inactif", infos.binding.status.text)
    }

    @Test
    fun unsubscribingTurnsTheStatusInactive() {
        TestApp.signIn(subscribed = true)
        val infos = accountTab().page<MesInfosFragment>()
        assertEquals("Abonnement actif", infos.binding.status.text)
        infos.binding.desabonnerBtn.performClick()
        confirm()
        // The status only changes once the server replies, so the test waits on the text. It then
        // checks that client_subscribed was stored as 0 as well.
        TestApp.idleUntil { infos.binding.status.text == "Abonnement inactif" }
        assertEquals(0, UserPreferences.client_subscribed)
    }

    @Test
    fun conditionsPageShowsItsTitle() {
        TestApp.signIn()
        val activity = accountTab()
        activity.page<MesInfosFragment>().binding.conditionBtn.performClick()
        val page = activity.mNavController.currentFrag as MenuPagesFragment
        // The header is filled after the page loads, so an empty header is not yet a failure.
        TestApp.idleUntil { page.binding.header.text.isNotEmpty() }
        assertEquals("Conditions générales d'utilisation", page.binding.header.text)
    }

    @Test
    fun partnerSignUpChecksItsFieldsThenSends() {
        TestApp.signIn()
        val activity = accountTab()
        // Must run while the account tab is on top. It clicks the partner button on the MesInfos
        // page and casts the newly pushed fragment.
        fun open(): DevenirPartenaireFragment {
            activity.page<MesInfosFragment>().binding.partenerBtn.performClick()
            return activity.mNavController.currentFrag as DevenirPartenaireFragment
        }
        val first = open()
        first.binding.run {
            // The first form is filled in and saved at once. The test then waits for its city
            // spinner to reach 5 entries.
            nomCommercialEdt.setText("Pizzeria Carthage"); nomEdt.setText("Ben Ali"); prenomEdt.setText("Mona"); telephoneEdt.setText("12345678")
            btnEnregistrer.performClick()
        }
        TestApp.idleUntil { first.binding.spVille.adapter?.count == 5 }
        // Going back and opening a fresh form must still show exactly 5 cities after 1000 ms, not
        // a list that grew on the second load.
        activity.onBackPressed()
        val form = open()
        TestApp.idleFor(1000)
        assertEquals(5, form.binding.spVille.adapter.count)
        val b = form.binding
        // An empty form is refused, with an error set on the trade-name field first.
        b.btnEnregistrer.performClick()
        assertNotNull(b.nomCommercialEdt.error)
        b.nomCommercialEdt.setText("Pizzeria Carthage")
        b.nomEdt.setText("Ben Ali")
        b.prenomEdt.setText("Mona")
        // A 7-digit phone number fails with msg_verif_tel. The 8-digit number set next passes the
        // check.
        b.telephoneEdt.setText("1234567")
        b.btnEnregistrer.performClick()
        assertEquals(activity.getString(R.string.msg_verif_tel), b.telephoneEdt.error)
        b.telephoneEdt.setText("12345678")
        b.btnEnregistrer.performClick()
        // A valid form sends, pops back to CompteFragment, and shows a toast.
        TestApp.idleUntil { activity.mNavController.currentFrag is CompteFragment }
        assertNotNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun historyIsEmptyThenShowsAScanAfterARefreshAndLaterPagesOnScroll() {
        TestApp.signIn(subscribed = true)
        val activity = accountTab()
        val history = activity.page<HistoriqueFragment>()
        // Before any scan, the history shows its empty view.
        TestApp.idleUntil { history.binding.emptyHistorique.visibility == View.VISIBLE }
        // The scan is made through the client directly, not the UI, so the list only shows it
        // after a pull to refresh.
        TestApp.call { PromotionsClient.create().scanPromotion(UserPreferences.token, 101, "GLT-GOLFE-01") }
        TestApp.pullToRefresh(history.binding.pullToRefreshHistorique)
        TestApp.idleUntil { history.binding.historiqueRecyclerview.adapter!!.itemCount == 1 }
        assertTrue(history.binding.dateLabel.visibility == View.VISIBLE)

        // 40 more entries make 41 in all. The list loads them 20 at a time, so it shows 20, then
        // 40, then 41.
        repeat(40) { TestApp.call { PromotionsClient.create().addHistory(UserPreferences.token, "GLT-MODE-04") } }
        TestApp.pullToRefresh(history.binding.pullToRefreshHistorique)
        val list = history.binding.historiqueRecyclerview
        TestApp.idleUntil { list.adapter!!.itemCount == 20 }
        // Scrolls to the last of the 20 rows with the server down until resultHistory holds a
        // failure. The list must still reach 40 afterwards, so a failed page does not stop later
        // paging.
        TestApp.scrollWhileServerDown(list, 19) { activity.viewModel.resultHistory.value is WebServiceResultFailure }
        TestApp.idleUntil { list.adapter!!.itemCount == 40 }
        list.scrollToPosition(39)
        TestApp.idleUntil { list.adapter!!.itemCount == 41 }

        // Leaving for tab 0 and coming back reloads the history from the first page, so the count
        // returns to 20.
        activity.binding.bottomTabLayout.getTabAt(0)!!.select()
        activity.binding.bottomTabLayout.getTabAt(4)!!.select()
        TestApp.idleUntil { history.binding.historiqueRecyclerview.adapter!!.itemCount == 20 }
    }
}
