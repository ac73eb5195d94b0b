/*
 * Backs the stories dashboard screens by calling StoriesRepo on the injected coroutine scope and
 * delivering each result through a SingleLiveEvent that the UI observes. Every network method
 * follows the same path: it launches a coroutine and awaits the repository call, then either emits
 * the body or turns the error body's "message" field into an alert dialog. Thrown exceptions clear
 * the loading flag, and all except UnknownHostException go through handleException. Likes are
 * saved to PrefsManager before the server call and rolled back if the request fails. Click
 * handlers only forward the tapped item to an event.
 */
package com.talvator.ui.dashboard.stories

import android.content.res.Resources
import com.talvator.R
import com.talvator.base.BaseViewModel
import com.talvator.data.prefs.PrefsManager
import com.talvator.utils.SingleLiveEvent
import com.talvator.utils.contracts.AppContracts
import com.talvator.utils.networkutils.ErrorResponse
import com.talvator.utils.networkutils.handleException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Resources supplies the fallback error text, scope runs every request, prefsManager holds the
 * per-story like map and storiesRepo performs the network calls.
 */
class StoriesViewModel(private val resources: Resources,
                       private val scope: CoroutineScope,
                       private val prefsManager: PrefsManager,
                       private val storiesRepo: StoriesRepo) : BaseViewModel() {
    /**
     * Holds the latest search coroutine so the next getSearchStories call can cancel it before
     * starting another.
     */
    var searchJob: Job? = null
    /**
     * Each event carries one kind of result or tap to the observing UI, so a new observer does not
     * receive an event that was already handled.
     */
    var homeCompleteEvent = SingleLiveEvent<HomeModel>()
    var likeUnlikeCompleteEvent = SingleLiveEvent<DataItem>()
    var itemClickEvent = SingleLiveEvent<DataItem>()
    var allItemClickEvent = SingleLiveEvent<DataItem>()
    var itemClickEventInTopic = SingleLiveEvent<DataItem>()
    var storyDetailEvent = SingleLiveEvent<StoryDetailModel>()
    var topicClickEvent = SingleLiveEvent<TopicsItem>()
    var popularTopicClickEvent = SingleLiveEvent<TopicsItem>()
    var insideTopicItemClickEvent = SingleLiveEvent<TopicsItem>()
    var topicsStoriesEvent = SingleLiveEvent<StoriesModel>()
    var recentStoriesEvent = SingleLiveEvent<StoriesModel>()
    var searchStoriesEvent = SingleLiveEvent<StoriesModel>()
    var popularTopicsCompleteEvent = SingleLiveEvent<List<TopicsItem>>()

    /**
     * Emits the whole home model first, then a second event that holds only the popular topics
     * taken from the same response.
     */
    fun getHomeData() {
        showLoading.value = true
        scope.launch {
            try {
                val result = storiesRepo.getHomeData()
                if (result.isSuccessful) {
                    homeCompleteEvent.value = result.body()
                    // Keeps the topics whose isPopular is exactly 1 and preserves their order; for
                    // flags [1, 0, 1], the first and third topics are kept.
                    var popular = arrayListOf<TopicsItem>()
                    // Each step of this chain is forced non-null, so a body without data or topics
                    // throws and ends up in the catch block below.
                    result.body()!!.data!!.topics!!.forEach {
                        if (it!!.isPopular!! == 1) popular.add(it)
                    }
                    popularTopicsCompleteEvent.value = popular
                } else {
                    // The error body is parsed as JSON, so a body that is not JSON throws a
                    // JSONException, which is handled by the catch block instead of this branch.
                    val jObjError = JSONObject(result.errorBody()!!.string())
                    var errorMessage = jObjError.optString("message")
                    if (errorMessage.isEmpty()) {
                        // An empty or absent "message" falls back to the generic text plus the
                        // HTTP code, for example "<something_went_wrong> 500".
                        errorMessage = resources.getString(R.string.something_went_wrong) + " " + result.code()
                    }
                    showAlertDialog(errorMessage)
                }
                showLoading.value = false
                showLoading.postValue(false)
            } catch (e: Exception) {
                showLoading.value = false
                showLoading.postValue(false)
                // When the host cannot be resolved, which is typical when the device is offline,
                // the error is only printed and no dialog is shown.
                if (e is UnknownHostException) {
                    println("unknownHostException")
                } else {
                    e.handleException(resources) { errorResponse: ErrorResponse ->
                        var message = errorResponse.message
                        // An errorCode of -1 means no code is appended; a code of 401 gives
                        // "<message> 401".
                        if (errorResponse.errorCode != -1) message += " " + errorResponse.errorCode
                        showAlertDialog(message)
                    }
                }
            }
        }
    }

    /**
     * Requests one page of a topic's stories, with skip giving the offset and limit giving the
     * page size, and emits the page through topicsStoriesEvent.
     */
    fun getTopicsStories(topicId: Int, skip: Int, limit: Int) {
        showLoading.value = true
        scope.launch {
            try {
                val result = storiesRepo.getTopicsStories(topicId, skip, limit)
                if (result.isSuccessful) {
                    topicsStoriesEvent.value = result!!.body()
                } else {
                    val jObjError = JSONObject(result.errorBody()!!.string())
                    var errorMessage = jObjError.optString("message")
                    if (errorMessage.isEmpty()) {
                        errorMessage = resources.getString(R.string.something_went_wrong) + " " + result.code()
                    }
                    showAlertDialog(errorMessage)
                }
                showLoading.value = false
            } catch (e: Exception) {
                showLoading.value = false
                if (e is UnknownHostException) {
                    println("unknownHostException")
                } else {
                    e.handleException(resources) { errorResponse: ErrorResponse ->
                        var message = errorResponse.message
                        if (errorResponse.errorCode != -1) message += " " + errorResponse.errorCode
                        showAlertDialog(message)
                    }
                }
            }
        }
    }

    /**
     * Same flow as getTopicsStories but without a topic filter, so the page comes from the general
     * story list.
     */
    fun getRecentStories(skip: Int, limit: Int) {
        showLoading.value = true
        scope.launch {
            try {
                val result = storiesRepo.getStories(skip, limit)
                if (result.isSuccessful) {
                    recentStoriesEvent.value = result!!.body()

                } else {
                    val jObjError = JSONObject(result.errorBody()!!.string())
                    var errorMessage = jObjError.optString("message")
                    if (errorMessage.isEmpty()) {
                        errorMessage = resources.getString(R.string.something_went_wrong) + " " + result.code()
                    }
                    showAlertDialog(errorMessage)
                }
                showLoading.value = false
            } catch (e: Exception) {
                showLoading.value = false
                if (e is UnknownHostException) {
                    println("unknownHostException")
                } else {
                    e.handleException(resources) { errorResponse: ErrorResponse ->
                        var message = errorResponse.message
                        if (errorResponse.errorCode != -1) message += " " + errorResponse.errorCode
                        showAlertDialog(message)
                    }
                }
            }
        }
    }

    /**
     * Cancelling first means a slower, older query cannot post its results after a newer one; an
     * empty search cancels any pending query and emits nothing.
     */
    fun getSearchStories(search: String, skip: Int, limit: Int) {
        if(searchJob!=null) searchJob!!.cancel()
        if (search.isNotEmpty()) {
            showLoading.value = true
            searchJob = scope.launch {
                try {
                    val result = storiesRepo.getStories(search, skip, limit)
                    // Loading is cleared before the result is inspected, so both branches below
                    // run with the indicator already off.
                    showLoading(false)
                    if (result.isSuccessful) {
                        // postValue is used here rather than value, so the result reaches
                        // observers through the main thread.
                        searchStoriesEvent.postValue (result!!.body())
                    } else {
                        // On any error response, observers get an empty model in place of stale
                        // results from the previous query.
                        searchStoriesEvent.postValue (StoriesModel())
                        val jObjError = JSONObject(result.errorBody()!!.string())
                        val message = jObjError.optString("message")
                        // The server's no-match reply is treated as an ordinary empty result, so
                        // it shows no alert.
                        if (message != "Story not found") {
                            var errorMessage = jObjError.optString("message")
                            if (errorMessage.isEmpty()) {
                                errorMessage = resources.getString(R.string.something_went_wrong) + " " + result.code()
                            }
                            showAlertDialog(errorMessage)
                        }
                    }
                } catch (e: Exception) {
                    showLoading(false)
                    if (e is UnknownHostException) {
                        println("unknownHostException")
                    } else {
                        e.handleException(resources) { errorResponse: ErrorResponse ->
                            var message = errorResponse.message
                            if (errorResponse.errorCode != -1) message += " " + errorResponse.errorCode
                            showAlertDialog(message)
                        }
                    }
                }
            }
        }
    }


    /**
     * Loading is not switched on here, but it is still cleared when the request finishes or fails.
     */
    fun getStoryDetails(id: Int) {
        scope.launch {
            try {
                val result = storiesRepo.getStoryDetails(id)
                if (result.isSuccessful) {
                    storyDetailEvent.value = result!!.body()
                } else {
                    val jObjError = JSONObject(result.errorBody()!!.string())
                    var errorMessage = jObjError.optString("message")
                    if (errorMessage.isEmpty()) {
                        errorMessage = resources.getString(R.string.something_went_wrong) + " " + result.code()
                    }
                    showAlertDialog(errorMessage)
                }
                showLoading.value = false
            } catch (e: Exception) {
                showLoading.value = false
                if (e is UnknownHostException) {
                    println("unknownHostException")
                } else {
                    e.handleException(resources) { errorResponse: ErrorResponse ->
                        var message = errorResponse.message
                        if (errorResponse.errorCode != -1) message += " " + errorResponse.errorCode
                        showAlertDialog(message)
                    }
                }
            }
        }
    }

    /**
     * The caller sets dataItem.liked to the desired state before this call; that state is saved
     * locally and shown at once, and then sent to the server.
     */
    fun likeUnlike(dataItem: DataItem) {
        scope.launch {
            try {
                saveLikeUnlikeLocally(dataItem)
                // On a failed request the local like state is reverted
                if (dataItem.liked == AppContracts.LikeStates.liked) {
                    // A story id that is null throws here, so the catch block flips the saved
                    // state back.
                    val result = storiesRepo.likeStory(dataItem.id!!)
                    if (!result.isSuccessful) {
                        val jObjError = JSONObject(result.errorBody()!!.string())
                        var errorMessage = jObjError.optString("message")
                        if (errorMessage.isEmpty()) {
                            errorMessage = resources.getString(R.string.something_went_wrong) + " " + result.code()
                        }
                        showAlertDialog(errorMessage)
                        // For a failed like, the story is stored as unliked again, and a second
                        // likeUnlikeCompleteEvent tells the UI to redraw it.
                        dataItem.liked = AppContracts.LikeStates.unliked
                        saveLikeUnlikeLocally(dataItem)
                    }
                } else if (dataItem.liked == AppContracts.LikeStates.unliked)  {
                    val result = storiesRepo.unlikeStory(dataItem.id!!)
                    if (!result.isSuccessful) {
                        val jObjError = JSONObject(result.errorBody()!!.string())
                        var errorMessage = jObjError.optString("message")
                        if (errorMessage.isEmpty()) {
                            errorMessage = resources.getString(R.string.something_went_wrong) + " " + result.code()
                        }
                        showAlertDialog(errorMessage)
                        dataItem.liked = AppContracts.LikeStates.liked
                        saveLikeUnlikeLocally(dataItem)
                    }
                }
            } catch (e: Exception) {
                showLoading.value = false
                // The request did not go through, so the saved state is reverted as well.
                dataItem.liked = if (dataItem.liked == AppContracts.LikeStates.liked) AppContracts.LikeStates.unliked else AppContracts.LikeStates.liked
                saveLikeUnlikeLocally(dataItem)
                if (e is UnknownHostException) {
                    println("unknownHostException")
                } else {
                    e.handleException(resources) { errorResponse: ErrorResponse ->
                        var message = errorResponse.message
                        if (errorResponse.errorCode != -1) message += " " + errorResponse.errorCode
                        showAlertDialog(message)
                    }
                }
            }
        }
    }

    /**
     * Reads the stored map of story id to like state and starts an empty one if nothing is stored.
     * It then overwrites this story's entry, writes the whole map back and notifies observers, so
     * repeated calls for one id keep only the latest state.
     */
    fun saveLikeUnlikeLocally(dataItem: DataItem) {
        val hashMap = prefsManager.getUserLikes()?:HashMap()
        hashMap[dataItem.id!!] = dataItem.liked
        prefsManager.saveUserLikes(hashMap)
        likeUnlikeCompleteEvent.setValue(dataItem)
    }

    /**
     * This handler and the ones below it do no work of their own; each forwards the tapped item to
     * its own event, so every screen can tell which list the tap came from.
     */
    fun onItemClick(dataItem: DataItem) {
        itemClickEvent.setValue(dataItem)
    }

    fun onTopicClick(topicsItem: TopicsItem) {
        topicClickEvent.setValue(topicsItem)
    }

    fun onPopularTopicClick(topicsItem: TopicsItem) {
        popularTopicClickEvent.setValue(topicsItem)
    }

    fun onTopicItemClick(dataItem: DataItem) {
        itemClickEventInTopic.setValue(dataItem)
    }

    fun onAllItemClick(dataItem: DataItem) {
        allItemClickEvent.setValue(dataItem)
    }
    fun onInsideTopicItemClick(topicsItem: TopicsItem) {
        insideTopicItemClickEvent.setValue(topicsItem)
    }

}
