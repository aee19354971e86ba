/*
 * Wraps a bulk-action toolbar for inbox selection and turns its menu clicks into a stream of user
 * events. Setting actions to a non-null value redraws the menu and enables the toolbar, while null
 * disables it. The draw callback reads actions to show or hide each item. Callers subscribe to
 * userEvents, and destroy clears actions and completes the stream.
 */
package ch.beekeeper.features.chat.ui.inbox.views

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import ch.beekeeper.features.chat.ui.inbox.models.ToolbarActions
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.BulkActionToolbar
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class InboxActionToolbar(
    private val activity: AppCompatActivity
) : Destroyable {

    var actions: ToolbarActions? = null
        set(value) {
            // Equal values are ignored, so reassigning the same actions neither redraws nor
            // re-enables the toolbar.
            if (field != value) {
                field = value
                if (field != null) {
                    toolbar.invalidateMenu()
                    toolbar.enable(activity)
                } else {
                    toolbar.disable()
                }
            }
        }

    private val userEventSubject: PublishSubject<UserEvent> = PublishSubject.create()

    private val toolbar = BulkActionToolbar(
        menuRes = R.menu.conversation_bulk_actions,
        callback = object : BulkActionToolbar.Callback {
            // Forwards every disable the toolbar reports as an event to subscribers.
            override fun onDisable() = sendEvent(UserEvent.ToolbarDisabled)

            override fun onDrawMenu(menu: Menu) {
                // Assumes actions is non-null whenever the menu is drawn; the setter invalidates
                // and enables only after storing a non-null value.
                val toolbarActions = actions!!
                menu.findItem(R.id.menubtn_mute).isVisible = toolbarActions.mute
                menu.findItem(R.id.menubtn_unmute).isVisible = toolbarActions.unmute
                menu.findItem(R.id.menubtn_mark_as_read).isVisible = toolbarActions.markAsRead
                menu.findItem(R.id.menubtn_mark_as_unread).isVisible = toolbarActions.markAsUnread
                menu.findItem(R.id.menubtn_archive).isVisible = toolbarActions.archive
                menu.findItem(R.id.menubtn_unarchive).isVisible = toolbarActions.unarchive
            }

            // Returns true for a handled id after emitting the matching event; any other id
            // returns false and emits nothing.
            override fun onActionItemClicked(item: MenuItem) = when (item.itemId) {
                R.id.menubtn_archive -> {
                    sendEvent(UserEvent.ArchiveClicked)
                    true
                }
                R.id.menubtn_unarchive -> {
                    sendEvent(UserEvent.UnarchiveClicked)
                    true
                }
                R.id.menubtn_mute -> {
                    sendEvent(UserEvent.MuteClicked)
                    true
                }
                R.id.menubtn_unmute -> {
                    sendEvent(UserEvent.UnmuteClicked)
                    true
                }
                R.id.menubtn_mark_as_read -> {
                    sendEvent(UserEvent.MarkAsReadClicked)
                    true
                }
                R.id.menubtn_mark_as_unread -> {
                    sendEvent(UserEvent.MarkAsUnreadClicked)
                    true
                }
                else -> false
            }
        }
    )

    /**
     * Exposed as a plain Observable so callers can subscribe but cannot push events.
     */
    val userEvents: Observable<UserEvent>
        get() = userEventSubject

    fun setTitle(title: String) {
        toolbar.setTitle(title)
    }

    /**
     * Clearing actions first disables the toolbar through the setter, unless it was already null,
     * before the stream completes; after completion, further emissions are dropped by the subject.
     */
    override fun destroy() {
        actions = null
        userEventSubject.onComplete()
    }

    private fun sendEvent(event: UserEvent) {
        userEventSubject.onNext(event)
    }

    internal sealed class UserEvent {
        object ToolbarDisabled : UserEvent()
        object MarkAsReadClicked : UserEvent()
        object MarkAsUnreadClicked : UserEvent()
        object ArchiveClicked : UserEvent()
        object UnarchiveClicked : UserEvent()
        object MuteClicked : UserEvent()
        object UnmuteClicked : UserEvent()
    }
}
