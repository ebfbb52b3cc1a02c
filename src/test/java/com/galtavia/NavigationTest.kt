/*
 * Checks the home activity's back handling as a signed-in client: five tabs, a pushed fragment,
 * and the history of visited tabs. Tabs 0, 1 and 4 are visited in that order and a fragment is
 * pushed on the last. Each back first pops the pushed fragment, then returns through the visited
 * tabs in reverse. The last back finishes the activity.
 */
package com.galtavia

import com.galtavia.ui.fragments.accueil.CompteFragment
import com.galtavia.ui.fragments.accueil.NouveauxFragment
import com.galtavia.ui.fragments.accueil.detail.PrivilegesFragment
import com.galtavia.ui.fragments.accueil.menuPages.DevenirPartenaireFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Five tabs, push and pop, back through the tab history. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    @Before
    fun setUp() {
        TestApp.start()
        TestApp.signIn()
    }

    @After
    fun tearDown() = TestApp.server.stop()

    @Test
    fun backPopsThePushedFragmentThenGoesThroughTheTabHistory() {
        val activity = TestApp.launchAccueil().get()
        val tabs = activity.binding.bottomTabLayout
        // The activity opens on tab 0, NouveauxFragment.
        assertEquals(5, tabs.tabCount)
        assertTrue(activity.mNavController.currentFrag is NouveauxFragment)

        tabs.getTabAt(1)!!.select()
        tabs.getTabAt(4)!!.select()
        // The fragment is pushed on top of tab 4, the account tab.
        activity.pushFragment(DevenirPartenaireFragment())
        assertTrue(activity.mNavController.currentFrag is DevenirPartenaireFragment)

        activity.onBackPressed()
        assertTrue(activity.mNavController.currentFrag is CompteFragment)
        // Back from the account tab returns to tab 1, the last tab visited, not straight to tab 0.
        activity.onBackPressed()
        assertTrue(activity.mNavController.currentFrag is PrivilegesFragment)
        activity.onBackPressed()
        assertTrue(activity.mNavController.currentFrag is NouveauxFragment)
        // On the first tab, with no history left, the activity has not finished yet. The next back
        // finishes it.
        assertTrue(!activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
