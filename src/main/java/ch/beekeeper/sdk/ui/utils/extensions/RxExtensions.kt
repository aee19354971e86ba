/*
 * Extension functions that pass Rx Completable, Single and Observable streams through a
 * LoadingIndicator's transformers, or tie an Observable to a lifecycle. The blocking variants use
 * the activity's blockingLoadingIndicator. Fragment variants reach that indicator through the
 * hosting activity.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import androidx.lifecycle.LifecycleOwner

import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.RxLifecycleObserver

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer

fun Completable.bindBlocking(baseActivity: BaseActivity): Completable {
    return compose(baseActivity.blockingLoadingIndicator.transformer())
}

fun Completable.bindBlocking(baseFragment: BaseFragment): Completable {
    // If the fragment has no activity, or its activity is not a BaseActivity, the Completable is
    // returned unchanged and no indicator is applied.
    return (baseFragment.activity as? BaseActivity)?.blockingLoadingIndicator?.transformer()?.let { compose(it) } ?: this
}

fun <T : Any> Single<T>.bindBlocking(baseActivity: BaseActivity): Single<T> {
    return compose(baseActivity.blockingLoadingIndicator.singleTransformer())
}

fun <T : Any> Single<T>.bindBlocking(baseFragment: BaseFragment): Single<T> {
    // Falls back the same way as the Completable version: with no BaseActivity host, the Single
    // passes through untouched.
    return (baseFragment.activity as? BaseActivity)?.blockingLoadingIndicator?.singleTransformer<T>()?.let { compose(it) } ?: this
}

fun <T : Any> Observable<T>.observe(lifecycleOwner: LifecycleOwner, onEvent: Consumer<T>): RxLifecycleObserver<T> {
    // The observer is added to the owner's lifecycle before it is returned, so the caller gets it
    // already registered.
    return RxLifecycleObserver(this, onEvent).also(lifecycleOwner.lifecycle::addObserver)
}

fun <T : Any> Single<T>.bindLoadingIndicator(loadingIndicator: LoadingIndicator): Single<T> {
    return compose(loadingIndicator.singleTransformer())
}

fun Completable.bindLoadingIndicator(loadingIndicator: LoadingIndicator): Completable {
    return compose(loadingIndicator.transformer())
}

fun <T: Any> Observable<T>.bindLoadingIndicator(loadingIndicator: LoadingIndicator): Observable<T> {
    return compose(loadingIndicator.observableTransformer())
}
