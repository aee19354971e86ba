/*
 * Reads the addons attached to the newest message and applies them to the message bar, the
 * messages adapter and a repeating conversation reload. A pending message wins over the last sent
 * one. Changes to the conversation, the last message or the last pending message all re-run the
 * same evaluation. The bar's action stream is routed too: archive requests go to the
 * ActionPerformer, and send requests go out through the messages observable. Subscriptions live in
 * the restarter and follow start/stop, while the reload task belongs to the destroyer.
 */
package ch.beekeeper.sdk.ui.addons.inputoptions

import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.model.Conversation
import ch.beekeeper.sdk.core.model.Message
import ch.beekeeper.sdk.core.model.addons.AddonWrapper
import ch.beekeeper.sdk.core.model.addons.AwaitIncomingMessageAddon
import ch.beekeeper.sdk.core.model.addons.DisableInputAddon
import ch.beekeeper.sdk.core.model.addons.HighlightLastMessageAddon
import ch.beekeeper.sdk.core.model.addons.InputOptionsAddon
import ch.beekeeper.sdk.core.model.addons.ProgressAddon
import ch.beekeeper.sdk.core.model.addons.TextOnlyInputAddon
import ch.beekeeper.sdk.core.model.addons.actions.Action
import ch.beekeeper.sdk.core.model.addons.actions.ArchiveConversationAction
import ch.beekeeper.sdk.core.model.addons.actions.SendMessageAction
import ch.beekeeper.sdk.core.model.local.PendingMessage
import ch.beekeeper.sdk.core.utils.AddonUtils
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.ui.adapters.messages.MessagesAdapter
import ch.beekeeper.sdk.ui.controllers.MessageController
import ch.beekeeper.sdk.ui.customviews.MessageBarView
import ch.beekeeper.sdk.ui.dto.RawMessage
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import ch.beekeeper.sdk.ui.utils.tasks.RepeatingTask

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import me.sargunvohra.lib.ktunits.seconds

internal class AddonManager(
    conversationData: SingleItemData<Conversation>,
    messageController: MessageController,
    private val actionPerformer: ActionPerformer
) : Restartable, Destroyable {

    /**
     * The destroyer holds the reload task until destroy(). The restarter holds every subscription,
     * which start() and stop() switch on and off together.
     */
    private val destroyer = Destroyer()
    private val restarter = Restarter()

    private val lastMessageData = messageController.getLastMessage()
    private val lastPendingMessageData = messageController.getLastPendingMessage()

    /**
     * A PublishSubject replays nothing, so only subscribers present when a send action arrives
     * receive that message.
     */
    private val messagesSubject = PublishSubject.create<RawMessage>()
    /**
     * The task calls reloadConversation every RELOAD_INTERVAL, but only while onAddonsChanged has
     * toggled it on.
     */
    private val reloadConversationTask = destroyer.own(RepeatingTask({
        actionPerformer.reloadConversation()
    }, RELOAD_INTERVAL))

    /**
     * Both lateinit views must be set before onAddonsChanged first runs, or Kotlin throws
     * UninitializedPropertyAccessException when they are touched.
     */
    private lateinit var messageBarView: MessageBarView

    private lateinit var messagesAdapter: MessagesAdapter

    val messages: Observable<RawMessage>
        get() = messagesSubject

    /**
     * The conversation source also triggers re-evaluation, even though latestAddons reads only the
     * two message sources.
     */
    init {
        restarter.own(RestarterUtil.attach(conversationData) { onAddonsChanged() })
        restarter.own(RestarterUtil.attach(lastMessageData) { onAddonsChanged() })
        restarter.own(RestarterUtil.attach(lastPendingMessageData) { onAddonsChanged() })
    }

    fun setMessageBarView(messageBarView: MessageBarView) {
        this.messageBarView = messageBarView
        // Action types other than these two fall through the when and are ignored.
        restarter.own(RestarterUtil.attach(messageBarView.actions) { action: Action ->
            when (action) {
                is ArchiveConversationAction -> {
                    actionPerformer.archiveConversation()
                }

                is SendMessageAction -> {
                    // A null action text becomes an empty string, and the message type and addons
                    // are passed through unchanged.
                    val message = RawMessage(action.text ?: "", action.messageType, action.addons)
                    messagesSubject.onNext(message)
                }
            }
        })
    }

    fun setMessagesAdapter(messagesAdapter: MessagesAdapter) {
        this.messagesAdapter = messagesAdapter
    }

    /**
     * Each call rebuilds all addon-driven UI state from scratch, and only the first addon of each
     * type counts. An absent addon turns its flag off, so leftover state from an earlier message
     * is cleared.
     */
    private fun onAddonsChanged() {
        val addons = latestAddons

        val inputOptionsAddon = AddonUtils.getFirstAddonOfType(addons, InputOptionsAddon::class.java)
        val awaitIncomingMessageAddon = AddonUtils.getFirstAddonOfType(addons, AwaitIncomingMessageAddon::class.java)
        val disableInputAddon = AddonUtils.getFirstAddonOfType(addons, DisableInputAddon::class.java)
        val textOnlyInputAddon = AddonUtils.getFirstAddonOfType(addons, TextOnlyInputAddon::class.java)
        // For example, with a DisableInputAddon but no InputOptionsAddon, the bar receives (null,
        // true, false, false).
        messageBarView.setMessageInputState(inputOptionsAddon, disableInputAddon != null, awaitIncomingMessageAddon != null, textOnlyInputAddon != null)

        val progressAddon = AddonUtils.getFirstAddonOfType(addons, ProgressAddon::class.java)
        messageBarView.setProgressAddon(progressAddon)

        // Polling runs only while the newest message awaits a reply. Once a message without
        // AwaitIncomingMessageAddon becomes newest, the task is toggled off.
        reloadConversationTask.toggle(awaitIncomingMessageAddon != null)

        val highlightLastMessageAddon = AddonUtils.getFirstAddonOfType(addons, HighlightLastMessageAddon::class.java)
        messagesAdapter.highlightLastMessage = highlightLastMessageAddon != null
    }

    /**
     * Suppose the pending message carries [ProgressAddon] and the last sent one carries
     * [DisableInputAddon]. Only the progress addon applies, and input stays enabled. The result is
     * null when neither message exists.
     */
    val latestAddons: List<AddonWrapper>?
        get() {
            return when {
                lastPendingMessageData.hasItem() -> lastPendingMessageData.item!!.addons
                lastMessageData.hasItem()        -> lastMessageData.item!!.addons
                else                             -> null
            }
        }

    /**
     * Only destroyer-owned resources are released here, and the restarter's subscriptions are left
     * as they are.
     */
    override fun destroy() {
        destroyer.destroy()
    }

    override fun start() {
        restarter.start()
    }

    override fun stop() {
        restarter.stop()
    }

    companion object {

        private val RELOAD_INTERVAL = 8.seconds
    }

    /**
     * The host implements this for the two operations the manager triggers: archiving on a bar
     * action and reloading on the timer.
     */
    interface ActionPerformer {

        fun archiveConversation()

        fun reloadConversation()
    }
}
