/*
 * Shows one topic's stories: a header colored and labeled from the TopicsItem given to
 * newInstance, and a list that grows page by page. initView builds the header and adapter and asks
 * StoriesViewModel for the first page. A scroll listener asks for later pages, and the
 * topicsStoriesEvent observer appends each page to the adapter. skip and loading carry the paging
 * state between the scroll listener, that observer and hideLoading, while a back stack listener
 * updates the toolbar buttons and back labels.
 */
package com.talvator.ui.dashboard.stories

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvator.R
import com.talvator.base.BaseFragment
import com.talvator.databinding.FragmentTopicStoriesBinding
import com.talvator.ui.adapters.StoriesAdapter
import com.talvator.utils.IconMapper
import com.talvator.utils.extentions.addFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class TopicsStoriesFragment : BaseFragment<FragmentTopicStoriesBinding, StoriesViewModel>() {
    /**
     * Created in initView, which onCreateView runs before initObserver, so the observers always
     * find it set.
     */
    lateinit var rvAdapter: StoriesAdapter
    /**
     * Offset of the most recently requested page: 0 for the first request, then 10, 20 and so on.
     */
    private var skip = 0
    private val storiesViewModel: StoriesViewModel by viewModel()
    /**
     * Page size sent with every request.
     */
    private val LIMIT = 10
    /**
     * True while another page may be requested. It turns false when a request is sent, and back to
     * true when a page arrives or hideLoading runs.
     */
    private var loading = true
    var forwardTag = "Back"

    companion object {
        const val TAG = "TopicsFragment"
        /**
         * Packs the topic and the back label into the arguments, which topic and backTag read
         * lazily.
         */
        fun newInstance(item: TopicsItem, backTag: String): TopicsStoriesFragment {
            return TopicsStoriesFragment().apply {
                arguments = bundleOf(
                    TOPIC_ID to item,
                    BACK_TAG to backTag,
                )
            }
        }

        const val TOPIC_ID = "topic-id"
        const val BACK_TAG = "back-tag"
    }

    private val topic: TopicsItem? by lazy {
        requireArguments().getParcelable(TOPIC_ID)
    }
    private val backTag: String? by lazy {
        arguments?.getString(BACK_TAG)
    }
    private val itemDecoration: DividerItemDecoration by lazy {
        DividerItemDecoration(
            requireContext(), DividerItemDecoration.VERTICAL
        )
    }

    override fun getViewModel(): StoriesViewModel = storiesViewModel

    override fun getLayoutId(): Int = R.layout.fragment_topic_stories
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        // initView must run first, because it creates rvAdapter, which the observers fill.
        initView()
        initObserver()
        addOnBackStackChangedListenerForView {
            if (isAdded) {
                val fragmentManager = requireActivity().supportFragmentManager
                println("back count " + fragmentManager.backStackEntryCount)
                // At one back stack entry, the toolbar returns to this screen's state and
                // forwardTag is reset to "Back".
                if (fragmentManager.backStackEntryCount == 1) {
                    showBackButton()
                    showYouButton()
                    hideCrossButton()
                    hideStoriesButton()
                    setToolbarTitle("")
                    setBackText(backTag.toString())
                    forwardTag = "Back"
                } else if (fragmentManager.backStackEntryCount == 2) {
                    // At two entries, only the back label changes; it stays "All Topics" for that
                    // back tag.
                    if (backTag == "All Topics") {
                        setBackText("All Topics")
                        hideStoriesButton()
                    } else {
                        setBackText("Back")
                    }
                }

            }
        }
        return root
    }

    private fun initObserver() {
        storiesViewModel.topicsStoriesEvent.observe(viewLifecycleOwner) {
            // Appends the page to the existing items rather than replacing them, then re-enables
            // paging.
            rvAdapter.addItems(it?.data!!)
            loading = true
        }
        storiesViewModel.itemClickEventInTopic.observe(viewLifecycleOwner) {
            // Opens the detail screen for the clicked story's id, passing forwardTag along.
            requireActivity().supportFragmentManager.addFragment(
                StoryDetailFragment.newInstance(
                    null, it.id, forwardTag, null
                )
            )
        }
    }


    private fun initView() {
        val binding = viewDataBinding
        setToolbarTitle("")
        setBackText(backTag.toString())
        hideStoriesButton()
        // The topic's color string tints the header rectangle, and the icon is always drawn in
        // white.
        val color = Color.parseColor(topic?.color)
            val textColor = Color.parseColor("#ffffff")
        binding.clTopics.background = changeDrawableColor(R.drawable.bg_red_rectangle,color)
        binding.tvTopic.text = topic?.name
        val iconsMap = IconMapper.getIconsMap()
        // Icons missing from the map leave the image view unchanged.
        iconsMap[topic?.icon]?.let {
            binding.ivTopic.setImageResource(it)
        }
        binding.ivTopic.setColorFilter(textColor)
        rvAdapter = StoriesAdapter(storiesViewModel, true, false)
        binding.rvStories.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = rvAdapter
        }
        // First page, at skip 0.
        storiesViewModel.getTopicsStories(topic?.id!!, skip,LIMIT)
        // Load the next page once the scroll view reaches its bottom while scrolling down
        binding.nestedScrollview.setOnScrollChangeListener { v: androidx.core.widget.NestedScrollView, _, scrollY, _, oldScrollY ->
            if (v.getChildAt(v.childCount - 1) != null) {
                // The bottom is reached when scrollY covers the content height minus the viewport,
                // e.g. content 2000 px and viewport 800 px trigger at 1200 px or more.
                // loading is false while a page request is pending, so further bottom scrolls
                // wait for its answer.
                if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                    scrollY > oldScrollY && loading
                ) {
                    loading = false
                    // Advances the offset before the request, so the second page is asked for at
                    // skip 10.
                    skip += LIMIT
                    storiesViewModel.getTopicsStories(topic?.id!!, skip, LIMIT)
                }
            }
        }
        showBackButton()
        showYouButton()
        hideStoriesButton()
    }

    // A page request that failed sent no page, so paging is armed again and the next bottom
    // scroll asks for that page again.
    override fun hideLoading() {
        if (!loading) { loading = true; skip -= LIMIT }
    }

    /**
     * mutate() gives this drawable its own state, so tinting it leaves other uses of the same
     * resource unchanged. SRC_IN keeps the drawable's shape and fills it with newColor.
     */
    fun changeDrawableColor(drawable: Int, newColor: Int): Drawable {
        val mDrawable = ContextCompat.getDrawable(requireContext(), drawable)
        val drawableWithTint = mDrawable!!.mutate()
        drawableWithTint.colorFilter = PorterDuffColorFilter(
            newColor,
            PorterDuff.Mode.SRC_IN
        )
        return drawableWithTint
        }
}
