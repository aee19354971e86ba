package ch.beekeeper.sdk.ui.adapters

/**
 * A view holder that releases what it shows (images, subscriptions) when it is recycled.
 */
interface ClearableViewHolder {

    fun clear()

}
