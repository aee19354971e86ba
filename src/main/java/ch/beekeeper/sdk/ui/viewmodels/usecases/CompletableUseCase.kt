/*
 * A use case without parameters whose result is a Completable.
 */
package ch.beekeeper.sdk.ui.viewmodels.usecases

import io.reactivex.Completable

abstract class CompletableUseCase : UseCase<Completable>()
