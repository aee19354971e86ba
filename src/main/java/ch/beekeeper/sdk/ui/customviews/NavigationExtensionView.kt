/*
 * Renders one navigation extension as an icon button with its title, and adds a file row beneath
 * it when the extension carries a file. setNavigationExtension stores the extension and its list
 * position, then rebuilds the views. A click on the button or on the file row first sends an
 * analytics event with that position. For a file, the click then downloads or opens it. Otherwise
 * it opens the extension's URL through LinkHandler.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.analytics.domains.trackNavigationExtensionOpened
import ch.beekeeper.sdk.core.model.NavigationExtension
import ch.beekeeper.sdk.core.model.local.FileDownload
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.extensions.appendInAppParameterIf
import ch.beekeeper.sdk.core.utils.extensions.isWebUrl
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import javax.inject.Inject
import kotterknife.bindView

class NavigationExtensionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : IconButton(context, attrs) {

    /**
     * This is not injected, so it must be assigned before setNavigationExtension, because
     * updateViews passes it to setRoundedSquareIcon.
     */
    lateinit var glide: RequestManager

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var preferences: UserPreferences

    private val extraContainer: FrameLayout by bindView(R.id.extra_content)

    /**
     * One instance is created lazily and reused each time the view is rebound to an extension with
     * a file.
     */
    private val fileView: FileView by lazy { FileView(context) }

    private lateinit var navigationExtension: NavigationExtension

    /**
     * itemOffset and itemTotal are only passed on to the analytics event at click time.
     */
    private var itemOffset = 0
    private var itemTotal = 0

    init {
        // Injection runs in init, so analytics and preferences are set before any click listener
        // can fire.
        provideUIComponent(context).inject(this)
        setOnClickListener {
            trackClick()
            onButtonClicked()
        }
    }

    /**
     * This must run before the first click, because trackClick and onButtonClicked read the
     * lateinit navigationExtension.
     */
    fun setNavigationExtension(navigationExtension: NavigationExtension, itemOffset: Int, itemTotal: Int) {
        this.navigationExtension = navigationExtension
        this.itemOffset = itemOffset
        this.itemTotal = itemTotal
        updateViews()
    }

    private fun trackClick() {
        analytics.trackNavigationExtensionOpened(
            navigationExtension,
            itemOffset,
            itemTotal
        )
    }

    private fun updateViews() {
        setMainText(navigationExtension.title)

        // An extension without an icon throws here.
        setRoundedSquareIcon(navigationExtension.icon!!, glide)

        when (val file = navigationExtension.file) {
            null -> {
                extraContainer.setVisible(false)
                // Removing the children also detaches fileView, so its parent becomes null and the
                // check below adds it back when a later extension has a file.
                extraContainer.removeAllViews()
            }
            else -> {
                extraContainer.setVisible(true)

                // Adding a view that already has a parent throws, so it is only added while
                // detached.
                if (fileView.parent == null) {
                    extraContainer.addView(fileView)
                }

                fileView.fileAttachment = file

                // Clicks on the file view itself are tracked and then handled like a button click.
                fileView.setOnClickListener {
                    trackClick()
                    onButtonClicked()
                }
            }
        }
    }

    fun onButtonClicked() {
        val attachment = navigationExtension.file
        if (attachment != null) {
            when {
                // When content sharing is disabled, a dialog is shown whatever the download state
                // is.
                !preferences.featureFlags.canShareContent() -> {
                    fileView.openDownloadDisableDialog()
                }
                else -> when (fileView.downloadState) {
                    // Initial or failed downloads are started or retried, and a finished one opens
                    // the options dialog. Any other state, such as a download in progress, makes
                    // the click do nothing.
                    FileDownload.STATE_INITIAL, FileDownload.STATE_FAILED -> {
                        fileView.startDownload()
                    }
                    FileDownload.STATE_FINISHED -> {
                        fileView.openOptionsDialog()
                    }
                    else -> return
                }
            }
        } else {
            // Links without a file: the URL is parsed and may get extra query parameters before it
            // is handed to LinkHandler.
            var uri = Uri.parse(navigationExtension.url)

            if (shouldUseTitle(uri)) {
                uri = uri.buildUpon().appendQueryParameter("bkpr_title", navigationExtension.title).build()
            }

            // isInApp is passed on so appendInAppParameterIf can decide whether to change the URI.
            uri = uri.appendInAppParameterIf(navigationExtension.isInApp)

            LinkHandler.handle(context, uri)
        }
    }

    companion object {
        /**
         * True only for web URLs that don't already carry bkpr_title, so a title that is already
         * set is never replaced.
         */
        private fun shouldUseTitle(uri: Uri): Boolean = uri.isWebUrl && uri.getQueryParameter("bkpr_title") == null
    }
}
