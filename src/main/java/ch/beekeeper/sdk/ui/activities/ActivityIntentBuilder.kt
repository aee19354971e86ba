/*
 * Creates the Intent for the given activity class at construction. Subclasses add extras in their
 * init blocks and may override build, and both startActivity overloads launch whatever build
 * returns, from a context or a fragment, with an optional request code.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.content.Intent
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.utils.extensions.startActivity

abstract class ActivityIntentBuilder(context: Context, activityClass: Class<*>) {
    protected val intent: Intent = Intent(context, activityClass)

    open fun build(): Intent {
        return intent
    }

    fun startActivity(context: Context, requestCode: Int? = null) {
        build().startActivity(context, requestCode)
    }

    fun startActivity(fragment: BaseFragment, requestCode: Int? = null) {
        build().startActivity(fragment, requestCode)
    }
}
