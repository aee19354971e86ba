package ch.beekeeper.sdk.ui.utils

import android.content.Context
import ch.beekeeper.sdk.core.model.ProfileField
import ch.beekeeper.sdk.core.model.TenantConfig
import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import ch.beekeeper.sdk.ui.R

/**
 * Builds the editable field list. Name, email and mobile fields come first, each only when its
 * feature flag allows it, followed by the user's own custom fields. The synthetic fields read and
 * write straight through to user.
 */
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
				override fun getKey() = ""
				override fun getType() = "text"
				override fun isRequired() = true
				override fun getLabel(): String = context.getString(R.string.label_username)
				override fun getValue() = user.username

				override fun setValue(value: String?) {
					// A null value is stored as an empty string, so username is never set to null.
					// Email and mobile store null as given.
					user.username = value ?: ""
				}
			})
		}

		if (featureFlags.canEditEmail()) {
			customFields.add(object : FakeProfileField() {
				override fun getKey() = "email"
				override fun getType() = "email"
				override fun getLabel() = context.getString(R.string.label_email)
				override fun getValue() = user.email

				override fun setValue(value: String?) {
					user.email = value
				}
			})
		}

		if (featureFlags.canEditMobile()) {
			customFields.add(object : FakeProfileField() {
				override fun getKey() = "mobile"
				override fun getType() = "phone"
				override fun getLabel(): String = context.getString(R.string.label_mobile)
				override fun getValue() = user.mobile

				override fun setValue(value: String?) {
					user.mobile = value
				}
			})
		}

		customFields.addAll(user.customFields)
	}

	/**
	 * Base for the synthetic fields: always editable, and optional unless overridden, as the
	 * username field does.
	 */
	private open class FakeProfileField : ProfileField() {
		override fun isEditable() = true
		override fun isRequired() = false

		override fun setEditable(editable: Boolean) = super.setEditable(editable)
		override fun setRequired(required: Boolean) = super.setRequired(required)
	}
}
