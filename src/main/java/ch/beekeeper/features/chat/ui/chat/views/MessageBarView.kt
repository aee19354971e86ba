/*
 * Provides the chat input bar with a text field, a send button and a photo button, and reports all
 * three to the outside as one stream of user events. Each listener pushes a UserEvent into a
 * publish subject that is exposed as userEvents, so subscribers only receive events emitted after
 * they subscribe. The owner pushes state back in through setMessageText and setSendButtonState. It
 * must call destroy to release the text and editor-action bindings held by the destroyer.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo.IME_ACTION_SEND

import androidx.constraintlayout.widget.ConstraintLayout

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.ui.chat.models.SendButtonState
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.customviews.CircularButton
import ch.beekeeper.sdk.ui.customviews.ImageEditText
import ch.beekeeper.sdk.ui.utils.extensions.bindEditorActionListener
import ch.beekeeper.sdk.ui.utils.extensions.bindTextChangeListener
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setTextIfDifferent
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kotterknife.bindView

class MessageBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Destroyable {

    private val destroyer = Destroyer()

    private val userEventSubject = PublishSubject.create<UserEvent>()
    private val messageInput: ImageEditText by bindView(R.id.message_input)
    private val sendButton: CircularButton by bindView(R.id.send_button)
    private val selectPhotoButton: View by bindView(R.id.select_photo_button)

    val userEvents: Observable<UserEvent>
        get() = userEventSubject

    init {
        // Injection runs first, and the bound views are resolved lazily on first access, so they
        // are only touched after setContentView has inflated the layout below.
        context.provideChatComponent().inject(this)

        setContentView(R.layout.message_bar_view)

        bindUserInputListeners()
    }

    private fun bindUserInputListeners() {
        messageInput
            .bindTextChangeListener(::onMessageTextChanged)
            .ownedBy(destroyer)
        // The keyboard's send action goes through the same handler as the send button, so both
        // produce an identical SendButtonClicked event.
        messageInput
            .bindEditorActionListener(IME_ACTION_SEND, ::onSendButtonClicked)
            .ownedBy(destroyer)
        sendButton.setOnClickListener { onSendButtonClicked() }
        // Only the photo button is throttled, so rapid taps do not emit a burst of
        // SelectPhotoButtonClicked events, while the send button emits on every tap.
        selectPhotoButton.setThrottledOnClickListener { onSelectPhotoButtonClicked() }
    }

    private fun onSendButtonClicked() {
        userEventSubject.onNext(UserEvent.SendButtonClicked)
    }

    private fun onSelectPhotoButtonClicked() {
        userEventSubject.onNext(UserEvent.SelectPhotoButtonClicked)
    }

    private fun onMessageTextChanged(text: String) {
        userEventSubject.onNext(UserEvent.MessageTextChanged(text))
    }

    /**
     * Writes only when the text differs, so feeding back the text that was just reported does not
     * set it again and cannot trigger another change event for the same value.
     */
    fun setMessageText(text: String) {
        messageInput.setTextIfDifferent(text)
    }

    fun setSendButtonState(state: SendButtonState) {
        // RECORD and SEND each map to an icon, and any other state leaves the button with a null
        // icon.
        val icon = when (state) {
            SendButtonState.RECORD -> R.drawable.microphone_button
            SendButtonState.SEND -> R.drawable.send_button
            else -> null
        }
        sendButton.iconResource = icon
    }

    override fun destroy() {
        destroyer.destroy()
    }

    sealed class UserEvent {
        object SendButtonClicked : UserEvent()
        object SelectPhotoButtonClicked : UserEvent()
        data class MessageTextChanged(val text: String) : UserEvent()
    }
}
