// Stand-in for Google Play services' Task, not the real library: the outcome of one call to the
// Firebase stand-ins in stubs/. The stand-ins finish their work at once; listeners are still
// posted to the main thread, as the real service delivers them.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

open class Task<TResult> {

    private var complete = false
    private var value: TResult? = null
    private var failure: Exception? = null
    private val listeners = mutableListOf<OnCompleteListener<TResult>>()

    val isSuccessful: Boolean
        get() = complete && failure == null

    val exception: Exception?
        get() = failure

    /** Throws while the task runs, and wraps the failure when it failed. */
    val result: TResult?
        get() {
            check(complete) { "Task is not yet complete" }
            // A failed task throws a plain RuntimeException here. Play services throws
            // RuntimeExecutionException, a subclass of it, so code that catches that type will
            // miss this one.
            failure?.let { throw RuntimeException(it) }
            return value
        }

    @Synchronized
    fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult> {
        if (complete) post(listener) else listeners += listener
        return this
    }

    /** Runs the continuation on the main thread when this task ends and follows the task it gives. */
    fun <TContinuationResult> continueWithTask(
        continuation: Continuation<TResult, Task<TContinuationResult>>
    ): Task<TContinuationResult> {
        val next = Task<TContinuationResult>()
        addOnCompleteListener { task ->
            try {
                continuation.then(task).addOnCompleteListener { next.finish(it.value, it.failure) }
            } catch (e: Exception) {
                next.finish(null, e)
            }
        }
        return next
    }

    @Synchronized
    internal fun finish(result: TResult?, error: Exception?) {
        check(!complete) { "Task is already complete" }
        complete = true
        value = result
        failure = error
        listeners.forEach { post(it) }
        listeners.clear()
    }

    private fun post(listener: OnCompleteListener<TResult>) {
        mainHandler.post { listener.onComplete(this) }
    }

    internal companion object {
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        fun <T> succeeded(result: T?): Task<T> = Task<T>().apply { finish(result, null) }

        fun <T> failed(message: String): Task<T> = Task<T>().apply { finish(null, Exception(message)) }
    }
}
