/*
 * A create-PIN screen that takes all its behaviour from BaseCreatePinCodeActivity and can open
 * without a PIN; its IntentBuilder only sets the target class.
 */
package ch.beekeeper.sdk.ui.pincode.ui.activities

import android.content.Context
import android.content.Intent
import ch.beekeeper.sdk.ui.activities.ActivityNotProtectedByPinCode

class MandatoryCreatePinCodeActivity : BaseCreatePinCodeActivity(), ActivityNotProtectedByPinCode {

    class IntentBuilder(
        private val context: Context
    ) {

        fun build() = Intent(context, MandatoryCreatePinCodeActivity::class.java)

    }

}
