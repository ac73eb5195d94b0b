/*
 * Shows stories in a RecyclerView and opens a detail screen when an item is clicked. It has two
 * modes: a paged list of recent stories, or the stories saved in preferences. In recent mode the
 * view model delivers pages of LIMIT items. The back stack listener requests the first page, the
 * scroll listener requests further pages, and each delivered page re-arms the loading flag. The
 * skip and loading fields are shared by the scroll listener, the page observer and hideLoading,
 * while saved mode reloads the whole list from preferences and turns paging off.
 */
package com.talvator.ui.dashboard.stories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvator.R
import com.talvator.base.BaseFragment
import com.talvator.databinding.FragmentAllStoriesBinding
import com.talvator.ui.adapters.StoriesAdapter
import com.talvator.utils.extentions.addFragment
import com.talvator.utils.extentions.hide
import com.talvator.utils.extentions.visible
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

class AllStoriesFragment : BaseFragment<FragmentAllStoriesBinding,StoriesViewModel>() {

    lateinit var rvAdapter: StoriesAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    var pastVisibleItems = 0
    var visibleItemCount: Int = 0
    var totalItemCount: Int = 0
    private var skip: Int = 0
    /**
     * Created on first use through Koin, and getViewModel() returns this same instance, so the
     * base class and this fragment work on one view model.
     */
    private val storiesViewModel: StoriesViewModel by lazy {
        getViewModel(StoriesViewModel::class)
    }
    private val LIMIT: Int = 10

    /**
     * True while the next bottom scroll may request a page; it is cleared when a request is sent
     * and set again when a page arrives.
     */
    private var loading = true
    /**
     * Read from the bundle built by newInstance, and chooses saved mode over recent paging.
     */
    private val savedStories by lazy {
        arguments?.getBoolean(SAVED_STORY)
    }
    private val toolBarTitle by lazy {
        arguments?.getString(TITLE)
    }
    private val backTag by lazy {
        arguments?.getString(BACK_TAG)
    }
    private val itemDecoration by lazy {
        DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        )
    }

    override fun getViewModel() = storiesViewModel

    override fun getLayoutId() = R.layout.fragment_all_stories

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // This listener runs on every back stack change in the activity, so it acts only when this
        // fragment is shown in R.id.frame. It loads the first page when the fragment is added;
        // coming back from a detail screen restores the toolbar and adds no page again.
        addOnBackStackChangedListenerForView {
            if (isAdded && isVisible) {
                val fm = requireActivity().supportFragmentManager
                val stories = fm.findFragmentById(R.id.frame)
                if (stories is AllStoriesFragment) {
                    Timber.d("AllStoriesfragment bhetiyo")
                    setToolbarTitle(toolBarTitle.toString())
                    setBackText(backTag.toString())
                    hideCrossButton()
                    hideStoriesButton()
                    showYouButton()
                    // Saved mode rebuilds the list from preferences every time the fragment is
                    // shown, while recent mode asks for a page only when the adapter is empty,
                    // using the current skip.
                    if (savedStories!!) showSavedStories() else if (rvAdapter.itemCount == 0) storiesViewModel.getRecentStories(
                        skip,
                        LIMIT
                    )
                }
            }
        }
        // initView must run before initObserver, because the observers use rvAdapter, which
        // initView assigns.
        initView()
        initObserver()
        return view
    }

    private fun initObserver() {
        storiesViewModel.run {
            recentStoriesEvent.observe(viewLifecycleOwner,Observer{
                // Each delivered page goes to the adapter and re-enables paging, so the next
                // bottom scroll can fetch more.
                rvAdapter.addItems(it?.data!!)
                loading = true
            })
            allItemClickEvent.observe(viewLifecycleOwner, Observer {
                // The detail screen receives this title, chosen by mode.
                val title = if (savedStories == true) "Saved Stories" else "All Stories"
                requireActivity().supportFragmentManager.addFragment(
                    StoryDetailFragment.newInstance(
                        null,
                        it.id,
                        title,
                        null
                    )
                )
            })
        }
    }

    private fun initView() {
        viewDataBinding.apply {
            hideStoriesButton()
            setToolbarTitle(toolBarTitle.toString())
            setBackText(backTag.toString())
            linearLayoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            rvAdapter = StoriesAdapter(storiesViewModel, false,true)
            rvStories.layoutManager = linearLayoutManager
            rvStories.adapter = rvAdapter
            rvStories.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    //check for scroll down
                    if (dy > 0) {
                        // Any exception while measuring the list is printed and that scroll event
                        // is ignored.
                        try {
                            visibleItemCount = linearLayoutManager.childCount
                            totalItemCount = linearLayoutManager.itemCount
                            pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()
                            if (loading) {
                                // The bottom is reached when the rows on screen plus the rows
                                // scrolled past cover every item. For example, with 10 items, the
                                // first visible at 5 and 5 rows on screen, 5 + 5 >= 10, so loading
                                // is cleared, skip goes from 0 to 10 and the page (10, 10) is
                                // requested.
                                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                                    loading = false
                                    println("Last Item Wow !")
                                    // In saved mode reaching the bottom only clears loading, and
                                    // no request is made.
                                    if (!savedStories!!) {
                                        skip += LIMIT
                                        storiesViewModel.getRecentStories(skip, LIMIT)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
        }
        showBackButton()
        showYouButton()
        hideStoriesButton()
    }

    companion object {
        const val TAG = "AllStoriesFragment"
        const val SAVED_STORY = "saved-story"
        const val TITLE = "title"
        const val BACK_TAG = "back-tag"
        /**
         * Builds the arguments bundle that the lazy fields savedStories, toolBarTitle and backTag
         * read.
         */
        fun newInstance(
            savedStory: Boolean,
            title: String,
            backTag: String
        ): AllStoriesFragment {
            val allStoriesFragment = AllStoriesFragment()
            allStoriesFragment.arguments = bundleOf(
                SAVED_STORY to savedStory,
                TITLE to title,
                BACK_TAG to backTag
            )
            return allStoriesFragment
        }
    }


     fun showSavedStories(){
        // Clears the adapter first so each call shows only what the stored map holds now; if
        // preferences return no map, the list stays empty and the empty message is shown.
        rvAdapter.clearItems()
        val savedStoryList = mutableListOf<DataItem>()
        prefsManager.getStoriesMap()?.let {
            for (pair in it) {
                savedStoryList.add(pair.value)
            }
            rvAdapter.addItems(savedStoryList)
        }
        // Paging stays off in saved mode.
        loading = false
         if(savedStoryList.isEmpty()) viewDataBinding.tvNoSavedStories.visible()
         else viewDataBinding.tvNoSavedStories.hide()

         // With savedStories true the branch in hideLoading that resets skip does nothing, so only
         // the progress bar is hidden.
         hideLoading()
    }

    override fun showLoading() {
        viewDataBinding.progressBar.visible()
    }

    override fun hideLoading() {
        viewDataBinding.progressBar.hide()
        // A page request that failed sent no page, so paging is armed again and the next bottom
        // scroll asks for that page again.
        if (!loading && !savedStories!!) { loading = true; skip -= LIMIT }
    }

}
