/*
 * Requests Android runtime permissions for an activity or a fragment and reports every outcome on
 * one stream of PermissionsResponse. If all requested permissions are already held, a granted
 * response is emitted at once; otherwise the system dialog is shown, and the host must pass its
 * onRequestPermissionsResult arguments to handle, which emits the result. Subscribers tell
 * requests apart by requestCode, which is 142 for every method unless a code is passed.
 */
package ch.beekeeper.sdk.ui.utils

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PermissionManager {
    /**
     * A PublishSubject does not replay, so anyone who subscribes after a request misses that
     * response, including the immediate granted one.
     */
    private val permissionResponsesSubject: PublishSubject<PermissionsResponse> = PublishSubject.create()
    /**
     * Exposed as an Observable so callers can subscribe but cannot emit.
     */
    val permissionResponses: Observable<PermissionsResponse> = permissionResponsesSubject

    fun requestCamera(activity: Activity, requestCode: Int = DEFAULT_REQUEST_CODE) {
        requestPermissions(activity, requestCode, CAMERA)
    }

    fun requestCameraAndStorage(activity: Activity, requestCode: Int = DEFAULT_REQUEST_CODE) {
        requestPermissions(activity, requestCode, CAMERA, READ_EXTERNAL_STORAGE)
    }

    /**
     * The context is used only for the grant check; the request goes through the fragment, so the
     * result arrives in the fragment's onRequestPermissionsResult.
     */
    fun requestCameraAndStorage(context: Context, fragment: Fragment, requestCode: Int = DEFAULT_REQUEST_CODE) {
        requestPermissions(context, fragment, requestCode, CAMERA, READ_EXTERNAL_STORAGE)
    }

    fun requestStorage(context: Context, fragment: Fragment, requestCode: Int = DEFAULT_REQUEST_CODE) {
        requestPermissions(context, fragment, requestCode, READ_EXTERNAL_STORAGE)
    }

    fun requestMicrophoneAccess(context: Context, fragment: Fragment, requestCode: Int = DEFAULT_REQUEST_CODE) {
        requestPermissions(context, fragment, requestCode, RECORD_AUDIO)
    }

    private fun requestPermissions(activity: Activity, requestCode: Int, vararg permissions: String) {
        request(activity, requestCode, permissions)
    }

    private fun requestPermissions(context: Context, fragment: Fragment, requestCode: Int, vararg permissions: String) {
        request(context, fragment, requestCode, permissions)
    }

    private fun request(activity: Activity, requestCode: Int, permissions: Array<out String>) {
        // On this path the response is emitted synchronously, inside the request call.
        if (hasPermissions(activity, *permissions)) {
            submitResponse(requestCode, permissions, true)
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
        }
    }

    private fun submitResponse(requestCode: Int, permissions: Array<out String>, isGranted: Boolean) {
        // toSet drops duplicate names and the original order.
        val permissionsResponse = PermissionsResponse(permissions.toSet(), isGranted, requestCode)
        permissionResponsesSubject.onNext(permissionsResponse)
    }

    private fun request(context: Context, fragment: Fragment, requestCode: Int, permissions: Array<out String>) {
        if (hasPermissions(context, *permissions)) {
            submitResponse(requestCode, permissions, true)
        } else {
            fragment.requestPermissions(permissions, requestCode)
        }
    }

    fun handle(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An empty permissions array counts as denied; otherwise every result must be granted, so
        // CAMERA granted with READ_EXTERNAL_STORAGE denied gives false.
        val isGranted = permissions.isNotEmpty() && grantResults.all { it == PERMISSION_GRANTED }
        submitResponse(requestCode, permissions, isGranted)
    }

    data class PermissionsResponse(val permissions: Set<String>, val isGranted: Boolean, val requestCode: Int)

    companion object {
        private const val DEFAULT_REQUEST_CODE = 142

        /**
         * all on an empty vararg returns true.
         */
        private fun hasPermissions(context: Context, vararg permissions: String): Boolean =
            permissions.all { ContextCompat.checkSelfPermission(context, it) == PERMISSION_GRANTED }

        fun hasMicrophonePermission(context: Context) = hasPermissions(context, RECORD_AUDIO)

        fun hasStoragePermission(context: Context) = hasPermissions(context, READ_EXTERNAL_STORAGE)
    }
}
