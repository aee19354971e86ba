/*
 * Shows a file attachment's name and formatted size beside a FileView, and passes clicks on to
 * that FileView. setAttachment hands the attachment to the FileView's data. Changes in the
 * FileView's download data trigger updateViewsToState, which refreshes the labels and hides the
 * whole view when no item is held. A Restarter owns that listener and runs it only while the view
 * is attached to a window.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.text.format.Formatter
import android.view.ViewGroup
import android.widget.TextView
import ch.beekeeper.sdk.core.data.RealmSingleItemData
import ch.beekeeper.sdk.core.model.FileAttachment
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import javax.inject.Inject
import kotterknife.bindView

/**
 * Shows file attachment with additional information such as name and size.
 * Bind a [FileAttachment] to be displayed using [setAttachment].
 */
class FileAttachmentView(context: Context) : AttachmentView<FileAttachment>(context) {

    @Inject lateinit var colors: BeekeeperColors
    @Inject lateinit var preferences: UserPreferences

    private val fileData: RealmSingleItemData<FileAttachment>
        get() = fileView.fileData

    private val restarter = Restarter()

    private val nameView by bindView<TextView>(R.id.beekeeper_fileview_name)
    private val sizeView by bindView<TextView>(R.id.beekeeper_fileview_size)
    private val fileView by bindView<FileView>(R.id.file_view)

    init {
        // Injection has to happen before colors is read at the end of this block, or the lateinit
        // property would throw.
        context
            .provideUIComponent().inject(this)
        setContentView(R.layout.file_attachment_view)

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The listener is registered here but not started: onAttachedToWindow starts it and
        // onDetachedFromWindow stops it.
        restarter.own(RestarterUtil.attach(fileView.fileDownloadData) { updateViewsToState() })
        setOnClickListener { fileView.onClick() }

        fileView.setColor(colors.link)
        nameView.setTextColor(colors.link)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restarter.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        restarter.stop()
    }

    private fun updateViewsToState() {
        // Clicks are disabled while the file is uploading.
        isClickable = !fileView.isUploading

        fileData.item?.run {
            nameView.text = name

            // A null size hides the size label instead of leaving old text showing.
            size?.let {
                sizeView.text = Formatter.formatShortFileSize(context, it)
            }
            sizeView.setVisible(size != null)
        }
        setVisible(fileData.hasItem())
    }

    override fun setAttachment(attachment: FileAttachment?) {
        fileData.item = attachment
        fileView.fileAttachment = attachment
    }

    override fun reset() {
        setAttachment(null)
    }

}
