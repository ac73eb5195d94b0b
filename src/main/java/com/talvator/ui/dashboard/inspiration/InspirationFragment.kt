/*
 * Shows a paged, vertically scrolling list of inspiration items with pull-to-refresh, and routes a
 * tapped item by its action type to a browser tab, a full-screen image dialog, the video player or
 * a story detail screen. onCreateView builds the list and its listeners through initView, which
 * also requests the first page, then subscribes to view model events in initObserver. Each loaded
 * page has locally stored like states merged in before it is appended to the adapter. Paging is
 * driven by skip and the loading flag: the scroll listener clears loading and advances skip, and
 * the load observer sets loading again once data arrives. Like results from both the inspiration
 * and stories view models are pushed back into the adapter as updated items.
 */
package com.talvator.ui.dashboard.inspiration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvator.R
import com.talvator.base.BaseFragment
import com.talvator.databinding.FragmentInspirationBinding
import com.talvator.ui.adapters.InspirationAdapter
import com.talvator.ui.dashboard.VideoPlayerActivity
import com.talvator.ui.dashboard.stories.StoriesViewModel
import com.talvator.ui.dashboard.stories.StoryDetailFragment
import com.talvator.utils.ImageViewerDialog
import com.talvator.utils.contracts.AppContracts
import com.talvator.utils.extentions.addFragment
import com.talvator.utils.extentions.visitUrl
import org.koin.androidx.viewmodel.ext.android.viewModel

class InspirationFragment :
    BaseFragment<FragmentInspirationBinding, InspirationViewModel>() {

    private val inspirationViewModel: InspirationViewModel by viewModel()

    private val storiesViewModel: StoriesViewModel by viewModel()

    companion object {
        fun newInstance(): InspirationFragment {
            return InspirationFragment()
        }

        const val TAG = "InspirationFragment"
    }

    /**
     * Page size for every request; skip moves by it, so the offsets run 0, 10, 20 and so on.
     */
    private val LIMIT = 10
    lateinit var rvAdapter: InspirationAdapter
    private var isListLoading: Boolean = false
    /**
     * True means another page may be requested. The scroll listener clears it when it fires a
     * request and the load observer sets it again, so repeated scroll events past the end send one
     * request until that page arrives.
     */
    private var loading = true
    var pastVisibleItems = 0
    var visibleItemCount = 0
    var totalItemCount = 0
    /**
     * Offset of the most recently requested page; reset to 0 by pull-to-refresh.
     */
    private var skip = 0
    lateinit var linearLayoutManager: LinearLayoutManager

    override fun getViewModel(): InspirationViewModel {
        return inspirationViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_inspiration
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        initView()
        initObserver()
        // Once the back stack is empty again, for example after a story detail opened from an item
        // tap is popped, the toolbar is put back into this screen's state.
        addOnBackStackChangedListenerForView {
            // The listener is on the activity's fragment manager, so requireActivity() and
            // getString() are reached only while this fragment is added.
            if (isAdded) {
                if (requireActivity().supportFragmentManager.backStackEntryCount == 0) {
                    hideStoriesButton()
                    hideBackButton()
                    showYouButton()
                    hideCrossButton()
                    setToolbarTitle(getString(R.string.title_inspiration))
                }
            }
        }
        return view
    }

    private fun initObserver() {
        setToolbarTitle(getString(R.string.title_inspiration))
        inspirationViewModel.inspirationCompleteEvent.observe(viewLifecycleOwner) { inspiration ->

            val inspirationLikes = prefsManager.getUserLikes()

            // Restore locally stored like states onto the loaded items
            inspirationLikes?.let {
                // For each loaded item, every stored like key is scanned, and a key equal to the
                // item's id overwrites its liked value with the stored one, so the cost is items
                // times stored keys.
                inspiration.data!!.forEach { dataItem ->
                    inspirationLikes.keys?.forEach {
                        if (it == dataItem?.id) {
                            dataItem.liked = inspirationLikes[it] as Int
                        }
                    }
                }
            }

            // Pages are appended, not replaced; a refresh empties the adapter before reloading.
            rvAdapter.addItems(inspiration.data!!)
            isListLoading = true
            // Re-arms the scroll listener so the next page can be requested.
            loading = true
        }

        inspirationViewModel.likeUnlikeCompleteEvent.observe(viewLifecycleOwner) {
            rvAdapter.updateItem(it)
        }

        inspirationViewModel.itemClickEvent.observe(viewLifecycleOwner) {
            // Branches are checked in order against the action type; an item with no action or an
            // unlisted type does nothing when tapped.
            when {
                it.action?.type == AppContracts.ActionTypes.WEB -> {
                    // A web action without a URL shows a toast instead of opening a tab.
                    if (it.action.url != null) {
                        val builder = CustomTabsIntent.Builder()
                        builder.visitUrl(requireContext(), it.action.url.toString())
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Link not available",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                it.action?.type == AppContracts.ActionTypes.IMAGE -> {
                    val mImageDialog = ImageViewerDialog(
                        requireContext(),
                        android.R.style.Theme_Black_NoTitleBar,
                        it.image
                    )
                    mImageDialog.window?.attributes?.apply {
                        windowAnimations = R.style.ImageDialogAnimation
                    }
                    mImageDialog.show()
                }

                it.action?.type == AppContracts.ActionTypes.VIDEO -> {
                    VideoPlayerActivity.start(requireContext(), it.action.url.toString())
                }

                it.action?.type == AppContracts.ActionTypes.STORY -> {
                    // The story detail is added to the activity's fragment manager, which is why
                    // the back stack listener above restores this screen's toolbar afterwards.
                    requireActivity().supportFragmentManager.addFragment(
                        StoryDetailFragment.newInstance(
                            it.id,
                            it.action.storyID,
                            "Inspirations",
                            it.image
                        )
                    )
                }
            }
        }

        storiesViewModel.likeUnlikeCompleteEvent.observe(viewLifecycleOwner) {
            // Wraps the story like result as an inspiration item with a STORY action carrying the
            // story's id, so the adapter can update the matching row from a like made on the
            // detail screen.
            val action = Action(type = AppContracts.ActionTypes.STORY, url = null, storyID = it.id)
            val dataItem =
                DataItem(
                    it.date,
                    it.image,
                    null,
                    action,
                    it.mainId,
                    it.jsonMemberAbstract,
                    it.title,
                    null,
                    it.liked,
                    it.expanded,
                    false
                )
            rvAdapter.updateItem(dataItem)
        }
    }

    private fun initView() {
        // An empty click listener still makes the root clickable, so taps on it are consumed here.
        viewDataBinding.clMain.setOnClickListener { }

        rvAdapter = InspirationAdapter(inspirationViewModel)
        linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        viewDataBinding.rvInspiration.layoutManager = linearLayoutManager
        viewDataBinding.rvInspiration.adapter = rvAdapter

        inspirationViewModel.getInspirations(0, LIMIT)

        // The adapter is cleared and skip reset before reloading, so the fresh first page does not
        // land after stale items.
        viewDataBinding.swipeRefresh.setOnRefreshListener {
            rvAdapter.clearItems()
            skip = 0
            inspirationViewModel.getInspirations(skip, LIMIT)
        }

        viewDataBinding.rvInspiration.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Upward scrolls never trigger paging.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = linearLayoutManager.childCount
                    totalItemCount = linearLayoutManager.itemCount
                    pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()

                    if (loading) {
                        // Example: 4 children visible from position 6 with 10 items in total gives
                        // 4 + 6 >= 10, so skip goes from 0 to 10 and the second page is requested.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            loading = false
                            println("Last Item Wow !")
                            //Do pagination.. i.e. fetch new data
                            skip += LIMIT
                            inspirationViewModel.getInspirations(skip, LIMIT)
                        }
                    }
                }
            }
        })

        showBackButton()
        showYouButton()
        hideStoriesButton()
        hideBackButton()
        hideCrossButton()
    }

    /**
     * The swipe refresh spinner also serves as the loading indicator for paged loads.
     */
    override fun showLoading() {
        viewDataBinding.apply {
            swipeRefresh.isRefreshing = true
        }
    }

    override fun hideLoading() {
        viewDataBinding.apply {
            swipeRefresh.isRefreshing = false
        }
    }
}
