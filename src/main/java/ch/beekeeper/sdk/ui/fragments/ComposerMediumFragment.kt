/*
 * Previews one medium attached in a composer, chosen by the id given to Builder, and lets the user
 * play it or remove it. onCreate registers onMediumChanged on the medium data, so the preview
 * image and play overlay are refreshed whenever that data changes. It then finishes if there is no
 * medium, or sets an image or video title. Tapping a video opens the video player. Confirming
 * removal returns RESULT_OK with the medium id and closes the screen.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.model.Medium
import ch.beekeeper.sdk.core.utils.MediumUtil
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.VideoActivity
import ch.beekeeper.sdk.ui.controllers.FileController
import ch.beekeeper.sdk.ui.customviews.GlideImageView
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import kotterknife.bindView

class ComposerMediumFragment : BaseFragment() {

    /**
     * imageView and fullscreenMedia bind the same view id; one is used to load the picture and the
     * other to receive taps.
     */
    private val imageView: GlideImageView by bindView(R.id.fullscreen_media)

    private val playButton: View by bindView(R.id.play_button_overlay)

    private val fullscreenMedia: View by bindView(R.id.fullscreen_media)

    override val layoutResource = R.layout.composer_medium_fragment

    private val mediaId: Int by bindArgument(MEDIA_ID)

    private val fileController by lazy { destroyer.own(FileController(context!!)) }
    /**
     * Fetched from the file controller on first access, using the id from the arguments.
     */
    private val mediumData: SingleItemData<Medium> by lazy { fileController.getMedia(mediaId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens before the existence check, and restarter owns it.
        restarter.own(RestarterUtil.attach(mediumData) { onMediumChanged() })
        // With no medium the fragment finishes at once, and no title is set.
        if (!mediumData.hasItem()) return finish()
        setTitle(if (mediumData.item!!.isVideo) R.string.title_attached_video else R.string.title_attached_image)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fullscreenMedia.setOnClickListener { onClickImage() }
        playButton.setOnClickListener { onClickImage() }
    }

    private fun onMediumChanged() {
        mediumData.item?.let {
            // Loads the version that best fits the maximum preview width; the play overlay is
            // shown only for videos.
            imageView.loadMediumVersion(MediumUtil.getBestVersionForWidth(it, MediumUtil.MAX_PREVIEW_IMAGE_WIDTH), glide)
            playButton.setVisible(it.isVideo)
        }
    }

    private fun onClickImage() {
        mediumData.item?.let {
            // Taps on an image do nothing; only a video opens the player.
            if (it.isVideo) {
                VideoActivity.IntentBuilder(context!!, it).startActivity(this)
            }
        }
    }

    public override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.composer_medium_fragment)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menubtn_remove) {
            showRemoveDialog()
            true
        } else super.onOptionsItemSelected(item)
    }

    private fun showRemoveDialog() {
        // With no medium loaded, no dialog appears; the message text depends on whether it is a
        // video or an image.
        mediumData.item?.let { mediaItem ->
            AlertDialog.Builder(context!!)
                .setMessage(if (mediaItem.isVideo) R.string.warning_confirm_delete_video else R.string.warning_confirm_delete_img)
                .setPositiveButton(R.string.btn_remove) { _, _ ->
                    val resultIntent = Intent()
                    // The result carries the medium id under this extra key; the cancel button
                    // just closes the dialog.
                    resultIntent.putExtra("ch.beekeeper.sdk.ui.activities.ComposerMediumActivity.id", mediumData.item!!.id)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
                .setNegativeButton(R.string.btn_cancel, null)
                .showIfPossible()
        }
    }

    class Builder(mediaId: Int) : FragmentBuilder<ComposerMediumFragment> {

        private val arguments = Bundle()

        init {
            arguments.putInt(MEDIA_ID, mediaId)
        }

        override fun build(): ComposerMediumFragment {
            return ComposerMediumFragment().apply {
                this.arguments = this@Builder.arguments
            }
        }
    }

    /**
     * MEDIA_ID is the argument key written by Builder and read by the mediaId binding.
     */
    companion object {
        private const val MEDIA_ID = "media_id"
    }

}
