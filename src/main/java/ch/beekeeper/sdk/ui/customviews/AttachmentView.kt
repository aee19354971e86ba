/*
 * Abstract FrameLayout base for views that show one Realm object as an attachment. Subclasses set
 * it, null allowed, and clear it through reset.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import io.realm.RealmObject

abstract class AttachmentView<T : RealmObject> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract fun setAttachment(attachment: T?)

    abstract fun reset()
}
