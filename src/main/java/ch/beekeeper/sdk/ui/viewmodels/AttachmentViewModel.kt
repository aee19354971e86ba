package ch.beekeeper.sdk.ui.viewmodels

import android.app.Application

/**
 * Keeps the attachment screen's download flags across configuration changes, so a download is started and its
 * end handled only once.
 */
class AttachmentViewModel(application: Application) : BaseViewModel(application) {

    var downloadStarted: Boolean = false

    var downloadTerminationHandled: Boolean = false

}
