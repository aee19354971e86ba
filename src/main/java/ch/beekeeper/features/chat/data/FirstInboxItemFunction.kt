/*
 * Takes the first inbox item of a list; first() throws NoSuchElementException when the list is
 * empty.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import io.reactivex.functions.Function

internal object FirstInboxItemFunction : Function<List<InboxItemRealmModel>, InboxItemRealmModel> {

    override fun apply(it: List<InboxItemRealmModel>): InboxItemRealmModel = it.first()
}
