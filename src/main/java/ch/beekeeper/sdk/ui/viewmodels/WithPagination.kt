/*
 * Routes pagination scroll events to four hook methods whose default bodies do nothing, so a
 * ViewModel overrides only the hooks it needs.
 */
package ch.beekeeper.sdk.ui.viewmodels

import ch.beekeeper.sdk.ui.adapters.scrolllisteners.PaginationScrollListener.PaginationEvent

interface WithPagination : ViewModel {

    /**
     * Any event other than these four falls through to the empty branch and is ignored.
     */
    fun onScrollEvent(event: PaginationEvent) = when (event) {
        PaginationEvent.CLOSE_TO_BOTTOM -> onScrolledCloseToBottom()
        PaginationEvent.CLOSE_TO_TOP -> onScrolledCloseToTop()
        PaginationEvent.OVER_SCROLL_BOTTOM -> onOverScrolledBottom()
        PaginationEvent.OVER_SCROLL_TOP -> onOverScrolledTop()
        else -> {}
    }

    fun onScrolledCloseToBottom() {
        // to be overridden
    }

    fun onScrolledCloseToTop() {
        // to be overridden
    }

    fun onOverScrolledBottom() {
        // to be overridden
    }

    fun onOverScrolledTop() {
        // to be overridden
    }

}
