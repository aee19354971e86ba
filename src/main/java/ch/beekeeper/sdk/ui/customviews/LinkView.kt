/*
 * Shows a Link attachment as a card with a trimmed title, an optional description, a thumbnail or
 * a tinted placeholder icon, and the URL. Tapping the card passes the URL to LinkHandler.
 * setAttachment stores the link and reset clears it. Both then call updateViews, which redraws
 * everything from the stored field and hides the whole view when no link is stored. Dependency
 * injection runs first in init because the title colour is read from the injected colours.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.model.Link
import ch.beekeeper.sdk.core.utils.extensions.load
import ch.beekeeper.sdk.core.utils.glide.CrossFadeTransitionFactory
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import javax.inject.Inject
import kotterknife.bindView

class LinkView(context: Context, private val glide: RequestManager) : AttachmentView<Link>(context) {

    /**
     * This is the only binding state. The click listener reads it at tap time, so a tap always
     * acts on the link currently shown.
     */
    private var link: Link? = null

    @Inject
    lateinit var colors: BeekeeperColors

    @Inject
    lateinit var credentials: BeekeeperCredentials

    private val titleView: TextView by bindView(R.id.beekeeper_linkview_title)
    private val descriptionView: TextView by bindView(R.id.beekeeper_linkview_description)
    private val iconView: ImageView by bindView(R.id.beekeeper_linkview_icon)
    private val urlView: TextView by bindView(R.id.beekeeper_linkview_url)
    /**
     * Lazy, so the corner radius is resolved once on the first image load and then reused on every
     * rebind.
     */
    private val cornersTransformation by lazy {
        RoundedCorners(dimen(R.dimen.cell_corner_radius))
    }

    init {
        context.provideUIComponent().inject(this)
        setContentView(R.layout.customviews_linkview)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setOnClickListener {
            // If there is no link, or it has no URL, the tap does nothing.
            link?.url?.let {
                LinkHandler.handle(context, it)
            }
        }

        titleView.setTextColor(colors.link)
    }

    override fun setAttachment(attachment: Link?) {
        this.link = attachment
        updateViews()
    }

    override fun reset() {
        this.link = null
        updateViews()
    }

    private fun updateViews() {
        this.link?.let {
            // The predicate strips every character with a code of 32 or below from both ends, so
            // control characters go as well as spaces. For example, "\n  Title\t" becomes "Title".
            titleView.text = it.title.trim { c -> c <= ' ' }
            val description = it.description
            // A null or empty description hides the field. Because the view is rebound, this also
            // stops a previous link's description from staying visible.
            if (!description.isNullOrEmpty()) {
                descriptionView.setVisible(true)
                descriptionView.text = it.description
            } else {
                descriptionView.setVisible(false)
            }

            val iconUrl = it.imageUrl
            if (!iconUrl.isNullOrEmpty()) {
                glide
                    .load(iconUrl, credentials)
                    .transform(CenterCrop(), cornersTransformation)
                    .transition(DrawableTransitionOptions.with(CrossFadeTransitionFactory()))
                    .into(iconView)

                // Removes any tint left by the placeholder branch when this view previously showed
                // a link without an image.
                iconView.colorFilter = null
            } else {
                // Cancels any pending load for an earlier link so it cannot overwrite the
                // placeholder.
                glide.clear(iconView)
                iconView.setImageResource(R.drawable.link_placeholder)
                iconView.setColorFilter(color(R.color.action_button))
            }
            urlView.text = it.url

            setVisible(true)
        } ?: run {
            // The request is cleared before the drawable is nulled, so a load still in flight
            // cannot repopulate a hidden view.
            glide.clear(iconView)
            iconView.setImageDrawable(null)
            setVisible(false)
        }
    }
}
