/*
 * Binds a list of profiles into RecyclerView rows that can show a letter header, a checkbox and a
 * dimmed disabled state. Selection and disabled state are kept as two sets of user ids inside the
 * adapter: setUserSelected and setUserEnabled change them and redraw every row, and setUser reads
 * them again on each bind. onBindItemViewHolder compares each item's first letter with the
 * previous item's, so only the first row of a letter group shows its letter. getTextToShowInBubble
 * gives that letter both to the rows and to the fast scroller bubble.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.core.model.Profile
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.FastScroller
import ch.beekeeper.sdk.ui.customviews.TintableCheckBox
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import com.bumptech.glide.RequestManager

import java.util.Locale

import javax.inject.Inject

import kotterknife.bindView

@Deprecated(
    message = "Use [ch.beekeeper.sdk.ui.domains.profiles.adapters.ProfileAdapter] instead"
)
class ProfileAdapter(context: Context, private val glide: RequestManager)
    : ListDataAdapter<Profile>(), FastScroller.BubbleTextGetter, FastScroller.Alphabetical {

    @Inject
    lateinit var colors: BeekeeperColors

    override var isShowAlphabet: Boolean = false
    var isShowCheckboxes: Boolean = false
    var onItemClickListener: ((user: Profile) -> Unit)? = null

    private val selectedUserIds = mutableSetOf<String>()
    private val disabledUserIds = mutableSetOf<String>()

    init {
        // Fills colors, which each ViewHolder reads in its own init, so injection has to finish
        // before any holder is created.
        provideUIComponent(context).inject(this)
    }

    /**
     * toList returns a new list, so later selection changes do not alter what a caller already
     * holds.
     */
    fun getSelectedUserIds(): List<String> {
        return selectedUserIds.toList()
    }

    fun isUserSelected(userId: String): Boolean {
        return selectedUserIds.contains(userId)
    }

    fun setUserSelected(userId: String, selected: Boolean) {
        if (selected) selectedUserIds.add(userId) else selectedUserIds.remove(userId)
        // The adapter does not map ids to positions, so every row is rebound to pick up the new
        // checkbox state.
        notifyDataSetChanged()
    }

    fun setUserEnabled(userId: String, enabled: Boolean) {
        // Enabled is stored as absence from the disabled set, so any id never passed here counts
        // as enabled.
        if (enabled) disabledUserIds.remove(userId) else disabledUserIds.add(userId)
        notifyDataSetChanged()
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Example: for "Anna", "Alex", "Ben", position 0 shows "A", position 1 hides it because
        // the letter matches, and position 2 shows "B".
        val sameTextPosition = when (position) {
            0 -> false
            else -> getTextToShowInBubble(position) == getTextToShowInBubble(position - 1)
        }
        (holder as ViewHolder).setUser(getItemAt(position), isShowAlphabet && !sameTextPosition)
    }

    override fun getTextToShowInBubble(position: Int): String {
        // With no items there is nothing to index, so an empty label is returned instead of
        // calling getItemAt.
        if (getCount() == 0) {
            return ""
        }

        // Clamp the position into the range of available items
        val index: Int = when {
            // Example with 5 items: position -1 reads item 0 and position 7 reads item 4, so the
            // scroller can pass positions past either end.
            position < 0 -> 0
            position >= getCount() -> getCount() - 1
            else -> position
        }

        val profile = getItemAt(index)
        // Invalid profiles and empty names give an empty label; otherwise the first character is
        // upper-cased in the device locale, so "émile" gives "É".
        return if (profile.isValid && profile.displayName.isNotEmpty()) {
            profile.displayName[0].toString().uppercase(Locale.getDefault())
        } else {
            ""
        }

    }

    inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.user_item, parent) {

        private val displayName by bindView<TextView>(R.id.beekeeper_user_display_name)
        private val displayNameExtension by bindView<TextView>(R.id.beekeeper_user_display_name_extension)
        private val avatar by bindView<AvatarView>(R.id.beekeeper_user_avatar)
        private val alphabet by bindView<TextView>(R.id.beekeeper_user_alphabet)
        private val alphabetDivider by bindView<View>(R.id.beekeeper_user_alphabet_divider)
        private val checkBox by bindView<TintableCheckBox>(R.id.beekeeper_user_checkbox)

        init {
            alphabet.setTextColor(colors.link)
            checkBox.setTintColor(colors.link)

            // Clicks that arrive while the row has no position are ignored, as are rows whose
            // profile is missing or not valid.
            itemView.setOnClickListener {
                val adapterPosition = this.adapterPosition
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                getItem(adapterPosition)?.let {
                    if (it.isValid) {
                        onItemClickListener?.invoke(it)
                    }
                }
            }
        }

        fun setUser(user: Profile, showAlphabet: Boolean) {
            // Fill in alphabet
            if (showAlphabet) {
                // adapterPosition counts a header row when there is one, so it is shifted back by
                // one to match the item index used by getTextToShowInBubble.
                alphabet.text = getTextToShowInBubble(
                    if (hasHeader()) adapterPosition - 1 else adapterPosition
                )
                alphabet.setVisible(true)
                alphabetDivider.setVisible(true)
            } else {
                // INVISIBLE keeps the letter's space so names line up with rows that show a
                // letter; GONE removes that space when letters are off.
                alphabet.visibility = if (isShowAlphabet) View.INVISIBLE else View.GONE
                alphabetDivider.setVisible(false)
            }

            checkBox.setVisible(isShowCheckboxes)

            displayName.text = user.displayName
            displayNameExtension.text = user.displayNameExtension
            avatar.setAvatarUrl(user.avatar, glide)
            checkBox.isChecked = selectedUserIds.contains(user.id)

            // Both branches set clickability and alpha because holders are reused, and a row bound
            // after a disabled user must not stay dimmed.
            if (disabledUserIds.contains(user.id)) {
                itemView.isClickable = false
                displayName.alpha = DISABLED_ALPHA
                displayNameExtension.alpha = DISABLED_ALPHA
                avatar.alpha = DISABLED_ALPHA
                checkBox.alpha = DISABLED_ALPHA
            } else {
                itemView.isClickable = true
                displayName.alpha = 1.0F
                displayNameExtension.alpha = 1.0F
                avatar.alpha = 1.0F
                checkBox.alpha = 1.0F
            }
        }
    }

    companion object {

        private const val DISABLED_ALPHA = 0.3f

    }

}
