/*
 * Shows one story's details, reading its ids, back label and optional image URL from the fragment
 * arguments. initView asks StoriesViewModel to load the story before initObserver registers the
 * handlers that fill the views, so every button handler is wired only once a detail has arrived.
 * Like state is toggled locally, merged with the like map from prefsManager and sent through
 * likeUnlike. Saved state lives in a stories map in prefsManager keyed by story id. Sharing sends
 * the title, a shortened body and the share URL as plain text.
 */
package com.talvator.ui.dashboard.stories

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.talvator.R
import com.talvator.base.BaseFragment
import com.talvator.databinding.FragmentStoryDetailBinding
import com.talvator.utils.contracts.AppContracts
import com.talvator.utils.extentions.convertDate
import com.talvator.utils.extentions.fromHtml
import org.koin.androidx.viewmodel.ext.android.viewModel

class StoryDetailFragment : BaseFragment<FragmentStoryDetailBinding, StoriesViewModel>() {

    private val storiesViewModel: StoriesViewModel by viewModel()

    /**
     * Read lazily on first access. Bundle.getInt gives 0 when the key is missing or holds null, so
     * these are null only when arguments itself is null.
     */
    private val dataItemId by lazy { arguments?.getInt(ID) }
    private val storyId by lazy { arguments?.getInt(STORY_ID) }
    private val backTag by lazy { arguments?.getString(BACK_TAG) }
    private val imgUrl by lazy { arguments?.getString(IMG_URL) }
    /**
     * Set only inside the storyDetailEvent handler, so setSavedUnsaved and saveUnsaveStory must
     * not run before a detail has been delivered.
     */
    lateinit var dataItem: DataItem

    override fun getLayoutId(): Int
        = R.layout.fragment_story_detail

    /**
     * Get view model
     *
     * @return View Model
     */
    override fun getViewModel(): StoriesViewModel = storiesViewModel

    /**
     * Init view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        System.out.println("ONCREATEVIEW")
        val root = super.onCreateView(inflater, container, savedInstanceState)
        saveButton.setImageResource(R.drawable.ic_bookmark)
        // initView requests the load and sets the toolbar, then initObserver attaches the handlers
        // that react to the results.
        initView()
        initObserver()
        return root
    }

    private fun initObserver() {
        // After a like/unlike call completes, the icon is redrawn from the state the view model
        // reports.
        storiesViewModel.likeUnlikeCompleteEvent.observe(viewLifecycleOwner) { setLikedUnlikedButton(it.liked) }
        storiesViewModel.storyDetailEvent.observe(viewLifecycleOwner) {
            // The !! throws if the response carries no data.
            it.data!!.let { data ->
                dataItem = data
                // mainId takes the ID argument, which is separate from the story's own id.
                dataItem.mainId = dataItemId
                viewDataBinding.apply {
                    // An image URL passed in the arguments takes precedence over the image in the
                    // response.
                    if (imgUrl != null) {
                        Glide.with(requireContext()).load(imgUrl).into(viewDataBinding.ivStory)
                    } else {
                        Glide.with(requireContext()).load(data.image)
                            .into(viewDataBinding.ivStory)
                    }
                    tvDate.text = data.date?.convertDate()
                    tvTitle.text = data.title
                    tvAuthorName.text = data.author?.name
                    tvAuthorLocation.text = data.author?.location
                    tvAuthorBio.text = data.author?.bio
                    data.body?.let { body -> tvStory.fromHtml(body) }
                }

                // A stored like state for this story id overrides the one from the response. With
                // no stored map or entry, the response value stands.
                val userLikes = prefsManager.getUserLikes()
                if (userLikes != null) {
                    if (userLikes.containsKey(dataItem.id)) {
                        dataItem.liked = userLikes[dataItem.id]!!
                        System.out.println("found liked story")
                    }
                }
                setLikedUnlikedButton(dataItem.liked)
                likeButton.setOnClickListener {
                    // Any state other than default or unliked counts as liked and becomes unliked,
                    // while default and unliked both become liked. The icon changes before the
                    // request is sent.
                    if (dataItem.liked != AppContracts.LikeStates.default && dataItem.liked != AppContracts.LikeStates.unliked) {
                        dataItem.liked = AppContracts.LikeStates.unliked
                        setLikedUnlikedButton(dataItem.liked)
                        storiesViewModel.likeUnlike(dataItem)
                    } else {
                        dataItem.liked = AppContracts.LikeStates.liked
                        setLikedUnlikedButton(dataItem.liked)
                        storiesViewModel.likeUnlike(dataItem)
                    }
                }
                // Called here rather than in initView because it reads dataItem.
                setSavedUnsaved()
                saveButton.setOnClickListener {
                    saveUnsaveStory()
                }

                shareButton.setOnClickListener {
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    // A body longer than 120 characters is cut to its first 120 with "..." added,
                    // so a 200-character body becomes 123 characters. A null body throws at the
                    // !!.
                    val bodyLength = dataItem.body!!.length
                    var body = dataItem.body.toString()
                    if (bodyLength > 120) {
                        body = "${dataItem.body?.substring(0, 120)}..."
                    }
                    shareIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "${dataItem.title}\n${body}\n${dataItem.shareURL}"
                    )
                    shareIntent.type = "text/plain"
                    startActivity(Intent.createChooser(shareIntent, dataItem.title))
                }
            }
        }
    }

    private fun initView() {
        viewDataBinding.apply {
            setLikedUnlikedButton(AppContracts.LikeStates.default)
            // A story is loaded only when a STORY_ID argument is present.
            storyId?.let { storiesViewModel.getStoryDetails(it) }
            setToolbarTitle("")
            showBackButton()
            // The "Inspirations" tag swaps the back button for a cross. Any other tag keeps the
            // back button and uses the tag as its text, which becomes "null" when the argument is
            // missing.
            if (backTag == "Inspirations") {
                showCrossButton()
                hideBackButton()
            } else {
                showBackButton()
                hideCrossButton()
                setBackText(backTag.toString())
            }
            showStoriesButton()
            hideYouButton()
        }
    }

    /**
     * Only the exact liked value shows the filled icon, so default and unliked look the same.
     */
    fun setLikedUnlikedButton(like: Int) {
        if (like == AppContracts.LikeStates.liked) likeButton.setImageResource(R.drawable.ic_favorite_filled) else likeButton.setImageResource(
            R.drawable.ic_favorite
        )
    }

    fun setSavedUnsaved() {
        val storiesMap = prefsManager.getStoriesMap()
        // A null story id throws here.
        val storyKey = dataItem.id!!
        if (storiesMap != null && storiesMap.containsKey(storyKey)) {
            saveButton.setImageResource(R.drawable.ic_bookmark_filled)
        } else {
            saveButton.setImageResource(R.drawable.ic_bookmark)
        }
    }

    fun saveUnsaveStory() {
        val storiesMap = prefsManager.getStoriesMap()
        val storyKey = dataItem.id!!
        // A saved story is removed and the map is written back. Otherwise saveStory stores it and
        // the icon turns filled.
        if (storiesMap != null && storiesMap.containsKey(storyKey)) {
            storiesMap.remove(storyKey)
            prefsManager.saveStoriesMap(storiesMap)
            saveButton.setImageResource(R.drawable.ic_bookmark)
        } else {
            prefsManager.saveStory(dataItem)
            saveButton.setImageResource(R.drawable.ic_bookmark_filled)
        }
    }



    /**
     * Lifecycle destroy
     */
    override fun onDestroy() {
        requireActivity().supportFragmentManager.removeOnBackStackChangedListener(
            object :
                FragmentManager.OnBackStackChangedListener {
                override fun onBackStackChanged() {
                    requireActivity().supportFragmentManager.popBackStackImmediate()
                }
            })
        super.onDestroy()
    }

    companion object {
        const val TAG = "AllStoriesFragment"
        const val ID = "id"
        const val STORY_ID = "sotry-id"
        const val BACK_TAG = "back-tag"
        const val IMG_URL = "img-url"

        /**
         * Create a new instance of the fragment
         * @param id stories id
         */
        fun newInstance(id: Int?, storyId: Int?, backTag: String, imgUrl: String?) =
            StoryDetailFragment().apply {
                // Values are stored as given, including nulls for id, storyId and imgUrl.
                arguments = bundleOf(
                    ID to id,
                    STORY_ID to storyId,
                    BACK_TAG to backTag,
                    IMG_URL to imgUrl
                )
            }
    }
}
