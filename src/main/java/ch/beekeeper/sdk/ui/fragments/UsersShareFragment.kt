package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Intent

import ch.beekeeper.sdk.core.model.Profile

/**
 * Fragment that shows a list of Users and allows to select the user and send back
 * only the user id as a result.
 */
class UsersShareFragment : BaseProfilesFragment() {

    /**
     * The current user is not offered as a choice.
     */
    override val isCurrentUserExcluded = true

    override val isSearchable = true

    override fun setupAdapter() {
        adapter.isShowAlphabet = true
    }

    override fun onUserClicked(user: Profile) {
        selectProfileAndClose(user.id)
    }

    private fun selectProfileAndClose(userId: String) {
        // Only the id is returned, under the key the caller reads. The result is set before
        // finish().
        val intent = Intent().putExtra("ch.beekeeper.sdk.ui.activities.ConversationShareActivity.user_id", userId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    class Builder : FragmentBuilder<UsersShareFragment> {
        override fun build() = UsersShareFragment()
    }
}
