/*
 * Shows the read receipts of a message as RecyclerView rows, on top of ListDataAdapter's live item
 * list. Each holder fills its avatar, names, read icon and timestamp from one MessageReceipt, and
 * a tap opens that receipt user's profile through LinkHandler. The injected colors must be in
 * place before any row binds, which the init block ensures.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.core.model.MessageReceipt
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.ViewUtils
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import com.bumptech.glide.RequestManager

import javax.inject.Inject

import kotterknife.bindView

class MessageInfoAdapter(private val context: Context, private val glide: RequestManager) :
    ListDataAdapter<MessageReceipt>() {

    @Inject
    lateinit var colors: BeekeeperColors

    init {
        context.provideUIComponent().inject(this)
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int) =
        MessageInfoHolder(R.layout.message_receipt, parent)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as MessageInfoHolder).setMessageReceipt(getItemAt(position))

    inner class MessageInfoHolder(
        layoutId: Int,
        parent: ViewGroup
    ) : BaseViewHolder(layoutId, parent) {

        init {
            itemView.setOnClickListener {
                val position = adapterPosition
                // The holder may be detached or waiting for layout, in which case there is no item
                // to look up.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // A tap on a receipt without a user or user id does nothing.
                getItemAt(position).user?.id?.also { userId ->
                    LinkHandler.handle(context, UrlRepository.profileUrl(userId))
                }
            }
        }

        // Loaded once per holder on first use, then reused on every bind.
        private val iconMessageRead: Drawable by lazy {
            requireNotNull(ContextCompat.getDrawable(context, R.drawable.ic_message_read))
        }

        private val avatar: AvatarView by bindView(R.id.avatar)
        private val displayName: TextView by bindView(R.id.display_name)
        private val displayNameExtension: TextView by bindView(R.id.display_name_extension)
        private val receiptType: TextView by bindView(R.id.receipt_type)
        private val created: TextView by bindView(R.id.created)

        fun setMessageReceipt(messageReceipt: MessageReceipt) {

            messageReceipt.user?.let { user ->
                avatar.setAvatarUrl(user.avatar, glide)
                displayName.text = user.displayName
                displayNameExtension.text = user.displayNameExtension
            } ?: run {
                // Cancels any pending load so a recycled row doesn't keep a previous user's
                // avatar.
                glide.clear(avatar)
                displayName.text = null
                displayNameExtension.text = null
            }

            // Tints the icon with the configured link color on every bind.
            iconMessageRead.colorFilter = ViewUtils.replaceAllColorsButWhiteFilter(colors.link)

           // Unread receipts get no icon, which also clears an icon left from an earlier bind of
           // this row.
           receiptType.background = if (messageReceipt.isRead) iconMessageRead else null

            created.text = getTime(messageReceipt)
        }

        // A missing creation time gives an empty string rather than null.
        private fun getTime(messageReceipt: MessageReceipt): String =
            messageReceipt.created?.let { DateUtils.getFormattedTimestamp(context, it) }.orEmpty()
    }
}
