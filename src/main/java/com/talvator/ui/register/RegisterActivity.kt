/*
 * Runs the sign-up screen: it sets up the toolbar and links, checks the name, email and password
 * fields as the user types, and passes a UserModel to RegisterViewModel when the create button is
 * tapped. Three text watchers share the goodToGo flag and the create button's colour. Each one
 * re-checks all three fields whenever its own field changes. When the view model's
 * registerCompleteEvent fires, the screen opens email confirmation and finishes itself. The
 * fromStart extra, read once, sets the toolbar title and back-link visibility and is passed on to
 * email confirmation.
 */
package com.talvator.ui.register

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.talvator.R
import com.talvator.TalvaTorApp
import com.talvator.base.BaseActivity
import com.talvator.databinding.ActivityRegisterBinding
import com.talvator.ui.dashboard.DashboardActivity
import com.talvator.ui.dashboard.notifications.NotificationActivity
import com.talvator.ui.login.LoginActivity
import com.talvator.ui.tnc.TnCActivity
import com.talvator.utils.extentions.invisible
import com.talvator.utils.extentions.isNameValid
import com.talvator.utils.extentions.isValidEmail
import com.talvator.utils.extentions.isValidPassword
import com.talvator.utils.extentions.makeStatusBarTransparent
import com.talvator.utils.extentions.setMarginTop
import com.talvator.utils.extentions.transitionActivityStart
import com.talvator.utils.extentions.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterActivity : BaseActivity<ActivityRegisterBinding, RegisterViewModel>() {

    private lateinit var auth: FirebaseAuth

    // Set by the text watchers once name, email and password all validate
    var goodToGo = false

    companion object {
        private const val TAG = "RegisterActivity"
        /**
         * Intent extra key under which startFromLogin stores the caller-supplied origin string.
         */
        private const val FROM = "from"
        /**
         * FROM_START is also the extra key for the boolean that fromStart reads.
         */
        val FROM_START = "from-start"
        val FROM_LOGIN = "from-login"
        /**
         * Launches with no extras, so fromStart falls back to its default of true.
         */
        fun start(context: Context) {
            val intent = Intent()
            intent.setClass(context, RegisterActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Stores both extras; passing fromStart = false shows the back link and the CREATE ACCOUNT
         * title.
         */
        fun startFromLogin(context: Context, from: String, fromStart: Boolean) {
            val intent = Intent(context, RegisterActivity::class.java)
            intent.putExtra(FROM, from)
            intent.putExtra(FROM_START, fromStart)
            context.startActivity(intent)
        }
    }

    private val registerViewModel: RegisterViewModel by viewModel()
    override fun getViewModel(): RegisterViewModel = registerViewModel
    override fun getLayoutId(): Int = R.layout.activity_register
    /**
     * Lazy, so the intent is read on first use rather than at construction; when the extra is
     * missing, as after start(), the value is true.
     */
    private val fromStart by lazy { intent.getBooleanExtra(FROM_START, true) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        makeStatusBarTransparent()
        // With the status bar made transparent, the layout would draw under it, so the toolbar
        // gets a top margin equal to the top system inset.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.clContainer)) { _, insets ->
            findViewById<Toolbar>(R.id.toolBar).setMarginTop(insets.systemWindowInsetTop)
            // Consuming the insets stops them from being applied again to child views.
            insets.consumeSystemWindowInsets()
        }

        auth = Firebase.auth

        initView()
        initObserver()
    }

    private fun initObserver() {
        // A successful registration leads to email confirmation, which also finishes this screen.
        registerViewModel.registerCompleteEvent.observe(this) {
            openEmailConfirmationActivity()
        }
    }

    private fun initView() {

        // The back link shows only when the screen was opened with fromStart false, e.g. through
        // startFromLogin.
        if (!fromStart) {
            viewDataBinding.toolBar.llBack.visible()
        } else {
            viewDataBinding.toolBar.llBack.invisible()
        }

        if (fromStart) {
            viewDataBinding.toolBar.toolbarTitle.text = "SUPER APP"
        } else {
            viewDataBinding.toolBar.toolbarTitle.text = "CREATE ACCOUNT"
        }
        viewDataBinding.toolBar.tvBack.text = "SIGN IN"

        viewDataBinding.toolBar.llBack.setOnClickListener {
            onBackPressed()
        }

        // Field text is read at tap time, but whether to submit depends only on goodToGo from the
        // last watcher run; before any typing it is false and the tap does nothing.
        viewDataBinding.btnCreate.setOnClickListener {

            val email = viewDataBinding.etEmail.text.toString()
            val password = viewDataBinding.etPassword.text.toString()
            val userName = viewDataBinding.etName.text.toString()
            if (goodToGo)
                registerViewModel.registerUser(
                    UserModel(
                        userName,
                        email,
                        password
                    )
                )
        }

        // The watchers react only to later edits, so the button keeps its layout colour and
        // goodToGo stays false until the user types.
        addTextChangeListeners()

        viewDataBinding.tvAlreadyAccount.setOnClickListener {
            openLoginActivity()
        }
        viewDataBinding.tvTou.setOnClickListener {
            TnCActivity.start(this, "https://legal-pages.example/terms-of-use-SA")
        }
        viewDataBinding.tvAntiSpam.setOnClickListener {
            TnCActivity.start(this, "https://legal-pages.example/anti-spam-SA")
        }
        viewDataBinding.tvPriv.setOnClickListener {
            TnCActivity.start(this, "https://legal-pages.example/privacy-policy-SA")
        }
        viewDataBinding.tvLater.setOnClickListener {

            // The first tap on "later" records the flag, opens the notification screen and
            // finishes this one. Later taps go straight to the dashboard without finishing this
            // activity.
            if (prefsManager.getIsNotifShown()) {
                DashboardActivity.start(this)
            } else {
                prefsManager.setIsNotifShown(true)
                NotificationActivity.start(this, NotificationActivity.FROM_START)
                this.transitionActivityStart()
                finish()
            }
        }
        // When the application's fromYouScreen flag is set, both the sign-in link and the skip
        // link are hidden.
        if ((application as TalvaTorApp).fromYouScreen) {
            viewDataBinding.tvAlreadyAccount.invisible()
            viewDataBinding.tvLater.invisible()
        } else {
            viewDataBinding.tvAlreadyAccount.visible()
            viewDataBinding.tvLater.visible()
        }

    }

    private fun addTextChangeListeners() {

        // Takes the new name from s and the email and password from their views, so the check
        // covers all three fields whichever one was edited last.
        viewDataBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val email = viewDataBinding.etEmail.text.toString()
                val password = viewDataBinding.etPassword.text.toString()
                // Any one failing check makes the form invalid. For example, a valid email and
                // password with an empty name gives a light red button and goodToGo false.
                if (!email.isValidEmail() || !password.isValidPassword() || s.isNullOrEmpty() || !s.toString().isNameValid()
                ) {

                    // Resources.getColor with a theme argument exists only from API 23 (M), so
                    // older devices read the colour through ResourcesCompat.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        viewDataBinding.btnCreate.setBackgroundColor(
                            resources.getColor(
                                R.color.colorButtonLightRed,
                                null
                            )
                        )
                    } else {
                        viewDataBinding.btnCreate.setBackgroundColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.colorButtonLightRed,
                                null
                            )
                        )
                    }
                    goodToGo = false
                } else {

                    // All checks passed: the button turns dark red and submission is enabled.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        viewDataBinding.btnCreate.setBackgroundColor(
                            resources.getColor(
                                R.color.colorButtonDarkRed,
                                null
                            )
                        )
                    } else {
                        viewDataBinding.btnCreate.setBackgroundColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.colorButtonDarkRed,
                                null
                            )
                        )
                    }
                    goodToGo = true

                }

            }

            override fun afterTextChanged(s: Editable?) {}
        })


        // Mirrors the name watcher, but takes the email from s and the name and password from
        // their views.
        viewDataBinding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                val name = viewDataBinding.etName.text.toString()
                val password = viewDataBinding.etPassword.text.toString()
                // Name emptiness is tested on the view's text here, and the email is tested on the
                // new text in s.
                if (!s.toString().isValidEmail() || !password.isValidPassword() || name.isEmpty() || !name.isNameValid()
                ) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        viewDataBinding.btnCreate.setBackgroundColor(
                            resources.getColor(
                                R.color.colorButtonLightRed,
                                null
                            )
                        )
                    } else {
                        viewDataBinding.btnCreate.setBackgroundColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.colorButtonLightRed,
                                null
                            )
                        )
                    }
                    goodToGo = false
                } else {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        viewDataBinding.btnCreate.setBackgroundColor(
                            resources.getColor(
                                R.color.colorButtonDarkRed,
                                null
                            )
                        )
                    } else {
                        viewDataBinding.btnCreate.setBackgroundColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.colorButtonDarkRed,
                                null
                            )
                        )
                    }
                    goodToGo = true

                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Strip any spaces typed into the email field
                if (viewDataBinding.etEmail.text.toString().length > 0) {
                    if (viewDataBinding.etEmail.text.toString().contains(" ")) {
                        viewDataBinding.etEmail.setText(
                            viewDataBinding.etEmail.text.toString().replace(" ", "")
                        );
                        // setText leaves the cursor at the start, so it is moved to the end to let
                        // typing continue where it was.
                        viewDataBinding.etEmail.setSelection(
                            viewDataBinding.etEmail.text!!.length
                        );
                    }
                }

            }
        })
        // Same rule once more, with the password taken from s and the name and email from their
        // views.
        viewDataBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val name = viewDataBinding.etName.text.toString()
                // A password that fails isValidPassword turns the button light red even when the
                // name and email are valid.
                if (!viewDataBinding.etEmail.text.toString().isValidEmail() || !s.toString().isValidPassword() || name.isEmpty() || !name.isNameValid()
                ) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        viewDataBinding.btnCreate.setBackgroundColor(
                            resources.getColor(
                                R.color.colorButtonLightRed,
                                null
                            )
                        )
                    } else {
                        viewDataBinding.btnCreate.setBackgroundColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.colorButtonLightRed,
                                null
                            )
                        )
                    }
                    goodToGo = false
                } else {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        viewDataBinding.btnCreate.setBackgroundColor(
                            resources.getColor(
                                R.color.colorButtonDarkRed,
                                null
                            )
                        )
                    } else {
                        viewDataBinding.btnCreate.setBackgroundColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.colorButtonDarkRed,
                                null
                            )
                        )
                    }
                    goodToGo = true

                }

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Finishing after the start keeps this screen out of the back stack, so Back from login does
     * not return here.
     */
    fun openLoginActivity() {
        LoginActivity.start(this)
        this.transitionActivityStart()
        finish()
    }


    public fun openEmailConfirmationActivity() {
        // Passes fromStart on so email confirmation knows the entry path. In this class it is
        // called only from the registration-complete observer.
        EmailConfirmationActivity.start(this, fromStart)
        this.transitionActivityStart()
        finish()
    }
}
