/*
 * Turns a blank User into an ordered invite form: email, then first and last name, then an admin
 * checkbox. The email and admin entries are anonymous ProfileField subclasses whose getters return
 * fixed metadata and whose value accessors read and write the wrapped user, so editing the form
 * edits the user. Their metadata setters pass through to the base class, but the overridden
 * getters keep returning the constants.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import ch.beekeeper.sdk.core.model.ProfileField
import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.ui.R

class InviteUserWrapper(context: Context) {

    val customFields: MutableList<ProfileField>
    val user: User = User()


    init {
        // Invitees start without the admin role until the admin checkbox is checked.
        user.role = ""
        user.customFields.add(ProfileField().apply {
            key = KEY_FIRST_NAME
            label = context.getString(R.string.label_invite_user_first_name)
            isEditable = true
        })
        user.customFields.add(ProfileField().apply {
            key = KEY_LAST_NAME
            label = context.getString(R.string.label_invite_user_last_name)
            isEditable = true
        })
        customFields = ArrayList()
        customFields.add(object : ProfileField() {

            override var key: String
                get() = KEY_EMAIL
                set(value) { super.key = value }
            override var label: String
                get() = context.getString(R.string.label_email)
                set(value) { super.label = value }
            override var isRequired: Boolean
                get() = true
                set(value) { super.isRequired = value }
            override var isEditable: Boolean
                get() = true
                set(value) { super.isEditable = value }
            override var type: String
                get() = "email"
                set(value) { super.type = value }
            override var value: String?
                get() = user.email
                set(value) {
                    val username = value!!.split("@")[0]
                    user.username = sanitizeName(username)
                    user.email = value
                }

        })
        // The name fields are added by reference, so edits made through this list land in
        // user.customFields.
        customFields.addAll(user.customFields)
        customFields.add(object : ProfileField() {
            override var key: String
                get() = KEY_IS_ADMIN
                set(value) { super.key = value }
            override var type: String
                get() = "checkbox"
                set(value) { super.type = value }
            override var isEditable: Boolean
                get() = true
                set(value) { super.isEditable = value }
            override var isRequired: Boolean
                get() = false
                set(value) { super.isRequired = value }
            override var label: String
                get() = context.getString(R.string.label_invite_user_admin)
                set(value) { super.label = value }
            override var boolValue: Boolean
                get() = user.isAdmin
                set(value) {
                    // Checked sets the role to "admin" and unchecked to empty, while the getter
                    // reads user.isAdmin rather than the role.
                    user.role = if (value) "admin" else ""
                }

        })
    }

    companion object {
        private const val KEY_FIRST_NAME = "firstname"
        private const val KEY_LAST_NAME = "lastname"
        private const val KEY_EMAIL = "email"
        private const val KEY_IS_ADMIN = "isadmin"

        /**
         * Replaces each character that is not a letter or digit with an underscore and keeps the
         * length, so "a-b.c" becomes "a_b_c".
         */
        fun sanitizeName(name: String): String {
            val digits = name.map {
                if (it.isLetterOrDigit()) it else '_'
            }
            return String(digits.toCharArray())
        }
    }

}
