/*
 * Shows the user's phone number and subscription status from UserPreferences, and redraws them
 * whenever AccueilActivity.clientUpdated emits a non-null value. Clicks on the four buttons are
 * sent either to dialogs on the host AccueilActivity or to drawer pages that it opens. For the two
 * MenuPagesFragment entries, a page slug is set on the activity-scoped view model before the
 * fragment is opened. The host activity must be an AccueilActivity, because every click handler
 * casts to it.
 */
package com.galtavia.ui.fragments.accueil.profil

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.galtavia.R
import com.galtavia.databinding.FragmentMesInfosBinding
import com.galtavia.models.UserPreferences
import com.galtavia.ui.activities.AccueilActivity
import com.galtavia.ui.activities.MyActivity
import com.galtavia.ui.fragments.BaseFragment
import com.galtavia.ui.fragments.accueil.menuPages.DevenirPartenaireFragment
import com.galtavia.ui.fragments.accueil.menuPages.MenuPagesFragment
import com.galtavia.viewmodels.AccueilViewModel

class MesInfosFragment : BaseFragment(), View.OnClickListener {
    lateinit var viewModel: AccueilViewModel
    lateinit var binding: FragmentMesInfosBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentMesInfosBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MyActivity).setScreenAnalytics("Accueil - Profil")
        viewModel = ViewModelProvider(requireActivity())[AccueilViewModel::class.java]
        initObserver()
        setUserInfos()

        binding.desabonnerBtn.setOnClickListener(this)
        binding.conditionBtn.setOnClickListener(this)
        binding.partenerBtn.setOnClickListener(this)
        binding.mentionBtn.setOnClickListener(this)
    }

    /**
     * Rereads UserPreferences on each call, so it shows whatever the stored values are at that
     * moment. The observer relies on this to refresh the screen.
     */
    fun setUserInfos() {

        Log.e("setInfos", "ok")
        var statusAbonnement = "Abonnement actif"
        var statusTextColor = R.color.green
        binding.desabonnerBtn.text = getString(R.string.se_desabonner)
        // Only a value of exactly 0 counts as inactive; any other value keeps the green
        // "Abonnement actif" text and the unsubscribe label.
        if (UserPreferences.client_subscribed == 0) {
            statusAbonnement = "Abonnement inactif"
            statusTextColor = R.color.red1
            binding.desabonnerBtn.text = getString(R.string.activer_l_abonnement)
        }
        // A stored number "20123456" is shown as "+216 20123456".
        val phoneWithPrefix = "+216" + " " + UserPreferences.client_telephone
        binding.phone.text = phoneWithPrefix
        binding.status.text = statusAbonnement
        binding.status.setTextColor(ContextCompat.getColor(requireContext(), statusTextColor))
    }
    fun initObserver(){
        // Null emissions are skipped. The emitted value itself is not read; it only triggers a
        // reread of UserPreferences.
        AccueilActivity.clientUpdated.observe(viewLifecycleOwner) {
            if (it != null){
                setUserInfos()
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.desabonner_btn -> {
                // Checks the same flag as setUserInfos, so the dialog shown matches the current
                // button text: activation when inactive, unsubscribe otherwise.
                if (UserPreferences.client_subscribed == 0) {
                    (requireActivity() as AccueilActivity).showDialog(
                        getString(R.string.msg_activer_abonnement)
                    )
                } else {
                    (requireActivity() as AccueilActivity).showDialogDesabonnement(
                        getString(R.string.costum_dialog_title_desabonner)
                    )
                }
            }
            R.id.condition_btn -> {
                // The slug must be set before the fragment opens, because MenuPagesFragment gets
                // no arguments and both menu entries open the same fragment with different slugs.
                viewModel.setSlugPage("opcgu")
                (requireActivity() as AccueilActivity).openDrawersFragments(MenuPagesFragment())
            }
            R.id.partener_btn -> {
                (requireActivity() as AccueilActivity).openDrawersFragments(
                    DevenirPartenaireFragment())
            }
            R.id.mention_btn -> {
                viewModel.setSlugPage("opml")
                (requireActivity() as AccueilActivity).openDrawersFragments(
                    MenuPagesFragment())
            }
        }
    }
}
