/*
 * Defines the string names under which preference values are stored and read. They cover auth
 * tokens, session and onboarding flags, and cached collections, several of which have both a list
 * key and a separate map key.
 */
package com.talvator.data.prefs

const val ACCESS_TOKEN = "accessToken"
const val REFRESH_TOKEN = "refreshToken"
const val AUTH_DATA= "auth_data"
const val KEYBOARD_HEIGHT = "keyboard_height"

const val UNVERIFIED_PHONE = "unverified_phone"

const val LOGGED_USER_ID = "logged_user_id"

const val IS_ON_BOARDING_SCREEN_SHOWN = "is_on_boarding_screen_shown"
const val FIRST_TIME_GRATITUDE = "first_time_gratitude"

const val IS_PRO_USER = "is_pro_user"

const val USER_LIKES = "user_likes"
/**
 * These strings are the stored keys themselves, so renaming one leaves data saved under the old
 * name unreadable.
 */
const val STORIES_MAP = "stories-map"
const val STORIES = "stories"
const val GRATITUDES = "gratitudes"
const val GRATITUDES_MAP = "gratitudes-map"
const val DESIRES = "desires"
const val DESIRES_MAP = "desires-map"
const val WHAT_DO_YOU_WANT = "what-do-you-want"
const val NOTIFICATIONS = "notifications"
const val NOTIFICATIONS_MAP = "notifications-map"

const val IS_NOTIF_SHOWN = "is_notif_shown"
const val SHOULD_ASK_FOR_PERMISSION = "ask_for_permission"

const val DEVICE_ID= "device_id"
const val IS_LOGGED_IN= "is_logged_in"
const val IS_PHONE_VERIFIED= "is_phone_verified"
