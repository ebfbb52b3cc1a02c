/*
 * Builds the home tab's page of banners and cartouches, where each cartouche is a titled pager of
 * partners laid out horizontally or vertically. On view creation it takes the activity-scoped
 * AccueilViewModel, starts observing the banner and cartouche results, then requests both. A pull
 * to refresh requests both again. Each observer handles a success or a failure and then sets its
 * LiveData back to null, so one answer is applied once. Clicking a partner, or a banner that names
 * one, stores the id in the shared partnerId and opens PrivilegesDetailFragment through
 * AccueilActivity.
 */
package com.galtavia.ui.fragments.accueil

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.galtavia.databinding.FragmentNouveauxBinding
import com.galtavia.databinding.ItemCartoucheBinding
import com.galtavia.databinding.ItemCartoucheVerticalBinding
import com.galtavia.models.Banner
import com.galtavia.models.Banners
import com.galtavia.models.Cartouche
import com.galtavia.models.LoadListSuccess
import com.galtavia.models.PartnerCartouche
import com.galtavia.models.UserPreferences
import com.galtavia.models.WebServiceResultFailure
import com.galtavia.ui.activities.AccueilActivity
import com.galtavia.ui.adapters.AccueilPagerAdapter
import com.galtavia.ui.adapters.BannerPagerAdapter
import com.galtavia.ui.fragments.BaseFragment
import com.galtavia.ui.fragments.accueil.detail.PrivilegesDetailFragment
import com.galtavia.viewmodels.AccueilViewModel

class NouveauxFragment : BaseFragment(), AccueilPagerAdapter.AccueilPagerAdapterListener,
    BannerPagerAdapter.BannerPagerAdapterListener {

    lateinit var viewModel: AccueilViewModel
    lateinit var binding: FragmentNouveauxBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNouveauxBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so partnerId and userLocation set here are the ones
        // PrivilegesDetailFragment reads.
        viewModel = ViewModelProvider(requireActivity())[AccueilViewModel::class.java]
        initObserver()
        // The progress bar shows until the cartouches answer; a refresh shows the pull indicator.
        load()
        binding.pullToRefreshNouveaux.setOnRefreshListener { load() }
    }

    // A longitude of 0.0 means no fix yet, so the coordinates are sent as null.
    private fun load() {
        // userLocation must already hold a value or the !! throws. Only the longitude is tested:
        // (33.5, 0.0) sends both coordinates as null, and (33.5, -7.6) sends both.
        val location = viewModel.userLocation.value!!
        val lat = if (location.longitude == 0.0) null else location.latitude
        val lng = if (location.longitude == 0.0) null else location.longitude
        viewModel.loadBanners(UserPreferences.token, "partner", "home", lat, lng)
        viewModel.loadCartouches(UserPreferences.token, "partner", "home", lat, lng)
    }

    fun initObserver() {
        viewModel.resultBanners.observe(viewLifecycleOwner) {
            if (it is LoadListSuccess<*>) {
                // The answer's list holds Banners groups, and flatMap joins their banners in order
                // into one list. For example, groups of 2 and 3 banners give a pager of 5 pages.
                val banners = ArrayList((it.list as List<Banners>).flatMap { group -> group.banners })
                binding.pagerBanner.adapter = BannerPagerAdapter(requireContext(), banners, this)
                // The indicator is bound after the adapter is set, so it reads the new page count.
                binding.indicator.setViewPager(binding.pagerBanner)
            } else if (it is WebServiceResultFailure) {
                showFailure(it.msg!!)
            }
            // Clearing the value means a view rebuilt later does not apply the same answer again.
            // The null this posts reaches this observer again, and every branch above skips it.
            if (it != null) viewModel.resultBanners.value = null
        }

        // Also answers the loads AccueilActivity makes on the first fix or a refused GPS prompt.
        viewModel.resultCartouches.observe(viewLifecycleOwner) {
            if (it is LoadListSuccess<*>) {
                // Emptying the container first makes a refresh replace the rows instead of
                // appending to them.
                binding.cartoucheContainer.removeAllViews()
                for (cartouche in it.list as List<Cartouche>) {
                    // Any orientation other than exactly "h", including null, takes the vertical
                    // row layout.
                    val (nom, pager) = if (cartouche.orientation == "h")
                        // With attachToRoot set to true, each row is added to the container as it
                        // is inflated. Both bindings expose the same two views, so either branch
                        // yields the same pair.
                        ItemCartoucheBinding.inflate(layoutInflater, binding.cartoucheContainer, true)
                            .run { cartoucheNom to caretoucheViewPager }
                    else
                        ItemCartoucheVerticalBinding.inflate(layoutInflater, binding.cartoucheContainer, true)
                            .run { cartoucheNom to caretoucheViewPager }
                    nom.text = cartouche.cartouche_nom
                    // The orientation is passed on, so the adapter can match its pages to the row
                    // layout.
                    pager.adapter = AccueilPagerAdapter(requireContext(), cartouche.partners, cartouche.orientation, this)
                }
            } else if (it is WebServiceResultFailure) {
                showFailure(it.msg!!)
            }
            if (it != null) {
                // Only the cartouche answer, success or failure, ends the loading state: the
                // banner answer never hides the progress bar or stops the refresh.
                binding.nouveauxProgressBar.visibility = View.GONE
                binding.pullToRefreshNouveaux.isRefreshing = false
                viewModel.resultCartouches.value = null
            }
        }
    }

    private fun showFailure(msg: String) {
        // A message that is exactly "404" is dropped silently.
        if (msg != "404") Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG).show()
    }

    override fun onPageClickLitener(partnerCartouche: PartnerCartouche) = openPartner(partnerCartouche.partner_id)

    // The button only shows for a banner with a link or a partner.
    override fun onBannerClickLitener(banner: Banner) {
        // A partnerId of 0 counts as no partner, so the banner's link is opened in a viewer
        // instead. For example, partnerId 12 opens partner 12's detail.
        if (banner.partnerId != 0) openPartner(banner.partnerId)
        else startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(banner.link)))
    }

    private fun openPartner(partnerId: Int) {
        // This must be set before the detail fragment's view is created, because it loads whatever
        // partnerId holds at that moment.
        viewModel.partnerId.value = partnerId
        val bundle = Bundle()
        bundle.putString("from", "Accueil")
        val fragmentDetails = PrivilegesDetailFragment()
        fragmentDetails.setArguments(bundle)
        (requireActivity() as AccueilActivity).openDrawersFragments(fragmentDetails)
    }
}
