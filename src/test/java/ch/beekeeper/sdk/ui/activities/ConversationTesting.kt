package ch.beekeeper.sdk.ui.activities

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.testing.announceNetwork
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.serveAppServiceBinds
import ch.beekeeper.testing.shownTexts
import ch.beekeeper.testing.signIn
import ch.beekeeper.testing.standInRest
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Alice signed in and online, with her seeded conversation 201 with Bob open and its greeting shown. */
fun aliceInConversation201(): ConversationActivity {
    serveAppServiceBinds()
    signIn("alice")
    announceNetwork()
    val activity = Robolectric.buildActivity(
        ConversationActivity::class.java, ConversationActivity.IntentBuilder(RuntimeEnvironment.getApplication(), 201).build()
    ).setup().get()
    awaitUntil { "Hi Alice, do you have a minute?" in shownTexts(activity.window.decorView) }
    return activity
}

/** Lays the whole screen out tall enough for every list row, as scrolling would, and returns what it shows. */
fun laidOutTexts(activity: Activity): List<String> {
    val root = activity.window.decorView
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 8000)
    return shownTexts(root)
}

/** The shown text view under [root] that shows [text]. */
fun viewWithText(root: View, text: String): View? = when {
    root is TextView && root.text.toString() == text && root.isShown -> root
    root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { viewWithText(root.getChildAt(it), text) }.firstOrNull()
    else -> null
}

/** The list row (a direct child of a RecyclerView) whose text view [textId] shows [text]. */
fun listRow(activity: Activity, textId: Int, text: String): View {
    laidOutTexts(activity)
    fun find(view: View): View? {
        if (view.id == textId && view is TextView && view.text.toString() == text) {
            var row = view as View
            while (row.parent !is RecyclerView) row = row.parent as View
            return row
        }
        return (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    }
    return find(activity.window.decorView) ?: throw AssertionError("no row shows $text")
}

/** Taps the entry [label] of the menu dialog on screen (MenuDialogBuilder's list). */
fun pickMenuEntry(label: String) {
    val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.beekeeper_menu_dialog_list)
    val entries = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) as TextView }
    (entries.firstOrNull { it.text.toString() == label } ?: throw AssertionError("no entry $label in ${entries.map { it.text }}"))
        .performClick()
}

/** One REST call to the stand-in as [user], its JSON answer. */
fun standInJson(method: String, path: String, user: String, body: String? = null): JsonElement =
    JsonParser.parseString(standInRest(method, path, user, body).second)

