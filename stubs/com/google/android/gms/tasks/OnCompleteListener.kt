// Stand-in for Google Play services' OnCompleteListener, not the real library (see Task.kt).
package com.google.android.gms.tasks

fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}
