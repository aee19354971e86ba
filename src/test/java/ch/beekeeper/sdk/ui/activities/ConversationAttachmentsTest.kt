/*
 * Covers two message-bar paths in Alice's seeded conversation 201: attaching a picked file, and
 * sending texts that contain emoji. The attach test chains the screens by hand. It clicks attach,
 * answers the picker with the cached file's Uri, runs FileConfirmationActivity, and hands its
 * result back to the conversation. It then compares Bob's download with the file byte for byte.
 * The emoji test sends two texts and inspects the EmojiTextView each one is rendered in.
 */
package ch.beekeeper.sdk.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import ch.beekeeper.features.chat.runStartedServices
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.EmojiSpan
import ch.beekeeper.sdk.ui.customviews.EmojiTextView
import ch.beekeeper.testing.awaitUntil
import com.google.gson.JsonObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/**
 * A file picked through the message bar's attach option is uploaded and reaches the other member over REST.
 * A message of emoji only is shown as big emoji, an emoji within text as its drawable in line.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationAttachmentsTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun filePickedInTheMessageBarIsUploadedAndSentToBob() {
        val activity = aliceInConversation201()
        // These bytes are compared exactly with Bob's download at the end, so any content would
        // do.
        val picked = File(context.cacheDir, "route-plan.pdf").apply { writeBytes("%PDF-1.4 route plan".toByteArray()) }
        // Granted before the attach click, as the flow is expected to reach the picker right after
        // it.
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)

        activity.findViewById<View>(R.id.beekeeper_messages_add_attachment_button).performClick()
        var picker: Intent? = null
        // Polls because the picker may start later; the captured intent is passed back to
        // receiveResult so the result matches that request.
        awaitUntil { picker = shadowOf(activity).nextStartedActivityForResult?.intent; picker != null }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // Read without waiting, so delivering the picker result must start the confirmation screen
        // within receiveResult itself.
        val confirm = shadowOf(activity).nextStartedActivityForResult.intent
        val confirmation = Robolectric.buildActivity(FileConfirmationActivity::class.java, confirm).setup().get()
        shadowOf(confirmation).clickMenuItem(R.id.menubtn_confirm_send)
        assertTrue(confirmation.isFinishing)
        // The confirmation's result code and intent are passed back unchanged, as Android would
        // hand them to the conversation.
        shadowOf(activity).receiveResult(confirm, shadowOf(confirmation).resultCode, shadowOf(confirmation).resultIntent)

        var sent: JsonObject? = null
        // Up to 30 seconds, calling runStartedServices on each poll; lastOrNull takes Alice's
        // newest message with files, so seeded text-only messages are ignored.
        awaitUntil(30_000) {
            runStartedServices()
            sent = standInJson("GET", "conversations/201/messages?limit=20", "bob").asJsonArray.map { it.asJsonObject }
                .lastOrNull { it["user_id"].asString == "u-alice" && it["files"].asJsonArray.size() > 0 }
            sent != null
        }
        val file = sent!!["files"].asJsonArray[0].asJsonObject
        // Bob's token is sent with the file URL; matching bytes prove the stored upload reached
        // him, not just a message.
        val stored = URL(file["url"].asString).openConnection().apply { setRequestProperty("Authorization", "Token token-bob") }
        assertArrayEquals(picked.readBytes(), stored.getInputStream().readBytes())
    }

    @Test
    fun emojiOnlyMessageIsShownBigAndAnEmojiInTextInLine() {
        val activity = aliceInConversation201()
        val input = activity.findViewById<EditText>(R.id.beekeeper_messages_addmessage)
        for (text in listOf("👍👍", "👍 thanks")) {
            input.setText(text)
            input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        }

        // Only the later message is awaited; the first is asserted at once after it.
        awaitUntil { "👍 thanks" in laidOutTexts(activity) }
        assertTrue((viewWithText(activity.window.decorView, "👍👍") as EmojiTextView).isBigEmojisOnly)
        val inLine = viewWithText(activity.window.decorView, "👍 thanks") as EmojiTextView
        assertFalse(inLine.isBigEmojisOnly)
        // The thumbs-up is two UTF-16 chars (a surrogate pair), so getSpans(0, 2) covers it
        // exactly; single() requires exactly one EmojiSpan there, mapped to emoji_1f44d.
        assertEquals(R.drawable.emoji_1f44d, (inLine.text as Spanned).getSpans(0, 2, EmojiSpan::class.java).single().resource)
    }
}
