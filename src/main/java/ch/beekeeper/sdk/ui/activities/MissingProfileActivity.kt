/*
 * Shows a not-found illustration on an error screen that takes no extras; IntentBuilder starts it.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.os.Bundle
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.Illustration
import kotterknife.bindView

class MissingProfileActivity : BaseActivity() {

    private val illustration: Illustration by bindView(R.id.error_illustration)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.missing_profile_activity)
        // This must follow setContentView because the kotterknife-bound view is looked up in the
        // inflated layout.
        illustration.setIconWithColor(R.drawable.illustration_not_found)
    }

    class IntentBuilder(context: Context) : ActivityIntentBuilder(context, MissingProfileActivity::class.java)
}
