/*
 * Follows tenant artifact links the way the app does and checks which screen each one ends on. A
 * running InformationActivity hands the link to LinkHandler, which must start ArtifactActivity.
 * That screen is then run until it finishes, and the intent it started is returned. Alice is
 * signed in with service binds served and the network announced before any link is followed, and
 * the file case also checks the attachment URL's path and its mime-type query.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Intent
import android.net.Uri
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.testing.StandIns
import ch.beekeeper.testing.announceNetwork
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.serveAppServiceBinds
import ch.beekeeper.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Artifact links open a folder in the internal browser and a file as an attachment download. */
@RunWith(RobolectricTestRunner::class)
class ArtifactActivityTest {

    private val context get() = RuntimeEnvironment.getApplication()

    /** Follows the link from a screen as the app does and runs the artifact screen it starts; returns what that screen opens. */
    private fun openArtifact(id: String): Intent {
        // InformationActivity is only the host Activity that LinkHandler starts from; its shown
        // content is never read.
        val screen = Robolectric.buildActivity(InformationActivity::class.java, InformationActivity.IntentBuilder(context).build()).setup().get()
        LinkHandler.handle(screen, "http://${StandIns.servers.tenantDomain()}/artifacts/$id")
        // Robolectric's nextStartedActivity removes the intent it returns, so each openArtifact
        // call sees only the intent its own link started.
        val artifactIntent = shadowOf(screen).nextStartedActivity
        assertEquals(ArtifactActivity::class.java.name, artifactIntent.component?.className)
        val activity = Robolectric.buildActivity(ArtifactActivity::class.java, artifactIntent).setup().get()
        // The target intent is read only once the artifact screen is finishing, so it has been
        // recorded by then.
        awaitUntil { activity.isFinishing }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun folderOpensInTheBrowserAndFileAsAttachment() {
        serveAppServiceBinds()
        signIn("alice")
        announceNetwork()

        val folder = openArtifact("a-policies")
        assertEquals(InternalBrowserActivity::class.java.name, folder.component?.className)

        val file = openArtifact("a-handbook")
        assertEquals(AttachmentActivity::class.java.name, file.component?.className)
        val attachment = file.getParcelableExtra<Uri>("ch.beekeeper.sdk.ui.activities.AttachmentActivity.url")!!
        assertEquals("/_stand-in/files/artifacts/handbook.pdf", attachment.path)
        assertEquals("application/pdf", attachment.getQueryParameter("mime-type"))
    }
}
