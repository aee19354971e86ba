/*
 * Runs a two-step invite flow in one fragment container: the invite form comes first, then a
 * success screen once InviteUserFragment reports a user through didInviteUser. The activity
 * registers itself as listener on each fragment it creates. showInviteUser, an override from one
 * of the listener interfaces, swaps the form back in. The soft keyboard is hidden whenever the
 * screen resumes or pauses.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.os.Bundle
import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.InviteUserFragment
import ch.beekeeper.sdk.ui.fragments.InviteUserSuccessFragment

class InviteUserActivity : BaseActivity(), InviteUserFragment.InviteUserListener,
    InviteUserSuccessFragment.InviteUserSuccessListener {

    public override val transitionOut: Int = R.anim.slide_out_bottom

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.invite_user_activity)
        // This runs on every creation, so a fresh form with its listener set replaces whatever
        // fragment was in the container.
        showInviteUser()
    }

    override fun onResume() {
        super.onResume()
        hideSoftKeyboard()
    }

    override fun onPause() {
        super.onPause()
        hideSoftKeyboard()
    }

    override fun showInviteUser() {
        val inviteUserFragment = InviteUserFragment.Builder().build()
        inviteUserFragment.listener = this
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, inviteUserFragment)
            .commit()
    }

    override fun didInviteUser(user: User) {
        showSuccessfullyInvited(user)
    }

    private fun showSuccessfullyInvited(user: User) {
        val tenantName = preferences.tenantConfig.general.name
        // The success screen gets the invited user's display name together with the tenant name
        // read just above.
        val inviteSuccessFragment = InviteUserSuccessFragment.Builder(user.displayName, tenantName).build()
        inviteSuccessFragment.listener = this
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, inviteSuccessFragment)
            .commit()
    }

    class IntentBuilder(context: Context) : ActivityIntentBuilder(context, InviteUserActivity::class.java)

    companion object {

        val transitionIn: Int = R.anim.slide_in_bottom
    }
}
