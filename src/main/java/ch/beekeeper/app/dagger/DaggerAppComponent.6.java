package ch.beekeeper.app.dagger;

import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeAddChatMemberActivity;
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeChatDetailsActivity;
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeMessageInfoActivity;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeArchiveFragment;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeChatCreationFragment;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeChatDetailsFragment;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeChatFragment;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeGroupChatCreationFragment;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeInboxFragment;
import ch.beekeeper.features.chat.ui.chat.ChatFragment;
import ch.beekeeper.features.chat.ui.chatdetails.AddChatMemberActivity;
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsActivity;
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsFragment;
import ch.beekeeper.features.chat.ui.creation.ChatCreationFragment;
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationFragment;
import ch.beekeeper.features.chat.ui.inbox.ArchiveFragment;
import ch.beekeeper.features.chat.ui.inbox.InboxFragment;
import ch.beekeeper.features.chat.ui.messageinfo.MessageInfoActivity;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.ui.activities.Activity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.BaseActivity_MembersInjector;
import ch.beekeeper.sdk.ui.dagger.UIComponent;
import ch.beekeeper.sdk.ui.fragments.BaseFragment_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Wires the chat screens to their dependencies. Each screen has a Factory that builds a
 * subcomponent and an Impl that fills the screen's fields. Every shared service is read from
 * uIComponent at injection time, and nothing is cached at this level.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * This is the only source of the shared services used below. Every getter result is
     * null-checked at the point of use, so a null from here fails during injection, not later
     * inside the screen.
     */
    private final UIComponent uIComponent;

    /**
     * Builds the subcomponent for one ChatFragment. The null check rejects a null fragment before
     * any subcomponent exists.
     */
    private final class ChatFragmentSubcomponentFactory
            implements
            ChatFragmentBuildersModule_ContributeChatFragment.ChatFragmentSubcomponent.Factory {
        @Override
        public ChatFragmentBuildersModule_ContributeChatFragment.ChatFragmentSubcomponent create(
                ChatFragment fragment) {
            // A null fragment throws NullPointerException here, so the Impl constructor never sees
            // null.
            Preconditions.checkNotNull(fragment);
            return new ChatFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Fills a ChatFragment's fields. It keeps no per-fragment state, so one instance could inject
     * any ChatFragment.
     */
    private final class ChatFragmentSubcomponentImpl
            implements
            ChatFragmentBuildersModule_ContributeChatFragment.ChatFragmentSubcomponent {
        /**
         * The fragment argument is accepted but not stored. Injection works only on the instance
         * passed to inject.
         */
        private ChatFragmentSubcomponentImpl(ChatFragment chatFragment) {
        }

        @Override
        public void inject(ChatFragment fragment) {
            injectChatFragment(fragment);
        }

        /**
         * Assigns six BaseFragment fields plus the Android injector, one after another. If any
         * getter returns null, the NullPointerException stops injection partway, and the fields
         * assigned before it stay set on the fragment.
         */
        private ChatFragment injectChatFragment(ChatFragment instance) {
            // Hands the fragment the outer component's dispatching injector, so fragments it hosts
            // can be injected through this same component.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance,
                    DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            // The message belongs to the non-null contract of the component method. It is what a
            // null return from uIComponent surfaces as.
            BaseFragment_MembersInjector.injectColors(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperColors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectPreferences(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.userPreferences(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectNetwork(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.connectivityService(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectErrorHandler(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.errorHandler(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAnalytics(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectViewModelFactory(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
                            "Cannot return null from a non-@Nullable component method"));
            // inject ignores this return value. It is returned only so the call can be chained.
            return instance;
        }
    }

    /**
     * Same contract as the ChatFragment factory: a null InboxFragment is rejected before the Impl
     * is built.
     */
    private final class InboxFragmentSubcomponentFactory
            implements
            ChatFragmentBuildersModule_ContributeInboxFragment.InboxFragmentSubcomponent.Factory {
        @Override
        public ChatFragmentBuildersModule_ContributeInboxFragment.InboxFragmentSubcomponent create(
                InboxFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new InboxFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Stateless like the other fragment Impls. The same six BaseFragment fields are filled, in the
     * same order.
     */
    private final class InboxFragmentSubcomponentImpl
            implements
            ChatFragmentBuildersModule_ContributeInboxFragment.InboxFragmentSubcomponent {
        private InboxFragmentSubcomponentImpl(InboxFragment inboxFragment) {
        }

        @Override
        public void inject(InboxFragment fragment) {
            injectInboxFragment(fragment);
        }

        /**
         * Fetches every value fresh from uIComponent on each call. Whether two inbox fragments
         * share an object depends only on what uIComponent returns.
         */
        private InboxFragment injectInboxFragment(InboxFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance,
                    DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector.injectColors(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperColors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectPreferences(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.userPreferences(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectNetwork(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.connectivityService(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectErrorHandler(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.errorHandler(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAnalytics(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectViewModelFactory(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * A null ChatDetailsFragment is rejected here. Otherwise a new subcomponent is built on every
     * call.
     */
    private final class ChatDetailsFragmentSubcomponentFactory
            implements
            ChatFragmentBuildersModule_ContributeChatDetailsFragment.ChatDetailsFragmentSubcomponent.Factory {
        @Override
        public ChatFragmentBuildersModule_ContributeChatDetailsFragment.ChatDetailsFragmentSubcomponent create(
                ChatDetailsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ChatDetailsFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * A null ChatCreationFragment is rejected before construction.
     */
    private final class ChatCreationFragmentSubcomponentFactory
            implements
            ChatFragmentBuildersModule_ContributeChatCreationFragment.ChatCreationFragmentSubcomponent.Factory {
        @Override
        public ChatFragmentBuildersModule_ContributeChatCreationFragment.ChatCreationFragmentSubcomponent create(
                ChatCreationFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ChatCreationFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * The constructor ignores its argument. All the work happens in inject.
     */
    private final class ChatCreationFragmentSubcomponentImpl
            implements
            ChatFragmentBuildersModule_ContributeChatCreationFragment.ChatCreationFragmentSubcomponent {
        private ChatCreationFragmentSubcomponentImpl(ChatCreationFragment chatCreationFragment) {
        }

        @Override
        public void inject(ChatCreationFragment fragment) {
            injectChatCreationFragment(fragment);
        }

        /**
         * Same field set and order as the other fragments. A null from any getter aborts with the
         * earlier fields already assigned.
         */
        private ChatCreationFragment injectChatCreationFragment(ChatCreationFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance,
                    DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector.injectColors(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperColors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectPreferences(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.userPreferences(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectNetwork(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.connectivityService(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectErrorHandler(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.errorHandler(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAnalytics(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectViewModelFactory(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * A null GroupChatCreationFragment is rejected before construction.
     */
    private final class GroupChatCreationFragmentSubcomponentFactory
            implements
            ChatFragmentBuildersModule_ContributeGroupChatCreationFragment.GroupChatCreationFragmentSubcomponent.Factory {
        @Override
        public ChatFragmentBuildersModule_ContributeGroupChatCreationFragment.GroupChatCreationFragmentSubcomponent create(
                GroupChatCreationFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new GroupChatCreationFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Keeps no reference to the fragment it was created for.
     */
    private final class GroupChatCreationFragmentSubcomponentImpl
            implements
            ChatFragmentBuildersModule_ContributeGroupChatCreationFragment.GroupChatCreationFragmentSubcomponent {
        private GroupChatCreationFragmentSubcomponentImpl(GroupChatCreationFragment groupChatCreationFragment) {
        }

        @Override
        public void inject(GroupChatCreationFragment fragment) {
            injectGroupChatCreationFragment(fragment);
        }

        /**
         * Every getter is called on each injection. Nothing is memoised between fragments.
         */
        private GroupChatCreationFragment injectGroupChatCreationFragment(GroupChatCreationFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance,
                    DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector.injectColors(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperColors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectPreferences(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.userPreferences(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectNetwork(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.connectivityService(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectErrorHandler(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.errorHandler(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAnalytics(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectViewModelFactory(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * A null ArchiveFragment is rejected before construction.
     */
    private final class ArchiveFragmentSubcomponentFactory
            implements
            ChatFragmentBuildersModule_ContributeArchiveFragment.ArchiveFragmentSubcomponent.Factory {
        @Override
        public ChatFragmentBuildersModule_ContributeArchiveFragment.ArchiveFragmentSubcomponent create(
                ArchiveFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ArchiveFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Stateless, with the same BaseFragment fields as InboxFragment.
     */
    private final class ArchiveFragmentSubcomponentImpl
            implements
            ChatFragmentBuildersModule_ContributeArchiveFragment.ArchiveFragmentSubcomponent {
        private ArchiveFragmentSubcomponentImpl(ArchiveFragment archiveFragment) {
        }

        @Override
        public void inject(ArchiveFragment fragment) {
            injectArchiveFragment(fragment);
        }

        /**
         * Aborts on the first null getter result and leaves the earlier fields set.
         */
        private ArchiveFragment injectArchiveFragment(ArchiveFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance,
                    DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector.injectColors(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperColors(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectPreferences(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.userPreferences(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectNetwork(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.connectivityService(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectErrorHandler(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.errorHandler(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectAnalytics(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseFragment_MembersInjector.injectViewModelFactory(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Builds the subcomponent for one MessageInfoActivity. A null activity is rejected first.
     */
    private final class CABM_CMIA_MessageInfoActivitySubcomponentFactory
            implements
            ChatActivityBuildersModule_ContributeMessageInfoActivity.MessageInfoActivitySubcomponent.Factory {
        @Override
        public ChatActivityBuildersModule_ContributeMessageInfoActivity.MessageInfoActivitySubcomponent create(
                MessageInfoActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CABM_CMIA_MessageInfoActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Activity injection covers more than fragment injection. Besides the Activity fields it sets
     * BaseActivity fields such as credentials, a RealmFactory, the authentication error manager
     * and the app lock controller.
     */
    private final class CABM_CMIA_MessageInfoActivitySubcomponentImpl
            implements
            ChatActivityBuildersModule_ContributeMessageInfoActivity.MessageInfoActivitySubcomponent {
        private CABM_CMIA_MessageInfoActivitySubcomponentImpl(MessageInfoActivity messageInfoActivity) {
        }

        /**
         * Creates a new RealmFactory on every call, so each injected activity gets its own
         * instance. A null context from uIComponent throws here, before the factory is
         * constructed.
         */
        private RealmFactory realmFactory() {
            return new RealmFactory(Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.context(),
                    "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(MessageInfoActivity activity) {
            injectMessageInfoActivity(activity);
        }

        /**
         * There are eleven assignments in total: the Android injector, three Activity fields, then
         * seven BaseActivity fields. A failure in any later step leaves the earlier ones already
         * applied.
         */
        private MessageInfoActivity injectMessageInfoActivity(MessageInfoActivity instance) {
            // Uses the AppCompat activity injector, not the fragment one. The same dispatching
            // injector serves both.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
                    DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            // These three come through Activity_MembersInjector. The remaining fields come through
            // BaseActivity_MembersInjector.
            Activity_MembersInjector.injectColors(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperColors(),
                            "Cannot return null from a non-@Nullable component method"));
            Activity_MembersInjector.injectAnalytics(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            Activity_MembersInjector.injectViewModelFactory(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
                            "Cannot return null from a non-@Nullable component method"));
            // The config and credentials are needed here but never in the fragments, so changes to
            // fragment wiring do not touch them.
            BaseActivity_MembersInjector.injectBeekeeperConfig(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperConfig(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectPreferences(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.userPreferences(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectErrorHandler(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.errorHandler(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectNetwork(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.connectivityService(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectCredentials(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperCredentials(),
                            "Cannot return null from a non-@Nullable component method"));
            // This is the only value not taken directly from uIComponent. It is built locally and
            // carries no separate null check beyond the context check inside realmFactory.
            BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
            BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.authenticationErrorManager(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectAppLockController(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.appLockController(),
                            "Cannot return null from a non-@Nullable component method"));
            // The caller never uses this result. inject discards it.
            return instance;
        }
    }

    /**
     * A null AddChatMemberActivity is rejected before the Impl is built.
     */
    private final class AddChatMemberActivitySubcomponentFactory
            implements
            ChatActivityBuildersModule_ContributeAddChatMemberActivity.AddChatMemberActivitySubcomponent.Factory {
        @Override
        public ChatActivityBuildersModule_ContributeAddChatMemberActivity.AddChatMemberActivitySubcomponent create(
                AddChatMemberActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AddChatMemberActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Mirrors the MessageInfoActivity wiring field for field. A change to one usually needs the
     * same change in the other.
     */
    private final class AddChatMemberActivitySubcomponentImpl
            implements
            ChatActivityBuildersModule_ContributeAddChatMemberActivity.AddChatMemberActivitySubcomponent {
        private AddChatMemberActivitySubcomponentImpl(AddChatMemberActivity addChatMemberActivity) {
        }

        /**
         * Like the MessageInfoActivity version, this returns a fresh RealmFactory per call, with
         * no sharing between activities.
         */
        private RealmFactory realmFactory() {
            return new RealmFactory(Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.context(),
                    "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(AddChatMemberActivity activity) {
            injectAddChatMemberActivity(activity);
        }

        /**
         * Same eleven assignments in the same order as MessageInfoActivity. It aborts at the first
         * null getter result.
         */
        private AddChatMemberActivity injectAddChatMemberActivity(AddChatMemberActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
                    DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            Activity_MembersInjector.injectColors(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperColors(),
                            "Cannot return null from a non-@Nullable component method"));
            Activity_MembersInjector.injectAnalytics(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.analytics(),
                            "Cannot return null from a non-@Nullable component method"));
            Activity_MembersInjector.injectViewModelFactory(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectBeekeeperConfig(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperConfig(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectPreferences(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.userPreferences(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectErrorHandler(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.errorHandler(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectNetwork(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.connectivityService(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectCredentials(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperCredentials(),
                            "Cannot return null from a non-@Nullable component method"));
            // Each AddChatMemberActivity receives its own RealmFactory, built from the context at
            // injection time.
            BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
            BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.authenticationErrorManager(),
                            "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectAppLockController(instance,
                    Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.appLockController(),
                            "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * A subcomponent for ChatDetailsActivity that holds no state.
     */
    private final class ChatDetailsActivitySubcomponentImpl
            implements
            ChatActivityBuildersModule_ContributeChatDetailsActivity.ChatDetailsActivitySubcomponent {
        /**
         * The activity argument is not stored.
         */
        private ChatDetailsActivitySubcomponentImpl(ChatDetailsActivity chatDetailsActivity) {
        }
    }
}
