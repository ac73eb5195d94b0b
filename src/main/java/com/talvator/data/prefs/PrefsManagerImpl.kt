/*
 * Persists app state in SharedPreferences: flags, tokens and numbers go straight through the typed
 * set and get operators at the bottom of the class, while lists and maps become JSON strings via
 * Gson and are parsed back on read with a TypeToken. Stories and gratitudes each keep a list and a
 * map under separate keys, and each method below notes which of the two it reads or writes.
 * Desires and notifications live only in their maps, and their list getters rebuild lists from
 * those maps. Each use of the set operator opens and applies its own editor, while clearAll and
 * clearLoginData batch their changes into one editor.
 */
package com.talvator.data.prefs

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvator.ui.dashboard.desires.Desires
import com.talvator.ui.dashboard.gratitude.Gratitude
import com.talvator.ui.dashboard.notifications.NotificationModel
import com.talvator.ui.dashboard.stories.DataItem
import com.talvator.ui.you.WhatDoYouWantModel

/**
 * The injected Gson instance converts every collection and model object, and prefs is the only
 * store this class writes to.
 */
open class PrefsManagerImpl(
    private val gson: Gson,
    private val prefs: SharedPreferences,
    private val resources: Resources,
) : PrefsManager {

    override fun setIsLoggedIn(status: Boolean) {
        prefs[IS_LOGGED_IN] = status
    }

    /**
     * Like the other Boolean getters here, an unset flag reads as false.
     */
    override fun getIsLoggedIn(): Boolean {
        return prefs[IS_LOGGED_IN, false] ?: false
    }

    override fun setIsNotifShown(status: Boolean) {
        prefs[IS_NOTIF_SHOWN] = status
    }

    override fun getIsNotifShown(): Boolean {
        return prefs[IS_NOTIF_SHOWN, false] ?: false
    }

    override fun setAccessToken(token: String) {
        prefs[ACCESS_TOKEN] = token
    }

    override fun setRefreshToken(token: String) {
        prefs[REFRESH_TOKEN] = token
    }

    /**
     * A missing token reads as an empty string rather than null.
     */
    override fun getAccessToken() = prefs[ACCESS_TOKEN, ""] ?: ""

    override fun getRefreshToken() = prefs[REFRESH_TOKEN, ""] ?: ""

    override fun clearAll() {
        // Wipes every key in this preferences file, tokens and cached collections included; apply
        // writes to disk asynchronously, so the call returns before the write finishes.
        val editor = prefs.edit()
        editor.clear()
        editor.apply()
    }

    override fun saveKeyboardHeight(height: Int) {
        prefs[KEYBOARD_HEIGHT] = height
    }

    override fun getKeyboardHeight(): Int {
        return prefs.get<Int>(KEYBOARD_HEIGHT) ?: 0
    }

    override fun setIsOnBoardingScreenShown(shown: Boolean) {
        prefs[IS_ON_BOARDING_SCREEN_SHOWN] = shown
    }

    override fun getIsOnBoardingScreenShown(): Boolean {
        return prefs[IS_ON_BOARDING_SCREEN_SHOWN, false] ?: false
    }

    override fun clearLoginData() {
        // Removes only the session keys, in one editor, leaving onboarding, permission and cached
        // content in place.
        val editor = prefs.edit()
        editor.remove(IS_LOGGED_IN)
        editor.remove(ACCESS_TOKEN)
        editor.remove(REFRESH_TOKEN)
        editor.apply()
    }

    override suspend fun setIsProUser(proUser: Boolean) {
        prefs["is_pro_user"] = proUser
    }

    override fun getIsProUser(): Boolean? {
        return prefs["is_pro_user", null]
    }

    override fun setShouldAskForPermission(should: Boolean) {
        prefs[SHOULD_ASK_FOR_PERMISSION] = should
    }

    override fun getAskForPermission(): Boolean {
        return prefs[SHOULD_ASK_FOR_PERMISSION, false] ?: false
    }

    override fun setIsPhoneVerified(status: Boolean) {
        prefs[IS_PHONE_VERIFIED] = status
    }

    override fun getIsPhoneVerified(): Boolean {
        return prefs[IS_PHONE_VERIFIED, false] ?: false
    }

    override fun saveUnverifiedPhone(phone: String) {
        prefs[UNVERIFIED_PHONE] = phone
    }

    override fun getUnverifiedPhone(): String {
        // With an empty-string default, an unsaved phone reads as an empty string.
        return prefs[UNVERIFIED_PHONE, ""].toString()
    }

    override fun saveUserLikes(map: HashMap<Int, Int>?) {
        // A null map is ignored and whatever was stored before stays; the same holds for every
        // save method here that takes a nullable argument.
        map?.let {
            prefs[USER_LIKES] = gson.toJson(map)
        }
    }

    override fun getUserLikes(): HashMap<Int, Int>? {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson builds
        // a HashMap with Int keys and values rather than a generic map with string keys.
        val type = object : TypeToken<HashMap<Int, Int>>() {}.type
        // A null default makes get return null for an absent key, and the let then skips parsing,
        // so every JSON getter reads an unsaved value as null.
        val json: String? = prefs[USER_LIKES, null]
        return json?.let { gson.fromJson(it, type) }
    }

    override fun saveStories(dataItems: List<DataItem>?) {
        dataItems?.let {
            prefs[STORIES] = gson.toJson(dataItems)
        }
    }

    override fun saveGratitudes(gratitudes: List<Gratitude>?) {
        gratitudes?.let {
            prefs[GRATITUDES] = gson.toJson(gratitudes)
        }
    }

    override fun removeStory(dataItem: DataItem?) {
        dataItem?.let {
            // Works only on the STORIES list; the entry stays in STORIES_MAP.
            val list = getStories()
            // Matches are collected first and removed after the loop so the list is not changed
            // while forEach iterates it; every element with that id goes, duplicates included.
            val listToRemove = arrayListOf<DataItem>()
            list?.let { dataItems ->
                dataItems.forEach {
                    if (it?.id == dataItem.id) listToRemove.add(it)
                }
                list.removeAll(listToRemove)
            }

            // With no stored list, list is null and Gson writes the JSON literal null, which
            // getStories parses back to null.
            prefs[STORIES] = gson.toJson(list)
        }
    }

    override fun saveStory(dataItem: DataItem?) {
        dataItem?.let {
            // When no list is stored yet, getStories returns null, so the add and saveStories do
            // nothing and the story lands only in STORIES_MAP. Example: on an empty store, saving
            // story 5 leaves STORIES unset and STORIES_MAP as {5: story}.
            val list: MutableList<DataItem>? = getStories()
            list?.add(dataItem)
            saveStories(list)

            val dataItems: HashMap<Int, DataItem>? = getStoriesMap() ?: HashMap()

            // The id must be non-null or the !! throws; an entry with the same id is replaced.
            dataItems?.set(dataItem.id!!, it)
            prefs[STORIES_MAP] = gson.toJson(dataItems)
        }
    }

    override fun getStories(): MutableList<DataItem>? {
        val type = object : TypeToken<MutableList<DataItem>>() {}.type
        val json: String? = prefs[STORIES, null]
        return json?.let { gson.fromJson(it, type) }
    }

    override fun saveWhatDoYouWant(map: HashMap<Int, WhatDoYouWantModel>?) {
        map?.let {
            prefs[WHAT_DO_YOU_WANT] = gson.toJson(map)
        }
    }

    override fun getWhatDoYouWant(): HashMap<Int, WhatDoYouWantModel>? {
        val type = object : TypeToken<HashMap<Int, WhatDoYouWantModel>>() {}.type
        val json: String? = prefs[WHAT_DO_YOU_WANT, null]
        return json?.let { gson.fromJson(it, type) }
    }

    override fun getStoriesMap(): HashMap<Int, DataItem>? {
        val type = object : TypeToken<HashMap<Int, DataItem>>() {}.type
        val json: String? = prefs[STORIES_MAP, null]
        return json?.let { gson.fromJson(it, type) }
    }

    override fun saveStoriesMap(map: HashMap<Int, DataItem>?) {
        map?.let {
            prefs[STORIES_MAP] = gson.toJson(map)
        }
    }

    override fun saveGratitude(gratitude: Gratitude?) {
        gratitude?.let {
            // Only GRATITUDES_MAP is updated; the GRATITUDES list that getGratitudes reads is left
            // as it was. A gratitude whose id is already present replaces the old one.
            val map: HashMap<Long, Gratitude>? = getGratitudesMap() ?: HashMap()

            map?.set(gratitude.id, it)
            prefs[GRATITUDES_MAP] = gson.toJson(map)
        }
    }

    override fun getGratitudes(): MutableList<Gratitude>? {
        val type = object : TypeToken<MutableList<Gratitude>>() {}.type
        val json: String? = prefs[GRATITUDES, null]
        return json?.let { gson.fromJson(it, type) }
    }

    override fun removeGratitude(gratitude: Gratitude?) {
        gratitude?.let {
            // Only the map is touched; with nothing stored, gratitudesMap is null and the literal
            // null is written back, which getGratitudesMap reads as null again.
            val gratitudesMap = getGratitudesMap()
            if (gratitudesMap?.containsKey(it.id) == true) {
                gratitudesMap.remove(gratitude.id)
            }

            prefs[GRATITUDES_MAP] = gson.toJson(gratitudesMap)
        }
    }

    override fun getGratitudesMap(): HashMap<Long, Gratitude>? {
        val type = object : TypeToken<HashMap<Long, Gratitude>>() {}.type
        val json: String? = prefs[GRATITUDES_MAP, null]
        return json?.let { gson.fromJson(it, type) }
    }

    override fun saveGratitudeMap(map: HashMap<Long, Gratitude>?) {
        map?.let {
            prefs[GRATITUDES_MAP] = gson.toJson(map)
        }
    }

    override fun getFirstTimeGratitude(): Boolean {
        return prefs[FIRST_TIME_GRATITUDE, false] ?: false
    }

    override fun setFirstTimeGratitude(firstTime: Boolean) {
        prefs[FIRST_TIME_GRATITUDE] = firstTime
    }

    override fun saveDesire(desires: Desires?) {
        desires?.let { desire ->
            val map: HashMap<Long, Desires>? = getDesiresMap() ?: HashMap()

            // Keyed by id, so a desire whose id is already present overwrites the old entry
            // instead of adding a second one.
            map?.set(desire.id, desire)
            prefs[DESIRES_MAP] = gson.toJson(map)
        }
    }

    override fun removeDesire(desires: Desires?) {
        desires?.let { desire ->
            val map: HashMap<Long, Desires>? = getDesiresMap()

            if (map?.containsKey(desires.id) == true) {
                map.remove(desire.id)
            }
            prefs[DESIRES_MAP] = gson.toJson(map)
        }
    }

    override fun getDesires(): MutableList<Desires> {
        // The list is built from DESIRES_MAP values; the map is a HashMap, so list order follows
        // hashing, not save order, and an empty list comes back when nothing is stored.
        val desiresMap = getDesiresMap()
        val desireList = mutableListOf<Desires>()

        desiresMap?.forEach { (id, value) ->
            desireList.add(desiresMap[id]!!)
        }
        return desireList
    }

    override fun saveDesires(desires: MutableList<Desires>?) {
        desires?.let {
            // Stored in the map that getDesires reads, keyed by id.
            prefs[DESIRES_MAP] = gson.toJson(desires.associateBy { it.id })
        }
    }

    override fun saveDesiresMap(map: HashMap<Long, Desires>?) {
        map?.let {
            prefs[DESIRES_MAP] = gson.toJson(map)
        }
    }

    override fun getDesiresMap(): HashMap<Long, Desires>? {
        val type = object : TypeToken<HashMap<Long, Desires>>() {}.type
        val json: String? = prefs[DESIRES_MAP, null]
        return json?.let { gson.fromJson(it, type) }
    }

    override fun saveNotification(notificationModel: NotificationModel?) {
        notificationModel?.let { notif ->
            val map: LinkedHashMap<String, NotificationModel>? = getNotificationsMap()
                ?: LinkedHashMap()

            map?.set(notif.title, notif)
            prefs[NOTIFICATIONS_MAP] = gson.toJson(map)
        }
    }

    override fun saveNotifications(notifications: List<NotificationModel>?) {
        notifications?.let {
            // Stored in the map that getNotifications reads, keyed by title in list order.
            prefs[NOTIFICATIONS_MAP] = gson.toJson(notifications.associateBy { it.title })
        }
    }

    override fun getNotifications(): MutableList<NotificationModel> {
        val notifMap = getNotificationsMap()
        val notifList = mutableListOf<NotificationModel>()

        // Values are added in the stored map's insertion order; the result is an empty list when
        // nothing is stored.
        notifMap?.forEach { (title, value) ->
            notifList.add(notifMap[title]!!)
        }
        return notifList
    }

    override fun getNotificationsMap(): LinkedHashMap<String, NotificationModel>? {
        val type = object : TypeToken<LinkedHashMap<String, NotificationModel>>() {}.type
        val json: String? = prefs[NOTIFICATIONS_MAP, null]
        return json?.let { gson.fromJson(it, type) }
    }

    override fun saveNotificationsMap(map: LinkedHashMap<String, NotificationModel>?) {
        map?.let {
            prefs[NOTIFICATIONS_MAP] = gson.toJson(map)
        }
    }

    operator fun SharedPreferences.set(key: String, value: Any?) {
        // Dispatch is on the runtime type of value; the String? branch also catches null, so a
        // null value goes to putString. Each call applies through its own edit block, and any
        // other type, such as Double, throws.
        when (value) {
            is String? -> edit { putString(key, value) }
            is Int -> edit { putInt(key, value) }
            is Boolean -> edit { putBoolean(key, value) }
            is Float -> edit { putFloat(key, value) }
            is Long -> edit { putLong(key, value) }
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    // Missing numeric values fall back to -1 unless a default of the matching type is given
    inline operator fun <reified T : Any> SharedPreferences.get(key: String, defaultValue: T? = null): T? {
        // T is reified and inferred from the call site, so a Boolean return type picks getBoolean.
        // A default of another type is dropped by the as? cast. String has no fallback value, so
        // with a null default a missing key yields null, which the JSON getters rely on.
        return when (T::class) {
            String::class -> getString(key, defaultValue as? String) as T?
            Int::class -> getInt(key, defaultValue as? Int ?: -1) as T?
            Boolean::class -> getBoolean(key, defaultValue as? Boolean ?: false) as T?
            Float::class -> getFloat(key, defaultValue as? Float ?: -1f) as T?
            Long::class -> getLong(key, defaultValue as? Long ?: -1) as T?
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }
}
