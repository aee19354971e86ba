/*
 * A predicate that is true only when a list of message models has at least one item.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import io.reactivex.functions.Function

internal val MergeOrReplaceNotEmptyFunction = Function<List<ChatMessageRealmModel>, Boolean> { it.isNotEmpty() }
