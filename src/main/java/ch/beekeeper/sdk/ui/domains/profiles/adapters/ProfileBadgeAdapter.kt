/*
 * Shows profile badges in a flow layout and reports taps on them as events. Setting items stores
 * the list and calls dataChanged, so the layout asks again for count and item views. For each
 * position, getItemView reuses or inflates a badge view, then binds its name, avatar, tinted
 * background and click listener. Clicks are pushed into a subject that callers read through
 * userEvents.
 */
package ch.beekeeper.sdk.ui.domains.profiles.adapters

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ch.beekeeper.sdk.core.utils.ColorUtils
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.FlowLayoutAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.domains.profiles.models.ProfileBadge
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ProfileBadgeAdapter(private val colors: BeekeeperColors, private val glide: RequestManager) : FlowLayoutAdapter() {
    companion object {
        /**
         * Passed with the link color to ColorUtils.adjustAlpha to tint the badge background.
         */
        private const val BACKGROUND_ALPHA = 0.16f
    }

    /**
     * As a PublishSubject, it gives subscribers only the clicks made after they subscribe; earlier
     * taps are not replayed.
     */
    private val userEventSubject = PublishSubject.create<UserEvent>()

    /**
     * Typed as Observable so callers can subscribe but cannot emit events.
     */
    val userEvents: Observable<UserEvent>
        get() = userEventSubject

    var items: List<ProfileBadge> = emptyList()
        set(value) {
            field = value
            dataChanged()
        }

    override val count get() = items.size

    override fun getItemView(view: View?, parent: ViewGroup, position: Int): View {
        val itemView = getOrCreateView(view, parent)
        applyItem(itemView, items[position])
        return itemView
    }

    private fun getOrCreateView(view: View?, parent: ViewGroup): View {
        return view ?: LayoutInflater.from(parent.context).inflate(R.layout.profile_badge, parent, false)
    }

    private fun applyItem(view: View, item: ProfileBadge) {
        val displayNameView = view.findViewById<TextView>(R.id.display_name)
        val avatarView = view.findViewById<AvatarView>(R.id.avatar)
        // The safe casts skip the tint when the background is not a RippleDrawable or its first
        // layer is not a GradientDrawable.
        val background = view.background as? RippleDrawable?
        val rippleDrawable = background?.getDrawable(0) as? GradientDrawable?
        rippleDrawable?.setColor(ColorUtils.adjustAlpha(colors.link, BACKGROUND_ALPHA))

        displayNameView.text = item.displayName
        avatarView.setAvatarUrl(item.avatarUrl, glide)
        // The listener is set again on each bind, so a reused view reports the userId of the item
        // it shows now.
        view.setOnClickListener { userEventSubject.onNext(UserEvent.ProfileClicked(item.userId)) }
    }

    sealed class UserEvent {
        class ProfileClicked(val userId: String) : UserEvent()
    }
}
