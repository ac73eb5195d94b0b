package com.talvator.data.api

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Holds the ApiServices retrieved from Koin's root scope.
 */
class ApiServiceHolder : KoinComponent {

    /**
     * Resolved lazily from Koin on first access, not when the holder is built.
     */
    val apiService: ApiServices by inject()

}
