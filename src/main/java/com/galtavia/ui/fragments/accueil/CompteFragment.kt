/*
 * Account tab: it fills its pager with ComptePagerAdapter and reports its screen name to analytics
 * through the hosting MyActivity.
 */
package com.galtavia.ui.fragments.accueil

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galtavia.databinding.FragmentCompteBinding
import com.galtavia.ui.activities.MyActivity
import com.galtavia.ui.adapters.ComptePagerAdapter
import com.galtavia.ui.fragments.BaseFragment

/** The account tab: the client's info and the history, one page each. */
class CompteFragment : BaseFragment() {
    lateinit var binding: FragmentCompteBinding
    lateinit var adapter: ComptePagerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the fragment's container adds the root afterwards.
        binding = FragmentCompteBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MyActivity).setScreenAnalytics("Accueil - Compte")
        // childFragmentManager ties the page fragments to this fragment, so they are kept and
        // removed with it.
        adapter = ComptePagerAdapter(childFragmentManager)
        binding.pager.adapter = adapter
    }
}
