/*
 * Builds a chooser intent that lets the user pick images, videos or any file, optionally offering
 * camera capture, and later turns the returned intent into a list of URIs. Builder wraps an
 * ACTION_GET_CONTENT intent in a chooser and, when the camera is included, adds capture intents
 * that write to cache files with fixed names. Parser looks for those same fixed-name cache files
 * first. A capture found there is renamed to a unique cache file and returned alone; otherwise the
 * picked URIs are collected from the intent and a persistable read grant is requested for each.
 */
package ch.beekeeper.sdk.ui.utils.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.annotation.StringRes
import ch.beekeeper.sdk.core.utils.CacheFileManager
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.IntentUtils

object FilePickerIntent {
    private const val MEDIA_TYPE_FILES = "*/*"
    private const val MEDIA_TYPE_IMAGES = "image/*"
    private const val MEDIA_TYPE_VIDEOS = "video/*"
    private const val CAMERA_IMAGE_FILE_NAME = "cam-capture.jpg"
    private const val CAMERA_VIDEO_FILE_NAME = "cam-capture.mp4"

    class Parser {
        fun getFiles(context: Context, intent: Intent?): List<Uri> {
            // Only the read-grant bit of the result flags is kept, and a null intent gives 0. For
            // example, flags of 0x41 (read plus persistable) become 0x1, which is what
            // takePersistableUriPermission accepts.
            val takeFlags = (intent?.flags ?: 0) and Intent.FLAG_GRANT_READ_URI_PERMISSION
            val fileUris = mutableListOf<Uri>()

            // A camera capture, if present, is moved to a unique cache file and returned alone
            val camImageUri = getCamImageFile(context)
            // If the rename fails, control falls through to the video check and then to the
            // intent's own URIs.
            if (camImageUri.exists()) {
                val targetFile = CacheFileManager.createCacheFile(context, "${UUIDUtils.createUUID()}.jpg")
                if (camImageUri.renameTo(targetFile)) {
                    fileUris.add(Uri.fromFile(targetFile))
                    // The early return means any documents also carried by the intent are ignored
                    // while a capture file exists under the fixed name.
                    return fileUris
                }
            }

            val camVideoFile = getCamVideoFile(context)
            if (camVideoFile.exists()) {
                val targetFile = CacheFileManager.createCacheFile(context, "${UUIDUtils.createUUID()}.mp4")
                if (camVideoFile.renameTo(targetFile)) {
                    fileUris.add(Uri.fromFile(targetFile))
                    return fileUris
                }
            }

            intent?.let {
                // Clip data wins over data: the loop yields Unit, which is non-null, so the data
                // branch runs only when clipData itself is null.
                it.clipData?.let { clipData ->
                    for (i in 0 until clipData.itemCount) {
                        val item = clipData.getItemAt(i)
                        val uri = item.uri
                        fileUris.add(uri)
                        persistPermissions(uri, takeFlags, context)
                    }
                } ?: it.data?.let { uri ->
                    fileUris.add(uri)
                    persistPermissions(uri, takeFlags, context)
                }
            }
            return fileUris
        }

        /**
         * This reports true only while a capture still sits under a fixed name. After a successful
         * getFiles the file has been renamed, so call this first if both answers are needed.
         */
        fun isFromCamera(context: Context): Boolean {
            val imageUri = getCamImageFile(context)
            val videoUri = getCamVideoFile(context)
            return imageUri.exists() || videoUri.exists()
        }

        private fun getCamImageFile(context: Context) =
            CacheFileManager.createCacheFile(context, CAMERA_IMAGE_FILE_NAME)

        private fun getCamVideoFile(context: Context) =
            CacheFileManager.createCacheFile(context, CAMERA_VIDEO_FILE_NAME)

        /**
         * Any failure is swallowed, for example the SecurityException thrown when the provider
         * gave no persistable grant. The URI is still returned and stays readable only for as long
         * as the temporary grant lasts.
         */
        private fun persistPermissions(uri: Uri, flags: Int, context: Context) = try {
            context.contentResolver.takePersistableUriPermission(uri, flags)
        } catch (e: Throwable) {
        }
    }

    class Builder(private val context: Context) {
        /**
         * Defaults are images only, multiple selection and camera included.
         */
        private val mediaTypes = mutableSetOf(MEDIA_TYPE_IMAGES)
        private var multiple = true
        private var includeCamera = true
        private var title: CharSequence? = null

        fun includeCamera(includeCamera: Boolean) = apply {
            this.includeCamera = includeCamera
        }

        fun imagesAndVideos() = apply {
            mediaTypes.clear()
            mediaTypes.add(MEDIA_TYPE_IMAGES)
            mediaTypes.add(MEDIA_TYPE_VIDEOS)
        }

        fun files() = apply {
            mediaTypes.clear()
            mediaTypes.add(MEDIA_TYPE_FILES)
        }

        fun mimeTypes(mimeTypes: Collection<String>) = apply {
            mediaTypes.clear()
            mediaTypes.addAll(mimeTypes)
        }

        fun multiple(multiple: Boolean) = apply {
            this.multiple = multiple
        }

        fun title(@StringRes resId: Int) = title(context.getString(resId))

        fun title(title: CharSequence?) = apply {
            this.title = title
        }

        fun build(): Intent {
            var docIntent = Intent(Intent.ACTION_GET_CONTENT).addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                .setType(MEDIA_TYPE_FILES).apply {
                    putExtra(Intent.EXTRA_MIME_TYPES, mediaTypes.toTypedArray())
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                }

            // A null title is passed through to the chooser as is.
            docIntent = Intent.createChooser(docIntent, title)
            if (includeCamera) {
                val intentsWithCamera = mutableListOf<Intent>()
                if (mediaTypes.contains(MEDIA_TYPE_IMAGES)) {
                    val imageUri = CacheFileManager.createCacheFile(context, CAMERA_IMAGE_FILE_NAME)
                    val imageFileUri = FileUtils.fromFile(context, imageUri)
                    val camImageIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                        putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri)
                    }
                    intentsWithCamera.add(camImageIntent)
                    IntentUtils.grantPermissionForUri(context, imageFileUri, camImageIntent)
                }
                if (mediaTypes.contains(MEDIA_TYPE_VIDEOS)) {
                    val videoFile = CacheFileManager.createCacheFile(context, CAMERA_VIDEO_FILE_NAME)
                    val videoFileUri = FileUtils.fromFile(context, videoFile)

                    val camVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
                        putExtra(MediaStore.EXTRA_OUTPUT, videoFileUri)
                        // A quality value of 1 asks the camera for high quality; the duration
                        // limit, in seconds, comes from a resource.
                        putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                        putExtra(
                            MediaStore.EXTRA_DURATION_LIMIT,
                            context.resources.getInteger(R.integer.video_max_length)
                        )
                    }

                    intentsWithCamera.add(camVideoIntent)
                    IntentUtils.grantPermissionForUri(context, videoFileUri, camVideoIntent)
                }
                // The camera intents appear in the chooser beside the document pickers. The array
                // is empty when neither image nor video types are selected.
                docIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentsWithCamera.toTypedArray())
            }
            docIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return docIntent
        }
    }
}
