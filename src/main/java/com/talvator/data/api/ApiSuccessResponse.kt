/*
 * Holds a successful response body together with the rel-to-URL map parsed from its link header.
 * The next page number is derived from the "next" entry only when first read.
 */
package com.talvator.data.api

import android.util.Log
import java.util.LinkedHashMap
import java.util.regex.Pattern
import kotlin.LazyThreadSafetyMode

/**
 * Response for successful calls that carry a body.
 * @param <T>
 */
data class ApiSuccessResponse<T>(
    val body: T,
    val links: Map<String, String>
) : ApiResponse<T>() {

    companion object {
        private const val NEXT_LINK: String = "next"
        /**
         * Matches one <url>; rel="name" entry, capturing the URL as group 1 and the rel name as
         * group 2; rel names may contain only letters and digits.
         */
        private val LINK_PATTERN = Pattern.compile("<([^>]*)>[\\s]*;[\\s]*rel=\"([a-zA-Z0-9]+)\"")
        private val PAGE_PATTERN = Pattern.compile("\\bpage=(\\d+)")

        private fun String.extractLinks(): Map<String, String> {
            val links = LinkedHashMap<String, String>()
            val matcher = LINK_PATTERN.matcher(this)

            while (matcher.find()) {
                val count = matcher.groupCount()
                if (count == 2) {
                    // The map is keyed by rel name, so a repeated rel keeps its last URL.
                    links.put(matcher.group(2), matcher.group(1))
                }
            }
            return links
        }
    }

    constructor(
        body: T,
        linkHeader: String?
    ) : this(
        body,
        linkHeader?.extractLinks() ?: emptyMap()
    )

    /**
     * @return The next page key or `null` if current page is the last.
     */
    val nextPage: Int? by lazy(LazyThreadSafetyMode.NONE) {
        links[NEXT_LINK]?.let {
            val matcher = PAGE_PATTERN.matcher(it)
            // For example, a next URL ending in ?page=3 gives nextPage 3, while a next URL without
            // a page parameter gives null.
            if (!matcher.find() || matcher.groupCount() != 1) {
                null
            } else {
                try {
                    Integer.parseInt(matcher.group(1))
                } catch (ex: NumberFormatException) {
                    Log.d("cannot parse from %s", it)
                    null
                }
            }
        }
    }
}
