/*
 * Shows the saved desires, lets the user add one from the text field and delete one by swiping a
 * row. Adds and removes go through DesiresViewModel, which writes to preferences and posts an
 * event; initObserver reacts by reloading or trimming the adapter. Item clicks reach the view
 * model through the adapter and are saved by the observer. initView runs before initObserver, so
 * rvAdapter is set before any event arrives.
 */
package com.talvator.ui.dashboard.desires

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvator.R
import com.talvator.base.BaseActivity
import com.talvator.databinding.ActivityDesiresBinding
import com.talvator.ui.adapters.DesiresAdapter
import com.talvator.utils.SwipeHelper
import com.talvator.utils.extentions.hide
import com.talvator.utils.extentions.visible
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import timber.log.Timber

class DesiresActivity: BaseActivity<ActivityDesiresBinding, DesiresViewModel>() {

    private val desiresViewModel: DesiresViewModel by viewModel()
    lateinit var rvAdapter: DesiresAdapter
    private val itemDecoration: DividerItemDecoration by lazy {DividerItemDecoration(this, DividerItemDecoration.VERTICAL)}
    override fun getViewModel(): DesiresViewModel {
        return desiresViewModel;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserver()
    }

    private fun initView() {
        with(viewDataBinding) {
            toolBar.apply {
                toolbarTitle.text = "DESIRE LIST"
                tvBack.text = "YOU"
                llBack.visible()
                llBack.setOnClickListener { onBackPressed() }
            }
            rvAdapter = DesiresAdapter(desiresViewModel)
            rvDesires.apply {
                layoutManager = LinearLayoutManager(this@DesiresActivity, LinearLayoutManager.VERTICAL, false)
                adapter = rvAdapter
            }
            // Sorting by id, which is the creation time in epoch seconds, lists the oldest desire
            // first; a null list hides the RecyclerView.
            val desiresList = prefsManager.getDesires()?.sortedBy { it?.id }
            displayInRecyclerView(desiresList)


            etAddDesire.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        // Local wall-clock time read as UTC, in whole seconds, becomes the id, so
                        // two desires added within the same second get the same id.
                        val dateInLong = LocalDateTime.now().toInstant(ZoneOffset.UTC).epochSecond
                        val desiresString = etAddDesire.text.toString()
                        if (desiresString?.isNotEmpty()!!) {
                            desiresViewModel.saveDesire(Desires(dateInLong, false, desiresString))
                        }
                    }

                }
                // Returning false lets the TextView also run its own default handling for the
                // action.
                return@setOnEditorActionListener false
            }

            object : SwipeHelper(this@DesiresActivity, rvDesires) {
                override fun instantiateUnderlayButton(
                    viewHolder: RecyclerView.ViewHolder,
                    underlayButtons: MutableList<UnderlayButton>?
                ) {
                    underlayButtons?.add(
                        UnderlayButton(
                            "Delete",
                            0,
                            Color.parseColor("#FF3C30")
                        ) { pos: Int ->
                            Timber.d("onDELETECLICK")
                            // pos is the adapter position of the swiped row; removal is saved
                            // first and then comes back through lvDesiresRemoveEvent, which
                            // deletes the row from the adapter.
                            desiresViewModel.removeDesire(rvAdapter.desires[pos] as Desires)

                        })
                }
            }.attachSwipe()
        }
    }

    private fun initObserver() {
        desiresViewModel.lvDesiresAddEvent.observe(this@DesiresActivity, {
            displayInRecyclerView(it)
        })

        // Clicks forwarded through onItemClick are written back to preferences here; the list is
        // not redrawn.
        desiresViewModel.lvDesireClickEvent.observe(this@DesiresActivity, {
            prefsManager.saveDesire(it)
        })

        desiresViewModel.lvDesiresRemoveEvent.observe(this@DesiresActivity, {
            rvAdapter.deleteItem(it)
        })

    }

    private fun displayInRecyclerView(it: List<Desires>?) {
        if(it != null) {
            Timber.d("DESIRES %s",it.size)
            with(viewDataBinding) {
                rvDesires.visible()
                // The input field is cleared whenever a non-null list is shown, which is how it
                // empties after a desire is saved.
                etAddDesire.setText("")
                rvAdapter.addItems(it)
            }
        }
        else
            viewDataBinding.rvDesires.hide() }

    override fun getLayoutId(): Int {
                return R.layout.activity_desires;
    }

    companion object {
        private const val TAG = "DesiresActivity"
        /**
         * Opens this screen from any Context without extras.
         */
        fun start(context: Context) {
            val intent = Intent()
            intent.setClass(context, DesiresActivity::class.java)
            context.startActivity(intent)
        }
    }


}
