/*
 * Registers fragments with dagger.android in the same way activities are registered. Each abstract
 * method makes Dagger generate a subcomponent for its return class and bind that subcomponent's
 * factory into the class-keyed injector map. When a fragment requests injection, its exact runtime
 * class is looked up there and the subcomponent fills its @Inject members. Only return types and
 * annotations matter; the methods are never called.
 */
package ch.beekeeper.sdk.ui.dagger

import ch.beekeeper.sdk.ui.domains.notifications.NotificationsFragment
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsFragment
import ch.beekeeper.sdk.ui.fragments.CommentEditorFragment
import ch.beekeeper.sdk.ui.fragments.ComposerMediumFragment
import ch.beekeeper.sdk.ui.fragments.ConnectivityFragment
import ch.beekeeper.sdk.ui.fragments.ConversationCreateFragment
import ch.beekeeper.sdk.ui.fragments.ConversationFragment
import ch.beekeeper.sdk.ui.fragments.ConversationsArchiveFragment
import ch.beekeeper.sdk.ui.fragments.ConversationsInboxFragment
import ch.beekeeper.sdk.ui.fragments.ConversationsShareFragment
import ch.beekeeper.sdk.ui.fragments.FileConfirmationFragment
import ch.beekeeper.sdk.ui.fragments.GroupConversationAddUserFragment
import ch.beekeeper.sdk.ui.fragments.GroupConversationCreateFragment
import ch.beekeeper.sdk.ui.fragments.HomeScreenFragment
import ch.beekeeper.sdk.ui.fragments.ImageFragment
import ch.beekeeper.sdk.ui.fragments.InternalBrowserFragment
import ch.beekeeper.sdk.ui.fragments.InviteUserFragment
import ch.beekeeper.sdk.ui.fragments.InviteUserSuccessFragment
import ch.beekeeper.sdk.ui.fragments.LoadingContentFragment
import ch.beekeeper.sdk.ui.fragments.MessageInfoFragment
import ch.beekeeper.sdk.ui.fragments.MoreFragment
import ch.beekeeper.sdk.ui.fragments.MovePostStreamSelectorFragment
import ch.beekeeper.sdk.ui.fragments.OnboardingStartFragment
import ch.beekeeper.sdk.ui.fragments.QrOnboardingFragment
import ch.beekeeper.sdk.ui.fragments.StreamCommentLikesFragment
import ch.beekeeper.sdk.ui.fragments.StreamFragment
import ch.beekeeper.sdk.ui.fragments.StreamPostEditorFragment
import ch.beekeeper.sdk.ui.fragments.StreamPostLikesFragment
import ch.beekeeper.sdk.ui.fragments.StreamSelectorFragment
import ch.beekeeper.sdk.ui.fragments.StreamWrapperFragment
import ch.beekeeper.sdk.ui.fragments.StreamsTabFragment
import ch.beekeeper.sdk.ui.fragments.UserDirectoryFragment
import ch.beekeeper.sdk.ui.fragments.UserSelectorFragment
import ch.beekeeper.sdk.ui.fragments.UsersShareFragment
import ch.beekeeper.sdk.ui.fragments.WebViewFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Fragment injection searches the fragment's hosts, first parent fragments, then the activity,
 * then the application, for an injector that holds these entries, so this module must be installed
 * where that search reaches it. For support-library fragments, the support injection module
 * supplies the map instead of the framework one.
 */
@Module
internal abstract class FragmentBuildersModule {

    /**
     * These methods sit at module level rather than inside an activity's modules. Each fragment
     * subcomponent is therefore a child of the component that installs this module, not of its
     * host activity's subcomponent, and fragment fields see only that component's bindings. No
     * modules are listed, so no fragment adds bindings of its own.
     */
    @ContributesAndroidInjector
    abstract fun contributeCommentEditorFragment(): CommentEditorFragment

    @ContributesAndroidInjector
    abstract fun contributeComposerMediumFragment(): ComposerMediumFragment

    @ContributesAndroidInjector
    abstract fun contributeConnectivityFragment(): ConnectivityFragment

    @ContributesAndroidInjector
    abstract fun contributeConversationCreateFragment(): ConversationCreateFragment

    @ContributesAndroidInjector
    abstract fun contributeConversationFragment(): ConversationFragment

    @ContributesAndroidInjector
    abstract fun contributeConversationsArchiveFragment(): ConversationsArchiveFragment

    @ContributesAndroidInjector
    abstract fun contributeConversationsInboxFragment(): ConversationsInboxFragment

    @ContributesAndroidInjector
    abstract fun contributeConversationsShareFragment(): ConversationsShareFragment

    @ContributesAndroidInjector
    abstract fun contributeFileConfirmationFragment(): FileConfirmationFragment

    @ContributesAndroidInjector
    abstract fun contributeGroupConversationAddUserFragment(): GroupConversationAddUserFragment

    @ContributesAndroidInjector
    abstract fun contributeGroupConversationCreateFragment(): GroupConversationCreateFragment

    /**
     * One fragment class can be hosted by several activities; because the key is the fragment
     * class alone, this single entry serves every host.
     */
    @ContributesAndroidInjector
    abstract fun contributeHomeScreenFragment(): HomeScreenFragment

    @ContributesAndroidInjector
    abstract fun contributeImageFragment(): ImageFragment

    @ContributesAndroidInjector
    abstract fun contributeInternalBrowserFragment(): InternalBrowserFragment

    @ContributesAndroidInjector
    abstract fun contributeInviteUserFragment(): InviteUserFragment

    @ContributesAndroidInjector
    abstract fun contributeInviteUserSuccessFragment(): InviteUserSuccessFragment

    /**
     * No scope annotation is given, so the subcomponent is unscoped. Every injection, including
     * one after the system recreates the fragment, builds a new instance along with new unscoped
     * dependencies.
     */
    @ContributesAndroidInjector
    abstract fun contributeLoadingContentFragment(): LoadingContentFragment

    @ContributesAndroidInjector
    abstract fun contributeMessageInfoFragment(): MessageInfoFragment

    @ContributesAndroidInjector
    abstract fun contributeMoreFragment(): MoreFragment

    @ContributesAndroidInjector
    abstract fun contributeMovePostStreamSelectorFragment(): MovePostStreamSelectorFragment

    /**
     * Fragments from the domains packages register here too; the lookup depends only on the class,
     * not on its package.
     */
    @ContributesAndroidInjector
    abstract fun contributeNotificationsFragment(): NotificationsFragment

    @ContributesAndroidInjector
    abstract fun contributeOnboardingStartFragment(): OnboardingStartFragment

    @ContributesAndroidInjector
    abstract fun contributeQrOnboardingFragment(): QrOnboardingFragment

    @ContributesAndroidInjector
    abstract fun contributeStreamCommentLikesFragment(): StreamCommentLikesFragment

    @ContributesAndroidInjector
    abstract fun contributeStreamDetailsFragment(): StreamDetailsFragment

    /**
     * StreamFragment and StreamWrapperFragment each have their own entry. If one extends the
     * other, both still need separate methods, because the lookup does not fall back to a
     * superclass.
     */
    @ContributesAndroidInjector
    abstract fun contributeStreamFragment(): StreamFragment

    @ContributesAndroidInjector
    abstract fun contributeStreamPostEditorFragment(): StreamPostEditorFragment

    @ContributesAndroidInjector
    abstract fun contributeStreamPostLikesFragment(): StreamPostLikesFragment

    @ContributesAndroidInjector
    abstract fun contributeStreamSelectorFragment(): StreamSelectorFragment

    @ContributesAndroidInjector
    abstract fun contributeStreamWrapperFragment(): StreamWrapperFragment

    @ContributesAndroidInjector
    abstract fun contributeStreamsTabFragment(): StreamsTabFragment

    @ContributesAndroidInjector
    abstract fun contributeUserDirectoryFragment(): UserDirectoryFragment

    @ContributesAndroidInjector
    abstract fun contributeUserSelectorFragment(): UserSelectorFragment

    @ContributesAndroidInjector
    abstract fun contributeUsersShareFragment(): UsersShareFragment

    /**
     * A fragment class missing from this list fails when it requests injection, because no factory
     * exists for its class. Declaring the same class twice creates a duplicate map key, which
     * Dagger rejects at compile time.
     */
    @ContributesAndroidInjector
    abstract fun contributeWebViewFragment(): WebViewFragment
}
