/*
 * Copies text to the system clipboard as a plain-text clip.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {

    private const val CLIP_LABEL = "Workplace"

    /**
     * Puts [text] on the clipboard as plain text.
     */
    fun copyToClipboard(context: Context, text: CharSequence) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label is a user-visible description of the clip, not part of the pasted text;
        // setPrimaryClip replaces any earlier clip.
        clipboard.setPrimaryClip(ClipData.newPlainText(CLIP_LABEL, text))
    }

}
