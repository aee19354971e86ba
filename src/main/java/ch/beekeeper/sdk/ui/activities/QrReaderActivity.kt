/*
 * Scans one QR code with the camera and returns its text as RESULT_OK under EXTRA_SCANNED_TEXT.
 * The first onResume asks for camera permission. The response reaches a subscription on
 * permissionManager's responses, which starts the camera on a grant and finishes on a denial.
 * onPause stops the camera, and later resumes restart it only if permission was granted, which
 * three flags track. A failure to start the camera is logged and shown in a dialog whose cancel
 * finishes the activity.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import com.google.zxing.BarcodeFormat
import javax.inject.Inject
import kotterknife.bindView
import me.dm7.barcodescanner.zxing.ZXingScannerView

class QrReaderActivity : Activity() {
    
    @Inject
    lateinit var errorHandler: ErrorHandler
    
    class IntentBuilder(context: Context) : ActivityIntentBuilder(context, QrReaderActivity::class.java)
    
    private val scannerView by bindView<ZXingScannerView>(R.id.qr_scanner)
    
    /**
     * Set on the first resume so permission is requested once per activity instance rather than on
     * every resume.
     */
    private var permissionRequested = false
    
    private var cameraPermissionGranted = false
    
    /**
     * Cleared in onPause so the next onResume knows it has to start the camera again.
     */
    private var cameraStarted = false
    
    private val permissionManager = PermissionManager()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.qr_reader_activity)
        errorHandler.baseView = baseView
        scannerView.setAutoFocus(true)
        scannerView.setFormats(listOf(BarcodeFormat.QR_CODE))
        scannerView.setResultHandler {
            // The first decoded result ends the activity, and only QR codes can be decoded because
            // of the format list set just above.
            setResult(RESULT_OK, Intent().putExtra(EXTRA_SCANNED_TEXT, it.text))
            finish()
        }
        // The callback runs when onRequestPermissionsResult forwards the system response to
        // permissionManager.
        restarter.own(RestarterUtil.attach(permissionManager.permissionResponses) {
            if (it.isGranted) {
                cameraPermissionGranted = true
                startCamera()
            } else {
                finish()
            }
        })
    }
    
    private fun startCamera() {
        try {
            scannerView.startCamera()
            cameraStarted = true
        } catch (e: Exception) {
            logException(e)
            errorHandler.handle(
                ErrorHandler.Builder()
                        .message(R.string.error_failed_to_start_camera_for_qr_scanner)
                        .dialog()
                        .cancel { finish() }
            )
        }
    }
    
    /**
     * Every result goes to permissionManager, which works out the request and feeds the
     * permissionResponses subscription set up in onCreate.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        permissionManager.handle(requestCode, permissions, grantResults)
    }
    
    override fun onResume() {
        super.onResume()
        
        if (!permissionRequested) {
            permissionRequested = true
            permissionManager.requestCamera(this)
        } else if (cameraPermissionGranted && !cameraStarted) {
            startCamera()
        }
    }
    
    override fun onPause() {
        super.onPause()
        scannerView.stopCamera()
        cameraStarted = false
    }
    
    companion object {
        
        const val REQUEST_QR_READER = 117
        
        const val EXTRA_SCANNED_TEXT = "ch.beekeeper.sdk.ui.activities.QrReaderActivity.scanned_text"
    }
}
