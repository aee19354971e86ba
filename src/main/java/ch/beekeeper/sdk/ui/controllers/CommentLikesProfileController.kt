/*
 * Exposes the profiles that liked a comment as a live list read from the temporary Realm. On first
 * load it fetches the likes from the server, stores each profile's position in the response and
 * commits them to that same Realm.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.RealmResultsData
import ch.beekeeper.sdk.core.database.RealmType
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.domains.profiles.ProfileQueries
import ch.beekeeper.sdk.core.model.Profile
import ch.beekeeper.sdk.core.utils.ProcessedResult

class CommentLikesProfileController(context: Context) : BaseController(context) {

    fun getCommentLikes(commentId: Int): ListData<Profile> {
        return RealmResultsData(ProfileQueries.getOrderedProfiles(temporaryRealm)).apply {
            initialUpdater = {
                call(client.comments.getLikes(commentId))
                        .flatMapCompletable { profiles ->
                            profiles.forEachIndexed { index, profile ->
                                profile.sortOrder = index
                            }

                            // The commit goes to the temporary Realm the list reads from, using
                            // the same query the list was built on.
                            realmTransactionHandler.commit(
                                    RealmType.TEMPORARY,
                                    ReplaceTransaction(
                                            profiles,
                                            ProfileQueries::getOrderedProfiles))
                        }.toSingle { ProcessedResult(false) }
            }
        }
    }
}
