/*
 * Lays out poll options in a RadioGroup, one child per option. Before the user votes, each child
 * is a radio button. After voting, each child is a result row with a vote count and a ratio bar.
 * setOptions reuses existing children by position and only rebuilds them all when the voted state
 * flips. Each bar's animation is collected while the rows are built, and they all start together
 * at the end.
 */
package ch.beekeeper.sdk.ui.customviews

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import ch.beekeeper.sdk.core.model.PollOption
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.QuantityStrings
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.wrapEmojis

class PollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RadioGroup(context, attrs) {

    private var hasVoted = false
    private val animators = arrayListOf<Animator>()

    /**
     * An existing child at this position is cast to TintableRadioButton. That holds because
     * children are cleared whenever the voted state changes.
     */
    private fun getVoteView(position: Int, option: PollOption, checkable: Boolean, tintColor: Int): View {
        val button = if (position < childCount) {
            getChildAt(position) as TintableRadioButton
        } else {
            TintableRadioButton(context, tintColor).also { addView(it) }
        }

        val layoutParams = button.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        // The negative left margin equal to the radio button padding lines the button up with the
        // group's edge.
        layoutParams.leftMargin = -dimen(R.dimen.radio_button_padding)

        button.tag = option
        button.setTextAppearance(context, R.style.Beekeeper_Poll_Title)
        button.text = option.text.wrapEmojis(context)
        button.isClickable = checkable

        return button
    }

    /**
     * Reuses or inflates the result row at this position and queues a bar animation when its ratio
     * changes.
     */
    private fun getVotedView(position: Int, option: PollOption, voteCount: Int, tintColor: Int): View {
        val view = if (position < childCount) {
            getChildAt(position)
        } else {
            LayoutInflater.from(context).inflate(R.layout.poll_voted, this, false).also {
                addView(it)
            }
        }

        val optionTextView = view.findViewById<TextView>(R.id.beekeeper_option_text)
        optionTextView.text = option.text

        val optionVotesTextString = QuantityStrings.get(context, R.plurals.label_votes, option.voteCount)
        val optionVotesCountTextView = view.findViewById<TextView>(R.id.beekeeper_option_votes_count)
        optionVotesCountTextView.text = optionVotesTextString

        val optionVotesBarView = view.findViewById<RatioView>(R.id.beekeeper_option_votes_bar)

        // The row's tag holds the option id it last showed, and the bar's tag holds its last
        // ratio. The bar animates from that ratio only when the same option is shown again, and
        // otherwise starts from 0.
        val startRatio = if ((view.tag as Int? ?: 0) == option.id) optionVotesBarView.tag as Float else 0f
        view.tag = option.id

        // With 12 votes in total, an option with 3 votes gets 0.25. Rebinding with 4 of 12 then
        // animates 0.25 to about 0.333. A total of zero gives 0, which avoids a NaN from dividing
        // by zero.
        val endRatio = if (voteCount == 0) 0f else option.voteCount.toFloat() / voteCount
        optionVotesBarView.tag = endRatio

        optionVotesBarView.color = tintColor
        // Unchanged ratios get no animator, so an identical rebind does not replay the bars.
        if (startRatio != endRatio) {
            val animator = ObjectAnimator.ofFloat(optionVotesBarView, "ratio", startRatio, endRatio)
            animator.interpolator = DecelerateInterpolator(2f)
            animator.duration = 300
            animators.add(animator)
        }

        return view
    }

    @JvmOverloads
    fun setOptions(
        options: List<PollOption>,
        hasVoted: Boolean,
        voteCount: Int,
        color: Int,
        checkable: Boolean,
        limit: Int = Int.MAX_VALUE
    ) {
        // Vote rows and result rows have different view types, so a state change drops them all.
        // Otherwise, rows beyond the new option count are trimmed from the end.
        if (this.hasVoted != hasVoted) {
            removeAllViews()
        } else while (childCount > options.size) removeViewAt(childCount - 1)

        this.hasVoted = hasVoted

        // Clearing first means only the animators queued by this call are started.
        animators.clear()
        // limit caps how many options are shown. For example, 5 options with a limit of 3 render
        // positions 0 to 2.
        for (position in 0 until options.size.coerceAtMost(limit)) {
            val option = options[position]
            if (hasVoted) {
                getVotedView(position, option, voteCount, color)
            } else {
                getVoteView(position, option, checkable, color)
            }
        }

        // All queued bar animations run at the same time.
        AnimatorSet().run {
            playTogether(animators)
            start()
        }
    }
}
