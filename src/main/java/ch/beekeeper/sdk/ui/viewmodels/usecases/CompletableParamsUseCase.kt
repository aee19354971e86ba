/*
 * A use case that takes Params and whose result is a Completable.
 */
package ch.beekeeper.sdk.ui.viewmodels.usecases

import io.reactivex.Completable

abstract class CompletableParamsUseCase<in Params> : ParamsUseCase<Params, Completable>()
