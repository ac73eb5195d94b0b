/*
 * Wires the networking layer into Koin: one OkHttpClient with a disk cache, logging and timeouts
 * feeds one Retrofit instance that produces ApiServices, alongside one ApiServiceHolder. Helper
 * functions also build standalone clients and services outside the container, and resolve a
 * default country code from the mobile network or the device locale.
 */
package com.talvator.di

import android.content.Context
import android.content.pm.ApplicationInfo
import android.telephony.TelephonyManager
import android.text.TextUtils

import androidx.core.os.ConfigurationCompat

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.talvator.data.api.ApiServiceHolder
import com.talvator.data.api.ApiServices
import com.talvator.utils.LiveDataCallAdapterFactory
import com.talvator.utils.networkutils.CacheInterceptor

import java.io.File
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.internal.tls.OkHostnameVerifier
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.dsl.module

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val apiModule = module {
    // get() resolves a Context from the container, so an Android context must be declared in Koin
    // before this single is first requested.
    single { createOkHttpClient(get()) }
    single {
        Retrofit.Builder()
            .baseUrl(getProperty("api_base_url", "https://backend.example/api/"))
            .client(get())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .create(ApiServices::class.java)
    }
    single { provideApiServiceHolder() }
}

fun createOkHttpClient(applicationContext: Context): OkHttpClient {

    val debugLogging = HttpLoggingInterceptor()
    // Bodies carry emails and tokens, so they are logged only in a debuggable build.
    val debuggable = applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    debugLogging.level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    // 10 * 1024 * 1024 gives 10,485,760 bytes, the most the response cache in the app's cache
    // directory may hold.
    val cacheSize = (10 * 1024 * 1024).toLong()
    val cache = Cache(File(applicationContext.cacheDir, "http-cache"), cacheSize)
    return OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(debugLogging)
        .addNetworkInterceptor(CacheInterceptor())
        .cache(cache)
        .build()
}

// Builds a client that checks certificates with the platform's trust store and host names with
// OkHttp's verifier.
fun createTrustingOkHttpClient(): OkHttpClient {
    try {
        val trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }.trustManagers

        val sslContext = SSLContext.getInstance("SSL").apply {
            init(null, trustManagers, SecureRandom())
        }

        return OkHttpClient.Builder()
            .sslSocketFactory(sslContext.socketFactory, trustManagers[0] as X509TrustManager)
            .hostnameVerifier(OkHostnameVerifier)
            .build()
    } catch (e: Exception) {
        throw RuntimeException(e)
    }

}

/**
 * Builds a fresh Retrofit per call against the fixed base URL; reified T lets the service
 * interface be taken from the type argument.
 */
inline fun <reified T> createWebService(okHttpClient: OkHttpClient): T {
    val retrofit = Retrofit.Builder()
        .baseUrl("https://backend.example/api/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(LiveDataCallAdapterFactory())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
    return retrofit.create(T::class.java)
}

fun provideApiServiceHolder(): ApiServiceHolder{
    return ApiServiceHolder()
}

fun single(qualifier: String, definition: (Scope, DefinitionParameters) -> String) {

}

/**
 * Takes a caller-supplied base URL and registers only the coroutine call adapter, so LiveData
 * return types cannot be adapted here.
 */
inline fun <reified T> createWebService(okHttpClient: OkHttpClient, url: String): T {
    val retrofit = Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
    return retrofit.create(T::class.java)
}

fun provideDefaultCountryCode(context: Context): String {

    val manager: TelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    // Takes the mobile network's ISO country first, falls back to the first configured locale's
    // country when empty, then uppercases, so "us" becomes "US".
    var countryCode = manager.networkCountryIso
    if (TextUtils.isEmpty(countryCode)) {
        countryCode = ConfigurationCompat.getLocales(context.resources.configuration)[0]?.country
    }
    return countryCode.uppercase(Locale.getDefault())
}
