/*
 * Registers each screen's view model with Koin as a singleton, so every injection of a given view
 * model returns the same instance for the life of the Koin container. Each get() resolves a
 * constructor argument by type from modules loaded into that container, and a missing binding
 * surfaces only when that view model is first requested.
 */
package com.talvator.di

import com.talvator.ui.dashboard.DashboardViewModel
import com.talvator.ui.dashboard.affirmations.AffirmationsViewModel
import com.talvator.ui.dashboard.desires.DesiresViewModel
import com.talvator.ui.dashboard.gratitude.GratitudeViewModel
import com.talvator.ui.dashboard.inspiration.InspirationViewModel
import com.talvator.ui.dashboard.notifications.NotificationsViewModel
import com.talvator.ui.dashboard.stories.StoriesViewModel
import com.talvator.ui.forgotpass.ForgotPassViewModel
import com.talvator.ui.login.LoginViewModel
import com.talvator.ui.main.MainViewModel
import com.talvator.ui.onboard.OnBoardingScreenViewModel
import com.talvator.ui.register.RegisterViewModel
import com.talvator.ui.splash.SplashViewModel
import com.talvator.ui.tnc.TnCViewModel
import com.talvator.ui.you.YouViewModel
import org.koin.dsl.module

/**
 * Because these are single rather than viewModel definitions, a view model's state survives
 * leaving and re-entering its screen.
 */
val viewModelModule = module {
    single { MainViewModel() }
    single { SplashViewModel() }
    single { RegisterViewModel(get(),get(),get()) }
    single { LoginViewModel(get()) }
    single { ForgotPassViewModel(get()) }
    single { DashboardViewModel() }
    single { TnCViewModel() }
    single { DesiresViewModel(get()) }
    single { YouViewModel(get()) }
    single { NotificationsViewModel(get(),get()) }
    // Each get() takes its type from the matching constructor parameter, so reordering parameters
    // needs no edit here, but adding one needs another get().
    single { InspirationViewModel(get(),get(),get(),get()) }
    single { StoriesViewModel(get(),get(),get(),get()) }
    single { GratitudeViewModel(get(),get(),get()) }
    single { AffirmationsViewModel(get(),get(),get()) }
    single { OnBoardingScreenViewModel(get()) }
}
