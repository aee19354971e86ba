/*
 * Decides whether Realm-backed data should be refreshed from the network, triggers the refresh and
 * paging lambdas that the data objects carry, wraps API calls, and holds lazily opened Realm
 * instances for subclasses. Dependencies are injected from the context's UI component during
 * construction. The shouldUpdate methods wait until the data has loaded and then check
 * connectivity and staleness. The update, fetchNext and fetchPrev methods delegate to the data's
 * updaters. Calling destroy closes both Realms, and the getters reopen one if it is used again.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context

import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.APIResponse
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.RealmType
import ch.beekeeper.sdk.core.model.interfaces.Updatable
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.ProcessedResult
import ch.beekeeper.sdk.core.utils.RepositoryUtil
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.isOutdated
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import io.reactivex.Completable
import io.reactivex.Single
import io.realm.OrderedCollectionChangeSet
import io.realm.Realm

import javax.inject.Inject

import me.sargunvohra.lib.ktunits.TimeValue

import retrofit2.Call

@Deprecated(message = "Use MVI pattern instead and create a Repository / DAO for your domain")
abstract class BaseController(protected val context: Context) : Destroyable {

    @Inject
    lateinit var apiManager: APIManager

    @Inject
    lateinit var client: BeekeeperClient

    @Inject
    lateinit var realmFactory: RealmFactory

    @Inject
    lateinit var connectivityService: ConnectivityService

    @Inject
    lateinit var realmTransactionHandler: RealmTransactionHandler

    @Inject
    lateinit var analytics: Analytics

    init {
        // Runs in the base init, so the injected fields are set before any subclass property
        // initializer or init block runs.
        context.provideUIComponent().inject(this)
    }

    override fun destroy() {
        // Nulling after close lets the getters open a fresh instance instead of returning a closed
        // one.
        persistedRealmField?.close()
        persistedRealmField = null
        temporaryRealmField?.close()
        temporaryRealmField = null
    }

    fun <T> shouldUpdate(
        data: SingleItemData<T>,
        maxAge: TimeValue? = null,
        predicate: ((T) -> Boolean)? = null
    ): Single<Boolean> {
        // Skip if we have not have an updater set up
        if (data.updater == null) return Single.just(false)

        // Wait for data if it is not loaded
        if (!data.isLoaded()) {
            // The listener is kept in a var so the callback can unregister itself; the Single
            // emits on the first change notification that finds the data loaded.
            return Single.create { emitter ->
                var listener: ((OrderedCollectionChangeSet?) -> Unit)? = null

                listener = data.addChangeListener {
                    if (data.isLoaded()) {
                        // Removing the listener and clearing the var means only one result is
                        // emitted and the cancel action below has nothing left to remove.
                        data.removeChangeListener(listener!!)
                        listener = null
                        emitter.onSuccess(shouldUpdateLoaded(data, maxAge, predicate))
                    }
                }
                // If the subscriber disposes before the data loads, this unregisters the
                // still-pending listener.
                emitter.setCancellable { listener?.let { data.removeChangeListener(it) } }
            }
        }

        return Single.just(shouldUpdateLoaded(data, maxAge, predicate))
    }

    private fun <T> shouldUpdateLoaded(
        data: SingleItemData<T>,
        maxAge: TimeValue?,
        predicate: ((T) -> Boolean)?
    ): Boolean {
        // Skip if we are not online
        if (!connectivityService.isConnected()) return false

        // A missing item counts as needing an update, and an item that is not Updatable counts as
        // outdated. For example, a fresh Updatable item still returns true when the predicate
        // returns true, but returns false when there is no predicate.
        return data.item?.let { item ->
            val outdated = (item as? Updatable)?.isOutdated(maxAge) ?: true
            val predicateResult = predicate?.invoke(item) ?: false
            outdated || predicateResult
        } ?: true
    }

    fun <T> shouldUpdate(data: ListData<T>): Single<Boolean> {
        // Skip if we do not a have a initial updater set up
        if (data.initialUpdater == null) return Single.just(false)

        // Wait for data if it is not loaded
        if (!data.isLoaded()) {
            return Single.create { emitter ->
                var listener: ((OrderedCollectionChangeSet?) -> Unit)? = null

                listener = data.addChangeListener {
                    if (data.isLoaded()) {
                        data.removeChangeListener(listener!!)
                        listener = null
                        emitter.onSuccess(shouldUpdateLoaded(data))
                    }
                }
                emitter.setCancellable { listener?.let { data.removeChangeListener(it) } }
            }
        }

        return Single.just(shouldUpdateLoaded(data))
    }

    /**
     * Connectivity is checked first, so an empty list while offline yields false rather than true.
     */
    private fun <T> shouldUpdateLoaded(data: ListData<T>): Boolean {
        return when {
            // If we are not online, we can not update
            !connectivityService.isConnected() -> false

            // If list is empty we always need to update
            data.isEmpty() -> true

            // Check if any of the elements is outdated
            else -> data.filterIsInstance<Updatable>().isOutdated()
        }
    }

    fun <T> update(data: ListData<T>): Single<ProcessedResult> {
        // If there is no initial updater, or it returns null, the result reports no next and no
        // previous page.
        data.initialUpdater?.let { updater ->
            updater()?.let {
                return it
            }
        }

        return Single.just(ProcessedResult(hasNext = false, hasPrev = false))
    }

    fun <T> fetchNext(data: ListData<T>): Single<ProcessedResult> {
        data.nextUpdater?.let { updater ->
            updater()?.let {
                return it
            }
        }

        // Only hasNext is given here; the other ProcessedResult fields keep their defaults.
        return Single.just(ProcessedResult(hasNext = false))
    }

    fun <T> fetchPrev(data: ListData<T>): Single<ProcessedResult> {
        data.prevUpdater?.let { updater ->
            updater()?.let {
                return it
            }
        }

        // Mirrors fetchNext and sets only hasPrev.
        return Single.just(ProcessedResult(hasPrev = false))
    }

    fun <T> update(data: SingleItemData<T>): Completable {
        data.updater?.let { updater ->
            updater()?.let {
                return it
            }
        }

        // Unlike the list variants, a missing or null updater throws at call time rather than
        // returning a failing Completable.
        throw NotImplementedError("This data object does not implement an updater")
    }

    /**
     * Utility method which executes [call] through [APIManager.call]
     *
     * @param retries on failed requests (default value is 0)
     */
    @Deprecated("Use a ServiceProvider class instead")
    protected fun <T> call(call: Call<T>, retries: Int = 0, handleAuthErrors: Boolean = true): Single<T> {
        return apiManager.call(call, retries, handleAuthErrors)
    }

    @Deprecated("Use a ServiceProvider class instead")
    protected fun <T> callWithResponse(call: Call<T>, retries: Int = 0, handleAuthErrors: Boolean = true): Single<APIResponse<T>> {
        // Same delegation as call, but the Single carries the APIResponse wrapper instead of just
        // the body.
        return apiManager.callWithResponse(call, retries, handleAuthErrors)
    }

    protected fun <T, U> changeStateImmediatelyOrRevert(
        apiCall: Call<T>,
        handleResponse: (T) -> Completable,
        getNewState: (U) -> U,
        getOldState: () -> U,
        setState: (U) -> Completable
    ): Completable {
        // The API call goes through call with no retries and with auth error handling. Its result
        // is turned into a Completable by handleResponse, and that Completable is passed to
        // RepositoryUtil together with the three state functions.
        return with(RepositoryUtil) {
            changeStateImmediatelyOrRevert(
                call(apiCall).flatMapCompletable(handleResponse),
                getNewState, getOldState, setState)
        }
    }

    private var persistedRealmField: Realm? = null
    /**
     * Created on first access and reused until destroy closes it.
     */
    protected val persistedRealm: Realm
        get() {
            if (persistedRealmField == null) {
                persistedRealmField = realmFactory.createInstance()
            }

            return persistedRealmField!!
        }

    private var temporaryRealmField: Realm? = null
    protected val temporaryRealm: Realm
        get() {
            if (temporaryRealmField == null) {
                // A separate TEMPORARY-type Realm with the same lazy lifecycle as persistedRealm.
                temporaryRealmField = realmFactory.createInstance(RealmType.TEMPORARY)
            }

            return temporaryRealmField!!
        }
}
