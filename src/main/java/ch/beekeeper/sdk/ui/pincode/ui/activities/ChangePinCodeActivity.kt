/*
 * Reuses BaseCreatePinCodeActivity unchanged as its own screen, with an IntentBuilder producing
 * the launch Intent.
 */
package ch.beekeeper.sdk.ui.pincode.ui.activities

import android.content.Context
import android.content.Intent

class ChangePinCodeActivity : BaseCreatePinCodeActivity() {

    class IntentBuilder(private val context: Context) {
        fun build(): Intent = Intent(context, ChangePinCodeActivity::class.java)
    }
}
