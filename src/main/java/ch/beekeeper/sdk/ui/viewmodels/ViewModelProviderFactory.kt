/*
 * Creates ViewModels from an injected map of ViewModel classes to providers. It first looks for an
 * exact class key. If there is none, it takes the first key whose class is a subclass of the
 * requested one. A class with no match raises IllegalArgumentException, and any exception from a
 * provider is rethrown wrapped in RuntimeException.
 */
package ch.beekeeper.sdk.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.beekeeper.sdk.ui.dagger.UIScope

import javax.inject.Inject
import javax.inject.Provider

@UIScope
class ViewModelProviderFactory @Inject constructor(
    private val creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<out ViewModel>? = creators[modelClass]

        if (creator == null) {
            // When several subclasses match, the map's iteration order decides which provider is
            // used.
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value as Provider<ViewModel>
                    break
                }
            }
        }

        requireNotNull(creator) { "Unknown model class $modelClass" }

        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
