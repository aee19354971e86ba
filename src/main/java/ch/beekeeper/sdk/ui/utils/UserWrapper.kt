/*
 * Parses a user from JSON and exposes it as one list of editable profile fields for a form.
 * Depending on the tenant feature flags, synthetic fields for username, email and mobile come
 * first, in that order, and read and write straight through to the parsed user. The user's own
 * custom fields follow, so editing a synthetic field changes the user object itself.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import ch.beekeeper.sdk.core.model.ProfileField
import ch.beekeeper.sdk.core.model.TenantConfig
import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import ch.beekeeper.sdk.ui.R

class UserWrapper(context: Context, userJson: String, featureFlags: TenantConfig.FeatureFlags) {

	val user: User = GsonUtil.gson.fromJson(userJson, User::class.java)
	val customFields = mutableListOf<ProfileField>()
	var avatar: String?
		get() = user.avatar
		set(value) {
			user.avatar = value
		}

	init {
		if (featureFlags.canEditName()) {
			customFields.add(object : FakeProfileField() {
				override var key: String get() = ""; set(value) { super.key = value }
				override var type: String get() = "text"; set(value) { super.type = value }
				override var isRequired: Boolean get() = true; set(value) { super.isRequired = value }
				// The label is resolved from the context on every read, so the anonymous fields
				// keep that context referenced for as long as they live.
				override var label: String get() = context.getString(R.string.label_username); set(value) { super.label = value }
				override var value: String?
					get() = user.username
					set(value) {
						// A null edit is stored as an empty string, whereas email and mobile below
						// pass null through unchanged.
						user.username = value ?: ""
					}
			})
		}

		if (featureFlags.canEditEmail()) {
			customFields.add(object : FakeProfileField() {
				override var key: String get() = "email"; set(value) { super.key = value }
				override var type: String get() = "email"; set(value) { super.type = value }
				override var label: String get() = context.getString(R.string.label_email); set(value) { super.label = value }
				override var value: String?
					get() = user.email
					set(value) {
						user.email = value
					}
			})
		}

		if (featureFlags.canEditMobile()) {
			customFields.add(object : FakeProfileField() {
				override var key: String get() = "mobile"; set(value) { super.key = value }
				override var type: String get() = "phone"; set(value) { super.type = value }
				override var label: String get() = context.getString(R.string.label_mobile); set(value) { super.label = value }
				override var value: String?
					get() = user.mobile
					set(value) {
						user.mobile = value
					}
			})
		}

		customFields.addAll(user.customFields)
	}

	/**
	 * The getters return constants, so assigning isEditable or isRequired only reaches the base
	 * property and does not change what these fields report.
	 */
	private open class FakeProfileField : ProfileField() {
		override var isEditable: Boolean get() = true; set(value) { super.isEditable = value }
		override var isRequired: Boolean get() = false; set(value) { super.isRequired = value }

	}
}
