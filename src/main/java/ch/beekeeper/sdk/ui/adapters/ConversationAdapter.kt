package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.core.model.Conversation
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.TimestampFormatType
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import com.bumptech.glide.RequestManager

import javax.inject.Inject

import kotterknife.bindView

/**
 * Rows of the legacy conversation list (inbox, archive and the share picker): avatar, name,
 * subtitle, last modification, a muted icon and an unread badge. Selected rows are highlighted;
 * the selection is kept by conversation id, so it survives list updates.
 */
class ConversationAdapter(context: Context, private val glide: RequestManager) : ListDataAdapter<Conversation>() {

    @Inject
    lateinit var colors: BeekeeperColors

    private var onClickListener: ((Conversation) -> Unit)? = null
    private var onLongClickListener: ((Conversation) -> Unit)? = null
    private var onAvatarClickListener: ((Conversation) -> Unit)? = null
    private var markUnreadItems = true

    private val selectedConversationIds = linkedSetOf<Int>()

    init {
        provideUIComponent(context).inject(this)
        setHasStableIds(true)
    }

    /**
     * The selected conversations still in the list, in list order.
     */
    val selectedConversations: List<Conversation>
        get() = items?.filter { it.isValid && selectedConversationIds.contains(it.id) }.orEmpty()

    val selectedConversationCount: Int
        get() = selectedConversations.size

    fun isConversationSelected(conversation: Conversation): Boolean {
        return selectedConversationIds.contains(conversation.id)
    }

    fun setSelectedConversation(conversation: Conversation, selected: Boolean) {
        if (selected) selectedConversationIds.add(conversation.id) else selectedConversationIds.remove(conversation.id)
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedConversationIds.clear()
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: (Conversation) -> Unit) {
        onClickListener = listener
    }

    fun setOnLongClickListener(listener: (Conversation) -> Unit) {
        onLongClickListener = listener
    }

    fun setOnAvatarClickListener(listener: (Conversation) -> Unit) {
        onAvatarClickListener = listener
    }

    /**
     * When false, unread conversations look like read ones.
     */
    fun setMarkUnreadItems(markUnreadItems: Boolean) {
        this.markUnreadItems = markUnreadItems
        notifyDataSetChanged()
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).setConversation(getItemAt(position))
    }

    override fun getItemIdAt(position: Int): Long = getItemAt(position).id.toLong()

    inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.inbox_item, parent) {

        private val avatar by bindView<AvatarView>(R.id.inbox_item_avatar)
        private val name by bindView<TextView>(R.id.inbox_item_title)
        private val subtitle by bindView<TextView>(R.id.inbox_item_snippet)
        private val date by bindView<TextView>(R.id.inbox_item_date)
        private val unreadBadge by bindView<TextView>(R.id.inbox_item_unread_count)
        private val mutedIcon by bindView<ImageView>(R.id.inbox_item_muted_icon)

        private val readTextColor by lazy { subtitle.currentTextColor }

        init {
            itemView.setOnClickListener { currentConversation()?.let { onClickListener?.invoke(it) } }
            itemView.setOnLongClickListener {
                currentConversation()?.let { onLongClickListener?.invoke(it) }
                true
            }
            avatar.setOnClickListener { currentConversation()?.let { onAvatarClickListener?.invoke(it) } }
        }

        /**
         * Null while the row is being removed or when the conversation is no longer valid.
         */
        private fun currentConversation(): Conversation? {
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) return null
            return getItem(position)?.takeIf { it.isValid }
        }

        fun setConversation(conversation: Conversation) {
            // Read before the first change of the subtitle color, so it keeps the layout's color.
            val readColor = readTextColor

            avatar.setAvatarUrl(conversation.avatar, glide)
            name.text = conversation.name
            subtitle.text = conversation.subtitle
            subtitle.setVisible(!conversation.subtitle.isNullOrEmpty())
            date.text = DateUtils.getFormattedTimestamp(context, conversation.modified, TimestampFormatType.SHORT_DEFAULT)
            mutedIcon.setVisible(conversation.isMuted)

            val unread = markUnreadItems && conversation.isUnread
            unreadBadge.setVisible(unread)
            unreadBadge.text = ""
            unreadBadge.background?.setTint(colors.link)
            name.setTypeface(null, if (unread) Typeface.BOLD else Typeface.NORMAL)
            subtitle.setTextColor(if (unread) context.color(R.color.text_high_emphasis) else readColor)

            itemView.setBackgroundColor(
                if (isConversationSelected(conversation)) context.color(R.color.background_ripple_color) else Color.TRANSPARENT
            )
        }
    }
}
