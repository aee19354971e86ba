/*
 * Shares the stream chosen in a move-post stream selector as observable LiveData.
 */
package ch.beekeeper.sdk.ui.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import ch.beekeeper.sdk.core.model.StreamRealmModel

class MovePostStreamSelectorViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Null until a stream is set.
     */
    val selectedStream = MutableLiveData<StreamRealmModel>()
}
