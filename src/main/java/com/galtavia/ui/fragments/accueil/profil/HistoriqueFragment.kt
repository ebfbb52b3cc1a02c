/*
 * Shows the signed-in user's history as a paged list, loading 20 entries per page through the
 * activity-scoped AccueilViewModel with UserPreferences.token. Page 1 is requested when the view
 * is created and again on pull-to-refresh, and further pages are requested when the list is
 * scrolled to its end. Every answer comes back through resultHistory to one observer, which uses
 * the shared page counter to decide whether to replace or extend the list. The observer also hides
 * the spinners, reveals the column labels and clears the LiveData value.
 */
package com.galtavia.ui.fragments.accueil.profil

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.galtavia.databinding.FragmentHistoriqueBinding
import com.galtavia.models.HistoryBody
import com.galtavia.models.LoadListSuccess
import com.galtavia.models.Pagination
import com.galtavia.models.UserPreferences
import com.galtavia.models.WebServiceResultFailure
import com.galtavia.ui.activities.MyActivity
import com.galtavia.ui.adapters.HistoriqueAdapter
import com.galtavia.ui.fragments.BaseFragment
import com.galtavia.viewmodels.AccueilViewModel

class HistoriqueFragment : BaseFragment() {
    private var historiqueRecyclerView: RecyclerView? = null
    lateinit var viewModel: AccueilViewModel
    private lateinit var historiqueviewManager: LinearLayoutManager
    private lateinit var historiqueviewAdapter: RecyclerView.Adapter<*>
    /**
     * Holds the bodies from page 1 only; later pages add their rows to histories[0].history
     * instead of adding bodies, so that one row list grows with each page.
     */
    val histories = ArrayList<HistoryBody>()
    var page = 1
    /**
     * Last page number taken from the latest successful answer. It stays 0 until then, which keeps
     * page < nb_page false and blocks scroll loading.
     */
    var nb_page = 0
    val perPage = 20
    /**
     * True only while a scroll-triggered page is pending. The first load and pull-to-refresh leave
     * it false, so the failure branch never steps page back for them.
     */
    private var isLoading = false

    lateinit var binding: FragmentHistoriqueBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentHistoriqueBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MyActivity).setScreenAnalytics("Accueil - Historique")
        // Scoped to the activity, so resultHistory and its last value outlive this fragment's
        // view.
        viewModel = ViewModelProvider(requireActivity())[AccueilViewModel::class.java]
        // A new view starts again from the first page, requested here; the observer treats an
        // answer as page 1 while `page` is 1, and clears each page it shows.
        page = 1
        viewModel.loadHistory(UserPreferences.token, perPage, 1)
        initObserver()
        historiqueviewManager = LinearLayoutManager(context)
        historiqueviewManager.orientation = RecyclerView.VERTICAL
        historiqueviewAdapter = HistoriqueAdapter(requireContext(), histories)

        binding.historiqueRecyclerview.apply {
            setHasFixedSize(true)
            layoutManager = historiqueviewManager
            adapter = historiqueviewAdapter
        }.also {
            historiqueRecyclerView = it
        }

        binding.historiqueRecyclerview.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!isLoading) {
                    // Load the next page once the last item is fully visible
                    if (historiqueviewManager.findLastCompletelyVisibleItemPosition() ==
                        histories[0].history!!.size - 1 && page < nb_page) {
                        page += 1
                        viewModel.loadHistory(UserPreferences.token, perPage, page)
                        binding.historiqueProgressBar.visibility = View.VISIBLE
                        // Set after the request so that further scroll events ignore the end of
                        // the list until the observer answers.
                        isLoading = true
                    }
                }
            }
        })

        binding.pullToRefreshHistorique.setOnRefreshListener {
            // Resetting to 1 makes the observer replace the list rather than append to it.
            page = 1
            viewModel.loadHistory(UserPreferences.token, perPage, page)
            binding.pullToRefreshHistorique.isRefreshing = true
        }
        // Column labels stay hidden until a successful answer with rows arrives.
        binding.dateLabel.visibility = View.INVISIBLE
        binding.partenaireLabel.visibility = View.INVISIBLE
        binding.remiseLabel.visibility = View.INVISIBLE

    }
    fun initObserver(){
        viewModel.resultHistory.observe(viewLifecycleOwner) {
            if (it is WebServiceResultFailure) {
                binding.pullToRefreshHistorique.isRefreshing =false
                binding.historiqueProgressBar.visibility = View.INVISIBLE
                binding.dateLabel.visibility = View.INVISIBLE
                binding.partenaireLabel.visibility = View.INVISIBLE
                binding.remiseLabel.visibility = View.INVISIBLE
                // Clearing the flag lets scrolling trigger another request after a failure; a next
                // page that failed is the one asked for again.
                if (isLoading) page -= 1
                isLoading = false
                Snackbar.make(binding.historiqueRoot, it.msg!!, Snackbar.LENGTH_LONG).show()
            }else if( it is LoadListSuccess<*>) {
                binding.emptyHistorique.visibility = View.GONE
                binding.historiqueProgressBar.visibility = View.INVISIBLE
                binding.pullToRefreshHistorique.isRefreshing =false
                isLoading = false
                // Only the first body of each answer is read, for its rows and its pagination.
                val allHistories = it.list as List<HistoryBody>
                // The empty view is shown only for an empty first page. An empty later page keeps
                // the labels visible and appends nothing.
                if (allHistories[0].history!!.isEmpty() && page == 1 ){
                    binding.dateLabel.visibility = View.INVISIBLE
                    binding.partenaireLabel.visibility = View.INVISIBLE
                    binding.remiseLabel.visibility = View.INVISIBLE
                    binding.emptyHistorique.visibility = View.VISIBLE

                }else {
                    binding.dateLabel.visibility = View.VISIBLE
                    binding.partenaireLabel.visibility = View.VISIBLE
                    binding.remiseLabel.visibility = View.VISIBLE

                }
                val pagination: Pagination = allHistories[0].pagination!!
                nb_page = pagination.last_page
                // Page 1 replaces the list, while any later page's entries are appended to its rows.
                if (page == 1) {
                    histories.clear()
                    histories.addAll(allHistories)
                } else
                    histories[0].history!!.addAll(allHistories[0].history!!)
                historiqueviewAdapter.notifyDataSetChanged()
                // Cleared once shown, so a rebuilt view does not take this page again.
                viewModel.resultHistory.value = null
            }

        }
    }
}
