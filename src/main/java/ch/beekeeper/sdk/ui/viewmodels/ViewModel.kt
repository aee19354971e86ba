package ch.beekeeper.sdk.ui.viewmodels

import android.content.Context

/**
 * What the view model capabilities (WithPagination, WithImageUpload, WithVoiceRecordings, ...) may rely on.
 * Implemented by [BaseViewModel].
 */
interface ViewModel {

    val context: Context

}
