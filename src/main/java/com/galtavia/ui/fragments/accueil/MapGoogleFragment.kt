/*
 * Map tab: a Google map centered on the user's location from AccueilViewModel, with one marker per
 * point of sale found within the bar's distance and the saved categories. Location changes, the
 * bar and saving the filter all lead to loadPartners, whose answer comes back through
 * resultPartnerLocation to refill the list and markers. The filter sheet edits the companion's
 * selectedCategories; saving copies them into filtre, and back restores them from it. The map may
 * be ready before or after the first answer, so both paths call showMarkers.
 */
package com.galtavia.ui.fragments.accueil

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.galtavia.R
import com.galtavia.databinding.FragmentMapGoogleBinding
import com.galtavia.models.LoadListSuccess
import com.galtavia.models.PartnerCategories
import com.galtavia.models.PartnerLocalisation
import com.galtavia.models.UserPreferences
import com.galtavia.models.WebServiceResultFailure
import com.galtavia.ui.activities.MyActivity
import com.galtavia.ui.adapters.CategorieFiltreAdapter
import com.galtavia.ui.fragments.BackPressedFragment
import com.galtavia.ui.fragments.BaseFragment
import com.galtavia.viewmodels.AccueilViewModel

/** The map tab: partners within the bar's distance of the user, in the categories of the filter. */
class MapGoogleFragment : BaseFragment(), OnMapReadyCallback, BackPressedFragment,
    CategorieFiltreAdapter.CategoriesFiltreAdapterListener {
    lateinit var binding: FragmentMapGoogleBinding
    /**
     * Taken from the activity, so it outlives this fragment's view and keeps the location and
     * results.
     */
    lateinit var viewModel: AccueilViewModel
    private lateinit var categoriesAdapter: CategorieFiltreAdapter
    /**
     * Filled from resultCategoriesFiltre when the filter first opens; loadPartners compares its
     * size with filtre's.
     */
    private val categories = ArrayList<PartnerCategories>()
    /**
     * The current points of sale, cleared and refilled on each answer and drawn by showMarkers.
     */
    private val partners = ArrayList<PartnerLocalisation>()
    /** The saved filter; selectedCategories holds the sheet's ticks until they are saved. */
    private var filtre = ArrayList(selectedCategories)
    /**
     * Null until onMapReady and again after onDestroyView; while null, showMarkers and centerMap
     * draw nothing.
     */
    private var googleMap: GoogleMap? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance, so removeCallbacks can cancel the exact reload that was posted.
     */
    private val reload = Runnable { loadPartners() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMapGoogleBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MyActivity).setScreenAnalytics("Accueil - Carte")
        // The instance is scoped to the activity rather than to this fragment.
        viewModel = ViewModelProvider(requireActivity())[AccueilViewModel::class.java]
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)

        // The distance in km (the bar runs from 0 to 100, as txtMin and txtMax say) is kept for the session.
        binding.seekDistance.progress = if (UserPreferences.distance > 0) UserPreferences.distance else 10
        binding.seekDistance.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Reloads once the bar has rested for half a second.
                handler.removeCallbacks(reload)
                // A drag from 10 to 30 posts twenty times, but loadPartners runs only once, 500 ms
                // after the last step.
                handler.postDelayed(reload, 500)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        // The adapter gets this same categories list, so a notifyDataSetChanged after refilling it
        // is enough.
        categoriesAdapter = CategorieFiltreAdapter(requireContext(), categories, this, binding.bottomSheet.checkTous)
        binding.bottomSheet.categorieRecyclerview.adapter = categoriesAdapter
        binding.btnFiltre.setOnClickListener(this)
        binding.bottomSheet.checkTous.setOnClickListener(this)
        binding.bottomSheet.btnEnregistrerFiltre.setOnClickListener(this)
        binding.bottomSheet.btnRetourFiltre.setOnClickListener(this)

        // Observers are attached last, once the bar and adapter exist, since the location observer
        // can fire at once and reads the bar.
        initObserver()
    }

    fun initObserver() {
        // Also the first load, as the observer gets the current location at once.
        viewModel.userLocation.observe(viewLifecycleOwner, Observer {
            // userLocation must not be set to null while observed, since loadPartners and
            // centerMap assert it with !!.
            loadPartners()
            centerMap()
        })

        viewModel.resultPartnerLocation.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Cleared first, so a failed answer also empties the markers and the count.
                partners.clear()
                when (val result = it) {
                    is LoadListSuccess<*> -> partners.addAll(result.list as List<PartnerLocalisation>)
                    is WebServiceResultFailure -> if (result.msg != "404") {
                        // Shown only for messages other than "404", which just leaves the list
                        // empty. A null message falls back to the generic error.
                        Snackbar.make(binding.content, result.msg ?: getString(R.string.msgErreur), Snackbar.LENGTH_LONG).show()
                    }
                }
                // Uses the distance saved by loadPartners, so the line matches the request, e.g.
                // 12 partners within 25.
                binding.txtTrouves.text = if (partners.isEmpty()) getString(R.string.aucun_partenaire)
                else getString(R.string.partenaires_trouves, partners.size, UserPreferences.distance)
                showMarkers()
                binding.progress.visibility = View.GONE
                // Reset to null so the answer is not replayed when the view is recreated and
                // observes again.
                viewModel.resultPartnerLocation.value = null
            }
        })

        viewModel.resultCategoriesFiltre.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when (val result = it) {
                    is LoadListSuccess<*> -> {
                        categories.clear()
                        // The list is cast unchecked; a success carrying another type fails only
                        // when an item is read.
                        categories.addAll(result.list as List<PartnerCategories>)
                        // initFiltre ticks every category if nothing is selected yet and syncs the
                        // Tous box.
                        initFiltre()
                    }
                    is WebServiceResultFailure -> Snackbar.make(binding.content, result.msg ?: getString(R.string.msgErreur), Snackbar.LENGTH_LONG).show()
                }
                // Reset to null so reopening the view does not reapply the same list.
                viewModel.resultCategoriesFiltre.value = null
            }
        })
    }

    private fun loadPartners() {
        // This runs from the location observer, the bar's delayed reload and saving the filter,
        // and each path needs a location already set.
        val location = viewModel.userLocation.value!!
        // The bar's value is saved on each load, so the found line and the next start both use it.
        UserPreferences.distance = binding.seekDistance.progress
        binding.progress.visibility = View.VISIBLE
        // Nothing or everything ticked: no category filter.
        val ids = if (filtre.isEmpty() || filtre.size == categories.size) null else filtre.joinToString(",")
        // The position and distance go as strings, the way loadPartnerLocation takes them.
        viewModel.loadPartnerLocation(UserPreferences.token, location.latitude.toString(), location.longitude.toString(),
            UserPreferences.distance.toString(), ids)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // The map may become ready after the first answer, so it centers and draws the partners
        // already loaded.
        centerMap()
        showMarkers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the map with the view, so later answers skip drawing through the null check in
        // showMarkers.
        googleMap = null
    }

    private fun centerMap() {
        val location = viewModel.userLocation.value!!
        // moveCamera jumps straight to zoom 11 without animation.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 11f))
    }

    private fun showMarkers() {
        val map = googleMap ?: return
        // Clears all markers first, so each answer replaces the previous set instead of adding to
        // it.
        map.clear()
        for (partner in partners) {
            map.addMarker(MarkerOptions().position(LatLng(partner.partner_location_lat, partner.partner_location_lng)).title(partner.partner_name))
        }
    }

    /** With nothing ticked yet (no filter), the sheet opens with every category ticked. */
    private fun initFiltre() {
        // An empty selection means no filter, so ticking every category matches what loadPartners
        // then sends.
        if (selectedCategories.isEmpty()) categories.mapTo(selectedCategories) { it.partner_category_id }
        // Tous is ticked only when every category is; e.g. 4 ticks out of 5 leave it unticked.
        binding.bottomSheet.checkTous.isChecked = selectedCategories.size == categories.size
        categoriesAdapter.notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnFiltre -> {
                binding.bottomSheet.root.visibility = View.VISIBLE
                // Categories load once per view; later openings only resync the ticks.
                if (categories.isEmpty()) viewModel.loadCategoriesFiltre(UserPreferences.token) else initFiltre()
            }
            R.id.checkTous -> {
                // The box's state has already flipped when the click arrives. Ticked selects every
                // id, and unticked clears them all.
                selectedCategories.clear()
                if (binding.bottomSheet.checkTous.isChecked) categories.mapTo(selectedCategories) { it.partner_category_id }
                categoriesAdapter.notifyDataSetChanged()
            }
            R.id.btnEnregistrerFiltre -> {
                // A copy, so further edits in the sheet leave the saved filter alone until it is
                // saved again.
                filtre = ArrayList(selectedCategories)
                binding.bottomSheet.root.visibility = View.GONE
                loadPartners()
            }
            // Back's result is ignored here, since the sheet is open whenever this button can be
            // tapped.
            R.id.btnRetourFiltre -> onBackPressed()
        }
    }

    /** Closes the filter sheet, dropping the ticks not saved. */
    override fun onBackPressed(): Boolean {
        // Returns false when the sheet is closed, so the activity goes on with its own back
        // handling.
        if (binding.bottomSheet.root.visibility != View.VISIBLE) return false
        selectedCategories.clear()
        // Restores the saved ticks, e.g. back after unticking 3 of [1, 3] leaves [1, 3] again.
        selectedCategories.addAll(filtre)
        binding.bottomSheet.root.visibility = View.GONE
        return true
    }

    /** A tap on the row toggles it as a tap on its box does (the adapter then rebinds the row). */
    override fun onCategorieClickListener(categorie: PartnerCategories) {
        (binding.bottomSheet.categorieRecyclerview.findViewHolderForAdapterPosition(categories.indexOf(categorie))
            as CategorieFiltreAdapter.ViewHolder).binding.check.performClick()
    }

    /** Stops a reload the bar has posted; AccueilActivity calls it before leaving the tab. */
    fun removeCallbacks() {
        handler.removeCallbacks(reload)
    }

    companion object {
        /**
         * Kept in the companion, so the ticks outlive this fragment and a new instance starts with
         * them as its filtre.
         */
        val selectedCategories = ArrayList<Int>()
        fun isSelected(id: Int) = selectedCategories.contains(id)
        /**
         * add appends without checking for the id, so each id must be selected only once for the
         * size checks against categories to hold.
         */
        fun selectCategorie(id: Int) = selectedCategories.add(id)
        /**
         * From Kotlin, remove with an Int on this list removes that value, not the element at that
         * index.
         */
        fun unselectCategorie(id: Int) = selectedCategories.remove(id)
    }
}
