/*
 * Shows a full-screen vertical list of topics passed in through the fragment's arguments, and
 * opens a topic's stories screen when one is clicked. newInstance packs the topics and back label
 * into a Bundle, and the lazy properties read them back on first use. onCreateView lets the base
 * class inflate, then initView fills the list and sets the toolbar, and initObserver reacts to
 * click events from the shared StoriesViewModel. A back-stack listener reapplies the toolbar setup
 * when the user returns here.
 */
package com.talvator.ui.dashboard.stories

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvator.R
import com.talvator.base.BaseFragment
import com.talvator.databinding.FragmentAllTopicsBinding
import com.talvator.ui.adapters.AllTopicsAdapter
import com.talvator.utils.extentions.addFragment
import com.talvator.utils.viewutils.VerticalSpaceItemDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel

/*
    Full screen list of TopicsItem
*/

class AllTopicsListingFragment : BaseFragment<FragmentAllTopicsBinding, StoriesViewModel>() {
    private val storiesViewModel by viewModel<StoriesViewModel>()
    /**
     * Lazy because arguments are set after construction; the list must be present, or the non-null
     * assertion in initView throws.
     */
    private val topics by lazy { arguments?.getParcelableArrayList<TopicsItem>(TOPICS) }
    private val backTag by lazy { arguments?.getString(BACK_TAG) }
    /**
     * Lazy because requireContext needs the fragment to be attached.
     */
    private val itemDecoration by lazy { VerticalSpaceItemDecoration(requireContext(), 25) }
    lateinit var rvAllTopicsAdapter: AllTopicsAdapter

    companion object {
        const val TAG = "TopicsFragment"
        const val TOPICS = "topics"
        const val BACK_TAG = "back-tag"
        fun newInstance(topics: ArrayList<TopicsItem>, backTag: String): AllTopicsListingFragment {
            return AllTopicsListingFragment().apply {
                arguments = bundleOf(TOPICS to topics, BACK_TAG to backTag)
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_all_topics

    override fun getViewModel() = storiesViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // initView reads viewDataBinding, so it runs only after the base call returns.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        initView()
        initObserver()
        // The listener sits on the activity's manager; the isAdded check keeps requireActivity
        // from throwing. Once the back stack is empty again, this restores the toolbar state that
        // child screens changed.
        addOnBackStackChangedListenerForView {
            if (isAdded) {
                if (requireActivity().supportFragmentManager.backStackEntryCount == 0) {
                    setToolbarTitle("ALL TOPICS")
                    setBackText(backTag.toString())
                    showBackButton()
                    showYouButton()
                    hideCrossButton()
                    hideStoriesButton()
                }
            }
        }

        return rootView
    }

    private fun initObserver() {
        // Tied to viewLifecycleOwner, so the observer is dropped with the view; each event adds a
        // TopicsStoriesFragment for that item on top of the activity's stack.
        storiesViewModel.insideTopicItemClickEvent.observe(viewLifecycleOwner) {
            requireActivity().supportFragmentManager.addFragment(
                TopicsStoriesFragment.newInstance(it, "All Topics")
            )
        }
    }

    private fun initView() {
        setToolbarTitle("ALL TOPICS")
        setBackText(backTag.toString())
        rvAllTopicsAdapter = AllTopicsAdapter(storiesViewModel)
        viewDataBinding.rvStories.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = rvAllTopicsAdapter
            addItemDecoration(itemDecoration)
        }
        rvAllTopicsAdapter.addItems(topics!!)
        showBackButton()
        showYouButton()
        hideStoriesButton()
    }

    /**
     * SRC_IN keeps the drawable's alpha shape and fills it with newColor; mutate gives this
     * instance its own state, so other users of the same resource keep their colour.
     */
    fun changeDrawableColor(drawable: Int, newColor: Int): Drawable {
        val loadedDrawable = ContextCompat.getDrawable(requireContext(), drawable)!!
        val mutableDrawable = loadedDrawable.mutate()
        mutableDrawable.colorFilter = PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_IN)
        return mutableDrawable
    }
}
