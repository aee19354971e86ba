/*
 * Runs the signed-in home screen: it connects a tab adapter to a bottom navigation bar, keeps
 * badges and upgrade prompts in step with a status data item, and starts loaders for status, sync,
 * streams and navigation extensions whose lifetimes belong to the restarter and destroyer owners.
 * Incoming intents go to an IntentHandler that calls back into this activity as its performer to
 * open composers, pickers, profile edits or support screens. Content shared into the app waits in
 * sharedText or sharedFileUris while a stream or conversation picker runs, and onActivityResult
 * then hands it to the editor or conversation and clears it. Onboarding dialogs, the video and the
 * tour are chained through request codes that end in handleOnboardingRequestCode, and delayed
 * prompts recheck that the activity is alive and authenticated before showing.
 */
package ch.beekeeper.sdk.ui.activities

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import ch.beekeeper.sdk.core.analytics.domains.trackOnboardingVideoSkipped
import ch.beekeeper.sdk.core.analytics.domains.trackPushNotificationClicked
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.RealmFileManager
import ch.beekeeper.sdk.core.model.Status
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.utils.CacheFileManager
import ch.beekeeper.sdk.core.utils.GlideUtils
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.postDelayed
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.HomeTabAdapter
import ch.beekeeper.sdk.ui.adapters.HomeTabProvider
import ch.beekeeper.sdk.ui.authentication.LogoutManager
import ch.beekeeper.sdk.ui.controllers.NavigationExtensionController
import ch.beekeeper.sdk.ui.controllers.StatusController
import ch.beekeeper.sdk.ui.controllers.StreamController
import ch.beekeeper.sdk.ui.controllers.SyncController
import ch.beekeeper.sdk.ui.customviews.BottomNavigationBar
import ch.beekeeper.sdk.ui.customviews.TabContentView
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBackButtonListener
import ch.beekeeper.sdk.ui.fragments.MoreFragment
import ch.beekeeper.sdk.ui.fragments.StreamsTabFragment
import ch.beekeeper.sdk.ui.fragments.TabReselectedListener
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationAvailabilityChecker
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationCategory
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDTO
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler
import ch.beekeeper.sdk.ui.utils.ActivityStackUtil
import ch.beekeeper.sdk.ui.utils.AppUpgradeHandler
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.FileDownloadUtils
import ch.beekeeper.sdk.ui.utils.OnboardingUtils
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import ch.beekeeper.sdk.ui.utils.zendesk.ZendeskBuilder
import ch.beekeeper.sdk.ui.utils.zendesk.ZendeskUtils
import io.reactivex.Completable
import javax.inject.Inject
import kotterknife.bindView
import me.sargunvohra.lib.ktunits.seconds

/**
 * Hosts the home tabs and handles incoming intents.
 */
class HomeActivity : BaseActivity(), MoreFragment.TabHost, IntentHandler.Performer {

    /**
     * Bound lazily by view id, so these views can only be touched after setContentView in onCreate
     * has run.
     */
    private val tabContentView: TabContentView by bindView(R.id.tab_content)
    private val navigationBar: BottomNavigationBar by bindView(R.id.nav_bar)

    private val onboardingUtil by lazy { OnboardingUtils(context) }

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var homeTabProvider: HomeTabProvider

    @Inject
    lateinit var pushNotificationHandler: PushNotificationHandler

    /**
     * Content waiting for the user to pick a destination; the select methods set one of the two
     * and null the other, and both are cleared once the content has been handed on.
     */
    private var sharedText: String? = null
    private var sharedFileUris: List<Uri>? = null
    /**
     * True once an announcement or upgrade prompt has been handled, so it is shown at most once
     * per activity instance; it is saved in the instance state so a recreation does not prompt
     * again.
     */
    private var updateHandled = false

    /**
     * Created on first use, so homeTabProvider must already be injected; setupTabs, the back
     * handler and switchTab all ask it for the fragment at a tab index.
     */
    private val adapter: HomeTabAdapter by lazy { HomeTabAdapter(supportFragmentManager, homeTabProvider) }

    /**
     * The controller is registered with destroyer so it is released together with the activity.
     */
    private val statusController: StatusController by lazy { destroyer.own(StatusController(context)) }
    private val statusData: SingleItemData<Status> by lazy { statusController.status }

    private val upgradeHandler by lazy { AppUpgradeHandler(context) }
    private val intentHandler by lazy { IntentHandler(context, performer = this) }

    private val realmFileManager by lazy { RealmFileManager(applicationContext) }

    /**
     * The three runnables run after a delay, so each checks again at run time that the activity is
     * not finishing and the user is still authenticated.
     */
    private val showInAppNotificationRunnable = Runnable {
        if (!isFinishing && isAuthenticated()) {
            analytics.showInAppNotificationIfAvailable(this)
        }
    }

    private val showPlayStoreWarningRunnable = Runnable {
        if (!isFinishing && isAuthenticated()) {
            PushNotificationAvailabilityChecker(context).promptPlayStoreServicesAvailabilityIfNecessary()
        }
    }

    private val showActivatePushNotificationsDialogRunnable = Runnable {
        if (!isFinishing && isAuthenticated()) {
            PushNotificationAvailabilityChecker(context).promptActivatePushNotificationIfNecessary()
        }
    }
    override val transitionOut = Activity.RESULT_CANCELED

    /**
     * Setup order matters: saved state is restored before the views are inflated, the
     * tab-dependent setup only happens for an authenticated user, and the intent is handled last
     * so the tabs exist when it switches to one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base class may already have finished the activity, in which case nothing here should
        // be set up.
        if (isFinishing) return

        // A caller can start this activity with EXTRA_FINISH_IMMEDIATELY set to true just to close
        // it again.
        if (extras.getBoolean(EXTRA_FINISH_IMMEDIATELY)) {
            finish()
            return
        }

        if (savedInstanceState != null) {
            sharedText = savedInstanceState.getString(STATE_SHARED_TEXT)
            sharedFileUris = savedInstanceState.getParcelableArrayList(STATE_SHARED_FILES)
            updateHandled = savedInstanceState.getBoolean(STATE_UPDATE_HANDLED)
        }

        setContentView(R.layout.home_activity)

        // For an unauthenticated user none of the tabs or loaders are set up, but the intent below
        // is still passed on with isAuthenticated() false.
        if (isAuthenticated()) {
            // Realm monitoring, the Play Services and push prompts and the file cleanup only run
            // on a fresh start, not when the activity is recreated.
            if (!isRecreated) {
                realmFileManager.monitorRealmStability()
            }
            setupTabs()
            setupStatus()
            setupSync()
            setupPushNotificationHelper()
            setupStreamsLoading()
            setupNavigationExtensionLoading()
            showOnboarding()
            if (!isRecreated) {
                checkPlayStore()
                checkPushNotificationsActive()
                cleanUpFiles()
            }
        }

        // Handle intent.
        if (!isRecreated) {
            // true marks this as an app entry; onNewIntent passes false for intents delivered to
            // the running activity.
            handleIntent(intent, true)
        }
    }

    /**
     * Set up tabs.
     */
    private fun setupTabs() {
        // The content view must have the fragment manager and adapter before tabs are added and a
        // page is selected.
        tabContentView.fragmentManager = supportFragmentManager
        tabContentView.adapter = adapter
        homeTabProvider.getTabs().forEach { tab ->
            navigationBar.addTab(tab.id, tab.label, tab.icon)
        }
        // Shows the page that matches the bar's active tab index, so content and bar start in
        // step.
        tabContentView.setCurrentItem(navigationBar.getActiveTabIndex())
        // When the user switches tabs, the content page follows by index and the tab's optional
        // onClicked callback runs.
        navigationBar.tabSwitchedListener = { tabId, index ->
            logDebug("Tab switched to $tabId")
            tabContentView.setCurrentItem(index)
            val tab = homeTabProvider.getTabById(tabId)
            tab?.onClicked?.invoke()
        }
        // A reselected tab only reaches its fragment if it is resumed and implements
        // TabReselectedListener; otherwise the tap does nothing.
        navigationBar.tabReselectedListener = { _, index ->
            val fragment = adapter.getItem(index)
            if (fragment.isResumed && fragment is TabReselectedListener) {
                fragment.onTabReselected()
            }
        }
    }

    /**
     * Handle back button press.
     * The current tab fragment gets the first chance to handle it.
     */
    override fun onBackButton() {
        // The fragment of the active tab is asked first; if it does not implement
        // FragmentBackButtonListener or returns false, the default back handling runs.
        val fragment = adapter.getItem(navigationBar.getActiveTabIndex())
        val handler = fragment as? FragmentBackButtonListener
        val handled = handler?.onBackButton() ?: false
        if (!handled) {
            super.onBackButton()
        }
    }

    /**
     * The tour is shown only when the onboarding experience flag is on and the tour has not been
     * shown before.
     */
    internal fun showOnboardingTour() {
        if (isOnboardingExperienceEnabled() && !appPreferences.onboardingTourShown) {
            onboardingUtil.showOnboardingTour(this, navigationBar)
        }
    }

    private fun showOnboardingExperienceDialog() {
        if (!isOnboardingExperienceEnabled()) return

        // When the video has already been seen the dialog is skipped and the flow goes straight to
        // the tour.
        if (appPreferences.onboardingVideoShown) {
            showOnboardingTour()
        } else {
            val dialog = onboardingUtil.createOnboardingVideoDialog(this)

            // The buttons are looked up in the show listener because the dialog views exist only
            // once it is shown; the play button and the start button share one listener.
            dialog.setOnShowListener {
                val listener = View.OnClickListener {
                    // The video finishes with REQUEST_SHOW_ONBOARDING_TOUR, so the tour follows
                    // the video.
                    showOnboardingVideo(REQUEST_SHOW_ONBOARDING_TOUR)
                    dialog.dismiss()
                }

                dialog.findViewById<ImageButton>(R.id.onboarding_play_button)!!.setOnClickListener(listener)
                val videoButton = dialog.findViewById<Button>(R.id.start_video_onboarding_video_button)!!
                (videoButton.background as GradientDrawable).setColor(colors.link)
                videoButton.setOnClickListener(listener)
                dialog.findViewById<Button>(R.id.skip_video_onboarding_video_button)!!.setOnClickListener {
                    dialog.dismiss()

                    // Mark the video as shown when skipping it too.
                    appPreferences.onboardingVideoShown = true
                    analytics.trackOnboardingVideoSkipped()
                    showOnboardingTour()
                }
            }

            // Hide soft keyboard.
            hideSoftKeyboard()

            dialog.showIfPossible()
        }
    }

    /**
     * Shown only while the bot flag is on and the dialog has not been answered; both buttons set
     * onboardingDialogShown so it is not offered again.
     */
    private fun showOnboardingBotDialog() {
        if (preferences.featureFlags.isOnboardingBotEnabled() && !appPreferences.onboardingDialogShown) {
            val dialog = onboardingUtil.createOnboardingBotDialog(this)
            dialog.setOnShowListener {
                // Hide the soft keyboard.
                hideSoftKeyboard()

                // Setup the on-boarding dialog.
                dialog.findViewById<Button>(R.id.onboarding_start_button)!!.setOnClickListener {
                    appPreferences.onboardingDialogShown = true
                    // The video ends with REQUEST_SHOW_ONBOARDING_BOT, which leads to
                    // navigateToOnboardingBot, while the Conversations tab is selected right away.
                    showOnboardingVideo(REQUEST_SHOW_ONBOARDING_BOT)
                    switchTab<BaseFragment>("Conversations")
                    dialog.dismiss()
                }
                dialog.findViewById<Button>(R.id.onboarding_skip_button)!!.setOnClickListener {
                    appPreferences.onboardingDialogShown = true
                    dialog.dismiss()
                }
            }

            // Display the onboarding dialog to the user.
            dialog.showIfPossible()
        }
    }

    /**
     * The video starts only if one of the two flags is on and it has not been shown; otherwise the
     * follow-up step for finishRequestCode runs at once, so the chain continues either way.
     */
    internal fun showOnboardingVideo(finishRequestCode: Int) {
        if ((preferences.featureFlags.isOnboardingVideoEnabled() || isOnboardingExperienceEnabled()) && !appPreferences.onboardingVideoShown) {
            OnboardingVideoActivity.IntentBuilder(context).startActivity(this, finishRequestCode)
        } else {
            handleOnboardingRequestCode(finishRequestCode)
        }
    }

    /**
     * Prompt the user if Google Play Services is not available.
     */
    private fun checkPlayStore() {
        // Posted on the handler with a delay; onPause removes this runnable again.
        handler.postDelayed(showPlayStoreWarningRunnable, PushNotificationAvailabilityChecker.DISPLAY_DELAY)
    }

    /**
     * Check if the user has allowed push notifications.
     */
    private fun checkPushNotificationsActive() {
        handler.postDelayed(showActivatePushNotificationsDialogRunnable, PushNotificationAvailabilityChecker.DISPLAY_DELAY)
    }

    private fun setupInAppNotifications() {
        // Posted again on every resume, so the in-app notification check runs one second after
        // each return to the foreground.
        handler.postDelayed(showInAppNotificationRunnable, IN_APP_NOTIFICATION_DELAY)
    }

    override fun onResume() {
        super.onResume()
        setupInAppNotifications()
    }

    /**
     * Pending runnables are removed so they do not fire while the activity is in the background.
     */
    override fun onPause() {
        super.onPause()

        // Cleaning up pending runnables when app is in background.
        handler.removeCallbacks(showInAppNotificationRunnable)
        handler.removeCallbacks(showPlayStoreWarningRunnable)
    }

    /**
     * Subscribe to the `status` data to display message and notification counts in the [BottomNavigationBar] badges
     * and to handle announcements and app updates.
     */
    private fun setupStatus() {
        // Each status change refreshes the badges and then checks for an announcement or upgrade;
        // both registrations are owned by restarter.
        restarter.own(RestarterUtil.attach(statusData) {
            updateStatusViews()
            handleUpdate() // Show upgrade prompt.
        })
        // The loader asks the status controller to refresh the same status data item that is
        // observed above.
        restarter.own(DataLoader(context) {
            statusController.update(statusData)
        })
    }

    /**
     * Setup pull based sync.
     */
    private fun setupSync() {
        // Pull-based sync is only set up when the feature flag enables the sync endpoint.
        if (preferences.featureFlags.shouldUseSyncEndpoint()) {
            val controller = destroyer.own(SyncController(context))
            restarter.own(DataLoader(context) {
                // The sync request is only made when the loader's argument is 0; for any other
                // value an already completed Completable is returned and nothing is fetched.
                if (it == 0) {
                    val sync = controller.sync
                    controller.shouldUpdate(sync).onTrue {
                        controller.update(sync)
                    }
                } else {
                    Completable.complete()
                }
            })
        }
    }

    /**
     * Setup displaying push notifications based on the current tab the user is displaying.
     * The [pushNotificationFilter] filters notifications which shouldn't be displayed based on the current tab.
     */
    private fun setupPushNotificationHelper() {
        // Returns false for a notification that should be hidden because the user is already
        // looking at matching content.
        val pushNotificationFilter: (PushNotificationDTO) -> Boolean = {
            // Whether the notification should be displayed.
            val showPush = when (it.category) {
                PushNotificationCategory.STREAMS -> {
                    val currentTabId = navigationBar.activeTab
                    // The streams fragment is only looked up while the StreamsTab is active; on
                    // any other tab it stays null.
                    val streamsTabFragment =
                        if (currentTabId == "StreamsTab") adapter.getItem(
                            navigationBar.getTabIndex("StreamsTab")
                        ) as? StreamsTabFragment else null
                    // Example: a streams push while StreamsTab shows a stream, not the selector,
                    // gives false; with the selector shown, or from a tab other than
                    // Notifications, the null-safe check is not false and the push is shown.
                    when {
                        // fragment is on Notifications tab
                        currentTabId == "Notifications" -> false
                        // fragment is on StreamTab -> stream view fragment
                        streamsTabFragment?.isDisplayingStreamSelector == false -> false
                        else -> true
                    }
                }
                // fragment is on Conversations tab
                PushNotificationCategory.CONVERSATIONS -> navigationBar.activeTab != "Conversations"
                else -> true
            }
            showPush
        }

        // The filter is registered on start and unregistered on stop through the same lambda
        // instance, so unregistering removes exactly what was registered.
        restarter.own(object : Restartable {
            override fun start() {
                // No filter is registered while a new activity is starting on top of this one.
                if (!isNewActivityStarting) {
                    pushNotificationHandler.registerFilter(pushNotificationFilter)
                }
            }

            override fun stop() {
                pushNotificationHandler.unregisterFilter(pushNotificationFilter)
            }
        })
    }

    /**
     * Handle an announcement or an update to the app.
     */
    private fun handleUpdate() {
        // Runs on every status update but acts at most once, since updateHandled is set before
        // anything is shown.
        val status = statusData.item
        if (status != null && !updateHandled && isAuthenticated()) {
            updateHandled = true
            // An announcement takes precedence; any pending update is then started or abandoned in
            // onActivityResult under REQUEST_SHOW_ANNOUNCEMENT.
            if (status.hasAnnouncement()) {
                // Show announcement before update.
                val intent = upgradeHandler.handleAnnouncement(status.announcement!!)
                intent?.let {
                    startActivityForResult(it, REQUEST_SHOW_ANNOUNCEMENT)
                }
            } else if (status.hasUpdate()) {
                upgradeHandler.handleUpgradeWithPrompt(status.update)
            }
        }
    }

    /**
     * Update the [BottomNavigationBar] badges based on the values from the the `status` endpoint.
     */
    private fun updateStatusViews() {
        // Example: unreadMessages of 3 shows the Conversations badge; with no status item yet the
        // count counts as 0 and the badge stays hidden.
        navigationBar.setBadgeVisible("Conversations", (statusData.item?.unreadMessages ?: 0) > 0)
        // The Notifications badge also stays hidden while that tab is active, even when the count
        // is above 0.
        navigationBar.setBadgeVisible("Notifications", (statusData.item?.notifications ?: 0) > 0 && navigationBar.activeTab != "Notifications")
    }

    /**
     * Handles an intent delivered to the already running activity; it is not treated as an app entry.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logDebug("Received new Intent: ${intent.action}")
        // The authentication sequence is restarted if needed before the intent is handled, so the
        // handler sees the current login state.
        authenticationManager.restartAuthenticationSequenceIfNeeded()
        // Replacing the stored intent makes later calls to getIntent return this one.
        setIntent(intent)
        handleIntent(intent, false)
    }

    private fun handleIntent(intent: Intent, isAppEntry: Boolean) {
        intentHandler.handleIntent(intent, isAuthenticated(), isAppEntry)

        // Track opening push notification.
        val trackingType = intent.getStringExtra("ch.beekeeper.sdk.ui.pushnotifications.PushNotificationExtras.trackingType")
        // A click on a push notification is tracked only for an authenticated user and only when
        // the intent carries a tracking type.
        if (isAuthenticated() && trackingType != null) analytics.trackPushNotificationClicked(trackingType)
    }

    /**
     * Immediately start loading streams after the user has logged in.
     */
    private fun setupStreamsLoading() {
        // The controller is owned by destroyer and its streams data is fetched once here, then
        // reused by every run of the loader.
        val controller = destroyer.own(StreamController(context))
        val streams = controller.streams
        restarter.own(DataLoader(context) {
            controller.shouldUpdate(streams).onTrue {
                // ignoreElement turns the update's emitted value into a Completable, as the loader
                // expects.
                controller.update(streams).ignoreElement()
            }
        })
    }

    /**
     * Immediately start loading navigation extensions after the user has logged in.
     */
    private fun setupNavigationExtensionLoading() {
        // Same pattern as the streams loading: one data handle, an update only when shouldUpdate
        // allows it, and the result ignored.
        val controller = destroyer.own(NavigationExtensionController(context))
        val navigationExtensions = controller.getNavigationExtensions()
        restarter.own(DataLoader(context) {
            controller.shouldUpdate(navigationExtensions).onTrue {
                controller.update(navigationExtensions).ignoreElement()
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The file list is copied into an ArrayList because the Bundle only takes that type; when
        // it is null nothing is written and the restore yields null again.
        outState.putBoolean(STATE_UPDATE_HANDLED, updateHandled)
        outState.putString(STATE_SHARED_TEXT, sharedText)
        sharedFileUris?.let {
            outState.putParcelableArrayList(STATE_SHARED_FILES, ArrayList(it))
        }
    }

    /**
     * Delete old downloads, old cache files and unused Realm files.
     */
    private fun cleanUpFiles() {
        // mergeArray subscribes to all four cleanups together; an error from any of them ends the
        // merged run and is logged instead of crashing.
        val disposable = Completable.mergeArray(
            FileDownloadUtils.deleteOldDownloads(context),
            GlideUtils.deleteOldCacheFiles(context),
            CacheFileManager.deleteOldCacheFiles(context),
            realmFileManager.deleteUnusedRealmFiles()
        ).subscribe({}, { logException(it) })
        // The subscription belongs to destroyer, so it is disposed when the activity is destroyed.
        disposable.ownedBy(destroyer)
    }

    /**
     * User started composing a post containing `text` but hasn't selected a stream to put the post in yet.
     */
    override fun selectStreamAndCreatePostWith(text: String) {
        // Text and files are never both kept: setting one clears the other before the picker
        // opens.
        sharedText = text
        sharedFileUris = null
        openStreamSelectorForSharing()
    }

    /**
     * User started composing a post containing files but hasn't selected a stream to put the post in yet.
     */
    override fun selectStreamAndCreatePostWith(fileUris: List<Uri>) {
        sharedText = null
        sharedFileUris = fileUris
        openStreamSelectorForSharing()
    }

    /**
     * The picker hides badges and excludes read-only streams, and its result returns under
     * REQUEST_SELECT_STREAM_FOR_SHARING.
     */
    private fun openStreamSelectorForSharing() {
        StreamSelectorActivity.IntentBuilder(context)
            .title(getString(R.string.title_select_stream_for_sharing))
            .badges(false)
            .excludeReadonly(true)
            .startActivity(this, REQUEST_SELECT_STREAM_FOR_SHARING)
    }

    override fun selectConversationAndSend(text: String) {
        sharedText = text
        sharedFileUris = null
        openConversationSelectorForSharing()
    }

    override fun selectConversationAndSend(fileUris: List<Uri>) {
        sharedText = null
        sharedFileUris = fileUris
        openConversationSelectorForSharing()
    }

    private fun openConversationSelectorForSharing() {
        // The Conversations tab is selected first so it is showing when the user returns from the
        // share picker.
        switchTab<BaseFragment>("Conversations")
        ConversationShareActivity.IntentBuilder(context).startActivity(this, REQUEST_SELECT_CONVERSATION_FOR_SHARING)
    }

    override fun openComposer(streamId: Int, postId: Int) {
        StreamPostEditorActivity.IntentBuilder(context, streamId)
            .post(postId)
            .startActivity(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each request code is handled in its own branch; results without OK or without extras are
        // ignored and the shared content stays in place.
        when (requestCode) {
            REQUEST_SELECT_STREAM_FOR_SHARING -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val bundle = data.extras ?: return
                    handleStreamSelectionForSharing(bundle.getInt("ch.beekeeper.sdk.ui.activities.StreamSelectorActivity.streamId"))
                }
            }
            REQUEST_SELECT_CONVERSATION_FOR_SHARING -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val bundle = data.extras ?: return
                    // The picker returns either a conversation id or a user id; the conversation
                    // id is checked first and the user id only if it is absent.
                    if (bundle.containsKey("ch.beekeeper.sdk.ui.activities.ConversationShareActivity.conversation_id")) {
                        val conversationId = bundle.getInt("ch.beekeeper.sdk.ui.activities.ConversationShareActivity.conversation_id")
                        handleConversationSelectionForSharing(ConversationActivity.IntentBuilder(context, conversationId))
                    } else if (bundle.containsKey("ch.beekeeper.sdk.ui.activities.ConversationShareActivity.user_id")) {
                        val userId = bundle.getString("ch.beekeeper.sdk.ui.activities.ConversationShareActivity.user_id")
                        handleConversationSelectionForSharing(ConversationActivity.IntentBuilder(context, userId!!))
                    }
                }
            }
            REQUEST_SHOW_ANNOUNCEMENT -> {
                val status = statusData.item
                if (status != null) {
                    // A missing announcement counts as dismissible.
                    val isDismissable = status.announcement?.isDismissible ?: true

                    // Accepting starts the upgrade; declining a non-dismissible announcement
                    // closes the app, while declining a dismissible one does nothing.
                    if (resultCode == Activity.RESULT_OK) {
                        upgradeHandler.startUpgrade(status.update, isDismissable)
                    } else {
                        if (!isDismissable) {
                            ActivityStackUtil.closeApp(this)
                        }
                    }
                }
            }
        }

        // Runs for every request code, so the onboarding codes are handled here even though the
        // when above has no branch for them.
        handleOnboardingRequestCode(requestCode)
    }

    /**
     * Final step of the onboarding chains started in showOnboardingVideo; any other code is
     * ignored.
     */
    private fun handleOnboardingRequestCode(requestCode: Int) {
        when (requestCode) {
            REQUEST_SHOW_ONBOARDING_TOUR -> showOnboardingTour()
            REQUEST_SHOW_ONBOARDING_BOT -> onboardingUtil.navigateToOnboardingBot()
        }
    }

    private fun handleStreamSelectionForSharing(streamId: Int) {
        // Switches to the streams tab and asks it to open the chosen stream, if the tab fragment
        // is available.
        switchTab<StreamsTabFragment>("StreamsTab")?.navigateToStreamWhenReady(streamId)
        // Text and files are added to the builder only when set; otherwise the builder passes
        // through unchanged.
        val builder = StreamPostEditorActivity.IntentBuilder(context, streamId)
            .let { sharedText?.let(it::text) ?: it }
            .let { sharedFileUris?.let(it::files) ?: it }
        val intent = builder.build()

        // Cleared before the editor starts so a later share cannot pick up this content again.
        sharedText = null
        sharedFileUris = null

        startActivity(intent)
    }

    /**
     * Same merge and clear steps as the stream case, applied to the conversation the user picked.
     */
    private fun handleConversationSelectionForSharing(intentBuilder: ConversationActivity.IntentBuilder) {
        val intent = intentBuilder
            .let { sharedText?.let(it::text) ?: it }
            .let { sharedFileUris?.let(it::files) ?: it }
            .build()

        sharedText = null
        sharedFileUris = null

        startActivity(intent)
    }

    /**
     * Log the user out and reset the activity stack afterwards.
     */
    public override fun logout() {
        // The logout manager is owned by destroyer and the stack is reset in doOnTerminate, so it
        // happens after both success and failure; errors go to errorHandler.
        LogoutManager(applicationContext).ownedBy(destroyer)
            .logout(false)
            .bindBlocking(this)
            .doOnTerminate {
                ActivityStackUtil.resetActivityStack(this)
            }
            .subscribe({}, errorHandler::handle)
            .ownedBy(destroyer)
    }

    override fun showOnboarding() {
        // The bot dialog replaces the onboarding experience dialog whenever its flag is on.
        if (preferences.featureFlags.isOnboardingBotEnabled()) {
            showOnboardingBotDialog()
        } else {
            showOnboardingExperienceDialog()
        }
    }

    override fun setLoginUrl(url: String) {
        authenticationManager.loginUrl = url
    }

    override fun openZendesk(ticketId: String?) {
        // Pending support notifications are removed first; the screen is opened in a later handler
        // post, and nothing opens when there is no logged-in user.
        pushNotificationHandler.removeNotifications(PushNotificationCategory.ZENDESK)
        handler.post {
            authenticationManager.user?.let {
                // A ticket id opens that ticket directly; without one the general support screen
                // is built from the user, tenant config and user id.
                if (ticketId != null) {
                    ZendeskUtils.showTicket(context, it, ticketId)
                } else {
                    ZendeskBuilder()
                        .user(it)
                        .config(preferences.tenantConfig)
                        .userId(preferences.userId)
                        .show(context)
                }
            }
        }
    }

    /**
     * Returns null before the views exist; otherwise it moves both the bar and the content to the
     * tab and returns its fragment.
     */
    override fun <T : BaseFragment> switchTab(tabId: String): T? {
        if (!isViewCreated) return null

        navigationBar.activeTab = tabId
        val tabIndex = navigationBar.getTabIndex(tabId)
        tabContentView.setCurrentItem(tabIndex)

        // Don't cache the tab reference. It might (and will) change when activity restarts.
        @Suppress("UNCHECKED_CAST")
        return adapter.getItem(tabIndex) as T?
    }

    override fun openProfileForAvatarChange(fileUri: Uri) {
        ProfileActivity.IntentBuilder(context)
            .avatar(fileUri)
            .startActivity(this)
    }

    private fun isOnboardingExperienceEnabled() =
        preferences.featureFlags.isOnboardingExperienceEnabled()

    companion object {
        // Request codes must stay distinct, since onActivityResult and handleOnboardingRequestCode
        // choose the step by comparing them.
        private const val REQUEST_SHOW_ONBOARDING_TOUR = 45
        private const val REQUEST_SHOW_ONBOARDING_BOT = 46

        private const val REQUEST_SELECT_STREAM_FOR_SHARING = 41
        private const val REQUEST_SELECT_CONVERSATION_FOR_SHARING = 43
        private const val REQUEST_SHOW_ANNOUNCEMENT = 44
        // Keys under which the share state and updateHandled are saved and restored across
        // recreation.
        private const val STATE_UPDATE_HANDLED = "update_handled"
        private const val STATE_SHARED_TEXT = "shared_text"
        private const val STATE_SHARED_FILES = "shared_files"

        /**
         * When set, [HomeActivity] finishes immediately on creation.
         */
        const val EXTRA_FINISH_IMMEDIATELY = "ch.beekeeper.sdk.ui.activities.HomeActivity.finish_immediately"

        // How long to wait with displaying in app notifications.
        private val IN_APP_NOTIFICATION_DELAY = 1.seconds
    }
}
