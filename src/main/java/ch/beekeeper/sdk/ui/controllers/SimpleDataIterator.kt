/*
 * Pages a ListData forwards and backwards through a BaseController, turning each page request into
 * a cached Completable that later callers can share. The first request after construction or reset
 * goes through controller.update, and later ones go through fetchNext or fetchPrev. next() and
 * prev() chain onto each other's pending request, so a call made while the other direction is
 * loading waits for it to finish. The hasNext and hasPrev flags come from each result, and a
 * direction whose flag is false completes at once without a request.
 */
package ch.beekeeper.sdk.ui.controllers

import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

open class SimpleDataIterator<T>(
    protected val controller: BaseController,
    protected val data: ListData<T>
) : AbstractDataIterator() {

    /**
     * While true, a second reset call skips the clearing and only returns next(), which joins the
     * request already cached.
     */
    private var resetting: Boolean = false
    /**
     * Set only when a request completes; until then requests use controller.update, and
     * shouldUpdate asks the controller whether to load at all.
     */
    protected var initialized = false
    /**
     * Lets the first load after reset(true) skip the controller's shouldUpdate check.
     */
    private var forceReset: Boolean = false

    private var hasNext = true
    private var hasPrev = true

    /**
     * Holds the in-flight request, cached so every subscriber shares one call; doOnEvent and
     * doOnDispose clear it on success, error or dispose.
     */
    private var cachedNext: Completable? = null
    private var cachedPrev: Completable? = null

    private val loadingIndicator = LoadingIndicator()

    override fun reset(force: Boolean): Completable {
        if (!resetting) {
            cachedPrev = null
            cachedNext = null
            hasNext = true
            hasPrev = true
            initialized = false
            forceReset = force
            resetting = true
            notifyReset()
        }

        // Also cleared when no request runs (shouldUpdate gave false) or the caller disposes.
        return next().doFinally { resetting = false }
    }

    override fun next(): Completable {
        // A pending prev request is awaited before fetching the next page
        when {
            // If cachedNext is already set and cachedPrev is null, neither branch matches and the
            // pending request is returned again.
            cachedNext == null && cachedPrev == null -> cachedNext = getNext().cache()
            cachedPrev != null -> cachedNext = cachedPrev!!.andThen(getNext()).cache()
        }

        return cachedNext!!
    }

    private fun getNext(): Completable {
        return if (hasNext) {
            shouldUpdate().onTrue {
                val completable = if (!initialized) {
                    controller.update(data)
                } else {
                    controller.fetchNext(data)
                }.observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess {
                        // A result without hasNext stops forward paging, while a missing hasPrev
                        // keeps the value already known.
                        hasNext = it.hasNext ?: false
                        hasPrev = it.hasPrev ?: hasPrev
                        notifyNext()
                    }
                    .ignoreElement()
                    .doOnEvent { cachedNext = null }
                    .doOnDispose { cachedNext = null }
                handleCompletable(completable, RequestType.NEXT)
            }
        } else {
            Completable.complete()
        }
    }

    /**
     * After the first successful load, or when a reset was forced, the controller is not
     * consulted.
     */
    private fun shouldUpdate(): Single<Boolean> = if (initialized || forceReset) {
        Single.just(true)
    } else {
        controller.shouldUpdate(data)
    }

    override fun prev(): Completable {
        // A pending next request is awaited before fetching the previous page
        when {
            cachedPrev == null && cachedNext == null -> cachedPrev = getPrev().cache()
            cachedNext != null -> cachedPrev = cachedNext!!.andThen(getPrev()).cache()
        }

        return cachedPrev!!
    }

    private fun getPrev(): Completable {
        return if (hasPrev) {
            shouldUpdate().onTrue {
                val completable = if (!initialized) {
                    controller.update(data)
                } else {
                    controller.fetchPrev(data)
                }.observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess {
                        // Mirrors getNext: a missing hasPrev stops backward paging, and a missing
                        // hasNext keeps its current value.
                        hasPrev = it.hasPrev ?: false
                        hasNext = it.hasNext ?: hasNext
                        notifyPrev()
                    }
                    .ignoreElement()
                    .doOnEvent { cachedPrev = null }
                    .doOnDispose { cachedPrev = null }
                handleCompletable(completable, RequestType.PREV)
            }
        } else {
            Completable.complete()
        }
    }

    override fun hasNext() = hasNext

    override fun hasPrev() = hasPrev

    /**
     * Marks the iterator initialized on success, reports errors through notifyError, clears
     * resetting on either outcome and drives isLoading; subclasses can override it per
     * RequestType.
     */
    protected open fun handleCompletable(completable: Completable, requestType: RequestType): Completable {
        return completable
            .doOnComplete { initialized = true }
            .doOnError { notifyError(it) }
            .doOnEvent { resetting = false }
            .compose(loadingIndicator.transformer())
    }

    override val isLoading
        get() = loadingIndicator.isInProgress

    enum class RequestType {
        PREV, NEXT
    }
}
