package ch.beekeeper.app.dagger;

import android.app.Application;
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeAddChatMemberActivity;
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeChatActivity;
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeChatCreationActivity;
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeChatDetailsActivity;
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeEditGroupChatDescriptionActivity;
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeGroupChatCreationActivity;
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeMessageInfoActivity;
import ch.beekeeper.features.chat.dagger.ChatComponent;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeChatCreationFragment;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeGroupChatCreationFragment;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeInboxFragment;
import ch.beekeeper.sdk.core.dagger.CoreServiceBuildersModule_ContributeRealTimePresenceService;
import ch.beekeeper.sdk.core.dagger.CoreServiceBuildersModule_ContributeRealTimeUpdateService;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeAnnouncementActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeArtifactActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeAttachmentActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeAuthenticatorActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeChangePinCodeActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeCommentEditorActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeComposerMediumActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeConversationActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeConversationCreateActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeConversationShareActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeConversationsArchiveActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeEnableBiometricsActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeFileConfirmationActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeForgotPinCodeActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeGroupConversationAddUserActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeGroupConversationCreateActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeGroupConversationDetailsActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeHomeActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeImagesActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeInformationActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeInternalBrowserActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeInviteUserActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeMandatoryCreatePinCodeActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeMessageInfoActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeMissingProfileActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeMovePostStreamSelectorActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeNotificationSettingsActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeOnboardingVideoActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributePinCodeActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributePinCodeSettingsActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributePollEditorActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeProfileActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeProfileEditorActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeQrOnboardingActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeQrReaderActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeSettingsActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeStreamActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeStreamCommentLikesActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeStreamDetailsActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeStreamPostActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeStreamPostEditorActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeStreamPostLikesActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeStreamSelectorActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeSupportActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeUserDirectoryActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeUserSelectorActivity;
import ch.beekeeper.sdk.ui.dagger.ActivityBuildersModule_ContributeVideoActivity;
import ch.beekeeper.sdk.ui.dagger.BroadcastReceiverBuildersModule_ContributeFileDownloadMonitor;
import ch.beekeeper.sdk.ui.dagger.BroadcastReceiverBuildersModule_ContributePushNotificationDismissReceiver;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeCommentEditorFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeComposerMediumFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeConnectivityFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeConversationCreateFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeConversationFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeConversationsArchiveFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeConversationsInboxFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeConversationsShareFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeFileConfirmationFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeGroupConversationAddUserFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeGroupConversationCreateFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeHomeScreenFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeImageFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeInternalBrowserFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeInviteUserFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeInviteUserSuccessFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeLoadingContentFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeMessageInfoFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeMoreFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeMovePostStreamSelectorFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeNotificationsFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeOnboardingStartFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeQrOnboardingFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeStreamCommentLikesFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeStreamDetailsFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeStreamFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeStreamPostEditorFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeStreamPostLikesFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeStreamSelectorFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeStreamWrapperFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeStreamsTabFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeUserDirectoryFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeUserSelectorFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeUsersShareFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeWebViewFragment;
import ch.beekeeper.sdk.ui.dagger.UIComponent;
import ch.beekeeper.sdk.ui.dagger.UIServiceBuildersModule_ContributeFileDownloadService;
import ch.beekeeper.sdk.ui.dagger.UIServiceBuildersModule_ContributeFileUploadService;
import ch.beekeeper.sdk.ui.dagger.UIServiceBuildersModule_ContributeMessageSendingService;
import ch.beekeeper.sdk.ui.dagger.UIServiceBuildersModule_ContributePushNotificationService;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Collections;

import javax.inject.Provider;

/**
 * This component holds one Provider per injectable Android type: activities, fragments, services
 * and broadcast receivers. Each provider supplies the subcomponent factory for its type, and the
 * dispatcher built in dispatchingAndroidInjectorOfObject() picks among them by runtime class.
 * Adding a new injectable type means adding its field, its assignment in initialize and its map
 * entry together; a type missing from the map fails when injected, not at startup.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The provider fields are not final and are written only inside initialize. Any code path that
   * reaches them before initialize has run sees null.
   */
  private Provider<ChatActivityBuildersModule_ContributeAddChatMemberActivity.AddChatMemberActivitySubcomponent.Factory> addChatMemberActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeAnnouncementActivity.AnnouncementActivitySubcomponent.Factory> announcementActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeArtifactActivity.ArtifactActivitySubcomponent.Factory> artifactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeAttachmentActivity.AttachmentActivitySubcomponent.Factory> attachmentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeAuthenticatorActivity.AuthenticatorActivitySubcomponent.Factory> authenticatorActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeChangePinCodeActivity.ChangePinCodeActivitySubcomponent.Factory> changePinCodeActivitySubcomponentFactoryProvider;

  private Provider<ChatActivityBuildersModule_ContributeChatActivity.ChatActivitySubcomponent.Factory> chatActivitySubcomponentFactoryProvider;

  private Provider<ChatActivityBuildersModule_ContributeChatCreationActivity.ChatCreationActivitySubcomponent.Factory> chatCreationActivitySubcomponentFactoryProvider;

  private Provider<ChatFragmentBuildersModule_ContributeChatCreationFragment.ChatCreationFragmentSubcomponent.Factory> chatCreationFragmentSubcomponentFactoryProvider;

  private Provider<ChatActivityBuildersModule_ContributeChatDetailsActivity.ChatDetailsActivitySubcomponent.Factory> chatDetailsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeCommentEditorActivity.CommentEditorActivitySubcomponent.Factory> commentEditorActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeCommentEditorFragment.CommentEditorFragmentSubcomponent.Factory> commentEditorFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeComposerMediumActivity.ComposerMediumActivitySubcomponent.Factory> composerMediumActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeComposerMediumFragment.ComposerMediumFragmentSubcomponent.Factory> composerMediumFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeConnectivityFragment.ConnectivityFragmentSubcomponent.Factory> connectivityFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeConversationActivity.ConversationActivitySubcomponent.Factory> conversationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeConversationCreateActivity.ConversationCreateActivitySubcomponent.Factory> conversationCreateActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeConversationCreateFragment.ConversationCreateFragmentSubcomponent.Factory> conversationCreateFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeConversationFragment.ConversationFragmentSubcomponent.Factory> conversationFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeConversationShareActivity.ConversationShareActivitySubcomponent.Factory> conversationShareActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeConversationsArchiveActivity.ConversationsArchiveActivitySubcomponent.Factory> conversationsArchiveActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeConversationsArchiveFragment.ConversationsArchiveFragmentSubcomponent.Factory> conversationsArchiveFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeConversationsInboxFragment.ConversationsInboxFragmentSubcomponent.Factory> conversationsInboxFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeConversationsShareFragment.ConversationsShareFragmentSubcomponent.Factory> conversationsShareFragmentSubcomponentFactoryProvider;

  private Provider<ChatActivityBuildersModule_ContributeEditGroupChatDescriptionActivity.EditGroupChatDescriptionActivitySubcomponent.Factory> editGroupChatDescriptionActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeEnableBiometricsActivity.EnableBiometricsActivitySubcomponent.Factory> enableBiometricsActivitySubcomponentFactoryProvider;

  /**
   * Builds a new dispatcher around a freshly built map on every call; nothing here caches the
   * result. The dispatcher holds providers, not factories, so building it creates no subcomponent
   * factory. One is created only when an instance of a bound type is actually injected.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // The second argument is the string-keyed factory map. Passing an empty map means every
    // injectable type must come through the class-keyed map built by
    // mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(). DispatchingAndroidInjector looks a
    // factory up by the exact runtime class of the instance being injected, so a subclass of a
    // bound activity, fragment, service or receiver has no entry of its own. Calling inject on
    // such an instance throws IllegalArgumentException instead of falling back to the parent
    // class's binding.
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  /**
   * This must run before any of the provider fields below is read: they stay null until assigned
   * here, and a read that comes earlier fails with NullPointerException. Each assignment only
   * creates a Provider object and never calls get(), so no factory is built during initialization.
   * For the same reason the order of the assignments does not matter: none of them reads another
   * field while it runs.
   */
  private void initialize(final UIComponent component, final ChatComponent chatComponentParam,
      final Application applicationParam) {
    // Each provider is an anonymous inner class, so it keeps a reference to this component for as
    // long as the provider is reachable. Its get() returns a new factory on every call and caches
    // nothing, so two injections of the same type receive two separate factory objects. A provider
    // that returns one shared factory would change that, and any state the factory kept would then
    // be shared across injections.
    this.internalBrowserActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeInternalBrowserActivity.InternalBrowserActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeInternalBrowserActivity.InternalBrowserActivitySubcomponent.Factory get() {
        return new InternalBrowserActivitySubcomponentFactory();
      }
    };
    this.authenticatorActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeAuthenticatorActivity.AuthenticatorActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeAuthenticatorActivity.AuthenticatorActivitySubcomponent.Factory get() {
        return new AuthenticatorActivitySubcomponentFactory();
      }
    };
    this.userSelectorActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeUserSelectorActivity.UserSelectorActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeUserSelectorActivity.UserSelectorActivitySubcomponent.Factory get() {
        return new UserSelectorActivitySubcomponentFactory();
      }
    };
    this.imagesActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeImagesActivity.ImagesActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeImagesActivity.ImagesActivitySubcomponent.Factory get() {
        return new ImagesActivitySubcomponentFactory();
      }
    };
    this.videoActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeVideoActivity.VideoActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeVideoActivity.VideoActivitySubcomponent.Factory get() {
        return new VideoActivitySubcomponentFactory();
      }
    };
    this.qrOnboardingActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeQrOnboardingActivity.QrOnboardingActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeQrOnboardingActivity.QrOnboardingActivitySubcomponent.Factory get() {
        return new QrOnboardingActivitySubcomponentFactory();
      }
    };
    this.onboardingVideoActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeOnboardingVideoActivity.OnboardingVideoActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeOnboardingVideoActivity.OnboardingVideoActivitySubcomponent.Factory get() {
        return new OnboardingVideoActivitySubcomponentFactory();
      }
    };
    this.composerMediumActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeComposerMediumActivity.ComposerMediumActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeComposerMediumActivity.ComposerMediumActivitySubcomponent.Factory get() {
        return new ComposerMediumActivitySubcomponentFactory();
      }
    };
    this.missingProfileActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeMissingProfileActivity.MissingProfileActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeMissingProfileActivity.MissingProfileActivitySubcomponent.Factory get() {
        return new MissingProfileActivitySubcomponentFactory();
      }
    };
    this.groupConversationAddUserActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeGroupConversationAddUserActivity.GroupConversationAddUserActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeGroupConversationAddUserActivity.GroupConversationAddUserActivitySubcomponent.Factory get() {
        return new GroupConversationAddUserActivitySubcomponentFactory();
      }
    };
    this.groupConversationDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeGroupConversationDetailsActivity.GroupConversationDetailsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeGroupConversationDetailsActivity.GroupConversationDetailsActivitySubcomponent.Factory get() {
        return new GroupConversationDetailsActivitySubcomponentFactory();
      }
    };
    this.groupConversationCreateActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeGroupConversationCreateActivity.GroupConversationCreateActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeGroupConversationCreateActivity.GroupConversationCreateActivitySubcomponent.Factory get() {
        return new GroupConversationCreateActivitySubcomponentFactory();
      }
    };
    this.qrReaderActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeQrReaderActivity.QrReaderActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeQrReaderActivity.QrReaderActivitySubcomponent.Factory get() {
        return new QrReaderActivitySubcomponentFactory();
      }
    };
    this.profileActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeProfileActivity.ProfileActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeProfileActivity.ProfileActivitySubcomponent.Factory get() {
        return new ProfileActivitySubcomponentFactory();
      }
    };
    this.profileEditorActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeProfileEditorActivity.ProfileEditorActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeProfileEditorActivity.ProfileEditorActivitySubcomponent.Factory get() {
        return new ProfileEditorActivitySubcomponentFactory();
      }
    };
    this.userDirectoryActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeUserDirectoryActivity.UserDirectoryActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeUserDirectoryActivity.UserDirectoryActivitySubcomponent.Factory get() {
        return new UserDirectoryActivitySubcomponentFactory();
      }
    };
    this.inviteUserActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeInviteUserActivity.InviteUserActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeInviteUserActivity.InviteUserActivitySubcomponent.Factory get() {
        return new InviteUserActivitySubcomponentFactory();
      }
    };
    this.homeActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory get() {
        return new HomeActivitySubcomponentFactory();
      }
    };
    // Bindings for the stream, announcement and artifact screens follow. Each get() body only
    // constructs its factory, so moving these lines does not change behaviour.
    this.announcementActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeAnnouncementActivity.AnnouncementActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeAnnouncementActivity.AnnouncementActivitySubcomponent.Factory get() {
        return new AnnouncementActivitySubcomponentFactory();
      }
    };
    this.artifactActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeArtifactActivity.ArtifactActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeArtifactActivity.ArtifactActivitySubcomponent.Factory get() {
        return new ArtifactActivitySubcomponentFactory();
      }
    };
    this.streamActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeStreamActivity.StreamActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeStreamActivity.StreamActivitySubcomponent.Factory get() {
        return new StreamActivitySubcomponentFactory();
      }
    };
    this.streamSelectorActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeStreamSelectorActivity.StreamSelectorActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeStreamSelectorActivity.StreamSelectorActivitySubcomponent.Factory get() {
        return new StreamSelectorActivitySubcomponentFactory();
      }
    };
    this.streamPostActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeStreamPostActivity.StreamPostActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeStreamPostActivity.StreamPostActivitySubcomponent.Factory get() {
        return new StreamPostActivitySubcomponentFactory();
      }
    };
    this.movePostStreamSelectorActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeMovePostStreamSelectorActivity.MovePostStreamSelectorActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeMovePostStreamSelectorActivity.MovePostStreamSelectorActivitySubcomponent.Factory get() {
        return new MovePostStreamSelectorActivitySubcomponentFactory();
      }
    };
    this.attachmentActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeAttachmentActivity.AttachmentActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeAttachmentActivity.AttachmentActivitySubcomponent.Factory get() {
        return new AttachmentActivitySubcomponentFactory();
      }
    };
    // ConversationActivity and ChatActivity, bound next, are separate bindings with separate
    // Factory types. Routing an instance of one through the other's factory is ruled out by the
    // types.
    this.conversationActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeConversationActivity.ConversationActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeConversationActivity.ConversationActivitySubcomponent.Factory get() {
        return new ConversationActivitySubcomponentFactory();
      }
    };
    // The chat activity bindings come from ChatActivityBuildersModule and are interleaved with the
    // ActivityBuildersModule ones. Each one's declared Factory type shows which module it belongs
    // to.
    this.chatActivitySubcomponentFactoryProvider = new Provider<ChatActivityBuildersModule_ContributeChatActivity.ChatActivitySubcomponent.Factory>() {
      @Override
      public ChatActivityBuildersModule_ContributeChatActivity.ChatActivitySubcomponent.Factory get() {
        return new ChatActivitySubcomponentFactory();
      }
    };
    this.chatDetailsActivitySubcomponentFactoryProvider = new Provider<ChatActivityBuildersModule_ContributeChatDetailsActivity.ChatDetailsActivitySubcomponent.Factory>() {
      @Override
      public ChatActivityBuildersModule_ContributeChatDetailsActivity.ChatDetailsActivitySubcomponent.Factory get() {
        return new ChatDetailsActivitySubcomponentFactory();
      }
    };
    this.conversationsArchiveActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeConversationsArchiveActivity.ConversationsArchiveActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeConversationsArchiveActivity.ConversationsArchiveActivitySubcomponent.Factory get() {
        return new ConversationsArchiveActivitySubcomponentFactory();
      }
    };
    this.fileConfirmationActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeFileConfirmationActivity.FileConfirmationActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeFileConfirmationActivity.FileConfirmationActivitySubcomponent.Factory get() {
        return new FileConfirmationActivitySubcomponentFactory();
      }
    };
    this.conversationCreateActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeConversationCreateActivity.ConversationCreateActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeConversationCreateActivity.ConversationCreateActivitySubcomponent.Factory get() {
        return new ConversationCreateActivitySubcomponentFactory();
      }
    };
    // ChatCreationActivity has a fragment counterpart that is assigned near the end of this
    // method. Each of the two needs its own map entry, because the activity and the fragment are
    // different runtime classes.
    this.chatCreationActivitySubcomponentFactoryProvider = new Provider<ChatActivityBuildersModule_ContributeChatCreationActivity.ChatCreationActivitySubcomponent.Factory>() {
      @Override
      public ChatActivityBuildersModule_ContributeChatCreationActivity.ChatCreationActivitySubcomponent.Factory get() {
        return new ChatCreationActivitySubcomponentFactory();
      }
    };
    this.groupChatCreationActivitySubcomponentFactoryProvider = new Provider<ChatActivityBuildersModule_ContributeGroupChatCreationActivity.GroupChatCreationActivitySubcomponent.Factory>() {
      @Override
      public ChatActivityBuildersModule_ContributeGroupChatCreationActivity.GroupChatCreationActivitySubcomponent.Factory get() {
        return new GroupChatCreationActivitySubcomponentFactory();
      }
    };
    this.editGroupChatDescriptionActivitySubcomponentFactoryProvider = new Provider<ChatActivityBuildersModule_ContributeEditGroupChatDescriptionActivity.EditGroupChatDescriptionActivitySubcomponent.Factory>() {
      @Override
      public ChatActivityBuildersModule_ContributeEditGroupChatDescriptionActivity.EditGroupChatDescriptionActivitySubcomponent.Factory get() {
        return new EditGroupChatDescriptionActivitySubcomponentFactory();
      }
    };
    this.conversationShareActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeConversationShareActivity.ConversationShareActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeConversationShareActivity.ConversationShareActivitySubcomponent.Factory get() {
        return new ConversationShareActivitySubcomponentFactory();
      }
    };
    // This is the add-member activity from ChatActivityBuildersModule.
    // GroupConversationAddUserActivity, bound earlier, is a different activity class and needs its
    // own entry as well.
    this.addChatMemberActivitySubcomponentFactoryProvider = new Provider<ChatActivityBuildersModule_ContributeAddChatMemberActivity.AddChatMemberActivitySubcomponent.Factory>() {
      @Override
      public ChatActivityBuildersModule_ContributeAddChatMemberActivity.AddChatMemberActivitySubcomponent.Factory get() {
        return new AddChatMemberActivitySubcomponentFactory();
      }
    };
    // This is the ActivityBuildersModule MessageInfoActivity binding, paired with the
    // ChatActivityBuildersModule one assigned next. Its factory class carries a distinguishing
    // prefix because the two subcomponents share a simple name. Keep the prefixed factory with the
    // module whose Factory type it returns.
    this.messageInfoActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeMessageInfoActivity.MessageInfoActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeMessageInfoActivity.MessageInfoActivitySubcomponent.Factory get() {
        return new ABM_CMIA_MessageInfoActivitySubcomponentFactory();
      }
    };
    // This is a second MessageInfoActivity binding, contributed by ChatActivityBuildersModule. The
    // simple name matches the ActivityBuildersModule one above, but the nested
    // Subcomponent.Factory types differ, so exchanging the two assignments is a compile-time type
    // error rather than a silent miswiring. The "2" suffix only keeps the field names apart. The
    // class-keyed map holds one entry per class, so both bindings can be registered together only
    // if they inject different activity classes.
    this.messageInfoActivitySubcomponentFactoryProvider2 = new Provider<ChatActivityBuildersModule_ContributeMessageInfoActivity.MessageInfoActivitySubcomponent.Factory>() {
      @Override
      public ChatActivityBuildersModule_ContributeMessageInfoActivity.MessageInfoActivitySubcomponent.Factory get() {
        return new CABM_CMIA_MessageInfoActivitySubcomponentFactory();
      }
    };
    this.commentEditorActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeCommentEditorActivity.CommentEditorActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeCommentEditorActivity.CommentEditorActivitySubcomponent.Factory get() {
        return new CommentEditorActivitySubcomponentFactory();
      }
    };
    this.pollEditorActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributePollEditorActivity.PollEditorActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributePollEditorActivity.PollEditorActivitySubcomponent.Factory get() {
        return new PollEditorActivitySubcomponentFactory();
      }
    };
    this.supportActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeSupportActivity.SupportActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeSupportActivity.SupportActivitySubcomponent.Factory get() {
        return new SupportActivitySubcomponentFactory();
      }
    };
    this.settingsActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Factory get() {
        return new SettingsActivitySubcomponentFactory();
      }
    };
    this.pinCodeSettingsActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributePinCodeSettingsActivity.PinCodeSettingsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributePinCodeSettingsActivity.PinCodeSettingsActivitySubcomponent.Factory get() {
        return new PinCodeSettingsActivitySubcomponentFactory();
      }
    };
    this.notificationSettingsActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeNotificationSettingsActivity.NotificationSettingsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeNotificationSettingsActivity.NotificationSettingsActivitySubcomponent.Factory get() {
        return new NotificationSettingsActivitySubcomponentFactory();
      }
    };
    this.changePinCodeActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeChangePinCodeActivity.ChangePinCodeActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeChangePinCodeActivity.ChangePinCodeActivitySubcomponent.Factory get() {
        return new ChangePinCodeActivitySubcomponentFactory();
      }
    };
    this.forgotPinCodeActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeForgotPinCodeActivity.ForgotPinCodeActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeForgotPinCodeActivity.ForgotPinCodeActivitySubcomponent.Factory get() {
        return new ForgotPinCodeActivitySubcomponentFactory();
      }
    };
    // This is one of several PIN-code activities: change, forgot, mandatory create, plain, and
    // settings. Each is its own class with its own binding, so none of them inherits another's
    // injector.
    this.mandatoryCreatePinCodeActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeMandatoryCreatePinCodeActivity.MandatoryCreatePinCodeActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeMandatoryCreatePinCodeActivity.MandatoryCreatePinCodeActivitySubcomponent.Factory get() {
        return new MandatoryCreatePinCodeActivitySubcomponentFactory();
      }
    };
    // The plain PinCodeActivity binding. A subclass of it would still need a separate entry,
    // because lookup is by exact class.
    this.pinCodeActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributePinCodeActivity.PinCodeActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributePinCodeActivity.PinCodeActivitySubcomponent.Factory get() {
        return new PinCodeActivitySubcomponentFactory();
      }
    };
    this.enableBiometricsActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeEnableBiometricsActivity.EnableBiometricsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeEnableBiometricsActivity.EnableBiometricsActivitySubcomponent.Factory get() {
        return new EnableBiometricsActivitySubcomponentFactory();
      }
    };
    this.informationActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeInformationActivity.InformationActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeInformationActivity.InformationActivitySubcomponent.Factory get() {
        return new InformationActivitySubcomponentFactory();
      }
    };
    this.streamDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeStreamDetailsActivity.StreamDetailsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeStreamDetailsActivity.StreamDetailsActivitySubcomponent.Factory get() {
        return new StreamDetailsActivitySubcomponentFactory();
      }
    };
    this.streamPostEditorActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeStreamPostEditorActivity.StreamPostEditorActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeStreamPostEditorActivity.StreamPostEditorActivitySubcomponent.Factory get() {
        return new StreamPostEditorActivitySubcomponentFactory();
      }
    };
    this.streamPostLikesActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeStreamPostLikesActivity.StreamPostLikesActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeStreamPostLikesActivity.StreamPostLikesActivitySubcomponent.Factory get() {
        return new StreamPostLikesActivitySubcomponentFactory();
      }
    };
    this.streamCommentLikesActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeStreamCommentLikesActivity.StreamCommentLikesActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeStreamCommentLikesActivity.StreamCommentLikesActivitySubcomponent.Factory get() {
        return new StreamCommentLikesActivitySubcomponentFactory();
      }
    };
    // Broadcast receivers go through the same class-keyed dispatcher as activities. A receiver
    // type without an entry here cannot be injected by the dispatcher.
    this.pushNotificationDismissReceiverSubcomponentFactoryProvider = new Provider<BroadcastReceiverBuildersModule_ContributePushNotificationDismissReceiver.PushNotificationDismissReceiverSubcomponent.Factory>() {
      @Override
      public BroadcastReceiverBuildersModule_ContributePushNotificationDismissReceiver.PushNotificationDismissReceiverSubcomponent.Factory get() {
        return new PushNotificationDismissReceiverSubcomponentFactory();
      }
    };
    // This is the second receiver binding. Like every provider in this method, it builds a new
    // factory on each get(), so separate broadcasts receive separate factories.
    this.fileDownloadMonitorSubcomponentFactoryProvider = new Provider<BroadcastReceiverBuildersModule_ContributeFileDownloadMonitor.FileDownloadMonitorSubcomponent.Factory>() {
      @Override
      public BroadcastReceiverBuildersModule_ContributeFileDownloadMonitor.FileDownloadMonitorSubcomponent.Factory get() {
        return new FileDownloadMonitorSubcomponentFactory();
      }
    };
    // The fragment bindings start here. They are looked up by fragment class in the same map as
    // the activities, so a fragment and an activity with similar names still need separate
    // entries. The CommentEditor fragment and the CommentEditor activity are one such pair.
    this.commentEditorFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeCommentEditorFragment.CommentEditorFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeCommentEditorFragment.CommentEditorFragmentSubcomponent.Factory get() {
        return new CommentEditorFragmentSubcomponentFactory();
      }
    };
    this.composerMediumFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeComposerMediumFragment.ComposerMediumFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeComposerMediumFragment.ComposerMediumFragmentSubcomponent.Factory get() {
        return new ComposerMediumFragmentSubcomponentFactory();
      }
    };
    this.connectivityFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeConnectivityFragment.ConnectivityFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeConnectivityFragment.ConnectivityFragmentSubcomponent.Factory get() {
        return new ConnectivityFragmentSubcomponentFactory();
      }
    };
    this.conversationCreateFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeConversationCreateFragment.ConversationCreateFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeConversationCreateFragment.ConversationCreateFragmentSubcomponent.Factory get() {
        return new ConversationCreateFragmentSubcomponentFactory();
      }
    };
    this.conversationFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeConversationFragment.ConversationFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeConversationFragment.ConversationFragmentSubcomponent.Factory get() {
        return new ConversationFragmentSubcomponentFactory();
      }
    };
    this.conversationsArchiveFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeConversationsArchiveFragment.ConversationsArchiveFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeConversationsArchiveFragment.ConversationsArchiveFragmentSubcomponent.Factory get() {
        return new ConversationsArchiveFragmentSubcomponentFactory();
      }
    };
    this.conversationsInboxFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeConversationsInboxFragment.ConversationsInboxFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeConversationsInboxFragment.ConversationsInboxFragmentSubcomponent.Factory get() {
        return new ConversationsInboxFragmentSubcomponentFactory();
      }
    };
    this.conversationsShareFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeConversationsShareFragment.ConversationsShareFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeConversationsShareFragment.ConversationsShareFragmentSubcomponent.Factory get() {
        return new ConversationsShareFragmentSubcomponentFactory();
      }
    };
    this.fileConfirmationFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeFileConfirmationFragment.FileConfirmationFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeFileConfirmationFragment.FileConfirmationFragmentSubcomponent.Factory get() {
        return new FileConfirmationFragmentSubcomponentFactory();
      }
    };
    this.groupConversationAddUserFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeGroupConversationAddUserFragment.GroupConversationAddUserFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeGroupConversationAddUserFragment.GroupConversationAddUserFragmentSubcomponent.Factory get() {
        return new GroupConversationAddUserFragmentSubcomponentFactory();
      }
    };
    this.groupConversationCreateFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeGroupConversationCreateFragment.GroupConversationCreateFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeGroupConversationCreateFragment.GroupConversationCreateFragmentSubcomponent.Factory get() {
        return new GroupConversationCreateFragmentSubcomponentFactory();
      }
    };
    // The HomeScreen fragment binding is separate from the HomeActivity binding above, even though
    // one screen may host the other.
    this.homeScreenFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeHomeScreenFragment.HomeScreenFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeHomeScreenFragment.HomeScreenFragmentSubcomponent.Factory get() {
        return new HomeScreenFragmentSubcomponentFactory();
      }
    };
    this.imageFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeImageFragment.ImageFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeImageFragment.ImageFragmentSubcomponent.Factory get() {
        return new ImageFragmentSubcomponentFactory();
      }
    };
    this.internalBrowserFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeInternalBrowserFragment.InternalBrowserFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeInternalBrowserFragment.InternalBrowserFragmentSubcomponent.Factory get() {
        return new InternalBrowserFragmentSubcomponentFactory();
      }
    };
    this.inviteUserFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeInviteUserFragment.InviteUserFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeInviteUserFragment.InviteUserFragmentSubcomponent.Factory get() {
        return new InviteUserFragmentSubcomponentFactory();
      }
    };
    this.inviteUserSuccessFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeInviteUserSuccessFragment.InviteUserSuccessFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeInviteUserSuccessFragment.InviteUserSuccessFragmentSubcomponent.Factory get() {
        return new InviteUserSuccessFragmentSubcomponentFactory();
      }
    };
    this.loadingContentFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeLoadingContentFragment.LoadingContentFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeLoadingContentFragment.LoadingContentFragmentSubcomponent.Factory get() {
        return new LoadingContentFragmentSubcomponentFactory();
      }
    };
    // There is a third MessageInfo binding, this time for a fragment. Like the two activity
    // bindings above, it uses a prefixed factory class name, and its Factory type is tied to
    // FragmentBuildersModule, so it cannot stand in for either activity binding.
    this.messageInfoFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeMessageInfoFragment.MessageInfoFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeMessageInfoFragment.MessageInfoFragmentSubcomponent.Factory get() {
        return new FBM_CMIF_MessageInfoFragmentSubcomponentFactory();
      }
    };
    this.moreFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeMoreFragment.MoreFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeMoreFragment.MoreFragmentSubcomponent.Factory get() {
        return new MoreFragmentSubcomponentFactory();
      }
    };
    this.movePostStreamSelectorFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeMovePostStreamSelectorFragment.MovePostStreamSelectorFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeMovePostStreamSelectorFragment.MovePostStreamSelectorFragmentSubcomponent.Factory get() {
        return new MovePostStreamSelectorFragmentSubcomponentFactory();
      }
    };
    this.notificationsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.Factory get() {
        return new NotificationsFragmentSubcomponentFactory();
      }
    };
    this.onboardingStartFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeOnboardingStartFragment.OnboardingStartFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeOnboardingStartFragment.OnboardingStartFragmentSubcomponent.Factory get() {
        return new OnboardingStartFragmentSubcomponentFactory();
      }
    };
    this.qrOnboardingFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeQrOnboardingFragment.QrOnboardingFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeQrOnboardingFragment.QrOnboardingFragmentSubcomponent.Factory get() {
        return new QrOnboardingFragmentSubcomponentFactory();
      }
    };
    this.streamCommentLikesFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeStreamCommentLikesFragment.StreamCommentLikesFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeStreamCommentLikesFragment.StreamCommentLikesFragmentSubcomponent.Factory get() {
        return new StreamCommentLikesFragmentSubcomponentFactory();
      }
    };
    this.streamDetailsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeStreamDetailsFragment.StreamDetailsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeStreamDetailsFragment.StreamDetailsFragmentSubcomponent.Factory get() {
        return new StreamDetailsFragmentSubcomponentFactory();
      }
    };
    // StreamFragment, StreamWrapperFragment and StreamsTabFragment are three distinct bindings.
    // Whatever nesting they have at runtime, each is injected through its own entry.
    this.streamFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeStreamFragment.StreamFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeStreamFragment.StreamFragmentSubcomponent.Factory get() {
        return new StreamFragmentSubcomponentFactory();
      }
    };
    this.streamPostEditorFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeStreamPostEditorFragment.StreamPostEditorFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeStreamPostEditorFragment.StreamPostEditorFragmentSubcomponent.Factory get() {
        return new StreamPostEditorFragmentSubcomponentFactory();
      }
    };
    this.streamPostLikesFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeStreamPostLikesFragment.StreamPostLikesFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeStreamPostLikesFragment.StreamPostLikesFragmentSubcomponent.Factory get() {
        return new StreamPostLikesFragmentSubcomponentFactory();
      }
    };
    this.streamSelectorFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeStreamSelectorFragment.StreamSelectorFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeStreamSelectorFragment.StreamSelectorFragmentSubcomponent.Factory get() {
        return new StreamSelectorFragmentSubcomponentFactory();
      }
    };
    this.streamWrapperFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeStreamWrapperFragment.StreamWrapperFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeStreamWrapperFragment.StreamWrapperFragmentSubcomponent.Factory get() {
        return new StreamWrapperFragmentSubcomponentFactory();
      }
    };
    this.streamsTabFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeStreamsTabFragment.StreamsTabFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeStreamsTabFragment.StreamsTabFragmentSubcomponent.Factory get() {
        return new StreamsTabFragmentSubcomponentFactory();
      }
    };
    this.userDirectoryFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeUserDirectoryFragment.UserDirectoryFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeUserDirectoryFragment.UserDirectoryFragmentSubcomponent.Factory get() {
        return new UserDirectoryFragmentSubcomponentFactory();
      }
    };
    this.userSelectorFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeUserSelectorFragment.UserSelectorFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeUserSelectorFragment.UserSelectorFragmentSubcomponent.Factory get() {
        return new UserSelectorFragmentSubcomponentFactory();
      }
    };
    this.usersShareFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeUsersShareFragment.UsersShareFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeUsersShareFragment.UsersShareFragmentSubcomponent.Factory get() {
        return new UsersShareFragmentSubcomponentFactory();
      }
    };
    // WebViewFragment and InternalBrowserFragment are bound separately. Neither falls back to the
    // other, even if one extends the other, because lookup uses the exact class.
    this.webViewFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeWebViewFragment.WebViewFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBuildersModule_ContributeWebViewFragment.WebViewFragmentSubcomponent.Factory get() {
        return new WebViewFragmentSubcomponentFactory();
      }
    };
    // The service bindings from CoreServiceBuildersModule start here. Services are resolved by the
    // same dispatcher as activities and fragments, keyed by service class.
    this.realTimePresenceServiceSubcomponentFactoryProvider = new Provider<CoreServiceBuildersModule_ContributeRealTimePresenceService.RealTimePresenceServiceSubcomponent.Factory>() {
      @Override
      public CoreServiceBuildersModule_ContributeRealTimePresenceService.RealTimePresenceServiceSubcomponent.Factory get() {
        return new RealTimePresenceServiceSubcomponentFactory();
      }
    };
    this.realTimeUpdateServiceSubcomponentFactoryProvider = new Provider<CoreServiceBuildersModule_ContributeRealTimeUpdateService.RealTimeUpdateServiceSubcomponent.Factory>() {
      @Override
      public CoreServiceBuildersModule_ContributeRealTimeUpdateService.RealTimeUpdateServiceSubcomponent.Factory get() {
        return new RealTimeUpdateServiceSubcomponentFactory();
      }
    };
    // The service bindings from UIServiceBuildersModule follow the core ones. Their relative order
    // makes no difference, because no assignment invokes another provider.
    this.fileDownloadServiceSubcomponentFactoryProvider = new Provider<UIServiceBuildersModule_ContributeFileDownloadService.FileDownloadServiceSubcomponent.Factory>() {
      @Override
      public UIServiceBuildersModule_ContributeFileDownloadService.FileDownloadServiceSubcomponent.Factory get() {
        return new FileDownloadServiceSubcomponentFactory();
      }
    };
    this.fileUploadServiceSubcomponentFactoryProvider = new Provider<UIServiceBuildersModule_ContributeFileUploadService.FileUploadServiceSubcomponent.Factory>() {
      @Override
      public UIServiceBuildersModule_ContributeFileUploadService.FileUploadServiceSubcomponent.Factory get() {
        return new FileUploadServiceSubcomponentFactory();
      }
    };
    // The prefixed factory class pairs with UIServiceBuildersModule's MessageSendingService
    // subcomponent. The returned type must be that module's nested Factory, which the declared
    // return type enforces.
    this.messageSendingServiceSubcomponentFactoryProvider = new Provider<UIServiceBuildersModule_ContributeMessageSendingService.MessageSendingServiceSubcomponent.Factory>() {
      @Override
      public UIServiceBuildersModule_ContributeMessageSendingService.MessageSendingServiceSubcomponent.Factory get() {
        return new UISBM_CMSS_MessageSendingServiceSubcomponentFactory();
      }
    };
    this.pushNotificationServiceSubcomponentFactoryProvider = new Provider<UIServiceBuildersModule_ContributePushNotificationService.PushNotificationServiceSubcomponent.Factory>() {
      @Override
      public UIServiceBuildersModule_ContributePushNotificationService.PushNotificationServiceSubcomponent.Factory get() {
        return new PushNotificationServiceSubcomponentFactory();
      }
    };
    // Chat fragments come from ChatFragmentBuildersModule, a different module from
    // FragmentBuildersModule. They still share the single class-keyed map, so a fragment class may
    // be contributed by only one of the two modules.
    this.chatCreationFragmentSubcomponentFactoryProvider = new Provider<ChatFragmentBuildersModule_ContributeChatCreationFragment.ChatCreationFragmentSubcomponent.Factory>() {
      @Override
      public ChatFragmentBuildersModule_ContributeChatCreationFragment.ChatCreationFragmentSubcomponent.Factory get() {
        return new ChatCreationFragmentSubcomponentFactory();
      }
    };
    this.groupChatCreationFragmentSubcomponentFactoryProvider = new Provider<ChatFragmentBuildersModule_ContributeGroupChatCreationFragment.GroupChatCreationFragmentSubcomponent.Factory>() {
      @Override
      public ChatFragmentBuildersModule_ContributeGroupChatCreationFragment.GroupChatCreationFragmentSubcomponent.Factory get() {
        return new GroupChatCreationFragmentSubcomponentFactory();
      }
    };
    // The ChatFragmentBuildersModule InboxFragment is a separate binding from the
    // ConversationsInbox fragment contributed by FragmentBuildersModule. The two bindings have
    // different Factory types and cannot replace each other.
    this.inboxFragmentSubcomponentFactoryProvider = new Provider<ChatFragmentBuildersModule_ContributeInboxFragment.InboxFragmentSubcomponent.Factory>() {
      @Override
      public ChatFragmentBuildersModule_ContributeInboxFragment.InboxFragmentSubcomponent.Factory get() {
        return new InboxFragmentSubcomponentFactory();
      }
    };
  }
}
