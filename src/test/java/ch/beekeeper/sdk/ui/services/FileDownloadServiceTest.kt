/*
 * Checks the attachment download path end to end: alice signs in, AttachmentActivity is opened for
 * a PDF link, and DeviceDownloadManager plays the system's part by fetching the queued request and
 * broadcasting its completion. The test then runs FileDownloadService's work by hand and checks
 * the result. The activity must finish and start an ACTION_VIEW intent of type application/pdf.
 * The content behind that intent must match the bytes the server sends for the same file.
 */
package ch.beekeeper.sdk.ui.services

import android.app.job.JobScheduler
import android.content.Intent
import android.net.Uri
import ch.beekeeper.sdk.ui.activities.AttachmentActivity
import ch.beekeeper.testing.DeviceDownloadManager
import ch.beekeeper.testing.StandIns
import ch.beekeeper.testing.announceNetwork
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.serveAppServiceBinds
import ch.beekeeper.testing.signIn
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL

/** An attachment is downloaded through DownloadManager and the download service, then opened. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceDownloadManager::class])
class FileDownloadServiceTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun attachmentDownloadsAndOpensInAViewer() {
        // Must run before any activity starts, and signIn starts the login activity.
        serveAppServiceBinds()
        signIn("alice")
        // Without this the app's connectivity service treats the device as offline and its loads
        // wait forever.
        announceNetwork()
        val fileUrl = "http://${StandIns.servers.tenantDomain()}/_stand-in/files/artifacts/handbook.pdf"
        // Uri.Builder encodes the parameters, so the slash in application/pdf becomes %2F, and
        // this encoded string is the one looked for in requestedUrls below.
        val url = Uri.parse(fileUrl).buildUpon()
            .appendQueryParameter("file-name", "handbook.pdf").appendQueryParameter("mime-type", "application/pdf").build()
        val activity = Robolectric.buildActivity(AttachmentActivity::class.java, AttachmentActivity.IntentBuilder(context, url).build())
            .setup().get()
        awaitUntil { DeviceDownloadManager.requestedUrls().contains(url.toString()) }

        // The system downloads the file and reports it; the app's monitor asks for its download service, run here as the system would.
        DeviceDownloadManager.deliverDownloads(context)
        // Waits until the completion broadcast has led to a pending job with id 1, then does that
        // job's work directly with the service below.
        awaitUntil { shadowOf(context.getSystemService(JobScheduler::class.java)).getPendingJob(1) != null }
        val service = Robolectric.buildService(FileDownloadService::class.java).create().get()
        // The method is looked up with getDeclaredMethod and made accessible, then called with an
        // empty Intent.
        FileDownloadService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
            .invoke(service, Intent())

        awaitUntil { activity.isFinishing }
        // The viewer may be started from the activity or from the application, so both are
        // checked.
        val viewer = shadowOf(activity).nextStartedActivity ?: shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("application/pdf", viewer.type)
        // The expected bytes are fetched straight from the file URL with alice's token; the actual
        // bytes are read back through the content URI the viewer was given.
        assertArrayEquals(
            URL(fileUrl).openConnection().apply { setRequestProperty("Authorization", "Token token-alice") }.getInputStream().readBytes(),
            context.contentResolver.openInputStream(viewer.data!!)!!.readBytes()
        )
    }
}
