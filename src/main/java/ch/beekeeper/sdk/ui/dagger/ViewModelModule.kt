/*
 * Binds the AndroidX ViewModel factory to ViewModelProviderFactory and adds seven view models to a
 * Dagger map keyed by their classes. Dagger then offers Map<Class<out ViewModel>, ViewModel> and a
 * Provider-valued variant, so entries can be built only when looked up. Each view model still
 * needs its own binding, such as an @Inject constructor.
 */
package ch.beekeeper.sdk.ui.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.beekeeper.sdk.ui.domains.notifications.viewmodels.NotificationsViewModel
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.viewmodels.StreamDetailsViewModel
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.CreatePinCodeViewModel
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.EnableBiometricsViewModel
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.ForgotPinCodeViewModel
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeSettingsViewModel
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeViewModel
import ch.beekeeper.sdk.ui.viewmodels.ViewModelProviderFactory

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * View model dagger module
 */
@Module
internal abstract class ViewModelModule {
    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelProviderFactory): ViewModelProvider.Factory


    /**
     * Every entry follows this pattern. A new view model needs a method like this one, and two
     * methods with the same key fail the build as duplicate map keys.
     */
    @ViewModelKey(CreatePinCodeViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun createPinCodeViewModel(viewModel: CreatePinCodeViewModel): ViewModel

    @ViewModelKey(EnableBiometricsViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun enableBiometricsViewModel(viewModel: EnableBiometricsViewModel): ViewModel

    @ViewModelKey(ForgotPinCodeViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun forgotPinCodeViewModel(viewModel: ForgotPinCodeViewModel): ViewModel

    @ViewModelKey(NotificationsViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun notificationsViewModel(viewModel: NotificationsViewModel): ViewModel

    @ViewModelKey(PinCodeSettingsViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun pinCodeSettingsViewModel(viewModel: PinCodeSettingsViewModel): ViewModel

    @ViewModelKey(PinCodeViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun pinCodeViewModel(viewModel: PinCodeViewModel): ViewModel

    @ViewModelKey(StreamDetailsViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun streamDetailsViewModel(viewModel: StreamDetailsViewModel): ViewModel
}
