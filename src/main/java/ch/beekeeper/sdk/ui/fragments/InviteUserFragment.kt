/*
 * Builds an invite form with one input view per custom field of an InviteUserWrapper, then sends
 * the wrapper's user through UserController when the button is tapped. The wrapper is created in
 * onCreate and shared by updateViews, extractFieldValuesIntoModel and checkForEmptyRequiredFields,
 * which all walk customFields in the same order. A tap first copies view values into the model,
 * then blocks the request if a required field is empty. On success it sets an OK result and
 * notifies the listener; on failure a dialog offers a retry that runs the whole tap path again.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.customviews.MaterialCheckboxView
import ch.beekeeper.sdk.ui.customviews.MaterialInputView
import ch.beekeeper.sdk.ui.customviews.MaterialTextInputView
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.InviteUserWrapper
import io.reactivex.functions.Action
import kotterknife.bindView

class InviteUserFragment : BaseFragment() {

    class Builder : FragmentBuilder<InviteUserFragment> {
        override fun build() = InviteUserFragment()
    }

    interface InviteUserListener {
        fun didInviteUser(user: User)
    }

    var listener: InviteUserListener? = null

    /**
     * Lazy, so the controller is only created on the first invite attempt; context!! throws if the
     * fragment is not attached at that moment.
     */
    private val userController by lazy { destroyer.own(UserController(context!!)) }
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var inviteUser: InviteUserWrapper

    private val fieldsContainer: ViewGroup by bindView(R.id.input_field_container)
    private val inviteUserButton: Button by bindView(R.id.invite_user_button)

    override val layoutResource = R.layout.invite_user_view

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so it already exists when onViewCreated calls updateViews, which reads
        // customFields.
        inviteUser = InviteUserWrapper(context!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateViews()
    }

    override fun onResume() {
        super.onResume()
        hideSoftKeyboard()
    }

    override fun onPause() {
        super.onPause()
        hideSoftKeyboard()
    }

    private fun updateViews() {
        // Views are added in customFields order, so child index N belongs to field N;
        // extractFieldValuesIntoModel and checkForEmptyRequiredFields look views up by that index.
        // Runs once per view, so text typed into the fields survives a pause and resume.
        inviteUser.customFields.let { fields ->
            fieldsContainer.removeAllViews()
            fields.forEach { field ->
                val view = createMaterialView(field.type)
                view.setField(field)
                fieldsContainer.addView(view)
            }
        }

        inviteUserButton.setBackgroundColor(colors.link)
        inviteUserButton.setOnClickListener { inviteUser() }

    }

    /**
     * Only the exact string "checkbox" gets a checkbox; any other type, including an empty or
     * unknown one, falls back to a text input.
     */
    private fun createMaterialView(viewType: String): MaterialInputView {
        return when (viewType) {
            "checkbox" -> MaterialCheckboxView(context!!)
            else -> MaterialTextInputView(context!!)
        }
    }

    /**
     * Non-editable fields are skipped, so their views are never committed and their model values
     * stay as they were.
     */
    private fun extractFieldValuesIntoModel() {
        inviteUser.customFields.forEachIndexed { index, field ->
            if (field.isEditable) {
                val materialInputView = fieldsContainer.getChildAt(index) as MaterialInputView
                materialInputView.commitValue()

            }
        }
    }

    /**
     * Walks every field instead of stopping at the first empty one, so each view's warning is
     * shown or cleared on every tap; returns true if any required field has a null or empty value.
     */
    private fun checkForEmptyRequiredFields(): Boolean {
        var isFieldEmpty = false
        inviteUser.customFields.forEachIndexed { index, field ->
            val materialInputView = fieldsContainer.getChildAt(index) as MaterialInputView
            if (field.isRequired && field.value.isNullOrEmpty()) {
                isFieldEmpty = true
                materialInputView.showRequiredWarning()
            } else {
                materialInputView.hideRequiredWarning()
            }
        }
        return isFieldEmpty
    }


    /**
     * Extraction must run before the check, because the check reads field.value rather than the
     * views.
     */
    private fun inviteUser() {
        extractFieldValuesIntoModel()
        if (checkForEmptyRequiredFields()) {
            showSnackbar(R.string.error_required_profilefield_empty)
        } else {

            // The same user object is passed to the listener, and the result carries an empty
            // Intent; errors are routed to handleSaveError.
            userController.inviteUser(inviteUser.user).subscribe(Action {
                setResult(Activity.RESULT_OK, Intent())
                listener?.didInviteUser(inviteUser.user)
            }, ::handleSaveError)
                    .ownedBy(destroyer)
        }
    }

    /**
     * Only a bad-request BeekeeperServiceException shows its own message; every other error shows
     * the generic invite failure text.
     */
    private fun handleSaveError(e: Throwable) {
        val message = if (e is BeekeeperServiceException && e.isBadRequest) {
            e.message
        } else {
            getString(R.string.error_failed_to_invite_user)
        }
        errorHandler.handle(ErrorHandler.Builder(e)
                .dialog()
                .message(message)
                .retry { inviteUser() })
    }


}
