/*
 * Shows the gratitude screen: a random quote from a bundled JSON asset, the saved entries, and
 * controls to write, open, delete and share. onCreateView builds the views in initView and only
 * then registers LiveData observers. Entries flow from the view model into GratitudesAdapter
 * through lvGratitudeAddEvent. Taps come back as lvGratitudeClickEvent and open
 * GratitudeWriteActivity. A swipe underlay button asks the view model to remove the entry at the
 * swiped position. On the first visit, a default entry is stored through prefsManager before the
 * list is requested.
 */
package com.talvator.ui.dashboard.gratitude

import android.content.ContentResolver
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvator.R
import com.talvator.base.BaseFragment
import com.talvator.databinding.FragmentGratitudeBinding
import com.talvator.ui.adapters.GratitudesAdapter
import com.talvator.utils.CustomTypefaceSpan
import com.talvator.utils.SwipeHelper

import java.io.IOException
import java.io.InputStream

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

class GratitudeFragment : BaseFragment<FragmentGratitudeBinding, GratitudeViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_gratitude

    // JvmName keeps the getter apart from getViewModel() below.
    @get:JvmName("gratitudeViewModel")
    private val viewModel: GratitudeViewModel by lazy {
        // Resolved through Koin on first access, not at construction.
        getViewModel(GratitudeViewModel::class)
    }

    override fun getViewModel() = viewModel

    /**
     * Assigned in initView and used by both the add-event observer and the swipe delete callback,
     * so it must be set before either of them runs.
     */
    lateinit var rvAdapter: GratitudesAdapter

    /**
     * Created on first use inside initView, when the fragment is attached; requireContext() throws
     * if it is not.
     */
    private val itemDecoration: DividerItemDecoration by lazy {
        DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // initView must come first, because the add-event observer calls rvAdapter, which only
        // initView assigns.
        initView()
        initObserver()
        return rootView
    }

    private fun initObserver(){
        // Each event carries a batch of entries that is appended to the adapter. Null events are
        // skipped.
        viewModel.lvGratitudeAddEvent.observe(viewLifecycleOwner) {
            it?.let {
                Timber.d("GRATITUDE %s", it.size)
                rvAdapter.addItems(it)
            }
        }

        viewModel.lvGratitudeClickEvent.observe(viewLifecycleOwner){
            // Opens the editor with the clicked entry; the write button below passes null instead.
            GratitudeWriteActivity.start(requireContext(), it)
        }
    }

    private fun initView() {
        viewDataBinding.apply {
            setToolbarTitle(getString(R.string.title_gratitude))
            hideBackButton()
            hideStoriesButton()
            showYouButton()
            Timber.d("prefsManager %s", prefsManager.getFirstTimeGratitude())
            // On first visit, seed the list with a default gratitude entry
            if (!prefsManager.getFirstTimeGratitude()) {
                // The id is the current local wall-clock time read as if it were UTC, in epoch
                // seconds.
                val currentTime = LocalDateTime.now().toInstant(ZoneOffset.UTC).epochSecond
                // Gives a three-letter month, a two-digit day and a four-digit year.
                val formatter = DateTimeFormatter.ofPattern("MMM dd, yyyy")
                val formattedDate = LocalDate.now().format(formatter)
                val defaultGratitude = Gratitude(
                    currentTime, formattedDate, resources.getString(R.string.default_gratitude),
                    Uri.parse(
                        ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                                requireContext().packageName + "/" + R.drawable.img_onboard_2
                    ).toString()
                )
                prefsManager.saveGratitude(defaultGratitude)
                // The flag is set only after the save, so later visits skip the seeding.
                prefsManager.setFirstTimeGratitude(true)
            }
            // Picks one quote at random each time the view is created; the share button reuses the
            // same quotesModel.
            val quotesModel = readQuotesJson().shuffled()[0]

            val palatinoBold =
                Typeface.createFromAsset(requireActivity().assets, "fonts/platino_bold.ttf")
            val centurySchoolbook =
                Typeface.createFromAsset(requireActivity().assets, "fonts/century_schoolbook.otf")
            val palatino =
                Typeface.createFromAsset(requireActivity().assets, "fonts/palatino_roman.ttf")

            // All three spans cover the whole body with SPAN_EXCLUSIVE_INCLUSIVE, so text appended
            // at the end would take them too.
            val spannableStr = SpannableStringBuilder(quotesModel.body)
            spannableStr.setSpan(
                CustomTypefaceSpan("", centurySchoolbook),
                0,
                spannableStr.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableStr.setSpan(
                CustomTypefaceSpan("", palatinoBold),
                0,
                spannableStr.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableStr.setSpan(
                CustomTypefaceSpan("", palatino),
                0,
                spannableStr.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            tvGratitudeTitle.text = spannableStr
            tvGratitudeAuthor.text = "― ${quotesModel.author}"
            rvAdapter = GratitudesAdapter(viewModel)
            rvGratitude.apply {
                layoutManager = LinearLayoutManager(requireContext())
                addItemDecoration(itemDecoration)
                adapter = rvAdapter
            }

            // The helper is attached to rvGratitude right away, and no reference to it is kept.
            object : SwipeHelper(requireContext(), rvGratitude) {
                override fun instantiateUnderlayButton(viewHolder: RecyclerView.ViewHolder, underlayButtons: MutableList<UnderlayButton>?) {
                    underlayButtons?.add(UnderlayButton("Delete", 0,
                        Color.parseColor("#FF3C30")
                    ) {position ->
                        Timber.d("onCLICK")
                        // position indexes the adapter's current gratitudes list. The removal is
                        // handed to the view model, and this callback does not change the adapter
                        // itself.
                        viewModel.removeGratitude(rvAdapter.gratitudes[position])
                    })
                }

            }.attachSwipe()

            // Called after the adapter is attached, so the resulting entries can be shown.
            viewModel.getGratitudes()

            llWriteGratitude.setOnClickListener {
                GratitudeWriteActivity.start(requireContext(), null)
            }

            ivShare.setOnClickListener {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    // Shares the quote body and its author on separate lines, followed by a fixed
                    // link.
                    putExtra(Intent.EXTRA_TEXT, "${quotesModel.body}\n-${quotesModel.author}\nhttps://www.quotes-app.example/")
                    type = "text/plain"
                }
                val shareIntent = Intent.createChooser(sendIntent, null)
                requireContext().startActivity(shareIntent)
            }
        }
    }

    /**
     * Reads the whole Quotes.json asset into memory and parses it with Gson. On IOException it
     * prints the stack trace and returns an empty list.
     */
    private fun readQuotesJson(): List<QuotesModel> {
        return try {
            val inputStream: InputStream = requireContext().assets.open("Quotes.json")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.use { it.read(buffer, 0, size) }
            val json = String(buffer, Charsets.UTF_8)
            // TypeToken keeps the List element type that generics would otherwise erase, so Gson
            // builds QuotesModel objects.
            val type = object : TypeToken<List<QuotesModel>>() {}.type
            return Gson().fromJson(json, type)
        } catch (ex: IOException) {
            ex.printStackTrace()
            emptyList()
        }
    }

    companion object {
        const val TAG = "GratitudeFragment"

        fun newInstance() = GratitudeFragment()
    }
}
