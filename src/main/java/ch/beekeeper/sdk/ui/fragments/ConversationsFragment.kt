/*
 * Adds multi-select bulk actions to a conversation list, letting a user archive, unarchive, mute,
 * unmute or mark several conversations read or unread at once. A long press starts selection mode,
 * and later clicks toggle conversations in the adapter's selection, which drives the toolbar title
 * and which menu items are visible. Each bulk action copies the selected ids before it disables
 * the toolbar, because disabling clears the adapter's selection. The action then sends the ids to
 * the conversation controller and reports the outcome in a snackbar, with an undo that sends the
 * same ids back with the flag inverted. When a single conversation is archived or unarchived from
 * its own screen, the result comes back through the activity result and gets the same undo
 * snackbar.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import ch.beekeeper.sdk.core.model.Conversation
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.activities.ConversationActivity
import ch.beekeeper.sdk.ui.activities.ConversationsArchiveActivity
import ch.beekeeper.sdk.ui.dialogs.ConversationDialogs
import ch.beekeeper.sdk.ui.utils.BulkActionToolbar
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.QuantityStrings
import ch.beekeeper.sdk.ui.utils.SnackbarUtil
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import io.reactivex.android.schedulers.AndroidSchedulers

abstract class ConversationsFragment : BaseConversationsFragment() {

    /**
     * Hook for subclasses, called from onDrawMenu before visibility is set, so any item a subclass
     * changes here can still be overridden by the rules below.
     */
    protected open fun onBulkActionToolbarEnabled(menu: Menu) {
    }

    /**
     * Hook for subclasses, called when selection mode ends and before the adapter's selection is
     * cleared.
     */
    protected open fun onBulkActionToolbarDisabled() {
    }

    /**
     * Shared by every bulk action. Disabling it runs onDisable, which clears the selection, so
     * callers read selectedConversationIds before calling disable().
     */
    internal val bulkActionToolbar: BulkActionToolbar = BulkActionToolbar(
        menuRes = R.menu.conversation_bulk_actions,
        callback = object : BulkActionToolbar.Callback {
            // Runs on each menu redraw, which toggleSelection requests through invalidateMenu, so
            // item visibility tracks the current selection.
            override fun onDrawMenu(menu: Menu) {
                onBulkActionToolbarEnabled(menu)

                val selectedConversations = adapter.selectedConversations

                // Mute/Unmute items are shown only if all conversations are groups
                if (selectedConversations.all { it.isGroup }) {
                    // For example, with two groups selected and one of them unmuted, Mute is
                    // shown; only when every selected group is muted is Unmute shown instead.
                    val anyUnmuted = selectedConversations.any { !it.isMuted }
                    menu.findItem(R.id.menubtn_mute).isVisible = anyUnmuted
                    menu.findItem(R.id.menubtn_unmute).isVisible = !anyUnmuted
                } else {
                    menu.findItem(R.id.menubtn_mute).isVisible = false
                    menu.findItem(R.id.menubtn_unmute).isVisible = false
                }

                // Mark as read appears when at least one selected conversation is unread, and Mark
                // as unread appears when none is, so at most one of the two is visible at a time.
                menu.findItem(R.id.menubtn_mark_as_read).isVisible =
                    preferences.featureFlags.canMarkChatsAsReadOrUnread() && areAllSelectedConversationsUnread()
                menu.findItem(R.id.menubtn_mark_as_unread).isVisible =
                    preferences.featureFlags.canMarkChatsAsReadOrUnread() && areAllSelectedConversationsRead()
            }

            // Invoked by disable(), whether called directly, from onPause or when the toolbar
            // closes, so the adapter never keeps a selection once selection mode has ended.
            override fun onDisable() {
                onBulkActionToolbarDisabled()
                adapter.clearSelection()
            }

            // Returns true for the six bulk menu ids it handles and false for any other id,
            // leaving that item to other handlers.
            override fun onActionItemClicked(item: MenuItem): Boolean {
                return when (item.itemId) {
                    R.id.menubtn_archive -> {
                        archiveBulk(true)
                        true
                    }

                    R.id.menubtn_unarchive -> {
                        archiveBulk(false)
                        true
                    }

                    R.id.menubtn_mute -> {
                        muteBulk()
                        true
                    }

                    R.id.menubtn_unmute -> {
                        unmuteBulk()
                        true
                    }

                    R.id.menubtn_mark_as_read -> {
                        bulkMarkAsReadOrUnread(false)
                        true
                    }

                    R.id.menubtn_mark_as_unread -> {
                        bulkMarkAsReadOrUnread(true)
                        true
                    }

                    else -> {
                        false
                    }
                }
            }
        })

    /**
     * Recomputed on every read, so it reflects the selection at the moment of the read. That is
     * why callers store it in a local before the selection is cleared.
     */
    private val selectedConversationIds: List<Int>
        get() = adapter.selectedConversations.map { it.id }

    private fun areAllSelectedConversationsUnread(): Boolean {
        return adapter.selectedConversations.any { it.isUnread }
    }

    private fun areAllSelectedConversationsRead(): Boolean {
        return adapter.selectedConversations.none { it.isUnread }
    }

    /**
     * While the toolbar is enabled, taps on a row or an avatar select rather than navigate; a long
     * press always enters selection mode and toggles the pressed row.
     */
    override fun setupClickListeners() {
        adapter.setOnLongClickListener { conversation: Conversation ->
            enableBulkActionMode()
            toggleSelection(conversation)
        }
        adapter.setOnAvatarClickListener {
            // Outside selection mode, an avatar with a user id opens that profile, a group avatar
            // opens the chat details, and any other avatar does nothing.
            when {
                bulkActionToolbar.isEnabled -> {
                    toggleSelection(it)
                }

                it.userId != null -> {
                    openProfile(checkNotNull(it.userId))
                }

                it.isGroup -> {
                    openConversationDetails(it.id)
                }
            }
        }
        adapter.setOnClickListener {
            when {
                bulkActionToolbar.isEnabled -> {
                    toggleSelection(it)
                }

                else -> {
                    openConversation(it.id)
                }
            }
        }
    }

    private fun openProfile(userId: String) {
        LinkHandler.handle(context!!, UrlRepository.profileUrl(userId))
    }

    private fun openConversationDetails(conversationId: Int) {
        LinkHandler.handle(context!!, UrlRepository.legacyChatDetailsUrl(conversationId))
    }

    private fun enableBulkActionMode() {
        // Guards the BaseActivity cast and enable call against running while the fragment is
        // detached from its activity.
        if (!isAdded) return
        bulkActionToolbar.enable(activity as BaseActivity)
    }

    /**
     * The selected ids are kept in a local, so the undo action can still reach the same
     * conversations after the toolbar has cleared the selection.
     */
    private fun archiveBulk(archive: Boolean) {
        val selectedIds = selectedConversationIds
        if (selectedIds.isEmpty()) return
        conversationController.archiveAll(selectedIds, archive)
            .bindBlocking(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The toolbar is only disabled on success, so after an error the selection stays
                // in place for a retry.
                bulkActionToolbar.disable()
                // The view may already be gone when the result arrives; in that case no snackbar
                // or undo is offered.
                if (isViewCreated()) {
                    SnackbarUtil.show(
                        view!!,
                        getArchiveFeedbackMessage(selectedIds.size, archive),
                        R.string.btn_undo
                    ) {
                        // Undo sends the same ids with the opposite flag: undoing an archive of
                        // three conversations unarchives those three.
                        conversationController.archiveAll(selectedIds, !archive)
                            .bindLoadingIndicator(loadingIndicator)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({}, errorHandler::handle)
                            .ownedBy(destroyer)
                    }
                }
            }, { errorHandler.handleActionError(it) },).ownedBy(destroyer)
    }

    /**
     * Used for both bulk and single changes. The count selects the plural form, so
     * onActivityResult passes 1.
     */
    private fun getArchiveFeedbackMessage(count: Int, archived: Boolean): CharSequence {
        return QuantityStrings.get(
            context = context!!,
            res = if (archived) {
                R.plurals.message_conversations_archived
            } else {
                R.plurals.message_conversations_unarchived
            },
            quantity = count
        )
    }

    /**
     * Flips the selection state of one conversation. When the count drops to 0 this leaves
     * selection mode; otherwise the title shows the count and the menu is redrawn.
     */
    private fun toggleSelection(conversation: Conversation) {
        adapter.setSelectedConversation(conversation, !adapter.isConversationSelected(conversation))
        val selectionCount = adapter.selectedConversationCount
        if (selectionCount == 0) {
            bulkActionToolbar.disable()
        } else {
            bulkActionToolbar.setTitle(selectionCount.toString())
            bulkActionToolbar.invalidateMenu()
        }
    }

    /**
     * The ids are captured before the dialog opens, so the list stays fixed while the user
     * chooses. When the dialog result has no hours, nothing is muted.
     */
    private fun muteBulk() {
        val conversationIds = selectedConversationIds
        ConversationDialogs.showNotificationSettingsDialog(context!!)
            .subscribe({
                it.hours?.let { hours ->
                    muteConversations(conversationIds, hours)
                }
            }, errorHandler::handle).ownedBy(destroyer)
    }

    private fun unmuteBulk() {
        val conversationIds = selectedConversationIds
        unmuteConversations(conversationIds)
    }

    /**
     * The toolbar is disabled as soon as the request is subscribed rather than after it succeeds,
     * so the selection is gone even if the mute request fails.
     */
    private fun muteConversations(conversationIds: List<Int>, duration: Long) {
        conversationController.mute(conversationIds, duration)
            .bindLoadingIndicator(loadingIndicator)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { bulkActionToolbar.disable() }
            .subscribe(
                {
                    showSnackbar(
                        QuantityStrings.get(
                            context = context!!,
                            res = R.plurals.message_chats_muted,
                            quantity = conversationIds.size
                        )
                    )
                },
                {
                    errorHandler.handle(
                        ErrorHandler.Builder(it).message(R.string.error_failed_to_mute_group).ignoreOffline()
                    )
                }
            ).ownedBy(destroyer)
    }

    private fun unmuteConversations(conversationIds: List<Int>) {
        // Unmuting goes through the same mute call, with a null duration in place of a number of
        // hours.
        conversationController.mute(conversationIds, null)
            .bindLoadingIndicator(loadingIndicator)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { bulkActionToolbar.disable() }
            .subscribe(
                {
                    showSnackbar(
                        QuantityStrings.get(
                            context = context!!,
                            res = R.plurals.message_chats_unmuted,
                            quantity = conversationIds.size
                        )
                    )
                },
                {
                    errorHandler.handle(
                        ErrorHandler.Builder(it).message(R.string.error_failed_to_unmute_group).ignoreOffline()
                    )
                }
            ).ownedBy(destroyer)
    }

    /**
     * The flag means unread: false marks the selection as read, and true marks it as unread.
     */
    private fun bulkMarkAsReadOrUnread(unread: Boolean) {
        val selectedIds = selectedConversationIds
        // An empty selection makes no request, so the toolbar and the snackbar stay as they are.
        if (selectedIds.isEmpty()) return

        conversationController.markAllAsReadOrUnread(selectedIds, unread)
            .bindBlocking(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                bulkActionToolbar.disable()
                showSnackbar(
                    getMarkAsReadFeedbackMessage(selectedIds.size, unread),
                )
            }, { errorHandler.handleActionError(it) },).ownedBy(destroyer)
    }

    private fun getMarkAsReadFeedbackMessage(count: Int, unread: Boolean): CharSequence {
        return QuantityStrings.get(
            context = context!!,
            res = if (unread) {
                R.plurals.message_conversations_marked_as_unread
            } else {
                R.plurals.message_conversations_marked_as_read
            },
            quantity = count
        )
    }

    /**
     * Only acts on an OK result that carries extras, and only for the request code used by
     * openConversation.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || data == null) return
        val extras = data.extras ?: return
        when (requestCode) {
            REQUEST_OPEN_CONVERSATION -> {
                val key: String
                val archive: Boolean
                // The archived key is checked first, so if both keys are present the change is
                // treated as an archive.
                when {
                    extras.containsKey("ch.beekeeper.sdk.ui.fragments.ConversationFragment.archived_conversation_id") -> {
                        key = "ch.beekeeper.sdk.ui.fragments.ConversationFragment.archived_conversation_id"
                        archive = true
                    }

                    extras.containsKey("ch.beekeeper.sdk.ui.fragments.ConversationFragment.unarchived_conversation_id") -> {
                        key = "ch.beekeeper.sdk.ui.fragments.ConversationFragment.unarchived_conversation_id"
                        archive = false
                    }

                    else -> return
                }
                // This id is read from the extra whose key matched above. The undo below uses it
                // to restore the single conversation.
                val conversationId = extras.getInt(key)
                // Offer to undo the archive state change made in the conversation screen
                view?.let {
                    SnackbarUtil.show(
                        it,
                        getArchiveFeedbackMessage(
                            1, archive
                        ), R.string.btn_undo
                    ) {
                        // Reverses the change made in the conversation screen: if that screen
                        // archived the conversation, undo unarchives it.
                        conversationController.archive(conversationId, !archive)
                            .bindLoadingIndicator(loadingIndicator)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({}, errorHandler::handle)
                            .ownedBy(destroyer)
                    }
                }
            }
        }
    }

    /**
     * Starts the conversation for a result under REQUEST_OPEN_CONVERSATION, so onActivityResult
     * can pick up archive changes made inside it.
     */
    private fun openConversation(conversationId: Int) {
        ConversationActivity.IntentBuilder(context!!, conversationId)
            .startActivity(this, REQUEST_OPEN_CONVERSATION)
    }

    override fun onPause() {
        super.onPause()
        // Ends selection mode whenever the fragment pauses, which also clears the adapter's
        // selection.
        bulkActionToolbar.disable()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menubtn_show_archive -> {
                ConversationsArchiveActivity.IntentBuilder(context!!)
                    .startActivity(this)
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    companion object {
        /**
         * Request code shared by openConversation and onActivityResult to match a returning
         * conversation screen.
         */
        private const val REQUEST_OPEN_CONVERSATION = 1
    }
}
