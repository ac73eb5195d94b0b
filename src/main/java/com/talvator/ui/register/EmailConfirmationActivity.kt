/*
 * Shows the email confirmation screen, where the user can resend the verification email or close
 * the screen. Resends go through RegisterViewModel only when the device is online, and its
 * registerCompleteEvent triggers a sent alert. Closing or going back signs the user out of
 * Firebase, and fromStart decides whether closing returns to the previous screen or opens
 * LoginActivity.
 */
package com.talvator.ui.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat

import com.google.firebase.auth.FirebaseAuth
import com.talvator.R
import com.talvator.base.BaseActivity
import com.talvator.databinding.ActivityEmailConfirmationBinding
import com.talvator.ui.login.LoginActivity
import com.talvator.utils.extentions.isOnline
import com.talvator.utils.extentions.makeStatusBarTransparent
import com.talvator.utils.extentions.setMarginTop
import com.talvator.utils.extentions.showAlert

import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailConfirmationActivity :
    BaseActivity<ActivityEmailConfirmationBinding, RegisterViewModel>() {

    companion object {
        private val TAG = "EmailConfirmationActivity"

        private val EMAIL = "email"
        private val FROM = "from"
        val FROM_START = "from-start"
        val FROM_LOGIN = "from-login"

        fun start(context: Context, fromStart: Boolean) {
            val intent = Intent(context, EmailConfirmationActivity::class.java)
            intent.putExtra(FROM_START, fromStart)
            context.startActivity(intent)
        }
    }

    override fun getViewModel(): RegisterViewModel {
        return registerViewModel
    }

    private val registerViewModel: RegisterViewModel by viewModel()

    /**
     * Read with RegisterActivity's FROM_START key, not this class's, and defaults to true when no
     * matching extra is present, which sends closing to LoginActivity.
     */
    private val fromStart by lazy {
        intent.getBooleanExtra(RegisterActivity.FROM_START, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //make status bar transparent
        makeStatusBarTransparent()
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout)) { _, insets ->
            val toolBar = findViewById<View>(R.id.toolBar)
            toolBar.setMarginTop(insets.systemWindowInsetTop)
            insets.consumeSystemWindowInsets()
        }

        initView()
        initObserver()
    }

    private fun initObserver() {
        registerViewModel.registerCompleteEvent.observe(this, {
            registerViewModel.showAlertDialog("Verificaton email sent")
        })
    }

    private fun initView() {
        val binding = viewDataBinding
        binding.toolBar.toolbarTitle.text = "EMAIL CONFIRMATION"
        // Signs out before leaving so no user stays signed in after this screen; when not from
        // start, onBackPressed below also signs out and finishes.
        binding.btnClose.setOnClickListener {
            FirebaseAuth.getInstance().signOut()
            if (!fromStart) {
                onBackPressed()
            } else {
                LoginActivity.start(this)
            }
            finish()
        }

        binding.tvResendEmail.setOnClickListener {
            // Checked here so an offline tap shows an alert instead of starting a request.
            if (isOnline()) {
                registerViewModel.sendEmailVerification()
            } else {
                showAlert(resources.getString(R.string.error_send_email))
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_email_confirmation
    }

    /**
     * Any back navigation signs the user out after the default handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        FirebaseAuth.getInstance().signOut()
        finish()
    }
}
