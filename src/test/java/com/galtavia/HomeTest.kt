/*
 * Runs the home tab of the home activity against the test server, as a signed-in client. launch
 * starts the activity and waits until the banner adapter is set and the first cartouche row has
 * pages. rows and distance read the views again on each access, so they follow reloads. The tests
 * check banner count, row titles and heights, what a card or banner tap opens, and how activity
 * results for request code 100 and a simulated location fix show or hide the first row's distance.
 * They also check a refresh that fails because the server was stopped.
 */
package com.galtavia

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.galtavia.databinding.ItemBannerBinding
import com.galtavia.databinding.ItemCartoucheBinding
import com.galtavia.ui.activities.AccueilActivity
import com.galtavia.ui.adapters.AccueilPagerAdapter
import com.galtavia.ui.fragments.accueil.NouveauxFragment
import com.galtavia.ui.fragments.accueil.detail.PrivilegesDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home tab's banners and cartouches, and the location flow reaching them. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Set by launch. home, rows and distance throw if read before launch runs.
     */
    private lateinit var activity: AccueilActivity
    private val home get() = activity.mNavController.currentFrag as NouveauxFragment
    /**
     * Binds each child of cartoucheContainer again on every read, so the list always matches the
     * rows shown now.
     */
    private val rows get() = (0 until home.binding.cartoucheContainer.childCount).map { ItemCartoucheBinding.bind(home.binding.cartoucheContainer.getChildAt(it)) }

    @Before
    fun setUp() {
        TestApp.start()
        TestApp.signIn()
    }

    @After
    fun tearDown() = TestApp.server.stop()

    private fun launch() {
        activity = TestApp.launchAccueil().get()
        // Banners and cartouches load asynchronously, so the test waits until both are present and
        // the first row's pager has a page.
        TestApp.idleUntil { home.binding.pagerBanner.adapter != null && rows.isNotEmpty() && rows[0].caretoucheViewPager.childCount > 0 }
    }

    /**
     * Null when the row's pager has no page yet. Comparisons through ?. then fail rather than
     * throw.
     */
    private fun distance(row: Int): TextView? = rows[row].caretoucheViewPager.getChildAt(0)?.findViewById(R.id.dis)

    private fun pullToRefresh() = TestApp.pullToRefresh(home.binding.pullToRefreshNouveaux)

    @Test
    fun homeShowsBannersAndOneRowPerCartoucheOfItsKindAndATapOpensThePartner() {
        launch()
        assertEquals(2, home.binding.pagerBanner.adapter!!.count)
        assertEquals(View.GONE, home.binding.nouveauxProgressBar.visibility)
        assertEquals(listOf("Cette semaine", "Les plus populaires"), rows.map { it.cartoucheNom.text.toString() })
        val density = activity.resources.displayMetrics.density
        // Row heights are converted from pixels to dp: divided by density, then rounded. For
        // example, 520 px at density 2 gives 260.
        assertEquals(listOf(200, 260), rows.map { Math.round(it.caretoucheViewPager.layoutParams.height / density) })
        // The first row's pages use the partner_img_h layout, the second row's the partner_img
        // layout.
        assertTrue(rows[0].caretoucheViewPager.getChildAt(0).findViewById<View>(R.id.partner_img_h) != null)
        assertTrue(rows[1].caretoucheViewPager.getChildAt(0).findViewById<View>(R.id.partner_img) != null)
        // No location fix yet, so the first row hides its distance.
        assertEquals(View.GONE, distance(0)?.visibility)

        val pager = rows[1].caretoucheViewPager
        pager.getChildAt(0).findViewById<View>(R.id.cardView).performClick()
        TestApp.idleUntil { activity.mNavController.currentFrag is PrivilegesDetailFragment }
        // The tapped card is the second row's first item, so partnerId must equal that item's
        // partner_id.
        assertEquals((pager.adapter as AccueilPagerAdapter).list[0].partner_id, activity.viewModel.partnerId.value)
    }

    @Test
    fun aBannerButtonOpensItsPartnerOrElseItsLink() {
        launch()
        val pager: ViewPager = home.binding.pagerBanner
        val pages = (0 until pager.childCount).map { ItemBannerBinding.bind(pager.getChildAt(it)) }
        // single throws unless exactly one banner has this title.
        val link = pages.single { it.titleBanner.text == "Le club Galtavia" }
        link.btnBanner.performClick()
        // This banner starts an ACTION_VIEW activity with its link instead of navigating inside
        // the app.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://club.galtavia.example.tn", started.dataString)

        // A banner tied to a partner opens the detail for partner 1.
        pages.single { it.titleBanner.text == "Le Golfe" }.btnBanner.performClick()
        TestApp.idleUntil { activity.mNavController.currentFrag is PrivilegesDetailFragment }
        assertEquals(1, activity.viewModel.partnerId.value)
    }

    @Test
    @Suppress("DEPRECATION")
    fun aFixLoadsCartouchesWithCoordinatesARefusedPromptWithNullsAndARefreshWithTheLastFix() {
        // Fine location is granted before launch, so the fix simulated later can reach the
        // activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        launch()
        assertEquals(View.GONE, distance(0)?.visibility)

        // A RESULT_OK for request code 100, then a network fix. The first row's distance then
        // becomes visible with the "à N km" text.
        shadowOf(activity).callOnActivityResult(100, Activity.RESULT_OK, null)
        val fix = Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 36.85; longitude = 10.2; time = System.currentTimeMillis() }
        shadowOf(activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
        TestApp.idleUntil { distance(0)?.visibility == View.VISIBLE }
        assertTrue(distance(0)!!.text.matches(Regex("à [0-9.]+ km")))

        // A RESULT_CANCELED for the same request code hides the distance again.
        shadowOf(activity).callOnActivityResult(100, Activity.RESULT_CANCELED, null)
        TestApp.idleUntil { distance(0)?.visibility == View.GONE }

        // The fix from before is still used after a pull to refresh, so the distance shows again
        // and the spinner stops.
        pullToRefresh()
        TestApp.idleUntil { distance(0)?.visibility == View.VISIBLE }
        assertTrue(!home.binding.pullToRefreshNouveaux.isRefreshing)
    }

    @Test
    fun aFailedRefreshShowsItsMessageAndStopsRefreshing() {
        launch()
        // The server is stopped first, so the refresh request fails.
        TestApp.server.stop()
        pullToRefresh()
        TestApp.idleUntil { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        // The snackbar carries the failure's message, checked here for the server's host.
        assertTrue(activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.contains("127.0.0.1"))
        assertTrue(!home.binding.pullToRefreshNouveaux.isRefreshing)
        // The failed refresh leaves the two rows loaded before in place.
        assertEquals(2, rows.size)
    }
}
