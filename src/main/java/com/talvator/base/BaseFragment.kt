/*
 * Base for data-bound fragments hosted in the dashboard: onCreateView inflates the layout from
 * getLayoutId, binds the subclass's view model to it, connects that view model's alert and loading
 * streams to dialogs and to the showLoading/hideLoading hooks, and then caches the host activity's
 * toolbar views. Subclasses raise alerts by calling showAlertDialog, which writes into the view
 * model instead of touching the UI, so the observers registered here do the displaying. The
 * toolbar fields are lateinit and set only in onCreateView, so the show/hide helpers work only
 * after it has run.
 */
package com.talvator.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.talvator.BR
import com.talvator.R
import com.talvator.data.prefs.PrefsManager
import com.talvator.ui.dashboard.DashboardActivity
import com.talvator.utils.extentions.changeFragment
import com.talvator.utils.extentions.setupUI
import com.talvator.utils.extentions.hide
import com.talvator.utils.extentions.showAlert
import com.talvator.utils.extentions.showErrorAlert
import com.talvator.utils.extentions.showMiddleAlignedDialog
import com.talvator.utils.extentions.visible
import com.talvator.utils.permissionHelper.PermissionHelperFragment
import com.talvator.utils.viewutils.ProgressDialogHelper
import org.koin.android.ext.android.inject

abstract class BaseFragment<DATA_BINDING: ViewDataBinding, VIEW_MODEL: BaseViewModel> : Fragment() {
    lateinit var viewDataBinding: DATA_BINDING
    /**
     * Held on the fragment rather than the view, so it outlives view destruction: getViewModel is
     * called only when the first view is created, and later views reuse the same instance.
     */
    private var baseViewModel: VIEW_MODEL? = null
    val prefsManager: PrefsManager by inject()
    private var progressDialog : Dialog? = null

    lateinit var youButton: ImageView
    lateinit var backButton: ImageView
    lateinit var likeButton: ImageView
    lateinit var saveButton: ImageView
    lateinit var shareButton: ImageView

    lateinit var backText: TextView
    lateinit var llBack: LinearLayout
    lateinit var llCross: LinearLayout

    abstract fun getViewModel() : VIEW_MODEL
    abstract fun getLayoutId(): Int

    /**
     * Has no default behaviour: the showLoading observer calls this on true and hideLoading on
     * false, so a subclass overrides both to show its own indicator.
     */
    open fun showLoading(){

    }

    open fun hideLoading(){

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Binding must run first because it sets baseViewModel, which initObservers needs; while
        // that is still null, no observers are registered.
        performDataBinding(inflater, container)
        progressDialog = ProgressDialogHelper.progressDialog(requireActivity())
        initObservers()
        initButtons()

        return viewDataBinding.root
    }

    private fun performDataBinding(inflater: LayoutInflater, container: ViewGroup?) {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        viewDataBinding =  DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        baseViewModel = if (baseViewModel == null) getViewModel() else baseViewModel
        viewDataBinding.setVariable(getBindingVariable(), baseViewModel)
        // Lets LiveData used in the layout's expressions update while the view lifecycle is active
        // and stop when the view is destroyed.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        // Applies the bound values immediately so the first frame already shows them.
        viewDataBinding.executePendingBindings()
        activity?.setupUI(viewDataBinding.root)
    }

    // Binding variable id the view model is bound to in the layout
    open fun getBindingVariable(): Int {
        return BR.viewModel
    }

    /**
     * Adds the listener to the activity's fragment manager and removes it when this view is
     * destroyed, so a recreated view does not add a second one.
     */
    fun addOnBackStackChangedListenerForView(listener: FragmentManager.OnBackStackChangedListener) {
        // Call this only while a view exists, because viewLifecycleOwner throws when there is
        // none.
        val fragmentManager = requireActivity().supportFragmentManager
        fragmentManager.addOnBackStackChangedListener(listener)
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) fragmentManager.removeOnBackStackChangedListener(listener)
        })
    }

    fun getPermissionHelperFragment() : PermissionHelperFragment?{
        // Assumes the host extends BaseActivity, since the cast throws otherwise; the result may
        // still be null.
        return (activity as BaseActivity<*, *>).permissionHelperFragment
    }

    private fun initObservers() {
        // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed and added again by the next onCreateView, and observers never pile up.
        baseViewModel?.let {
            // Null messages are ignored, and if the fragment has been detached the safe call on
            // activity shows nothing.
            it.alertDialogEvent.observe(viewLifecycleOwner, { alertMessage->
                alertMessage?.let {alertMsg-> activity?.showAlert(alertMsg) }
            })
            it.alertDialogErrorEvent.observe(viewLifecycleOwner, { alertMessage->
                alertMessage?.let {alertMsg-> activity?.showErrorAlert(alertMsg) }
            })

            it.showLoading.observe(viewLifecycleOwner,{ isLoading ->
                if (isLoading)
                    showLoading()
                else
                    hideLoading()
            })
            // The model's two lambdas are passed through, so each button runs the action the
            // caller gave to showAlertDialog.
            it.alertDialogWithAction.observe(viewLifecycleOwner) { alertModel ->
                alertModel?.let {
                    requireActivity().showMiddleAlignedDialog(
                        message = it.message,
                        positiveButton = it.positiveText,
                        negativeButton = it.negativeText,
                        negativeAction = it.negativeAction,
                        positiveAction = it.positiveAction
                    )
                }
            }
            it.alertDialogWithDismissAction.observe(viewLifecycleOwner) { alertModel ->
                alertModel?.let {
                    requireActivity()
                }
            }


            // Single-button variant that takes only the message, the positive label and its action
            // from the model.
            it.alertDialogFinisherEvent.observe(viewLifecycleOwner) { alertModel ->
                alertModel?.let {
                    activity?.showAlert(
                        message = it.message,
                        positiveButton = it.positiveText,
                        positiveAction = it.positiveAction
                    )
                }
            }
        }
    }



    /**
     * Goes through the view model so that the alertDialogEvent observer shows the message; it does
     * nothing before the first view exists, because baseViewModel is still null then.
     */
    fun showAlertDialog(message: String) {
        baseViewModel?.let { it.alertDialogEvent.value = message }
    }


    /**
     * The no-op defaults let a caller leave out either callback.
     */
    fun showAlertDialog(
        message: String,
        positiveText: String,
        negativeText: String,
        positiveAction: () -> Unit = {},
        negativeAction: () -> Unit = {}
    ) {
        baseViewModel?.let {
            it.alertDialogWithAction.value = AlertModel(
                message = message,
                positiveText = positiveText,
                negativeText = negativeText,
                positiveAction = positiveAction,
                negativeAction = negativeAction
            )
        }
    }

    fun doFragmentTxn(fragment: Fragment){
        // Uses the activity's fragment manager, not childFragmentManager, so the transaction runs
        // at activity level.
        requireActivity().supportFragmentManager.changeFragment(fragment)
    }

    /**
     * Looks each view up inside the activity's toolbar and caches it. The host must be
     * DashboardActivity, because the cast throws otherwise.
     */
    fun initButtons(){
        youButton = (requireActivity() as DashboardActivity).findViewById<View>(R.id.toolBar).findViewById(R.id.btn_profile)
        backButton = (requireActivity() as DashboardActivity).findViewById<View>(R.id.toolBar).findViewById(R.id.iv_back)

        likeButton = (requireActivity() as DashboardActivity).findViewById<View>(R.id.toolBar).findViewById(R.id.iv_tb_like)
        saveButton = (requireActivity() as DashboardActivity).findViewById<View>(R.id.toolBar).findViewById(R.id.iv_tb_save)
        shareButton = (requireActivity() as DashboardActivity).findViewById<View>(R.id.toolBar).findViewById(R.id.iv_tb_share)

        backText = (requireActivity() as DashboardActivity).findViewById<View>(R.id.toolBar).findViewById(R.id.tv_back)

        llBack = (requireActivity() as DashboardActivity).findViewById<View>(R.id.toolBar).findViewById(R.id.llBack)
        llCross = (requireActivity() as DashboardActivity).findViewById<View>(R.id.toolBar).findViewById(R.id.llCross)
    }

    /**
     * Looks the title view up on every call instead of caching it, so it depends only on the
     * activity's toolbar and not on initButtons having run.
     */
    fun setToolbarTitle(title: String){
        requireActivity().findViewById<View>(R.id.toolBar).findViewById<TextView>(R.id.tv_title).text = title
    }

    /**
     * Hides the arrow and its label together, and showBackButton restores both.
     */
    fun hideBackButton(){
        backButton.hide()
        backText.hide()
    }

    fun hideYouButton(){
        youButton.hide()
    }

    /**
     * Like, save and share are always toggled together as one group.
     */
    fun hideStoriesButton(){
        likeButton.hide()
        saveButton.hide()
        shareButton.hide()
    }

    fun showBackButton(){
        backButton.visible()
        backText.visible()
    }
    fun setBackText(title: String){
        backText.text = title
    }

    fun showYouButton(){
        youButton.visible()
    }

    fun showCrossButton(){
        llCross.visible()
    }
    fun hideCrossButton(){
        llCross.hide()
    }

    fun showStoriesButton(){
        likeButton.visible()
        saveButton.visible()
        shareButton.visible()
    }
}
