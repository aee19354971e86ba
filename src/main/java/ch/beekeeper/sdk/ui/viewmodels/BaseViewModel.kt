package ch.beekeeper.sdk.ui.viewmodels

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel

import ch.beekeeper.sdk.core.utils.destroyer.Destroyer

/**
 * Base of the app's view models. Everything owned by [destroyer] is destroyed when the view model is cleared.
 */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application), ViewModel {

    protected val destroyer = Destroyer()

    override val context: Context
        get() = getApplication()

    override fun onCleared() {
        destroyer.destroy()
        super.onCleared()
    }

}
