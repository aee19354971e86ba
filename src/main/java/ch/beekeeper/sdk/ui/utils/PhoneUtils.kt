/*
 * Opens the phone dialer with a number filled in and checks whether the device has telephony.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_DIAL
import android.content.pm.PackageManager.FEATURE_TELEPHONY
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.utils.extensions.startActivity

object PhoneUtils {
    fun canCallPhoneNumbers(context: Context): Boolean = context.packageManager.hasSystemFeature(FEATURE_TELEPHONY)

    fun callPhoneNumber(context: Context, phoneNumber: String) {
        // ACTION_DIAL only fills in the dialer and does not place the call; the number is inserted
        // into the tel: URI without encoding.
        try {
            Intent(ACTION_DIAL)
                    .setData("tel:$phoneNumber".toUri())
                    .startActivity(context)
        } catch (e: ActivityNotFoundException) {
            (context as? BaseActivity)?.showSnackbar(R.string.error_action_failed)
        }
    }
}
