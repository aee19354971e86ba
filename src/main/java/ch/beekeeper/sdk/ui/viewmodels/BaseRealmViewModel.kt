/*
 * Supplies Realm instances to deprecated view models, opening at most one per RealmType on first
 * request and passing each new instance to the inherited destroyer. The injected fields are set in
 * init, so they are ready before any subclass code runs.
 */
package ch.beekeeper.sdk.ui.viewmodels

import android.app.Application

import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.RealmType
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import io.realm.Realm

import javax.inject.Inject

@Deprecated("Do not access Realm directly from the ViewModel, use a BaseStore subclass instead")
abstract class BaseRealmViewModel(application: Application) : BaseViewModel(application), RealmViewModel {

    @Inject
    lateinit var realmFactory: RealmFactory

    @Inject
    override lateinit var realmTransactionHandler: RealmTransactionHandler

    private val realmInstances = mutableMapOf<RealmType, Realm>()

    init {
        // Must run before realmFactory or realmTransactionHandler is read, since reading a
        // lateinit field before it is set throws.
        application.provideUIComponent().inject(this)
    }

    override fun getRealm(realmType: RealmType): Realm {
        // A later call with the same RealmType returns the cached Realm rather than opening
        // another.
        return realmInstances.getOrPut(realmType) {
            destroyer.own(realmFactory.createInstance(realmType))
        }
    }

}
