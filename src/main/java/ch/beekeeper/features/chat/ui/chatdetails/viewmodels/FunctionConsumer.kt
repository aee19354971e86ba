/*
 * Adapts a Kotlin function to an RxJava Consumer, calling it and discarding its result.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewmodels

import io.reactivex.functions.Consumer

internal class FunctionConsumer<T, R>(private val function: (T) -> R) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
