package ch.beekeeper.sdk.ui.domains.profiles.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.TintableCheckBox
import ch.beekeeper.sdk.ui.domains.profiles.models.ProfileListItem
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotterknife.bindView

/**
 * Rows show a profile's avatar, name and name extension, the item's alphabet letter above the first
 * row of each letter, and a ticked checkbox on selected rows. Taps reach the caller only through
 * userEvents.
 */
class ProfileAdapter(
    private val colors: BeekeeperColors,
    private val glide: RequestManager
) : DiffAdapter<ProfileListItem>() {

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
     * One row per user, so a profile keeps its row when it gets selected or its letter changes.
     */
    override fun areItemsTheSame(oldItem: ProfileListItem, newItem: ProfileListItem): Boolean {
        return oldItem.userId == newItem.userId
    }

    inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.user_item, parent) {

        private val alphabet by bindView<TextView>(R.id.beekeeper_user_alphabet)
        private val alphabetDivider by bindView<View>(R.id.beekeeper_user_alphabet_divider)
        private val checkBox by bindView<TintableCheckBox>(R.id.beekeeper_user_checkbox)
        private val avatar by bindView<AvatarView>(R.id.beekeeper_user_avatar)
        private val displayName by bindView<TextView>(R.id.beekeeper_user_display_name)
        private val displayNameExtension by bindView<TextView>(R.id.beekeeper_user_display_name_extension)

        /**
         * The listener reads the bound user when clicked, so a recycled row reports the user it
         * currently shows.
         */
        private var userId: String? = null

        init {
            alphabet.setTextColor(colors.link)
            checkBox.setTintColor(colors.link)
            // The checkbox only shows the selection; taps go to the row.
            checkBox.isClickable = false

            itemView.setOnClickListener {
                userId?.let { userEventSubject.onNext(UserEvent.ProfileClicked(it)) }
            }
        }

        fun setItem(item: ProfileListItem) {
            userId = item.userId

            val letter = item.alphabetLetter
            alphabet.text = letter?.toString()
            alphabet.setVisible(letter != null)
            alphabetDivider.setVisible(letter != null)

            checkBox.isChecked = item.isSelected
            checkBox.setVisible(item.isSelected)

            avatar.setAvatarUrl(item.avatarUrl, glide)
            displayName.text = item.displayName
            displayNameExtension.text = item.displayNameExtension
            displayNameExtension.setVisible(item.displayNameExtension.isNotEmpty())
        }
    }

    sealed class UserEvent {
        class ProfileClicked(val userId: String) : UserEvent()
    }
}
