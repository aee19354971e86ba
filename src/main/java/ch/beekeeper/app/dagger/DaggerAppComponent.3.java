package ch.beekeeper.app.dagger;

import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeAddChatMemberActivity;
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeChatActivity;
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeChatCreationActivity;
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeChatDetailsActivity;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeAddChatMemberFragment;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeArchiveFragment;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeChatCreationFragment;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeChatDetailsFragment;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeChatFragment;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeChatsTabFragment;
import ch.beekeeper.features.chat.dagger.ChatServiceBuildersModule_ContributeChatSyncService;
import ch.beekeeper.features.chat.ui.chat.ChatActivity;
import ch.beekeeper.features.chat.ui.chat.ChatFragment;
import ch.beekeeper.features.chat.ui.chatdetails.AddChatMemberActivity;
import ch.beekeeper.features.chat.ui.chatdetails.AddChatMemberFragment;
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsActivity;
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsFragment;
import ch.beekeeper.features.chat.ui.chatdetails.EditGroupChatDescriptionActivity;
import ch.beekeeper.features.chat.ui.creation.ChatCreationActivity;
import ch.beekeeper.features.chat.ui.creation.ChatCreationFragment;
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationActivity;
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationFragment;
import ch.beekeeper.features.chat.ui.inbox.ArchiveFragment;
import ch.beekeeper.features.chat.ui.inbox.ChatsTabFragment;
import ch.beekeeper.features.chat.ui.inbox.InboxFragment;
import ch.beekeeper.features.chat.ui.messageinfo.MessageInfoActivity;
import ch.beekeeper.features.chat.ui.messageinfo.MessageInfoFragment;
import ch.beekeeper.features.chat.xmpp.ChatSyncService;
import ch.beekeeper.features.chat.xmpp.MessageSendingService;
import ch.beekeeper.sdk.core.services.realtime.RealTimePresenceService;
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateService;
import ch.beekeeper.sdk.ui.activities.AnnouncementActivity;
import ch.beekeeper.sdk.ui.activities.ArtifactActivity;
import ch.beekeeper.sdk.ui.activities.AttachmentActivity;
import ch.beekeeper.sdk.ui.activities.CommentEditorActivity;
import ch.beekeeper.sdk.ui.activities.ComposerMediumActivity;
import ch.beekeeper.sdk.ui.activities.ConversationActivity;
import ch.beekeeper.sdk.ui.activities.ConversationCreateActivity;
import ch.beekeeper.sdk.ui.activities.ConversationShareActivity;
import ch.beekeeper.sdk.ui.activities.ConversationsArchiveActivity;
import ch.beekeeper.sdk.ui.activities.FileConfirmationActivity;
import ch.beekeeper.sdk.ui.activities.GroupConversationAddUserActivity;
import ch.beekeeper.sdk.ui.activities.GroupConversationCreateActivity;
import ch.beekeeper.sdk.ui.activities.GroupConversationDetailsActivity;
import ch.beekeeper.sdk.ui.activities.HomeActivity;
import ch.beekeeper.sdk.ui.activities.ImagesActivity;
import ch.beekeeper.sdk.ui.activities.InformationActivity;
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity;
import ch.beekeeper.sdk.ui.activities.InviteUserActivity;
import ch.beekeeper.sdk.ui.activities.MissingProfileActivity;
import ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity;
import ch.beekeeper.sdk.ui.activities.OnboardingVideoActivity;
import ch.beekeeper.sdk.ui.activities.PollEditorActivity;
import ch.beekeeper.sdk.ui.activities.ProfileActivity;
import ch.beekeeper.sdk.ui.activities.ProfileEditorActivity;
import ch.beekeeper.sdk.ui.activities.QrOnboardingActivity;
import ch.beekeeper.sdk.ui.activities.QrReaderActivity;
import ch.beekeeper.sdk.ui.activities.SettingsActivity;
import ch.beekeeper.sdk.ui.activities.StreamActivity;
import ch.beekeeper.sdk.ui.activities.StreamCommentLikesActivity;
import ch.beekeeper.sdk.ui.activities.StreamPostActivity;
import ch.beekeeper.sdk.ui.activities.StreamPostEditorActivity;
import ch.beekeeper.sdk.ui.activities.StreamPostLikesActivity;
import ch.beekeeper.sdk.ui.activities.StreamSelectorActivity;
import ch.beekeeper.sdk.ui.activities.SupportActivity;
import ch.beekeeper.sdk.ui.activities.UserDirectoryActivity;
import ch.beekeeper.sdk.ui.activities.UserSelectorActivity;
import ch.beekeeper.sdk.ui.activities.VideoActivity;
import ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity;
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
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeCommentEditorFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeComposerMediumFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeConnectivityFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeConversationCreateFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeConversationFragment;
import ch.beekeeper.sdk.ui.domains.notifications.NotificationsFragment;
import ch.beekeeper.sdk.ui.domains.settings.NotificationSettingsActivity;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsActivity;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsFragment;
import ch.beekeeper.sdk.ui.fragments.CommentEditorFragment;
import ch.beekeeper.sdk.ui.fragments.ComposerMediumFragment;
import ch.beekeeper.sdk.ui.fragments.ConnectivityFragment;
import ch.beekeeper.sdk.ui.fragments.ConversationCreateFragment;
import ch.beekeeper.sdk.ui.fragments.ConversationFragment;
import ch.beekeeper.sdk.ui.fragments.ConversationsArchiveFragment;
import ch.beekeeper.sdk.ui.fragments.ConversationsInboxFragment;
import ch.beekeeper.sdk.ui.fragments.ConversationsShareFragment;
import ch.beekeeper.sdk.ui.fragments.FileConfirmationFragment;
import ch.beekeeper.sdk.ui.fragments.GroupConversationAddUserFragment;
import ch.beekeeper.sdk.ui.fragments.GroupConversationCreateFragment;
import ch.beekeeper.sdk.ui.fragments.HomeScreenFragment;
import ch.beekeeper.sdk.ui.fragments.ImageFragment;
import ch.beekeeper.sdk.ui.fragments.InternalBrowserFragment;
import ch.beekeeper.sdk.ui.fragments.InviteUserFragment;
import ch.beekeeper.sdk.ui.fragments.InviteUserSuccessFragment;
import ch.beekeeper.sdk.ui.fragments.LoadingContentFragment;
import ch.beekeeper.sdk.ui.fragments.MoreFragment;
import ch.beekeeper.sdk.ui.fragments.MovePostStreamSelectorFragment;
import ch.beekeeper.sdk.ui.fragments.OnboardingStartFragment;
import ch.beekeeper.sdk.ui.fragments.QrOnboardingFragment;
import ch.beekeeper.sdk.ui.fragments.StreamCommentLikesFragment;
import ch.beekeeper.sdk.ui.fragments.StreamFragment;
import ch.beekeeper.sdk.ui.fragments.StreamPostEditorFragment;
import ch.beekeeper.sdk.ui.fragments.StreamPostLikesFragment;
import ch.beekeeper.sdk.ui.fragments.StreamSelectorFragment;
import ch.beekeeper.sdk.ui.fragments.StreamWrapperFragment;
import ch.beekeeper.sdk.ui.fragments.StreamsTabFragment;
import ch.beekeeper.sdk.ui.fragments.UserDirectoryFragment;
import ch.beekeeper.sdk.ui.fragments.UserSelectorFragment;
import ch.beekeeper.sdk.ui.fragments.UsersShareFragment;
import ch.beekeeper.sdk.ui.fragments.WebViewFragment;
import ch.beekeeper.sdk.ui.pincode.ui.activities.ChangePinCodeActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.EnableBiometricsActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.ForgotPinCodeActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.MandatoryCreatePinCodeActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeSettingsActivity;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDismissReceiver;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationService;
import ch.beekeeper.sdk.ui.services.FileDownloadService;
import ch.beekeeper.sdk.ui.services.upload.FileUploadService;

import dagger.android.AndroidInjector;
import dagger.internal.MapBuilder;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds one Provider of a subcomponent factory per injectable activity, fragment, service and
 * receiver, and builds the class-to-factory map from them. Because a Provider is stored, building
 * the map creates no factory; one is obtained only when get() is called on its entry.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Registered under AddChatMemberActivity from the chat package; it is distinct from the
   * AddChatMemberFragment entry below, and each needs its own key.
   */
  private Provider<
          ChatActivityBuildersModule_ContributeAddChatMemberActivity.AddChatMemberActivitySubcomponent
              .Factory>
      addChatMemberActivitySubcomponentFactoryProvider;

  /**
   * Registered under AddChatMemberFragment, which is injected separately from its host
   * AddChatMemberActivity.
   */
  private Provider<
          ChatFragmentBuildersModule_ContributeAddChatMemberFragment.AddChatMemberFragmentSubcomponent
              .Factory>
      addChatMemberFragmentSubcomponentFactoryProvider;

  /**
   * Registered under AnnouncementActivity; the field type ties it to that class only, since the
   * map cast hides this.
   */
  private Provider<
          ActivityBuildersModule_ContributeAnnouncementActivity.AnnouncementActivitySubcomponent
              .Factory>
      announcementActivitySubcomponentFactoryProvider;

  /**
   * Registered under the chat inbox ArchiveFragment, a different key from
   * ConversationsArchiveFragment, which has its own provider.
   */
  private Provider<
          ChatFragmentBuildersModule_ContributeArchiveFragment.ArchiveFragmentSubcomponent.Factory>
      archiveFragmentSubcomponentFactoryProvider;

  /**
   * Registered under ArtifactActivity.
   */
  private Provider<
          ActivityBuildersModule_ContributeArtifactActivity.ArtifactActivitySubcomponent.Factory>
      artifactActivitySubcomponentFactoryProvider;

  /**
   * Registered under AttachmentActivity.
   */
  private Provider<
          ActivityBuildersModule_ContributeAttachmentActivity.AttachmentActivitySubcomponent
              .Factory>
      attachmentActivitySubcomponentFactoryProvider;

  /**
   * Registered under AuthenticatorActivity from the authentication package, even though its module
   * lives in the sdk ui dagger package.
   */
  private Provider<
          ActivityBuildersModule_ContributeAuthenticatorActivity.AuthenticatorActivitySubcomponent
              .Factory>
      authenticatorActivitySubcomponentFactoryProvider;

  /**
   * Registered under ChangePinCodeActivity from the pincode package; the other pincode activities
   * have their own providers and keys.
   */
  private Provider<
          ActivityBuildersModule_ContributeChangePinCodeActivity.ChangePinCodeActivitySubcomponent
              .Factory>
      changePinCodeActivitySubcomponentFactoryProvider;

  /**
   * Registered under the chat ChatActivity, which is a separate key from the sdk
   * ConversationActivity.
   */
  private Provider<
          ChatActivityBuildersModule_ContributeChatActivity.ChatActivitySubcomponent.Factory>
      chatActivitySubcomponentFactoryProvider;

  /**
   * Registered under ChatCreationActivity; GroupChatCreationActivity is a different key with its
   * own provider.
   */
  private Provider<
          ChatActivityBuildersModule_ContributeChatCreationActivity.ChatCreationActivitySubcomponent
              .Factory>
      chatCreationActivitySubcomponentFactoryProvider;

  /**
   * Registered under ChatCreationFragment; GroupChatCreationFragment is keyed separately.
   */
  private Provider<
          ChatFragmentBuildersModule_ContributeChatCreationFragment.ChatCreationFragmentSubcomponent
              .Factory>
      chatCreationFragmentSubcomponentFactoryProvider;

  /**
   * Registered under ChatDetailsActivity; the sdk GroupConversationDetailsActivity is a separate
   * entry.
   */
  private Provider<
          ChatActivityBuildersModule_ContributeChatDetailsActivity.ChatDetailsActivitySubcomponent
              .Factory>
      chatDetailsActivitySubcomponentFactoryProvider;

  /**
   * Registered under ChatDetailsFragment, which is injected apart from ChatDetailsActivity.
   */
  private Provider<
          ChatFragmentBuildersModule_ContributeChatDetailsFragment.ChatDetailsFragmentSubcomponent
              .Factory>
      chatDetailsFragmentSubcomponentFactoryProvider;

  /**
   * Registered under the chat ChatFragment, distinct from the sdk ConversationFragment key.
   */
  private Provider<
          ChatFragmentBuildersModule_ContributeChatFragment.ChatFragmentSubcomponent.Factory>
      chatFragmentSubcomponentFactoryProvider;

  /**
   * Registered under ChatSyncService from the chat xmpp package; it is the only map entry this
   * module contributes.
   */
  private Provider<
          ChatServiceBuildersModule_ContributeChatSyncService.ChatSyncServiceSubcomponent.Factory>
      chatSyncServiceSubcomponentFactoryProvider;

  /**
   * Registered under ChatsTabFragment, separate from the sdk StreamsTabFragment entry.
   */
  private Provider<
          ChatFragmentBuildersModule_ContributeChatsTabFragment.ChatsTabFragmentSubcomponent
              .Factory>
      chatsTabFragmentSubcomponentFactoryProvider;

  /**
   * Registered under CommentEditorActivity; CommentEditorFragment has its own provider.
   */
  private Provider<
          ActivityBuildersModule_ContributeCommentEditorActivity.CommentEditorActivitySubcomponent
              .Factory>
      commentEditorActivitySubcomponentFactoryProvider;

  /**
   * Registered under CommentEditorFragment, injected apart from its host activity.
   */
  private Provider<
          FragmentBuildersModule_ContributeCommentEditorFragment.CommentEditorFragmentSubcomponent
              .Factory>
      commentEditorFragmentSubcomponentFactoryProvider;

  /**
   * Registered under ComposerMediumActivity; ComposerMediumFragment is a separate key.
   */
  private Provider<
          ActivityBuildersModule_ContributeComposerMediumActivity.ComposerMediumActivitySubcomponent
              .Factory>
      composerMediumActivitySubcomponentFactoryProvider;

  /**
   * Registered under ComposerMediumFragment.
   */
  private Provider<
          FragmentBuildersModule_ContributeComposerMediumFragment.ComposerMediumFragmentSubcomponent
              .Factory>
      composerMediumFragmentSubcomponentFactoryProvider;

  /**
   * Registered under ConnectivityFragment.
   */
  private Provider<
          FragmentBuildersModule_ContributeConnectivityFragment.ConnectivityFragmentSubcomponent
              .Factory>
      connectivityFragmentSubcomponentFactoryProvider;

  /**
   * Registered under the sdk ConversationActivity.
   */
  private Provider<
          ActivityBuildersModule_ContributeConversationActivity.ConversationActivitySubcomponent
              .Factory>
      conversationActivitySubcomponentFactoryProvider;

  /**
   * Registered under ConversationCreateActivity; the group variant GroupConversationCreateActivity
   * is keyed separately.
   */
  private Provider<
          ActivityBuildersModule_ContributeConversationCreateActivity
              .ConversationCreateActivitySubcomponent.Factory>
      conversationCreateActivitySubcomponentFactoryProvider;

  /**
   * Registered under ConversationCreateFragment, distinct from GroupConversationCreateFragment.
   */
  private Provider<
          FragmentBuildersModule_ContributeConversationCreateFragment
              .ConversationCreateFragmentSubcomponent.Factory>
      conversationCreateFragmentSubcomponentFactoryProvider;

  /**
   * Registered under the sdk ConversationFragment.
   */
  private Provider<
          FragmentBuildersModule_ContributeConversationFragment.ConversationFragmentSubcomponent
              .Factory>
      conversationFragmentSubcomponentFactoryProvider;

  /**
   * Registered under ConversationShareActivity; ConversationsShareFragment and UsersShareFragment
   * have their own entries.
   */
  private Provider<
          ActivityBuildersModule_ContributeConversationShareActivity
              .ConversationShareActivitySubcomponent.Factory>
      conversationShareActivitySubcomponentFactoryProvider;

  // Maps each injectable Android class to the provider of its subcomponent factory.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(108)
        .put(AnnouncementActivity.class, (Provider) announcementActivitySubcomponentFactoryProvider)
        .put(ArtifactActivity.class, (Provider) artifactActivitySubcomponentFactoryProvider)
        .put(AttachmentActivity.class, (Provider) attachmentActivitySubcomponentFactoryProvider)
        .put(
            AuthenticatorActivity.class,
            (Provider) authenticatorActivitySubcomponentFactoryProvider)
        .put(
            CommentEditorActivity.class,
            (Provider) commentEditorActivitySubcomponentFactoryProvider)
        .put(
            ComposerMediumActivity.class,
            (Provider) composerMediumActivitySubcomponentFactoryProvider)
        .put(
            ConversationActivity.class,
            (Provider) conversationActivitySubcomponentFactoryProvider)
        .put(
            ConversationCreateActivity.class,
            (Provider) conversationCreateActivitySubcomponentFactoryProvider)
        .put(
            ConversationShareActivity.class,
            (Provider) conversationShareActivitySubcomponentFactoryProvider)
        .put(
            ConversationsArchiveActivity.class,
            (Provider) conversationsArchiveActivitySubcomponentFactoryProvider)
        .put(
            ChangePinCodeActivity.class,
            (Provider) changePinCodeActivitySubcomponentFactoryProvider)
        .put(
            EnableBiometricsActivity.class,
            (Provider) enableBiometricsActivitySubcomponentFactoryProvider)
        .put(
            FileConfirmationActivity.class,
            (Provider) fileConfirmationActivitySubcomponentFactoryProvider)
        .put(
            ForgotPinCodeActivity.class,
            (Provider) forgotPinCodeActivitySubcomponentFactoryProvider)
        .put(
            GroupConversationAddUserActivity.class,
            (Provider) groupConversationAddUserActivitySubcomponentFactoryProvider)
        .put(
            GroupConversationCreateActivity.class,
            (Provider) groupConversationCreateActivitySubcomponentFactoryProvider)
        .put(
            GroupConversationDetailsActivity.class,
            (Provider) groupConversationDetailsActivitySubcomponentFactoryProvider)
        .put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider)
        .put(ImagesActivity.class, (Provider) imagesActivitySubcomponentFactoryProvider)
        .put(InformationActivity.class, (Provider) informationActivitySubcomponentFactoryProvider)
        .put(
            InternalBrowserActivity.class,
            (Provider) internalBrowserActivitySubcomponentFactoryProvider)
        .put(InviteUserActivity.class, (Provider) inviteUserActivitySubcomponentFactoryProvider)
        .put(
            MandatoryCreatePinCodeActivity.class,
            (Provider) mandatoryCreatePinCodeActivitySubcomponentFactoryProvider)
        .put(
            ch.beekeeper.sdk.ui.activities.MessageInfoActivity.class,
            (Provider) messageInfoActivitySubcomponentFactoryProvider)
        .put(
            MissingProfileActivity.class,
            (Provider) missingProfileActivitySubcomponentFactoryProvider)
        .put(
            MovePostStreamSelectorActivity.class,
            (Provider) movePostStreamSelectorActivitySubcomponentFactoryProvider)
        .put(
            NotificationSettingsActivity.class,
            (Provider) notificationSettingsActivitySubcomponentFactoryProvider)
        .put(
            OnboardingVideoActivity.class,
            (Provider) onboardingVideoActivitySubcomponentFactoryProvider)
        .put(PinCodeActivity.class, (Provider) pinCodeActivitySubcomponentFactoryProvider)
        .put(
            PinCodeSettingsActivity.class,
            (Provider) pinCodeSettingsActivitySubcomponentFactoryProvider)
        .put(PollEditorActivity.class, (Provider) pollEditorActivitySubcomponentFactoryProvider)
        .put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider)
        .put(
            ProfileEditorActivity.class,
            (Provider) profileEditorActivitySubcomponentFactoryProvider)
        .put(
            QrOnboardingActivity.class,
            (Provider) qrOnboardingActivitySubcomponentFactoryProvider)
        .put(QrReaderActivity.class, (Provider) qrReaderActivitySubcomponentFactoryProvider)
        .put(SettingsActivity.class, (Provider) settingsActivitySubcomponentFactoryProvider)
        .put(StreamActivity.class, (Provider) streamActivitySubcomponentFactoryProvider)
        .put(
            StreamCommentLikesActivity.class,
            (Provider) streamCommentLikesActivitySubcomponentFactoryProvider)
        .put(
            StreamDetailsActivity.class,
            (Provider) streamDetailsActivitySubcomponentFactoryProvider)
        .put(StreamPostActivity.class, (Provider) streamPostActivitySubcomponentFactoryProvider)
        .put(
            StreamPostEditorActivity.class,
            (Provider) streamPostEditorActivitySubcomponentFactoryProvider)
        .put(
            StreamPostLikesActivity.class,
            (Provider) streamPostLikesActivitySubcomponentFactoryProvider)
        .put(
            StreamSelectorActivity.class,
            (Provider) streamSelectorActivitySubcomponentFactoryProvider)
        .put(SupportActivity.class, (Provider) supportActivitySubcomponentFactoryProvider)
        .put(
            UserDirectoryActivity.class,
            (Provider) userDirectoryActivitySubcomponentFactoryProvider)
        .put(
            UserSelectorActivity.class,
            (Provider) userSelectorActivitySubcomponentFactoryProvider)
        .put(VideoActivity.class, (Provider) videoActivitySubcomponentFactoryProvider)
        .put(
            PushNotificationDismissReceiver.class,
            (Provider) pushNotificationDismissReceiverSubcomponentFactoryProvider)
        .put(
            FileDownloadService.FileDownloadMonitor.class,
            (Provider) fileDownloadMonitorSubcomponentFactoryProvider)
        .put(
            CommentEditorFragment.class,
            (Provider) commentEditorFragmentSubcomponentFactoryProvider)
        .put(
            ComposerMediumFragment.class,
            (Provider) composerMediumFragmentSubcomponentFactoryProvider)
        .put(ConnectivityFragment.class, (Provider) connectivityFragmentSubcomponentFactoryProvider)
        .put(
            ConversationCreateFragment.class,
            (Provider) conversationCreateFragmentSubcomponentFactoryProvider)
        .put(
            ConversationFragment.class,
            (Provider) conversationFragmentSubcomponentFactoryProvider)
        .put(
            ConversationsArchiveFragment.class,
            (Provider) conversationsArchiveFragmentSubcomponentFactoryProvider)
        .put(
            ConversationsInboxFragment.class,
            (Provider) conversationsInboxFragmentSubcomponentFactoryProvider)
        .put(
            ConversationsShareFragment.class,
            (Provider) conversationsShareFragmentSubcomponentFactoryProvider)
        .put(
            FileConfirmationFragment.class,
            (Provider) fileConfirmationFragmentSubcomponentFactoryProvider)
        .put(
            GroupConversationAddUserFragment.class,
            (Provider) groupConversationAddUserFragmentSubcomponentFactoryProvider)
        .put(
            GroupConversationCreateFragment.class,
            (Provider) groupConversationCreateFragmentSubcomponentFactoryProvider)
        .put(HomeScreenFragment.class, (Provider) homeScreenFragmentSubcomponentFactoryProvider)
        .put(ImageFragment.class, (Provider) imageFragmentSubcomponentFactoryProvider)
        .put(
            InternalBrowserFragment.class,
            (Provider) internalBrowserFragmentSubcomponentFactoryProvider)
        .put(InviteUserFragment.class, (Provider) inviteUserFragmentSubcomponentFactoryProvider)
        .put(
            InviteUserSuccessFragment.class,
            (Provider) inviteUserSuccessFragmentSubcomponentFactoryProvider)
        .put(
            LoadingContentFragment.class,
            (Provider) loadingContentFragmentSubcomponentFactoryProvider)
        .put(
            ch.beekeeper.sdk.ui.fragments.MessageInfoFragment.class,
            (Provider) messageInfoFragmentSubcomponentFactoryProvider)
        .put(MoreFragment.class, (Provider) moreFragmentSubcomponentFactoryProvider)
        .put(
            MovePostStreamSelectorFragment.class,
            (Provider) movePostStreamSelectorFragmentSubcomponentFactoryProvider)
        .put(
            NotificationsFragment.class,
            (Provider) notificationsFragmentSubcomponentFactoryProvider)
        .put(
            OnboardingStartFragment.class,
            (Provider) onboardingStartFragmentSubcomponentFactoryProvider)
        .put(QrOnboardingFragment.class, (Provider) qrOnboardingFragmentSubcomponentFactoryProvider)
        .put(
            StreamCommentLikesFragment.class,
            (Provider) streamCommentLikesFragmentSubcomponentFactoryProvider)
        .put(
            StreamDetailsFragment.class,
            (Provider) streamDetailsFragmentSubcomponentFactoryProvider)
        .put(StreamFragment.class, (Provider) streamFragmentSubcomponentFactoryProvider)
        .put(
            StreamPostEditorFragment.class,
            (Provider) streamPostEditorFragmentSubcomponentFactoryProvider)
        .put(
            StreamPostLikesFragment.class,
            (Provider) streamPostLikesFragmentSubcomponentFactoryProvider)
        .put(
            StreamSelectorFragment.class,
            (Provider) streamSelectorFragmentSubcomponentFactoryProvider)
        .put(StreamWrapperFragment.class, (Provider) streamWrapperFragmentSubcomponentFactoryProvider)
        .put(StreamsTabFragment.class, (Provider) streamsTabFragmentSubcomponentFactoryProvider)
        .put(
            UserDirectoryFragment.class,
            (Provider) userDirectoryFragmentSubcomponentFactoryProvider)
        .put(
            UserSelectorFragment.class,
            (Provider) userSelectorFragmentSubcomponentFactoryProvider)
        .put(UsersShareFragment.class, (Provider) usersShareFragmentSubcomponentFactoryProvider)
        .put(WebViewFragment.class, (Provider) webViewFragmentSubcomponentFactoryProvider)
        .put(
            RealTimePresenceService.class,
            (Provider) realTimePresenceServiceSubcomponentFactoryProvider)
        .put(
            RealTimeUpdateService.class,
            (Provider) realTimeUpdateServiceSubcomponentFactoryProvider)
        .put(FileDownloadService.class, (Provider) fileDownloadServiceSubcomponentFactoryProvider)
        .put(FileUploadService.class, (Provider) fileUploadServiceSubcomponentFactoryProvider)
        .put(
            ch.beekeeper.sdk.ui.services.MessageSendingService.class,
            (Provider) messageSendingServiceSubcomponentFactoryProvider)
        .put(
            PushNotificationService.class,
            (Provider) pushNotificationServiceSubcomponentFactoryProvider)
        .put(
            ChatCreationActivity.class,
            (Provider) chatCreationActivitySubcomponentFactoryProvider)
        .put(
            GroupChatCreationActivity.class,
            (Provider) groupChatCreationActivitySubcomponentFactoryProvider)
        .put(
            EditGroupChatDescriptionActivity.class,
            (Provider) editGroupChatDescriptionActivitySubcomponentFactoryProvider)
        .put(ChatActivity.class, (Provider) chatActivitySubcomponentFactoryProvider)
        .put(
            ChatDetailsActivity.class,
            (Provider) chatDetailsActivitySubcomponentFactoryProvider)
        .put(
            AddChatMemberActivity.class,
            (Provider) addChatMemberActivitySubcomponentFactoryProvider)
        .put(
            MessageInfoActivity.class,
            (Provider) messageInfoActivitySubcomponentFactoryProvider2)
        .put(
            ChatCreationFragment.class,
            (Provider) chatCreationFragmentSubcomponentFactoryProvider)
        .put(
            GroupChatCreationFragment.class,
            (Provider) groupChatCreationFragmentSubcomponentFactoryProvider)
        .put(InboxFragment.class, (Provider) inboxFragmentSubcomponentFactoryProvider)
        .put(ArchiveFragment.class, (Provider) archiveFragmentSubcomponentFactoryProvider)
        .put(ChatFragment.class, (Provider) chatFragmentSubcomponentFactoryProvider)
        .put(
            ChatDetailsFragment.class,
            (Provider) chatDetailsFragmentSubcomponentFactoryProvider)
        .put(
            AddChatMemberFragment.class,
            (Provider) addChatMemberFragmentSubcomponentFactoryProvider)
        .put(ChatsTabFragment.class, (Provider) chatsTabFragmentSubcomponentFactoryProvider)
        .put(
            MessageInfoFragment.class,
            (Provider) messageInfoFragmentSubcomponentFactoryProvider2)
        .put(
            MessageSendingService.class,
            (Provider) messageSendingServiceSubcomponentFactoryProvider2)
        .put(ChatSyncService.class, (Provider) chatSyncServiceSubcomponentFactoryProvider)
        .build();
  }
}
