/*
 * Hosts four content tabs under a bottom navigation bar and a toolbar, keeping each tab fragment
 * attached and switching between them by hiding and showing rather than replacing. The companion's
 * launchers pass a tab number under TO_POS. initView reads that number, or a notification id
 * extra, to pick the first tab before the navigation listener is attached, then keeps the current
 * tab in a local variable that the profile button hands to YouActivity. onCreate also lays the
 * toolbar out under a transparent status bar, fetches the messaging token, reschedules enabled
 * reminders from preferences, and asks for notification and exact-alarm permissions on the
 * platform versions that need them.
 */
package com.talvator.ui.dashboard

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.talvator.R
import com.talvator.base.BaseActivity
import com.talvator.databinding.ActivityDashboardBinding
import com.talvator.ui.dashboard.affirmations.AffirmationsFragment
import com.talvator.ui.dashboard.gratitude.GratitudeFragment
import com.talvator.ui.dashboard.inspiration.InspirationFragment
import com.talvator.ui.dashboard.stories.StoriesFragment
import com.talvator.ui.you.YouActivity
import com.talvator.utils.alarmmanager.AlrmMgrUtils
import com.talvator.utils.extentions.addFragmentWOAnimations
import com.talvator.utils.extentions.isNotificationPermissionGranted
import com.talvator.utils.extentions.isScheduleExactAlarmPermissionGranted
import com.talvator.utils.extentions.makeStatusBarTransparent
import com.talvator.utils.extentions.replaceFragmentInActivity
import com.talvator.utils.extentions.requestNotificationPermission
import com.talvator.utils.extentions.requestScheduleExactAlarmPermission
import com.talvator.utils.extentions.setMarginTop
import com.talvator.utils.extentions.transitionActivityPopup
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class DashboardActivity : BaseActivity<ActivityDashboardBinding, DashboardViewModel>() {
    companion object {
        private val TAG = "DashboardActivity"

        /**
         * Clears the existing task and makes this activity the root of a new one, so nothing stays
         * beneath it. No TO_POS extra is set, so initView finds no extras and shows inspirations.
         */
        fun start(context: Context) {
            val starter = Intent().apply {
                setClass(context, DashboardActivity::class.java)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(starter)
        }

        /**
         * Extra key for the tab number. initView maps 1 to inspirations, 2 to stories, 3 to
         * gratitude and 4 to affirmations, and any other value to inspirations.
         */
        val TO_POS = "to-pos"

        val FROM_YOU = "from-you"

        /**
         * Starts on top of the current task without clearing it, opening the tab given by
         * fragmentPos, for example 2 for stories.
         */
        fun startFromYou(context: Context, fragmentPos: Int) {
            val starter = Intent(context, DashboardActivity::class.java)
            starter.putExtra(TO_POS, fragmentPos)
            context.startActivity(starter)
        }

        /**
         * Builds the same tab-selecting intent but returns it instead of starting it, so the
         * caller decides how it is launched.
         */
        fun startFromNotif(context: Context, fragmentPos: Int): Intent {
            val starter = Intent(context, DashboardActivity::class.java)
            starter.putExtra(TO_POS, fragmentPos)
            return starter
        }
    }

    private val dashboardViewModel: DashboardViewModel by viewModel()
    /**
     * Created once per activity, or taken back by tag from the fragment manager when it restores
     * them on recreation; openFragment depends on these same instances to show and hide them.
     */
    private val inspirationFragment: InspirationFragment by lazy { restored(InspirationFragment.TAG) ?: InspirationFragment.newInstance() }
    private val storiesFragment: StoriesFragment by lazy { restored(StoriesFragment.TAG) ?: StoriesFragment.newInstance() }
    private val gratitudeFragment: GratitudeFragment by lazy { restored(GratitudeFragment.TAG) ?: GratitudeFragment.newInstance() }
    private val affirmationsFragment: AffirmationsFragment by lazy { restored(AffirmationsFragment.TAG) ?: AffirmationsFragment.newInstance() }

    /**
     * Looks up a fragment the manager already holds under tag and casts it to T. It gives null
     * when none is found or the type does not match.
     */
    private inline fun <reified T : Fragment> restored(tag: String) = supportFragmentManager.findFragmentByTag(tag) as? T

    override fun getViewModel(): DashboardViewModel {
        return dashboardViewModel
    }

    override fun getLayoutId() = R.layout.activity_dashboard

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        makeStatusBarTransparent()
        // Because the status bar is transparent, the toolbar is pushed down by the top system
        // inset. Consuming the insets stops them from being applied again further down the view
        // tree.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root)) { _, insets ->
            findViewById<View>(R.id.toolBar).setMarginTop(insets.systemWindowInsetTop)
            insets.consumeSystemWindowInsets()
        }
        initFCM()
        initView()
        resetAlarm()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isNotificationPermissionGranted())
            requestNotificationPermission()
        // On S and above, exact alarms need their own grant. Besides the request helper, the
        // system settings screen for it is opened when the preference reads false and the alarm
        // manager reports that exact alarms are not allowed. The preference is set to true before
        // that screen starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!isScheduleExactAlarmPermissionGranted())
                requestScheduleExactAlarmPermission()
            val alarmManager =
                ContextCompat.getSystemService(this, AlarmManager::class.java)
            if (!prefsManager.getAskForPermission() && alarmManager?.canScheduleExactAlarms() == false) {
                prefsManager.setShouldAskForPermission(true)
                Intent().also { intent ->
                    intent.action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                    startActivity(intent)
                }
            }
        }
    }

    private fun initView() {
        val binding = viewDataBinding
        // Defaults to 1 when the extra is absent. It is a var because the navigation listener and
        // the profile button below capture it and update it.
        var fragmentPosition: Int? = intent?.getIntExtra(TO_POS, 1) ?: 1
        // This is null when the intent has no extras, which leads to the else branch. When extras
        // exist but lack the key, it is the tab asked for with TO_POS.
        val id = intent.extras?.getInt("SAappName_notification_id", fragmentPosition!!)
        Timber.d("fragmentPosition %s", fragmentPosition)
        // Open the tab the notification id points to, inspirations otherwise
        when (id) {
            1 -> {
                fragmentPosition = 1
                openFragment(
                    inspirationFragment,
                    getString(R.string.title_inspiration),
                    InspirationFragment.TAG
                )
                // The selection listener is attached only further down, so setting the selected
                // item here only moves the highlight and does not open the fragment a second time.
                binding.bottomNavigation.selectedItemId = R.id.menu_inspirations
            }
            2 -> {
                fragmentPosition = 2
                openFragment(storiesFragment, getString(R.string.title_stories), StoriesFragment.TAG)
                binding.bottomNavigation.selectedItemId = R.id.menu_stories
            }
            3 -> {
                fragmentPosition = 3
                openFragment(
                    gratitudeFragment,
                    getString(R.string.title_gratitude),
                    GratitudeFragment.TAG
                )
                binding.bottomNavigation.selectedItemId = R.id.menu_gratitude
            }
            4 -> {
                fragmentPosition = 4
                openFragment(
                    affirmationsFragment,
                    getString(R.string.title_affirmations),
                    AffirmationsFragment.TAG
                )
                binding.bottomNavigation.selectedItemId = R.id.menu_affirmations
            }
            else -> {
                openFragment(
                    inspirationFragment,
                    getString(R.string.title_inspiration),
                    InspirationFragment.TAG
                )
                binding.bottomNavigation.selectedItemId = R.id.menu_inspirations
            }
        }
        binding.bottomNavigation.setOnNavigationItemReselectedListener { item ->
        }
        // Each tab branch returns true so the tapped item becomes selected, and it records the tab
        // number that the profile button passes on. Ids outside the four tabs return false and
        // leave the selection unchanged.
        binding.bottomNavigation.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.menu_inspirations -> {
                    fragmentPosition = 1
                    openFragment(
                        inspirationFragment,
                        getString(R.string.title_inspiration),
                        InspirationFragment.TAG
                    )
                    true
                }
                R.id.menu_stories -> {
                    fragmentPosition = 2
                    openFragment(
                        storiesFragment,
                        getString(R.string.title_stories),
                        StoriesFragment.TAG
                    )
                    true
                }
                R.id.menu_gratitude -> {
                    fragmentPosition = 3
                    openFragment(
                        gratitudeFragment,
                        getString(R.string.title_gratitude),
                        GratitudeFragment.TAG
                    )
                    true
                }
                R.id.menu_affirmations -> {
                    fragmentPosition = 4
                    openFragment(
                        affirmationsFragment,
                        getString(R.string.title_affirmations),
                        AffirmationsFragment.TAG
                    )
                    true
                }
                else -> {
                    return@setOnNavigationItemSelectedListener false
                }
            }

        }
        // Passes the tab number last recorded in fragmentPosition on to YouActivity.
        binding.toolBar.btnProfile.setOnClickListener {
            YouActivity.startFromDashboard(this, fragmentPosition!!)
            transitionActivityPopup()
        }
        binding.toolBar.llBack.setOnClickListener {
            onBackPressed()
        }
        binding.toolBar.llCross.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Asks Firebase Messaging for the registration token asynchronously and only logs the result.
     * A failed task is logged as a warning and nothing else happens.
     */
    private fun initFCM() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                return@OnCompleteListener
            }
            val token = task.result.toString()
            Log.d(TAG, "Token: $token")
        })
    }

    private fun replaceFragment(fragment: Fragment) {
        replaceFragmentInActivity(fragment, R.id.frame, fragment::class.java.simpleName)
    }

    /**
     * Sets up the toolbar for a top-level tab. The first time a fragment is opened, it is attached
     * under tag. Once it is already added, every other fragment held by the manager is hidden and
     * this one is shown in one transaction. Fragments are compared by class simple name, so the
     * target itself is skipped when hiding. commitNowAllowingStateLoss runs the transaction at
     * once and does not throw if state was already saved.
     */
    private fun openFragment(fragment: Fragment, title: String, tag: String) {
        println("Inspiration InspirationFragment")
        setToolbarTitle(title)

        hideStoriesButton()
        hideBackButton()
        showYouButton()

        if (!fragment.isAdded) {
            supportFragmentManager.addFragmentWOAnimations(
                fragment,
                tag
            )
        } else {
            val fragTransaction = supportFragmentManager.beginTransaction()
            println("size of fragments ${supportFragmentManager.fragments.size}")
            supportFragmentManager.fragments.forEach {
                if (fragment::class.java.simpleName != it::class.java.simpleName) {
                    println("hiding fragment ${it::class.java.simpleName}")
                    fragTransaction.hide(it)
                }
            }
            fragTransaction.show(fragment)
            fragTransaction.commitNowAllowingStateLoss()
        }
    }

    /**
     * Runs each time the dashboard is created, passing every stored notification whose
     * isNotificationOn is true to AlrmMgrUtils.setOffWorkerForAlarm. A null or empty map returns
     * straight away.
     */
    private fun resetAlarm() {
        val notifications = prefsManager.getNotificationsMap()
        if (notifications.isNullOrEmpty()) return else {
            notifications.values.forEach {
                if (it.isNotificationOn) {
                    AlrmMgrUtils.setOffWorkerForAlarm(it, this)
                }
            }
        }
    }
}
