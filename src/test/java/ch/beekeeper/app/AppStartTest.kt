/*
 * Checks under Robolectric that the running application is BeekeeperApplication. It then injects a
 * TabRegistrator and a RoutingInitializer from the UI component and queries the home tabs and a
 * route through them.
 */
package ch.beekeeper.app

import android.net.Uri
import ch.beekeeper.sdk.ui.initialization.TabRegistrator
import ch.beekeeper.sdk.ui.urls.RoutingInitializer
import ch.beekeeper.sdk.ui.urls.SettingsUrl
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationStartsThroughItsComponentsAndRunsItsInitializers() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is BeekeeperApplication)

        // The home tabs and the link routes exist only once the start-up initializers ran.
        val tabs = TabRegistrator().apply { app.provideUIComponent().inject(this) }.homeTabProvider.getTabs()
        // containsAll allows extra tabs in any order; only these four ids must be present.
        assertTrue(tabs.map { it.id }.containsAll(listOf("StreamsTab", "Conversations", "Notifications", "More Tab")))

        val router = RoutingInitializer().apply { app.provideUIComponent().inject(this) }.router
        // A bare path with no scheme or host must still resolve to a SettingsUrl.
        assertTrue(router.route(app, Uri.parse("/settings")) is SettingsUrl)
    }
}
