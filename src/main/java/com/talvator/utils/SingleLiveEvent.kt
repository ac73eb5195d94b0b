/*
 * version counts setValue calls, and delivered holds the version last passed to any observer. Each
 * observe call wraps the observer with its own seen count, so it skips versions it has already
 * had.
 */
package com.talvator.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData for one-shot events: each observer gets each value once. Every active observer
 * receives it, an inactive one receives it once when it becomes active, and a value that nobody has
 * received yet goes to the next observer.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private var version = 0
    private var delivered = 0

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // If a value was set that no observer has had yet, say version 1 and delivered 0, the new
        // observer starts at 0 and receives it; otherwise it starts at version and waits for the
        // next value.
        val seenAtStart = if (delivered < version) version - 1 else version
        super.observe(owner, object : Observer<T> {
            private var seen = seenAtStart
            override fun onChanged(t: T) {
                if (version > seen) {
                    seen = version
                    delivered = version
                    observer.onChanged(t)
                }
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        version++
        super.setValue(t)
    }

    /** Sends an event that carries no value. */
    @MainThread
    fun call() {
        value = null
    }
}
