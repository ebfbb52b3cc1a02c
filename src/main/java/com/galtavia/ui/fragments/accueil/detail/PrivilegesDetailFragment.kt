/*
 * Shows one partner: name, category, distance, logo, an image pager, its promotions, its points of
 * sale and its contact buttons. On the first view creation it loads the partner whose id is in the
 * shared partnerId. The observer stores the answer in partner and calls showPartner, which refills
 * three lists the adapters were built on and notifies each adapter. Contact buttons open dialer,
 * browser or map intents. A promotion click routes to one of two scan screens, which are pushed
 * through AccueilActivity with the header and the bottom bar hidden.
 */
package com.galtavia.ui.fragments.accueil.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.galtavia.R
import com.galtavia.databinding.FragmentPrivilegesDetailBinding
import com.galtavia.models.LoadListSuccess
import com.galtavia.models.Location
import com.galtavia.models.PartnerBody
import com.galtavia.models.PartnerPromotions
import com.galtavia.models.UserPreferences
import com.galtavia.models.WebServiceResultFailure
import com.galtavia.ui.activities.AccueilActivity
import com.galtavia.ui.activities.MyActivity
import com.galtavia.ui.adapters.ImageAdapter
import com.galtavia.ui.adapters.PDVAdapter
import com.galtavia.ui.adapters.RemiseAdapter
import com.galtavia.ui.fragments.BaseFragment
import com.galtavia.ui.fragments.scan.ScanFragment
import com.galtavia.ui.fragments.scan.ScanResultFragment
import com.galtavia.viewmodels.AccueilViewModel
import com.squareup.picasso.Picasso

class PrivilegesDetailFragment : BaseFragment(), RemiseAdapter.RemiseAdapterListener,
    PDVAdapter.PDVAdapterListener {
    lateinit var binding: FragmentPrivilegesDetailBinding
    lateinit var viewModel: AccueilViewModel
    // Kept with the fragment: a view rebuilt from the back stack shows it again without reloading,
    // whatever partnerId holds by then.
    private var partner: PartnerBody? = null
    /**
     * The adapters are built over these same list objects, so showPartner refills them in place
     * and never replaces them.
     */
    private val images = ArrayList<String>()
    private val promotions = ArrayList<PartnerPromotions>()
    private val locations = ArrayList<Location>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPrivilegesDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[AccueilViewModel::class.java]
        // Built on a list that may still be empty; it is filled and notified once the partner
        // arrives.
        binding.imagePager.adapter = ImageAdapter(requireContext(), images)
        binding.indicator.setViewPager(binding.imagePager)
        binding.remiseRecyclerview.adapter = RemiseAdapter(requireContext(), promotions, this)
        binding.pointDeVenteRecyclerview.adapter = PDVAdapter(requireContext(), locations, this)
        // The fragment itself listens to all five views, and onClick tells them apart by view id.
        for (button in listOf(binding.btnRetour, binding.telContainer, binding.websiteContainer, binding.facebookContainer, binding.markerContainer))
            button.setOnClickListener(this)

        initObserver()
        if (partner == null) {
            binding.detailProgressBar.visibility = View.VISIBLE
            // Both userLocation and partnerId must hold values or the !! throws. Unlike
            // NouveauxFragment, a longitude of 0.0 is sent as is rather than as null.
            val location = viewModel.userLocation.value!!
            viewModel.loadPartner(UserPreferences.token, viewModel.partnerId.value!!, location.latitude, location.longitude)
        } else {
            showPartner()
        }
    }

    fun initObserver() {
        viewModel.resultPartner.observe(viewLifecycleOwner) {
            // The null skipped here is the one this observer posts itself after handling an
            // answer.
            if (it != null) {
                binding.detailProgressBar.visibility = View.GONE
                if (it is WebServiceResultFailure) {
                    Snackbar.make(binding.detailRoot, it.msg!!, Snackbar.LENGTH_LONG).show()
                } else if (it is LoadListSuccess<*>) {
                    // On success the list field carries a single PartnerBody, not a list, and it
                    // is cast directly.
                    partner = it.list as PartnerBody
                    showPartner()
                }
                // Clearing the activity-scoped result means a later detail fragment that starts
                // observing does not receive this partner's answer.
                viewModel.resultPartner.value = null
            }
        }
    }

    private fun showPartner() {
        // Called only once partner is set, from the observer or from onViewCreated; a null partner
        // throws here.
        val partner = partner!!
        binding.detailProgressBar.visibility = View.GONE
        (requireActivity() as MyActivity).setScreenAnalytics("Accueil - Privilège ${partner.partner_name}")
        binding.privilegesNom.text = partner.partner_name
        binding.privilegesCategory.text = partner.partner_category_name
        // A longitude of 0.0 is the activity's placeholder before the first fix: no distance then.
        if (partner.distance != null && viewModel.userLocation.value!!.longitude != 0.0) {
            // The smart cast on distance works because partner is a local val here. The text shows
            // distance divided by 1000, followed by "km".
            binding.privilegesDistance.text = "à ${partner.distance / 1000} km de votre position"
        } else {
            binding.privilegesDistance.visibility = View.GONE
        }
        Picasso.get().load(partner.partner_logo).into(binding.privilegesImg)

        // Each list is cleared before it is filled, so showing the partner again after the view is
        // rebuilt does not duplicate rows. A null list from the answer leaves its list empty.
        images.clear()
        images.addAll(partner.partner_images ?: emptyList())
        binding.imagePager.adapter!!.notifyDataSetChanged()
        promotions.clear()
        promotions.addAll(partner.promotions ?: emptyList())
        binding.remiseRecyclerview.adapter!!.notifyDataSetChanged()
        locations.clear()
        locations.addAll(partner.locations ?: emptyList())
        binding.pointDeVenteRecyclerview.adapter!!.notifyDataSetChanged()

        // A button without its data is hidden.
        binding.telContainer.visibility = if (partner.partner_tel.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.websiteContainer.visibility = if (partner.partner_website.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.facebookContainer.visibility = if (partner.partner_facebook.isNullOrEmpty()) View.GONE else View.VISIBLE
        // This depends on locations having been refilled above, so it must come after that step.
        binding.markerContainer.visibility = if (locations.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onClick(v: View) {
        // A local copy of the property, read by the branches below.
        val partner = partner
        when (v.id) {
            R.id.btnRetour -> requireActivity().onBackPressed()
            R.id.tel_container -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + partner!!.partner_tel)))
            R.id.website_container -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(partner!!.partner_website)))
            R.id.facebook_container -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(partner!!.partner_facebook)))
            // Opens the first point of sale. The marker container is visible only when locations
            // is not empty, so index 0 exists whenever it can be clicked.
            R.id.marker_container -> onPDVAdapterLister(locations[0])
        }
    }

    override fun onPDVAdapterLister(location: Location) {
        // Builds a geo URI from the location's two fields; for example, a latitude of 33.5 and a
        // longitude of -7.6 give "geo:33.5,-7.6".
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:${location.partner_location_lat},${location.partner_location_lng}")))
    }

    /**
     * Opened from a scan with several codes, a promotion shows its own code. Otherwise a web_scan
     * promotion is scanned at once by the result screen, and any other opens the camera, which only
     * accepts this partner's code. An unsubscribed client gets the activation dialog instead.
     */
    override fun onRemiseClickListener(partnerPromotions: PartnerPromotions, position: Int) {
        val activity = requireActivity() as AccueilActivity
        // The check comes before partner!!, so an unsubscribed client gets the dialog even when no
        // partner is loaded.
        if (UserPreferences.client_subscribed == 0) {
            activity.showDialog(getString(R.string.msg_activer_abonnement))
            return
        }
        val partner = partner!!
        val args = Bundle()
        val fragment: Fragment
        // A missing argument bundle or a missing flag both count as false.
        if (arguments?.getBoolean("fromScan") == true) {
            fragment = ScanResultFragment()
            // The QRCodes and endDates arguments are indexed by the promotion's position, so both
            // lists must follow the order of the promotions list and be at least as long as it.
            args.putString("QRCode", requireArguments().getStringArrayList("QRCodes")!![position])
            args.putString("date_end", requireArguments().getStringArrayList("endDates")!![position])
            args.putString("partner_name", partner.partner_name)
            args.putString("promotion_title", partnerPromotions.promotion_title)
        } else if (partnerPromotions.web_scan == 1) {
            fragment = ScanResultFragment()
            // The two scan screens read different keys. The result screen takes QRCodePartner and
            // partner_name, while ScanFragment takes partner_qrcode and resto_name.
            args.putBoolean("addedToHistory", false)
            args.putString("QRCodePartner", partner.partner_qrcode)
            args.putInt("promotion_id", partnerPromotions.promotion_id)
            args.putString("partner_name", partner.partner_name)
            args.putString("promotion_title", partnerPromotions.promotion_title)
            args.putString("date_end", partnerPromotions.promotion_date_end)
        } else {
            fragment = ScanFragment()
            args.putString("partner_qrcode", partner.partner_qrcode)
            args.putInt("promotion_id", partnerPromotions.promotion_id)
            args.putString("promotion_title", partnerPromotions.promotion_title)
            args.putString("resto_name", partner.partner_name)
        }
        fragment.arguments = args
        // The scan screens are shown without the header and the bottom bar, as on the scan tab; they
        // come back when back reaches a tab's root.
        activity.binding.headerContainer.root.visibility = View.GONE
        activity.binding.bottomTabLayout.visibility = View.GONE
        // The fragment is pushed onto whichever tab is current, above this detail fragment.
        activity.pushFragment(fragment)
    }
}
