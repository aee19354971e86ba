/*
 * Lets the user edit their own profile (custom field values and avatar picture) and saves the
 * result back through a user controller. The user arrives as JSON in the launching intent and is
 * parsed twice: one copy takes the edits, the other stays untouched for change detection. Avatar
 * uploads start from a picked or passed-in file and flow through the view model's upload id and
 * upload data, which refresh the avatar and the Done button. Field views are matched to custom
 * fields by index, so every field pass assumes the same order and count as the last `updateFields`
 * run.
 */
package ch.beekeeper.sdk.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import ch.beekeeper.sdk.core.analytics.domains.trackProfileEdited
import ch.beekeeper.sdk.core.analytics.domains.trackProfilePhotoUploaded
import ch.beekeeper.sdk.core.analytics.domains.trackProfileSettingsPageViewed
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.ProfileFieldView
import ch.beekeeper.sdk.ui.dialogs.CommonDialogs
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.UserWrapper
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.setVisiblyEnabled
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.bindViewModelOf
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import ch.beekeeper.sdk.ui.viewmodels.ProfileEditorViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import kotterknife.bindView

class ProfileEditorActivity : BaseActivity() {

    companion object {
        /**
         * Holds the user JSON, both in the launching intent and in the saved instance state.
         */
        private const val EXTRA_USER = "ch.beekeeper.sdk.ui.activities.ProfileEditorActivity.user"
        private const val EXTRA_AVATAR = "ch.beekeeper.sdk.ui.activities.ProfileEditorActivity.avatar"
        /**
         * Public key under which the saved user's id is returned to the caller on success.
         */
        const val EXTRA_USER_ID = "ch.beekeeper.sdk.ui.activities.ProfileEditorActivity.user_id"
        /**
         * Request code passed to the file picker and matched again in `onActivityResult`.
         */
        private const val RESULT_PICTURE_SELECTION = 83
        val transitionIn = R.anim.fade_in
    }

    override val hasCrossHomeIcon: Boolean get() = true
    override val transitionOut = R.anim.fade_out

    private lateinit var originalUser: UserWrapper
    private lateinit var user: UserWrapper
    private val userController by lazy { destroyer.own(UserController(context)) }
    /**
     * Reads the same key that `IntentBuilder.avatar` writes (`EXTRA_AVATAR`), so a caller can open
     * the editor with a picture ready to upload.
     */
    private val newAvatar by bindOptionalExtra<Uri>("ch.beekeeper.sdk.ui.activities.ProfileEditorActivity.avatar")
    private val viewModel by bindViewModelOf(ProfileEditorViewModel::class.java)

    private val avatarContainer by bindView<View>(R.id.avatar_container)
    private val avatarView by bindView<AvatarView>(R.id.profile_avatar)
    private val avatarOverlay by bindView<ImageView>(R.id.profile_avatar_overlay)
    private val avatarProgress by bindView<ProgressBar>(R.id.avatar_progress)
    private val fieldsContainer by bindView<ViewGroup>(R.id.profile_field_container)
    private val collapsingToolbar by bindView<CollapsingToolbarLayout>(R.id.collapsing_toolbar)

    private val permissionManager = PermissionManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_editor_activity)

        // Without the user extra there is nothing to edit, so the screen closes before any view is
        // set up.
        if (!extras.containsKey(EXTRA_USER)) {
            finish()
            return
        }

        if (!isRecreated) {
            analytics.trackProfileSettingsPageViewed()
        }

        // Saved state wins over the intent, so field edits that `onSaveInstanceState` wrote
        // survive recreation.
        val userString = (savedInstanceState?.takeIf { it.containsKey(EXTRA_USER) } ?: extras).getString(EXTRA_USER)!!
        user = UserWrapper(context, userString, preferences.featureFlags)
        // Parsed separately from the same string so edits to `user` never reach this baseline used
        // by `hasChanges`.
        originalUser = UserWrapper(context, userString, preferences.featureFlags)

        toolbarTitle?.visibility = View.INVISIBLE

        // A granted camera and storage response opens the picker; any other response is ignored.
        restarter.own(RestarterUtil.attach(permissionManager.permissionResponses) { response ->
            if (response.isGranted) {
                showAvatarUploadDialog()
            }
        })

        setupToolbar()
        setupAvatar()

        // Skipped on recreation so that a rotation does not upload the passed-in picture a second
        // time.
        if (!isRecreated && newAvatar != null) {
            uploadPicture(newAvatar!!)
        }
    }

    private fun setupToolbar() {
        collapsingToolbar.apply {
            setContentScrimColor(toolbarBackgroundColor)
            setBackgroundColor(toolbarBackgroundColor)
            expandedTitleGravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            setCollapsedTitleTextColor(toolbarTitleColor)
            setExpandedTitleColor(toolbarTitleColor)
        }
        // Swap avatar and toolbar title once the app bar has scrolled past a small offset
        val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val toolbarCurrentlyVisible = verticalOffset > -40
            // The last state lives in the view model, so fades run only on real transitions and
            // survive recreation.
            if (toolbarCurrentlyVisible != viewModel.toolbarContentVisibleBefore) {
                viewModel.toolbarContentVisibleBefore = toolbarCurrentlyVisible
                if (toolbarCurrentlyVisible) {
                    AnimationUtils.fadeIn(avatarContainer)
                    AnimationUtils.fadeOut(toolbarTitle!!)
                } else {
                    AnimationUtils.fadeOut(avatarContainer)
                    AnimationUtils.fadeIn(toolbarTitle!!)
                }
            }
        }
        // The listener is attached on start and detached on stop, so it is only active between
        // those two calls.
        restarter.own(object : Restartable {
            override fun start() {
                appBar!!.addOnOffsetChangedListener(offsetChangedListener)
            }

            override fun stop() {
                appBar!!.removeOnOffsetChangedListener(offsetChangedListener)
            }
        })
    }

    private fun setupAvatar() {
        avatarOverlay.setOnClickListener {
            // Clicks do nothing when the view model forbids avatar changes; otherwise the
            // permission result drives the rest through the listener set up in `onCreate`.
            if (viewModel.isAvatarChangeAllowed) {
                permissionManager.requestCameraAndStorage(this)
            }
        }

        // Each new upload id is turned into upload data, which in turn triggers the observer
        // below.
        viewModel.avatarFileUploadId.observe(this) { fileUploadId ->
            fileUploadId?.let { viewModel.avatarUpload.data = viewModel.getFileUploadData(it) }
        }

        viewModel.avatarUpload.observe(this) {
            // Re-runs `onCreateOptionsMenu` so the Done button follows the upload state.
            invalidateOptionsMenu()
            updateAvatar()
        }
    }

    private fun showAvatarUploadDialog() {
        // Asks for exactly one picture, with the camera offered as a source.
        startActivityForResult(
                FilePickerIntent.Builder(context)
                        .title(R.string.title_select_picture)
                        .includeCamera(true)
                        .multiple(false)
                        .build(),
                RESULT_PICTURE_SELECTION
        )
    }

    override fun onResume() {
        super.onResume()
        // Fields are rebuilt on every resume from `user`, which by then holds any committed or
        // restored values.
        updateViews()
        hideSoftKeyboard()
    }

    private fun updateViews() {
        toolbar?.setTitle(R.string.title_edit_profile)
        updateFields()
    }

    private fun updateFields() {
        val fields = user.customFields
        val colonSeparatedFieldCount = fields.size
        // Adds or removes views until there is exactly one per custom field; e.g. 5 views and 3
        // fields removes two from the front, then all are rebound.
        while (fieldsContainer.childCount < colonSeparatedFieldCount) {
            fieldsContainer.addView(ProfileFieldView(context))
        }
        while (fieldsContainer.childCount > colonSeparatedFieldCount) {
            fieldsContainer.removeViewAt(0)
        }
        for ((i, field) in fields.withIndex()) {
            val profileFieldView = fieldsContainer.getChildAt(i) as ProfileFieldView
            // A non-editable field is passed as null.
            profileFieldView.setField(if (field.isEditable) field else null, editable = true)
        }
    }

    private fun updateAvatar() {
        val upload = viewModel.avatarUpload.item
        // While a new picture is pending, its local URI is shown instead of the stored avatar.
        if (upload?.originalUri != null) {
            avatarView.setAvatarUrl(upload.originalUri, glide)
        } else {
            avatarView.setAvatarUrl(user.avatar, glide)
        }
        val stillUploading = viewModel.isUploadInProgress
        avatarProgress.setVisible(stillUploading)
        avatarView.setInProgress(stillUploading)
        if (viewModel.checkForAvatarUploadError()) {
            showSnackbar(R.string.error_avatar_upload_failed)
        }
        // Copies the uploaded avatar URL into the edited user, which is what makes `hasChanges`
        // and `save` see the new picture.
        viewModel.newAvatarUrl?.let { user.avatar = it }
    }

    /**
     * Only editable fields commit their typed text; this must run before validating, comparing or
     * serializing `user`.
     */
    private fun extractFieldValuesIntoModel() {
        val fields = user.customFields

        fields.forEachIndexed { index, field ->
            if (field.isEditable) {
                (fieldsContainer.getChildAt(index) as ProfileFieldView).commitValue()
            }
        }
    }

    private fun checkForEmptyRequiredFields(): Boolean {
        var hasEmptyFields = false
        // Walks every field, not only editable ones, and updates each view's warning instead of
        // stopping at the first empty one.
        user.customFields.forEachIndexed { index, field ->
            val view = fieldsContainer.getChildAt(index) as ProfileFieldView
            if (field.isRequired && field.value.isNullOrEmpty()) {
                hasEmptyFields = true
                view.showRequiredWarning()
            } else {
                view.hideRequiredWarning()
            }
        }
        return hasEmptyFields
    }

    private fun hasChanges(): Boolean {
        if (user.avatar != originalUser.avatar) {
            return true
        }
        // `zip` compares pairs only up to the shorter list; `normalize` treats null and "" as
        // equal, so null against "" is not a change.
        return user.customFields.zip(originalUser.customFields).any { (lhs, rhs) ->
            lhs.value.normalize() != rhs.value.normalize()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Commits typed text first so the JSON stored under `EXTRA_USER` holds the current edits
        // for `onCreate` to read back.
        extractFieldValuesIntoModel()
        val userString = GsonUtil.gson.toJson(user.user)
        outState.putString(EXTRA_USER, userString)
    }

    override fun onPause() {
        super.onPause()
        hideSoftKeyboard()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick leaves everything as is.
        if (requestCode == RESULT_PICTURE_SELECTION && resultCode == Activity.RESULT_OK) {
            val files = FilePickerIntent.Parser().getFiles(context, data)
            if (files.isNotEmpty()) {
                // Only the first returned file is used; an OK result with no files is reported as
                // an upload failure.
                uploadPicture(files[0])
            } else {
                showSnackbar(R.string.error_avatar_upload_failed)
            }
        }
    }

    private fun uploadPicture(file: Uri) {
        // The upload id is delivered on the main thread and stored in `avatarFileUploadId`,
        // starting the observer chain set up in `setupAvatar`; errors go to the shared error
        // handler.
        viewModel.createProfileAvatarUpload(file)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { viewModel.avatarFileUploadId.value = it },
                        errorHandler::handle
                )
                .ownedBy(destroyer)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        inflateMenu(menu, R.menu.profile_editor_activity)

        val uploadInProgress = viewModel.isUploadInProgress

        // Done stays disabled while a picture is uploading, so a save cannot go out without the
        // new avatar URL.
        menu.findItem(R.id.menubtn_done)
                .setVisiblyEnabled(!uploadInProgress)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menubtn_done) {
            save()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackButton() {
        extractFieldValuesIntoModel()
        if (hasChanges()) {
            // With unsaved edits, the dialog offers saving (which may still fail validation) or
            // leaving without saving.
            CommonDialogs.createDiscardWarning(context, { save() }, { finish() }).showIfPossible()
        } else {
            super.onBackButton()
        }
    }

    private fun save() {
        extractFieldValuesIntoModel()

        // Nothing is sent while a required field is empty; the warnings were already shown by the
        // check.
        if (checkForEmptyRequiredFields()) {
            showSnackbar(R.string.error_required_profilefield_empty)
            return
        }

        userController.updateUser(user.user)
                .bindBlocking(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // On success, analytics are recorded, the user id is returned to the
                            // caller, and the screen closes.
                            if (viewModel.didAvatarChange) {
                                analytics.trackProfilePhotoUploaded()
                            }
                            analytics.trackProfileEdited()
                            val result = Intent().apply {
                                putExtra(EXTRA_USER_ID, user.user.id)
                            }
                            setResult(Activity.RESULT_OK, result)
                            finish()
                        },
                        { error -> handleSaveError(error) }
                )
                .ownedBy(destroyer)
    }

    private fun handleSaveError(e: Throwable) {
        errorHandler.handle(ErrorHandler.Builder(e)
                .dialog()
                .message(
                        if (e is BeekeeperServiceException && e.isBadRequest) e.message
                        else getString(R.string.error_failed_to_save_profile)
                )
                .retry { save() }
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Permission results are forwarded to the manager, whose response stream opens the picker
        // when granted.
        permissionManager.handle(requestCode, permissions, grantResults)
    }

    private fun String?.normalize() = this ?: ""

    /**
     * Puts the user JSON under `EXTRA_USER`, which `onCreate` requires; `avatar` optionally adds a
     * picture to upload on first start.
     */
    class IntentBuilder(context: Context, user: User) : ActivityIntentBuilder(context, ProfileEditorActivity::class.java) {

        init {
            intent.putExtra(EXTRA_USER, GsonUtil.gson.toJson(user))
        }

        fun avatar(newAvatar: Uri?) = apply {
            intent.putExtra(EXTRA_AVATAR, newAvatar)
        }

    }

}
