// Stand-in for Google Play services' Continuation, not the real library (see Task.kt).
package com.google.android.gms.tasks

fun interface Continuation<TResult, TContinuationResult> {
    @Throws(Exception::class)
    fun then(task: Task<TResult>): TContinuationResult
}
