/*
 * Registers Koin singletons for local preferences. One is a SharedPreferences opened under
 * PREF_NAME. The other is a PrefsManager that is handed Gson, that SharedPreferences and
 * Resources, each resolved from the graph.
 */
package com.talvator.di

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import com.google.gson.Gson
import com.talvator.data.prefs.PrefsManager
import com.talvator.data.prefs.PrefsManagerImpl
import org.koin.dsl.module

val persistenceDataModule = module {
    single<SharedPreferences> { provideSharedPreferences(get(), PersistenceDataSourceProperties.PREF_NAME) }
    // Bound as the PrefsManager interface, so injection sites ask for PrefsManager even though the
    // provider returns PrefsManagerImpl.
    single<PrefsManager> { providePrefsManager(get(), get(), get()) }
}

fun provideSharedPreferences(context: Context, prefName: String): SharedPreferences {
    // MODE_PRIVATE limits the file to this app's user id.
    return context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
}

fun providePrefsManager(
    gson: Gson, pref: SharedPreferences, resources: Resources
): PrefsManagerImpl {
    return PrefsManagerImpl(gson, pref, resources)
}
