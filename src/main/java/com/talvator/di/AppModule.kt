/*
 * Koin module of singletons, each made on first request and then shared by type, so every class
 * asking for Gson gets the same instance.
 */
package com.talvator.di

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * App-wide objects: the app's Resources, one Gson, and a scope on the main thread, so coroutines
 * launched from it may set LiveData values directly.
 */
val appModule = module {
    single { androidContext().resources }
    single { Gson() }
    single { CoroutineScope(Dispatchers.Main) }
}
