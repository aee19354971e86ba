/*
 * Adds loading indicators to the loads of a SimpleDataIterator. Once the iterator is initialized,
 * each request's completable is composed with the indicator for its direction, next or previous.
 * Every request also gets the general indicator. The result is then passed to the base class.
 */
package ch.beekeeper.sdk.ui.controllers

import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import io.reactivex.Completable

class DataIteratorWithLoadingIndicator<T>(controller: BaseController,
                                              data: ListData<T>,
                                              private val loadingIndicator: LoadingIndicator? = null,
                                              private val nextLoadingIndicator: LoadingIndicator? = null,
                                              private val prevLoadingIndicator: LoadingIndicator? = null)
    : SimpleDataIterator<T>(controller, data) {

    override fun handleCompletable(completable: Completable, requestType: SimpleDataIterator.RequestType): Completable {

        var finalCompletable = completable

        // Before initialization only the general indicator applies, so the first load shows no
        // paging indicator.
        if (initialized) {
            when (requestType) {
                SimpleDataIterator.RequestType.NEXT -> {
                    nextLoadingIndicator?.let { finalCompletable = finalCompletable.compose(it.transformer()) }
                }
                SimpleDataIterator.RequestType.PREV -> {
                    prevLoadingIndicator?.let { finalCompletable = finalCompletable.compose(it.transformer()) }
                }
            }
        }

        // The general indicator is composed last, so it wraps any directional one already applied.
        loadingIndicator?.let {
            finalCompletable = finalCompletable.compose(it.transformer())
        }

        return super.handleCompletable(finalCompletable, requestType)
    }

}
