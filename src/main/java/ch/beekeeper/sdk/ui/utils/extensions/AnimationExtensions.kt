/*
 * Lets ktunits time values drive the compat view animator, and sets paired slide animations on
 * fragment transactions.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.fragment.app.FragmentTransaction
import ch.beekeeper.sdk.ui.R
import me.sargunvohra.lib.ktunits.TimeValue

fun ViewPropertyAnimatorCompat.setDuration(duration: TimeValue) = setDuration(duration.toMilliseconds)

fun ViewPropertyAnimatorCompat.setStartDelay(duration: TimeValue) = setStartDelay(duration.toMilliseconds)

/**
 * The four resources fill the enter, exit, pop-enter and pop-exit slots in that order, so the pop
 * pair plays when the transaction is popped from the back stack.
 */
fun FragmentTransaction.setSlideInTransition() {
    setCustomAnimations(
        R.anim.slide_in_right_accelerate_decelerate,
        R.anim.slide_out_left_accelerate_decelerate,
        R.anim.slide_in_left_accelerate_decelerate,
        R.anim.slide_out_right_accelerate_decelerate
    )
}

/**
 * Uses the same four animations as setSlideInTransition, with the forward and pop pairs swapped.
 */
fun FragmentTransaction.setSlideOutTransition() {
    setCustomAnimations(
        R.anim.slide_in_left_accelerate_decelerate,
        R.anim.slide_out_right_accelerate_decelerate,
        R.anim.slide_in_right_accelerate_decelerate,
        R.anim.slide_out_left_accelerate_decelerate
    )
}
