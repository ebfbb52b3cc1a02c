/*
 * Covers tab 1: the category strip kept in step with a pager of list pages, paging by scroll,
 * search, the partner detail with its contact intents and promotion buttons, and the deep link
 * into a detail. setUp keeps the server that TestApp.start returns, so tearDown can stop it. start
 * signs in and then launches the activity, optionally with an intent. privileges, page, detail and
 * current each wait for their views or fragment before returning, so a test can assert on them
 * right away. started reads the next activity that was started and returns its action and data.
 */
package com.galtavia

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galtavia.TestApp.idleUntil
import com.galtavia.models.UserPreferences
import com.galtavia.models.WebServiceResultFailure
import com.galtavia.stub.StubServer
import com.galtavia.ui.activities.AccueilActivity
import com.galtavia.ui.adapters.CategoriesPrivilegesAdapter
import com.galtavia.ui.fragments.accueil.detail.PrivilegesDetailFragment
import com.galtavia.ui.fragments.accueil.detail.PrivilegesFragment
import com.galtavia.ui.fragments.accueil.detail.PrivilegesListFragment
import com.galtavia.ui.fragments.scan.ScanFragment
import com.galtavia.ui.fragments.scan.ScanResultFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Tab 1 (categories and their pages), search, and the partner detail, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class PrivilegesTest {
    private lateinit var server: StubServer
    private lateinit var activity: AccueilActivity

    @Before
    fun setUp() {
        server = TestApp.start()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * signIn runs before launch, so the activity starts with this subscription state already
     * stored.
     */
    private fun start(subscribed: Boolean = true, intent: Intent? = null) {
        TestApp.signIn(subscribed)
        activity = TestApp.launchAccueil(intent).get()
    }

    private fun privileges(): PrivilegesFragment {
        activity.binding.bottomTabLayout.getTabAt(1)!!.select()
        val f = activity.mNavController.currentFrag as PrivilegesFragment
        // Waits for the strip to hold its 4 categories.
        idleUntil { f.binding.categoriesPrivilegesRecyclerview.adapter!!.itemCount == 4 }
        return f
    }

    private fun page(f: PrivilegesFragment, category: Int): RecyclerView {
        // Casts every child fragment of the pager to PrivilegesListFragment and picks the one for
        // this category. It throws if none matches.
        val list = f.childFragmentManager.fragments.map { it as PrivilegesListFragment }.first { it.category == category }.binding.privilegesRecyclerview
        idleUntil { list.childCount > 0 }
        return list
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /**
     * reified T lets the is-check use the type argument. The cast after the wait then cannot fail.
     */
    private inline fun <reified T> current(): T {
        idleUntil { activity.mNavController.currentFrag is T }
        return activity.mNavController.currentFrag as T
    }

    /** Partner 1 (Le Golfe, two promotions: 101 scanned, 102 web_scan) opened from the first page. */
    private fun detail(): PrivilegesDetailFragment {
        page(privileges(), 1).getChildAt(0).performClick()
        val d = current<PrivilegesDetailFragment>()
        // Partner 1 has two promotions, so the detail is ready once both rows are laid out.
        idleUntil { d.binding.remiseRecyclerview.childCount == 2 }
        return d
    }

    /**
     * Consumes one started intent per call and throws if none is left, so each click must come
     * right before its check.
     */
    private fun started() = shadowOf(activity).nextStartedActivity.let { it.action + " " + it.data }

    @Test
    fun categoriesStripAndPagesInStepAndPagedByScroll() {
        start()
        val f = privileges()
        val strip = f.binding.categoriesPrivilegesRecyclerview
        // A lambda, so each call reads the adapter's current selectedId.
        val selected = { (strip.adapter as CategoriesPrivilegesAdapter).selectedId }
        assertEquals("Restauration", text(strip.getChildAt(0), R.id.category_name))
        assertEquals(1, selected())
        assertEquals("Le Golfe", text(page(f, 1).getChildAt(0), R.id.name))
        assertEquals(4, page(f, 1).adapter!!.itemCount)

        // Strip and pager move together, with category id equal to position plus 1. A tap on
        // position 3 moves the pager to 3 and selects id 4. Paging to 1 selects id 2.
        strip.getChildAt(3).performClick()
        assertEquals(3, f.binding.litsPager.currentItem)
        assertEquals(4, selected())
        f.binding.litsPager.currentItem = 1
        assertEquals(2, selected())

        f.binding.litsPager.currentItem = 3
        val list = page(f, 4)
        // The category-4 page loads 10 rows first. A scroll with the server down fails, and a
        // later scroll still brings the 11th row.
        idleUntil { list.adapter!!.itemCount == 10 }
        TestApp.scrollWhileServerDown(list, 9) { activity.viewModel.resultPromotions[4]!!.value is WebServiceResultFailure }
        idleUntil { list.adapter!!.itemCount == 11 }
    }

    @Test
    fun searchShowsResultsBlankSendsNothingBackClears() {
        start()
        val f = privileges()
        val results = f.binding.listPrivileges
        fun search(query: String) {
            f.binding.editSearch.setText(query)
            f.binding.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // A query of only spaces sends no search: the results stay hidden and empty.
        search("  ")
        TestApp.idleFor(500)
        assertEquals(View.GONE, results.visibility)
        assertEquals(0, results.adapter!!.itemCount)

        search("golfe")
        idleUntil { results.childCount == 1 }
        assertEquals("Le Golfe", text(results.getChildAt(0), R.id.name))
        // While results show, the pager is hidden.
        assertEquals(View.GONE, f.binding.litsPager.visibility)
        search("zzz")
        idleUntil { results.adapter!!.itemCount == 0 }

        // Back clears the search and restores the pager, but stays on PrivilegesFragment instead
        // of leaving the tab.
        activity.onBackPressed()
        assertFalse(activity.isSearchResult)
        assertEquals(View.GONE, results.visibility)
        assertEquals(View.VISIBLE, f.binding.litsPager.visibility)
        assertEquals("", f.binding.editSearch.text.toString())
        assertTrue(activity.mNavController.currentFrag is PrivilegesFragment)
    }

    @Test
    fun detailShowsPartnerAndOpensItsPromotions() {
        start()
        // A user location set before the detail opens lets the detail show its distance line.
        activity.viewModel.userLocation.value = Location("test").apply { latitude = 36.917; longitude = 10.287 }
        val d = detail()
        assertEquals("Le Golfe", d.binding.privilegesNom.text)
        assertEquals("Restauration", d.binding.privilegesCategory.text)
        assertTrue(d.binding.privilegesDistance.text.endsWith("km de votre position"))
        assertEquals(1, d.binding.imagePager.adapter!!.count)
        assertEquals(View.GONE, d.binding.detailProgressBar.visibility)
        assertEquals("Le Golfe Gammarth", text(d.binding.pointDeVenteRecyclerview.getChildAt(1), R.id.remise_nom))

        // Each contact row starts its own intent: the phone dials, and the website, social page
        // and map marker open with ACTION_VIEW.
        d.binding.telContainer.performClick()
        assertEquals("android.intent.action.DIAL tel:71748219", started())
        d.binding.websiteContainer.performClick()
        assertEquals("android.intent.action.VIEW https://legolfe.example.tn", started())
        d.binding.facebookContainer.performClick()
        assertEquals("android.intent.action.VIEW https://www.facebook.com/legolfe", started())
        d.binding.markerContainer.performClick()
        assertEquals("android.intent.action.VIEW geo:36.8782,10.3247", started())
        // A point of sale opens its own coordinates, not the partner's.
        d.binding.pointDeVenteRecyclerview.getChildAt(1).performClick()
        assertEquals("android.intent.action.VIEW geo:36.917,10.287", started())

        // Promotion row 1 goes straight to ScanResultFragment, which hides the bottom tabs.
        // Returning to the detail, row 0 opens ScanFragment instead, carrying the partner code and
        // promotion 101.
        d.binding.remiseRecyclerview.getChildAt(1).findViewById<View>(R.id.btn_scan).performClick()
        val result = current<ScanResultFragment>()
        idleUntil { result.binding.remise.text == "Dessert offert" }
        assertEquals("Le Golfe", result.binding.txtResto.text)
        assertEquals(View.GONE, activity.binding.bottomTabLayout.visibility)
        result.binding.btnRetour.performClick()

        val back = current<PrivilegesDetailFragment>()
        assertEquals("Le Golfe", back.binding.privilegesNom.text)
        idleUntil { back.binding.remiseRecyclerview.childCount == 2 }
        back.binding.remiseRecyclerview.getChildAt(0).findViewById<View>(R.id.btn_scan).performClick()
        val scan = current<ScanFragment>()
        assertEquals("GLT-GOLFE-01", scan.requireArguments().getString("partner_qrcode"))
        assertEquals(101, scan.requireArguments().getInt("promotion_id"))
        assertEquals("20% sur l'addition", scan.binding.txtRemise.text)
        assertEquals("Le Golfe", scan.binding.txtResto.text)
    }

    @Test
    fun unsubscribedPromotionTapAsksForActivation() {
        start(subscribed = false)
        assertEquals(0, UserPreferences.client_subscribed)
        // Without a subscription, the detail hides its distance.
        assertEquals(View.GONE, detail().binding.privilegesDistance.visibility)
        // A promotion tap asks for activation in a dialog and stays on the detail, even 300 ms
        // later.
        current<PrivilegesDetailFragment>().binding.remiseRecyclerview.getChildAt(1).findViewById<View>(R.id.btn_scan).performClick()
        assertEquals(activity.getString(R.string.msg_activer_abonnement), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtTitre).text)
        TestApp.idleFor(300)
        assertTrue(activity.mNavController.currentFrag is PrivilegesDetailFragment)
    }

    /** A scan with several codes opens the detail: each promotion shows its own code and end date. */
    @Test
    fun detailFromScanShowsEachPromotionsCode() {
        // The link launches the activity straight into the partner detail.
        start(intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://club.galtavia.example.tn/redirect/GLT-GOLFE-01")))
        val d = current<PrivilegesDetailFragment>()
        idleUntil { d.binding.remiseRecyclerview.childCount == 2 }
        d.binding.remiseRecyclerview.getChildAt(1).findViewById<View>(R.id.btn_scan).performClick()
        val args = current<ScanResultFragment>().requireArguments()
        // The ScanResultFragment opened from promotion row 1 gets QRCodes[1], so the codes list
        // follows the promotion rows in order.
        assertEquals(d.requireArguments().getStringArrayList("QRCodes")!![1], args.getString("QRCode"))
        assertEquals("2027-06-30 23:59:59", args.getString("date_end"))
        assertEquals("Dessert offert", args.getString("promotion_title"))
    }
}
