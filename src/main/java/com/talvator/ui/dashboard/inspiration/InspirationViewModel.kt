/*
 * Backs the inspirations screen by loading pages and toggling likes in coroutines on the injected
 * scope. Results and clicks reach the UI through the SingleLiveEvent fields, while loading state
 * and errors go through BaseViewModel's showLoading and showAlertDialog. A like toggle is
 * optimistic: the new state is saved to PrefsManager and emitted before the request, then flipped
 * back and re-saved if the request fails.
 */
package com.talvator.ui.dashboard.inspiration

import android.content.res.Resources

import com.talvator.R
import com.talvator.base.BaseViewModel
import com.talvator.data.prefs.PrefsManager
import com.talvator.utils.SingleLiveEvent
import com.talvator.utils.contracts.AppContracts
import com.talvator.utils.networkutils.handleException

import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.json.JSONObject

class InspirationViewModel(
    private val resources: Resources,
    private val scope: CoroutineScope,
    private val prefsManager: PrefsManager,
    private val inspirationRepo: InspirationRepo
) : BaseViewModel() {

    /**
     * Carries the parsed page on an HTTP success. body() may be null here.
     */
    var inspirationCompleteEvent: SingleLiveEvent<InspirationModel> = SingleLiveEvent()
    /**
     * Fires on every local save, so a failed toggle emits twice: once for the new state and once
     * for the reverted one.
     */
    var likeUnlikeCompleteEvent: SingleLiveEvent<DataItem> = SingleLiveEvent()
    var itemClickEvent: SingleLiveEvent<DataItem> = SingleLiveEvent()

    /**
     * skip and limit go to the server unchanged. The loading flag is cleared on the success,
     * HTTP-error and exception paths alike.
     */
    fun getInspirations(skip: Int, limit: Int) {
        showLoading.value = true
        scope.launch {
            try {
                val response = inspirationRepo.getInspirations(skip, limit)
                if (response.isSuccessful) {
                    inspirationCompleteEvent.value = response.body()
                } else {
                    // A non-empty "message" from the JSON error body wins. Otherwise the
                    // something_went_wrong text is shown with the status code appended, such as
                    // that text plus " 503". An error body that does not parse as JSON throws and
                    // ends in the catch below.
                    val errorMsg: String? =
                        JSONObject(response.errorBody()?.string()).optString("message")
                            .takeIf { it.isNotEmpty() }
                    val genericMessage: String =
                        resources.getString(R.string.something_went_wrong) + " " + response.code()
                    showAlertDialog(errorMsg ?: genericMessage)
                }
                showLoading.value = false
            } catch (ex: Exception) {
                showLoading.value = false
                // A failed host lookup only prints to stdout and shows no dialog.
                if (ex is UnknownHostException) {
                    println("unknownHostException")
                } else {
                    ex.handleException(resources) {
                        // An errorCode of -1 means the message is shown without a code.
                        val message: String = if (it.errorCode != -1) {
                            "${it.message} ${it.errorCode}"
                        } else {
                            it.message
                        }
                        showAlertDialog(message)
                    }
                }
            }
        }
    }

    /**
     * The caller must already have set dataItem.liked to the wanted state, and id must be
     * non-null. The change is saved first, then sent as a like or unlike. Any other liked value is
     * saved but never sent.
     */
    fun likeUnlike(dataItem: DataItem) {
        scope.launch {
            try {
                saveLikeUnlikeLocally(dataItem = dataItem)
                // On a failed request the local like state is reverted
                if (dataItem.liked == AppContracts.LikeStates.liked) {
                    val response = inspirationRepo.likeInspiration(dataItem.id!!)
                    if (!response.isSuccessful) {
                        val errorMsg: String? =
                            JSONObject(response.errorBody()?.string()).optString("message")
                                .takeIf { it.isNotEmpty() }
                        val genericMessage: String =
                            resources.getString(R.string.something_went_wrong) + " " + response.code()
                        showAlertDialog(errorMsg ?: genericMessage)
                        // Restores the previous state and saves it again, so the UI receives the
                        // undo through likeUnlikeCompleteEvent.
                        dataItem.liked = AppContracts.LikeStates.unliked
                        saveLikeUnlikeLocally(dataItem = dataItem)
                    }
                } else if (dataItem.liked == AppContracts.LikeStates.unliked) {
                    val response = inspirationRepo.unlikeInspiration(dataItem.id!!)
                    if (!response.isSuccessful) {
                        val errorMsg: String? =
                            JSONObject(response.errorBody()?.string()).optString("message")
                                .takeIf { it.isNotEmpty() }
                        val genericMessage: String =
                            resources.getString(R.string.something_went_wrong) + " " + response.code()
                        showAlertDialog(errorMsg ?: genericMessage)
                        dataItem.liked = AppContracts.LikeStates.liked
                        saveLikeUnlikeLocally(dataItem = dataItem)
                    }
                }

            } catch (ex: Exception) {
                showLoading.value = false
                // The request did not go through, so the saved state is reverted as well.
                dataItem.liked = if (dataItem.liked == AppContracts.LikeStates.liked) AppContracts.LikeStates.unliked else AppContracts.LikeStates.liked
                saveLikeUnlikeLocally(dataItem = dataItem)
                if (ex is UnknownHostException) {
                    println("unknownHostException")
                } else {
                    ex.handleException(resources) {
                        val message: String = if (it.errorCode != -1) {
                            "${it.message} ${it.errorCode}"
                        } else {
                            it.message
                        }
                        showAlertDialog(message)
                    }
                }
            }
        }
    }

    /**
     * Reads the whole id-to-state map, or starts an empty one if none is stored. It overwrites
     * this item's entry and writes the full map back. A repeated id simply replaces its earlier
     * value.
     */
    fun saveLikeUnlikeLocally(dataItem: DataItem) {
        val allLikes: HashMap<Int, Int> = prefsManager.getUserLikes() ?: hashMapOf()
        allLikes[dataItem.id!!] = dataItem.liked
        prefsManager.saveUserLikes(allLikes)
        likeUnlikeCompleteEvent.value = dataItem
    }

    /**
     * Only forwards the tapped item to the UI.
     */
    fun onItemClick(dataItem: DataItem) {
        itemClickEvent.value = dataItem
    }

}
