/*
 * Registers the five home-screen tabs with the HomeTabProvider when create runs. The two lateinit
 * fields must be injected from the UI component first, because every registration right after
 * reads them. Each Tab gets a number (100, 80, 60, 40, 20, in falling order), a name, title and
 * icon resources, and a fragment builder. It also gets a predicate that decides whether the tab is
 * shown, plus a tracking callback. All four tabs after Home Screen pass a predicate that always
 * returns true and an analytics function reference. Home Screen passes no callback and has the
 * only conditional predicate.
 */
package ch.beekeeper.sdk.ui.initialization

import android.content.Context

import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.analytics.domains.trackChatsTabClicked
import ch.beekeeper.sdk.core.analytics.domains.trackMoreTabClicked
import ch.beekeeper.sdk.core.analytics.domains.trackNotificationsTabClicked
import ch.beekeeper.sdk.core.analytics.domains.trackStreamsTabClicked
import ch.beekeeper.sdk.core.utils.BaseInitializer
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.HomeTabProvider
import ch.beekeeper.sdk.ui.domains.notifications.NotificationsFragment
import ch.beekeeper.sdk.ui.fragments.ConversationsInboxFragment
import ch.beekeeper.sdk.ui.fragments.HomeScreenFragment
import ch.beekeeper.sdk.ui.fragments.MoreFragment
import ch.beekeeper.sdk.ui.fragments.StreamsTabFragment
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import javax.inject.Inject

class TabRegistrator : BaseInitializer {

    /**
     * Its tab-click tracking functions are passed as bound references, so the injected instance
     * must exist before the Tab objects are built.
     */
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var homeTabProvider: HomeTabProvider

    /**
     * Injection has to be the first step; reading either lateinit field before it throws
     * UninitializedPropertyAccessException.
     */
    override fun create(context: Context) {
        /**
         * Registers the Home screen tabs.
         */
        context.provideUIComponent().inject(this)

        // Shown only when the predicate's argument says shouldShowHomeScreen(); no click-tracking
        // callback is registered for it.
        homeTabProvider.registerTab(
            HomeTabProvider.Tab(
                100,
                "Home Screen",
                R.string.title_home,
                R.drawable.ic_home_filled,
                HomeScreenFragment.Builder(),
                { it.shouldShowHomeScreen() }
            )
        )

        // The analytics::trackStreamsTabClicked reference binds the current analytics instance
        // when this Tab is created.
        homeTabProvider.registerTab(
            HomeTabProvider.Tab(
                80,
                "StreamsTab",
                R.string.title_streams,
                R.drawable.ic_streams_filled,
                StreamsTabFragment.Builder(),
                { true },
                analytics::trackStreamsTabClicked
            )
        )

        homeTabProvider.registerTab(
            HomeTabProvider.Tab(
                60,
                "Conversations",
                R.string.title_private_messages,
                R.drawable.ic_chats_filled,
                ConversationsInboxFragment.Builder(),
                { true },
                analytics::trackChatsTabClicked
            )
        )

        homeTabProvider.registerTab(
            HomeTabProvider.Tab(
                40,
                "Notifications",
                R.string.title_notifications,
                R.drawable.ic_bell_filled,
                NotificationsFragment.Builder(),
                { true },
                analytics::trackNotificationsTabClicked
            )
        )

        // The last tab registered carries the lowest number, 20.
        homeTabProvider.registerTab(
            HomeTabProvider.Tab(
                20,
                "More Tab",
                R.string.title_more_tab,
                R.drawable.ic_more_filled,
                MoreFragment.Builder(),
                { true },
                analytics::trackMoreTabClicked
            )
        )
    }
}
