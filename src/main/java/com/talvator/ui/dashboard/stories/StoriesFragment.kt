/*
 * Shows the Stories dashboard: story of the day, a paged list of recent stories, popular topics
 * and buttons that open other story screens. initView sets up the toolbar, both adapters and the
 * scroll listener, then asks the ViewModel for home data. initObserver feeds ViewModel events into
 * the adapters or pushes screens with addFragment. The fields skip and loading are shared by the
 * scroll listener, the recentStoriesEvent observer, setRecentStories and hideLoading, and together
 * they keep at most one page request pending.
 */
package com.talvator.ui.dashboard.stories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.talvator.R
import com.talvator.base.BaseFragment
import com.talvator.databinding.FragmentStoriesBinding
import com.talvator.ui.adapters.StoriesAdapter
import com.talvator.ui.adapters.TopicsAdapter
import com.talvator.utils.extentions.addFragment
import com.talvator.utils.extentions.convertDate
import com.talvator.utils.extentions.fromHtml
import com.talvator.utils.extentions.visible
import com.talvator.utils.extentions.visitUrl
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class StoriesFragment : BaseFragment<FragmentStoriesBinding, StoriesViewModel>() {

    /**
     * Resolved by Koin and handed to the base class through getViewModel, so both use this one
     * instance.
     */
    private val storiesViewModel: StoriesViewModel by viewModel()

    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Offset of the next recent-stories page. setRecentStories seeds it with the count of home
     * items, each request advances it by LIMIT, and a failure rolls it back; with 10 home items
     * the first scroll asks for offset 10 and skip becomes 20.
     */
    private var skip = 0

    private val LIMIT = 10

    lateinit var rvAdapter: StoriesAdapter

    lateinit var rvTopicsAdapter: TopicsAdapter

    /**
     * True means paging is armed and no page is pending; false while a request is in flight.
     */
    private var loading = true

    /**
     * These three are refreshed from linearLayoutManager on each bottom scroll and are read only
     * by the last-item test below.
     */
    var pastVisibleItems: Int = 0

    var visibleItemCount: Int = 0

    var totalItemCount: Int = 0


    companion object {
        fun newInstance(): StoriesFragment {
            return StoriesFragment()
        }

        const val TAG = "StoriesFragment"
    }

    override fun getViewModel(): StoriesViewModel {
        return storiesViewModel
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)

        // Registered on the activity's fragment manager for as long as the view lives. When this
        // fragment is again the one in R.id.frame, it restores the Stories toolbar state that
        // pushed screens changed.
        addOnBackStackChangedListenerForView {
            // The back stack listener can fire while this fragment is detached or hidden, and
            // requireActivity would throw if it is not added.
            if (isAdded && isVisible) {
                val fragment = requireActivity().supportFragmentManager.findFragmentById(R.id.frame)
                if (fragment is StoriesFragment) {
                    Timber.d("fragment bhetiyo")
                    setToolbarTitle(getString(R.string.title_stories))
                    hideBackButton()
                    hideCrossButton()
                    hideStoriesButton()
                    showYouButton()

                }
            }
        }
        // initView requests home data, and the observers are attached right after it in the same
        // call, so they are registered before this view is shown.
        initView()
        initObserver()

        return v
    }

    private fun initObserver() {
        storiesViewModel.recentStoriesEvent.observe(viewLifecycleOwner, Observer {
            // Throws if the page arrives without data. Only a page this list asked for (loading is
            // false) is added, not one asked for by All Stories; loading true re-enables paging.
            if (!loading) rvAdapter.addItems(it?.data!!)
            loading = true
        })

        // A new home result refills both sections and rebinds All Topics, so the click always
        // passes the latest topics; the cast throws if topics is null.
        storiesViewModel.homeCompleteEvent.observe(viewLifecycleOwner, Observer { homeModel ->
            setStoriesOfTheDay(homeModel)
            setRecentStories(homeModel)

            viewDataBinding.tvAllTopics.setOnClickListener {

                requireActivity().supportFragmentManager.addFragment(
                        AllTopicsListingFragment.newInstance(homeModel.data?.topics as ArrayList<TopicsItem>, "Stories")
                )
            }
        })

        storiesViewModel.popularTopicsCompleteEvent.observe(viewLifecycleOwner, Observer {
            setTopics(it)
        })

        // Topic and story taps reach this fragment as ViewModel events, since both adapters
        // receive the ViewModel rather than a callback.
        storiesViewModel.topicClickEvent.observe(viewLifecycleOwner, Observer {

            requireActivity().supportFragmentManager.addFragment(TopicsStoriesFragment.newInstance(it, "Stories"))
        })

        storiesViewModel.itemClickEvent.observe(viewLifecycleOwner, Observer {

            requireActivity().supportFragmentManager.addFragment(StoryDetailFragment.newInstance(null, it.id, "Stories", null))
        })

    }

    private fun initView() {
        setToolbarTitle(getString(R.string.title_stories))
        hideBackButton()
        hideStoriesButton()
        showYouButton()

        rvAdapter = StoriesAdapter(storiesViewModel, isTopics = false, isAllItem = false)

        viewDataBinding.rvRecentStories.apply {
            linearLayoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            layoutManager = linearLayoutManager
            // With nested scrolling off, the outer NestedScrollView scrolls the whole page, which
            // is why paging listens to that view and not to the RecyclerView.
            isNestedScrollingEnabled = false

            adapter = rvAdapter
        }

        // The bottom is reached when scrollY reaches the child's height minus the viewport height,
        // and only while scrolling down; with 3000 px of content and a 1200 px viewport this fires
        // from scrollY 1800.
        viewDataBinding.nestedScrollview.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                    v: NestedScrollView,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
            ) {
                // on scroll change we are checking when users scroll as bottom.
                if (v.getChildAt(v.childCount - 1) != null &&
                        scrollY >= (v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight) && scrollY > oldScrollY
                ) {

                    // in this method we are advancing the skip offset
                    // and requesting the next page of recent stories.
                    visibleItemCount = linearLayoutManager.childCount
                    totalItemCount = linearLayoutManager.itemCount
                    pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()

                    // loading is false while a page request is pending, so repeated bottom scrolls
                    // send only one request until recentStoriesEvent, or hideLoading after a
                    // failure, resets it.
                    if (loading) {
                        // Example: 10 items with the first visible at 0 and 10 laid out gives 10
                        // >= 10, so the next page is requested.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            loading = false
                            System.out.println("Last Item Wow !")
                            // The request starts where the list ends; the offset then moves on
                            // a page.
                            storiesViewModel.getRecentStories(skip, LIMIT)

                            skip += LIMIT
                        }
                    }
                }
            }
        })

        rvTopicsAdapter = TopicsAdapter(storiesViewModel, R.layout.layout_topics_single)

        viewDataBinding.rvPopularTopics.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = rvTopicsAdapter
        }

        // Its result arrives through homeCompleteEvent, which fills the story of the day and the
        // first recent page.
        storiesViewModel.getHomeData()

        viewDataBinding.tvAllRecentStories.setOnClickListener {
            requireActivity().supportFragmentManager.addFragment(
                    AllStoriesFragment.newInstance(
                    false, "ALL STORIES",
                    "Stories"
            )
            )
        }

        // Same screen as All Stories, with the flag true for the saved list.
        viewDataBinding.tvSavedStories.setOnClickListener {
            requireActivity().supportFragmentManager.addFragment(
                    AllStoriesFragment.newInstance(
                    true, "SAVED STORIES",
                    "Stories"
            )
            )
        }

        // Opens the story submission page in a Custom Tab, outside the fragment back stack.
        viewDataBinding.llShareStory.setOnClickListener {
            CustomTabsIntent.Builder().visitUrl(
                    requireContext(),
                    "https://www.storyhub.example/stories/submit-your-story/"
            )
        }

        viewDataBinding.tvSearchStories.setOnClickListener {
            requireActivity().supportFragmentManager.addFragment(SearchStoriesFragment.newInstance("Stories"))
        }

    }

    /**
     * Every field is read null-safely, so missing parts leave their views empty; only a tap
     * throws, and only if the story id is null.
     */
    private fun setStoriesOfTheDay(homeModel: HomeModel?) {

        Glide.with(requireContext())
                .load(homeModel?.data?.storyOfTheDay?.image).into(viewDataBinding.ivImage)

        viewDataBinding.tvDate.text = homeModel?.data?.storyOfTheDay?.date?.convertDate()?.uppercase()


        viewDataBinding.tvTopics.text =
                homeModel?.data?.storyOfTheDay?.topics?.joinToString(", ")?.plus(".")
        viewDataBinding.viewDash.visible()

        homeModel?.data?.storyOfTheDay?.jsonMemberAbstract?.let {
            viewDataBinding.tvDesc.fromHtml(it)
        }
        viewDataBinding.tvStodTitle.text = homeModel?.data?.storyOfTheDay?.title

        viewDataBinding.llSotdInner.setOnClickListener {
            requireActivity().supportFragmentManager.addFragment(
                    StoryDetailFragment.newInstance(null, homeModel?.data?.storyOfTheDay?.id!!, "Stories", null)
            )
        }
    }

    private fun setRecentStories(homeModel: HomeModel?) {
        // Throws if recent is null, before any item is added.
        skip = homeModel?.data?.recent?.size!!
        rvAdapter.addItems(homeModel?.data?.recent!!)
    }

    private fun setTopics(popularTopics: List<TopicsItem>) {
        rvTopicsAdapter.addItems(popularTopics)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_stories
    }

    // A page request that failed sent no page, so paging is armed again and the next bottom
    // scroll asks for that page again.
    override fun hideLoading() {
        // The guard limits the rollback to a pending request; skip 20 after asking for offset 10
        // returns to 10.
        if (!loading) { loading = true; skip -= LIMIT }
    }
}
