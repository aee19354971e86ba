/*
 * Shows the confirmation after an invite, with a description built from the invited user's display
 * name and the tenant name. Builder stores both strings in the arguments Bundle under the two
 * EXTRA keys, and bindArgument reads them back under the same keys. The button only forwards to
 * the listener, so nothing happens while the listener is null.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import kotterknife.bindView

class InviteUserSuccessFragment : BaseFragment() {

    companion object {
        private const val EXTRA_NAME = "ch.beekeeper.sdk.ui.fragments.InviteUserSuccessFragment.Name"
        private const val EXTRA_TENANT_NAME = "ch.beekeeper.sdk.ui.fragments.InviteUserSuccessFragment.tenant"
    }

    interface InviteUserSuccessListener {
        fun showInviteUser()
    }

    class Builder(userDisplayName: String, tenantName: String) : FragmentBuilder<InviteUserSuccessFragment> {
        private val arguments = Bundle()

        init {
            arguments.putString(EXTRA_NAME, userDisplayName)
            arguments.putString(EXTRA_TENANT_NAME, tenantName)
        }

        override fun build() = InviteUserSuccessFragment().also { it.arguments = arguments }

    }

    var listener: InviteUserSuccessListener? = null

    private val nameParam: String by bindArgument(EXTRA_NAME)
    private val tenantParam: String by bindArgument(EXTRA_TENANT_NAME)

    private val inviteUserDescription: TextView by bindView(R.id.invite_user_success_description)
    private val inviteUserButton: Button by bindView(R.id.invite_another_user_button)

    override val layoutResource = R.layout.invite_user_success_view

    override fun onResume() {
        super.onResume()
        // Rebuilt on every resume; the format string receives the name first and the tenant
        // second.
        inviteUserDescription.text = StringFormatter.format(context!!.getString(R.string.label_invite_user_success), nameParam, tenantParam)
        inviteUserButton.setOnClickListener { listener?.showInviteUser() }
    }

}
