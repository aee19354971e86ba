/*
 * Lets keyboards commit images into an emoji-capable text field. The input connection advertises
 * PNG, GIF and JPEG types and is wrapped so each committed content URI is pushed to the images
 * stream. Values are not buffered, so URIs committed before anyone subscribes are lost.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import ch.beekeeper.sdk.core.utils.extensions.logException
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * To include images into EditText you can use android keyboard content api, then you should observe keyboard events
 * [images] to get [Uri] of added image
 */
open class ImageEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EmojiEditText(context, attrs) {

    /**
     * Kept private and exposed only as an Observable, so outside code can read but not emit URIs.
     */
    private val imagesSubject = PublishSubject.create<Uri>()
    val images: Observable<Uri> = imagesSubject

    override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection? {
        val conn = super.onCreateInputConnection(editorInfo)
        if (conn != null) {
            // The accepted mime types must be written into editorInfo before the connection is
            // returned, because the keyboard reads them to decide which content it may commit.
            EditorInfoCompat.setContentMimeTypes(editorInfo, SUPPORTED_TYPES)
            return InputConnectionCompat.createWrapper(conn, editorInfo, object : InputConnectionCompat.OnCommitContentListener {
                override fun onCommitContent(
                    inputContentInfoCompat: InputContentInfoCompat?,
                    flags: Int,
                    opts: Bundle?
                ): Boolean {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // From API 24 the keyboard can grant temporary read access, and the
                            // URI is only readable after requestPermission is called.
                            if (InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION and flags != 0) {
                                inputContentInfoCompat?.requestPermission()
                            }
                        }
                        inputContentInfoCompat?.contentUri?.let(imagesSubject::onNext)
                    } catch (e: Exception) {
                        // Any failure, such as requestPermission throwing, is logged, and
                        // returning false tells the keyboard the content was not accepted.
                        logException(e)
                        return false
                    }

                    return true
                }
            })
        }
        // Reached only when the superclass gave no connection, in which case no content support is
        // offered.
        return null
    }

    companion object {
        private val SUPPORTED_TYPES = arrayOf("image/png", "image/gif", "image/jpeg")
    }
}
