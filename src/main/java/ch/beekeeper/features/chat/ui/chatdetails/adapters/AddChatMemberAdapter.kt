package ch.beekeeper.features.chat.ui.chatdetails.adapters

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chatdetails.models.AddMemberProfileItem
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
 * Rows show a user's avatar, name and name extension. Disabled users (already in the chat) are
 * greyed out and do not react to taps. Taps reach the caller only through userEvents.
 */
class AddChatMemberAdapter(
    private val glide: RequestManager
) : DiffAdapter<AddMemberProfileItem>() {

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
     * One row per user, so a user keeps its row when it becomes enabled or disabled.
     */
    override fun areItemsTheSame(oldItem: AddMemberProfileItem, newItem: AddMemberProfileItem): Boolean {
        return oldItem.userId == newItem.userId
    }

    inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.user_item, parent) {

        private val alphabet by bindView<View>(R.id.beekeeper_user_alphabet)
        private val alphabetDivider by bindView<View>(R.id.beekeeper_user_alphabet_divider)
        private val checkbox by bindView<View>(R.id.beekeeper_user_checkbox)
        private val avatar by bindView<AvatarView>(R.id.beekeeper_user_avatar)
        private val displayName by bindView<TextView>(R.id.beekeeper_user_display_name)
        private val displayNameExtension by bindView<TextView>(R.id.beekeeper_user_display_name_extension)

        private val backgroundRippleColor by lazy(AddChatMemberBackgroundRippleColor(this))
        private val disabledColor by lazy(AddChatMemberDisabledColor(this))
        private val enabledColor by lazy { displayName.currentTextColor }

        /**
         * Null while a disabled user is bound, so taps on that row are dropped.
         */
        private var clickableUserId: String? = null

        init {
            // This list has no letter headers and no selection.
            alphabet.setVisible(false)
            alphabetDivider.setVisible(false)
            checkbox.setVisible(false)
            itemView.setThrottledOnClickListener {
                clickableUserId?.let { userEventSubject.onNext(UserEvent.ProfileClicked(it)) }
            }
        }

        fun setItem(item: AddMemberProfileItem) {
            // Read before the first color change, so it keeps the layout's color.
            val defaultColor = enabledColor
            clickableUserId = item.userId.takeIf { item.isEnabled }

            avatar.setAvatarUrl(item.avatar, glide)
            displayName.text = item.displayName.localize(context)
            displayName.setTextColor(if (item.isEnabled) defaultColor else disabledColor)
            displayNameExtension.text = item.displayNameExtension.localize(context)

            if (item.isEnabled) {
                itemView.setRippleBackground(backgroundRippleColor, ColorDrawable(Color.TRANSPARENT))
            } else {
                itemView.background = null
            }
        }
    }

    sealed class UserEvent {
        class ProfileClicked(val userId: String) : UserEvent()
    }
}
