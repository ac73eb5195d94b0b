/*
 * Groups app-wide constants into nested objects: permission and activity request codes, token and
 * session keys, action types, like states, device values, map zoom limits, response codes and
 * back-navigation labels. AppContracts itself holds no members, so callers read values through the
 * nested objects, such as AppContracts.Permission.REQUEST_CAMERA. All values are compile-time
 * constants except KeyboardProp.softKeyboardHeight, which is shared mutable state.
 */
package com.talvator.utils.contracts

class AppContracts {

    object Permission {
        const val REQUEST_CAMERA = 1000
        const val WRITE_EXTERNAL_STORAGE = 1001
        const val READ_EXTERNAL_STORAGE = 1003
        const val READ_WRITE_EXTERNAL_STORAGE = 1004
        const val ACCESS_FINE_LOCATION = 1005
        const val REQUEST_AUDIO = 1006
        const val RECORD_VIDEO = 1008
        const val SELECT_AN_AVATAR = 1009
        const val POST_NOTIFICATION = 1011
        const val SCHEDULE_EXACT_ALARM = 1012
        const val SEND_SMS = 10010
        const val READ_CONTACTS = 10002
    }

    object KeyboardProp {
        @JvmField
        var softKeyboardHeight = 225
    }

    object ApiStrings {
        const val REFRESH_TOKEN_EXPIRES_IN = "refreshTokenExpiresIn"
        const val REFRESH_TOKEN = "refreshToken"
        const val ACCESS_TOKEN_CREATED_AT = "accessTokenCreatedAt"
        const val ACCESS_TOKEN_EXPIRES_IN = "accessTokenExpiresIn"
        const val ACCESS_TOKEN = "accessToken"
        const val SESSION_EXPIRED = "session_expired"
        const val IS_PRO_USER = "IsProUser"
    }

    object ActionTypes {
        const val IMAGE = "image";
        const val WEB = "web";
        const val VIDEO = "video";
        const val STORY = "story";
    }

    /**
     * STRING_TYPE is the only spinner type declared here.
     */
    object SpinnerType {
        const val STRING_TYPE = 1
    }

    object Strings {
        const val CURRENCY = "$"
        const val cancel = "cancel";
        const val ok = "ok"
    }

    /**
     * Three integer states, so default (2) is neither liked (1) nor unliked (0).
     */
    object LikeStates {
        const val unliked = 0
        const val liked = 1
        const val default = 2
    }

    object Device {
        /**
         * TYPE is the string "2", not an integer, so it must be compared as text.
         */
        const val TYPE = "2"
        const val ID = "deviceId"
    }


    object RequestCodes {
        const val CHECK_GPS = 1008
        const val PICK_IMAGE = 1009
        /**
         * PICK_MATERIAL is a String, unlike the other request codes, so it cannot be passed where
         * an Int code is expected.
         */
        const val PICK_MATERIAL = "1010"
        const val PICK_POSTAL = 1011
    }

    object Variables {
        const val DEFAULT_ZOOM_LEVEL: Float = 15f
        const val MAX_ZOOM_LVL: Float = 50f
    }

    /**
     * 400, 401, 409 and 422 fall in the standard HTTP client-error range, while 601 lies outside
     * the standard HTTP status ranges.
     */
    object NetworkCodes {
        const val EMAIL_NOT_FOUND: Int = 422
        const val EMAIL_NOT_VERIFIED: Int = 409
        const val NO_CONTENT_FOUND = 601;
        const val BAD_REQUEST = 400
        const val UNAUTHORIZED = 401
    }

    /**
     * These labels are matched as exact strings, so case and spacing count; for example, "SEARCH
     * Stories" differs from "Search Stories".
     */
    object BackTags {
        const val BACK = "Back"
        const val ALL_TOPICS ="All Topics"
        const val SAVED_STORIES = "Saved Stories"
        const val SEARCH_STORIES = "SEARCH Stories"
        const val ALL_STORIES = "All Stories"
        const val STORIES = "Stories"
        const val INSPIRATIONS = "Inspirations"
    }


}
