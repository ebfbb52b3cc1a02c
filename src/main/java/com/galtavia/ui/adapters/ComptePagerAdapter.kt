/*
 * Supplies the two profile pages, MesInfosFragment at position 0 and HistoriqueFragment at 1, to a
 * ViewPager. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
 * state.
 */
package com.galtavia.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.galtavia.ui.fragments.accueil.profil.HistoriqueFragment
import com.galtavia.ui.fragments.accueil.profil.MesInfosFragment

class ComptePagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    companion object {
        private const val NUM_ITEMS = 2
    }

    override fun getCount(): Int = NUM_ITEMS

    /**
     * The pager asks only for positions 0 to NUM_ITEMS - 1; the else branch returns an empty
     * Fragment so the when expression covers every Int.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                MesInfosFragment()
            }
            1 -> {
                HistoriqueFragment()
            }

            else -> Fragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return null
    }

    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }

}
