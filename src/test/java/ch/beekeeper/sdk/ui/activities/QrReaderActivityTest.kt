package ch.beekeeper.sdk.ui.activities

import android.Manifest
import android.app.Activity
import android.hardware.Camera
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import ch.beekeeper.testing.StandIns
import ch.beekeeper.testing.awaitUntil
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import me.dm7.barcodescanner.core.BarcodeScannerView
import me.dm7.barcodescanner.core.CameraPreview
import me.dm7.barcodescanner.core.CameraWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera

/** The QR reader: a QR code in the camera's picture is read and its text handed back to the caller. */
@RunWith(RobolectricTestRunner::class)
class QrReaderActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aCodeInTheCameraPictureIsHandedBack() {
        StandIns.servers
        // The device: a back camera, the permission given, and (below) a picture with a QR code in its preview feed.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val reader = Robolectric.buildActivity(QrReaderActivity::class.java, QrReaderActivity.IntentBuilder(app).build()).setup().get()

        var preview: SurfaceView? = null
        awaitUntil { preview = findPreview(reader.window.decorView); preview != null }
        // What the device does once the preview's surface is there (Robolectric's surface holder has no surface, so
        // the scanner's own surfaceChanged returns early): the surface is reported created and the preview shown.
        val holder = shadowOf(preview!!).fakeSurfaceHolder
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        (preview as CameraPreview).showCameraPreview()
        val camera = cameraOf(reader.findViewById(ch.beekeeper.sdk.ui.R.id.qr_scanner))
        val size = camera.parameters.previewSize
        val link = "http://${StandIns.servers.tenantDomain()}/login?quick_login=stand-in"
        shadowOf(camera).invokePreviewCallback(pictureWithCode(link, size.width, size.height))

        awaitUntil { reader.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(reader).resultCode)
        assertEquals(link, shadowOf(reader).resultIntent.getStringExtra(QrReaderActivity.EXTRA_SCANNED_TEXT))
    }

    @Test
    fun afterAPauseTheCameraStartsAgainAndReadsACode() {
        StandIns.servers
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val controller = Robolectric.buildActivity(QrReaderActivity::class.java, QrReaderActivity.IntentBuilder(app).build()).setup()
        val reader = controller.get()
        val scanner = reader.findViewById<BarcodeScannerView>(ch.beekeeper.sdk.ui.R.id.qr_scanner)
        awaitUntil { cameraWrapperOf(scanner) != null }
        // Another screen briefly covers the scanner (the activity is paused, not stopped), then it comes back.
        controller.pause()
        controller.resume()

        awaitUntil { cameraWrapperOf(scanner) != null && findPreview(reader.window.decorView) != null }
        val preview = findPreview(reader.window.decorView)!!
        val holder = shadowOf(preview).fakeSurfaceHolder
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        (preview as CameraPreview).showCameraPreview()
        val camera = cameraOf(scanner)
        val size = camera.parameters.previewSize
        val link = "http://${StandIns.servers.tenantDomain()}/login?quick_login=stand-in"
        shadowOf(camera).invokePreviewCallback(pictureWithCode(link, size.width, size.height))

        awaitUntil { reader.isFinishing }
        assertEquals(link, shadowOf(reader).resultIntent.getStringExtra(QrReaderActivity.EXTRA_SCANNED_TEXT))
    }

    private fun cameraWrapperOf(scanner: BarcodeScannerView): CameraWrapper? =
        BarcodeScannerView::class.java.getDeclaredField("mCameraWrapper").apply { isAccessible = true }.get(scanner) as CameraWrapper?

    /** A camera preview frame (NV21: grey levels, then neutral colour) of a white picture with the QR code in its middle. */
    private fun pictureWithCode(text: String, width: Int, height: Int): ByteArray {
        val side = minOf(width, height) / 2
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
        val frame = ByteArray(width * height * 3 / 2) { if (it < width * height) 255.toByte() else 128.toByte() }
        val left = (width - side) / 2
        val top = (height - side) / 2
        for (y in 0 until side) for (x in 0 until side) {
            if (code[x, y]) frame[(top + y) * width + left + x] = 0
        }
        return frame
    }

    private fun findPreview(view: View): SurfaceView? = when (view) {
        is SurfaceView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findPreview(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    /** The camera the scanner view opened. */
    private fun cameraOf(scanner: BarcodeScannerView): Camera {
        val wrapper = BarcodeScannerView::class.java.getDeclaredField("mCameraWrapper").apply { isAccessible = true }.get(scanner) as CameraWrapper
        return wrapper.mCamera
    }
}
