/*
 * Drives the email/password sign-in screen: it reads how it was launched from the intent, sets up
 * the toolbar and navigation targets to match, and hands a UserModel to LoginViewModel when the
 * user taps sign in. Two text watchers keep goodToGo and the button colour in step with whether
 * both fields pass validation. The click handler calls signIn only while goodToGo is true. When
 * the view model emits loginCompleteEvent, initObserver picks the next screen: back to the caller
 * when launched with FROM_YOU, otherwise the notification screen once and the dashboard after
 * that.
 */
package com.talvator.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.talvator.R
import com.talvator.base.BaseActivity
import com.talvator.databinding.ActivityLoginBinding
import com.talvator.ui.dashboard.DashboardActivity
import com.talvator.ui.dashboard.notifications.NotificationActivity
import com.talvator.ui.forgotpass.ForgotPassActivity
import com.talvator.ui.register.RegisterActivity
import com.talvator.ui.register.UserModel
import com.talvator.utils.extentions.invisible
import com.talvator.utils.extentions.isValidEmail
import com.talvator.utils.extentions.isValidPassword
import com.talvator.utils.extentions.makeStatusBarTransparent
import com.talvator.utils.extentions.setMarginTop
import com.talvator.utils.extentions.transitionActivityStart
import com.talvator.utils.extentions.visible

class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>() {

    private val loginViewModel by viewModel<LoginViewModel>()

    /**
     * Starts false, so the button does nothing until a watcher has seen a valid email and a valid
     * password; every keystroke in either field recomputes it from both fields.
     */
    var goodToGo = false

    /**
     * Null when launched through start(), which puts no extra, so every from == FROM_YOU check
     * then takes its else branch.
     */
    private val from by lazy {
        intent.getStringExtra(FROM)
    }

    /**
     * Reads the FRAG_POS extra, or 1 when the intent carries none, as with start() and
     * startFromYou().
     */
    private val fragmentPos by lazy {
        intent.getIntExtra(FRAG_POS, 1)
    }

    companion object {
        private const val TAG = "LoginActivity"
        private const val FROM = "from"
        val FROM_START = "from-start"
        val FROM_YOU = "from-you"
        val FRAG_POS = "frag-pos"

        /**
         * NEW_TASK plus CLEAR_TASK wipes the existing task so this screen becomes its only
         * activity, and the context need not be an Activity.
         */
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }

        /**
         * No task flags here, so the screen stacks on top of the caller and going back returns to
         * it.
         */
        fun startFromYou(context: Context, from: String) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra(FROM, from)
            context.startActivity(intent)
        }

        fun startFromYouPreservingState(context: Context, from: String, fragmentPos: Int) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra(FROM, from)
            intent.putExtra(FRAG_POS, fragmentPos)
            context.startActivity(intent)
        }
    }

    override fun getViewModel(): LoginViewModel {
        return loginViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        makeStatusBarTransparent()
        // With the status bar made transparent, the toolbar is pushed down by the top system inset
        // so it is not drawn under the bar, and the insets are consumed so they are not applied
        // again further down the view tree.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.parent_lyt)) { _, insets ->
            val appBar = findViewById<View>(R.id.toolBar)
            appBar.setMarginTop(insets.systemWindowInsetTop)
            insets.consumeSystemWindowInsets()
        }
        initView()
        initObserver()
    }

    private fun initObserver() {
        loginViewModel.loginCompleteEvent.observe(this, Observer {
            println("$TAG ${it?.displayName}")
            // Launched with FROM_YOU, the caller is still underneath, so going back returns the
            // user there with the transition, and finish makes sure this screen is removed.
            if (from == FROM_YOU) {
                onBackPressed()
                transitionActivityStart()
                finish()
            } else {
                // The prefs flag makes the notification screen appear only on the first completed
                // sign-in from the start path; it is set before navigating, so each later sign-in
                // goes straight to the dashboard.
                if (prefsManager.getIsNotifShown()) {
                    DashboardActivity.start(this)
                    transitionActivityStart()
                    finish()
                } else {
                    prefsManager.setIsNotifShown(true)
                    NotificationActivity.start(this, NotificationActivity.FROM_START)
                    transitionActivityStart()
                    finish()
                }
            }
        })
    }

    private fun initView() {
        val binding = viewDataBinding
        var fromStart = false
        // FROM_YOU shows the back control and a SIGN IN title; any other value, null included,
        // hides it, shows SUPER APP and sets fromStart to true for
        // RegisterActivity.startFromLogin.
        if (from == FROM_YOU) {
            fromStart = false
            binding.toolBar.llBack.visible()
            binding.toolBar.toolbarTitle.text = "SIGN IN"
        } else {
            fromStart = true
            binding.toolBar.llBack.invisible()
            binding.toolBar.toolbarTitle.text = "SUPER APP"
        }

        val toolbar = binding.toolBar
        toolbar.tvBack.text = "YOU"

        toolbar.llBack.setOnClickListener { onBackPressed() }
        addTextChangeListeners()

        binding.tvDontHaveAccount.setOnClickListener {
            RegisterActivity.startFromLogin(this, RegisterActivity.FROM_LOGIN, fromStart)
            transitionActivityStart()
        }

        binding.btnSignIn.setOnClickListener {
            val email = binding.etEmail.text.toString()
            val password = binding.etPassword.text.toString()

            // Invalid input is ignored here without a message; goodToGo already reflects both
            // fields as of the last text change, so the values read above are the ones the
            // watchers checked.
            if (goodToGo) {
                val userModel = UserModel(email = email, password = password)
                loginViewModel.signIn(userModel)
            }
        }

        binding.tvForgotPass.setOnClickListener {
            if (from == FROM_YOU) {
                // The non-null assertion holds because from equals FROM_YOU in this branch.
                ForgotPassActivity.startFromYou(this, from!!)
            } else {
                ForgotPassActivity.start(this)
            }
            transitionActivityStart()
        }
    }

    private fun addTextChangeListeners() {
        val binding = viewDataBinding
        // Each watcher validates both fields, not just its own, so editing either one can turn
        // sign-in on or off; for example, a valid email followed by a password that fails
        // isValidPassword leaves the button light red and goodToGo false.
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val enteredPassword = binding.etPassword.text.toString()
                if (s.toString().isValidEmail() && enteredPassword.isValidPassword()) {
                    // Resources.getColor(int, Theme) exists from API 23, so older versions use the
                    // one-argument form.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        binding.btnSignIn.setBackgroundColor(
                            resources.getColor(
                                R.color.colorButtonDarkRed,
                                null
                            )
                        )
                    } else {
                        binding.btnSignIn.setBackgroundColor(resources.getColor(R.color.colorButtonDarkRed))
                    }
                    goodToGo = true
                } else {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        binding.btnSignIn.setBackgroundColor(
                            resources.getColor(
                                R.color.colorButtonLightRed,
                                null
                            )
                        )
                    } else {
                        binding.btnSignIn.setBackgroundColor(resources.getColor(R.color.colorButtonLightRed))
                    }
                    goodToGo = false
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val enteredEmail = binding.etEmail.text.toString()
                // Mirrors the email watcher with the roles swapped: s is the password, and the
                // email is read from its field.
                if (enteredEmail.isValidEmail() && s.toString().isValidPassword()) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        binding.btnSignIn.setBackgroundColor(
                            resources.getColor(
                                R.color.colorButtonDarkRed,
                                null
                            )
                        )
                    } else {
                        binding.btnSignIn.setBackgroundColor(resources.getColor(R.color.colorButtonDarkRed))
                    }
                    goodToGo = true
                } else {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        binding.btnSignIn.setBackgroundColor(
                            resources.getColor(
                                R.color.colorButtonLightRed,
                                null
                            )
                        )
                    } else {
                        binding.btnSignIn.setBackgroundColor(resources.getColor(R.color.colorButtonLightRed))
                    }
                    goodToGo = false
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }
}
