/*
 * Turns edits to a chat's input text into typing notifications for one chat. Each edit passed to
 * buildUseCase goes into a subject shared by three subscriptions: the first sends COMPOSING once,
 * the second sends PAUSED after edits stop, and the third resends COMPOSING while typing goes on.
 * initializeAndStart must set the chat id before edits arrive, and stop disposes the
 * subscriptions.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.TypingNotification
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.debounce
import ch.beekeeper.sdk.core.utils.extensions.emptySubscribe
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class UserTypingUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) : ParamsUseCase<UserTypingUseCase.Params, Unit>(), Destroyable {

    private lateinit var chatId: ChatId
    /**
     * Set when COMPOSING is sent and cleared when PAUSED is sent or on destroy, so only the first
     * edit of a typing burst sends COMPOSING.
     */
    private var isComposing = false
    private val destroyer = Destroyer()
    private val messageChangeSubject = PublishSubject.create<String>()
    /**
     * Fires after every send attempt, failed or not, so the resend timer restarts from the latest
     * notification.
     */
    private val sentTypingNotificationSubject = PublishSubject.create<Unit>()

    override fun buildUseCase(params: Params) {
        // Only forwards the text; nothing is sent unless start has subscribed the observers.
        messageChangeSubject.onNext(params.message)
    }

    fun initializeAndStart(chatId: ChatId) {
        this.chatId = chatId
        start()
    }

    /**
     * Starts the use case. Should not be used if [chatId] was not set before.
     */
    fun start() {
        subscribeObservers()
    }

    fun stop() {
        destroy()
    }

    fun sendPausedStateIfNeeded(): Completable {
        return if (isComposing) {
            // Cleared before sending, so the next edit sends COMPOSING again even while this
            // PAUSED send is still running.
            isComposing = false
            send(chatId, TypingNotification(TypingNotification.State.PAUSED))
        } else {
            Completable.complete()
        }
    }

    private fun subscribeObservers() {
        sendComposingStateImmediatelyIfNeeded().emptySubscribe().ownedBy(destroyer)
        sendPausedStateAfterTimeout().emptySubscribe().ownedBy(destroyer)
        resendComposingStateAfterTimeout().emptySubscribe().ownedBy(destroyer)
    }

    /**
     * Sends [TypingNotification.State.COMPOSING] state as soon as user started typing in input.
     */
    private fun sendComposingStateImmediatelyIfNeeded(): Completable {
        return messageChangeSubject.flatMapCompletable {
            if (isComposing) {
                Completable.complete()
            } else {
                isComposing = true
                send(chatId, TypingNotification(TypingNotification.State.COMPOSING))
            }
        }
    }

    /**
     * Sends [TypingNotification.State.PAUSED] state after the user stopped typing in input for the duration of [TypingNotification.PAUSED_TIMEOUT].
     */
    private fun sendPausedStateAfterTimeout(): Completable {
        // Debounce emits only after PAUSED_TIMEOUT passes with no edit, so steady typing holds
        // PAUSED back.
        return messageChangeSubject.debounce(TypingNotification.PAUSED_TIMEOUT).flatMapCompletable { sendPausedStateIfNeeded() }
    }

    /**
     * If [TypingNotification.State.COMPOSING] notification was previously sent, resends it after [TypingNotification.RESEND_COMPOSING_TIMEOUT].
     */
    private fun resendComposingStateAfterTimeout(): Completable {
        // Each send, including a resend, restarts this timer, so COMPOSING repeats every
        // RESEND_COMPOSING_TIMEOUT while composing and stops once PAUSED clears the flag.
        return sentTypingNotificationSubject.debounce(TypingNotification.RESEND_COMPOSING_TIMEOUT).flatMapCompletable {
            if (isComposing) {
                send(chatId, TypingNotification(TypingNotification.State.COMPOSING))
            } else Completable.complete()
        }
    }

    private fun send(chatId: ChatId, typingNotification: TypingNotification): Completable {
        return Completable.fromCallable {
            when (chatId) {
                is ChatId.UserChatId -> chatRepository.sendTypingNotificationToUser(chatId.userId, typingNotification)
                is ChatId.GroupChatId -> chatRepository.sendTypingNotificationToGroupChat(chatId.groupChatId, typingNotification)
            }
        }.onErrorResumeNext {
            // Errors are swallowed so a failed notification cannot end the long-lived
            // subscriptions made in subscribeObservers.
            Completable.complete()
        }.doOnEvent {
            sentTypingNotificationSubject.onNext(Unit)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun destroy() {
        destroyer.destroy()
        // Resetting the flag lets the first edit after a restart send COMPOSING again.
        isComposing = false
    }

    data class Params(
        val message: String
    )
}
