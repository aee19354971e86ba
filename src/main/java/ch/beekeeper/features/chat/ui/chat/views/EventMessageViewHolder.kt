/*
 * Renders an event message row in the chat list as one text view whose body can carry links, which
 * are tappable and tinted with the configured link color.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.TextView

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.setText

import kotterknife.bindView

internal class EventMessageViewHolder(parent: ViewGroup, colors: BeekeeperColors) : MessageViewHolder<MessageListItem.EventMessage>(R.layout.event_message_view, parent) {

    private val textView: TextView by bindView(R.id.message_text)

    init {
        // Without a link movement method, link spans in the body would be drawn but ignore taps;
        // it is set once here because the holder is reused for later items.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setLinkTextColor(colors.link)
    }

    override fun updateViews(message: MessageListItem.EventMessage) {
        textView.setText(message.body)
    }
}
