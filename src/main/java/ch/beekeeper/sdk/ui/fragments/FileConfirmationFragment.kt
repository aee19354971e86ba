/*
 * Walks the user through a list of file URIs one at a time and returns the ones they accept as the
 * activity result. Each file shows either an image preview or a panel with its name, size and an
 * oversize warning. Storage permission is requested on every start, and its response either
 * renders the current file or closes the screen. Confirming adds the current URI and moves on,
 * while back skips it; both end by submitting once no reachable file is left. The mutable
 * fileIndex drives currentFile and therefore every view and menu update.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.Formatter
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.GlideImageView
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import kotterknife.bindView

class FileConfirmationFragment : BaseFragment() {
    /**
     * Filled from the Builder's bundle and falls back to an empty list when the argument is
     * absent.
     */
    private val fileUris by bindArgument(ARG_FILES, ArrayList<Uri>())
    /**
     * URIs in the order they were confirmed; a URI repeated in the input is added once per
     * confirmation.
     */
    private val confirmedUris = arrayListOf<Uri>()
    private var fileIndex = 0
    /**
     * Relies on fileIndex staying below fileUris.size, which hasNextFile keeps true while
     * advancing.
     */
    private val currentFile get() = fileUris[fileIndex]
    /**
     * Read from the tenant config on each access rather than cached.
     */
    private val maxFileSize: Long get() = preferences.tenantConfig.maxFileSize

    private val imageView by bindView<GlideImageView>(R.id.fullscreen_media)
    private val fileView by bindView<View>(R.id.file_info_container)
    private val fileNameView by bindView<TextView>(R.id.file_info_name)
    private val fileSizeView by bindView<TextView>(R.id.file_info_size)
    private val fileSizeErrorView by bindView<TextView>(R.id.file_info_size_error)

    override val layoutResource = R.layout.file_confirmation_fragment

    private val permissionManager = PermissionManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        restarter.own(
            RestarterUtil.attach(permissionManager.permissionResponses) {
                // Granted shows the current file; denied closes the screen without setting a
                // result here.
                if (it.isGranted) updateViews() else finish()
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The limit is formatted for display once; updateViews only toggles the view's visibility.
        fileSizeErrorView.text =
            StringFormatter.format(getString(R.string.error_file_too_big), Formatter.formatFileSize(context!!, maxFileSize))
    }

    override fun onStart() {
        super.onStart()
        // The answer comes back through the permissionResponses subscription set up in onCreate.
        permissionManager.requestStorage(context!!, this)
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        if (PermissionManager.hasStoragePermission(context!!)) {
            inflateMenu(menu, R.menu.file_confirmation_fragment)
            // Hiding send for an oversized file leaves back, which skips it, as the only way
            // forward.
            menu.findItem(R.id.menubtn_confirm_send).setVisible(isFileTooLarge().not())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menubtn_confirm_send -> true.also {
            confirmCurrentFile()
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Back never leaves directly: it skips the current file unconfirmed, or submits when none
     * remain.
     */
    override fun handleBackPressed() = true.also {
        advanceOrCommit()
    }

    private fun confirmCurrentFile() {
        confirmedUris.add(currentFile)
        advanceOrCommit()
    }

    private fun advanceOrCommit() {
        if (hasNextFile()) {
            advanceToNextFile()
        } else {
            submitConfirmedFiles()
        }
    }

    /**
     * Caps review at MAX_FILES: with 10 URIs the last reachable index is 5, so at index 5, 6 < 6
     * fails and the list is submitted.
     */
    private fun hasNextFile() = (fileIndex + 1) < minOf(fileUris.size, MAX_FILES)

    private fun advanceToNextFile() {
        fileIndex += 1
        updateViews()
    }

    private fun submitConfirmedFiles() {
        // The result is set with RESULT_OK even when the user confirmed nothing.
        val data = Intent().putParcelableArrayListExtra(
            "ch.beekeeper.sdk.ui.activities.FileConfirmationActivity.files",
            ArrayList(confirmedUris)
        )
        setResult(Activity.RESULT_OK, data)

        finish()
    }

    private fun updateViews() {
        if (FileUtils.isImage(currentFile, context!!.contentResolver)) {
            setTitle(R.string.title_send_photo)

            imageView.setVisible(true)
            fileView.setVisible(false)
            imageView.loadUri(currentFile, glide)
        } else {
            setTitle(R.string.title_send_file)

            imageView.setVisible(false)
            fileView.setVisible(true)

            fileNameView.text = FileUtils.getFileName(context!!, currentFile).orEmpty()
            // An unknown size hides the size text instead of showing a placeholder.
            FileUtils.getSize(context!!, currentFile)?.let {
                fileSizeView.text = Formatter.formatShortFileSize(context, it)
                fileSizeView.setVisible(true)
            } ?: fileSizeView.setVisible(false)

            // Only non-image files update the warning's visibility; the image branch leaves it as
            // it was.
            fileSizeErrorView.setVisible(isFileTooLarge())
        }

        // Rebuilds the menu so the send button reflects the newly shown file's size.
        invalidateOptionsMenu()
    }

    /**
     * An unknown size counts as 0 and so never blocks; 5_000_001 against a 5_000_000 limit returns
     * true.
     */
    private fun isFileTooLarge(): Boolean = (FileUtils.getSize(context!!, currentFile) ?: 0L) > maxFileSize

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        permissionManager.handle(requestCode, permissions, grantResults)
    }

    class Builder(files: List<Uri>) : FragmentBuilder<FileConfirmationFragment> {
        private val arguments = Bundle().apply {
            putParcelableArrayList(ARG_FILES, ArrayList(files))
        }

        override fun build() = FileConfirmationFragment().apply {
            arguments = this@Builder.arguments
        }
    }

    companion object {
        private const val ARG_FILES = "files"

        /**
         * URIs past this count are never shown or returned.
         */
        private const val MAX_FILES = 6
    }
}
