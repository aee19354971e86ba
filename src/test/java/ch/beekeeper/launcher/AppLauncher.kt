package ch.beekeeper.launcher

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity
import ch.beekeeper.testing.StandIns
import ch.beekeeper.testing.announceNetwork
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.serveAppServiceBinds
import ch.beekeeper.testing.singleSignOn
import ch.beekeeper.testing.startResolved
import ch.beekeeper.testing.submitLogin
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): starts the stand-in servers, then does the host's part for the app under
 * Robolectric. It brings up the manifest's launcher activity as Android would and follows the activities the app
 * starts; with -Dlaunch.user (and -Dlaunch.password, by default "<user>-pass") it submits the login screen's form
 * as its web view would; with -Dlaunch.sso=<user> it plays the browser of the single sign-on: the login screen's
 * link to the outside sign-in service's stand-in is opened, that user named, and the app link it redirects to is
 * delivered as an implicit ACTION_VIEW intent; with -Dlaunch.link it delivers that link as an implicit
 * ACTION_VIEW intent, resolved through the manifest's filters as on a device. Then it prints what the top screen
 * shows and saves a screenshot to target/screen.png (or screen.png in the -Dbuild.dir given, which Surefire hands on).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun start() {
        println("stand-ins: tenant ${StandIns.servers.tenantDomain()}, http ${StandIns.servers.httpPort()}, " +
            "xmpp ${StandIns.servers.xmppPort()}")
        serveAppServiceBinds()
        announceNetwork()

        var top = follow(startResolved(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)))
        val user = System.getProperty("launch.user")
        if (user != null && top is AuthenticatorActivity) {
            val login = top
            submitLogin(login.findViewById<WebView>(R.id.web_view), user, System.getProperty("launch.password") ?: "$user-pass")
            awaitUntil { login.isFinishing }
            top = follow(startResolved(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)))
        }
        val ssoUser = System.getProperty("launch.sso")
        if (ssoUser != null && top is AuthenticatorActivity) {
            val login = top
            val callback = singleSignOn(login.findViewById<WebView>(R.id.web_view), ssoUser)
            // The login screen closes and the app with it; the browser then hands the callback to the app.
            follow(login)
            top = follow(startResolved(callback))
        }
        System.getProperty("launch.link")?.let { link ->
            top = follow(startResolved(Intent(Intent.ACTION_VIEW, Uri.parse(link))))
        }
        settle()

        println("screen: ${top.javaClass.name}")
        print(top.window.decorView, "")
        screenshot(top)
    }

    /** Starts each activity the current one starts, as the system would, and returns the one on top. */
    private fun follow(start: Activity): Activity {
        var current = start
        while (true) {
            settle()
            val next = shadowOf(current).nextStartedActivity ?: return current
            val target = Class.forName(next.component?.className ?: return current).asSubclass(Activity::class.java)
            current = Robolectric.buildActivity(target, next).setup().get()
        }
    }

    /** Lets the app's background work and main-thread messages run for a moment, as on a device. */
    private fun settle() {
        val until = System.currentTimeMillis() + 1_500
        awaitUntil { System.currentTimeMillis() > until }
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }

    private fun screenshot(activity: Activity) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("build.dir") ?: "target", "screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }
}
