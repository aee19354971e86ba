/*
 * Serves cached post and comment translations from Realm, with updaters that fetch them from the
 * server in the target language resolved for this device. Each getter wraps an id-filtered query
 * as single-item data. Running its updater requests the translation and upserts it, after which
 * the query can match the stored row. The delete methods remove cached rows through the same
 * transaction handler.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.DeleteIfExistsTransaction
import ch.beekeeper.sdk.core.model.CommentTranslation
import ch.beekeeper.sdk.core.model.PostTranslation
import ch.beekeeper.sdk.core.utils.LanguageUtils
import io.reactivex.Completable

@Suppress("CheckResult")
class TranslationController(context: Context) : BaseController(context) {

    /**
     * This is resolved once, at construction, so an existing controller keeps using the language
     * it started with.
     */
    val targetLanguage = LanguageUtils.getTranslationTargetLanguage(context)

    fun getPostTranslation(postId: Int): SingleItemData<PostTranslation?> {
        // The item type is nullable because this query may match no stored translation.
        val realmTranslation = persistedRealm.where(PostTranslation::class.java)
                .equalTo("id", postId)

        return RealmResultsSingleItemData(realmTranslation).also {
            it.updater = {
                call(client.translations.getPostTranslation(postId, targetLanguage))
                        .flatMapCompletable { postTranslation: PostTranslation ->
                            realmTransactionHandler.commit(CreateOrUpdateTransaction(postTranslation))
                        }
            }
        }
    }

    fun getCommentTranslation(commentId: Int): SingleItemData<CommentTranslation?> {
        val realmTranslation = persistedRealm.where(CommentTranslation::class.java)
                .equalTo("id", commentId)

        return RealmResultsSingleItemData(realmTranslation).also {
            it.updater = {
                call(client.translations.getCommentTranslation(commentId, targetLanguage))
                        .flatMapCompletable { translation: CommentTranslation ->
                            realmTransactionHandler.commit(CreateOrUpdateTransaction(translation))
                        }
            }
        }
    }

    fun deletePostTranslation(postId: Int): Completable {
        // Only the local row is removed and no server call is made, so running
        // getPostTranslation's updater is what restores it.
        return realmTransactionHandler.commit(DeleteIfExistsTransaction(PostTranslation::class.java, "id", postId))
    }

    fun deleteCommentTranslation(commentId: Int): Completable {
        // Comment translations follow the same local-only removal.
        return realmTransactionHandler.commit(DeleteIfExistsTransaction(CommentTranslation::class.java, "id", commentId))
    }

}
