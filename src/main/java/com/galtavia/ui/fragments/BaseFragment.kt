package com.galtavia.ui.fragments

import android.view.View
import androidx.fragment.app.Fragment

/** The app's fragments: each may handle clicks of its views. */
open class BaseFragment : Fragment(), View.OnClickListener {

    /** What hosts the tabs: it pushes a fragment on the current tab. */
    interface FragmentNavigation {
        fun pushFragment(fragment: Fragment?)
    }

    override fun onClick(v: View) {
    }
}
