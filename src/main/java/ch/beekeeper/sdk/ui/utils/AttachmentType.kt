/*
 * Maps each attachment kind to a factory for the view that renders it. Callers pick a constant and
 * call createView. Glide is used only by LINK and PHOTO, and isOnLinkColor only by VOICE. Only the
 * PHOTO view gets layout params here, full width with wrap-content height; the other views are
 * returned without them.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import android.view.ViewGroup

import ch.beekeeper.sdk.core.model.FileAttachment
import ch.beekeeper.sdk.core.model.Link
import ch.beekeeper.sdk.core.model.Medium
import ch.beekeeper.sdk.ui.customviews.AttachmentView
import ch.beekeeper.sdk.ui.customviews.FileAttachmentView
import ch.beekeeper.sdk.ui.customviews.LinkView
import ch.beekeeper.sdk.ui.customviews.MediumView
import ch.beekeeper.sdk.ui.customviews.VoiceRecordingView

import com.bumptech.glide.RequestManager

enum class AttachmentType {

    FILE {
        override fun createView(context: Context, glide: RequestManager, isOnLinkColor: Boolean): AttachmentView<FileAttachment> =
            FileAttachmentView(context)
    },

    LINK {
        override fun createView(context: Context, glide: RequestManager, isOnLinkColor: Boolean): AttachmentView<Link> =
            LinkView(context, glide)
    },

    PHOTO {
        override fun createView(context: Context, glide: RequestManager, isOnLinkColor: Boolean): AttachmentView<Medium> =
            MediumView(context, glide).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
    },

    VOICE {
        override fun createView(context: Context, glide: RequestManager, isOnLinkColor: Boolean): AttachmentView<Medium> =
            VoiceRecordingView(context, isOnLinkColor)
    };

    /**
     * The default of false declared here also applies to calls through any constant, since
     * overrides inherit it. Callers receive a star-projected view and must know the element type
     * for the constant they chose.
     */
    abstract fun createView(context: Context, glide: RequestManager, isOnLinkColor: Boolean = false): AttachmentView<*>

}
