/*
 * Application subclass whose onCreate starts Koin with the app context, asset-file properties and
 * five modules, then initializes Firebase with messaging auto-init and ThreeTen time zone data.
 */
package com.talvator

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.jakewharton.threetenabp.AndroidThreeTen
import com.talvator.di.apiModule
import com.talvator.di.appModule
import com.talvator.di.persistenceDataModule
import com.talvator.di.repositoryModule
import com.talvator.di.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.startKoin

class TalvaTorApp : Application() {

    /**
     * Process-wide mutable flag, false at start; nothing here resets it, so it keeps its last
     * value.
     */
    var fromYouScreen: Boolean = false

    override fun onCreate() {
        super.onCreate()
        // Koin can be started only once per process, and onCreate runs once, before any dependency
        // lookup.
        startKoin {
            androidContext(this@TalvaTorApp)
            androidFileProperties()
            modules(
                listOf(
                    appModule,
                    apiModule,
                    persistenceDataModule,
                    repositoryModule,
                    viewModelModule
                )
            )
        }
        FirebaseApp.initializeApp(this)
        // Lets Firebase Messaging fetch a token automatically at startup.
        Firebase.messaging.isAutoInitEnabled = true        
        AndroidThreeTen.init(this)
    }
}
