/*
 * Holds four lists of callbacks for a DataIterator and calls them in the order they were added
 * when a subclass reports next, previous, reset or an error.
 */
package ch.beekeeper.sdk.ui.controllers

/**
 * Keeps the callbacks of a [DataIterator]; subclasses call the notify functions.
 */
abstract class AbstractDataIterator : DataIterator {

    private val nextCallbacks = mutableListOf<() -> Unit>()
    private val prevCallbacks = mutableListOf<() -> Unit>()
    private val resetCallbacks = mutableListOf<() -> Unit>()
    private val errorCallbacks = mutableListOf<(Throwable) -> Unit>()

    override fun onNext(callback: () -> Unit) {
        // Duplicates are kept, so a callback added twice runs twice.
        nextCallbacks += callback
    }

    override fun onPrev(callback: () -> Unit) {
        prevCallbacks += callback
    }

    override fun onReset(callback: () -> Unit) {
        resetCallbacks += callback
    }

    override fun onError(callback: (Throwable) -> Unit) {
        errorCallbacks += callback
    }

    /**
     * Drops every callback of all four kinds at once; no single callback can be removed.
     */
    override fun clearCallbacks() {
        nextCallbacks.clear()
        prevCallbacks.clear()
        resetCallbacks.clear()
        errorCallbacks.clear()
    }

    // Copies, so a callback may register or clear callbacks while they run.

    protected fun notifyNext() {
        nextCallbacks.toList().forEach { it() }
    }

    protected fun notifyPrev() {
        prevCallbacks.toList().forEach { it() }
    }

    protected fun notifyReset() {
        resetCallbacks.toList().forEach { it() }
    }

    protected fun notifyError(error: Throwable) {
        // Each error callback gets the same Throwable; an exception thrown by one callback stops
        // the ones after it.
        errorCallbacks.toList().forEach { it(error) }
    }

}
