/*
 * Boolean property delegate that redraws the whole adapter after its value changes.
 */
package ch.beekeeper.sdk.ui.adapters.messages

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class NotifyAdapterOnChange3(
    initialValue: Boolean,
    private val adapter: MessagesAdapter
) : ObservableProperty<Boolean>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        // Setting the same value again, e.g. true to true, skips the refresh.
        if (oldValue != newValue) {
            adapter.notifyDataSetChanged()
        }
    }
}
