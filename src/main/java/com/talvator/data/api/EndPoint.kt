/*
 * Holds the relative endpoint paths and the query and path field names that ApiServices uses. The
 * derived paths build on STORIES and INSPIRATIONS, so STORIES_LIKE becomes stories/like/{id}.
 * Brace segments are filled from @Path arguments.
 */
package com.talvator.data.api

class EndPoint {

    object API {
        const val APPLICATION_JSON = "application/json"
        const val CONTENT_TYPE = "Content-Type"

        const val AWEBER_SUBSCRIBE = "aweber/subscribe"
        const val HOME = "home"
        const val INSPIRATIONS = "inspirations"
        const val STORIES = "stories"

        const val STORIES_SEARCH = "$STORIES/search/{search}"
        const val STORIES_DETAILS = "$STORIES/{id}"

        const val STORIES_LIKE = "$STORIES/like/{id}"
        const val STORIES_UNLIKE = "$STORIES/unlike/{id}"
        const val INSPIRATIONS_LIKE = "$INSPIRATIONS/like/{id}"
        const val INSPIRATIONS_UNLIKE = "$INSPIRATIONS/unlike/{id}"

    }

    object Fields {
        const val SKIP = "skip"
        const val LIMIT = "limit"
        const val SEARCH = "search"
        const val TOPIC_ID = "topic_id"
    }
}
