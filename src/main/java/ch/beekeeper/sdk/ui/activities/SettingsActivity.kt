/*
 * Shows a settings screen with buttons for notification settings, password change and PIN code
 * settings. On creation it sets the layout, tracks a page view, wires the clicks and registers a
 * loader that refreshes the current user. The notification button opens a URL through LinkHandler,
 * the password button opens a dialog and the PIN button starts another activity. On each resume,
 * the password and PIN buttons are shown or hidden from feature flags, and theme colors tint all
 * three icons.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.os.Bundle

import ch.beekeeper.sdk.core.analytics.domains.trackSettingsOverviewPageViewed
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.dialogs.PasswordDialog
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeSettingsActivity
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import kotterknife.bindView

class SettingsActivity : BaseActivity() {

    private val notificationSettingsButton by bindView<IconButton>(R.id.notification_settings_button)
    private val changePasswordButton by bindView<IconButton>(R.id.change_password_button)
    private val pinCodeSettingsButton by bindView<IconButton>(R.id.pin_code_settings_button)

    override val transitionOut get() = R.anim.slide_out_bottom

    /**
     * Handed to destroyer.own and created lazily, on first use by the loader or the password
     * dialog.
     */
    internal val userController by lazy { destroyer.own(UserController(context)) }
    internal val userData by lazy { userController.currentUser }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.settings_activity)

        // The page view is tracked only when isRecreated is false, so a recreated instance does
        // not log it again.
        if (!isRecreated) {
            analytics.trackSettingsOverviewPageViewed()
        }

        setupOnClickListeners()
        setupUserLoading()
    }

    private fun setupOnClickListeners() {
        notificationSettingsButton.setOnClickListener { showNotificationSettings() }
        changePasswordButton.setOnClickListener { showPasswordChangeDialog() }
        pinCodeSettingsButton.setOnClickListener { showPinCodeSettings() }
    }

    private fun setupUserLoading() {
        // The loader's block calls update only when shouldUpdate returns true for the current
        // userData.
        restarter.own(DataLoader(context) {
            userController.shouldUpdate(userData).onTrue {
                userController.update(userData)
            }
        })
    }

    private fun showNotificationSettings() {
        LinkHandler.handle(context, UrlRepository.notificationSettingsUrl())
    }

    private fun showPasswordChangeDialog() {
        // Without a loaded item a tap does nothing; baseView!! throws if baseView is null.
        if (userData.hasItem()) {
            PasswordDialog.build(baseView!!, userController, credentials.domainName).showIfPossible()
        }
    }

    private fun showPinCodeSettings() {
        startActivity(PinCodeSettingsActivity.IntentBuilder(context).build())
    }

    private fun refreshViews() {
        // Called from onResume, so visibility matches the flag values at every return to this
        // screen.
        changePasswordButton.setVisible(preferences.featureFlags.canEditPassword())
        pinCodeSettingsButton.setVisible(preferences.featureFlags.isPinCodeAuthEnabled())
    }

    override fun onResume() {
        super.onResume()
        refreshViews()
    }

    override fun applyThemeColors() {
        super.applyThemeColors()

        notificationSettingsButton.setIconColor(colors.link)
        changePasswordButton.setIconColor(colors.link)
        pinCodeSettingsButton.setIconColor(colors.link)
    }

    class IntentBuilder(context: Context) : ActivityIntentBuilder(context, SettingsActivity::class.java) {

    }

    companion object {
        /**
         * Slides in from the bottom, matching transitionOut, which slides out to the bottom.
         */
        val transitionIn = R.anim.slide_in_bottom
    }

}
