/*
 * Runs Android runtime-permission requests from a headless retained fragment and turns each system
 * result into a PermissionStatus handed to one caller-set lambda. A caller checks a group with an
 * is...Granted method, then calls the matching request method. That method posts a task to the
 * main looper, records which flow asked in requestFor, and calls requestPermissions with a fixed
 * code from Permission. onRequestPermissionsResult reads requestFor back into Granted. If a denial
 * leaves no permission still due a rationale, it reports PermissionsPermanentlyDenied and shows a
 * rationale dialog chosen by request code.
 */
package com.talvator.utils.permissionHelper

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.fragment.app.Fragment
import com.talvator.R
import com.talvator.utils.extentions.isAboveMarshmallow
import com.talvator.utils.extentions.showPermissionRequestDialog

class PermissionHelperFragment : Fragment() {

    /**
     * Only one receiver exists, and assigning a new lambda replaces the old one. The default no-op
     * drops any result that arrives before a listener is set.
     */
    var permissionResultListener: (PermissionStatus) -> Unit = {}
    /**
     * Shared between the request methods and the result callback. A second request made before the
     * first result arrives overwrites it, so Granted reports the latest value.
     */
    private var requestFor = RequestPermissionFor.GENERAL

    companion object {
        const val TAG = "PermissionHelperFragment"
        /**
         * The fragment must be added to a FragmentManager before any request method runs, because
         * Fragment.requestPermissions throws when the fragment is not attached.
         */
        fun newInstance() = PermissionHelperFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained fragment keeps the same object across configuration changes, so the listener
        // and requestFor survive a rotation while the system dialog is open.
        retainInstance = true
    }

    /**
     * Granted carries the request code and flow so one listener can tell which request succeeded;
     * the two denial objects carry no data.
     */
    sealed class PermissionStatus {
        class Granted(val requestCode: Int, val requestPermissionFor: RequestPermissionFor) :
            PermissionStatus()

        object PermissionsPermanentlyDenied : PermissionStatus()
        object Denied : PermissionStatus()
    }

    /**
     * Request codes passed to requestPermissions and matched again in onRequestPermissionsResult
     * to pick the rationale text.
     */
    object Permission {
        const val READ_WRITE_EXTERNAL_STORAGE = 1001
        const val REQUEST_CAMERA = 1002
        const val RECORD_AUDIO = 1003
        const val RECORD_VIDEO = 1004
        const val ADD_STORY = 1005
        const val ACCESS_FINE_LOCATION = 1006
        const val READ_CONTACTS = 10007
        const val READ_CONTACTS_AND_ACCESS_ACCOUNTS = 10008
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class AllowedPermission

    /**
     * Tag that the caller passes in and receives back unchanged in Granted, letting shared
     * listeners route the result.
     */
    enum class RequestPermissionFor {
        GENERAL,
        IMAGE_HELPER,
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty grantResults array, which the system returns for an interrupted request, is not
        // treated as granted and falls through to the denial branches.
        if (areAllPermissionsGranted(grantResults))
            permissionResultListener.invoke(PermissionStatus.Granted(requestCode, requestFor))
        else
            if (shouldShowAlertForPermanentlyDeniedPermissions(permissions)) {
                // The listener hears about the permanent denial before the dialog appears. For the
                // location code, the trailing lambda given to the dialog also sends Denied, so one
                // request can yield two statuses.
                permissionResultListener.invoke(PermissionStatus.PermissionsPermanentlyDenied)
                // Codes with no branch here show no dialog. Because of context?., no dialog
                // appears at all when the fragment is detached.
                when (requestCode) {
                    Permission.READ_WRITE_EXTERNAL_STORAGE -> {
                        context?.showPermissionRequestDialog(R.string.permission_rationale_storage)
                    }
                    Permission.REQUEST_CAMERA, Permission.RECORD_VIDEO -> {
                        context?.showPermissionRequestDialog(R.string.permission_rationale_camera_storage)
                    }
                    Permission.RECORD_AUDIO -> {
                        context?.showPermissionRequestDialog(R.string.permission_rationale_record_audio)
                    }
                    Permission.ADD_STORY -> {
                        context?.showPermissionRequestDialog(R.string.permission_rationale_camera_audio)
                    }
                    Permission.ACCESS_FINE_LOCATION -> {
                        context?.showPermissionRequestDialog(R.string.permission_rationale_location) {
                            permissionResultListener.invoke(PermissionStatus.Denied)
                        }
                    }
                    Permission.READ_CONTACTS, Permission.READ_CONTACTS_AND_ACCESS_ACCOUNTS -> {
                        context?.showPermissionRequestDialog(R.string.permission_rationale_contact)
                    }
                }
            } else {
                // At least one permission still warrants a rationale, so the user can be asked
                // again.
                permissionResultListener.invoke(PermissionStatus.Denied)
            }
    }

    /**
     * With PERMISSION_GRANTED = 0 and PERMISSION_DENIED = -1: [0, 0] gives true, [0, -1] gives
     * false and [] gives false.
     */
    private fun areAllPermissionsGranted(grantResults: IntArray): Boolean {
        return grantResults.isNotEmpty() && !grantResults.contains(PackageManager.PERMISSION_DENIED)
    }

    /**
     * Returns true only for a non-empty array where shouldShowRequestPermissionRationale is false
     * for every name. For example, if one of two permissions was denied once and still shows a
     * rationale, this returns false and the caller reports Denied.
     */
    private fun shouldShowAlertForPermanentlyDeniedPermissions(permissions: Array<out String>): Boolean {
        Log.e(
            "shouldShowAlertForPermanentlyDeniedPermissions",
            "shouldShowAlertForPermanentlyDeniedPermissions"
        )
        return permissions.isNotEmpty() && !permissions.any {
            shouldShowRequestPermissionRationale(
                it
            )
        }
    }

    /**
     * This check and each is...Granted below return true when isAboveMarshmallow is false.
     * Otherwise they need an attached context, and they return false when the fragment is
     * detached.
     */
    fun isReadWriteStoragePermissionGranted(): Boolean {
        return (if (isAboveMarshmallow()) {
            context != null &&
                    context?.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    context?.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        })
    }

    fun requestReadWriteStoragePermission(requestPermissionFor: RequestPermissionFor = RequestPermissionFor.GENERAL) {
        // Posting defers the request to a later main-loop turn, for example so that a
        // just-committed transaction has attached this fragment. Handler() binds to the calling
        // thread's looper, so this must be called on a looper thread.
        Handler().post {
            requestFor = requestPermissionFor
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                Permission.READ_WRITE_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Checks the same three permissions that both camera request methods ask for.
     */
    fun isCameraPermissionGranted(): Boolean {
        return (if (isAboveMarshmallow()) {
            context != null &&
                    context?.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    context?.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    context?.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        })
    }

    /**
     * Uses the RECORD_VIDEO code, so a permanent denial shows the camera-and-storage rationale.
     */
    fun requestCameraPermission(requestPermissionFor: RequestPermissionFor = RequestPermissionFor.GENERAL) {
        Handler().post {
            requestFor = requestPermissionFor
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ),
                Permission.RECORD_VIDEO
            )
        }
    }

    /**
     * Sends exactly the same array and code as requestCameraPermission, so the listener cannot
     * tell the two calls apart.
     */
    fun requestCameraPermissionForVideoRecording(requestPermissionFor: RequestPermissionFor = RequestPermissionFor.GENERAL) {
        Handler().post {
            requestFor = requestPermissionFor
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ),
                Permission.RECORD_VIDEO
            )
        }
    }

    /**
     * Storage plus RECORD_AUDIO, matching the array sent by requestAudioRecordPermission.
     */
    fun isAudioPermissionGranted(): Boolean {
        return (if (isAboveMarshmallow()) {
            context != null &&
                    context?.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    context?.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    context?.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        })
    }

    fun requestAudioRecordPermission(requestPermissionFor: RequestPermissionFor = RequestPermissionFor.GENERAL) {
        Handler().post {
            requestFor = requestPermissionFor
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
                ),
                Permission.RECORD_AUDIO
            )
        }
    }

    /**
     * All four permissions that requestStoryPermission asks for must be granted.
     */
    fun isStoryPermissionGranted(): Boolean {
        return (if (isAboveMarshmallow()) {
            context != null &&
                    context?.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    context?.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    context?.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    context?.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        })
    }

    /**
     * Uses the ADD_STORY code, which selects the camera-and-audio rationale on a permanent denial.
     */
    fun requestStoryPermission(requestPermissionFor: RequestPermissionFor = RequestPermissionFor.GENERAL) {
        Handler().post {
            requestFor = requestPermissionFor
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                ),
                Permission.ADD_STORY
            )
        }
    }


    /**
     * Requires both fine and coarse location, which is stricter than the Context extension in
     * PermissionUtils, since that checks only fine location.
     */
    fun isLocationPermissionGranted(): Boolean {
        return (if (isAboveMarshmallow()) {
            context != null && context?.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    context?.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        })
    }

    /**
     * This is the only request code whose rationale dialog receives a callback that reports
     * Denied.
     */
    fun requestLocationPermission(requestPermissionFor: RequestPermissionFor = RequestPermissionFor.GENERAL) {
        Handler().post {
            requestFor = requestPermissionFor
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                Permission.ACCESS_FINE_LOCATION
            )
        }
    }


    /**
     * Uses early returns instead of one boolean expression, but follows the same pattern: detached
     * gives false, and a pre-Marshmallow build gives true.
     */
    fun isContactsPermissionGranted(): Boolean {
        if (isAboveMarshmallow()) {
            if (context == null) {
                return false
            }
            if (context?.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Shares the contact rationale text with the contacts-and-accounts request.
     */
    fun requestContactsPermission(requestPermissionFor: RequestPermissionFor = RequestPermissionFor.GENERAL) {
        Handler().post {
            requestFor = requestPermissionFor
            requestPermissions(
                arrayOf(Manifest.permission.READ_CONTACTS),
                Permission.READ_CONTACTS
            )
        }
    }

    /**
     * Both READ_CONTACTS and GET_ACCOUNTS must be granted.
     */
    fun isContactsAndAccountsPermissionGranted(): Boolean {
        return (if (isAboveMarshmallow()) {
            context != null && context?.checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
                    context?.checkSelfPermission(Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        })
    }

    /**
     * Uses its own code, but a permanent denial shows the same contact rationale as READ_CONTACTS.
     */
    fun requestContactsAndAccountsPermission(requestPermissionFor: RequestPermissionFor = RequestPermissionFor.GENERAL) {
        Handler().post {
            requestFor = requestPermissionFor
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.GET_ACCOUNTS
                ),
                Permission.READ_CONTACTS_AND_ACCESS_ACCOUNTS
            )
        }
    }

}
