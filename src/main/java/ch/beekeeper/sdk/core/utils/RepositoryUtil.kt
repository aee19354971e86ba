package ch.beekeeper.sdk.core.utils

import io.reactivex.Completable

object RepositoryUtil {

    /**
     * The function changes the state immediately and then runs the [operation].
     * If the operation fails the state change is reverted and the error is returned.
     * @param operation Operation that will execute
     * @param getNewState Provides the newly computed state based on the old one
     * @param getOldState Provides the current state
     * @param setState Sets the state
     */
    fun <State> changeStateImmediatelyOrRevert(
        operation: Completable,
        getNewState: (State) -> State,
        getOldState: () -> State,
        setState: (State) -> Completable
    ): Completable {
        // The old state is read once, when this method is called rather than on subscription, and
        // that captured value is what a revert restores.
        val oldState = getOldState()
        val updatedState = getNewState(oldState)

        // A null old state skips both the immediate update and the revert, so only the operation
        // runs.
        val setStateCompletable = if (oldState != null) {
            // Immediately change current state to updated one
            setState(updatedState)
        } else {
            Completable.complete()
        }

        // Errors from setState are caught here too, so a failed update is also reverted before the
        // error is passed on.
        return setStateCompletable.andThen(operation)
            .onErrorResumeNext { error ->
                if (oldState != null) {
                    // Revert state change
                    setState(oldState)
                        .andThen(Completable.error(error))
                } else {
                    Completable.error(error)
                }
            }
    }
}
