/*
 * A use case that takes Params and whose result is a Single emitting T.
 */
package ch.beekeeper.sdk.ui.viewmodels.usecases

import io.reactivex.Single

abstract class SingleParamsUseCase<in Params, T> : ParamsUseCase<Params, Single<T>>()
