package ch.beekeeper.sdk.ui.utils

import ch.beekeeper.sdk.core.utils.UUIDUtils
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.CompletableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.subjects.BehaviorSubject
import kotlin.properties.Delegates

/**
 * A helper class for showing the loading of some activity. It holds the information about current state
 * of the loading.
 */
class LoadingIndicator {

    /**
     * Defaults to false, and new subscribers get the latest state right away.
     */
    private val onChangedSubject = BehaviorSubject.createDefault(false)

    /** The boolean with current state of the loading. */
    var isInProgress: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            // Emits only on real changes, so repeated identical states are not sent.
            onChangedSubject.onNext(newValue)
        }
    }

    /**
     * Holds one id per running operation. The indicator is on while the set is non-empty.
     */
    private val inProgress = mutableSetOf<String>()

    /**
     * A [Observable] for observing for any changes of [isInProgress] status.
     */
    val onChanged: Observable<Boolean>
        get() = onChangedSubject

    /**
     * A method thats returns a [CompletableTransformer]. Is a function that maps a [Completable] to a
     * [Completable] which marks the loading as in progress while it is subscribed.
     */
    fun transformer(): CompletableTransformer {
        return CompletableTransformer {
            // The id is created once per application of the transformer. Every subscription to the
            // resulting stream shares it.
            val uuid = UUIDUtils.createUUID()
            it
                .doOnSubscribe {
                    inProgress.add(uuid)
                    onChange()
                }
                .doOnTerminate {
                    inProgress.remove(uuid)
                    onChange()
                }
                .doOnDispose {
                    // Removing an absent id does nothing, and onChange then emits nothing.
                    // Terminate and dispose may both run without harm.
                    inProgress.remove(uuid)
                    onChange()
                }
        }
    }

    /**
     * A method thats returns a [SingleTransformer]. Is a function that maps a [Single] to a
     * [Single] which marks the loading as in progress while it is subscribed.
     */
    fun <T : Any> singleTransformer(): SingleTransformer<T, T> {
        return SingleTransformer {
            val uuid = UUIDUtils.createUUID()
            it
                .doOnSubscribe {
                    inProgress.add(uuid)
                    onChange()
                }
                .doOnEvent { _, _ ->
                    inProgress.remove(uuid)
                    // doOnEvent fires on both success and error.
                    onChange()
                }
                .doOnDispose {
                    inProgress.remove(uuid)
                    onChange()
                }
        }
    }

    /**
     * A method thats returns a [ObservableTransformer]. Is a function that maps a [Observable] to an
     * [Observable] which marks the loading as in progress while it is subscribed.
     */
    fun <T> observableTransformer(): ObservableTransformer<T, T> = ObservableTransformer {
        val uuid = UUIDUtils.createUUID()
        it
            .doOnSubscribe {
                inProgress.add(uuid)
                onChange()
            }
            .doOnTerminate {
                inProgress.remove(uuid)
                onChange()
            }
            .doOnDispose {
                inProgress.remove(uuid)
                onChange()
            }
    }

    private fun onChange() {
        // This is recomputed from the set rather than toggled, so overlapping work keeps it true.
        // With two operations started and one finished, one id remains and it stays true.
        isInProgress = inProgress.isNotEmpty()
    }
}
