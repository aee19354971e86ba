/*
 * Toolbar content view with a title and subtitle, an optional avatar and an optional logo that
 * replaces the titles. The constructor injects credentials and inflates the layout. The views are
 * bound lazily from that layout. The setters fill or hide these views, and updateColors applies
 * the base toolbar's colors to the texts and menu icons. setLogoUrl decides whether the titles or
 * the logo show, using the result of an authenticated Glide load.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.utils.extensions.listeners
import ch.beekeeper.sdk.core.utils.extensions.load
import ch.beekeeper.sdk.core.utils.glide.CrossFadeTransitionFactory
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.ViewUtils
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotterknife.bindView
import javax.inject.Inject

class AvatarToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : Toolbar(context, attrs) {

    @Inject lateinit var credentials: BeekeeperCredentials

    private val toolbarTitles: View by bindView(R.id.toolbar_titles)
    private val avatarView: AvatarView by bindView(R.id.toolbar_avatar)
    private val logoView: ImageView by bindView(R.id.toolbar_logo)
    private val titleView: TextView by bindView(R.id.toolbar_title)
    private val subtitleView: TextView by bindView(R.id.toolbar_subtitle)

    init {
        // Injection comes first so that credentials are set before setLogoUrl can use them.
        // setContentView must run before any bindView property is read.
        context.provideUIComponent().inject(this)
        setContentView(R.layout.toolbar_content)
    }

    override fun updateColors() {
        titleView.setTextColor(titleColor)
        subtitleView.setTextColor(subtitleColor)
        updateMenuIconColors(iconColor)
    }

    override fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    override fun setSubtitle(subtitle: CharSequence?) {
        subtitleView.text = subtitle
        // A null or whitespace-only subtitle hides the view, so the title is shown alone.
        subtitleView.setVisible(!subtitle.isNullOrBlank())
    }

    override fun setTitleClickListener(listener: () -> Unit) {
        avatarView.setOnClickListener { listener() }
        // The avatar and the title block both fire the same listener.
        ViewUtils.setOnClickListener(toolbarTitles, { listener() }, true)
    }

    fun setAvatarUrl(url: Uri?, glide: RequestManager) {
        setAvatarUrl(url?.toString(), glide)
    }

    fun setAvatarUrl(url: String?, glide: RequestManager) {
        // A null or empty URL hides the avatar instead of loading nothing.
        if (!url.isNullOrEmpty()) {
            avatarView.setAvatarUrl(url, glide)
            avatarView.setVisible(true)
        } else {
            avatarView.setVisible(false)
        }
    }

    fun setLogoUrl(url: String?, glide: RequestManager) {
        // Titles are hidden before the load starts. They return only if the load fails or there is
        // no URL, so titles and logo never show together after a failed load.
        toolbarTitles.setVisible(false)
        if (!url.isNullOrEmpty()) {
            glide.load(url, credentials)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transition(DrawableTransitionOptions.with(CrossFadeTransitionFactory()))
                .listeners(
                    onSuccess = {
                        logoView.setVisible(true)
                    },
                    onError = {
                        logoView.setVisible(false)
                        toolbarTitles.setVisible(true)
                        false
                    }
                )
                .into(logoView)
        } else {
            logoView.setVisible(false)
            toolbarTitles.setVisible(true)
        }
    }

    override fun getMenuIconViews(): List<ImageView> {
        // Drops AvatarView instances from the base list, so the avatar is not handled as a menu
        // icon, for example by updateColors.
        return super.getMenuIconViews().filterNot { it is AvatarView }
    }
}
