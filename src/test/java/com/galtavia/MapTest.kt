/*
 * Checks the map tab's partner search by distance and by category, and its filter sheet. openMap
 * clears the shared category selection, launches the activity, sets a user location in the view
 * model and only then switches to tab 3. found waits until loading ends and the count line reads
 * the expected count and radius. tick clicks the checkbox of one category row in the sheet.
 * MapGoogleFragment.selectedCategories is the state that the assertions read across open, save,
 * return and back.
 */
package com.galtavia

import android.location.Location
import android.view.View
import android.widget.CheckBox
import com.galtavia.TestApp.idleFor
import com.galtavia.TestApp.idleUntil
import com.galtavia.ui.activities.AccueilActivity
import com.galtavia.ui.fragments.accueil.MapGoogleFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapTest {
    private lateinit var activity: AccueilActivity
    private val map get() = activity.mNavController.currentFrag as MapGoogleFragment
    private val sheet get() = map.binding.bottomSheet

    /** Tab 3 around the centre of Tunis (the location settings chain can't pass here). */
    @Before
    fun openMap() {
        TestApp.start()
        TestApp.signIn()
        // selectedCategories lives in the companion and outlives activities, so a selection left
        // by an earlier test would filter this one.
        MapGoogleFragment.selectedCategories.clear()
        activity = TestApp.launchAccueil().get()
        // The location is set before switchTab(3), so the first search already uses it.
        activity.viewModel.userLocation.value = Location("test").apply { latitude = 36.8065; longitude = 10.1815 }
        activity.switchTab(3)
    }

    @After
    fun stop() = TestApp.server.stop()

    /**
     * Requires both the hidden progress bar and the exact text, so a count left over from the
     * previous search does not match.
     */
    private fun found(count: Int, km: Int) = idleUntil {
        map.binding.progress.visibility == View.GONE && map.binding.txtTrouves.text.toString() == "$count partenaire(s) trouvé(s) à moins de $km km"
    }

    private fun tick(position: Int) = sheet.categorieRecyclerview.getChildAt(position).findViewById<CheckBox>(R.id.check).performClick()

    @Test
    fun partnersWithinTheDistanceAndTheCategoriesOfTheFilter() {
        // The bar's progress is the radius in km. 10 km finds 6 partners, 5 km finds 2 and 20 km
        // finds 10.
        found(6, 10)
        map.binding.seekDistance.progress = 5
        found(2, 5)
        map.binding.seekDistance.progress = 20
        found(10, 20)

        map.binding.btnFiltre.performClick()
        idleUntil { sheet.categorieRecyclerview.childCount > 1 }
        assertTrue(sheet.checkTous.isChecked)
        // Unticking "all" empties the selection. Ticking row 0 and saving keeps one category,
        // which leaves 5 of the 10 partners within 20 km.
        sheet.checkTous.performClick()
        assertTrue(MapGoogleFragment.selectedCategories.isEmpty())
        tick(0)
        sheet.btnEnregistrerFiltre.performClick()
        assertEquals(View.GONE, sheet.root.visibility)
        found(5, 20)

        map.binding.btnFiltre.performClick()
        tick(1)
        // Leaving through btnRetourFiltre drops the unsaved tick on row 1, so only the saved
        // category 1 remains.
        sheet.btnRetourFiltre.performClick()
        assertEquals(listOf(1), MapGoogleFragment.selectedCategories)

        map.binding.btnFiltre.performClick()
        // "All" selects all 4 categories. Back then closes the sheet without saving, restoring
        // [1]. Only a second back leaves the map.
        sheet.checkTous.performClick()
        assertEquals(4, MapGoogleFragment.selectedCategories.size)
        activity.onBackPressed()
        assertEquals(View.GONE, sheet.root.visibility)
        assertEquals(listOf(1), MapGoogleFragment.selectedCategories)
        activity.onBackPressed()
        assertFalse(activity.mNavController.currentFrag is MapGoogleFragment)
    }

    @Test
    fun aRowTapTogglesItsCategoryInTheOpenSheetDrawnAboveTheMap() {
        map.binding.btnFiltre.performClick()
        idleUntil { sheet.categorieRecyclerview.childCount > 1 }
        // The open sheet must have a higher z than the footer and the filter button, so it is
        // drawn over them.
        assertTrue(sheet.root.z > map.binding.footerMap.z && sheet.root.z > map.binding.btnFiltre.z)
        val row = { sheet.categorieRecyclerview.getChildAt(1) }
        // A tap on the whole row toggles its category as the checkbox does: 4 selected become 3
        // and "all" unchecks. A second tap restores 4 and re-checks "all".
        row().performClick()
        idleFor(100)
        assertEquals(3, MapGoogleFragment.selectedCategories.size)
        assertFalse(row().findViewById<CheckBox>(R.id.check).isChecked || sheet.checkTous.isChecked)
        row().performClick()
        idleFor(100)
        assertEquals(4, MapGoogleFragment.selectedCategories.size)
        assertTrue(row().findViewById<CheckBox>(R.id.check).isChecked && sheet.checkTous.isChecked)
    }

    @Test
    fun leavingTheTabDropsTheReloadTheBarPosted() {
        found(6, 10)
        // Progress 40 posts a reload. Switching to tab 0 straight away must leave
        // resultPartnerLocation null even after 1500 ms.
        map.binding.seekDistance.progress = 40
        activity.switchTab(0)
        idleFor(1500)
        assertNull(activity.viewModel.resultPartnerLocation.value)
    }
}
