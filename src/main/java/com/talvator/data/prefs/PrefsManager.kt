/*
 * Declares the contract for a persistent preference store holding tokens, boolean flags, a few
 * scalar values, and cached collections of stories, gratitudes, desires and notifications. Each
 * collection is exposed both as an id-keyed map and as a list, with single-item save and, for
 * most, remove. Key types and nullability differ between collections, so check each getter's
 * signature before relying on it.
 */
package com.talvator.data.prefs

import com.talvator.ui.dashboard.desires.Desires
import com.talvator.ui.dashboard.gratitude.Gratitude
import com.talvator.ui.dashboard.notifications.NotificationModel
import com.talvator.ui.dashboard.stories.DataItem
import com.talvator.ui.you.WhatDoYouWantModel

import java.util.HashMap
import java.util.LinkedHashMap

interface PrefsManager {
    fun setAccessToken(token: String)
    fun getAccessToken(): String

    fun setRefreshToken(token: String)
    fun getRefreshToken(): String

    fun clearAll()

    fun saveKeyboardHeight(height: Int)

    fun saveUnverifiedPhone(phone: String)

    fun getUnverifiedPhone(): String

    fun getKeyboardHeight(): Int

    /**
     * Unlike the other setters this one suspends, so it can only be called from a coroutine or
     * another suspend function.
     */
    suspend fun setIsProUser(isProUser: Boolean)
    /**
     * This is the only flag getter returning a nullable Boolean, so callers must handle null
     * separately from false.
     */
    fun getIsProUser(): Boolean?

    fun getIsNotifShown(): Boolean
    fun setIsNotifShown(status: Boolean)
    fun getFirstTimeGratitude(): Boolean
    fun setFirstTimeGratitude(firstTime: Boolean)

    fun getIsOnBoardingScreenShown(): Boolean
    fun setIsOnBoardingScreenShown(shown: Boolean)

    /**
     * The save methods take nullable arguments, so every implementation has to accept a null map,
     * list or item.
     */
    fun saveUserLikes(map: HashMap<Int, Int>?)

    fun getUserLikes(): HashMap<Int, Int>?

    fun saveStoriesMap(map: HashMap<Int, DataItem>?)

    fun getStoriesMap(): HashMap<Int, DataItem>?

    fun saveStory(dataItem: DataItem?)

    fun removeStory(dataItem: DataItem?)

    fun saveStories(dataItems: List<DataItem>?)

    fun getStories(): MutableList<DataItem>?

    fun saveGratitudeMap(map: HashMap<Long, Gratitude>?)

    fun getGratitudesMap(): HashMap<Long, Gratitude>?

    fun saveGratitude(gratitude: Gratitude?)

    fun removeGratitude(gratitude: Gratitude?)

    fun saveGratitudes(gratitudes: List<Gratitude>?)

    fun getGratitudes(): MutableList<Gratitude>?

    fun saveDesiresMap(map: HashMap<Long, Desires>?)

    fun getDesiresMap(): HashMap<Long, Desires>?

    fun saveDesire(desires: Desires?)

    fun removeDesire(desires: Desires?)

    fun saveDesires(desires: MutableList<Desires>?)

    /**
     * This is declared non-null, unlike the story and gratitude list getters, so callers need no
     * null check here.
     */
    fun getDesires(): MutableList<Desires>

    /**
     * A LinkedHashMap keeps insertion order, so notifications keyed by String iterate in the order
     * they were put.
     */
    fun saveNotificationsMap(map: LinkedHashMap<String, NotificationModel>?)

    fun getNotificationsMap(): LinkedHashMap<String, NotificationModel>?


    fun saveNotification(notificationModel: NotificationModel?)


    fun saveNotifications(notifications: List<NotificationModel>?)

    fun getNotifications(): MutableList<NotificationModel>

    fun saveWhatDoYouWant(map: HashMap<Int, WhatDoYouWantModel>?)

    fun getWhatDoYouWant(): HashMap<Int, WhatDoYouWantModel>?

    fun getIsLoggedIn(): Boolean
    fun setIsLoggedIn(status: Boolean)
    fun getIsPhoneVerified(): Boolean
    fun setIsPhoneVerified(status: Boolean)

    fun setShouldAskForPermission(should: Boolean)
    fun getAskForPermission(): Boolean

    fun clearLoginData()

}
