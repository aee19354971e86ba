/*
 * Shows one conversation, chosen by a conversation id or by a username or user id read from the
 * launching intent's extras. After the authentication check, onCreate resolves the conversation.
 * It may refresh it through ConversationController while a loading indicator is shown, then
 * attaches a ConversationFragment. Real-time messages and reconnect events go to that fragment
 * only after its view exists. IntentBuilder writes the same extras keys the activity reads back.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle

import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.model.Message
import ch.beekeeper.sdk.core.services.realtime.Channel
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.ConversationController
import ch.beekeeper.sdk.ui.customviews.AvatarToolbar
import ch.beekeeper.sdk.ui.fragments.ConversationFragment
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.SnackbarUtil
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtraWithTransformation
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil.attach

import io.reactivex.android.schedulers.AndroidSchedulers

class ConversationActivity : BaseActivity() {

    private var fragment: ConversationFragment? = null

    /**
     * Created on first use and owned by destroyer, so its lifetime ends with the activity.
     */
    private val conversationController by lazy { destroyer.own(ConversationController(context)) }
    private val loadingIndicator = LoadingIndicator()

    // A stored 0 means "no id"
    private val conversationId by bindOptionalExtraWithTransformation<Int?, Any?>(EXTRA_CONVERSATION_ID, transformation = { (it as? Int)?.takeIf { id -> id != 0 } })
    private val usernameOrUserId by bindOptionalExtra<String>(EXTRA_USERNAME_OR_USER_ID)
    /**
     * Same mapping as the conversation id: 0 or a non-Int value becomes null, and
     * IntentBuilder.messageId stores 0 for a null id.
     */
    private val messageId by bindOptionalExtraWithTransformation<Int?, Any?>(EXTRA_MESSAGE_ID, transformation = { (it as? Int)?.takeIf { id -> id != 0 } })

    override val transitionOut = R.anim.slide_out_right

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!isAuthenticated()) {
            finish()
            return
        }

        setContentView(R.layout.conversation_activity)

        setupViews()

        // A conversation id takes precedence over a username. If neither is present, the return
        // exits onCreate before any real-time or loading subscriptions are attached below.
        conversationId?.also { loadConversationWithId(it, messageId) } ?: run {
            usernameOrUserId?.also { loadConversationWithUser(it) } ?: run {
                finish()
                return
            }
        }

        // A message is forwarded only when its conversationId matches the fragment's and the
        // fragment's view is created; any other message is dropped here.
        restarter.own(realTimeUpdateServiceConnection.realTimeItems.attach { if (it is Message && it.conversationId == fragment?.conversationId && fragment?.isViewCreated() == true) fragment?.onNewMessageReceived(it) })
        // After a RECONNECTED status, the fragment reloads its content, but only if its view
        // already exists.
        restarter.own(realTimeUpdateServiceConnection.realTimeStatuses.attach { if (it == Channel.STATUS.RECONNECTED && fragment?.isViewCreated() == true) fragment?.resetContent() })

        // Changes of the shared loadingIndicator, which both load paths bind to, toggle the
        // activity's loading UI.
        restarter.own(loadingIndicator.onChanged.attach { if (it) showLoading() else hideLoading() })
    }

    private fun setupViews() {
        setupToolbarClickListener()

        title = ""
        baseView?.setBackgroundColor(Color.WHITE)
    }

    private fun setupToolbarClickListener() {
        toolbar?.setTitleClickListener {
            fragment?.onTitleClicked()
        }
    }

    private fun initializeConversation(conversationId: Int, messageId: Int? = null) {

        // The cache invalidation runs without waiting, and both its result and its error are
        // ignored by the empty handlers. The fragment is set up right away.
        conversationController.invalidateConversationInCache(conversationId)
                .subscribe({}, {})
                .ownedBy(destroyer)

        setupFragment(conversationId, messageId)
    }

    private fun setupFragment(conversationId: Int, messageId: Int?) {
        // If a fragment is already in the container, for example one kept by retainInstance across
        // recreation, it is reused and the ids passed in here are not applied to it.
        fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)?.let {
            it as ConversationFragment
        } ?: buildFragment(conversationId, messageId).apply {
            retainInstance = true
            this@ConversationActivity.fragment = this
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, this)
                .commitAllowingStateLoss()
        }
    }

    private fun buildFragment(conversationId: Int, messageId: Int?): ConversationFragment {
        var builder = ConversationFragment.Builder(conversationId, messageId)
        // Text and files are forwarded only when their keys exist. IntentBuilder.build always puts
        // the file list, so that list may be empty.
        if (extras.containsKey(EXTRA_TEXT)) {
            builder = builder.text(extras.getString(EXTRA_TEXT))
        }
        if (extras.containsKey(EXTRA_FILE_URIS)) {
            builder = builder.files(extras.getParcelableArrayList(EXTRA_FILE_URIS)!!)
        }
        return builder.build()
    }

    private fun loadConversationWithId(conversationId: Int, messageId: Int? = null) {

        // When the cached conversation already has an item, takeUnless yields null, so the chain
        // is skipped and the elvis initializes at once. Otherwise the controller updates it first.
        // Messages are requested only when no messageId is given; for example, messageId 42 gives
        // withMessages = false. On failure, a retry calls this method again.
        conversationController.getConversation(conversationId, withMessages = messageId == null)
            .takeUnless { it.hasItem() }
            ?.let { conversationController.update(it) }
            ?.bindLoadingIndicator(loadingIndicator)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ initializeConversation(conversationId, messageId) }, { showErrorDialog(it) { loadConversationWithId(conversationId, messageId) } })
            ?.ownedBy(destroyer)

            ?: initializeConversation(conversationId, messageId)

    }

    private fun loadConversationWithUser(usernameOrUserId: String) {
        // The id is resolved from the username or user id. The fragment is then initialized with
        // that id and no message id, and a retry repeats the lookup.
        conversationController.getConversationIdForUser(usernameOrUserId, withMessages = true)
                .bindLoadingIndicator(loadingIndicator)
                .compose(loadingIndicator.singleTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ initializeConversation(it) }, { showErrorDialog(it) { loadConversationWithUser(usernameOrUserId) } })
                .ownedBy(destroyer)
    }

    private fun showErrorDialog(error: Throwable, retryFunction: () -> Unit) {

        // A not-found error gets no retry option. Cancelling the dialog always finishes the
        // activity.
        ErrorHandler.Builder(error).dialog()
                .message(R.string.error_failed_to_load_conversation)
                .let { if (error is BeekeeperServiceException && error.isNotFoundError) it else it.retry(retryFunction) }
                .cancel { finish() }
                .let { errorHandler.handle(it) }
    }

    /**
     * Has an effect only when the toolbar is an AvatarToolbar; otherwise the call is ignored.
     */
    fun setAvatar(url: String?) {

        (toolbar as? AvatarToolbar)?.setAvatarUrl(url, glide)
    }

    override fun updateOfflineIndicator(visible: Boolean) {
        // Ignored until the fragment's view has been created.
        fragment?.takeIf { it.isViewCreated() }?.updateOfflineIndicator(visible)
    }

    override fun showEnqueuedSnackbars() {
        // Queued snackbars are shown through the fragment, so nothing is shown while no fragment
        // exists.
        fragment?.also { SnackbarUtil.showEnqueued(it::showSnackbar) }
    }

    /**
     * Builds the launching intent. Each constructor sets one identifying extra, and the optional
     * extras are added by chained calls.
     */
    class IntentBuilder : ActivityIntentBuilder {

        private val uris: ArrayList<Uri> = arrayListOf()

        constructor(context: Context, conversationId: Int) : super(context, ConversationActivity::class.java) {
            intent.putExtra(EXTRA_CONVERSATION_ID, conversationId)
        }

        constructor(context: Context, usernameOrUserId: String) : super(context, ConversationActivity::class.java) {
            intent.putExtra(EXTRA_USERNAME_OR_USER_ID, usernameOrUserId)
        }

        fun text(text: String?): IntentBuilder {
            intent.putExtra(EXTRA_TEXT, text)
            return this
        }

        fun files(uris: List<Uri>): IntentBuilder {
            // Repeated calls accumulate URIs. They reach the intent only when build runs.
            this.uris.addAll(uris)
            return this
        }

        fun messageId(messageId: Int?): IntentBuilder {
            // A null id is written as 0, which the activity reads back as "no id".
            intent.putExtra(EXTRA_MESSAGE_ID, messageId ?: 0)
            return this
        }

        override fun build(): Intent {
            intent.putParcelableArrayListExtra(EXTRA_FILE_URIS, uris)
            return intent
        }
    }

    companion object {
        private const val EXTRA_CONVERSATION_ID =           "ch.beekeeper.sdk.ui.activities.ConversationActivity.conversationId"
        private const val EXTRA_USERNAME_OR_USER_ID =       "ch.beekeeper.sdk.ui.activities.ConversationActivity.username_or_user_id"
        private const val EXTRA_MESSAGE_ID =                "ch.beekeeper.sdk.ui.activities.ConversationActivity.messageId"

        private const val EXTRA_TEXT =                      "ch.beekeeper.sdk.ui.activities.ConversationActivity.text"
        private const val EXTRA_FILE_URIS =                 "ch.beekeeper.sdk.ui.activities.ConversationActivity.fileUris"

        /**
         * Public so callers can pair it with this activity's transitionOut when starting it.
         */
        val transitionIn = R.anim.slide_in_right
    }
}
