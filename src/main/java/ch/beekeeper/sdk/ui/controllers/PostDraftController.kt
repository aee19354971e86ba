/*
 * Keeps a Realm-stored post draft for one stream and post: it loads or creates the draft, edits
 * its title, text, labels and poll options, and attaches, detaches or cancels media uploads. Each
 * change is committed through realmTransactionHandler and returned as a Completable. Methods that
 * change upload state restart FileUploadService after the commit, so the service sees pending or
 * canceled uploads. Videos are stored in a pre-processing state and queued to videoPreProcessor.
 * It compresses them and then marks them pending, or marks the original pending when compression
 * is skipped or fails.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import android.net.Uri

import ch.beekeeper.sdk.core.data.RealmSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.RealmUtils
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.model.FileUsageType
import ch.beekeeper.sdk.core.model.PollOption
import ch.beekeeper.sdk.core.model.PostDraft
import ch.beekeeper.sdk.core.model.local.FileUpload
import ch.beekeeper.sdk.core.model.local.MediumWrapper
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.compressors.Compressor
import ch.beekeeper.sdk.core.utils.compressors.VideoCompressor
import ch.beekeeper.sdk.core.utils.extensions.executeSafeTransaction
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.services.upload.FileUploadService
import ch.beekeeper.sdk.ui.utils.extensions.integer
import ch.beekeeper.sdk.ui.utils.tasks.TaskProcessor

import io.reactivex.Completable
import io.realm.Realm

import java.io.IOException

class PostDraftController(
    context: Context,
    private val streamId: Int,
    private val postId: Int,
) : BaseController(context) {

    /**
     * Runs preProcessVideo for each enqueued file upload id, and is torn down in destroy().
     */
    private val videoPreProcessor = TaskProcessor(::preProcessVideo)

    fun getOrCreatePostDraft(): SingleItemData<PostDraft> {

        // An existing draft wins; a new one is only built when none matches streamId and postId.
        val postDraft = getPostDraft(persistedRealm)

        if (postDraft != null) {
            return RealmSingleItemData(postDraft)
        }

        val post = Repository.getPostById(persistedRealm, postId)
        // A draft made from a stored post is built from that post through PostDraft(it), otherwise
        // an empty draft is made for the two ids.
        val newPostDraft = post?.let { PostDraft(it) } ?: PostDraft(streamId, postId)
        persistedRealm.executeSafeTransaction(CreateOrUpdateTransaction(newPostDraft))

        // Queries again after the commit so the returned data wraps the Realm-managed draft
        // instead of the unmanaged newPostDraft.
        return RealmSingleItemData(getPostDraft(persistedRealm))
    }

    fun addMediaToPost(uris: List<Uri>, maxFileSize: Long): Completable {

        val contentResolver = context.contentResolver

        // Filled inside the transaction but read only in doOnComplete, so videos are queued only
        // after their uploads are committed; it stays empty if no draft exists.
        val videoFileUploadIds = mutableListOf<String>()

        return realmTransactionHandler.commit(Realm.Transaction { realm ->

            val postDraft = getPostDraft(realm)

            postDraft?.let {
                uris.forEach { uri ->

                    val mimeType = FileUtils.getMimeType(uri, contentResolver)
                        ?: DEFAULT_MEDIA_TYPE

                    // A URI whose MIME type can't be resolved falls back to DEFAULT_MEDIA_TYPE and
                    // is therefore treated as an image.
                    val fileUsageType = if (FileUtils.isVideo(mimeType)) {
                        FileUsageType.ATTACHMENT_VIDEO
                    } else {
                        FileUsageType.ATTACHMENT_IMAGE
                    }

                    val fileUpload = FileUpload(
                        originalFileUri = uri,
                        mimeType = mimeType,
                        usageType = fileUsageType,
                        fileName = FileUtils.getFileName(context, uri),
                        maxFileSize = maxFileSize,
                        maxPixelSize = context.integer(R.integer.message_photo_compress_size_in_pixels),
                        origin = "post"
                    )

                    // Non-video uploads keep the status FileUpload gives them on creation.
                    if (FileUtils.isVideo(mimeType)) {
                        // Videos wait in the pre-processing state until compressed
                        fileUpload.status = FileUpload.STATUS_PRE_PROCESSING
                        videoFileUploadIds.add(fileUpload.id)
                    }

                    val persistedFileUpload = Repository.persistFileUpload(realm, fileUpload)

                    val mediumWrapper = MediumWrapper(persistedFileUpload)
                    // The wrapper is copied into Realm first, because a managed list takes managed
                    // objects.
                    postDraft.mediumWrappers.add(realm.copyToRealm(mediumWrapper))
                }
            }
        }).doOnComplete {
            FileUploadService.start(context)

            videoFileUploadIds.forEach {
                videoPreProcessor.enqueue(taskData = it)
            }
        }
    }

    /**
     * Detaches only the first wrapper whose medium id matches. The break stops iterating the live
     * list right after it has been modified. The wrapper is unlinked from the draft, not deleted.
     */
    fun removeMediumFromPost(mediumId: Int): Completable {
        return realmTransactionHandler.commit(Realm.Transaction { realm ->
            val postDraft = getPostDraft(realm)

            postDraft?.let {
                for (mediumWrapper in it.mediumWrappers) {
                    if (mediumWrapper.medium?.id == mediumId) {
                        it.mediumWrappers.remove(mediumWrapper)
                        break
                    }
                }
            }
        })
    }

    fun removeFileUploadFromPost(fileUploadId: String): Completable {

        return realmTransactionHandler.commit(Realm.Transaction { realm ->
            val postDraft = getPostDraft(realm)

            postDraft?.let {
                for (medium in it.mediumWrappers) {
                    if (medium.fileUpload?.id == fileUploadId) {
                        // Cancels the upload
                        medium.fileUpload!!.status = FileUpload.STATUS_CANCELED
                        it.mediumWrappers.remove(medium)
                        break
                    }
                }
            }

        }).doOnComplete {
            FileUploadService.start(context)
        }
    }

    /**
     * Labels are replaced as a whole, so passing an empty list clears them.
     */
    fun updateDraft(postTitle: String, postText: String, labels: List<String>): Completable {
        return realmTransactionHandler.commit { realm ->
            val postDraft = getPostDraft(realm)

            postDraft?.apply {
                this.title = postTitle
                this.text = postText
                this.labels = RealmUtils.toRealmStringList(labels, realm)
            }
        }
    }

    fun updatePollOptions(options: List<PollOption>): Completable {
        return realmTransactionHandler.commit { realm ->
            val postDraft = getPostDraft(realm)

            postDraft?.apply {
                // Clearing first makes the given list the full set of options; an empty list
                // removes every option.
                this.options.clear()
                this.options.addAll(realm.copyToRealm(options))
            }
        }
    }

    fun deleteDraft(): Completable {
        return realmTransactionHandler.commit { realm ->

            val postDraft = getPostDraft(realm)

            postDraft?.apply {
                // Uploads are marked canceled before the draft is deleted, so the service
                // restarted afterwards can stop them.
                mediumWrappers.filter { it.hasFileUpload }.forEach { medium ->
                    medium.fileUpload?.let {
                        // Cancels the upload
                        it.status = FileUpload.STATUS_CANCELED
                    }
                }

                deleteFromRealm()
            }
        }.doOnComplete {
            FileUploadService.start(context)
        }
    }

    /**
     * Looks the upload up by id alone, without going through the draft; an unknown id commits
     * nothing.
     */
    fun retryUpload(fileUploadId: String): Completable {
        return realmTransactionHandler.commit(Realm.Transaction { realm ->
            Repository.getFileUploadById(realm, fileUploadId)?.let {
                // Queues the upload again
                it.status = FileUpload.STATUS_PENDING
            }
        }).doOnComplete {
            FileUploadService.start(context)
        }
    }

    fun removeTooBigMediaFromPost(): Completable {
        return realmTransactionHandler.commit { realm ->

            val postDraft = getPostDraft(realm)

            postDraft?.apply {
                // filter copies the matching wrappers into a new list, so deleting them from Realm
                // doesn't disturb iteration over the live list. Each processed file is removed
                // from disk before its wrapper is deleted.
                mediumWrappers.filter { it.fileUpload?.isFileTooBig == true }.forEach { medium ->
                    val fileUpload = medium.fileUpload

                    fileUpload?.let {
                        it.processedFile?.delete()
                    }

                    medium.deleteFromRealm()
                }
            }
        }
    }

    /**
     * Returns an already-completed Completable when the upload no longer exists.
     */
    private fun preProcessVideo(fileUploadId: String): Completable {
        val realm = persistedRealm

        return Repository.getFileUploadById(realm, fileUploadId)?.let { fileUpload ->
            try {

                // Uploads with a size limit are checked against the estimated compressed size
                // first. With a limit of 10 MB and an estimate of 12 MB, compression is skipped.
                // Synchronous CompressionException or IOException from this check or from starting
                // the compressor also fall back to skipPreProcessing.
                if (fileUpload.maxFileSize != null) {
                    val estimatedSize = VideoCompressor.getEstimatedCompressionSize(
                        context = context,
                        videoUri = fileUpload.originalUri
                    )

                    if (estimatedSize > fileUpload.maxFileSize!!) {
                        return@let skipPreProcessing(fileUploadId)
                    }
                }

                // Each progress emission commits separately. One with a file stores the path,
                // resets progress to 0 and marks the upload pending. One without a file only
                // updates the percentage. The isPreProcessing check keeps a canceled or removed
                // upload from being revived. Any stream error falls back to skipPreProcessing.
                VideoCompressor(context).process(fileUpload.originalUri)
                    .flatMap { compressionProgress ->
                        val file = compressionProgress.file

                        val completable = if (file != null) {
                            realmTransactionHandler.commit { r ->
                                val fUpload = Repository.getFileUploadById(r, fileUploadId)

                                if (fUpload != null && fUpload.isPreProcessing) {
                                    fUpload.progressPercentage = 0
                                    fUpload.processedFilePath = file.absolutePath
                                    // Ready to be uploaded
                                    fUpload.status = FileUpload.STATUS_PENDING
                                }
                            }.doOnComplete {
                                FileUploadService.start(context)
                            }
                        } else {
                            realmTransactionHandler.commit { r ->
                                val fUpload = Repository.getFileUploadById(r, fileUploadId)

                                if (fUpload != null && fUpload.isPreProcessing) {
                                    fUpload.progressPercentage = compressionProgress.progressPercentage
                                }
                            }
                        }

                        // Turning the commit back into an observable of the same progress keeps
                        // emissions in order through flatMap; ignoreElements then reports only
                        // completion.
                        completable.toSingleDefault(compressionProgress).toObservable()
                    }
                    .ignoreElements()
                    .onErrorResumeNext { skipPreProcessing(fileUploadId) }

            } catch (exception: Compressor.CompressionException) {
                skipPreProcessing(fileUploadId)
            } catch (exception: IOException) {
                skipPreProcessing(fileUploadId)
            }

        } ?: Completable.complete()
    }

    /**
     * Moves an upload from pre-processing to pending so the original file is sent. An upload in
     * any other state, such as canceled, is left as it is.
     */
    private fun skipPreProcessing(fileUploadId: String): Completable {
        return realmTransactionHandler.commit { r ->
            val fileUpload = Repository.getFileUploadById(r, fileUploadId)

            if (fileUpload != null && fileUpload.isPreProcessing) {
                // Uploads the original file without compression
                fileUpload.status = FileUpload.STATUS_PENDING
            }
        }.doOnComplete {
            FileUploadService.start(context)
        }
    }

    /**
     * Every draft lookup in this controller goes through this one pair of ids.
     */
    private fun getPostDraft(realm: Realm): PostDraft? {
        return Repository.getPostDraftByIds(realm, streamId, postId)
    }

    override fun destroy() {
        // Stops the video processor before the base controller is destroyed.
        videoPreProcessor.destroy()
        super.destroy()
    }

    companion object {
        private const val DEFAULT_MEDIA_TYPE = "image/jpeg"
    }
}
