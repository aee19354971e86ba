package ch.beekeeper.app.dagger;

import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeAddChatMemberActivity;
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeChatActivity;
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeChatCreationActivity;
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeChatDetailsActivity;
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeEditGroupChatDescriptionActivity;
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeGroupChatCreationActivity;
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeMessageInfoActivity;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeAddChatMemberFragment;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeArchiveFragment;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeChatCreationFragment;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeChatDetailsFragment;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeChatFragment;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeChatsTabFragment;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeGroupChatCreationFragment;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeInboxFragment;
import ch.beekeeper.features.chat.dagger.ChatFragmentBuildersModule_ContributeMessageInfoFragment;
import ch.beekeeper.features.chat.dagger.ChatServiceBuildersModule_ContributeChatSyncService;
import ch.beekeeper.features.chat.dagger.ChatServiceBuildersModule_ContributeMessageSendingService;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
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
import ch.beekeeper.sdk.ui.dagger.BroadcastReceiverBuildersModule_ContributeFileDownloadMonitor;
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
import ch.beekeeper.sdk.ui.dagger.UIServiceBuildersModule_ContributeFileDownloadService;
import ch.beekeeper.sdk.ui.dagger.UIServiceBuildersModule_ContributeFileUploadService;
import ch.beekeeper.sdk.ui.dagger.UIServiceBuildersModule_ContributeMessageSendingService;

import javax.inject.Provider;

/**
 * The application's Dagger component. Declares the providers that hold the factories for the
 * subcomponents of the activities, fragments, services and broadcast receivers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * None of these provider fields is final, and none has an initializer. Each one is null until it
   * is assigned, so any read that runs before the assignment sees null rather than a provider.
   * Each provider yields the factory for one screen's subcomponent. The factory, not the provider,
   * creates a subcomponent per injected instance.
   */
  private Provider<ActivityBuildersModule_ContributePinCodeActivity.PinCodeActivitySubcomponent.Factory> pinCodeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributePinCodeSettingsActivity.PinCodeSettingsActivitySubcomponent.Factory> pinCodeSettingsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeForgotPinCodeActivity.ForgotPinCodeActivitySubcomponent.Factory> forgotPinCodeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeChangePinCodeActivity.ChangePinCodeActivitySubcomponent.Factory> changePinCodeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeAnnouncementActivity.AnnouncementActivitySubcomponent.Factory> announcementActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeMandatoryCreatePinCodeActivity.MandatoryCreatePinCodeActivitySubcomponent.Factory> mandatoryCreatePinCodeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeMissingProfileActivity.MissingProfileActivitySubcomponent.Factory> missingProfileActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeConversationActivity.ConversationActivitySubcomponent.Factory> conversationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeEnableBiometricsActivity.EnableBiometricsActivitySubcomponent.Factory> enableBiometricsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeFileConfirmationActivity.FileConfirmationActivitySubcomponent.Factory> fileConfirmationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeConversationsArchiveActivity.ConversationsArchiveActivitySubcomponent.Factory> conversationsArchiveActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeInviteUserActivity.InviteUserActivitySubcomponent.Factory> inviteUserActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeImagesActivity.ImagesActivitySubcomponent.Factory> imagesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeInformationActivity.InformationActivitySubcomponent.Factory> informationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeInternalBrowserActivity.InternalBrowserActivitySubcomponent.Factory> internalBrowserActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeNotificationSettingsActivity.NotificationSettingsActivitySubcomponent.Factory> notificationSettingsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeAttachmentActivity.AttachmentActivitySubcomponent.Factory> attachmentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeArtifactActivity.ArtifactActivitySubcomponent.Factory> artifactActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeComposerMediumActivity.ComposerMediumActivitySubcomponent.Factory> composerMediumActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeCommentEditorActivity.CommentEditorActivitySubcomponent.Factory> commentEditorActivitySubcomponentFactoryProvider;

  /**
   * This is the SDK UI variant of the message info activity factory. A second field with the same
   * base name and a "2" suffix holds the chat module's variant, and the two are not
   * interchangeable.
   */
  private Provider<ActivityBuildersModule_ContributeMessageInfoActivity.MessageInfoActivitySubcomponent.Factory> messageInfoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeMovePostStreamSelectorActivity.MovePostStreamSelectorActivitySubcomponent.Factory> movePostStreamSelectorActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeConversationCreateActivity.ConversationCreateActivitySubcomponent.Factory> conversationCreateActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeGroupConversationCreateActivity.GroupConversationCreateActivitySubcomponent.Factory> groupConversationCreateActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeGroupConversationDetailsActivity.GroupConversationDetailsActivitySubcomponent.Factory> groupConversationDetailsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeGroupConversationAddUserActivity.GroupConversationAddUserActivitySubcomponent.Factory> groupConversationAddUserActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeConversationShareActivity.ConversationShareActivitySubcomponent.Factory> conversationShareActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeAuthenticatorActivity.AuthenticatorActivitySubcomponent.Factory> authenticatorActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeOnboardingVideoActivity.OnboardingVideoActivitySubcomponent.Factory> onboardingVideoActivitySubcomponentFactoryProvider;

  /**
   * From here down to the internal browser entry, each field holds a fragment subcomponent factory
   * from the SDK UI fragment builders module. The activity factories above come from the activity
   * builders module of the same package.
   */
  private Provider<FragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.Factory> notificationsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeHomeScreenFragment.HomeScreenFragmentSubcomponent.Factory> homeScreenFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeOnboardingStartFragment.OnboardingStartFragmentSubcomponent.Factory> onboardingStartFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeInviteUserFragment.InviteUserFragmentSubcomponent.Factory> inviteUserFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeInviteUserSuccessFragment.InviteUserSuccessFragmentSubcomponent.Factory> inviteUserSuccessFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeImageFragment.ImageFragmentSubcomponent.Factory> imageFragmentSubcomponentFactoryProvider;

  /**
   * This is the SDK UI variant of the message info fragment factory. The chat module's variant
   * sits in the field with the "2" suffix.
   */
  private Provider<FragmentBuildersModule_ContributeMessageInfoFragment.MessageInfoFragmentSubcomponent.Factory> messageInfoFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeConnectivityFragment.ConnectivityFragmentSubcomponent.Factory> connectivityFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeFileConfirmationFragment.FileConfirmationFragmentSubcomponent.Factory> fileConfirmationFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeComposerMediumFragment.ComposerMediumFragmentSubcomponent.Factory> composerMediumFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeConversationFragment.ConversationFragmentSubcomponent.Factory> conversationFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeCommentEditorFragment.CommentEditorFragmentSubcomponent.Factory> commentEditorFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeMovePostStreamSelectorFragment.MovePostStreamSelectorFragmentSubcomponent.Factory> movePostStreamSelectorFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeLoadingContentFragment.LoadingContentFragmentSubcomponent.Factory> loadingContentFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeMoreFragment.MoreFragmentSubcomponent.Factory> moreFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeConversationsInboxFragment.ConversationsInboxFragmentSubcomponent.Factory> conversationsInboxFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeConversationsArchiveFragment.ConversationsArchiveFragmentSubcomponent.Factory> conversationsArchiveFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeConversationsShareFragment.ConversationsShareFragmentSubcomponent.Factory> conversationsShareFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeGroupConversationCreateFragment.GroupConversationCreateFragmentSubcomponent.Factory> groupConversationCreateFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeGroupConversationAddUserFragment.GroupConversationAddUserFragmentSubcomponent.Factory> groupConversationAddUserFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeConversationCreateFragment.ConversationCreateFragmentSubcomponent.Factory> conversationCreateFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeInternalBrowserFragment.InternalBrowserFragmentSubcomponent.Factory> internalBrowserFragmentSubcomponentFactoryProvider;

  /**
   * Services and broadcast receivers get their own builder modules and are kept apart from
   * activities and fragments. The download monitor below is the only broadcast receiver in this
   * component.
   */
  private Provider<UIServiceBuildersModule_ContributeFileDownloadService.FileDownloadServiceSubcomponent.Factory> fileDownloadServiceSubcomponentFactoryProvider;

  /**
   * This is the one entry from the broadcast receiver builders module. It sits between the
   * download and upload service factories but is not a service.
   */
  private Provider<BroadcastReceiverBuildersModule_ContributeFileDownloadMonitor.FileDownloadMonitorSubcomponent.Factory> fileDownloadMonitorSubcomponentFactoryProvider;

  private Provider<UIServiceBuildersModule_ContributeFileUploadService.FileUploadServiceSubcomponent.Factory> fileUploadServiceSubcomponentFactoryProvider;

  /**
   * This is the UI-side counterpart of messageSendingServiceSubcomponentFactoryProvider2. Both
   * outer classes declare a subcomponent with the same simple name, so check the outer class, not
   * the field name, before swapping either one.
   */
  private Provider<UIServiceBuildersModule_ContributeMessageSendingService.MessageSendingServiceSubcomponent.Factory> messageSendingServiceSubcomponentFactoryProvider;

  /**
   * The nested type is also named MessageSendingServiceSubcomponent, but its outer class is the
   * chat service builders module rather than the UI service builders module. The two are therefore
   * distinct types, and the "2" suffix only keeps the field names unique within this class. Wiring
   * this field where the UI variant is expected would hand out the chat module's subcomponent
   * factory.
   */
  private Provider<ChatServiceBuildersModule_ContributeMessageSendingService.MessageSendingServiceSubcomponent.Factory> messageSendingServiceSubcomponentFactoryProvider2;

  /**
   * From here down to the chat sync service, every factory comes from the chat feature's builder
   * modules rather than the SDK UI ones. Where a chat screen shares a nested subcomponent name
   * with an SDK screen, its field carries a "2" suffix.
   */
  private Provider<ChatFragmentBuildersModule_ContributeChatsTabFragment.ChatsTabFragmentSubcomponent.Factory> chatsTabFragmentSubcomponentFactoryProvider;

  private Provider<ChatActivityBuildersModule_ContributeChatActivity.ChatActivitySubcomponent.Factory> chatActivitySubcomponentFactoryProvider;

  private Provider<ChatActivityBuildersModule_ContributeGroupChatCreationActivity.GroupChatCreationActivitySubcomponent.Factory> groupChatCreationActivitySubcomponentFactoryProvider;

  private Provider<ChatActivityBuildersModule_ContributeChatDetailsActivity.ChatDetailsActivitySubcomponent.Factory> chatDetailsActivitySubcomponentFactoryProvider;

  /**
   * This message info activity factory comes from the chat activity builders module.
   * messageInfoActivitySubcomponentFactoryProvider holds the one from the SDK UI activity builders
   * module. The nested types share a simple name but belong to different outer classes, so the
   * suffix is the only thing telling the fields apart.
   */
  private Provider<ChatActivityBuildersModule_ContributeMessageInfoActivity.MessageInfoActivitySubcomponent.Factory> messageInfoActivitySubcomponentFactoryProvider2;

  private Provider<ChatActivityBuildersModule_ContributeAddChatMemberActivity.AddChatMemberActivitySubcomponent.Factory> addChatMemberActivitySubcomponentFactoryProvider;

  private Provider<ChatActivityBuildersModule_ContributeEditGroupChatDescriptionActivity.EditGroupChatDescriptionActivitySubcomponent.Factory> editGroupChatDescriptionActivitySubcomponentFactoryProvider;

  private Provider<ChatActivityBuildersModule_ContributeChatCreationActivity.ChatCreationActivitySubcomponent.Factory> chatCreationActivitySubcomponentFactoryProvider;

  private Provider<ChatFragmentBuildersModule_ContributeGroupChatCreationFragment.GroupChatCreationFragmentSubcomponent.Factory> groupChatCreationFragmentSubcomponentFactoryProvider;

  private Provider<ChatFragmentBuildersModule_ContributeChatDetailsFragment.ChatDetailsFragmentSubcomponent.Factory> chatDetailsFragmentSubcomponentFactoryProvider;

  /**
   * The inbox and archive fragments from the chat module are held separately from the SDK's
   * conversationsInbox and conversationsArchive fragment factories. Each pair targets different
   * fragment types.
   */
  private Provider<ChatFragmentBuildersModule_ContributeInboxFragment.InboxFragmentSubcomponent.Factory> inboxFragmentSubcomponentFactoryProvider;

  private Provider<ChatFragmentBuildersModule_ContributeArchiveFragment.ArchiveFragmentSubcomponent.Factory> archiveFragmentSubcomponentFactoryProvider;

  /**
   * ChatFragmentSubcomponent belongs to the chat fragment builders module. It is separate from
   * conversationFragmentSubcomponentFactoryProvider, which serves the SDK's conversation fragment.
   */
  private Provider<ChatFragmentBuildersModule_ContributeChatFragment.ChatFragmentSubcomponent.Factory> chatFragmentSubcomponentFactoryProvider;

  private Provider<ChatFragmentBuildersModule_ContributeChatCreationFragment.ChatCreationFragmentSubcomponent.Factory> chatCreationFragmentSubcomponentFactoryProvider;

  /**
   * This message info fragment factory comes from the chat fragment builders module. It pairs with
   * messageInfoFragmentSubcomponentFactoryProvider, which holds the SDK UI fragment builders
   * variant under the same nested simple name.
   */
  private Provider<ChatFragmentBuildersModule_ContributeMessageInfoFragment.MessageInfoFragmentSubcomponent.Factory> messageInfoFragmentSubcomponentFactoryProvider2;

  private Provider<ChatFragmentBuildersModule_ContributeAddChatMemberFragment.AddChatMemberFragmentSubcomponent.Factory> addChatMemberFragmentSubcomponentFactoryProvider;

  /**
   * Chat sync is the only service contributed by the chat service builders module apart from its
   * message sending service above.
   */
  private Provider<ChatServiceBuildersModule_ContributeChatSyncService.ChatSyncServiceSubcomponent.Factory> chatSyncServiceSubcomponentFactoryProvider;

  /**
   * Unlike the fields above, this one provides an SDK client object, APIManager, rather than a
   * subcomponent factory. Subcomponents can draw it from this component, so whether they share an
   * instance depends on how the binding is scoped.
   */
  private Provider<APIManager> apiManagerProvider;

  /**
   * This provides the SDK's BeekeeperClient alongside APIManager, under the same rule. Any sharing
   * of one instance across injections depends on the binding's scope, not on this field.
   */
  private Provider<BeekeeperClient> beekeeperClientProvider;
}
