/*
 * Lets a SingleItemData be observed from an activity or a fragment, calling the observer with Unit
 * from the attach callback, so the item's value is not passed on.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import androidx.lifecycle.Observer
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil

fun SingleItemData<*>.observe(
    activity: Activity,
    observer: Observer<Unit>
) {
    // The attachment is passed to the activity's restarter through own.
    activity.restarter.own(RestarterUtil.attach(this) { observer.onChanged(Unit) })
}

fun SingleItemData<*>.observe(
    fragment: BaseFragment,
    observer: Observer<Unit>
) {
    // Here the attachment goes to viewRestarter rather than a restarter named for the fragment as
    // a whole.
    fragment.viewRestarter.own(RestarterUtil.attach(this) { observer.onChanged(Unit) })
}
