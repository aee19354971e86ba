/*
 * Builds the list of profiles that liked a post, read through the ordered profile query on the
 * temporary realm. Its initial updater fetches the likes, numbers each profile by its position in
 * the response, and replaces the stored set with that list. It always reports false, and no
 * next-page updater is set.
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

class PostLikesProfileController(context: Context) : BaseController(context) {

    fun getPostLikes(postId: Int): ListData<Profile> {
        val profiles = ProfileQueries.getOrderedProfiles(temporaryRealm)

        val data = RealmResultsData<Profile>(profiles)
        data.initialUpdater = {
            call(client.posts.getLikes(postId))
                .flatMapCompletable { response ->
                    for ((i, p) in response.withIndex()) {
                        // The response index becomes sortOrder so that getOrderedProfiles, used
                        // both for the displayed query and for the replace step, keeps the order
                        // the server returned.
                        p.sortOrder = i
                    }
                    realmTransactionHandler.commit(
                        RealmType.TEMPORARY,
                        ReplaceTransaction(response, ProfileQueries::getOrderedProfiles)
                    )
                }
                .toSingle { ProcessedResult(false) }
        }

        return data
    }
}
