/*
 * Shows one category's promotions as a paged vertical list, loading ten per page through an
 * activity-scoped AccueilViewModel and appending each result as it arrives. Requests start on the
 * first view creation, on pull-to-refresh (back to page 1) and when scrolling reaches the last
 * loaded row (next page). All three send coordinates only when a longitude is known. Results come
 * back through a LiveData chosen by category, whose observer clears the list on page 1, appends
 * rows, hides the spinners and releases the isLoading guard. Tapping a row stores its partner id
 * in the ViewModel and opens a detail fragment.
 */
package com.galtavia.ui.fragments.accueil.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.galtavia.databinding.FragmentPrivilegesListBinding
import com.galtavia.models.LoadListSuccess
import com.galtavia.models.Promotion
import com.galtavia.models.PromotionBody
import com.galtavia.models.UserPreferences
import com.galtavia.models.WebServiceResultFailure
import com.galtavia.ui.activities.AccueilActivity
import com.galtavia.ui.adapters.PrivilegesAdapter
import com.galtavia.ui.fragments.BaseFragment
import com.galtavia.viewmodels.AccueilViewModel

/**
 * Implements the adapter's callback so row taps are reported to this fragment.
 */
class PrivilegesListFragment : BaseFragment(), PrivilegesAdapter.PrivilegesAdapterListener {

    private var privilegesRecyclerView: RecyclerView? = null
    private lateinit var privilegesviewAdapter: RecyclerView.Adapter<*>
    private lateinit var privilegesviewManager: LinearLayoutManager
    /**
     * promotions wraps this list. The observer only adds to or clears promotions.promotion and
     * never reassigns promotions, which is the object PrivilegesAdapter is built with, so each
     * change is followed by notifyDataSetChanged.
     */
    private val promotionsList = ArrayList<Promotion>()
    var promotions = PromotionBody(promotion = promotionsList)

    lateinit var viewModel: AccueilViewModel
    /**
     * Selects which entry of resultPromotions is observed and is sent with every request; stays 0
     * unless the "categorie" argument is set.
     */
    var category: Int = 0
    /**
     * The page last requested, starting at 1: reaching the bottom raises it before the request,
     * and a failed next page lowers it again.
     */
    var page: Int = 1
    private var nbPage: Int = 0
    /**
     * Fields outlive the view, so only the first onViewCreated on this instance loads page 1;
     * later ones reuse the rows already held in promotions.
     */
    var firstInstance: Boolean = true

    private var isLoading = false

    lateinit var binding: FragmentPrivilegesListBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Read here, before onViewCreated, because initObserver and every load depend on category.
        arguments?.let {
            if (it.containsKey("categorie")) {
                category = it.getInt("categorie")
            }
        }


        FragmentPrivilegesListBinding.inflate(inflater).also {
            binding = it
        }



        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so this ViewModel and its partnerId are shared with the other
        // fragments of that activity.
        viewModel = ViewModelProvider(requireActivity()).get(AccueilViewModel::class.java)

        if (firstInstance) {
            firstInstance = false
            // A longitude of exactly 0.0 is taken as no known position, and both coordinates are
            // sent as null; otherwise latitude and longitude go with the request for 10 items.
            if (viewModel.userLocation.value!!.longitude == 0.0) {
                viewModel.loadPromotions(
                    UserPreferences.token,
                    10,
                    category,
                    page,
                    null,
                    null
                )
            } else {
                viewModel.loadPromotions(
                    UserPreferences.token,
                    10,
                    category,
                    page,
                    viewModel.userLocation.value!!.latitude,
                    viewModel.userLocation.value!!.longitude
                )
            }

        }

        initObserver()
        setAdapters()


        binding.pullToRefresh.setOnRefreshListener {
            page = 1

            if (viewModel.userLocation.value!!.longitude == 0.0) {
                viewModel.loadPromotions(
                    UserPreferences.token,
                    10,
                    category,
                    page,
                    null,
                    null
                )
            } else {
                viewModel.loadPromotions(
                    UserPreferences.token,
                    10,
                    category,
                    page,
                    viewModel.userLocation.value!!.latitude,
                    viewModel.userLocation.value!!.longitude
                )
            }
            // The indicator stays shown until the observer clears it on either success or failure.
            binding.pullToRefresh.isRefreshing = true


        }
    }

    private fun setAdapters() {

        privilegesviewManager = LinearLayoutManager(context)
        privilegesviewManager.orientation = LinearLayoutManager.VERTICAL
        privilegesviewAdapter =
            PrivilegesAdapter(requireContext(), promotions, this)
        privilegesRecyclerView =
            binding.privilegesRecyclerview.apply {
                // Changes in row count do not resize the RecyclerView itself.
                setHasFixedSize(true)
                layoutManager = privilegesviewManager
                adapter = privilegesviewAdapter
            }

        binding.privilegesRecyclerview.
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // This flag blocks more page requests while one is in flight, since onScrolled
                // fires many times at the bottom. A result clears it, except a 404: past the last
                // page, no more are asked for.
                if (!isLoading) {
                    // The list is at its end when the last fully visible row is the last loaded
                    // item. Example: with 10 items, that is position 9. An empty list waits for
                    // its first page.
                    if (promotions.promotion!!.isNotEmpty() && privilegesviewManager.findLastCompletelyVisibleItemPosition() == promotions.promotion!!.size - 1) {
                        // Bottom of the list
                        page += 1
                        if (viewModel.userLocation.value!!.longitude == 0.0) {
                            viewModel.loadPromotions(
                                UserPreferences.token,
                                10,
                                category,
                                page,
                                null,
                                null
                            )
                        } else {
                            viewModel.loadPromotions(
                                UserPreferences.token,
                                10,
                                category,
                                page,
                                viewModel.userLocation.value!!.latitude,
                                viewModel.userLocation.value!!.longitude
                            )
                        }
                        binding.simpleProgressBar.visibility = View.VISIBLE

                        isLoading = true

                    }
                }
            }
        })

    }

    fun initObserver() {


        // Results are kept per category; if the map has no entry for this category, nothing is
        // observed and no load ever reaches the list.
        viewModel.resultPromotions[category]?.observe(viewLifecycleOwner) {
            when (it) {
                is WebServiceResultFailure -> {
                    // A "404" message is taken as no further pages and is not shown to the user.
                    if (it.msg!! != "404")
                        Snackbar.make(
                            binding.content,
                            it.msg!!,
                            Snackbar.LENGTH_LONG
                        ).show()

                    binding.pullToRefresh.isRefreshing = false
                    binding.simpleProgressBar.visibility = View.GONE
                    // A next page that failed otherwise is asked for again on the next scroll.
                    if (isLoading && it.msg != "404") {
                        page -= 1
                        isLoading = false
                    }

                    privilegesviewAdapter.notifyDataSetChanged()
                }
                is LoadListSuccess<*> -> {

                    binding.pullToRefresh.isRefreshing = false
                    binding.simpleProgressBar.visibility = View.GONE
                    // Only the first element of the result list is used, as the body holding this
                    // page's rows and its pagination.
                    val promotionslist = (it.list as List<PromotionBody>)[0]

                    // Page 1 means a first load or a refresh, so the old rows are dropped.
                    // Example: after a refresh with 30 rows shown, a page-1 reply of 10 rows
                    // leaves 10.
                    if (promotionslist.pagination!!.current_page == 1) {
                        promotions.promotion!!.clear()
                        binding.privilegesRecyclerview.smoothScrollToPosition(0)
                    }
                    nbPage = promotionslist.pagination!!.last_page

                    // Appends this page after the existing rows. Example: page 2 of 10 rows after
                    // 10 rows gives 20, so the next bottom is reached at position 19.
                    for (i in 0 until promotionslist.promotion!!.size) {
                        promotions.promotion!!.add(promotionslist.promotion!![i])
                    }
                    privilegesviewAdapter.notifyDataSetChanged()
                    isLoading = false
                    // Clears the consumed result, so a later observer of this LiveData, such as
                    // one added after the view is recreated, receives null (the empty else branch)
                    // instead of appending the same page again.
                    viewModel.resultPromotions[category]?.value = null
                }
                else -> {
                }
            }

        }
    }

    override fun onPrivilegesClickListener(promotion: Promotion) {

        viewModel.partnerId.value = promotion.partner_id

        // The detail fragment receives only this label; the partner id reaches it through the
        // shared ViewModel.
        val bundle = Bundle()
        bundle.putString("from", "Privilèges")

        val fragmentDetails = PrivilegesDetailFragment()
        fragmentDetails.setArguments(bundle)

        (requireActivity() as AccueilActivity).openDrawersFragments(fragmentDetails)


    }


}
