/*
 * Shows chat members in a RecyclerView list, each row with an avatar, a display name, an optional
 * name extension, an admin badge and a divider. ListDataAdapter supplies the items.
 * onBindItemViewHolder passes each item and a last-row flag to ViewHolder.setConversationMember,
 * which fills the row. Taps on the row or its context menu button both reach the one
 * onItemClickListener, and stable ids come from the member's user id.
 */
package ch.beekeeper.sdk.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.model.ConversationMember
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.utils.extensions.getVisible
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import kotterknife.bindView

class ConversationMemberAdapter(private val glide: RequestManager) :
    ListDataAdapter<ConversationMember>() {

    /**
     * Set by the caller; while it is null, taps do nothing.
     */
    var onItemClickListener: ((item: ConversationMember) -> Unit)? = null

    init {
        setHasStableIds(true)
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: ConversationMember = getItemAt(position)
        // Only the final row hides its divider; with 3 members, only position 2 gets isLast true.
        val isLast: Boolean = position == getCount() - 1
        (holder as ViewHolder).setConversationMember(item, isLast)
    }

    /**
     * Every item must have a non-null user, because the !! throws otherwise; the id is the hash of
     * the user id widened to Long.
     */
    override fun getItemIdAt(position: Int): Long = getItemAt(position).user!!.id.hashCode().toLong()

    inner class ViewHolder(parent: ViewGroup) :
        BaseViewHolder(R.layout.group_conversation_members_item, parent) {

        private val avatar: AvatarView by bindView(R.id.beekeeper_group_member_avatar)
        private val displayName: TextView by bindView(R.id.beekeeper_group_member_display_name)
        private val displayNameExtension: TextView by bindView(R.id.beekeeper_group_member_display_name_extension)
        private val adminBadge: Group by bindView(R.id.beekeeper_group_member_admin)
        private val adminBadgeSeparator: TextView by bindView(R.id.beekeeper_group_member_admin_badge_separator)
        private val contextMenuButton: ImageButton by bindView(R.id.beekeeper_group_member_context_menu)
        private val bottomDivider: View by bindView(R.id.beekeeper_group_member_divider)

        init {
            setClickListener(itemView)
            setClickListener(contextMenuButton)
        }

        private fun setClickListener(view: View) {
            view.setOnClickListener {
                val position: Int = adapterPosition
                // adapterPosition is RecyclerView.NO_POSITION while the holder has no position in the adapter
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // Missing items and items whose isValid() returns false are dropped without
                // calling the listener.
                val item: ConversationMember = getItem(position) ?: return@setOnClickListener
                if (item.isValid()) {
                    onItemClickListener?.invoke(item)
                }
            }
        }

        fun setConversationMember(conversationMember: ConversationMember, isLast: Boolean) {
            // With a null user, the name, extension and avatar views keep their current content,
            // but the badge and divider below are still updated.
            conversationMember.user?.let { user ->
                avatar.setAvatarUrl(user.avatar, glide)
                displayName.text = user.displayName
                displayNameExtension.text = user.displayNameExtension
                val displayNameExtensionVisible = !user.displayNameExtension.isNullOrEmpty()
                displayNameExtension.setVisible(displayNameExtensionVisible)
            }
            adminBadge.setVisible(conversationMember.isChatAdmin)
            // Reads the visibility just set above, so the separator shows only when both the admin
            // badge and the extension are visible.
            adminBadgeSeparator.setVisible(adminBadge.getVisible() && displayNameExtension.getVisible())
            bottomDivider.setVisible(!isLast)
        }
    }
}
