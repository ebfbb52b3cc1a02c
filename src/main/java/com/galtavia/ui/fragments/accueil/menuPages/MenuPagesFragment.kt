/*
 * Shows one content page chosen by the slugPage value held in the activity-scoped
 * AccueilViewModel. When the view is created it reads that value, attaches the page observer, logs
 * the screen name and then asks for the pages matching the slug. When a result comes back, the
 * progress bar is hidden. On success the first page's title goes in the header and its HTML body
 * goes in a WebView.
 */
package com.galtavia.ui.fragments.accueil.menuPages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.galtavia.databinding.FragmentMenuPagesBinding
import com.galtavia.models.LoadListSuccess
import com.galtavia.models.Page
import com.galtavia.models.UserPreferences
import com.galtavia.models.WebServiceResultFailure
import com.galtavia.ui.activities.MyActivity
import com.galtavia.ui.fragments.BaseFragment
import com.galtavia.viewmodels.AccueilViewModel

class MenuPagesFragment : BaseFragment() {
    lateinit var binding: FragmentMenuPagesBinding
    lateinit var viewModel: AccueilViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentMenuPagesBinding.inflate(inflater)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sharing the activity's ViewModel lets this fragment read the slugPage value that is
        // already stored there.
        viewModel = ViewModelProvider(requireActivity()).get(AccueilViewModel::class.java)
        // The observer is attached before getPages is called, so it is ready for the answer.
        initObserver()
        (requireActivity() as MyActivity).setScreenAnalytics("Accueil - ${viewModel.slugPage}")

        viewModel.getPages(UserPreferences.token, viewModel.slugPage)

    }

    fun initObserver() {
        viewModel.resultPages.observe(viewLifecycleOwner, Observer {
            it?.let {
                when (it) {
                    is WebServiceResultFailure -> {
                        binding.pagesProgressBar.visibility = View.GONE
                    }

                    is LoadListSuccess<*> -> {
                        binding.pagesProgressBar.visibility = View.GONE
                        // The list is read as pages in the order the result gives them.
                        val list = it.list as ArrayList<Page>
                        // Only the first page of the result is shown; an empty list shows none.
                        if (list.isNotEmpty()) {
                            binding.header.text = list[0].pages_titre
                            // With a null base URL, the HTML is rendered from the string as
                            // text/html in UTF-8, and no base address is given for relative
                            // references.
                            binding.webViewContent.loadDataWithBaseURL(
                                null,
                                list[0].pages_content,
                                "text/html", "utf-8", null)
                        }
                        // Clearing the result stops a rebuilt view from showing this page again
                        // before its own request answers.
                        viewModel.resultPages.value = null
                    }

                    else -> {

                    }

                }
            }
        })
    }
}
