/*
 * Shows partner privileges grouped by category in a swipeable pager under a category strip, plus a
 * paged search list that replaces both while a search is active. Categories are requested from the
 * activity-scoped AccueilViewModel on the first view creation, and their observer calls initData,
 * which builds one PrivilegesListFragment per category and a LiveData for each in
 * resultPromotions. Search results arrive through resultPartnerSearch and build up in
 * promotionsList, while page and isLoading are shared between the scroll listener and that
 * observer. Both observers set their LiveData back to null after handling it, so each result is
 * used once.
 */
package com.galtavia.ui.fragments.accueil.detail

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.galtavia.R
import com.galtavia.databinding.FragmentPrivilegesBinding
import com.galtavia.models.DynamicLinkActions
import com.galtavia.models.LoadListSuccess
import com.galtavia.models.Partner
import com.galtavia.models.PartnerCategories
import com.galtavia.models.UserPreferences
import com.galtavia.models.WebServiceResult
import com.galtavia.models.WebServiceResultFailure
import com.galtavia.ui.activities.AccueilActivity
import com.galtavia.ui.activities.MyActivity
import com.galtavia.ui.adapters.CategoriesPrivilegesAdapter
import com.galtavia.ui.adapters.PagerFragmentsAdapter
import com.galtavia.ui.adapters.SearchPrivilegesAdapter
import com.galtavia.ui.fragments.BaseFragment
import com.galtavia.viewmodels.AccueilViewModel

class PrivilegesFragment : BaseFragment(),
    CategoriesPrivilegesAdapter.CategoriesPrivilegesAdapterListener ,SearchPrivilegesAdapter.SearchPrivilegesAdapterListener {
    private lateinit var adapterPager: PagerFragmentsAdapter
    private lateinit var categoriesviewAdapter: CategoriesPrivilegesAdapter
    private val categories: ArrayList<PartnerCategories> = ArrayList()
    lateinit var viewModel: AccueilViewModel
    /**
     * Stays false once the first view has been set up, so a later view of the same fragment
     * instance rebuilds its pages from the categories already held instead of requesting them
     * again.
     */
    var firstInstance=true
    private lateinit var privilegesRecyclerView: RecyclerView
    private lateinit var privilegesviewAdapter: RecyclerView.Adapter<*>
    internal lateinit var privilegesviewManager: LinearLayoutManager
    /**
     * This same list object is given to SearchPrivilegesAdapter, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    internal var promotionsList = ArrayList<Partner>()
    /**
     * Page number of the search, starting at 1; the observer clears old results only when it is 1,
     * and later pages are appended.
     */
    internal var page = 1
    /**
     * Set when the scroll listener asks for another page and cleared only by a successful search
     * result, so no further page is requested in between.
     */
    internal var isLoading = false
    /**
     * Trimmed query from the last performSearch, reused by the scroll listener for every following
     * page.
     */
    var search=""

    lateinit var binding: FragmentPrivilegesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentPrivilegesBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MyActivity).setScreenAnalytics("Accueil - Privilèges")
        // Scoped to the activity, so the loaded data and partnerId are shared with the activity
        // rather than tied to this fragment.
        viewModel = ViewModelProvider(requireActivity())[AccueilViewModel::class.java]
        setAdapters()

        if(firstInstance){
            Log.e("brrrrrrr","firstInstance true")
            firstInstance=false

            // The pager uses childFragmentManager, so the category pages belong to this fragment;
            // initData later reuses this adapter.
            adapterPager = PagerFragmentsAdapter(childFragmentManager)
            binding.litsPager.adapter = adapterPager

            viewModel.loadCategories(UserPreferences.token)
        }else{
            Log.e("brrrrrrr","firstInstance false")
            Log.e("brrrrrrr","initData call 2")
            // Rebuilds the pages from the categories still held in the field from the earlier
            // load.
            initData()
        }

        binding.editSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_DONE -> {
                    performSearch()
                }
                else -> {

                }
            }
            // Returning true consumes every editor action, including those that start no search.
            true
        }

        initObserver()
        // Brings back the search layout on return; the list still shows promotionsList as it was
        // left.
        if((requireActivity() as AccueilActivity).isSearchResult){
            binding.listPrivileges.visibility = View.VISIBLE
            binding.categoriesPrivilegesRecyclerview.visibility =View.GONE
            binding.litsPager.visibility = View.GONE
        }


    }

    /**
     * With hide true the text field is cleared first, so the query is empty and the category view
     * comes back.
     */
    fun performSearch(hide:Boolean = false) {
        (requireActivity() as MyActivity).hideKeyboard()
        page= 1


        if(hide == true){
            binding.editSearch.setText("")
        }

        search=binding.editSearch.text.toString().trim()

        // A query of only spaces trims to empty and counts as no search.
        if (search.length > 0) {
            Log.e("search", "okkkk")
            binding.progress.visibility = View.VISIBLE

            binding.listPrivileges.visibility = View.VISIBLE
            binding.categoriesPrivilegesRecyclerview.visibility = View.GONE
            binding.litsPager.visibility = View.GONE

            (requireActivity() as AccueilActivity).isSearchResult = true





            // Both userLocation reads use !!, so a location must be set before searching. No page
            // argument is passed here, unlike the scroll listener.
            viewModel.loadPartnerSearch(
                UserPreferences.token,
                search,
                viewModel.userLocation.value!!.latitude,
                viewModel.userLocation.value!!.longitude
            )

        } else {
            (requireActivity() as AccueilActivity).isSearchResult = false
            binding.listPrivileges.visibility = View.GONE
            binding.categoriesPrivilegesRecyclerview.visibility = View.VISIBLE
            binding.litsPager.visibility = View.VISIBLE

        }
    }


    private fun setAdapters() {

        // The adapter holds the categories list itself, which the categories observer fills later.
        categoriesviewAdapter  = CategoriesPrivilegesAdapter(requireContext(),categories, this)
        binding.categoriesPrivilegesRecyclerview.setHasFixedSize(true)
        binding.categoriesPrivilegesRecyclerview.adapter = categoriesviewAdapter
        categoriesviewAdapter.notifyDataSetChanged()


        privilegesviewManager = LinearLayoutManager(getContext())
        privilegesviewManager.orientation = LinearLayoutManager.VERTICAL
        privilegesviewAdapter =  SearchPrivilegesAdapter(requireContext(),promotionsList, this)

        privilegesRecyclerView =
            binding.listPrivileges.apply {

                setHasFixedSize(true)
                layoutManager = privilegesviewManager
                adapter = privilegesviewAdapter
            }

        // Loads the next search page once the last item is fully visible
        privilegesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (!isLoading) {
                    // With 20 results, item 19 becoming fully visible requests page 2; isLoading
                    // then blocks further requests until that page arrives.
                    if (privilegesviewManager.findLastCompletelyVisibleItemPosition() == promotionsList.size - 1) {
                        ++page

                        viewModel.loadPartnerSearch(
                            UserPreferences.token,
                            search,
                            viewModel.userLocation.value!!.latitude,
                            viewModel.userLocation.value!!.longitude,
                            page
                        )
                        binding.progress.visibility = View.VISIBLE
                        isLoading = true

                    }
                }

            }
        })


    }



    /**
     * Observers are tied to viewLifecycleOwner, so they are removed with the view and added again
     * on each onViewCreated.
     */
    fun initObserver() {
        viewModel.resultCategories.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when (val result = it) {
                    is WebServiceResultFailure -> {
                        Snackbar.make(binding.content, result.msg!!, Snackbar.LENGTH_LONG)
                            .show()
                    }
                    is LoadListSuccess<*> -> {

                        categories.clear()
                        // The list is cast without a check, so it must hold PartnerCategories
                        // items.
                        categories.addAll(result.list as List<PartnerCategories>)
                        Log.e("brrrrrrr","initData call 1")
                        initData()

                        // Clearing the value keeps a new observer from receiving the same
                        // categories again after the view is recreated.
                        viewModel.resultCategories.value=null

                    }
                }
            }
        })

        viewModel.resultPartnerSearch.observe(viewLifecycleOwner, Observer {
            if (it != null) {

                when (val result = it) {
                    is WebServiceResultFailure -> {
                        // Failures show a message only for the first page. A "404" message is
                        // treated as no results and stays silent; the previous results are dropped.
                        if(page==1){
                            promotionsList.clear()
                            privilegesviewAdapter.notifyDataSetChanged()
                            if(result.msg!! != "404"){
                                Snackbar.make(binding.content, result.msg!!, Snackbar.LENGTH_LONG).show()
                            }
                        }
                    }
                    is LoadListSuccess<*> -> {

                        // A first page replaces the old results. Any later page is added after
                        // them.
                        if (page == 1) {
                            promotionsList.clear()
                        }



                        var partners = result.list

                        Log.e("partners",partners!!.toString())

                        promotionsList.addAll(partners as Collection<Partner>)
                        privilegesviewAdapter.notifyDataSetChanged()
                        isLoading = false

                    }
                }
                // The progress bar is hidden after either outcome.
                binding.progress.visibility = View.GONE

                viewModel.resultPartnerSearch.value = null
            }
        })

        }

    override fun onSearchPrivilegesClickListener(partner: Partner) {
        // The details screen gets the partner through the shared viewModel's partnerId. The bundle
        // only records that it was opened from search.
        viewModel.partnerId.value = partner.partner_id

        val bundle = Bundle()
        bundle.putString("from", "Search")
        val fragmentDetails = PrivilegesDetailFragment()
        fragmentDetails.arguments = bundle
        (requireActivity() as AccueilActivity).openDrawersFragments(fragmentDetails)
        


    }

    private fun initData() {
        Log.e("brrrrrrr","initData called")


        if(categories.isNotEmpty()){



            // The first category starts as the selected one, which matches pager page 0.
            categoriesviewAdapter.selectedId = categories.get(0).partner_category_id
            categoriesviewAdapter.notifyDataSetChanged()


            // Both lists are emptied first so a second call does not add pages or LiveData entries
            // twice.
            viewModel.resultPromotions.clear()
            adapterPager.fragmentList.clear()


            binding.litsPager.removeAllViews()
            for (categorie in categories) {
                val promotionsFragment = PrivilegesListFragment()
                val bundle = Bundle()
                bundle.putInt("categorie", categorie.partner_category_id)
                // Each category's LiveData is created before its page is added, keyed by the same
                // id the page receives in its arguments.
                viewModel.resultPromotions[categorie.partner_category_id] =
                    MutableLiveData<WebServiceResult>()
                promotionsFragment.arguments = bundle
                adapterPager.addFrgament(promotionsFragment)
            }

            adapterPager.notifyDataSetChanged()
            // Setting the adapter again makes the ViewPager reload its pages from the rebuilt
            // fragmentList.
            binding.litsPager.adapter = adapterPager
            adapterPager.notifyDataSetChanged()

            // Each call adds one more page listener to the pager.
            setPagerListener()

            // open categorie
            if(MyActivity.dynamicLinkAction == DynamicLinkActions.PRIVILEGE_CATEGORIE){
                // An entity id that is not a number becomes 0.
                val categorieID = try { MyActivity.dynamicLinkEntityId.toInt()} catch (e: Exception) { 0 }
                // getCategoriePosition gives -1 when no category matches, and ViewPager treats a
                // negative index as page 0.
                binding.litsPager.currentItem =getCategoriePosition(categorieID)

                // Resetting the link action means it opens its category only once.
                MyActivity.dynamicLinkAction = DynamicLinkActions.NONE
                MyActivity.dynamicLinkEntityId = ""
            }

        }else{
            // No categories leaves the pager empty and shows the generic error message.
            Snackbar.make(binding.content, getString(R.string.msgErreur), Snackbar.LENGTH_LONG).show()
        }

    }



    /**
     * Index in categories of the first category with this id, or -1 if there is none.
     */
    fun getCategoriePosition(id :Int):Int{
         return categories.indexOfFirst { it.partner_category_id == id }
    }

    fun setPagerListener() {

        binding.litsPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Pages were added in the same order as categories, so the page position is also
                // the category index.
                categoriesviewAdapter.selectedId = categories[position].partner_category_id
                binding.categoriesPrivilegesRecyclerview.smoothScrollToPosition(position)
                categoriesviewAdapter.notifyDataSetChanged()
            }

        })


    }

    override fun onCategoriesPrivilegesAdapterListener(
        categorie: PartnerCategories,
        position: Int
    ) {

        // Changing the page fires onPageSelected, which updates the highlighted category.
        binding.litsPager.currentItem =position

    }




}
