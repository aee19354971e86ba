package ch.beekeeper.sdk.ui.activities

import android.accounts.AccountManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.app.BeekeeperApplication
import ch.beekeeper.features.chat.runStartedServices
import ch.beekeeper.sdk.core.authentication.BeekeeperAuthentication
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity
import ch.beekeeper.sdk.ui.fragments.MoreFragment
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationAvailabilityChecker
import ch.beekeeper.testing.StandIns
import ch.beekeeper.testing.announceNetwork
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.shownTexts
import ch.beekeeper.testing.serveAppServiceBinds
import ch.beekeeper.testing.signIn
import ch.beekeeper.testing.startResolved
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The start of the app: the launcher screen without an account, with a signed-in user, after a restart, with a
 * link, the onboarding bot's chat, and the logout from the More tab.
 */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /**
     * A getter rather than a stored value, so each use reads the application Robolectric created
     * for the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startLikeAndroid() {
        serveAppServiceBinds()
        announceNetwork()
    }

    /**
     * setup() takes the activity through create, start and resume. The launcher intent is the
     * default. Tests pass an intent read from nextStartedActivity to follow a relaunch.
     */
    private fun launch(intent: Intent = launcherIntent()): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()

    private fun launcherIntent() = Intent(Intent.ACTION_MAIN)
        .addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(app, HomeActivity::class.java.name)

    /**
     * Names of the accounts of the app's account type held by the system AccountManager. An empty
     * list means no user is signed in.
     */
    private fun accounts() =
        AccountManager.get(app).getAccountsByType(BeekeeperAuthentication.getAccountType(app)).map { it.name }

    /**
     * An empty list is how these tests tell that home set up no tabs.
     */
    private fun tabLabels(home: HomeActivity) = shownTexts(home.findViewById<View>(R.id.nav_bar))

    @Test
    fun firstStartWithoutAccountShowsTheLogin() {
        // Read only for its side effect before launch. No user signs in in this test.
        StandIns.servers
        val home = launch()

        assertTrue(tabLabels(home).isEmpty())
        // With no account, home shows no tabs and starts AuthenticatorActivity, whose web view
        // must have loaded the /login page.
        val next = shadowOf(home).nextStartedActivity
        assertEquals(AuthenticatorActivity::class.java.name, next.component?.className)
        val login = Robolectric.buildActivity(AuthenticatorActivity::class.java, next).setup().get()
        val page = Uri.parse(shadowOf(login.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertEquals("/login", page.path)
    }

    @Test
    fun signedInUserSeesTheTabsWithTheStreamsOfTheStandIn() {
        signIn("alice")
        val home = launch()

        val labels = tabLabels(home)
        // The labels must equal the provider's tabs, in the same order, and Streams and More must
        // be among them.
        assertEquals(home.homeTabProvider.getTabs().map { app.getString(it.label) }, labels)
        assertTrue(labels.containsAll(listOf(app.getString(R.string.title_streams), app.getString(R.string.title_more_tab))))
        awaitUntil { "Warehouse" in shownTexts(home.window.decorView) }
        // Home stays up past its delayed Play-services checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PushNotificationAvailabilityChecker.DISPLAY_DELAY.toMilliseconds))
        assertFalse(home.isFinishing)
    }

    @Test
    fun sessionIsRestoredFromTheAccountOnTheNextStart() {
        signIn("alice")
        // What a new process starts with: the account is kept by the system, the credentials are not.
        val credentials = (app as BeekeeperApplication).credentials
        credentials.reset()

        val home = launch()
        // Home is expected to finish once it has rebuilt the credentials from the kept account,
        // and to start a fresh HomeActivity that then shows tabs.
        awaitUntil { home.isFinishing }

        assertEquals(StandIns.servers.tenantDomain(), credentials.domainName)
        assertTrue(credentials.token.isNotEmpty())
        val restarted = shadowOf(home).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, restarted.component?.className)
        assertTrue(tabLabels(launch(restarted)).isNotEmpty())
    }

    @Test
    fun tenantLinkOpensItsScreen() {
        signIn("alice")
        // A link to the tenant's own domain with the path /settings. The activity it resolves to
        // must be HomeActivity, which then starts SettingsActivity.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://${StandIns.servers.tenantDomain()}/settings"))
        // As Android delivers a link from outside: the manifest's filters pick the activity.
        val home = startResolved(link)
        assertTrue(home is HomeActivity)

        val next = shadowOf(home).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, next.component?.className)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, next).setup().get()
        assertFalse(settings.isFinishing)
    }

    @Test
    fun onboardingBotGreetsWithOptionsOnTheMessageBarAndItsAnswerChangesTheBar() {
        // The flag is server-side state shared with later tests, so the finally block switches it
        // off again whether or not the test fails.
        StandIns.servers.setFeatureFlag("PLO_onboarding_bot", true)
        try {
            signIn("carol")
            val home = launch()
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.onboarding_start_button)!!.performClick()
            val next = shadowOf(app).nextStartedActivity
            // The onboarding dialog's start button must open ConversationActivity. That intent is
            // read from the application's shadow, not from home's.
            assertEquals(ConversationActivity::class.java.name, next.component?.className)
            val chat = Robolectric.buildActivity(ConversationActivity::class.java, next).setup().get()
            val options = chat.findViewById<View>(R.id.input_options_view_container)
            // Passes once the greeting, the question and both option labels are laid out. While
            // the options view is shown, the normal message input stays hidden.
            awaitUntil { laidOutTexts(chat).containsAll(listOf("Hi, I'm Buzzbot! Shall I show you around?", "Ready for a short tour?", "Show me around", "Not now")) }
            assertTrue(options.isShown)
            assertFalse(chat.findViewById<View>(R.id.message_input_container).isShown)

            // A plain option is picked with a first tap and sent with a second, with the addons of its action.
            var button = viewWithText(options, "Show me around")!!
            // The clicks must land on the view with id input_options_button, so the loop climbs
            // from the matched label through its parents until it reaches that view.
            while (button.id != R.id.input_options_button) button = button.parent as View
            button.performClick()
            button.performClick()
            // Each poll first runs the started services, then reads the last five messages of the
            // bot conversation as carol. It passes once one message has the option's text and
            // exactly one await_incoming_message addon.
            awaitUntil {
                runStartedServices()
                standInJson("GET", "conversations/user/bot_buzzbot?message_count=5", "carol").asJsonObject["messages"].asJsonArray
                    .map { it.asJsonObject }.any { it["text"]?.asString == "Show me around" &&
                        it["addons"].asJsonArray.single().asJsonObject["addon_type"].asString == "await_incoming_message" }
            }
            // The bot's answer: text input only, with the tour's progress.
            awaitUntil { "Tour: 1 of 2" in laidOutTexts(chat) && !options.isShown && chat.findViewById<View>(R.id.message_input_container).isShown }
            assertTrue("Chats are where you talk with your colleagues. Try it: write me a line." in laidOutTexts(chat))
            assertFalse(home.isFinishing)
        } finally {
            StandIns.servers.setFeatureFlag("PLO_onboarding_bot", false)
        }
    }

    @Test
    fun logoutFromTheMoreTabReturnsToTheLogin() {
        signIn("alice")
        val home = launch()
        // What the More tab's confirmed logout calls on its host.
        (home as MoreFragment.TabHost).logout()
        awaitUntil { home.isFinishing }

        // Logout must leave no account and restart HomeActivity, which then behaves like a first
        // start: no tabs, straight to AuthenticatorActivity.
        assertEquals(emptyList<String>(), accounts())
        val restarted = shadowOf(home).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, restarted.component?.className)
        val next = launch(restarted)
        assertTrue(tabLabels(next).isEmpty())
        assertEquals(AuthenticatorActivity::class.java.name, shadowOf(next).nextStartedActivity.component?.className)
    }
}
