/*
 * Turns chats v2 off and pin_code_authentication on before each test, signs alice in, and restores
 * both flags afterwards. Every test first creates a PIN through createPin. That helper opens
 * PinCodeSettingsActivity, follows it to MandatoryCreatePinCodeActivity and then
 * EnableBiometricsActivity, and tears each one down. lockAfterBackground advances the main looper
 * past the unlock grace time and returns whatever a protected screen then starts. The tests build
 * that PinCodeActivity, type PINs on its keypad, and read tries and outcomes from the app lock
 * controller and the started activities.
 */
package ch.beekeeper.sdk.ui.pincode

import android.accounts.AccountManager
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.pincode.ui.activities.ChangePinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.EnableBiometricsActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.ForgotPinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.MandatoryCreatePinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeSettingsActivity
import ch.beekeeper.sdk.ui.pincode.ui.views.DotView
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.testing.StandIns
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.serveAppServiceBinds
import ch.beekeeper.testing.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The app lock with the tenant's pin_code_authentication flag on: creating the PIN, the lock on resume,
 * wrong and right PINs, changing the PIN and the forgotten-PIN logout, all through the screens' keypads.
 */
@RunWith(RobolectricTestRunner::class)
class AppLockTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun signInWithPinFlag() {
        // The chat session is not part of these screens; without chats v2 they bind no XMPP service.
        StandIns.servers.setFeatureFlag("chats_v2", false)
        StandIns.servers.setFeatureFlag("pin_code_authentication", true)
        signIn("alice")
        serveAppServiceBinds()
    }

    @After
    fun resetFlags() {
        // The servers keep flags between tests, so both go back to the values other test classes
        // expect.
        StandIns.servers.setFeatureFlag("pin_code_authentication", false)
        StandIns.servers.setFeatureFlag("chats_v2", true)
    }

    @Test
    fun mandatoryCreateFlowSetsThePin() {
        createPin("1234")

        // A protected screen opened within the unlock grace time is not locked; after it, the PIN is asked for.
        assertNull(startedBy(PinCodeSettingsActivity::class.java))
        assertEquals(PinCodeActivity::class.java.name, lockAfterBackground()?.component?.className)
    }

    @Test
    fun appLocksOnResumeAndTheRightPinUnlocks() {
        createPin("1234")
        val lock = Robolectric.buildActivity(PinCodeActivity::class.java, lockAfterBackground()).setup().get()

        // The PIN is submitted as its last digit is typed; no confirm key is pressed.
        type(lock, "1234")

        awaitUntil { lock.isFinishing }
        // A right PIN leaves the invalid-try count at 0.
        assertEquals(0, appLockController().getInvalidPinCodeTries())
        // Right after unlocking, opening the protected screen starts nothing.
        assertNull(startedBy(PinCodeSettingsActivity::class.java))
    }

    @Test
    fun wrongPinIsRefusedAndCountedUntilTheForgotScreen() {
        createPin("1234")
        val lock = Robolectric.buildActivity(PinCodeActivity::class.java, lockAfterBackground()).setup().get()
        val error = lock.findViewById<TextView>(R.id.pin_code_error_label)

        type(lock, "9999")

        // After 1 of 3 tries: 3 − 1 = 2 attempts left.
        awaitUntil { error.text.toString() == "Wrong PIN. 2 attempts left." }
        assertEquals(1, appLockController().getInvalidPinCodeTries())
        assertFalse(lock.isFinishing)

        repeat(2) {
            // Waits for the dots to empty again before the next try.
            awaitUntil { dots(lock).all { it.state == DotView.DotViewState.EMPTY } }
            type(lock, "9999")
        }

        // After the third wrong PIN the count is 3, and the lock finishes and starts
        // ForgotPinCodeActivity.
        awaitUntil { lock.isFinishing }
        assertEquals(3, appLockController().getInvalidPinCodeTries())
        assertEquals(ForgotPinCodeActivity::class.java.name, shadowOf(lock).nextStartedActivity?.component?.className)
    }

    @Test
    fun pinIsChangedFromTheSettings() {
        createPin("1234")
        val settings = Robolectric.buildActivity(PinCodeSettingsActivity::class.java).setup()

        settings.get().findViewById<View>(R.id.change_pin_code_button).performClick()
        // peekNextStartedActivity does not consume the intent, so nextStartedActivity on the next
        // line still gets it.
        awaitUntil { shadowOf(settings.get()).peekNextStartedActivity() != null }
        val change = shadowOf(settings.get()).nextStartedActivity
        assertEquals(ChangePinCodeActivity::class.java.name, change.component?.className)
        enterNewPin(Robolectric.buildActivity(ChangePinCodeActivity::class.java, change).setup(), "5678")
        settings.pause().stop().destroy()

        // Only the new PIN is typed. It unlocking with zero invalid tries shows that the change
        // took effect.
        val lock = Robolectric.buildActivity(PinCodeActivity::class.java, lockAfterBackground()).setup().get()
        type(lock, "5678")
        awaitUntil { lock.isFinishing }
        assertEquals(0, appLockController().getInvalidPinCodeTries())
    }

    @Test
    fun forgotPinLogsOut() {
        createPin("1234")
        val lock = Robolectric.buildActivity(PinCodeActivity::class.java, lockAfterBackground()).setup().get()

        lock.findViewById<View>(R.id.forgot_pin_code_button).performClick()
        awaitUntil { shadowOf(lock).peekNextStartedActivity() != null }
        val forgotIntent = shadowOf(lock).nextStartedActivity
        assertEquals(ForgotPinCodeActivity::class.java.name, forgotIntent.component?.className)
        val forgot = Robolectric.buildActivity(ForgotPinCodeActivity::class.java, forgotIntent).setup().get()
        forgot.findViewById<View>(R.id.logout_button).performClick()

        // The account is removed asynchronously after logout, so the account store is polled until
        // it is empty.
        awaitUntil { AccountManager.get(context).accounts.isEmpty() }
    }

    private fun appLockController() = context.provideUIComponent().appLockController()

    /** The first protected screen sends to the mandatory creation, where the PIN is typed twice. */
    private fun createPin(pin: String) {
        val host = Robolectric.buildActivity(PinCodeSettingsActivity::class.java).setup()
        // With no PIN yet, setting up PinCodeSettingsActivity starts the mandatory creation
        // screen, which is read off the recorded intents.
        val create = shadowOf(host.get()).nextStartedActivity
        assertEquals(MandatoryCreatePinCodeActivity::class.java.name, create?.component?.className)
        val creation = Robolectric.buildActivity(MandatoryCreatePinCodeActivity::class.java, create).setup()
        // The explanation shown first.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs once the explanation dialog has been confirmed.
        enterNewPin(creation, pin)
        // A device with biometric hardware is offered the biometric unlock next; it is skipped.
        val offer = shadowOf(host.get()).nextStartedActivity
        assertEquals(EnableBiometricsActivity::class.java.name, offer?.component?.className)
        val biometrics = Robolectric.buildActivity(EnableBiometricsActivity::class.java, offer).setup()
        biometrics.get().findViewById<View>(R.id.skip_button).performClick()
        // Waits for the skip to finish the screen before tearing it down.
        awaitUntil { biometrics.get().isFinishing }
        biometrics.pause().stop().destroy()
        // Both controllers go through pause, stop and destroy, so no screen from PIN creation
        // stays alive into the test.
        host.pause().stop().destroy()
    }

    /** Types the new PIN, types it again once the screen asks for it, and confirms the dialog that follows. */
    private fun enterNewPin(screen: ActivityController<out Activity>, pin: String) {
        val activity = screen.get()
        type(activity, pin)
        // The first entry counts as taken once no dot is filled, which is when the screen asks for
        // the PIN again.
        awaitUntil { dots(activity).none { it.state == DotView.DotViewState.FILLED } }
        // Remembers the dialog showing before the second entry, so the wait below spots a new
        // dialog and not an earlier one.
        val before = ShadowDialog.getLatestDialog()
        type(activity, pin)
        // Compares by identity: the latest dialog must be a different object from before and must
        // be showing.
        awaitUntil { ShadowDialog.getLatestDialog().let { it !== before && it?.isShowing == true } }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog finishes the screen, and the lifecycle is then ended explicitly.
        awaitUntil { activity.isFinishing }
        screen.pause().stop().destroy()
    }

    /** Past the unlock grace time after the app went to the background, a protected screen resumes. */
    private fun lockAfterBackground(): Intent? {
        // 31 s of main-looper time passes the grace time, so the protected screen started next
        // asks for the PIN.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        return startedBy(PinCodeSettingsActivity::class.java)
    }

    private fun startedBy(screen: Class<out Activity>): Intent? {
        // Builds the screen, reads what it started during setup, then tears it down. The result is
        // null if it started nothing.
        val controller = Robolectric.buildActivity(screen).setup()
        val started = shadowOf(controller.get()).nextStartedActivity
        controller.pause().stop().destroy()
        return started
    }

    /** Taps the digits on the screen's keypad: 1-9 in three rows, 0 in the middle of the fourth. */
    private fun type(activity: Activity, pin: String) {
        val keypad = activity.findViewById<ViewGroup>(R.id.pin_code_keypad_view)
        pin.forEach { char ->
            val digit = char - '0'
            // Worked examples: 5 gives ((5−1)/3, (5−1)%3) = (1, 1), the centre key; 9 gives (2,
            // 2); 0 gives (3, 1). Only the characters 0 to 9 map onto the keypad.
            val (row, column) = if (digit == 0) 3 to 1 else (digit - 1) / 3 to (digit - 1) % 3
            (keypad.getChildAt(row) as ViewGroup).getChildAt(column).performClick()
            // Idles after each tap, so the screen handles one digit before the next is typed.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun dots(activity: Activity): List<DotView> {
        val dotsView = activity.findViewById<ViewGroup>(R.id.pin_code_dots_view)
        // Keeps only the DotView children, in their order.
        return (0 until dotsView.childCount).map { dotsView.getChildAt(it) }.filterIsInstance<DotView>()
    }
}
