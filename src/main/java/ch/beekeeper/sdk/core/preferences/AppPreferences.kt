/*
 * Keeps app-wide flags for the onboarding tour, video and dialog, a past logout and biometric PIN
 * unlock. Each flag is a boolean property read and written through the inherited getBoolean and
 * setBoolean under its own key, and it reads as false until something writes it.
 */
package ch.beekeeper.sdk.core.preferences

import android.content.Context

import ch.beekeeper.sdk.core.dagger.CoreScope

import javax.inject.Inject

@CoreScope
class AppPreferences @Inject constructor(context: Context) : PreferenceEditor(context) {
    companion object {
        private const val PREF_NAME = "app_preferences"
        private const val PREF_ONBOARDING_TOUR_SHOWN = "onboarding_tour_shown"
        private const val PREF_ONBOARDING_VIDEO_SHOWN = "onboarding_video_shown"
        private const val PREF_ONBOARDING_DIALOG_SHOWN = "onboarding_dialog_shown"
        private const val PREF_KEY_LOGGED_OUT_BEFORE = "logged_out_before"
        private const val PREF_KEY_PIN_CODE_SETUP_SKIP_DATE = "pin_code_setup_skip_date"
        private const val PREF_PIN_CODE_BIOMETRIC_AUTH_ENABLED = "pin_code_biometric_auth_enabled"
    }

    /**
     * This store name is handed to PreferenceEditor. It differs from the "beekeeper_preferences"
     * name in UserPreferences, so these flags are kept apart from the per-user values.
     */
    override val settingsName = PREF_NAME

    var onboardingTourShown: Boolean
        get() = getBoolean(PREF_ONBOARDING_TOUR_SHOWN, false)
        set(value) {
            setBoolean(PREF_ONBOARDING_TOUR_SHOWN, value)
        }

    var onboardingVideoShown: Boolean
        get() = getBoolean(PREF_ONBOARDING_VIDEO_SHOWN, false)
        set(value) {
            setBoolean(PREF_ONBOARDING_VIDEO_SHOWN, value)
        }

    var onboardingDialogShown: Boolean
        get() = getBoolean(PREF_ONBOARDING_DIALOG_SHOWN, false)
        set(value) {
            setBoolean(PREF_ONBOARDING_DIALOG_SHOWN, value)
        }

    /**
     * Nothing in this class sets this back to false, so once a caller stores true, every later
     * read returns true until the key is written again.
     */
    var loggedOutBefore: Boolean
        get() = getBoolean(PREF_KEY_LOGGED_OUT_BEFORE, false)
        set(loggedOut) = setBoolean(PREF_KEY_LOGGED_OUT_BEFORE, loggedOut)

    var pinCodeBiometricAuthEnabled: Boolean
        get() = getBoolean(PREF_PIN_CODE_BIOMETRIC_AUTH_ENABLED, false)
        set(value) = setBoolean(PREF_PIN_CODE_BIOMETRIC_AUTH_ENABLED, value)
}
