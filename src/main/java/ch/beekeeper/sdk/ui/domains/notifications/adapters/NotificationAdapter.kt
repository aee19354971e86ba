/*
 * Binds Notification items to RecyclerView rows on top of DiffAdapter. DiffAdapter holds the
 * items, and two items count as the same one when their ids match. Each ViewHolder remembers the
 * id it shows and pushes AvatarClicked or NotificationClicked into the one subject the adapter
 * owns, which is exposed read-only as userEvents.
 */
package ch.beekeeper.sdk.ui.domains.notifications.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.domains.notifications.models.Notification
import ch.beekeeper.sdk.ui.utils.BadgeUtils
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotterknife.bindView

/**
 * Rows show the avatar with a badge for the notification type, the text and the date. Unopened
 * notifications are highlighted. Clicks reach the caller only through userEvents.
 */
class NotificationAdapter(
    private val context: Context,
    private val glide: RequestManager,
    private val colors: BeekeeperColors
) : DiffAdapter<Notification>() {

    /**
     * A PublishSubject does not replay, so clicks made before anyone subscribes are lost.
     */
    private val userEventSubject = PublishSubject.create<UserEvent>()

    /**
     * Typed as Observable, so callers can subscribe but have no onNext to push events of their
     * own.
     */
    val userEvents: Observable<UserEvent> = userEventSubject

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).setNotification(getItemAt(position))
    }

    override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean {
        // Identity is the id alone, so a change in read state or text still counts as the same
        // item.
        return oldItem.id == newItem.id
    }

    /**
     * Declared inner so the listeners can reach userEventSubject and the binder can reach context,
     * glide and colors.
     */
    inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.notification_item, parent) {

        private val avatar by bindView<AvatarView>(R.id.notification_avatar)
        private val badge by bindView<ImageView>(R.id.notification_badge)
        private val text by bindView<TextView>(R.id.notification_text)
        private val date by bindView<TextView>(R.id.notification_date)

        /**
         * Null until the first bind, and clicks before that emit nothing. The listeners read it at
         * click time, so a recycled row reports the notification it currently shows.
         */
        private var notificationId: Int? = null

        init {
            itemView.setOnClickListener {
                notificationId?.let { userEventSubject.onNext(UserEvent.NotificationClicked(it)) }
            }
            // The avatar has its own click listener and takes the tap itself, so a tap on it emits
            // AvatarClicked and not NotificationClicked.
            avatar.setOnClickListener {
                notificationId?.let { userEventSubject.onNext(UserEvent.AvatarClicked(it)) }
            }
        }

        fun setNotification(notification: Notification) {
            notificationId = notification.id
            avatar.setAvatarUrl(notification.avatar, glide)
            text.text = notification.text
            date.text = DateUtils.getFormattedTimestamp(context, notification.created)

            // When getIcon gives null, the badge is hidden. Its image and tints from an earlier
            // bind stay set but are not shown.
            val badgeIcon = BadgeUtils.getIcon(notification.badgeType)
            badge.setVisible(badgeIcon != null)
            if (badgeIcon != null) {
                badge.setImageResource(badgeIcon)
                // The icon is always white, and the background color is chosen from the badge type
                // and the tenant colors.
                badge.imageTintList = ColorStateList.valueOf(Color.WHITE)
                badge.backgroundTintList = ColorStateList.valueOf(
                    BadgeUtils.getBadgeBackgroundColor(context, notification.badgeType, colors)
                )
            }

            // Unopened notifications get a light tint of the tenant color behind the row.
            itemView.setBackgroundColor(
                if (notification.isOpened) Color.TRANSPARENT else colors.linkVeryLowOpacity
            )
        }
    }

    /**
     * Sealed, so a when expression over UserEvent must handle both click kinds.
     */
    sealed class UserEvent {
        class AvatarClicked(val notificationId: Int) : UserEvent()
        class NotificationClicked(val notificationId: Int) : UserEvent()
    }
}
