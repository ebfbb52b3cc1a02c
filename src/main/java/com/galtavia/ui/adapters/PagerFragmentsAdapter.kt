/*
 * Keeps fragments in an in-memory list for a ViewPager. Callers append pages with addFrgament, and
 * the pager reads the page count and each page by index from that list.
 */
package com.galtavia.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PagerFragmentsAdapter(manager: FragmentManager) :
    FragmentPagerAdapter(manager) {
    val  fragmentList: MutableList<Fragment>
     init {
         fragmentList = ArrayList()
     }
    override fun getItem(position: Int): Fragment {
          return fragmentList.get(position)
        }

        override fun getCount(): Int {
            return  fragmentList.size
        }

          fun addFrgament(fragment: Fragment) {
              fragmentList.add(fragment)
         }

    /**
     * Returning POSITION_NONE makes notifyDataSetChanged treat every page as changed, so the pager
     * rebuilds its pages.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }


}
