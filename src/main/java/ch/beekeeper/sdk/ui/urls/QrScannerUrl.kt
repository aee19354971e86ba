package ch.beekeeper.sdk.ui.urls

import android.app.Activity
import android.content.Context
import android.net.Uri
import ch.beekeeper.sdk.ui.activities.QrReaderActivity

/**
 * `beekeeper://qr-scanner`: opens the QR reader. From an activity, the scanned text comes back to
 * it under [QrReaderActivity.REQUEST_QR_READER].
 */
class QrScannerUrl(val url: Uri) : MatchedUrl() {

    override fun execute(context: Context) {
        val requestCode = if (context is Activity) QrReaderActivity.REQUEST_QR_READER else null
        QrReaderActivity.IntentBuilder(context).startActivity(context, requestCode)
    }
}
