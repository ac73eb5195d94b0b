/*
 * Shared base for Robolectric tests: it stops Koin after each test and offers looper-driving waits
 * plus a single shared BackendServer.
 */
package com.talvator

import android.os.Looper
import com.talvator.stubs.BackendServer
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Base of the app's Robolectric tests: each test gets a fresh TalvaTorApp (and so a fresh Koin),
 * which is stopped again after the test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @After
    fun stopKoinAfterTest() {
        // Koin's global context outlives each test's application object, so it is stopped to let
        // the next test's app start its own.
        stopKoin()
    }

    /** Starts the backend stand-in (once per JVM) and points the app's base URL at it. */
    fun useBackend(): BackendServer {
        // The property is set again on every call because each test has a fresh Koin; tests call
        // this before launching screens that make requests.
        KoinContextHandler.get().setProperty("api_base_url", backend.baseUrl())
        return backend
    }

    /** Runs the main looper, letting background calls finish, until [condition] holds. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // The deadline uses wall-clock time because background calls run on real threads, not on
        // the looper clock.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // idle() runs only what is due now. Results posted from background threads are picked
            // up on a later pass.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // The condition is checked before the timeout, so waitUntil { true } is a single idle
            // pass.
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            // Sleeping between passes gives background threads time to post their results.
            Thread.sleep(20)
        }
    }

    /** Moves the main looper's clock on, running what falls due (the splash delay, debounces). */
    fun advanceBy(ms: Long) {
        // Runs, in time order, every task that falls due within ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    companion object {
        /**
         * Port 0 lets the OS pick a free port. lazy starts the server on first use and shares it
         * across all tests in the JVM, so per-test settings on it must be reset.
         */
        val backend: BackendServer by lazy { BackendServer.start(0) }
    }
}
