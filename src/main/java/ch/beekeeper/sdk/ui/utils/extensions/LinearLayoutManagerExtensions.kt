/*
 * Exposes the first and last visible adapter positions as nullable values instead of the
 * NO_POSITION sentinel.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

val LinearLayoutManager.firstVisiblePosition: Int?
    get() = findFirstVisibleItemPosition().takeIfNotInvalid()

val LinearLayoutManager.lastVisiblePosition: Int?
    get() = findLastVisibleItemPosition().takeIfNotInvalid()

/**
 * Maps RecyclerView.NO_POSITION (-1), returned when no item is visible, to null.
 */
private fun Int.takeIfNotInvalid(): Int? =
    takeUnless { it == RecyclerView.NO_POSITION }
