/*
 * Lists ten goal choices in a vertical RecyclerView, with each row's checked state restored from
 * saved preferences. getData builds the fixed entries, and filterData overlays the stored choices
 * keyed by drawable id. initView then hands the result to a WhatDoYouWantAdapter that shares this
 * screen's YouViewModel. The launch origin picks the toolbar title and shows either a get-started
 * button, which opens DashboardActivity, or a back control.
 */
package com.talvator.ui.you

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvator.R
import com.talvator.base.BaseActivity
import com.talvator.databinding.ActivityWhatDoBinding
import com.talvator.ui.adapters.WhatDoYouWantAdapter
import com.talvator.ui.dashboard.DashboardActivity
import com.talvator.ui.dashboard.notifications.NotificationActivity
import com.talvator.utils.extentions.hide
import com.talvator.utils.extentions.invisible
import com.talvator.utils.extentions.makeStatusBarTransparent
import com.talvator.utils.extentions.setMarginTop
import com.talvator.utils.extentions.transitionActivityFinish
import com.talvator.utils.extentions.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

class WhatDoYouWant :
    BaseActivity<ActivityWhatDoBinding, YouViewModel>() {


    companion object {
        private val TAG = "WhatDoYouWant"
        private val FROM = "from"
        val FROM_START = "from-start"
        val FROM_YOU = "from-you"
        fun start(
            context: Context,
            from: String
        ) {
            val intent = Intent()
            intent.setClass(context, WhatDoYouWant::class.java)
            intent.putExtra(FROM, from)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in initView before items are added; being lateinit, any earlier access throws.
     */
    lateinit var rvAdapter: WhatDoYouWantAdapter

    override fun getViewModel(): YouViewModel {
        return youViewModel
    }

    /**
     * Koin resolves it lazily on first access, so declaring it below getViewModel works.
     */
    private val youViewModel: YouViewModel by viewModel()

    private val from by lazy {
        intent.getStringExtra(FROM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        makeStatusBarTransparent()
        // The top system inset becomes the toolbar margin under the transparent status bar, and
        // the consumed insets are not applied again by child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.cl_main)) { _, insets ->
            findViewById<View>(R.id.toolBar).setMarginTop(insets.systemWindowInsetTop)
            insets.consumeSystemWindowInsets()
        }
        initView()
        initObserver()
    }

    private fun initView() {
        viewDataBinding.apply {

            // The origin also sets the title: this branch shows SUPER APP with get-started, while
            // any other value or null shows ATTRACTIONS with the back control.
            if (from == NotificationActivity.FROM_START) {
                toolBar.toolbarTitle.setText("SUPER APP")
                llGetStarted.visible()
                llBack.invisible()


            } else {
                toolBar.toolbarTitle.setText("ATTRACTIONS")
                llGetStarted.hide()
                llBack.visible()
            }

            toolBar.apply {
                tvBack.setText("YOU")
                llBack.setOnClickListener { onBackPressed() }
            }

            // The adapter receives this activity's own view model instance.
            rvAdapter = WhatDoYouWantAdapter(youViewModel = youViewModel)
            rvWhatDo.apply {
                layoutManager = LinearLayoutManager(this@WhatDoYouWant, RecyclerView.VERTICAL, false)
                adapter = rvAdapter
            }


            // Items are added only after the layout manager and adapter are attached, in the order
            // getData defines.
            rvAdapter.addItems(filterData())

            llGetStarted.setOnClickListener {
                DashboardActivity.start(this@WhatDoYouWant)
            }
        }
    }

    private fun initObserver() {
        // The observer is bound to this activity's lifecycle, so it receives values only while the
        // activity is active and is removed on destroy. Its lambda takes no action.
        youViewModel.whatCheckedEvent.observe(this, Observer {
        })

    }

    /**
     * Example: if the saved map holds ic_wdyw_money with isChecked true, the fourth entry comes
     * back checked. Entries missing from the map stay unchecked, and so do all of them when the
     * map is null.
     */
    private fun filterData(): List<WhatDoYouWantModel> {
        val tempList = getData()
        val existingMap = prefsManager.getWhatDoYouWant()

        tempList.forEach {

            if (existingMap?.containsKey(it.icon) == true) {
                it.isChecked = existingMap[it.icon]!!.isChecked
            }
        }

        return tempList
    }

    /**
     * Drawable ids double as keys into the saved map, so each entry needs a distinct icon. List
     * order is display order.
     */
    private fun getData(): MutableList<WhatDoYouWantModel> {
        val finalList: MutableList<WhatDoYouWantModel> = mutableListOf()

        finalList.add(WhatDoYouWantModel(R.drawable.ic_wdyw_smiling, getString(R.string.wdyw_happy), false))
        finalList.add(WhatDoYouWantModel(R.drawable.ic_wdyw_relations, getString(R.string.wdyw_relations), false))
        finalList.add(WhatDoYouWantModel(R.drawable.ic_wdyw_success, getString(R.string.wdyw_success), false))
        finalList.add(WhatDoYouWantModel(R.drawable.ic_wdyw_money, getString(R.string.wdyw_money), false))
        finalList.add(WhatDoYouWantModel(R.drawable.ic_wdyw_health, getString(R.string.wdyw_health), false))
        finalList.add(WhatDoYouWantModel(R.drawable.ic_wdyw_grades, getString(R.string.wdyw_grades), false))
        finalList.add(WhatDoYouWantModel(R.drawable.ic_wdyw_ideas, getString(R.string.wdyw_ideas), false))
        finalList.add(WhatDoYouWantModel(R.drawable.ic_wdyw_love, getString(R.string.wdyw_love), false))
        finalList.add(WhatDoYouWantModel(R.drawable.ic_wdyw_gratitude, getString(R.string.wdyw_gratitude), false))
        finalList.add(WhatDoYouWantModel(R.drawable.ic_wdyw_family, getString(R.string.wdyw_family), false))

        return finalList
    }

    /**
     * Back control clicks land here too, closing the screen and then calling
     * transitionActivityFinish.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        transitionActivityFinish()
    }

    override fun getLayoutId() = R.layout.activity_what_do


}
