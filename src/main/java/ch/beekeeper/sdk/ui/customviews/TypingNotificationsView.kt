/*
 * Shows a one-line status for who is typing or recording, hiding itself when nobody is. It
 * inflates its own layout in init with a white background and padding on every side except the
 * top.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import ch.beekeeper.sdk.core.dto.TypingNotification
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotterknife.bindView

public class TypingNotificationsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val typingNotificationsView: TextView by bindView(R.id.typing_notifications_text)

    init {
        provideUIComponent(context).inject(this)
        setContentView(R.layout.customviews_typing_notifications)
        setBackgroundColor(Color.WHITE)
        setPadding(
            dimen(R.dimen.material_std_dim_4dp),
            0,
            dimen(R.dimen.material_std_dim_4dp),
            dimen(R.dimen.material_std_dim_4dp)
        )
    }

    /**
     * An empty collection hides the view and leaves the previous text in place.
     */
    public fun displayNotifications(usersTyping: Collection<TypingNotification>) {
        if (usersTyping.isEmpty()) {
            setVisible(false)
            return
        }
        // singleOrNull yields null for two or more entries here, since empty was handled above, so
        // any group shows the generic several-users string.
        val notificationText: CharSequence = when (val singleUser: TypingNotification? = usersTyping.singleOrNull()) {
            null -> context.getString(R.string.message_several_users_typing)
            else -> {
                val userName: String = singleUser.displayName
                // A single user is described as recording a voice message or as typing, with the
                // name formatted into the matching string.
                if (singleUser.isRecording) {
                    val text: String = context.getString(R.string.message_single_user_recording_voice_message)
                    StringFormatter.format(text, userName)
                } else {
                    val text: String = context.getString(R.string.message_single_user_typing)
                    StringFormatter.format(text, userName)
                }
            }
        }
        typingNotificationsView.text = notificationText
        setVisible(true)
    }
}
