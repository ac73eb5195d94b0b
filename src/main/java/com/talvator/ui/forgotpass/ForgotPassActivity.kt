/*
 * Lets the user ask for a password-reset email for an address they type in. A text watcher checks
 * the field on every change, recolours the Send label and sets goodToGo, and Send passes the text
 * to the view model only while that flag is true. The view model reports success through
 * forgotPassCompleteEvent, which initObserver handles by signing the Firebase user out and leaving
 * the screen. onCreate wires the views and listeners first, then subscribes to the event.
 */
package com.talvator.ui.forgotpass

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import com.google.firebase.auth.FirebaseAuth
import com.talvator.R
import com.talvator.base.BaseActivity
import com.talvator.databinding.ActivityForgotPassBinding
import com.talvator.utils.extentions.isValidEmail
import com.talvator.utils.extentions.makeStatusBarTransparent
import com.talvator.utils.extentions.setMarginTop
import com.talvator.utils.extentions.transitionActivityStart
import com.talvator.utils.extentions.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPassActivity : BaseActivity<ActivityForgotPassBinding, ForgotPassViewModel>() {

    private val forgotPassViewModel by viewModel<ForgotPassViewModel>()
    override fun getViewModel() = forgotPassViewModel
    override fun getLayoutId() = R.layout.activity_forgot_pass

    // True while the email field holds a valid address
    internal var goodToGo= false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        makeStatusBarTransparent()

        // The status bar is made transparent just above, so the toolbar gets a top margin equal to
        // the status-bar inset to keep it from sitting under the bar. The insets are then consumed
        // so child views don't apply the same offset again.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.container_forgot_pass)
        ) { _, insets ->
            findViewById<Toolbar>(R.id.toolBar).setMarginTop(insets.systemWindowInsetTop)

            insets.consumeSystemWindowInsets()
        }

        initView()
        initObserver()
    }//End on Create

    /**
     * This fires only from the view model's success-dialog callback, so a failed request leaves
     * the user on this screen to try again.
     */
    private fun initObserver() {
        forgotPassViewModel.forgotPassCompleteEvent.observe(this,  {
            FirebaseAuth.getInstance().signOut()
            onBackPressed()
            transitionActivityStart()
            finish()
        })
    }


    private fun initView() {
        val dataBinding= viewDataBinding
        val toolBar= dataBinding.toolBar
        toolBar.apply {
            toolbarTitle.text=resources.getString(R.string.desc_forgot_pass)
            tvBack.text="SIGN IN"
            llBack.visible()
            llBack.setOnClickListener {
                onBackPressed()
            }
        }


        addTextChangeListeners()

        // While goodToGo is false, a tap does nothing and gives no feedback. The text is read at
        // tap time, so it is the same text the watcher last checked.
        dataBinding.tvSend.setOnClickListener{
            val email= dataBinding.etEmail.text.toString()
            if (goodToGo) {
                forgotPassViewModel.forgotPassword(email)
            }
        }
    }

    private fun addTextChangeListeners(){
        val dataBinding= viewDataBinding
        dataBinding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The state is worked out again from the whole text on every change, so deleting
                // one character from a valid address can turn Send off again.
                if (s.toString().isValidEmail()) {

                    // getColor(int, Theme) exists only from API 23 (M) onward. Older devices use
                    // the single-argument overload instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        dataBinding.tvSend.setTextColor(resources.getColor(R.color.colorButtonDarkRed, null))
                    } else {
                        dataBinding.tvSend.setTextColor(resources.getColor(R.color.colorButtonDarkRed))
                    }
                    goodToGo=true
                } else {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        dataBinding.tvSend.setTextColor(resources.getColor(R.color.colorBlackLight, null))
                    } else {
                        dataBinding.tvSend.setTextColor(resources.getColor(R.color.colorBlackLight))
                    }
                    goodToGo=false
                }

            }

        })
    }


    companion object{
        private const val TAG= "ForgotPassActivity"
        val FROM_YOU= "from-you"
        private const val FROM = "from"

        /**
         * This starts the screen with no extras.
         */
        fun start(context: Context){
            val intent= Intent().apply {
                setClass(context, ForgotPassActivity::class.java)
            }
            context.startActivity(intent)
        }

        /**
         * The caller's value is stored under the FROM key.
         */
        fun startFromYou(context: Context, from: String){
            val intent= Intent(context, ForgotPassActivity::class.java).apply {
                putExtra(FROM, from)
            }
            context.startActivity(intent)
        }
    }
}
