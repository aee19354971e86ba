/*
 * Links the app lock to an activity's lifecycle: on pause it tells AppLockController the app went
 * to the background, and on resume it reads flowState and opens the matching PIN screen.
 */
package ch.beekeeper.sdk.ui.pincode

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import ch.beekeeper.sdk.ui.activities.ActivityNotProtectedByPinCode
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.ForgotPinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.MandatoryCreatePinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeActivity
import java.lang.ref.WeakReference

@Suppress("unused")
class AppLockRouter private constructor(
    private val appLockController: AppLockController,
    private val activityReference: WeakReference<BaseActivity>
) : LifecycleObserver {

    companion object {
        /**
         * Each call adds one more observer; the activity is held through a weak reference, so the
         * observer does not keep it alive.
         */
        fun registerLifecycle(activity: BaseActivity, appLockController: AppLockController) {
            activity.lifecycle.addObserver(
                AppLockRouter(
                    appLockController,
                    WeakReference(activity)
                )
            )
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppReturnedFromBackground(): Unit? = activityReference.get()?.let { activity ->

        if (!activity.isAuthenticated()) {
            return@let
        }

        if (activity is ActivityNotProtectedByPinCode) {
            return@let
        }

        // Must run before flowState is read, because it turns an open grace window into an
        // authenticated session.
        appLockController.onAppReturnedFromBackground()

        when (appLockController.flowState) {
            FlowState.MANDATORY_CREATE_PIN -> activity.startActivity(
                MandatoryCreatePinCodeActivity.IntentBuilder(
                    activity
                ).build()
            )
            FlowState.PIN_CODE_REQUIRED -> activity.startActivity(
                PinCodeActivity.IntentBuilder(
                    activity
                ).build()
            )
            FlowState.PIN_CODE_FORGOTTEN -> {
                activity.startActivity(ForgotPinCodeActivity.IntentBuilder(activity).build())
                // Only this branch finishes the current activity, so the forgot-PIN screen
                // replaces it instead of stacking on top.
                activity.finish()
            }
            else -> {
                // nothing to do
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onAppBackgrounded() {
        appLockController.onAppBackgrounded()
    }
}
