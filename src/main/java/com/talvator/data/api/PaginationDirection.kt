package com.talvator.data.api

/**
 * Direction values for pagination.
 * @property NEW The next page.
 * @property OLD The previous page.
 * @property CURRENT The current page.
 */
object PaginationDirection {
    /**
     * Plain strings rather than an enum; NEW shares "next" with the parsed rel name.
     */
    const val NEW = "next";
    const val OLD = "prev";
    const val CURRENT = "normal";
}
