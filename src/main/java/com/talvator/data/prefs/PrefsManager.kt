package com.talvator.data.prefs

import com.talvator.ui.dashboard.desires.Desires
import com.talvator.ui.dashboard.gratitude.Gratitude
import com.talvator.ui.dashboard.notifications.NotificationModel
import com.talvator.ui.dashboard.stories.DataItem
import com.talvator.ui.you.WhatDoYouWantModel

import java.util.HashMap
import java.util.LinkedHashMap

interface PrefsManager {
    var accessToken: String?

    var refreshToken: String?

    fun clearAll()

    fun saveKeyboardHeight(height: Int)

    fun saveUnverifiedPhone(phone: String)

    fun getUnverifiedPhone(): String

    val keyboardHeight: Int

    suspend fun setIsProUser(isProUser: Boolean)
    fun getIsProUser(): Boolean?

    fun getIsNotifShown(): Boolean
    fun setIsNotifShown(status: Boolean)
    var firstTimeGratitude: Boolean

    fun getIsOnBoardingScreenShown(): Boolean
    fun setIsOnBoardingScreenShown(shown: Boolean)

    fun saveUserLikes(likedStories: HashMap<Int, Int>)

    fun getUserLikes(): HashMap<Int, Int>

    fun saveStoriesMap(storiesMap: HashMap<Int, DataItem>)

    fun getStoriesMap(): HashMap<Int, DataItem>

    fun saveStory(story: DataItem)

    fun removeStory(story: DataItem)

    fun saveStories(stories: List<DataItem?>?)

    fun getStories(): List<DataItem?>

    fun saveGratitudeMap(gratitude: HashMap<Long, Gratitude>)

    fun getGratitudesMap(): HashMap<Long, Gratitude>

    fun saveGratitude(gratitude: Gratitude)

    fun removeGratitude(yourGratitude: Gratitude)

    fun saveGratitudes(yourGratitudes: List<Gratitude?>?)

    fun getGratitudes(): List<Gratitude?>

    fun saveDesiresMap(desires: HashMap<Long, Desires>)

    fun getDesiresMap(): HashMap<Long, Desires>

    fun saveDesire(desires: Desires)

    fun removeDesire(stringObjectMap: Desires)

    fun saveDesires(desires: List<Desires?>?)

    fun getDesires(): List<Desires?>

    fun saveNotificationsMap(notifications: LinkedHashMap<String, NotificationModel>)

    fun getNotificationsMap(): LinkedHashMap<String, NotificationModel>


    fun saveNotification(notificationModel: NotificationModel)


    fun saveNotifications(notifications: List<NotificationModel?>?)

    fun getNotifications(): List<NotificationModel?>

    fun saveWhatDoYouWant(whatDoYouWant: HashMap<Int, WhatDoYouWantModel>)

    fun getWhatDoYouWant(): HashMap<Int, WhatDoYouWantModel>

    fun getIsLoggedIn(): Boolean
    fun setIsLoggedIn(status: Boolean)
    fun getIsPhoneVerified(): Boolean
    fun setIsPhoneVerified(status: Boolean)

    fun setShouldAskForPermission(should: Boolean)
    fun getAskForPermission(): Boolean

    fun clearLoginData()

}
