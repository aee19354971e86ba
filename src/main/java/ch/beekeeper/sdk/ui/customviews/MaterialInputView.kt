/*
 * Base for views that edit one profile field. It injects the colour set at construction and starts
 * hidden. Subclasses show the field in setField and copy user input back in commitValue.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.widget.RelativeLayout
import ch.beekeeper.sdk.core.model.ProfileField
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import javax.inject.Inject

abstract class MaterialInputView(context: Context) : RelativeLayout(context) {

    @Inject
    lateinit var colors: BeekeeperColors

    init {
        // Runs in the base initializer, before any subclass initializer, so colors is already
        // injected when subclasses read it.
        context.provideUIComponent().inject(this)
        setVisible(false)
    }

    protected open var profileField: ProfileField? = null

    abstract fun setField(field: ProfileField)

    abstract fun commitValue()

    /**
     * Default is a no-op, so subclasses without a warning display can ignore required-field
     * checks.
     */
    open fun showRequiredWarning() {

    }

    open fun hideRequiredWarning() {

    }
}
