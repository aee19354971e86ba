package ch.beekeeper.sdk.ui.viewmodels

import android.app.Application

import com.victorrendina.rxqueue2.QueueSubject

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Basic implementation of a stateful [ViewModel].
 * The implementation of [ViewStateReducer] determines how the [ViewState] is updated [PartialViewState].
 * The State updates can be observe via [viewState].
 * Each ViewModel also provides [Event] that are observable via [events].
 *
 * @param <ViewState> The data model encapsulating all information required to display everything in the view.
 *                    For multiple states [sealed class] can be used.
 * @param <PartialViewState> The data model encapsulating, used to update the viewState.
 *                           For multiple states [sealed class] can be used.
 * @param <Event> An event that is limited to be handled exactly once, which is inappropriate for [ViewState].
 *                These events can be handled in the lifecycle owner i.e. [Fragment].
 */
abstract class BaseStatefulViewModel<ViewState : Any, PartialViewState, Event : Any>(application: Application) : BaseViewModel(application) {

    private val eventSubject: QueueSubject<Event> = QueueSubject.create()
    /**
     * Lazy so that the abstract initNewViewState is first called on use, not during construction,
     * when subclass properties may still be unset.
     */
    private val viewStateSubjectLazy: Lazy<BehaviorSubject<ViewState>> = lazy { BehaviorSubject.createDefault(initNewViewState()) }

    abstract val viewStateReducer: ViewStateReducer<ViewState, PartialViewState>

    abstract fun initNewViewState(): ViewState

    val events: Observable<Event>
        get() = eventSubject

    val viewState: Observable<ViewState>
        get() = viewStateSubject

    /**
     * Events are pushed one by one, in argument order.
     */
    fun emitEvent(vararg events: Event) {
        for (event in events) {
            eventSubject.onNext(event)
        }
    }

    fun setViewState(viewState: ViewState) {
        viewStateSubject.onNext(viewState)
    }

    /**
     * All partials are folded in order and only the final state is emitted, once. With no partials
     * the current state is emitted again unchanged.
     */
    fun updatePartialViewState(vararg partialStates: PartialViewState) {
        var currentViewState = this.currentViewState
        for (partial in partialStates) {
            currentViewState = viewStateReducer.reduce(currentViewState, partial)
        }
        setViewState(currentViewState)
    }

    /**
     * The subject is created with a default, so the fallback only applies if it holds no value. It
     * builds a fresh state that is not stored.
     */
    val currentViewState: ViewState
        get() = viewStateSubject.value ?: initNewViewState()

    private val viewStateSubject: BehaviorSubject<ViewState>
        get() = viewStateSubjectLazy.value
}
