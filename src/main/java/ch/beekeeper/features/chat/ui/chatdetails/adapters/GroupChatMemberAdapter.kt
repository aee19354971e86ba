package ch.beekeeper.features.chat.ui.chatdetails.adapters

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chatdetails.models.ChatMember
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.utils.extensions.setRippleBackground
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotterknife.bindView

/**
 * Rows show a member's avatar, name, name extension and admin badge, with an ellipsis button for
 * the member menu. Taps reach the caller only through userEvents.
 */
class GroupChatMemberAdapter(
    private val glide: RequestManager
) : DiffAdapter<ChatMember>() {

    /**
     * A PublishSubject does not replay, so taps made before anyone subscribes are lost.
     */
    private val userEventSubject = PublishSubject.create<UserEvent>()

    val userEvents: Observable<UserEvent> = userEventSubject

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).setItem(getItemAt(position))
    }

    /**
     * One row per member, so a member keeps its row when the name or admin state changes.
     */
    override fun areItemsTheSame(oldItem: ChatMember, newItem: ChatMember): Boolean {
        return oldItem.userId == newItem.userId
    }

    inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.group_conversation_members_item, parent) {

        private val avatar by bindView<AvatarView>(R.id.beekeeper_group_member_avatar)
        private val displayName by bindView<TextView>(R.id.beekeeper_group_member_display_name)
        private val displayNameExtension by bindView<TextView>(R.id.beekeeper_group_member_display_name_extension)
        private val adminBadge by bindView<Group>(R.id.beekeeper_group_member_admin)
        private val adminBadgeSeparator by bindView<TextView>(R.id.beekeeper_group_member_admin_badge_separator)
        private val contextMenuButton by bindView<ImageButton>(R.id.beekeeper_group_member_context_menu)
        private val bottomDivider by bindView<View>(R.id.beekeeper_group_member_divider)

        private val backgroundRippleColor by lazy(GroupChatMemberBackgroundRippleColor(this))

        /**
         * The listeners read the bound member when clicked, so a recycled row reports the member
         * it currently shows.
         */
        private var userId: String? = null

        init {
            itemView.setRippleBackground(backgroundRippleColor, ColorDrawable(Color.TRANSPARENT))
            itemView.setThrottledOnClickListener {
                userId?.let { userEventSubject.onNext(UserEvent.ChatMemberClicked(it)) }
            }
            contextMenuButton.setThrottledOnClickListener {
                userId?.let { userEventSubject.onNext(UserEvent.ChatMemberEllipsisButtonClicked(it)) }
            }
        }

        fun setItem(item: ChatMember) {
            userId = item.userId

            avatar.setAvatarUrl(item.avatar, glide)
            displayName.text = item.displayName.localize(context)
            displayNameExtension.text = item.displayNameExtension
            displayNameExtension.setVisible(item.displayNameExtension.isNotEmpty())
            adminBadge.setVisible(item.adminBadge)
            // The separator sits between the name extension and the badge, so it needs both.
            adminBadgeSeparator.setVisible(item.adminBadge && item.displayNameExtension.isNotEmpty())
            // The last row gets no bottom divider.
            bottomDivider.setVisible(!item.isLast)
        }
    }

    sealed class UserEvent {
        class ChatMemberClicked(val userId: String) : UserEvent()
        class ChatMemberEllipsisButtonClicked(val userId: String) : UserEvent()
    }
}
