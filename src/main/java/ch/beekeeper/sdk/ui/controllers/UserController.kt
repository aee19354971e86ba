/*
 * Coordinates the signed-in user's account operations between the remote client and the local
 * Realm store. Dependencies arrive by field injection in init, which has to complete before
 * anything uses appState or profileService. currentUser reads the stored user from the repository
 * on each access and refreshes it from the server. updateUser stores the returned account and its
 * profile together in one composite transaction. The password and invitation calls only reach the
 * server and write nothing locally.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import ch.beekeeper.sdk.core.client.v2.dto.PasswordUpdate
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.database.transactions.CompositeTransaction
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider
import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.ui.utils.AppStateHelper
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import io.reactivex.Completable
import javax.inject.Inject

class UserController @Inject constructor(context: Context) : BaseController(context) {

    init {
        // This call fills the lateinit fields declared below; reading them before it finishes
        // throws.
        context.provideUIComponent().inject(this)
    }

    @Inject
    lateinit var appState: AppStateHelper

    @Inject
    lateinit var preferences: UserPreferences

    @Inject
    lateinit var profileService: ProfileServiceProvider

    /**
     * @return the current user of the app
     */
    val currentUser: SingleItemData<User>
    get() = object : SingleItemData<User>() {
        // The getter recomputes on each access, so it returns the latest Repository result rather
        // than a cached user.
        override val item: User?
            get() = Repository.getUser(persistedRealm)
    }.apply {
        updater = {
            call(client.users.getCurrentUser())
                    .doOnSuccess {
                        // App state receives the server's user before the Realm write, so appState
                        // can see the update ahead of the stored copy.
                        appState.onUserUpdated(it)
                    }
                    .flatMapCompletable {
                        // The commit's Completable becomes the updater's result, so the refresh
                        // completes only after the write.
                        realmTransactionHandler.commit(CreateOrUpdateTransaction(it))
                    }
        }
    }

    /**
     * Updates the current user password
     */
    fun updatePassword(oldPassword: String, newPassword: String): Completable {
        val update = PasswordUpdate(oldPassword, newPassword);

        // The server's response is discarded, leaving only success or failure for the caller.
        return call(client.users.updatePassword(update))
                .ignoreElement()
    }

    /**
     * Updates the current user
     */
    fun updateUser(user: User): Completable {
        return call(client.users.updateCurrentUser(user))
                .flatMap { accountUser ->
                    profileService.fetchProfileByUsernameOrId(accountUser.id, true)
                            .map { profile -> Pair(accountUser, profile.extractProfile()) }
                }
                .flatMapCompletable { (account, profile) ->
                    realmTransactionHandler.commit(
                            CompositeTransaction(
                                    CreateOrUpdateTransaction(account),
                                    CreateOrUpdateTransaction(profile)
                            )
                    )
                }
    }

    /**
     * Creates the given user and sends them an invitation
     */
    fun inviteUser(user: User): Completable {
        return call(client.users.createUser(user))
                .flatMapCompletable { user ->
                    call(client.users.inviteUser(user.id)).ignoreElement()
                }
    }

}
