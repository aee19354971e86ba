/*
 * Builds a profile list for starting a conversation: tapping a user opens a one-on-one chat with
 * them and closes this screen. A header above the list offers group creation and, for admins, a
 * user-invite link. Group creation runs GroupConversationCreateActivity for a result. When it
 * returns a group id, that conversation is opened in place of this screen. The header is taken off
 * the adapter while the search field has focus and restored afterwards.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import ch.beekeeper.sdk.core.analytics.domains.trackConversationCreatedWithUser
import ch.beekeeper.sdk.core.model.Profile
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.GroupConversationCreateActivity
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.scrollToTop
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

class ConversationCreateFragment : BaseProfilesFragment() {

    @SuppressWarnings("WeakerAccess")
    internal class Builder : FragmentBuilder<ConversationCreateFragment> {
        private val arguments = Bundle()

        fun group(group: Boolean) = apply { arguments.putBoolean(ARG_GROUP, group) }

        /**
         * The builder's bundle becomes the fragment's arguments, so group(true) makes onCreate
         * launch group creation immediately.
         */
        override fun build() = ConversationCreateFragment().apply { this.arguments = this@Builder.arguments }
    }

    private lateinit var header: View
    private lateinit var createGroupButton: IconButton
    private lateinit var inviteUserButton: IconButton

    override val isSearchable = true
    override val isCurrentUserExcluded = true

    private val shouldCreateGroup by bindArgument(ARG_GROUP, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Checking for a null state launches group creation only on the first creation, so
        // recreating the fragment, for example on rotation, does not open it a second time.
        if (shouldCreateGroup && savedInstanceState == null) {
            startGroupCreationActivity()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setBackgroundColor(color(R.color.background_white))

        // setup header view
        header = layoutInflater.inflate(R.layout.conversation_create_header, view as ViewGroup, false)

        createGroupButton = header.findViewById(R.id.create_group_button)
        createGroupButton.setOnClickListener { startGroupCreationActivity() }
        createGroupButton.setIconColor(colors.link)

        inviteUserButton = header.findViewById(R.id.chat_invite_user_button)
        inviteUserButton.setOnClickListener { startInviteUserActivity() }
        inviteUserButton.setIconColor(colors.link)

        // The header is handed to the adapter and not added to the view tree, and updateHeaderView
        // needs both buttons to be assigned first.
        adapter.headerView = header
        updateHeaderView()
    }

    private fun updateHeaderView() {
        createGroupButton.setVisible(preferences.featureFlags.canCreateGroupChat())
        // The invite button needs both the feature flag and an admin user; group creation depends
        // on its flag alone.
        inviteUserButton.setVisible(preferences.featureFlags.shouldShowInviteUserInChatCreation() && isCurrentUserAdmin)
    }

    private fun startGroupCreationActivity() = GroupConversationCreateActivity.IntentBuilder(context!!)
        .startActivity(this, REQUEST_CREATE_GROUP)

    private fun startInviteUserActivity() = LinkHandler.handle(context!!, UrlRepository.inviteUserUrl())

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with another request code, a cancelled result or null data are ignored.
        if (requestCode == REQUEST_CREATE_GROUP
                && resultCode == Activity.RESULT_OK
                && data != null) {
            data.extras?.let { extras ->
                val groupId = extras.getInt("ch.beekeeper.sdk.ui.activities.GroupConversationCreateActivity.groupId")
                finish()
                openConversation(groupId)
                hideSoftKeyboard()
            }
        }
    }

    override fun onUserClicked(user: Profile) {
        finish()
        openConversationWith(user)
        hideSoftKeyboard()
    }

    private fun openConversation(conversationId: Int) =
            LinkHandler.handle(context!!, UrlRepository.legacyChatUrl(conversationId))

    private fun openConversationWith(user: Profile) {
        // Only the one-on-one path is tracked here; opening a newly created group records no
        // event.
        analytics.trackConversationCreatedWithUser()
        LinkHandler.handle(context!!, UrlRepository.legacyOneOnOneChatUrl(user.id))
    }

    override fun onSearchFocusChanged(hasFocus: Boolean) {
        super.onSearchFocusChanged(hasFocus)
        if (hasFocus) {
            // With the header removed, search results start at the first row.
            adapter.headerView = null
        } else {
            adapter.headerView = header
            updateHeaderView()
            // The list is scrolled to the top only when it already sits at offset 0, so the header
            // that was just re-added shows up at the top.
            if (list.computeVerticalScrollOffset() == 0) {
                list.scrollToTop()
            }
        }
    }

    override fun setupAdapter() {
        adapter.isShowAlphabet = true
    }

    companion object {
        const val ARG_GROUP = "group"

        /**
         * This code ties onActivityResult to the request made in startGroupCreationActivity.
         */
        private const val REQUEST_CREATE_GROUP = 4
    }
}
