package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.utils.extensions.load
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import com.bumptech.glide.RequestManager

import javax.inject.Inject

/**
 * Shows the picture of a user, group or stream, round by default. Pictures on the tenant are loaded with the
 * credentials. Without a picture the view shows the drawable it was inflated with, or a placeholder in the
 * tenant's color.
 */
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var credentials: BeekeeperCredentials

    @Inject
    lateinit var colors: BeekeeperColors

    private var isRound = true

    private var avatarUri: Uri? = null

    /**
     * The android:src of the layout, if any.
     */
    private val defaultDrawable: Drawable? = drawable

    init {
        if (!isInEditMode) {
            context.provideUIComponent().inject(this)
        }
    }

    /**
     * Round (cropped to a circle) or square; a shown picture is loaded again in the new shape.
     */
    fun setAvatarType(isRound: Boolean, glide: RequestManager) {
        this.isRound = isRound
        avatarUri?.let { load(it, glide) }
    }

    fun setAvatarUrl(url: String?, glide: RequestManager) {
        setAvatarUrl(url?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }, glide)
    }

    fun setAvatarUrl(url: Uri?, glide: RequestManager) {
        avatarUri = url
        if (url == null) {
            glide.clear(this)
            setImageDrawable(placeholder())
        } else {
            load(url, glide)
        }
    }

    /**
     * Dims the picture while a new one is uploaded or applied.
     */
    fun setInProgress(inProgress: Boolean) {
        imageAlpha = if (inProgress) IN_PROGRESS_ALPHA else FULL_ALPHA
    }

    private fun load(uri: Uri, glide: RequestManager) {
        val placeholder = placeholder()
        glide.load(uri, credentials)
            .placeholder(placeholder)
            .error(placeholder)
            .let { if (isRound) it.circleCrop() else it.centerCrop() }
            .into(this)
    }

    private fun placeholder(): Drawable = defaultDrawable ?: GradientDrawable().apply {
        shape = if (isRound) GradientDrawable.OVAL else GradientDrawable.RECTANGLE
        setColor(this@AvatarView.colors.linkVeryLowOpacity)
    }

    companion object {
        private const val IN_PROGRESS_ALPHA = 128
        private const val FULL_ALPHA = 255
    }

}
