/*
 * Shows one profile, either the one named by the intent extra or the current user's own, inside a
 * collapsing toolbar with avatar, counters, custom fields and last-seen time. onCreate resolves
 * the profile key and attaches updateViews to both the profile data and the current-user data, so
 * a change in either rebuilds the screen. It then creates two DataLoaders that each decide for
 * themselves whether to fetch. A shared LoadingIndicator drives the spinner. The app bar offset
 * drives fades that also start or stop the avatar pulse, shown only on the viewer's own profile,
 * and returning from the editor reloads using the returned user id.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import ch.beekeeper.sdk.core.analytics.domains.trackConversationCreatedWithUser
import ch.beekeeper.sdk.core.analytics.domains.trackQrCodeAdminLogin
import ch.beekeeper.sdk.core.analytics.domains.trackCallButtonClicked
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.data.SingleItemWrapper
import ch.beekeeper.sdk.core.model.Medium
import ch.beekeeper.sdk.core.model.Profile
import ch.beekeeper.sdk.core.model.ProfileField
import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.core.utils.ColorUtils
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.ProfileController
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.ProfileFieldView
import ch.beekeeper.sdk.ui.customviews.ThemedButton
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.PhoneUtils
import ch.beekeeper.sdk.ui.utils.animation.AnimationListener
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils.Companion.fadeIn
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils.Companion.fadeOut
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.integer
import ch.beekeeper.sdk.ui.utils.extensions.visible
import ch.beekeeper.sdk.ui.utils.extensions.wrapEmojis
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import com.google.android.material.appbar.CollapsingToolbarLayout
import io.reactivex.Completable
import kotterknife.bindView

internal class ProfileActivity : BaseActivity() {

    /**
     * Passing no profile name or id means the caller wants the viewer's own profile, so the
     * open-editor flag is true exactly in that case and onCreate then opens the editor on first
     * creation.
     */
    class IntentBuilder(context: Context, profileNameOrUserId: String? = null) :
        ActivityIntentBuilder(context, ProfileActivity::class.java) {

        init {
            intent
                .putExtra(EXTRA_PROFILE_NAME_OR_USER_ID, profileNameOrUserId)
                .putExtra(EXTRA_OPEN_EDITOR, profileNameOrUserId == null)
        }

        /**
         * The Uri is handed on to the editor as its initial avatar; it only takes effect when the
         * editor opens automatically, that is when no profile key was given.
         */
        fun avatar(fileUri: Uri?) = apply { intent.putExtra(EXTRA_AVATAR, fileUri) }

    }

    companion object {
        private const val EXTRA_PROFILE_NAME_OR_USER_ID =
            "ch.beekeeper.sdk.ui.activities.ProfileActivity.profileNameOrUserId"

        private const val EXTRA_OPEN_EDITOR =
            "ch.beekeeper.sdk.ui.activities.ProfileActivity.openEditor"

        private const val EXTRA_AVATAR =
            "ch.beekeeper.sdk.ui.activities.ProfileActivity.avatar"

        /**
         * Matched in onActivityResult to pick up the user id returned by the editor.
         */
        private const val REQUEST_EDIT_PROFILE = 5

        /**
         * Entry animation paired with transitionOut, which slides the screen back out the bottom.
         */
        val transitionIn = R.anim.slide_in_bottom
    }

    private val profileNameOrIdParam: String? by bindOptionalExtra(EXTRA_PROFILE_NAME_OR_USER_ID)
    private val shouldOpenEditor: Boolean by bindExtra(EXTRA_OPEN_EDITOR)
    private val newAvatar: Uri? by bindOptionalExtra(EXTRA_AVATAR)

    // Either the passed profile name / user id or the current user's id
    private lateinit var profileNameOrId: String

    /**
     * Both loaders are created in setupDataLoading and reused by onActivityResult to force a
     * reload after editing.
     */
    private lateinit var userLoader: DataLoader
    private lateinit var profileLoader: DataLoader

    private val userController by lazy { destroyer.own(UserController(context)) }
    private val profileController by lazy { destroyer.own(ProfileController(context)) }

    /**
     * Lazy so it is first built after onCreate has set profileNameOrId; reading it earlier would
     * throw on the uninitialized lateinit. onActivityResult replaces the wrapped data in place
     * instead of creating a new wrapper, so the listeners attached in onCreate keep working.
     */
    private val profileData: SingleItemWrapper<Profile> by lazy {
        SingleItemWrapper(profileController.getProfile(profileNameOrId))
    }
    private val userData: SingleItemData<User> by lazy { userController.currentUser }

    private val loadingIndicator = LoadingIndicator()

    /**
     * Tells the pulse end listeners whether to loop again or hide their view.
     */
    private var pulseAnimationRunning = false

    private val pulseAnimation1: Animation by lazy { createPulseAnimation(pulse1) }
    private val pulseAnimation2: Animation by lazy { createPulseAnimation(pulse2) }

    /**
     * Last state seen by the app bar listener, starting as expanded; it lets the listener react
     * only to threshold crossings and tells updatePulse whether the header is showing.
     */
    private var toolbarContentVisibleBefore = true
    /**
     * Runs after the avatar fade ends so the pulse follows the new toolbar state.
     */
    private val fadeListener = object : AnimationListener() {
        override fun onAnimationEnd(animation: Animation) = updatePulse()
    }

    private val collapsedToolbarColor by lazy { color(R.color.toolbar_background_color) }
    private val expandedToolbarColor by lazy { color(R.color.background_very_light) }
    private val avatar: AvatarView by bindView(R.id.profile_avatar)
    private val pulse1: ImageView by bindView(R.id.profile_pulse1)
    private val pulse2: ImageView by bindView(R.id.profile_pulse2)
    private val displayNameExtension: TextView by bindView(R.id.profile_display_name_extension)
    private val secondaryHeaderContent: View by bindView(R.id.secondary_header_content)
    private val statsContainer: View by bindView(R.id.profile_stats_container)
    private val postsCount: TextView by bindView(R.id.profile_stat_posts)
    private val commentsCount: TextView by bindView(R.id.profile_stat_comments)
    private val likesCount: TextView by bindView(R.id.profile_stat_likes)
    private val fieldsContainer: ViewGroup by bindView(R.id.profile_field_container)
    private val lastSeenTime: TextView by bindView(R.id.profile_last_seen_timestamp)
    private val collapsingToolbar: CollapsingToolbarLayout by bindView(R.id.collapsing_toolbar)
    private val sendMessageButton: ThemedButton by bindView(R.id.profile_send_message_button)
    private val avatarSize by lazy { integer(R.integer.avatar_compress_size_in_pixels) }

    private val showStats: Boolean
        get() = preferences.featureFlags.shouldShowProfileStats()

    override val transitionOut: Int get() = R.anim.slide_out_bottom

    override val statusBarColor: Int get() = ColorUtils.transparentStatusBarColor

    override val toolbarBackgroundColor: Int get() = Color.TRANSPARENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Leaves before inflating any views when there is no signed-in session.
        if (!isAuthenticated()) {
            finish()
            return
        }

        setContentView(R.layout.profile_activity)

        // Cleared so the toolbar shows nothing until profile data arrives; setTitle is overridden
        // to mirror the value into the collapsing toolbar.
        title = ""

        // With no extra, falls back to the current user's id; if that is also unknown, the screen
        // has nothing to show and closes.
        profileNameOrId = profileNameOrIdParam ?: userData.item?.id ?: run {
            finish()
            return
        }

        // Both sources re-run updateViews because several views, such as those depending on isMe,
        // need the profile and the current user together.
        restarter.own(RestarterUtil.attach(userData, ::updateViews))
        restarter.own(RestarterUtil.attach(profileData, ::updateViews))

        setupLoadingIndicator()
        setupDataLoading()
        setupToolbar()
        setupPulse()
        setupAvatarClickListener()
        setupSendMessageButton()

        // The isRecreated check keeps the editor from reopening after the activity is recreated.
        if (!isRecreated && shouldOpenEditor) {
            openProfileEditor(avatar = newAvatar)
        }
    }

    private fun setupDataLoading() {
        profileLoader = restarter.own(DataLoader(context) {
            // A profile refresh is requested while the cached profile is incomplete; the loader's
            // argument is passed on as the retry count, and errors are reported only when it is
            // zero.
            profileController.shouldUpdate(profileData) { !isProfileComplete }
                .onTrue { loadProfile(it) }
        })

        userLoader = restarter.own(DataLoader(context) {
            userController.shouldUpdate(userData)
                .onTrue { userController.update(userData).bindLoadingIndicator(loadingIndicator) }
        })
    }

    /**
     * Errors are surfaced only when retryCount is zero, so retries fail silently. A not-found
     * service error replaces this screen with the missing-profile screen, and any other failure
     * goes to the shared error handler with a profile-load message.
     */
    private fun loadProfile(retryCount: Int): Completable =
        profileController.update(profileData)
            .doOnError { exception ->
                if (retryCount == 0) {
                    if (exception is BeekeeperServiceException && exception.isNotFoundError) {
                        showMissingProfile()
                    } else {
                        errorHandler.handle(exception, R.string.error_failed_to_load_profile)
                    }
                }
            }
            .bindLoadingIndicator(loadingIndicator)

    private val isProfileComplete: Boolean
        get() = profileData.item?.isComplete() ?: false

    private fun showMissingProfile() {
        MissingProfileActivity.IntentBuilder(context).startActivity(this)
        // Disable the transitions around finishing this screen
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
        finish()
        // Repeated after finish so any transition set while finishing is overridden as well.
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    /**
     * Each pulse view gets its own Animation whose end listener loops it while
     * pulseAnimationRunning is true. Once the flag is false, the view is made transparent and its
     * animation cleared, so stopping takes effect at the end of the current cycle.
     */
    private fun createPulseAnimation(view: View): Animation =
        AnimationUtils.loadAnimation(context, R.anim.avatar_pulse).also { animation: Animation ->
            animation.setAnimationListener(object : AnimationListener() {
                override fun onAnimationEnd(finishedAnimation: Animation) {
                    if (pulseAnimationRunning) {
                        // Restart the finished animation without an offset
                        finishedAnimation.startOffset = 0
                        view.startAnimation(finishedAnimation)
                    } else {
                        view.alpha = 0f
                        view.clearAnimation()
                    }
                }
            })
        }

    private fun setupToolbar() {
        collapsingToolbar.apply {
            expandedTitleGravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            setExpandedTitleTextAppearance(R.style.ExpandedAppBarTitle)
        }

        // The offset is zero when fully expanded and grows negative as the bar collapses. The
        // header counts as visible only within the first 20 pixels, so -15 is visible and -25 is
        // not.
        appBar!!.addOnOffsetChangedListener { _, offset ->
            val toolbarContentVisible = offset > -20

            // Only threshold crossings trigger fades, so continuous scrolling does not restart the
            // animations.
            if (toolbarContentVisibleBefore == toolbarContentVisible) {
                return@addOnOffsetChangedListener
            }

            toolbarContentVisibleBefore = toolbarContentVisible

            if (toolbarContentVisible) {
                if (showStats) fadeIn(secondaryHeaderContent)
                fadeIn(avatar, fadeListener)
                // Views that updateViews has hidden stay hidden; only the visible ones are faded.
                if (displayNameExtension.visible) fadeIn(displayNameExtension)
                if (sendMessageButton.visible) fadeIn(sendMessageButton)
            } else {
                if (showStats) fadeOut(secondaryHeaderContent)
                fadeOut(avatar, fadeListener)
                if (displayNameExtension.visible) fadeOut(displayNameExtension)
                if (sendMessageButton.visible) fadeOut(sendMessageButton)
            }
        }
    }

    /**
     * The expanded bar uses a very light background, and the collapsed state uses the toolbar
     * color as scrim.
     */
    override fun applyThemeColors() {
        super.applyThemeColors()
        collapsingToolbar.apply {
            setContentScrimColor(collapsedToolbarColor)
            setBackgroundColor(expandedToolbarColor)
            setCollapsedTitleTextColor(toolbarTitleColor)
            setExpandedTitleColor(toolbarTitleColor)
        }
    }

    private fun setupPulse() {
        pulse1.setColorFilter(colors.link)
        pulse2.setColorFilter(colors.link)
    }

    private fun setupAvatarClickListener() {
        avatar.setOnClickListener {
            profileData.item?.let { profile ->
                val avatarVersions = profile.avatarVersions
                // Opens the full-screen viewer only when the profile has an avatar with a
                // non-empty URL; otherwise a tap does nothing.
                if (avatarVersions != null && avatarVersions.url.isNotEmpty()) {
                    createImagesActivity(profile, avatarVersions).startActivity(this@ProfileActivity)
                }
            }
        }
    }

    /**
     * The image is requested at the avatar compress size, and the subtitle falls back to an empty
     * string when there is no name extension.
     */
    private fun createImagesActivity(profile: Profile, imageItem: Medium) =
            ImagesActivity.IntentBuilder(context)
                    .image(imageItem, avatarSize)
                    .title(profile.displayName)
                    .subtitle(profile.displayNameExtension ?: "")

    private fun setupSendMessageButton() {
        sendMessageButton.setOnClickListener {
            analytics.trackConversationCreatedWithUser()
            openConversationWithUser()
        }
    }

    private fun setupLoadingIndicator() {
        restarter.own(RestarterUtil.attach(loadingIndicator.onChanged) { updateLoadingIndicator() })
    }

    private fun updateLoadingIndicator() {
        if (shouldShowLoadingIndicator()) showLoading() else hideLoading()
    }

    /**
     * The spinner shows only while a request runs and the cached profile is incomplete, so a
     * complete cached profile is refreshed without it.
     */
    private fun shouldShowLoadingIndicator() =
        loadingIndicator.isInProgress && !isProfileComplete

    private fun isChatCreationDisabled(): Boolean = !preferences.featureFlags.isChatCreationEnabled()

    private fun openConversationWithUser() {
        profileData.item?.let {
            // Opens the chat through a URL, keyed by the profile id, that LinkHandler routes.
            LinkHandler.handle(context, UrlRepository.legacyOneOnOneChatUrl(it.id))
        }
    }

    /**
     * Called whenever either data source or the loading state changes. Content is filled only when
     * both the profile and the current user are present, because isMe, the pulse and last-seen
     * logic compare the two. Otherwise the fields and title are cleared and the send button
     * hidden.
     */
    private fun updateViews() {
        updateLoadingIndicator()
        updateSendMessageButton()

        if (profileData.hasItem() && userData.hasItem()) {
            fieldsContainer.visible = true
            title = profileData.item!!.displayName
            displayNameExtension.text = profileData.item!!.displayNameExtension
            displayNameExtension.visible = !profileData.item!!.displayNameExtension.isNullOrEmpty()

            avatar.setAvatarUrl(profileData.item!!.avatar, glide)

            // Counters are shown only for a complete profile.
            if (isProfileComplete) updateSecondaryContent()
            updateFields()
            updatePulse()
            updateLastSeen()
            // Menu items depend on isMe and on profile data, so the menu is rebuilt after each
            // update.
            invalidateOptionsMenu()
        } else {
            fieldsContainer.visible = false
            title = ""
            sendMessageButton.visible = false
        }
    }

    private fun updateSecondaryContent() {
        secondaryHeaderContent.visible = showStats
        statsContainer.visible = true
        postsCount.text = profileData.item!!.totalPosts?.toString() ?: ""
        commentsCount.text = profileData.item!!.totalComments?.toString() ?: ""
        likesCount.text = profileData.item!!.totalLikes?.toString() ?: ""
    }

    /**
     * Reuses existing ProfileFieldViews. It adds views, or removes them from the front, until the
     * child count equals the field count, then rebinds every view by index. For example, 5
     * children and 3 fields removes two, and the remaining three are rebound to fields 0 to 2.
     */
    private fun updateFields() {
        val fields: List<ProfileField> = profileData.item?.customFields ?: emptyList()

        // Remove and add fields containers depending on new fields count
        while (fieldsContainer.childCount < fields.size) {
            fieldsContainer.addView(ProfileFieldView(context))
        }
        while (fieldsContainer.childCount > fields.size) {
            fieldsContainer.removeViewAt(0)
        }

        // Bind each field to its view
        fields.forEachIndexed { index, field ->
            (fieldsContainer.getChildAt(index) as ProfileFieldView).setField(field, false)
        }
    }

    private fun updatePulse() {
        // The pulse decorates only the viewer's own profile, and only when the employee badge flag
        // is on; it animates only while the header is expanded.
        val shouldPulse = isMe() && preferences.featureFlags.shouldShowEmployeeBadge()

        if (shouldPulse) {
            updatePulseAnimation(toolbarContentVisibleBefore)
        }

        pulse1.visible = shouldPulse
        pulse2.visible = shouldPulse
    }

    /**
     * Does nothing when the requested state equals the current one, which keeps repeated
     * updateViews calls from restarting the animations. Stopping only clears the flag; each end
     * listener hides its pulse when the current cycle finishes.
     */
    private fun updatePulseAnimation(animate: Boolean) {
        if (pulseAnimationRunning == animate) {
            return
        }

        pulseAnimationRunning = animate

        if (pulseAnimationRunning) {
            pulse1.alpha = 1f
            pulse1.startAnimation(pulseAnimation1)
            // Pulse 2 starts half a cycle after pulse 1
            pulseAnimation2.startOffset = pulseAnimation2.duration / 2
            pulse2.alpha = 1f
            pulse2.startAnimation(pulseAnimation2)
        }
    }

    private fun updateSendMessageButton() {
        sendMessageButton.visible = sendMessageButtonVisible
    }

    /**
     * Hidden for the viewer's own profile, for incomplete profiles and when the chat creation
     * feature flag is off.
     */
    private val sendMessageButtonVisible: Boolean
        get() = isProfileComplete && !isMe() && !isChatCreationDisabled()

    private fun updateLastSeen() {
        with(profileData.item!!) {
            // Shown only when a last-used time exists and the profile belongs to someone else who
            // is not a bot.
            val hasTimestamp = used != null && !isMe() && !isBot
            lastSeenTime.visible = hasTimestamp
            if (hasTimestamp) {
                lastSeenTime.text = StringFormatter.format(
                        getString(R.string.label_profile_last_seen),
                        DateUtils.getFormattedTimestamp(context, used!!))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the running flag so both pulses hide at the end of their current cycle while the
        // screen is paused.
        updatePulseAnimation(false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        inflateMenu(menu, R.menu.profile_activity)
        menu.findItem(R.id.menubtn_edit_profile)?.run {
            isVisible = isProfileEditable()
        }
        menu.findItem(R.id.menubtn_call_phone)?.run {
            // The call item needs both the visibility conditions and a phone number on the
            // profile.
            isVisible = isCallButtonVisible() && isCallButtonEnabled()
        }
        menu.findItem(R.id.menubtn_qr_onboard)?.isVisible = canGenerateQRLoginCode
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menubtn_edit_profile -> {
            openProfileEditor()
            true
        }
        R.id.menubtn_call_phone -> {
            callPhoneNumber()
            true
        }
        R.id.menubtn_qr_onboard -> {
            openQrOnBoarding()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun isProfileEditable(): Boolean = isMe()

    /**
     * QR login is offered only for other users whose profile reports being managed by the viewer.
     */
    private val canGenerateQRLoginCode: Boolean get() = !isMe() && profileData.item?.isManagedByMe == true

    /**
     * False while either item is missing, so the own-profile features stay off until both have
     * loaded.
     */
    private fun isMe(): Boolean {
        return profileData.hasItem() &&
                userData.hasItem() &&
                profileData.item!!.id == userData.item!!.id
    }

    private fun isCallButtonVisible(): Boolean {
        return profileData.hasItem() &&
                !isMe() &&
                preferences.featureFlags.shouldShowCallButtonOnProfile() &&
                profileData.item?.isBot == false &&
                PhoneUtils.canCallPhoneNumbers(context)
    }

    private fun isCallButtonEnabled(): Boolean = profileData.item?.phoneNumber != null

    private fun openProfileEditor(avatar: Uri? = null) {
        // Nothing happens if the current user is not loaded; otherwise the user passes through
        // detachFromRealm before going to the editor.
        userData.item?.let { currentUser: User ->
            ProfileEditorActivity.IntentBuilder(context, currentUser.detachFromRealm())
                .avatar(avatar)
                .startActivity(this, REQUEST_EDIT_PROFILE)
        }
    }

    private fun callPhoneNumber() {
        profileData.item?.phoneNumber?.let { phoneNumber ->
            analytics.trackCallButtonClicked()
            PhoneUtils.callPhoneNumber(context, phoneNumber)
        }
    }

    private fun openQrOnBoarding() {
        profileData.item?.let {
            analytics.trackQrCodeAdminLogin()
            QrOnboardingActivity.IntentBuilder(context, it.id).startActivity(this)
        }
    }

    override fun setTitle(title: CharSequence) {
        super.setTitle(title)
        // Mirrors every title change into the collapsing toolbar, with emojis wrapped for display.
        collapsingToolbar.title = title.wrapEmojis(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The editor's result carries a user id under its own extra key. The screen switches to
        // that profile by swapping the data inside the existing wrapper, then both loaders fetch
        // again so the listeners attached in onCreate see the new data.
        if (requestCode == REQUEST_EDIT_PROFILE && resultCode == RESULT_OK && data != null) {
            val userId = data.getStringExtra("ch.beekeeper.sdk.ui.activities.ProfileEditorActivity.user_id")
            userId?.apply {
                profileNameOrId = this
                profileData.data = profileController.getProfile(profileNameOrId)
                profileLoader.load()
                userLoader.load()
            }
        }
    }
}
