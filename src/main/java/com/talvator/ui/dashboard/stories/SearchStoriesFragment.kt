/*
 * Searches stories by the text typed in a search field and shows the results in a paged vertical
 * list. Each edit is debounced through a main-looper Handler that posts the fragment itself as a
 * Runnable; run() resets the page offset, clears the list and asks the view model for the first
 * page. Scrolling to the end of the list requests the next page, using the loading flag as a guard
 * that the search-results observer resets. The debounce, scroll and back-stack paths share skip
 * and LIMIT, and initView must run before initObserver because the observers use rvAdapter.
 */
package com.talvator.ui.dashboard.stories

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvator.R
import com.talvator.base.BaseFragment
import com.talvator.databinding.FragmentSearchStoriesBinding
import com.talvator.ui.adapters.StoriesAdapter
import com.talvator.utils.extentions.addFragment
import com.talvator.utils.extentions.hide
import com.talvator.utils.extentions.visible
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SearchStoriesFragment :
    BaseFragment<FragmentSearchStoriesBinding, StoriesViewModel>(), Runnable {

    companion object {
        const val TITLE = "title"
        const val BACK_TAG = "back-tag"
        const val TAG = "AllStoriesFragment"
        /**
         * The arguments bundle fixes the toolbar title to "Search" and carries the caller's back
         * tag, which toolBarTitle and backTag read lazily.
         */
        fun newInstance(backTag: String): SearchStoriesFragment {
            val fragment = SearchStoriesFragment()
            fragment.arguments = bundleOf(TITLE to "Search", BACK_TAG to backTag)
            return fragment
        }
    }

    lateinit var linearLayoutManager: LinearLayoutManager
    var visibleItemCount = 0
    var totalItemCount = 0
    var pastVisibleItems = 0
    /**
     * Offset of the page to request next. It grows by LIMIT on each scroll-triggered request and
     * returns to 0 on a new search, so after two extra pages it is 20.
     */
    private var skip = 0
    private val LIMIT = 10
    lateinit var rvAdapter: StoriesAdapter
    private val storiesViewModel: StoriesViewModel by viewModel()
    private val toolBarTitle: String? by lazy { arguments?.getString(TITLE) }
    private val backTag: String? by lazy { arguments?.getString(BACK_TAG) }
    private val itemDecoration: DividerItemDecoration by lazy {
        DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
    }
    var handler: Handler? = null
    /**
     * True means a next-page request may be sent. The scroll listener sets it false when it sends
     * one, and the searchStoriesEvent observer sets it true when results arrive, so scrolling
     * keeps at most one page request pending.
     */
    private var loading: Boolean = true
    override fun getViewModel(): StoriesViewModel = storiesViewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_stories
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // When the back stack changes and this fragment is again in R.id.frame, the toolbar state
        // is restored; the current text is searched again only while no results are shown.
        addOnBackStackChangedListenerForView {
            if (isAdded && isVisible) {
                if (requireActivity().supportFragmentManager.findFragmentById(R.id.frame) is SearchStoriesFragment) {
                    Timber.d("AllStoriesfragment bhetiyo")
                    setToolbarTitle(toolBarTitle.toString())
                    setBackText(backTag.toString())
                    hideCrossButton()
                    hideStoriesButton()
                    showYouButton()
                    // The request uses whatever offset skip holds at that moment, which is not
                    // reset here.
                    if (rvAdapter.itemCount == 0) storiesViewModel.getSearchStories(
                        viewDataBinding.etSearch.text.toString(),
                        skip,
                        LIMIT
                    )
                }
            }
        }
        initView()
        initObserver()
        return view
    }

    private fun initObserver() {
        storiesViewModel.searchStoriesEvent.observe(viewLifecycleOwner) {
            // Results are appended rather than replaced, so pages of one query accumulate; run()
            // clears the adapter before a new query. The !! throws if the event or its data is
            // null.
            rvAdapter.addItems(it?.data!!)
            viewDataBinding.progressCenterBar.hide()
            loading = true
        }
        storiesViewModel.showLoading.observe(viewLifecycleOwner) {
            viewDataBinding.progressCenterBar.apply { if (it) visible() else hide() }
        }
        storiesViewModel.allItemClickEvent.observe(viewLifecycleOwner) { dataItem ->
            requireActivity().supportFragmentManager.addFragment(
                StoryDetailFragment.newInstance(
                    null, dataItem.id,
                    "SEARCH Stories", null
                )
            )
        }
    }

    private fun initView() {
        hideStoriesButton()
        setToolbarTitle(toolBarTitle.toString())
        setBackText(backTag.toString())
        linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rvAdapter = StoriesAdapter(storiesViewModel, false, true)
        viewDataBinding.rvStories.layoutManager = linearLayoutManager
        viewDataBinding.rvStories.adapter = rvAdapter
        viewDataBinding.rvStories.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // check for scroll down
                if (dy > 0) {
                    try {
                        visibleItemCount = linearLayoutManager.childCount
                        totalItemCount = linearLayoutManager.itemCount
                        pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()
                        if (loading) {
                            // For example, with 10 items loaded, 6 children laid out and position
                            // 4 as the first visible one, 6 + 4 >= 10, so the page with skip 10 is
                            // requested.
                            if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                                loading = false
                                println("Last Item Wow !")
                                skip += LIMIT
                                storiesViewModel.getSearchStories(
                                    viewDataBinding.etSearch.text.toString(),
                                    skip,
                                    LIMIT
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
        handler = Handler(Looper.getMainLooper())
        viewDataBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // debounce: search runs 1s after the last edit
                handler?.removeCallbacks(this@SearchStoriesFragment)
                // Removing and then reposting the same Runnable means only the last edit within
                // one second reaches run().
                handler?.postDelayed(this@SearchStoriesFragment, 1000);
            }
        })
        showBackButton()
        showYouButton()
        hideStoriesButton()
    }

    override fun run() {
        // A new query always starts from the first page. An empty field clears the list without
        // sending a search.
        skip = 0
        rvAdapter.clearItems()
        if (viewDataBinding.etSearch.text.toString().isNotEmpty()) {
            viewDataBinding.progressCenterBar.visible()
            storiesViewModel.getSearchStories(
                viewDataBinding.etSearch.text.toString(),
                skip,
                LIMIT
            )
        }
    }

    /**
     * These overrides toggle progressBar, which is separate from progressCenterBar; the search
     * flow and the showLoading LiveData drive progressCenterBar.
     */
    override fun showLoading() {
       viewDataBinding.progressBar.visible()
    }

    override fun hideLoading() {
        viewDataBinding.progressBar.hide()
    }
}
