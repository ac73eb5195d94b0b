/*
 * Base activity for screens built on data binding and a view model: subclasses supply the layout
 * id and view model, and onCreate wires everything else in a fixed order. The progress dialog is
 * created first, then the layout is inflated and bound to the view model. Next, the view model's
 * LiveData events are observed and turned into alerts, toasts, confirmation dialogs and the
 * loader. A headless permission helper fragment is then attached, and if the layout has a toolBar
 * its buttons are cached for the show/hide helpers at the end.
 */
package com.talvator.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.firebase.auth.FirebaseAuth
import com.talvator.BR
import com.talvator.R
import com.talvator.data.prefs.PrefsManager
import com.talvator.ui.login.LoginActivity
import com.talvator.utils.extentions.hide
import com.talvator.utils.extentions.showAlert
import com.talvator.utils.extentions.showConfirmationDialog
import com.talvator.utils.extentions.showErrorAlert
import com.talvator.utils.extentions.showNotCancellableAlert
import com.talvator.utils.extentions.showToast
import com.talvator.utils.extentions.setupUI
import com.talvator.utils.extentions.transitionActivityStart
import com.talvator.utils.extentions.visible
import com.talvator.utils.permissionHelper.PermissionHelperFragment
import com.talvator.utils.viewutils.ProgressDialogHelper
import com.talvator.utils.viewutils.dismissProgress
import com.talvator.utils.viewutils.showProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * DATA_BINDING is the generated binding class for getLayoutId(); VIEW_MODEL must extend
 * BaseViewModel so its event LiveData can be observed here.
 */
abstract class BaseActivity<DATA_BINDING : ViewDataBinding, VIEW_MODEL : BaseViewModel> :
    AppCompatActivity() {

    lateinit var viewDataBinding: DATA_BINDING
    /**
     * Nullable until performDataBinding fills it; initObservers reads it through ?. and registers
     * nothing while it is null.
     */
    private var baseViewModel: VIEW_MODEL? = null

    lateinit var permissionHelperFragment: PermissionHelperFragment
    private lateinit var progressDialog: Dialog
    lateinit var backButton: ImageView
    lateinit var llBack: LinearLayout
    lateinit var backText: TextView
    lateinit var youButton: ImageView
    lateinit var likeButton: ImageView
    lateinit var saveButton: ImageView
    lateinit var shareButton: ImageView
    /**
     * Resolved from Koin lazily, on first access rather than at construction.
     */
    val prefsManager by inject<PrefsManager>()

    abstract fun getLayoutId(): Int
    abstract fun getViewModel(): VIEW_MODEL
    /**
     * Layouts that name their view model variable differently must override this, or setVariable
     * will not bind it.
     */
    open fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before the observers start, because a showLoading event calls show or dismiss on
        // this dialog.
        progressDialog = ProgressDialogHelper.progressDialog(this)

        // Must run before initObservers: it is the only place baseViewModel gets assigned.
        performDataBinding()
        initObservers()
        initPermissionHelper()
        setupUI(viewDataBinding.root)

        // Only layouts that include a toolBar view get their toolbar buttons cached.
        if (findViewById<View>(R.id.toolBar) != null) initButtons()
    }

    private fun performDataBinding() {
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // Reuses an existing instance rather than calling getViewModel() again.
        baseViewModel = if (baseViewModel == null) getViewModel() else baseViewModel
        viewDataBinding.setVariable(getBindingVariable(), baseViewModel)
        // Without a lifecycle owner, LiveData used in layout expressions would not update the
        // views.
        viewDataBinding.lifecycleOwner = this
        // Applies the bindings immediately rather than waiting for the next frame.
        viewDataBinding.executePendingBindings()
    }

    private fun initObservers() {
        // Observers use the activity as lifecycle owner, so events reach it only while it is
        // active and stop after destroy.
        baseViewModel?.apply {
            //Error Messages
            alertDialogEvent.observe(this@BaseActivity) { it?.let { message -> this@BaseActivity.showAlert(message) } }
            alertDialogErrorEvent.observe(this@BaseActivity) { it?.let { message -> this@BaseActivity.showErrorAlert(message) } }
            // The event carries the message, button text and positive action, all passed on to
            // showAlert.
            alertDialogFinisherEvent.observe(this@BaseActivity) {
                it?.let { this@BaseActivity.showAlert(it.message, it.positiveText, it.positiveAction) }
            }
            //Toast Message
            showToastEvent.observe(this@BaseActivity) { it?.let { this@BaseActivity.showToast(it) } }
            //Loader
            showLoading.observe(this@BaseActivity) { if (it) showLoading() else hideLoading() }

            // Holds message, both button texts and both actions; the negative action is passed
            // before the positive one.
            alertDialogWithAction.observe(this@BaseActivity) {
                it?.apply {
                    this@BaseActivity.showConfirmationDialog(
                        message,
                        positiveText,
                        negativeText,
                        negativeAction, positiveAction
                    )
                }
            }
        }
    }

    /* Fragment for request permission dialog */
    private fun initPermissionHelper() {
        // A recreated activity gets the helper back from the fragment manager under its tag.
        permissionHelperFragment = supportFragmentManager.findFragmentByTag(PermissionHelperFragment.TAG) as?
            PermissionHelperFragment ?: PermissionHelperFragment.newInstance()
        // Adds the helper only if it is not already attached, so there is one instance under TAG.
        if (!permissionHelperFragment.isAdded) supportFragmentManager.beginTransaction()
            .add(permissionHelperFragment, PermissionHelperFragment.TAG)
            .commit()
    }

    /**
     * Signs out of Firebase, starts LoginActivity with the transition, then finishes this activity
     * so it leaves the back stack.
     */
    open fun signOut() {
        FirebaseAuth.getInstance().signOut()
        LoginActivity.start(this)
        transitionActivityStart()
        finish()
    }

    open fun hideProgress() {
        progressDialog.dismissProgress()
    }

    /**
     * An empty message is the default, e.g. showProgress() shows the dialog with no text.
     */
    open fun showProgress(message: String = "") {
        progressDialog.showProgress(message)
    }

    /**
     * Acts only when prefs report a logged-in user: clears login data in an IO coroutine and shows
     * a session-expired alert that cannot be cancelled.
     */
    private fun clearAndNavigateToSignUp() {
        if (prefsManager.getIsLoggedIn()) {
            CoroutineScope(Dispatchers.IO).launch {
                hideProgress()
                prefsManager.clearLoginData()
            }
            showNotCancellableAlert(
                message = getString(R.string.session_expired_alert),
                action = {
                }
            )
        }
    }
    /**
     * Calls dismiss and show on the dialog directly, while hideProgress/showProgress go through
     * the helper extensions.
     */
    fun hideLoading() {
        progressDialog.dismiss()
    }

    fun showLoading() {
        progressDialog.show()
    }

    /**
     * Every view is searched inside the toolBar, and each field is assigned only when its id is
     * found there.
     */
    fun initButtons() {
        findViewById<View>(R.id.toolBar).findViewById<ImageView>(R.id.btn_profile)?.apply {
            youButton= this
        }
        findViewById<View>(R.id.toolBar).findViewById<ImageView>(R.id.iv_back)?.apply {
            backButton= this
        }

        findViewById<View>(R.id.toolBar).findViewById<ImageView>(R.id.iv_tb_like)?.apply {
            likeButton= this
        }

        findViewById<View>(R.id.toolBar).findViewById<ImageView>(R.id.iv_tb_save)?.apply {
            saveButton= this
        }

        findViewById<View>(R.id.toolBar).findViewById<ImageView>(R.id.iv_tb_share)?.apply {
            shareButton= this
        }
        findViewById<View>(R.id.toolBar).findViewById<TextView>(R.id.tv_back)?.apply {
            backText= this
        }
        findViewById<View>(R.id.toolBar).findViewById<LinearLayout>(R.id.llBack)?.apply {
            llBack = this
        }
    }

    /**
     * The show/hide helpers below expect initButtons to have assigned the fields they touch.
     */
    fun hideBackButton(){
        backButton?.hide()
        backText?.hide()
    }
    fun hideYouButton(){
        youButton?.hide()
    }

    fun hideStoriesButton(){
        likeButton.hide()
        saveButton.hide()
        shareButton.hide()
    }
    fun showBackButton(){
        backButton?.visible()
        backText?.visible()
    }

    /**
     * Sets the text of the tv_back label cached by initButtons.
     */
    fun setBackText(title:String){
        backText.text = title
    }

    fun showYouButton(){
        youButton?.visible()
    }

    fun showStoriesButton(){
        likeButton?.visible()
        saveButton?.visible()
        shareButton?.visible()
    }
    fun setToolbarTitle(title : String){
         // Looks up tv_title on each call; the toolbar must contain that id.
         findViewById<View>(R.id.toolBar).findViewById<TextView>(R.id.tv_title).text = title
    }
}
