package ch.beekeeper.app.dagger;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import ch.beekeeper.app.BeekeeperApplication;
import ch.beekeeper.app.BeekeeperApplication_MembersInjector;
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeAddChatMemberActivity;
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeChatActivity;
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeChatCreationActivity;
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeChatDetailsActivity;
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeEditGroupChatDescriptionActivity;
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeGroupChatCreationActivity;
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeMessageInfoActivity;
import ch.beekeeper.features.chat.dagger.ChatComponent;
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
import ch.beekeeper.features.chat.data.ChatRepository;
import ch.beekeeper.features.chat.data.ChatServiceProvider;
import ch.beekeeper.features.chat.data.ChatServiceProvider_Factory;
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
import ch.beekeeper.features.chat.xmpp.ChatSyncService_MembersInjector;
import ch.beekeeper.features.chat.xmpp.MessageSendingService;
import ch.beekeeper.features.chat.xmpp.MessageSendingService_MembersInjector;
import ch.beekeeper.features.chat.xmpp.usecases.SyncChatsUseCase;
import ch.beekeeper.sdk.core.client.v2.APIManager;
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;
import ch.beekeeper.sdk.core.dagger.CoreServiceBuildersModule_ContributeRealTimePresenceService;
import ch.beekeeper.sdk.core.dagger.CoreServiceBuildersModule_ContributeRealTimeUpdateService;
import ch.beekeeper.sdk.core.database.DraftsDatabase;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.core.database.RealmTransactionHandler;
import ch.beekeeper.sdk.core.services.realtime.BaseRealTimeService_MembersInjector;
import ch.beekeeper.sdk.core.services.realtime.RealTimePresenceService;
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateService;
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateService_MembersInjector;
import ch.beekeeper.sdk.ui.activities.Activity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.AnnouncementActivity;
import ch.beekeeper.sdk.ui.activities.ArtifactActivity;
import ch.beekeeper.sdk.ui.activities.ArtifactActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.AttachmentActivity;
import ch.beekeeper.sdk.ui.activities.BaseActivity_MembersInjector;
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
import ch.beekeeper.sdk.ui.activities.HomeActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.ImagesActivity;
import ch.beekeeper.sdk.ui.activities.InformationActivity;
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity;
import ch.beekeeper.sdk.ui.activities.InviteUserActivity;
import ch.beekeeper.sdk.ui.activities.MissingProfileActivity;
import ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity;
import ch.beekeeper.sdk.ui.activities.OnboardingVideoActivity;
import ch.beekeeper.sdk.ui.activities.OnboardingVideoActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.PollEditorActivity;
import ch.beekeeper.sdk.ui.activities.ProfileActivity;
import ch.beekeeper.sdk.ui.activities.ProfileEditorActivity;
import ch.beekeeper.sdk.ui.activities.QrOnboardingActivity;
import ch.beekeeper.sdk.ui.activities.QrReaderActivity;
import ch.beekeeper.sdk.ui.activities.QrReaderActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.SettingsActivity;
import ch.beekeeper.sdk.ui.activities.StreamActivity;
import ch.beekeeper.sdk.ui.activities.StreamCommentLikesActivity;
import ch.beekeeper.sdk.ui.activities.StreamPostActivity;
import ch.beekeeper.sdk.ui.activities.StreamPostActivity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.StreamPostEditorActivity;
import ch.beekeeper.sdk.ui.activities.StreamPostLikesActivity;
import ch.beekeeper.sdk.ui.activities.StreamSelectorActivity;
import ch.beekeeper.sdk.ui.activities.SupportActivity;
import ch.beekeeper.sdk.ui.activities.UserDirectoryActivity;
import ch.beekeeper.sdk.ui.activities.UserSelectorActivity;
import ch.beekeeper.sdk.ui.activities.VideoActivity;
import ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity;
import ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity_MembersInjector;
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
import ch.beekeeper.sdk.ui.domains.notifications.NotificationsFragment;
import ch.beekeeper.sdk.ui.domains.settings.NotificationSettingsActivity;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsActivity;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsFragment;
import ch.beekeeper.sdk.ui.fragments.BaseFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.CommentEditorFragment;
import ch.beekeeper.sdk.ui.fragments.CommentEditorFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.ComposerMediumFragment;
import ch.beekeeper.sdk.ui.fragments.ConnectivityFragment;
import ch.beekeeper.sdk.ui.fragments.ConnectivityFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.ConversationCreateFragment;
import ch.beekeeper.sdk.ui.fragments.ConversationFragment;
import ch.beekeeper.sdk.ui.fragments.ConversationFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.ConversationsArchiveFragment;
import ch.beekeeper.sdk.ui.fragments.ConversationsInboxFragment;
import ch.beekeeper.sdk.ui.fragments.ConversationsInboxFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.ConversationsShareFragment;
import ch.beekeeper.sdk.ui.fragments.FileConfirmationFragment;
import ch.beekeeper.sdk.ui.fragments.GroupConversationAddUserFragment;
import ch.beekeeper.sdk.ui.fragments.GroupConversationCreateFragment;
import ch.beekeeper.sdk.ui.fragments.HomeScreenFragment;
import ch.beekeeper.sdk.ui.fragments.ImageFragment;
import ch.beekeeper.sdk.ui.fragments.ImageFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.InternalBrowserFragment;
import ch.beekeeper.sdk.ui.fragments.InviteUserFragment;
import ch.beekeeper.sdk.ui.fragments.InviteUserSuccessFragment;
import ch.beekeeper.sdk.ui.fragments.LoadingContentFragment;
import ch.beekeeper.sdk.ui.fragments.MoreFragment;
import ch.beekeeper.sdk.ui.fragments.MovePostStreamSelectorFragment;
import ch.beekeeper.sdk.ui.fragments.OnboardingStartFragment;
import ch.beekeeper.sdk.ui.fragments.QrOnboardingFragment;
import ch.beekeeper.sdk.ui.fragments.QrOnboardingFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.StreamCommentLikesFragment;
import ch.beekeeper.sdk.ui.fragments.StreamFragment;
import ch.beekeeper.sdk.ui.fragments.StreamPostEditorFragment;
import ch.beekeeper.sdk.ui.fragments.StreamPostEditorFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.StreamPostLikesFragment;
import ch.beekeeper.sdk.ui.fragments.StreamSelectorFragment;
import ch.beekeeper.sdk.ui.fragments.StreamWrapperFragment;
import ch.beekeeper.sdk.ui.fragments.StreamsTabFragment;
import ch.beekeeper.sdk.ui.fragments.UserDirectoryFragment;
import ch.beekeeper.sdk.ui.fragments.UserSelectorFragment;
import ch.beekeeper.sdk.ui.fragments.UsersShareFragment;
import ch.beekeeper.sdk.ui.fragments.WebViewFragment;
import ch.beekeeper.sdk.ui.fragments.WebViewFragment_MembersInjector;
import ch.beekeeper.sdk.ui.pincode.ui.activities.ChangePinCodeActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.EnableBiometricsActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.ForgotPinCodeActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.MandatoryCreatePinCodeActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeSettingsActivity;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDismissReceiver;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDismissReceiver_MembersInjector;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationService;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationService_MembersInjector;
import ch.beekeeper.sdk.ui.services.BackgroundRealmService_MembersInjector;
import ch.beekeeper.sdk.ui.services.FileDownloadService.FileDownloadMonitor;
import ch.beekeeper.sdk.ui.services.FileDownloadService;
import ch.beekeeper.sdk.ui.services.FileDownloadService_FileDownloadMonitor_MembersInjector;
import ch.beekeeper.sdk.ui.services.FileDownloadService_MembersInjector;
import ch.beekeeper.sdk.ui.services.upload.FileUploadService;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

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

  /**
   * Registered under ChangePinCodeActivity from the pincode package; the other pincode activities
   * have their own providers and keys.
   */
  private Provider<ActivityBuildersModule_ContributeChangePinCodeActivity.ChangePinCodeActivitySubcomponent.Factory> changePinCodeActivitySubcomponentFactoryProvider;

  /**
   * Registered under AnnouncementActivity; the field type ties it to that class only, since the
   * map cast hides this.
   */
  private Provider<ActivityBuildersModule_ContributeAnnouncementActivity.AnnouncementActivitySubcomponent.Factory> announcementActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeMandatoryCreatePinCodeActivity.MandatoryCreatePinCodeActivitySubcomponent.Factory> mandatoryCreatePinCodeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeMissingProfileActivity.MissingProfileActivitySubcomponent.Factory> missingProfileActivitySubcomponentFactoryProvider;

  /**
   * Registered under the sdk ConversationActivity.
   */
  private Provider<ActivityBuildersModule_ContributeConversationActivity.ConversationActivitySubcomponent.Factory> conversationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeEnableBiometricsActivity.EnableBiometricsActivitySubcomponent.Factory> enableBiometricsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeFileConfirmationActivity.FileConfirmationActivitySubcomponent.Factory> fileConfirmationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeConversationsArchiveActivity.ConversationsArchiveActivitySubcomponent.Factory> conversationsArchiveActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeInviteUserActivity.InviteUserActivitySubcomponent.Factory> inviteUserActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeImagesActivity.ImagesActivitySubcomponent.Factory> imagesActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeInformationActivity.InformationActivitySubcomponent.Factory> informationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeInternalBrowserActivity.InternalBrowserActivitySubcomponent.Factory> internalBrowserActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeNotificationSettingsActivity.NotificationSettingsActivitySubcomponent.Factory> notificationSettingsActivitySubcomponentFactoryProvider;

  /**
   * Registered under AttachmentActivity.
   */
  private Provider<ActivityBuildersModule_ContributeAttachmentActivity.AttachmentActivitySubcomponent.Factory> attachmentActivitySubcomponentFactoryProvider;

  /**
   * Registered under ArtifactActivity.
   */
  private Provider<ActivityBuildersModule_ContributeArtifactActivity.ArtifactActivitySubcomponent.Factory> artifactActivitySubcomponentFactoryProvider;

  /**
   * Registered under ComposerMediumActivity; ComposerMediumFragment is a separate key.
   */
  private Provider<ActivityBuildersModule_ContributeComposerMediumActivity.ComposerMediumActivitySubcomponent.Factory> composerMediumActivitySubcomponentFactoryProvider;

  /**
   * Registered under CommentEditorActivity; CommentEditorFragment has its own provider.
   */
  private Provider<ActivityBuildersModule_ContributeCommentEditorActivity.CommentEditorActivitySubcomponent.Factory> commentEditorActivitySubcomponentFactoryProvider;

  /**
   * This is the SDK UI variant of the message info activity factory. A second field with the same
   * base name and a "2" suffix holds the chat module's variant, and the two are not
   * interchangeable.
   */
  private Provider<ActivityBuildersModule_ContributeMessageInfoActivity.MessageInfoActivitySubcomponent.Factory> messageInfoActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeMovePostStreamSelectorActivity.MovePostStreamSelectorActivitySubcomponent.Factory> movePostStreamSelectorActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  /**
   * Registered under ConversationCreateActivity; the group variant GroupConversationCreateActivity
   * is keyed separately.
   */
  private Provider<ActivityBuildersModule_ContributeConversationCreateActivity.ConversationCreateActivitySubcomponent.Factory> conversationCreateActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeGroupConversationCreateActivity.GroupConversationCreateActivitySubcomponent.Factory> groupConversationCreateActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeGroupConversationDetailsActivity.GroupConversationDetailsActivitySubcomponent.Factory> groupConversationDetailsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeGroupConversationAddUserActivity.GroupConversationAddUserActivitySubcomponent.Factory> groupConversationAddUserActivitySubcomponentFactoryProvider;

  /**
   * Registered under ConversationShareActivity; ConversationsShareFragment and UsersShareFragment
   * have their own entries.
   */
  private Provider<ActivityBuildersModule_ContributeConversationShareActivity.ConversationShareActivitySubcomponent.Factory> conversationShareActivitySubcomponentFactoryProvider;

  /**
   * Registered under AuthenticatorActivity from the authentication package, even though its module
   * lives in the sdk ui dagger package.
   */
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

  /**
   * Registered under ConnectivityFragment.
   */
  private Provider<FragmentBuildersModule_ContributeConnectivityFragment.ConnectivityFragmentSubcomponent.Factory> connectivityFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeFileConfirmationFragment.FileConfirmationFragmentSubcomponent.Factory> fileConfirmationFragmentSubcomponentFactoryProvider;

  /**
   * Registered under ComposerMediumFragment.
   */
  private Provider<FragmentBuildersModule_ContributeComposerMediumFragment.ComposerMediumFragmentSubcomponent.Factory> composerMediumFragmentSubcomponentFactoryProvider;

  /**
   * Registered under the sdk ConversationFragment.
   */
  private Provider<FragmentBuildersModule_ContributeConversationFragment.ConversationFragmentSubcomponent.Factory> conversationFragmentSubcomponentFactoryProvider;

  /**
   * Registered under CommentEditorFragment, injected apart from its host activity.
   */
  private Provider<FragmentBuildersModule_ContributeCommentEditorFragment.CommentEditorFragmentSubcomponent.Factory> commentEditorFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeMovePostStreamSelectorFragment.MovePostStreamSelectorFragmentSubcomponent.Factory> movePostStreamSelectorFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeLoadingContentFragment.LoadingContentFragmentSubcomponent.Factory> loadingContentFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeMoreFragment.MoreFragmentSubcomponent.Factory> moreFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeConversationsInboxFragment.ConversationsInboxFragmentSubcomponent.Factory> conversationsInboxFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeConversationsArchiveFragment.ConversationsArchiveFragmentSubcomponent.Factory> conversationsArchiveFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeConversationsShareFragment.ConversationsShareFragmentSubcomponent.Factory> conversationsShareFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeGroupConversationCreateFragment.GroupConversationCreateFragmentSubcomponent.Factory> groupConversationCreateFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeGroupConversationAddUserFragment.GroupConversationAddUserFragmentSubcomponent.Factory> groupConversationAddUserFragmentSubcomponentFactoryProvider;

  /**
   * Registered under ConversationCreateFragment, distinct from GroupConversationCreateFragment.
   */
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

  /**
   * Registered under the chat ChatActivity, which is a separate key from the sdk
   * ConversationActivity.
   */
  private Provider<ChatActivityBuildersModule_ContributeChatActivity.ChatActivitySubcomponent.Factory> chatActivitySubcomponentFactoryProvider;

  private Provider<ChatActivityBuildersModule_ContributeGroupChatCreationActivity.GroupChatCreationActivitySubcomponent.Factory> groupChatCreationActivitySubcomponentFactoryProvider;

  /**
   * Registered under ChatDetailsActivity; the sdk GroupConversationDetailsActivity is a separate
   * entry.
   */
  private Provider<ChatActivityBuildersModule_ContributeChatDetailsActivity.ChatDetailsActivitySubcomponent.Factory> chatDetailsActivitySubcomponentFactoryProvider;

  /**
   * This message info activity factory comes from the chat activity builders module.
   * messageInfoActivitySubcomponentFactoryProvider holds the one from the SDK UI activity builders
   * module. The nested types share a simple name but belong to different outer classes, so the
   * suffix is the only thing telling the fields apart.
   */
  private Provider<ChatActivityBuildersModule_ContributeMessageInfoActivity.MessageInfoActivitySubcomponent.Factory> messageInfoActivitySubcomponentFactoryProvider2;
  /**
   * Registered under AddChatMemberActivity from the chat package; it is distinct from the
   * AddChatMemberFragment entry below, and each needs its own key.
   */
  private Provider<ChatActivityBuildersModule_ContributeAddChatMemberActivity.AddChatMemberActivitySubcomponent.Factory> addChatMemberActivitySubcomponentFactoryProvider;

  private Provider<ChatActivityBuildersModule_ContributeEditGroupChatDescriptionActivity.EditGroupChatDescriptionActivitySubcomponent.Factory> editGroupChatDescriptionActivitySubcomponentFactoryProvider;

  /**
   * Registered under ChatCreationActivity; GroupChatCreationActivity is a different key with its
   * own provider.
   */
  private Provider<ChatActivityBuildersModule_ContributeChatCreationActivity.ChatCreationActivitySubcomponent.Factory> chatCreationActivitySubcomponentFactoryProvider;

  private Provider<ChatFragmentBuildersModule_ContributeGroupChatCreationFragment.GroupChatCreationFragmentSubcomponent.Factory> groupChatCreationFragmentSubcomponentFactoryProvider;

  /**
   * Registered under ChatDetailsFragment, which is injected apart from ChatDetailsActivity.
   */
  private Provider<ChatFragmentBuildersModule_ContributeChatDetailsFragment.ChatDetailsFragmentSubcomponent.Factory> chatDetailsFragmentSubcomponentFactoryProvider;

  /**
   * The inbox and archive fragments from the chat module are held separately from the SDK's
   * conversationsInbox and conversationsArchive fragment factories. Each pair targets different
   * fragment types.
   */
  private Provider<ChatFragmentBuildersModule_ContributeInboxFragment.InboxFragmentSubcomponent.Factory> inboxFragmentSubcomponentFactoryProvider;

  /**
   * Registered under the chat inbox ArchiveFragment, a different key from
   * ConversationsArchiveFragment, which has its own provider.
   */
  private Provider<ChatFragmentBuildersModule_ContributeArchiveFragment.ArchiveFragmentSubcomponent.Factory> archiveFragmentSubcomponentFactoryProvider;

  /**
   * ChatFragmentSubcomponent belongs to the chat fragment builders module. It is separate from
   * conversationFragmentSubcomponentFactoryProvider, which serves the SDK's conversation fragment.
   */
  private Provider<ChatFragmentBuildersModule_ContributeChatFragment.ChatFragmentSubcomponent.Factory> chatFragmentSubcomponentFactoryProvider;

  /**
   * Registered under ChatCreationFragment; GroupChatCreationFragment is keyed separately.
   */
  private Provider<ChatFragmentBuildersModule_ContributeChatCreationFragment.ChatCreationFragmentSubcomponent.Factory> chatCreationFragmentSubcomponentFactoryProvider;

  /**
   * This message info fragment factory comes from the chat fragment builders module. It pairs with
   * messageInfoFragmentSubcomponentFactoryProvider, which holds the SDK UI fragment builders
   * variant under the same nested simple name.
   */
  private Provider<ChatFragmentBuildersModule_ContributeMessageInfoFragment.MessageInfoFragmentSubcomponent.Factory> messageInfoFragmentSubcomponentFactoryProvider2;

  /**
   * Registered under AddChatMemberFragment, which is injected separately from its host
   * AddChatMemberActivity.
   */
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

  /*
   * Root component behind AppComponent. It keeps one provider of a subcomponent factory for each
   * listed activity, fragment, broadcast receiver and service, plus the UI and chat components it
   * was built with.
   */

  /**
   * None of the factory provider fields is final or has an initializer. Each stays null until it
   * is assigned during construction, so reading one before the constructor finishes yields null.
   */
  private Provider<ActivityBuildersModule_ContributeProfileActivity.ProfileActivitySubcomponent.Factory> profileActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeProfileEditorActivity.ProfileEditorActivitySubcomponent.Factory> profileEditorActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributePollEditorActivity.PollEditorActivitySubcomponent.Factory> pollEditorActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeUsersShareFragment.UsersShareFragmentSubcomponent.Factory> usersShareFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeSupportActivity.SupportActivitySubcomponent.Factory> supportActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeUserDirectoryActivity.UserDirectoryActivitySubcomponent.Factory> userDirectoryActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeUserDirectoryFragment.UserDirectoryFragmentSubcomponent.Factory> userDirectoryFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeVideoActivity.VideoActivitySubcomponent.Factory> videoActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeWebViewFragment.WebViewFragmentSubcomponent.Factory> webViewFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeQrOnboardingActivity.QrOnboardingActivitySubcomponent.Factory> qrOnboardingActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeQrOnboardingFragment.QrOnboardingFragmentSubcomponent.Factory> qrOnboardingFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeQrReaderActivity.QrReaderActivitySubcomponent.Factory> qrReaderActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeStreamActivity.StreamActivitySubcomponent.Factory> streamActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeStreamFragment.StreamFragmentSubcomponent.Factory> streamFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeStreamDetailsActivity.StreamDetailsActivitySubcomponent.Factory> streamDetailsActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeStreamDetailsFragment.StreamDetailsFragmentSubcomponent.Factory> streamDetailsFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeStreamPostActivity.StreamPostActivitySubcomponent.Factory> streamPostActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeStreamPostEditorActivity.StreamPostEditorActivitySubcomponent.Factory> streamPostEditorActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeStreamPostEditorFragment.StreamPostEditorFragmentSubcomponent.Factory> streamPostEditorFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeStreamPostLikesActivity.StreamPostLikesActivitySubcomponent.Factory> streamPostLikesActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeStreamPostLikesFragment.StreamPostLikesFragmentSubcomponent.Factory> streamPostLikesFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeStreamCommentLikesActivity.StreamCommentLikesActivitySubcomponent.Factory> streamCommentLikesActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeStreamCommentLikesFragment.StreamCommentLikesFragmentSubcomponent.Factory> streamCommentLikesFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeStreamWrapperFragment.StreamWrapperFragmentSubcomponent.Factory> streamWrapperFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeStreamsTabFragment.StreamsTabFragmentSubcomponent.Factory> streamsTabFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeStreamSelectorActivity.StreamSelectorActivitySubcomponent.Factory> streamSelectorActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeStreamSelectorFragment.StreamSelectorFragmentSubcomponent.Factory> streamSelectorFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeUserSelectorActivity.UserSelectorActivitySubcomponent.Factory> userSelectorActivitySubcomponentFactoryProvider;

  private Provider<FragmentBuildersModule_ContributeUserSelectorFragment.UserSelectorFragmentSubcomponent.Factory> userSelectorFragmentSubcomponentFactoryProvider;

  /**
   * This one covers a broadcast receiver rather than an activity or fragment. It still follows the
   * same one-provider-per-factory pattern as the fields above.
   */
  private Provider<BroadcastReceiverBuildersModule_ContributePushNotificationDismissReceiver.PushNotificationDismissReceiverSubcomponent.Factory> pushNotificationDismissReceiverSubcomponentFactoryProvider;

  /**
   * The last three factory providers are for services, which sit in the same flat list as the UI
   * entries.
   */
  private Provider<UIServiceBuildersModule_ContributePushNotificationService.PushNotificationServiceSubcomponent.Factory> pushNotificationServiceSubcomponentFactoryProvider;

  private Provider<CoreServiceBuildersModule_ContributeRealTimePresenceService.RealTimePresenceServiceSubcomponent.Factory> realTimePresenceServiceSubcomponentFactoryProvider;

  private Provider<CoreServiceBuildersModule_ContributeRealTimeUpdateService.RealTimeUpdateServiceSubcomponent.Factory> realTimeUpdateServiceSubcomponentFactoryProvider;

  /**
   * Final and assigned only in the constructor, so it cannot change for the life of this
   * component.
   */
  private final UIComponent uIComponent;

  private final ChatComponent chatComponent;

  /**
   * Private, so instances come only through builder(). applicationParam is never kept in a field;
   * it is only passed on to the two initialize steps.
   */
  private DaggerAppComponent(UIComponent uIComponentParam,
      ChatComponent chatComponentParam, Application applicationParam) {
    // Both component fields are assigned before either initialize step runs. Code in those steps
    // therefore already sees them set, and moving these lines below the calls would change that.
    this.uIComponent = uIComponentParam;
    this.chatComponent = chatComponentParam;
    // Both steps get the same three arguments and always run in this order, once per construction.
    initialize(uIComponentParam, chatComponentParam, applicationParam);
    initialize2(uIComponentParam, chatComponentParam, applicationParam);
  }

  /**
   * Each call returns a fresh builder, so separate callers never share builder state.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /*
   * Holds one Provider of a subcomponent factory per injectable activity, fragment, service and
   * receiver, and builds the class-to-factory map from them. Because a Provider is stored, building
   * the map creates no factory; one is obtained only when get() is called on its entry.
   */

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

  /*
   * This component holds one Provider per injectable Android type: activities, fragments, services
   * and broadcast receivers. Each provider supplies the subcomponent factory for its type, and the
   * dispatcher built in dispatchingAndroidInjectorOfObject() picks among them by runtime class.
   * Adding a new injectable type means adding its field, its assignment in initialize and its map
   * entry together; a type missing from the map fails when injected, not at startup.
   */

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

  /*
   * Root injector for the app. It owns no bindings itself: every value comes from a getter on
   * UIComponent or ChatComponent. Fragments and chat services are injected through per-type
   * subcomponents.
   */

  /**
   * Each provider below returns a fresh subcomponent factory on every get(), so no factory state
   * is shared. These providers only run when a fragment or service asks to be injected. That is
   * why they can be created before apiManagerProvider and beekeeperClientProvider are assigned at
   * the end of this method.
   */
  private void initialize2(UIComponent uIComponentParam, ChatComponent chatComponentParam,
      Application applicationParam) {
    this.archiveFragmentSubcomponentFactoryProvider = new Provider<ChatFragmentBuildersModule_ContributeArchiveFragment.ArchiveFragmentSubcomponent.Factory>() {
      @Override
      public ChatFragmentBuildersModule_ContributeArchiveFragment.ArchiveFragmentSubcomponent.Factory get() {
        return new ArchiveFragmentSubcomponentFactory();
      }
    };
    this.chatFragmentSubcomponentFactoryProvider = new Provider<ChatFragmentBuildersModule_ContributeChatFragment.ChatFragmentSubcomponent.Factory>() {
      @Override
      public ChatFragmentBuildersModule_ContributeChatFragment.ChatFragmentSubcomponent.Factory get(
          ) {
        return new ChatFragmentSubcomponentFactory();
      }
    };
    this.chatDetailsFragmentSubcomponentFactoryProvider = new Provider<ChatFragmentBuildersModule_ContributeChatDetailsFragment.ChatDetailsFragmentSubcomponent.Factory>() {
      @Override
      public ChatFragmentBuildersModule_ContributeChatDetailsFragment.ChatDetailsFragmentSubcomponent.Factory get(
          ) {
        return new ChatDetailsFragmentSubcomponentFactory();
      }
    };
    this.addChatMemberFragmentSubcomponentFactoryProvider = new Provider<ChatFragmentBuildersModule_ContributeAddChatMemberFragment.AddChatMemberFragmentSubcomponent.Factory>() {
      @Override
      public ChatFragmentBuildersModule_ContributeAddChatMemberFragment.AddChatMemberFragmentSubcomponent.Factory get(
          ) {
        return new AddChatMemberFragmentSubcomponentFactory();
      }
    };
    this.chatsTabFragmentSubcomponentFactoryProvider = new Provider<ChatFragmentBuildersModule_ContributeChatsTabFragment.ChatsTabFragmentSubcomponent.Factory>() {
      @Override
      public ChatFragmentBuildersModule_ContributeChatsTabFragment.ChatsTabFragmentSubcomponent.Factory get(
          ) {
        return new ChatsTabFragmentSubcomponentFactory();
      }
    };
    // The "2" suffix and the short CFBM_CMIF / CSBM_CMSS class names are kept as they are.
    // Renaming one side without the other breaks the wiring.
    this.messageInfoFragmentSubcomponentFactoryProvider2 = new Provider<ChatFragmentBuildersModule_ContributeMessageInfoFragment.MessageInfoFragmentSubcomponent.Factory>() {
      @Override
      public ChatFragmentBuildersModule_ContributeMessageInfoFragment.MessageInfoFragmentSubcomponent.Factory get(
          ) {
        return new CFBM_CMIF_MessageInfoFragmentSubcomponentFactory();
      }
    };
    this.messageSendingServiceSubcomponentFactoryProvider2 = new Provider<ChatServiceBuildersModule_ContributeMessageSendingService.MessageSendingServiceSubcomponent.Factory>() {
      @Override
      public ChatServiceBuildersModule_ContributeMessageSendingService.MessageSendingServiceSubcomponent.Factory get(
          ) {
        return new CSBM_CMSS_MessageSendingServiceSubcomponentFactory();
      }
    };
    this.chatSyncServiceSubcomponentFactoryProvider = new Provider<ChatServiceBuildersModule_ContributeChatSyncService.ChatSyncServiceSubcomponent.Factory>() {
      @Override
      public ChatServiceBuildersModule_ContributeChatSyncService.ChatSyncServiceSubcomponent.Factory get(
          ) {
        return new ChatSyncServiceSubcomponentFactory();
      }
    };
    // These two must be assigned before any service subcomponent is created, because its
    // initialize() passes them to ChatServiceProvider_Factory. If a subcomponent were built while
    // they are still null, ChatServiceProvider would get null providers.
    this.apiManagerProvider = new ch_beekeeper_sdk_ui_dagger_UIComponent_apiManager(uIComponentParam);
    this.beekeeperClientProvider = new ch_beekeeper_sdk_ui_dagger_UIComponent_beekeeperClient(uIComponentParam);
  }

  @Override
  public void inject(BeekeeperApplication beekeeperApplication) {
    injectBeekeeperApplication(beekeeperApplication);
  }

  /**
   * The application's fields are filled in a fixed order. If a UIComponent getter returns null,
   * checkNotNull throws NullPointerException at that step, and the fields set before it stay set.
   */
  private BeekeeperApplication injectBeekeeperApplication(
      BeekeeperApplication beekeeperApplication) {
    // The dispatching injector is set first so the application can inject activities, fragments
    // and services even if a later config field fails.
    DaggerApplication_MembersInjector.injectAndroidInjector(beekeeperApplication, dispatchingAndroidInjectorOfObject());
    BeekeeperApplication_MembersInjector.injectConfig(beekeeperApplication, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
    BeekeeperApplication_MembersInjector.injectCredentials(beekeeperApplication, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
    BeekeeperApplication_MembersInjector.injectPreferences(beekeeperApplication, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
    BeekeeperApplication_MembersInjector.injectAnalytics(beekeeperApplication, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    BeekeeperApplication_MembersInjector.injectAppLifecycleObserver(beekeeperApplication, Preconditions.checkNotNull(uIComponent.appLifecycleObserver(), "Cannot return null from a non-@Nullable component method"));
    return beekeeperApplication;
  }

  /**
   * The fragment passed to the constructor is not kept. Injection happens only through inject(),
   * so one subcomponent could fill any ChatDetailsFragment passed in.
   */
  private final class ChatDetailsFragmentSubcomponentImpl implements ChatFragmentBuildersModule_ContributeChatDetailsFragment.ChatDetailsFragmentSubcomponent {
    private ChatDetailsFragmentSubcomponentImpl(ChatDetailsFragment instance) {
    }

    @Override
    public void inject(ChatDetailsFragment instance) {
      injectChatDetailsFragment(instance);
    }

    /**
     * Every fragment subcomponent repeats this same sequence: the Android injector first, then the
     * six BaseFragment fields. A field added to BaseFragment has to be added to each of them.
     */
    private ChatDetailsFragment injectChatDetailsFragment(ChatDetailsFragment instance) {
      // The fragment gets the same dispatching injector as the application, so fragments nested
      // inside it can be injected the same way.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Each getter result is null-checked. A null from UIComponent stops injection with a
      // NullPointerException, and the fragment is left partly filled.
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builds a new subcomponent for every fragment instance. Nothing is cached between calls.
   */
  private final class AddChatMemberFragmentSubcomponentFactory implements ChatFragmentBuildersModule_ContributeAddChatMemberFragment.AddChatMemberFragmentSubcomponent.Factory {
    @Override
    public ChatFragmentBuildersModule_ContributeAddChatMemberFragment.AddChatMemberFragmentSubcomponent create(
        AddChatMemberFragment instance) {
      // A null fragment fails here, before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new AddChatMemberFragmentSubcomponentImpl(instance);
    }
  }

  private final class AddChatMemberFragmentSubcomponentImpl implements ChatFragmentBuildersModule_ContributeAddChatMemberFragment.AddChatMemberFragmentSubcomponent {
    private AddChatMemberFragmentSubcomponentImpl(AddChatMemberFragment instance) {
    }

    @Override
    public void inject(AddChatMemberFragment instance) {
      injectAddChatMemberFragment(instance);
    }

    private AddChatMemberFragment injectAddChatMemberFragment(AddChatMemberFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ChatsTabFragmentSubcomponentFactory implements ChatFragmentBuildersModule_ContributeChatsTabFragment.ChatsTabFragmentSubcomponent.Factory {
    @Override
    public ChatFragmentBuildersModule_ContributeChatsTabFragment.ChatsTabFragmentSubcomponent create(
        ChatsTabFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ChatsTabFragmentSubcomponentImpl(instance);
    }
  }

  private final class ChatsTabFragmentSubcomponentImpl implements ChatFragmentBuildersModule_ContributeChatsTabFragment.ChatsTabFragmentSubcomponent {
    private ChatsTabFragmentSubcomponentImpl(ChatsTabFragment instance) {
    }

    @Override
    public void inject(ChatsTabFragment instance) {
      injectChatsTabFragment(instance);
    }

    private ChatsTabFragment injectChatsTabFragment(ChatsTabFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same pattern as the other fragment factories: null is rejected, then a fresh Impl is created
   * per call.
   */
  private final class CFBM_CMIF_MessageInfoFragmentSubcomponentFactory implements ChatFragmentBuildersModule_ContributeMessageInfoFragment.MessageInfoFragmentSubcomponent.Factory {
    @Override
    public ChatFragmentBuildersModule_ContributeMessageInfoFragment.MessageInfoFragmentSubcomponent create(
        MessageInfoFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CFBM_CMIF_MessageInfoFragmentSubcomponentImpl(instance);
    }
  }

  private final class CFBM_CMIF_MessageInfoFragmentSubcomponentImpl implements ChatFragmentBuildersModule_ContributeMessageInfoFragment.MessageInfoFragmentSubcomponent {
    private CFBM_CMIF_MessageInfoFragmentSubcomponentImpl(MessageInfoFragment instance) {
    }

    @Override
    public void inject(MessageInfoFragment instance) {
      injectMessageInfoFragment(instance);
    }

    private MessageInfoFragment injectMessageInfoFragment(MessageInfoFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * A new Impl per call means each MessageSendingService gets its own ChatServiceProvider
   * instance.
   */
  private final class CSBM_CMSS_MessageSendingServiceSubcomponentFactory implements ChatServiceBuildersModule_ContributeMessageSendingService.MessageSendingServiceSubcomponent.Factory {
    @Override
    public ChatServiceBuildersModule_ContributeMessageSendingService.MessageSendingServiceSubcomponent create(
        MessageSendingService instance) {
      Preconditions.checkNotNull(instance);
      return new CSBM_CMSS_MessageSendingServiceSubcomponentImpl(instance);
    }
  }

  /**
   * Injects MessageSendingService with a ChatRepository. Unlike the fragment subcomponents, it
   * uses ChatComponent as well as UIComponent.
   */
  private final class CSBM_CMSS_MessageSendingServiceSubcomponentImpl implements ChatServiceBuildersModule_ContributeMessageSendingService.MessageSendingServiceSubcomponent {
    /**
     * Wrapped in DoubleCheck, so within one subcomponent the ChatServiceProvider is created once,
     * on first get(), and then reused.
     */
    private Provider<ChatServiceProvider> chatServiceProvider;

    private CSBM_CMSS_MessageSendingServiceSubcomponentImpl(MessageSendingService instance) {
      initialize(instance);
    }

    /**
     * Returns a new ChatRepository on every call. Only the ChatServiceProvider inside it is shared
     * within this subcomponent. The chat actions, DAO and config DAO are fetched from their
     * components on each call, and a null from any of them throws NullPointerException.
     */
    private ChatRepository chatRepository() {
      return new ChatRepository(Preconditions.checkNotNull(chatComponent.chatActions(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(chatComponent.chatDAO(), "Cannot return null from a non-@Nullable component method"), chatServiceProvider.get(), Preconditions.checkNotNull(uIComponent.configDAO(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called from the constructor. It needs apiManagerProvider and beekeeperClientProvider from
     * the outer class to be set already, which initialize2 does.
     */
    private void initialize(MessageSendingService instance) {
      this.chatServiceProvider = DoubleCheck.provider(ChatServiceProvider_Factory.create(apiManagerProvider, beekeeperClientProvider));
    }

    @Override
    public void inject(MessageSendingService instance) {
      injectMessageSendingService(instance);
    }

    /**
     * Only the repository is injected. The service receives no fields from UIComponent directly.
     */
    private MessageSendingService injectMessageSendingService(MessageSendingService instance) {
      MessageSendingService_MembersInjector.injectChatRepository(instance, chatRepository());
      return instance;
    }
  }

  private final class ChatSyncServiceSubcomponentFactory implements ChatServiceBuildersModule_ContributeChatSyncService.ChatSyncServiceSubcomponent.Factory {
    @Override
    public ChatServiceBuildersModule_ContributeChatSyncService.ChatSyncServiceSubcomponent create(
        ChatSyncService instance) {
      Preconditions.checkNotNull(instance);
      return new ChatSyncServiceSubcomponentImpl(instance);
    }
  }

  /**
   * Injects ChatSyncService. It has its own ChatServiceProvider, separate from the one in any
   * MessageSendingService subcomponent, so the two services never share that instance.
   */
  private final class ChatSyncServiceSubcomponentImpl implements ChatServiceBuildersModule_ContributeChatSyncService.ChatSyncServiceSubcomponent {
    private Provider<ChatServiceProvider> chatServiceProvider;

    private ChatSyncServiceSubcomponentImpl(ChatSyncService instance) {
      initialize(instance);
    }

    /**
     * Same construction as the message sending subcomponent. Each call yields a new repository,
     * and only ChatServiceProvider is reused.
     */
    private ChatRepository chatRepository() {
      return new ChatRepository(Preconditions.checkNotNull(chatComponent.chatActions(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(chatComponent.chatDAO(), "Cannot return null from a non-@Nullable component method"), chatServiceProvider.get(), Preconditions.checkNotNull(uIComponent.configDAO(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each call builds a new use case around a new ChatRepository. A null profileRepository()
     * stops injection with NullPointerException.
     */
    private SyncChatsUseCase syncChatsUseCase() {
      return new SyncChatsUseCase(chatRepository(), Preconditions.checkNotNull(uIComponent.profileRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Must run before chatRepository() is first called. Otherwise chatServiceProvider is still
     * null and chatRepository() throws NullPointerException.
     */
    private void initialize(ChatSyncService instance) {
      this.chatServiceProvider = DoubleCheck.provider(ChatServiceProvider_Factory.create(apiManagerProvider, beekeeperClientProvider));
    }

    @Override
    public void inject(ChatSyncService instance) {
      injectChatSyncService(instance);
    }

    /**
     * The service gets only the use case. The repository and ChatServiceProvider reach it through
     * that use case.
     */
    private ChatSyncService injectChatSyncService(ChatSyncService instance) {
      ChatSyncService_MembersInjector.injectSyncChatsUseCase(instance, syncChatsUseCase());
      return instance;
    }
  }

    /*
     * Wires the chat screens to their dependencies. Each screen has a Factory that builds a
     * subcomponent and an Impl that fills the screen's fields. Every shared service is read from
     * uIComponent at injection time, and nothing is cached at this level.
     */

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

    /**
     * This builds a new RealmFactory on every call instead of sharing one, so each injected
     * activity gets its own instance. If uIComponent.context() returns null, injection stops here
     * with a NullPointerException.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ChatDetailsActivity activity) {
      injectChatDetailsActivity(activity);
    }

    /**
     * Fields are set in a fixed order: the Android injector first, then the
     * Activity_MembersInjector fields, then the BaseActivity_MembersInjector fields. If an
     * accessor returns null partway through, the exception leaves the earlier fields set and the
     * later ones unset on the instance.
     */
    private ChatDetailsActivity injectChatDetailsActivity(ChatDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      // This is the only dependency not taken straight from a uIComponent accessor. It is built
      // from the context by realmFactory().
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      // The same object that came in is returned, and inject() ignores the result.
      return instance;
    }
    }

  /*
   * Creates one subcomponent per injected activity or service. Every value it passes on is read from
   * uIComponent at the moment of injection, so nothing is carried over between injections.
   */

  /**
   * The factories and subcomponents are non-static inner classes. That is how the subcomponents
   * they build reach uIComponent through the enclosing instance.
   */
  private final class ChatDetailsActivitySubcomponentFactory
      implements
          ChatActivityBuildersModule_ContributeChatDetailsActivity
                  .ChatDetailsActivitySubcomponent
                  .Factory {
    @Override
    public ChatActivityBuildersModule_ContributeChatDetailsActivity.ChatDetailsActivitySubcomponent
        create(ChatDetailsActivity activity) {
      // A null activity fails here with a NullPointerException before any subcomponent is
      // allocated. Every factory below has the same guard.
      Preconditions.checkNotNull(activity);
      return new ChatDetailsActivitySubcomponentImpl(activity);
    }
  }

  private final class ChatActivitySubcomponentFactory
      implements ChatActivityBuildersModule_ContributeChatActivity.ChatActivitySubcomponent
          .Factory {
    @Override
    public ChatActivityBuildersModule_ContributeChatActivity.ChatActivitySubcomponent create(
        ChatActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChatActivitySubcomponentImpl(activity);
    }
  }

  private final class EditGroupChatDescriptionActivitySubcomponentFactory
      implements
          ChatActivityBuildersModule_ContributeEditGroupChatDescriptionActivity
                  .EditGroupChatDescriptionActivitySubcomponent
                  .Factory {
    @Override
    public ChatActivityBuildersModule_ContributeEditGroupChatDescriptionActivity
            .EditGroupChatDescriptionActivitySubcomponent
        create(EditGroupChatDescriptionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EditGroupChatDescriptionActivitySubcomponentImpl(activity);
    }
  }

  private final class GroupChatCreationActivitySubcomponentFactory
      implements
          ChatActivityBuildersModule_ContributeGroupChatCreationActivity
                  .GroupChatCreationActivitySubcomponent
                  .Factory {
    @Override
    public ChatActivityBuildersModule_ContributeGroupChatCreationActivity
            .GroupChatCreationActivitySubcomponent
        create(GroupChatCreationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GroupChatCreationActivitySubcomponentImpl(activity);
    }
  }

  private final class ChatCreationActivitySubcomponentFactory
      implements
          ChatActivityBuildersModule_ContributeChatCreationActivity.ChatCreationActivitySubcomponent
                  .Factory {
    @Override
    public ChatActivityBuildersModule_ContributeChatCreationActivity.ChatCreationActivitySubcomponent
        create(ChatCreationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChatCreationActivitySubcomponentImpl(activity);
    }
  }

  private final class PushNotificationServiceSubcomponentFactory
      implements
          UIServiceBuildersModule_ContributePushNotificationService
                  .PushNotificationServiceSubcomponent
                  .Factory {
    @Override
    public UIServiceBuildersModule_ContributePushNotificationService.PushNotificationServiceSubcomponent
        create(PushNotificationService service) {
      // Same guard as the activity factories: a null service is rejected before the subcomponent
      // exists.
      Preconditions.checkNotNull(service);
      return new PushNotificationServiceSubcomponentImpl(service);
    }
  }

  private final class UISBM_CMSS_MessageSendingServiceSubcomponentImpl
      implements
          UIServiceBuildersModule_ContributeMessageSendingService.MessageSendingServiceSubcomponent {
    /**
     * The instance is accepted only to satisfy the factory signature and is not stored. The same
     * service object is passed again to inject(), which does the actual work.
     */
    private UISBM_CMSS_MessageSendingServiceSubcomponentImpl(
        ch.beekeeper.sdk.ui.services.MessageSendingService service) {}

    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ch.beekeeper.sdk.ui.services.MessageSendingService service) {
      injectMessageSendingService(service);
    }

    /**
     * Returns the instance it was given, with fields set in place. Base-class realm factory and
     * network come first, then this service's credentials and client.
     */
    private ch.beekeeper.sdk.ui.services.MessageSendingService injectMessageSendingService(ch.beekeeper.sdk.ui.services.MessageSendingService instance) {
      // This inner class declares no realmFactory() of its own, so this call goes to the enclosing
      // component's method. The other service subcomponents each build a RealmFactory locally
      // instead.
      BackgroundRealmService_MembersInjector.injectRealmFactory(instance, realmFactory());
      BackgroundRealmService_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      ch.beekeeper.sdk.ui.services.MessageSendingService_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      ch.beekeeper.sdk.ui.services.MessageSendingService_MembersInjector.injectClient(instance, Preconditions.checkNotNull(uIComponent.beekeeperClient(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same wiring as ChatDetailsActivitySubcomponentImpl: the same eleven fields in the same order,
   * with the same partial-failure behaviour. Each activity has its own copy, so a dependency added
   * to one is not picked up by the others.
   */
  private final class ChatActivitySubcomponentImpl
      implements ChatActivityBuildersModule_ContributeChatActivity.ChatActivitySubcomponent {
    private ChatActivitySubcomponentImpl(ChatActivity activity) {}

    /**
     * This creates a new RealmFactory per call and requires a non-null context, as in the other
     * activity subcomponents.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ChatActivity activity) {
      injectChatActivity(activity);
    }

    /**
     * Android injector, then the Activity_MembersInjector fields, then the
     * BaseActivity_MembersInjector fields. A null accessor result aborts the sequence midway.
     */
    private ChatActivity injectChatActivity(ChatActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same wiring as the other chat activity subcomponents. The constructor argument is not kept.
   */
  private final class EditGroupChatDescriptionActivitySubcomponentImpl
      implements
          ChatActivityBuildersModule_ContributeEditGroupChatDescriptionActivity
                  .EditGroupChatDescriptionActivitySubcomponent {
    private EditGroupChatDescriptionActivitySubcomponentImpl(
        EditGroupChatDescriptionActivity activity) {}

    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(EditGroupChatDescriptionActivity activity) {
      injectEditGroupChatDescriptionActivity(activity);
    }

    /**
     * Follows the same order and null handling as injectChatDetailsActivity.
     */
    private EditGroupChatDescriptionActivity injectEditGroupChatDescriptionActivity(
        EditGroupChatDescriptionActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same wiring as the other chat activity subcomponents. The constructor argument is not kept.
   */
  private final class GroupChatCreationActivitySubcomponentImpl
      implements
          ChatActivityBuildersModule_ContributeGroupChatCreationActivity
                  .GroupChatCreationActivitySubcomponent {
    private GroupChatCreationActivitySubcomponentImpl(GroupChatCreationActivity activity) {}

    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(GroupChatCreationActivity activity) {
      injectGroupChatCreationActivity(activity);
    }

    /**
     * Follows the same order and null handling as injectChatDetailsActivity.
     */
    private GroupChatCreationActivity injectGroupChatCreationActivity(
        GroupChatCreationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same wiring as the other chat activity subcomponents. The constructor argument is not kept.
   */
  private final class ChatCreationActivitySubcomponentImpl
      implements
          ChatActivityBuildersModule_ContributeChatCreationActivity.ChatCreationActivitySubcomponent {
    private ChatCreationActivitySubcomponentImpl(ChatCreationActivity activity) {}

    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ChatCreationActivity activity) {
      injectChatCreationActivity(activity);
    }

    /**
     * Follows the same order and null handling as injectChatDetailsActivity.
     */
    private ChatCreationActivity injectChatCreationActivity(ChatCreationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Unlike the activity subcomponents, this one sets only four fields. The service receives no
   * Android injector and no RealmFactory.
   */
  private final class PushNotificationServiceSubcomponentImpl
      implements
          UIServiceBuildersModule_ContributePushNotificationService.PushNotificationServiceSubcomponent {
    /**
     * The service argument is not stored, and injection works on the instance passed to inject().
     */
    private PushNotificationServiceSubcomponentImpl(PushNotificationService service) {}

    @Override
    public void inject(PushNotificationService service) {
      injectPushNotificationService(service);
    }

    /**
     * Preferences, client, credentials, then analytics. A null from any uIComponent accessor
     * throws at that point, and the earlier fields stay set on the service.
     */
    private PushNotificationService injectPushNotificationService(PushNotificationService instance) {
      PushNotificationService_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      PushNotificationService_MembersInjector.injectClient(instance, Preconditions.checkNotNull(uIComponent.beekeeperClient(), "Cannot return null from a non-@Nullable component method"));
      PushNotificationService_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      PushNotificationService_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /*
   * Wires fields into Android services and fragments through one small subcomponent per target type,
   * each paired with a factory that receives the target instance. Every dependency comes from the UI
   * component held below.
   */

  private final class UISBM_CMSS_MessageSendingServiceSubcomponentFactory implements UIServiceBuildersModule_ContributeMessageSendingService.MessageSendingServiceSubcomponent.Factory {
    @Override
    public UIServiceBuildersModule_ContributeMessageSendingService.MessageSendingServiceSubcomponent create(ch.beekeeper.sdk.ui.services.MessageSendingService service) {
      // A null service is rejected with a NullPointerException before any subcomponent is created.
      Preconditions.checkNotNull(service);
      return new UISBM_CMSS_MessageSendingServiceSubcomponentImpl(service);
    }
  }

  private final class FileUploadServiceSubcomponentImpl implements UIServiceBuildersModule_ContributeFileUploadService.FileUploadServiceSubcomponent {
    private FileUploadServiceSubcomponentImpl(FileUploadService instance) {
    }

    /**
     * Builds a new RealmFactory on every call rather than reusing one, so each injected service
     * gets its own factory over the component's context. A null context throws before the factory
     * is constructed.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only the two base-class fields are set. This service receives no credentials or client,
     * unlike the message-sending service.
     */
    private FileUploadService injectFileUploadService(FileUploadService instance) {
      BackgroundRealmService_MembersInjector.injectRealmFactory(instance, realmFactory());
      BackgroundRealmService_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(FileUploadService service) {
      injectFileUploadService(service);
    }
  }

  private final class FileUploadServiceSubcomponentFactory implements UIServiceBuildersModule_ContributeFileUploadService.FileUploadServiceSubcomponent.Factory {
    @Override
    public UIServiceBuildersModule_ContributeFileUploadService.FileUploadServiceSubcomponent create(FileUploadService service) {
      // A null service is rejected with a NullPointerException before construction.
      Preconditions.checkNotNull(service);
      return new FileUploadServiceSubcomponentImpl(service);
    }
  }

  private final class FileDownloadServiceSubcomponentImpl implements UIServiceBuildersModule_ContributeFileDownloadService.FileDownloadServiceSubcomponent {
    private FileDownloadServiceSubcomponentImpl(FileDownloadService instance) {
    }

    /**
     * Same as the upload subcomponent: a fresh RealmFactory per call, and a null context throws
     * before construction.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Both fields go through this service's own injector rather than the background-realm one used
     * by the upload and message services.
     */
    private FileDownloadService injectFileDownloadService(FileDownloadService instance) {
      FileDownloadService_MembersInjector.injectRealmFactory(instance, realmFactory());
      FileDownloadService_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(FileDownloadService service) {
      injectFileDownloadService(service);
    }
  }

  private final class FileDownloadServiceSubcomponentFactory implements UIServiceBuildersModule_ContributeFileDownloadService.FileDownloadServiceSubcomponent.Factory {
    @Override
    public UIServiceBuildersModule_ContributeFileDownloadService.FileDownloadServiceSubcomponent create(FileDownloadService service) {
      // A null service is rejected with a NullPointerException before construction.
      Preconditions.checkNotNull(service);
      return new FileDownloadServiceSubcomponentImpl(service);
    }
  }

  private final class RealTimeUpdateServiceSubcomponentImpl implements CoreServiceBuildersModule_ContributeRealTimeUpdateService.RealTimeUpdateServiceSubcomponent {
    private RealTimeUpdateServiceSubcomponentImpl(RealTimeUpdateService instance) {
    }

    /**
     * A fresh RealmFactory per call; a null context throws before construction.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Base-class preferences are injected before this class's realm factory, matching the
     * superclass-first order used throughout.
     */
    private RealTimeUpdateService injectRealTimeUpdateService(RealTimeUpdateService instance) {
      BaseRealTimeService_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      RealTimeUpdateService_MembersInjector.injectRealmFactory(instance, realmFactory());
      return instance;
    }

    @Override
    public void inject(RealTimeUpdateService service) {
      injectRealTimeUpdateService(service);
    }
  }

  private final class RealTimeUpdateServiceSubcomponentFactory implements CoreServiceBuildersModule_ContributeRealTimeUpdateService.RealTimeUpdateServiceSubcomponent.Factory {
    @Override
    public CoreServiceBuildersModule_ContributeRealTimeUpdateService.RealTimeUpdateServiceSubcomponent create(RealTimeUpdateService service) {
      // A null service is rejected with a NullPointerException before construction.
      Preconditions.checkNotNull(service);
      return new RealTimeUpdateServiceSubcomponentImpl(service);
    }
  }

  private final class RealTimePresenceServiceSubcomponentImpl implements CoreServiceBuildersModule_ContributeRealTimePresenceService.RealTimePresenceServiceSubcomponent {
    private RealTimePresenceServiceSubcomponentImpl(RealTimePresenceService instance) {
    }

    /**
     * Only the shared base-class preferences are set. This service receives no realm factory,
     * unlike the update service.
     */
    private RealTimePresenceService injectRealTimePresenceService(RealTimePresenceService instance) {
      BaseRealTimeService_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(RealTimePresenceService service) {
      injectRealTimePresenceService(service);
    }
  }

  private final class RealTimePresenceServiceSubcomponentFactory implements CoreServiceBuildersModule_ContributeRealTimePresenceService.RealTimePresenceServiceSubcomponent.Factory {
    @Override
    public CoreServiceBuildersModule_ContributeRealTimePresenceService.RealTimePresenceServiceSubcomponent create(RealTimePresenceService service) {
      // A null service is rejected with a NullPointerException before construction.
      Preconditions.checkNotNull(service);
      return new RealTimePresenceServiceSubcomponentImpl(service);
    }
  }

  private final class WebViewFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeWebViewFragment.WebViewFragmentSubcomponent {
    private WebViewFragmentSubcomponentImpl(WebViewFragment fragment) {
    }

    /**
     * Six base-fragment fields are set first, then credentials, configuration and connectivity for
     * this fragment. The ViewModel factory must be non-null here even if the fragment never uses
     * it.
     */
    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      // Fields are set following the class hierarchy: the framework's fragment injector first,
      // then BaseFragment members, then any subclass members. If a later null check throws, fields
      // assigned earlier in this method stay set on the instance.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      WebViewFragment_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      WebViewFragment_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      // The connectivity service is requested from the component a second time here, for this
      // fragment's own field, separately from the base-class network field set above. Both
      // requests must return non-null or injection stops with a NullPointerException.
      WebViewFragment_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(WebViewFragment fragment) {
      injectWebViewFragment(fragment);
    }
  }

  private final class WebViewFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeWebViewFragment.WebViewFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeWebViewFragment.WebViewFragmentSubcomponent create(WebViewFragment fragment) {
      // A null fragment is rejected before a subcomponent is built, so inject() never sees null
      // from this path.
      Preconditions.checkNotNull(fragment);
      return new WebViewFragmentSubcomponentImpl(fragment);
    }
  }

  private final class UsersShareFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeUsersShareFragment.UsersShareFragmentSubcomponent {
    private UsersShareFragmentSubcomponentImpl(UsersShareFragment fragment) {
    }

    /**
     * Receives only the common base-fragment members. There are no subclass-specific fields, so
     * the body matches the other plain fragment subcomponents line for line.
     */
    private UsersShareFragment injectUsersShareFragment(UsersShareFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(UsersShareFragment fragment) {
      injectUsersShareFragment(fragment);
    }
  }

  private final class UsersShareFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeUsersShareFragment.UsersShareFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeUsersShareFragment.UsersShareFragmentSubcomponent create(UsersShareFragment fragment) {
      // A null fragment is rejected with a NullPointerException before construction.
      Preconditions.checkNotNull(fragment);
      return new UsersShareFragmentSubcomponentImpl(fragment);
    }
  }

  private final class UserSelectorFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeUserSelectorFragment.UserSelectorFragmentSubcomponent {
    private UserSelectorFragmentSubcomponentImpl(UserSelectorFragment fragment) {
    }

    /**
     * Only the common base-fragment members are set, in the same order as the other fragments.
     */
    private UserSelectorFragment injectUserSelectorFragment(UserSelectorFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(UserSelectorFragment fragment) {
      injectUserSelectorFragment(fragment);
    }
  }

  private final class UserSelectorFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeUserSelectorFragment.UserSelectorFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeUserSelectorFragment.UserSelectorFragmentSubcomponent create(UserSelectorFragment fragment) {
      // A null fragment is rejected with a NullPointerException before construction.
      Preconditions.checkNotNull(fragment);
      return new UserSelectorFragmentSubcomponentImpl(fragment);
    }
  }

  private final class UserDirectoryFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeUserDirectoryFragment.UserDirectoryFragmentSubcomponent {
    private UserDirectoryFragmentSubcomponentImpl(UserDirectoryFragment fragment) {
    }

    /**
     * Only the common base-fragment members are set, in the same order as the other fragments.
     */
    private UserDirectoryFragment injectUserDirectoryFragment(UserDirectoryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(UserDirectoryFragment fragment) {
      injectUserDirectoryFragment(fragment);
    }
  }

  private final class UserDirectoryFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeUserDirectoryFragment.UserDirectoryFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeUserDirectoryFragment.UserDirectoryFragmentSubcomponent create(UserDirectoryFragment fragment) {
      // A null fragment is rejected with a NullPointerException before construction.
      Preconditions.checkNotNull(fragment);
      return new UserDirectoryFragmentSubcomponentImpl(fragment);
    }
  }

  private final class StreamsTabFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeStreamsTabFragment.StreamsTabFragmentSubcomponent {
    private StreamsTabFragmentSubcomponentImpl(StreamsTabFragment fragment) {
    }

    /**
     * Only the common base-fragment members are set, in the same order as the other fragments.
     */
    private StreamsTabFragment injectStreamsTabFragment(StreamsTabFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    @Override
    public void inject(StreamsTabFragment fragment) {
      injectStreamsTabFragment(fragment);
    }
  }

  /*
   * Component that builds one small subcomponent per fragment type. Each subcomponent fills the
   * fragment's fields from the outer injector and from uIComponent, so every dependency here goes
   * through that one UIComponent.
   */

  /**
   * Factory for StreamsTabFragment subcomponents. It follows the same null rule as the other
   * factories in this class.
   */
  private final class StreamsTabFragmentSubcomponentFactory
      implements
          FragmentBuildersModule_ContributeStreamsTabFragment.StreamsTabFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeStreamsTabFragment.StreamsTabFragmentSubcomponent
        create(StreamsTabFragment fragment) {
      // A null fragment fails here with NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new StreamsTabFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for StreamWrapperFragment. It holds no state, so building one per fragment costs
   * only the allocation.
   */
  private final class StreamWrapperFragmentSubcomponentImpl
      implements
          FragmentBuildersModule_ContributeStreamWrapperFragment.StreamWrapperFragmentSubcomponent {
    /**
     * The fragment argument is ignored. The same fragment must be passed again to inject(), which
     * is the call that sets its fields.
     */
    private StreamWrapperFragmentSubcomponentImpl(StreamWrapperFragment fragment) {}

    @Override
    public void inject(StreamWrapperFragment fragment) {
      injectStreamWrapperFragment(fragment);
    }

    /**
     * Fields are set in class-hierarchy order: DaggerFragment's injector first, then the six
     * BaseFragment fields. The fragment is returned, but inject() discards it.
     */
    private StreamWrapperFragment injectStreamWrapperFragment(StreamWrapperFragment instance) {
      // Gives the fragment the outer component's dispatching injector, so fragments it hosts can
      // be injected through this same component.
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      // Every UIComponent value is null-checked before assignment. A null result throws
      // NullPointerException with the message below, and any fields set by earlier steps stay set.
      BaseFragment_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.errorHandler(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      // Last BaseFragment field. A type that needs more adds its own injector calls after this
      // one.
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Factory for StreamWrapperFragment subcomponents. It rejects a null fragment and otherwise
   * always returns a new subcomponent.
   */
  private final class StreamWrapperFragmentSubcomponentFactory
      implements
          FragmentBuildersModule_ContributeStreamWrapperFragment.StreamWrapperFragmentSubcomponent
              .Factory {
    @Override
    public FragmentBuildersModule_ContributeStreamWrapperFragment.StreamWrapperFragmentSubcomponent
        create(StreamWrapperFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StreamWrapperFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for StreamSelectorFragment. It sets only the DaggerFragment and BaseFragment
   * fields, in the same order as the wrapper.
   */
  private final class StreamSelectorFragmentSubcomponentImpl
      implements
          FragmentBuildersModule_ContributeStreamSelectorFragment.StreamSelectorFragmentSubcomponent {
    /**
     * The argument is ignored. inject() receives the fragment again.
     */
    private StreamSelectorFragmentSubcomponentImpl(StreamSelectorFragment fragment) {}

    @Override
    public void inject(StreamSelectorFragment fragment) {
      injectStreamSelectorFragment(fragment);
    }

    /**
     * Injection order is the injector first, then colors, preferences, network, error handler,
     * analytics and view model factory. A null from UIComponent stops the sequence at that field.
     */
    private StreamSelectorFragment injectStreamSelectorFragment(StreamSelectorFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.errorHandler(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Factory for StreamSelectorFragment subcomponents. A null fragment throws before construction.
   */
  private final class StreamSelectorFragmentSubcomponentFactory
      implements
          FragmentBuildersModule_ContributeStreamSelectorFragment.StreamSelectorFragmentSubcomponent
              .Factory {
    @Override
    public FragmentBuildersModule_ContributeStreamSelectorFragment.StreamSelectorFragmentSubcomponent
        create(StreamSelectorFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StreamSelectorFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for StreamPostLikesFragment. It sets no fields beyond the BaseFragment set.
   */
  private final class StreamPostLikesFragmentSubcomponentImpl
      implements
          FragmentBuildersModule_ContributeStreamPostLikesFragment.StreamPostLikesFragmentSubcomponent {
    /**
     * The argument is ignored. No state is kept between injections.
     */
    private StreamPostLikesFragmentSubcomponentImpl(StreamPostLikesFragment fragment) {}

    @Override
    public void inject(StreamPostLikesFragment fragment) {
      injectStreamPostLikesFragment(fragment);
    }

    /**
     * This uses the same order and null rule as the other BaseFragment injections. Keep all of
     * them aligned when a BaseFragment field is added.
     */
    private StreamPostLikesFragment injectStreamPostLikesFragment(
        StreamPostLikesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.errorHandler(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Factory for StreamPostLikesFragment subcomponents, with the same null check.
   */
  private final class StreamPostLikesFragmentSubcomponentFactory
      implements
          FragmentBuildersModule_ContributeStreamPostLikesFragment.StreamPostLikesFragmentSubcomponent
              .Factory {
    @Override
    public FragmentBuildersModule_ContributeStreamPostLikesFragment.StreamPostLikesFragmentSubcomponent
        create(StreamPostLikesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StreamPostLikesFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for StreamPostEditorFragment. It is one of the two types here that receive a
   * field beyond the BaseFragment set.
   */
  private final class StreamPostEditorFragmentSubcomponentImpl
      implements
          FragmentBuildersModule_ContributeStreamPostEditorFragment.StreamPostEditorFragmentSubcomponent {
    /**
     * The argument is ignored. The fragment reaches inject() separately.
     */
    private StreamPostEditorFragmentSubcomponentImpl(StreamPostEditorFragment fragment) {}

    @Override
    public void inject(StreamPostEditorFragment fragment) {
      injectStreamPostEditorFragment(fragment);
    }

    /**
     * Base fields come first and the editor's own profile service comes last. If UIComponent
     * returns null for any base field, the profile service is never set.
     */
    private StreamPostEditorFragment injectStreamPostEditorFragment(
        StreamPostEditorFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.errorHandler(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      // Injected after all BaseFragment fields, which matches superclass-before-subclass order. A
      // null profileServiceProvider() throws here with the base fields already set.
      StreamPostEditorFragment_MembersInjector.injectProfileService(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.profileServiceProvider(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Factory for StreamPostEditorFragment subcomponents. A null fragment is rejected.
   */
  private final class StreamPostEditorFragmentSubcomponentFactory
      implements
          FragmentBuildersModule_ContributeStreamPostEditorFragment
              .StreamPostEditorFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeStreamPostEditorFragment.StreamPostEditorFragmentSubcomponent
        create(StreamPostEditorFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StreamPostEditorFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for StreamFragment. It sets only the DaggerFragment and BaseFragment fields.
   */
  private final class StreamFragmentSubcomponentImpl
      implements
          FragmentBuildersModule_ContributeStreamFragment.StreamFragmentSubcomponent {
    /**
     * The argument is ignored. This subcomponent keeps nothing.
     */
    private StreamFragmentSubcomponentImpl(StreamFragment fragment) {}

    @Override
    public void inject(StreamFragment fragment) {
      injectStreamFragment(fragment);
    }

    /**
     * This uses the same seven steps as the other stream fragments, with null checks on every
     * UIComponent value.
     */
    private StreamFragment injectStreamFragment(StreamFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.errorHandler(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Factory for StreamFragment subcomponents. It throws on a null fragment before building
   * anything.
   */
  private final class StreamFragmentSubcomponentFactory
      implements
          FragmentBuildersModule_ContributeStreamFragment.StreamFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeStreamFragment.StreamFragmentSubcomponent create(
        StreamFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StreamFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for StreamDetailsFragment, which lives in the streamdetails package but gets the
   * same BaseFragment fields as the others.
   */
  private final class StreamDetailsFragmentSubcomponentImpl
      implements
          FragmentBuildersModule_ContributeStreamDetailsFragment.StreamDetailsFragmentSubcomponent {
    /**
     * The argument is ignored. The fragment is supplied again to inject().
     */
    private StreamDetailsFragmentSubcomponentImpl(StreamDetailsFragment fragment) {}

    @Override
    public void inject(StreamDetailsFragment fragment) {
      injectStreamDetailsFragment(fragment);
    }

    /**
     * The injector is set first, then the six BaseFragment fields, each null-checked. There are no
     * extra fields for this type.
     */
    private StreamDetailsFragment injectStreamDetailsFragment(StreamDetailsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.errorHandler(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Factory for StreamDetailsFragment subcomponents. A null fragment is rejected.
   */
  private final class StreamDetailsFragmentSubcomponentFactory
      implements
          FragmentBuildersModule_ContributeStreamDetailsFragment.StreamDetailsFragmentSubcomponent
              .Factory {
    @Override
    public FragmentBuildersModule_ContributeStreamDetailsFragment.StreamDetailsFragmentSubcomponent
        create(StreamDetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StreamDetailsFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for StreamCommentLikesFragment. It sets only the base field set.
   */
  private final class StreamCommentLikesFragmentSubcomponentImpl
      implements
          FragmentBuildersModule_ContributeStreamCommentLikesFragment
              .StreamCommentLikesFragmentSubcomponent {
    /**
     * The argument is ignored. No per-fragment state is held.
     */
    private StreamCommentLikesFragmentSubcomponentImpl(StreamCommentLikesFragment fragment) {}

    @Override
    public void inject(StreamCommentLikesFragment fragment) {
      injectStreamCommentLikesFragment(fragment);
    }

    /**
     * This follows the same order and null rule as the other base-only fragments.
     */
    private StreamCommentLikesFragment injectStreamCommentLikesFragment(
        StreamCommentLikesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.errorHandler(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Factory for StreamCommentLikesFragment subcomponents, with the same null check before
   * construction.
   */
  private final class StreamCommentLikesFragmentSubcomponentFactory
      implements
          FragmentBuildersModule_ContributeStreamCommentLikesFragment
              .StreamCommentLikesFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeStreamCommentLikesFragment
            .StreamCommentLikesFragmentSubcomponent
        create(StreamCommentLikesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StreamCommentLikesFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for QrOnboardingFragment. It adds credentials on top of the BaseFragment fields.
   */
  private final class QrOnboardingFragmentSubcomponentImpl
      implements
          FragmentBuildersModule_ContributeQrOnboardingFragment.QrOnboardingFragmentSubcomponent {
    /**
     * The argument is ignored. inject() receives the fragment directly.
     */
    private QrOnboardingFragmentSubcomponentImpl(QrOnboardingFragment fragment) {}

    @Override
    public void inject(QrOnboardingFragment fragment) {
      injectQrOnboardingFragment(fragment);
    }

    /**
     * Base fields come first and credentials last. A null from UIComponent at any step leaves
     * every later field unset.
     */
    private QrOnboardingFragment injectQrOnboardingFragment(QrOnboardingFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.errorHandler(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      // Set after all BaseFragment fields. A null beekeeperCredentials() throws
      // NullPointerException here, so the fragment never receives null credentials.
      QrOnboardingFragment_MembersInjector.injectCredentials(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperCredentials(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /*
   * Nested subcomponent implementations and factories that inject fragments with
   * their base dependencies.
   */

  /**
   * Subcomponent for LoadingContentFragment. It is an inner class so it can reach uIComponent and
   * dispatchingAndroidInjectorOfObject of the enclosing component.
   */
  private final class LoadingContentFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeLoadingContentFragment.LoadingContentFragmentSubcomponent {
    private LoadingContentFragmentSubcomponentImpl(LoadingContentFragment fragment) {


    }

    /**
     * The return value of the helper is dropped. Callers see injection only as side effects on the
     * fragment they passed in.
     */
    @Override
    public void inject(LoadingContentFragment fragment) {
      injectLoadingContentFragment(fragment);
    }

    /**
     * Sets the DaggerFragment injector first, then the six BaseFragment members, in the same order
     * as every other subcomponent here. A new BaseFragment member has to be added to each of these
     * helpers, or that fragment type will keep the field unset.
     */
    private LoadingContentFragment injectLoadingContentFragment(LoadingContentFragment instance) {
      // The dispatching injector lets this fragment inject its own children later, so it must be
      // set before the fragment attaches any child fragment.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Each checkNotNull throws NullPointerException if uIComponent returns null. The fragment is
      // then left half injected, with the fields set above this point already assigned and the
      // rest still unset.
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Entry point used by the Android injector map for LoadingContentFragment. It builds a fresh
   * subcomponent for every fragment instance.
   */
  private final class LoadingContentFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeLoadingContentFragment.LoadingContentFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeLoadingContentFragment.LoadingContentFragmentSubcomponent create(LoadingContentFragment fragment) {
      // A null fragment fails here with NullPointerException, before any subcomponent exists.
      Preconditions.checkNotNull(fragment);
      return new LoadingContentFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for the MessageInfoFragment type named by its full package. It receives only the
   * DaggerFragment and BaseFragment members, the same as the other fragments in this class.
   */
  private final class FBM_CMIF_MessageInfoFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeMessageInfoFragment.MessageInfoFragmentSubcomponent {
    private FBM_CMIF_MessageInfoFragmentSubcomponentImpl(ch.beekeeper.sdk.ui.fragments.MessageInfoFragment fragment) {


    }

    @Override
    public void inject(ch.beekeeper.sdk.ui.fragments.MessageInfoFragment fragment) {
      injectMessageInfoFragment(fragment);
    }

    /**
     * Same injection sequence as the other helpers. A null from any uIComponent method stops
     * injection partway, with the earlier fields already set.
     */
    private ch.beekeeper.sdk.ui.fragments.MessageInfoFragment injectMessageInfoFragment(ch.beekeeper.sdk.ui.fragments.MessageInfoFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builds one subcomponent per MessageInfoFragment instance and rejects a null fragment up front.
   */
  private final class FBM_CMIF_MessageInfoFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeMessageInfoFragment.MessageInfoFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeMessageInfoFragment.MessageInfoFragmentSubcomponent create(ch.beekeeper.sdk.ui.fragments.MessageInfoFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FBM_CMIF_MessageInfoFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for MoreFragment. It has no members of its own beyond the shared base set.
   */
  private final class MoreFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeMoreFragment.MoreFragmentSubcomponent {
    private MoreFragmentSubcomponentImpl(MoreFragment fragment) {


    }

    @Override
    public void inject(MoreFragment fragment) {
      injectMoreFragment(fragment);
    }

    /**
     * Injects the DaggerFragment injector, then colors, preferences, network, error handler,
     * analytics and view model factory, each required to be non-null.
     */
    private MoreFragment injectMoreFragment(MoreFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builds a new MoreFragment subcomponent per call. Nothing is shared between two fragments
   * except what uIComponent itself hands out.
   */
  private final class MoreFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeMoreFragment.MoreFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeMoreFragment.MoreFragmentSubcomponent create(MoreFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MoreFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for MovePostStreamSelectorFragment, limited to the shared base members.
   */
  private final class MovePostStreamSelectorFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeMovePostStreamSelectorFragment.MovePostStreamSelectorFragmentSubcomponent {
    private MovePostStreamSelectorFragmentSubcomponentImpl(MovePostStreamSelectorFragment fragment) {


    }

    @Override
    public void inject(MovePostStreamSelectorFragment fragment) {
      injectMovePostStreamSelectorFragment(fragment);
    }

    /**
     * Keep this order in line with the other helpers, so every fragment type sees its base fields
     * filled the same way.
     */
    private MovePostStreamSelectorFragment injectMovePostStreamSelectorFragment(
        MovePostStreamSelectorFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Null check first, then a new subcomponent. This method never returns null.
   */
  private final class MovePostStreamSelectorFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeMovePostStreamSelectorFragment.MovePostStreamSelectorFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeMovePostStreamSelectorFragment.MovePostStreamSelectorFragmentSubcomponent create(MovePostStreamSelectorFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MovePostStreamSelectorFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for NotificationsFragment, which lives in a different package from the other
   * fragments but gets the same base members.
   */
  private final class NotificationsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent {
    private NotificationsFragmentSubcomponentImpl(NotificationsFragment fragment) {


    }

    @Override
    public void inject(NotificationsFragment fragment) {
      injectNotificationsFragment(fragment);
    }

    /**
     * A NullPointerException from any step propagates out of inject, so the fragment's injection
     * call fails rather than continuing with a null field.
     */
    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builds one subcomponent per NotificationsFragment and rejects a null fragment.
   */
  private final class NotificationsFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeNotificationsFragment.NotificationsFragmentSubcomponent create(NotificationsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NotificationsFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for OnboardingStartFragment, limited to the shared base members.
   */
  private final class OnboardingStartFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeOnboardingStartFragment.OnboardingStartFragmentSubcomponent {
    private OnboardingStartFragmentSubcomponentImpl(OnboardingStartFragment fragment) {


    }

    @Override
    public void inject(OnboardingStartFragment fragment) {
      injectOnboardingStartFragment(fragment);
    }

    /**
     * Same sequence as the other helpers: the android injector first, then the six
     * uIComponent-provided members, each null-checked.
     */
    private OnboardingStartFragment injectOnboardingStartFragment(OnboardingStartFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builds one subcomponent per OnboardingStartFragment and rejects a null fragment.
   */
  private final class OnboardingStartFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeOnboardingStartFragment.OnboardingStartFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeOnboardingStartFragment.OnboardingStartFragmentSubcomponent create(OnboardingStartFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OnboardingStartFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Same contract as the other factories: a non-null fragment is required, and every call returns
   * a new subcomponent.
   */
  private final class QrOnboardingFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeQrOnboardingFragment.QrOnboardingFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeQrOnboardingFragment.QrOnboardingFragmentSubcomponent create(QrOnboardingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new QrOnboardingFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for InviteUserFragment, limited to the shared base members.
   */
  private final class InviteUserFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeInviteUserFragment.InviteUserFragmentSubcomponent {
    private InviteUserFragmentSubcomponentImpl(InviteUserFragment fragment) {


    }

    @Override
    public void inject(InviteUserFragment fragment) {
      injectInviteUserFragment(fragment);
    }

    /**
     * Same injection sequence, with the same partial-injection outcome if uIComponent returns
     * null.
     */
    private InviteUserFragment injectInviteUserFragment(InviteUserFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builds one subcomponent per InviteUserFragment and rejects a null fragment.
   */
  private final class InviteUserFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeInviteUserFragment.InviteUserFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeInviteUserFragment.InviteUserFragmentSubcomponent create(InviteUserFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new InviteUserFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for InviteUserSuccessFragment, limited to the shared base members.
   */
  private final class InviteUserSuccessFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeInviteUserSuccessFragment.InviteUserSuccessFragmentSubcomponent {
    private InviteUserSuccessFragmentSubcomponentImpl(InviteUserSuccessFragment fragment) {


    }

    @Override
    public void inject(InviteUserSuccessFragment fragment) {
      injectInviteUserSuccessFragment(fragment);
    }

    /**
     * Same sequence as InviteUserFragment, so both screens of the invite flow get identical base
     * dependencies from one uIComponent.
     */
    private InviteUserSuccessFragment injectInviteUserSuccessFragment(InviteUserSuccessFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builds one subcomponent per InviteUserSuccessFragment and rejects a null fragment.
   */
  private final class InviteUserSuccessFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeInviteUserSuccessFragment.InviteUserSuccessFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeInviteUserSuccessFragment.InviteUserSuccessFragmentSubcomponent create(InviteUserSuccessFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new InviteUserSuccessFragmentSubcomponentImpl(fragment);
    }
  }

  /*
   * Dagger component that hands each listed fragment type its own subcomponent and factory. Every
   * fragment dependency except the Android injector is read from uIComponent at the moment of
   * injection. The subcomponents are inner classes, not static ones, so they can reach uIComponent
   * and dispatchingAndroidInjectorOfObject() on the enclosing instance.
   */

  private final class InternalBrowserFragmentSubcomponentImpl
      implements FragmentBuildersModule_ContributeInternalBrowserFragment.InternalBrowserFragmentSubcomponent {
    /**
     * The fragment argument is ignored. inject() receives the fragment again, and nothing is kept
     * per instance, so a subcomponent holds no state between calls.
     */
    private InternalBrowserFragmentSubcomponentImpl(InternalBrowserFragment fragment) {}

    @Override
    public void inject(InternalBrowserFragment fragment) {
      injectInternalBrowserFragment(fragment);
    }

    /**
     * Fields are set layer by layer, in the order DaggerFragment, BaseFragment, WebViewFragment.
     * If a uIComponent getter returns null, checkNotNull throws a NullPointerException at that
     * step. The fragment is then left with the earlier fields set and the later ones unset, so
     * moving a line changes which fields a failure leaves behind.
     */
    private InternalBrowserFragment injectInternalBrowserFragment(InternalBrowserFragment instance) {
      // The Android injector is set first, so it is already in place when any later getter fails.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      // checkNotNull turns a null from uIComponent into an immediate NullPointerException with
      // this message. Without it, the null would be stored and only fail later when the fragment
      // uses the field.
      BaseFragment_MembersInjector.injectColors(instance, checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      // This call compiles with an InternalBrowserFragment, so the type is accepted by
      // WebViewFragment_MembersInjector. These three fields exist in addition to the BaseFragment
      // ones.
      WebViewFragment_MembersInjector.injectCredentials(instance, checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      WebViewFragment_MembersInjector.injectBeekeeperConfig(instance, checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      // connectivityService() is called a second time here, once for BaseFragment's network field
      // and once for this field. Whether both fields hold the same object depends on uIComponent.
      WebViewFragment_MembersInjector.injectConnectivityService(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Builds a subcomponent for a single InternalBrowserFragment. Each call returns a new, stateless
   * subcomponent.
   */
  private final class InternalBrowserFragmentSubcomponentFactory
      implements FragmentBuildersModule_ContributeInternalBrowserFragment.InternalBrowserFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeInternalBrowserFragment.InternalBrowserFragmentSubcomponent create(
        InternalBrowserFragment fragment) {
      // Rejects a null fragment with a NullPointerException here, before any subcomponent exists.
      // Without this check, the null would only fail later inside inject().
      checkNotNull(fragment);
      return new InternalBrowserFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ImageFragmentSubcomponentImpl
      implements FragmentBuildersModule_ContributeImageFragment.ImageFragmentSubcomponent {
    private ImageFragmentSubcomponentImpl(ImageFragment fragment) {}

    @Override
    public void inject(ImageFragment fragment) {
      injectImageFragment(fragment);
    }

    /**
     * ImageFragment receives only the Android injector and credentials. None of the BaseFragment
     * fields are set here, so adding a BaseFragment dependency has no effect on this fragment.
     */
    private ImageFragment injectImageFragment(ImageFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      ImageFragment_MembersInjector.injectCredentials(instance, checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ImageFragmentSubcomponentFactory
      implements FragmentBuildersModule_ContributeImageFragment.ImageFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeImageFragment.ImageFragmentSubcomponent create(
        ImageFragment fragment) {
      // A null ImageFragment fails here rather than inside inject().
      checkNotNull(fragment);
      return new ImageFragmentSubcomponentImpl(fragment);
    }
  }

  private final class HomeScreenFragmentSubcomponentImpl
      implements FragmentBuildersModule_ContributeHomeScreenFragment.HomeScreenFragmentSubcomponent {
    private HomeScreenFragmentSubcomponentImpl(HomeScreenFragment fragment) {}

    @Override
    public void inject(HomeScreenFragment fragment) {
      injectHomeScreenFragment(fragment);
    }

    /**
     * Same set and order of fields as InternalBrowserFragment, including the WebViewFragment layer
     * and the repeated connectivityService() call.
     */
    private HomeScreenFragment injectHomeScreenFragment(HomeScreenFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      WebViewFragment_MembersInjector.injectCredentials(instance, checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      WebViewFragment_MembersInjector.injectBeekeeperConfig(instance, checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      WebViewFragment_MembersInjector.injectConnectivityService(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class HomeScreenFragmentSubcomponentFactory
      implements FragmentBuildersModule_ContributeHomeScreenFragment.HomeScreenFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeHomeScreenFragment.HomeScreenFragmentSubcomponent create(
        HomeScreenFragment fragment) {
      // A null HomeScreenFragment fails here rather than inside inject().
      checkNotNull(fragment);
      return new HomeScreenFragmentSubcomponentImpl(fragment);
    }
  }

  private final class GroupConversationCreateFragmentSubcomponentImpl
      implements FragmentBuildersModule_ContributeGroupConversationCreateFragment.GroupConversationCreateFragmentSubcomponent {
    private GroupConversationCreateFragmentSubcomponentImpl(GroupConversationCreateFragment fragment) {}

    @Override
    public void inject(GroupConversationCreateFragment fragment) {
      injectGroupConversationCreateFragment(fragment);
    }

    /**
     * Gets the Android injector and the six BaseFragment fields only, with no WebViewFragment
     * fields. The same holds for the add-user, file-confirmation and share fragments below.
     */
    private GroupConversationCreateFragment injectGroupConversationCreateFragment(GroupConversationCreateFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class GroupConversationCreateFragmentSubcomponentFactory
      implements FragmentBuildersModule_ContributeGroupConversationCreateFragment.GroupConversationCreateFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeGroupConversationCreateFragment.GroupConversationCreateFragmentSubcomponent create(
        GroupConversationCreateFragment fragment) {
      checkNotNull(fragment);
      return new GroupConversationCreateFragmentSubcomponentImpl(fragment);
    }
  }

  private final class GroupConversationAddUserFragmentSubcomponentImpl
      implements FragmentBuildersModule_ContributeGroupConversationAddUserFragment.GroupConversationAddUserFragmentSubcomponent {
    private GroupConversationAddUserFragmentSubcomponentImpl(GroupConversationAddUserFragment fragment) {}

    @Override
    public void inject(GroupConversationAddUserFragment fragment) {
      injectGroupConversationAddUserFragment(fragment);
    }

    /**
     * Same fields and order as GroupConversationCreateFragment. A failing getter leaves the same
     * partial state.
     */
    private GroupConversationAddUserFragment injectGroupConversationAddUserFragment(GroupConversationAddUserFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class GroupConversationAddUserFragmentSubcomponentFactory
      implements FragmentBuildersModule_ContributeGroupConversationAddUserFragment.GroupConversationAddUserFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeGroupConversationAddUserFragment.GroupConversationAddUserFragmentSubcomponent create(
        GroupConversationAddUserFragment fragment) {
      checkNotNull(fragment);
      return new GroupConversationAddUserFragmentSubcomponentImpl(fragment);
    }
  }

  private final class FileConfirmationFragmentSubcomponentImpl
      implements FragmentBuildersModule_ContributeFileConfirmationFragment.FileConfirmationFragmentSubcomponent {
    private FileConfirmationFragmentSubcomponentImpl(FileConfirmationFragment fragment) {}

    @Override
    public void inject(FileConfirmationFragment fragment) {
      injectFileConfirmationFragment(fragment);
    }

    /**
     * Same fields and order as GroupConversationCreateFragment.
     */
    private FileConfirmationFragment injectFileConfirmationFragment(FileConfirmationFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class FileConfirmationFragmentSubcomponentFactory
      implements FragmentBuildersModule_ContributeFileConfirmationFragment.FileConfirmationFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeFileConfirmationFragment.FileConfirmationFragmentSubcomponent create(
        FileConfirmationFragment fragment) {
      checkNotNull(fragment);
      return new FileConfirmationFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ConversationsShareFragmentSubcomponentImpl
      implements FragmentBuildersModule_ContributeConversationsShareFragment.ConversationsShareFragmentSubcomponent {
    private ConversationsShareFragmentSubcomponentImpl(ConversationsShareFragment fragment) {}

    @Override
    public void inject(ConversationsShareFragment fragment) {
      injectConversationsShareFragment(fragment);
    }

    /**
     * Same fields and order as GroupConversationCreateFragment.
     */
    private ConversationsShareFragment injectConversationsShareFragment(ConversationsShareFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ConversationsShareFragmentSubcomponentFactory
      implements FragmentBuildersModule_ContributeConversationsShareFragment.ConversationsShareFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeConversationsShareFragment.ConversationsShareFragmentSubcomponent create(
        ConversationsShareFragment fragment) {
      checkNotNull(fragment);
      return new ConversationsShareFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ConversationsInboxFragmentSubcomponentImpl
      implements FragmentBuildersModule_ContributeConversationsInboxFragment.ConversationsInboxFragmentSubcomponent {
    private ConversationsInboxFragmentSubcomponentImpl(ConversationsInboxFragment fragment) {}

    @Override
    public void inject(ConversationsInboxFragment fragment) {
      injectConversationsInboxFragment(fragment);
    }

    /**
     * Besides the Android injector and the BaseFragment fields, this fragment also gets the push
     * notification handler. That handler is set last.
     */
    private ConversationsInboxFragment injectConversationsInboxFragment(ConversationsInboxFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      // Runs only after all BaseFragment fields are set. A null push notification handler
      // therefore leaves every other field already filled in.
      ConversationsInboxFragment_MembersInjector.injectPushNotificationHandler(instance, checkNotNull(uIComponent.pushNotificationHandler(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ConversationsInboxFragmentSubcomponentFactory
      implements FragmentBuildersModule_ContributeConversationsInboxFragment.ConversationsInboxFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeConversationsInboxFragment.ConversationsInboxFragmentSubcomponent create(
        ConversationsInboxFragment fragment) {
      // A null ConversationsInboxFragment fails here rather than inside inject().
      checkNotNull(fragment);
      return new ConversationsInboxFragmentSubcomponentImpl(fragment);
    }
  }

  /*
   * Implements AppComponent by handing out one subcomponent per Android class. Every dependency
   * below is read from uIComponent at the moment of injection, so nothing is cached here. Each call
   * returns whatever the UI component gives back at that time.
   */

  private final class VideoActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeVideoActivity.VideoActivitySubcomponent {
    /**
     * The activity passed in is not stored. Injection works only on the instance handed to inject.
     */
    private VideoActivitySubcomponentImpl(VideoActivity videoActivity) {}

    /**
     * Builds a new RealmFactory on each call from the component's context. Two calls give two
     * separate factories.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(VideoActivity activity) {
      injectVideoActivity(activity);
    }

    /**
     * Same ordered, non-transactional sequence as the other injectors: a null from a uIComponent
     * accessor stops it and leaves the earlier fields set.
     */
    private VideoActivity injectVideoActivity(VideoActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperConfig(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.errorHandler(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperCredentials(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.authenticationErrorManager(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.appLockController(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class PushNotificationDismissReceiverSubcomponentFactory
      implements BroadcastReceiverBuildersModule_ContributePushNotificationDismissReceiver.PushNotificationDismissReceiverSubcomponent.Factory {
    @Override
    public BroadcastReceiverBuildersModule_ContributePushNotificationDismissReceiver.PushNotificationDismissReceiverSubcomponent create(
        PushNotificationDismissReceiver receiver) {
      // Rejects a null receiver here, with a NullPointerException, rather than letting it reach
      // inject.
      checkNotNull(receiver);
      return new PushNotificationDismissReceiverSubcomponentImpl(receiver);
    }
  }

  private final class PushNotificationDismissReceiverSubcomponentImpl
      implements BroadcastReceiverBuildersModule_ContributePushNotificationDismissReceiver.PushNotificationDismissReceiverSubcomponent {
    /**
     * The receiver passed to create is not kept. The subcomponent holds no state of its own.
     */
    private PushNotificationDismissReceiverSubcomponentImpl(
        PushNotificationDismissReceiver pushNotificationDismissReceiver) {}

    @Override
    public void inject(PushNotificationDismissReceiver receiver) {
      injectPushNotificationDismissReceiver(receiver);
    }

    private PushNotificationDismissReceiver injectPushNotificationDismissReceiver(
        PushNotificationDismissReceiver instance) {
      // A dismiss receiver needs only the push notification handler. A null from the component
      // stops injection with the message given, instead of leaving the field unset.
      PushNotificationDismissReceiver_MembersInjector.injectPushNotificationHandler(instance, checkNotNull(uIComponent.pushNotificationHandler(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class FileDownloadMonitorSubcomponentFactory
      implements BroadcastReceiverBuildersModule_ContributeFileDownloadMonitor.FileDownloadMonitorSubcomponent.Factory {
    @Override
    public BroadcastReceiverBuildersModule_ContributeFileDownloadMonitor.FileDownloadMonitorSubcomponent create(
        FileDownloadMonitor monitor) {
      checkNotNull(monitor);
      return new FileDownloadMonitorSubcomponentImpl(monitor);
    }
  }

  private final class FileDownloadMonitorSubcomponentImpl
      implements BroadcastReceiverBuildersModule_ContributeFileDownloadMonitor.FileDownloadMonitorSubcomponent {
    private FileDownloadMonitorSubcomponentImpl(FileDownloadMonitor fileDownloadMonitor) {}

    @Override
    public void inject(FileDownloadMonitor monitor) {
      injectFileDownloadMonitor(monitor);
    }

    private FileDownloadMonitor injectFileDownloadMonitor(FileDownloadMonitor instance) {
      // The download monitor receives only the app lifecycle observer, taken fresh from the
      // component for each injected monitor.
      FileDownloadService_FileDownloadMonitor_MembersInjector.injectAppLifecycleObserver(instance, checkNotNull(uIComponent.appLifecycleObserver(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class CommentEditorFragmentSubcomponentFactory
      implements FragmentBuildersModule_ContributeCommentEditorFragment.CommentEditorFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeCommentEditorFragment.CommentEditorFragmentSubcomponent create(
        CommentEditorFragment fragment) {
      // A null fragment fails here rather than later inside inject.
      checkNotNull(fragment);
      return new CommentEditorFragmentSubcomponentImpl(fragment);
    }
  }

  private final class CommentEditorFragmentSubcomponentImpl
      implements FragmentBuildersModule_ContributeCommentEditorFragment.CommentEditorFragmentSubcomponent {
    private CommentEditorFragmentSubcomponentImpl(CommentEditorFragment commentEditorFragment) {}

    @Override
    public void inject(CommentEditorFragment fragment) {
      injectCommentEditorFragment(fragment);
    }

    /**
     * Members are set superclass first: the DaggerFragment injector, then BaseFragment fields,
     * then this fragment's own field. New fields on a subclass belong after the BaseFragment
     * block.
     */
    private CommentEditorFragment injectCommentEditorFragment(CommentEditorFragment instance) {
      // Gives the fragment a dispatching injector, so fragments it hosts can be injected through
      // it.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Each non-@Nullable component method is checked as it is read. The first null aborts
      // injection with a NullPointerException, and the fields set before it stay set.
      BaseFragment_MembersInjector.injectColors(instance, checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      // Only this fragment receives the value from profileServiceProvider(). The other
      // BaseFragment users here do not get it.
      CommentEditorFragment_MembersInjector.injectProfileService(instance, checkNotNull(uIComponent.profileServiceProvider(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ComposerMediumFragmentSubcomponentFactory
      implements FragmentBuildersModule_ContributeComposerMediumFragment.ComposerMediumFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeComposerMediumFragment.ComposerMediumFragmentSubcomponent create(
        ComposerMediumFragment fragment) {
      checkNotNull(fragment);
      return new ComposerMediumFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ComposerMediumFragmentSubcomponentImpl
      implements FragmentBuildersModule_ContributeComposerMediumFragment.ComposerMediumFragmentSubcomponent {
    private ComposerMediumFragmentSubcomponentImpl(ComposerMediumFragment composerMediumFragment) {}

    @Override
    public void inject(ComposerMediumFragment fragment) {
      injectComposerMediumFragment(fragment);
    }

    /**
     * Only the common DaggerFragment and BaseFragment members are set. This fragment injects
     * nothing of its own.
     */
    private ComposerMediumFragment injectComposerMediumFragment(ComposerMediumFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ConnectivityFragmentSubcomponentFactory
      implements FragmentBuildersModule_ContributeConnectivityFragment.ConnectivityFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeConnectivityFragment.ConnectivityFragmentSubcomponent create(
        ConnectivityFragment fragment) {
      checkNotNull(fragment);
      return new ConnectivityFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ConnectivityFragmentSubcomponentImpl
      implements FragmentBuildersModule_ContributeConnectivityFragment.ConnectivityFragmentSubcomponent {
    private ConnectivityFragmentSubcomponentImpl(ConnectivityFragment connectivityFragment) {}

    @Override
    public void inject(ConnectivityFragment fragment) {
      injectConnectivityFragment(fragment);
    }

    /**
     * This fragment gets no BaseFragment members, such as colors, preferences or analytics. It
     * gets only the dispatching injector plus its own network and lifecycle observer. If it starts
     * extending BaseFragment, those BaseFragment calls have to be added here.
     */
    private ConnectivityFragment injectConnectivityFragment(ConnectivityFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Uses ConnectivityFragment's own injector for the network field, not BaseFragment's. So the
      // connectivity service reaches a different field than in the other fragments.
      ConnectivityFragment_MembersInjector.injectNetwork(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      ConnectivityFragment_MembersInjector.injectAppLifecycleObserver(instance, checkNotNull(uIComponent.appLifecycleObserver(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ConversationCreateFragmentSubcomponentFactory
      implements FragmentBuildersModule_ContributeConversationCreateFragment.ConversationCreateFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeConversationCreateFragment.ConversationCreateFragmentSubcomponent create(
        ConversationCreateFragment fragment) {
      checkNotNull(fragment);
      return new ConversationCreateFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ConversationCreateFragmentSubcomponentImpl
      implements FragmentBuildersModule_ContributeConversationCreateFragment.ConversationCreateFragmentSubcomponent {
    private ConversationCreateFragmentSubcomponentImpl(
        ConversationCreateFragment conversationCreateFragment) {}

    @Override
    public void inject(ConversationCreateFragment fragment) {
      injectConversationCreateFragment(fragment);
    }

    /**
     * Same member set and order as the other plain BaseFragment users: the injector first, then
     * the six BaseFragment fields.
     */
    private ConversationCreateFragment injectConversationCreateFragment(
        ConversationCreateFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ConversationFragmentSubcomponentFactory
      implements FragmentBuildersModule_ContributeConversationFragment.ConversationFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeConversationFragment.ConversationFragmentSubcomponent create(
        ConversationFragment fragment) {
      checkNotNull(fragment);
      return new ConversationFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ConversationFragmentSubcomponentImpl
      implements FragmentBuildersModule_ContributeConversationFragment.ConversationFragmentSubcomponent {
    private ConversationFragmentSubcomponentImpl(ConversationFragment conversationFragment) {}

    /**
     * Each injected ConversationFragment gets its own RealmFactory, built from the component's
     * context. It is not shared with other fragments.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Also built anew on every call, from the same context as the factory above.
     */
    private RealmTransactionHandler realmTransactionHandler() {
      return new RealmTransactionHandler(checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Calls realmFactory() and realmTransactionHandler() again, so each DraftsDatabase owns a
     * fresh pair of them. Two injected fragments never share a drafts database.
     */
    private DraftsDatabase draftsDatabase() {
      return new DraftsDatabase(realmFactory(), realmTransactionHandler());
    }

    @Override
    public void inject(ConversationFragment fragment) {
      injectConversationFragment(fragment);
    }

    /**
     * Beyond the BaseFragment members, this fragment takes the push notification handler and a
     * drafts database. The order is the injector, then BaseFragment, then subclass fields.
     */
    private ConversationFragment injectConversationFragment(ConversationFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      // Reads the same pushNotificationHandler() that the dismiss receiver uses. Whether both see
      // one instance depends on what the component returns.
      ConversationFragment_MembersInjector.injectPushNotificationHandler(instance, checkNotNull(uIComponent.pushNotificationHandler(), "Cannot return null from a non-@Nullable component method"));
      // The drafts database is built here during injection, not taken from uIComponent. It carries
      // no null check of its own, because the context it needs is checked inside realmFactory()
      // and realmTransactionHandler().
      ConversationFragment_MembersInjector.injectDrafts(instance, draftsDatabase());
      return instance;
    }
  }

  private final class ConversationsArchiveFragmentSubcomponentFactory
      implements FragmentBuildersModule_ContributeConversationsArchiveFragment.ConversationsArchiveFragmentSubcomponent.Factory {
    @Override
    public FragmentBuildersModule_ContributeConversationsArchiveFragment.ConversationsArchiveFragmentSubcomponent create(
        ConversationsArchiveFragment fragment) {
      checkNotNull(fragment);
      return new ConversationsArchiveFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ConversationsArchiveFragmentSubcomponentImpl
      implements FragmentBuildersModule_ContributeConversationsArchiveFragment.ConversationsArchiveFragmentSubcomponent {
    private ConversationsArchiveFragmentSubcomponentImpl(
        ConversationsArchiveFragment conversationsArchiveFragment) {}

    @Override
    public void inject(ConversationsArchiveFragment fragment) {
      injectConversationsArchiveFragment(fragment);
    }

    /**
     * Only the common DaggerFragment and BaseFragment members are set. A null from any of the six
     * component methods stops the remaining assignments.
     */
    private ConversationsArchiveFragment injectConversationsArchiveFragment(
        ConversationsArchiveFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectColors(instance, checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectPreferences(instance, checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNetwork(instance, checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectErrorHandler(instance, checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectAnalytics(instance, checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectViewModelFactory(instance, checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /*
   * Injects the SDK activities. Every dependency is read from uIComponent; this class keeps no other
   * state, so each activity gets whatever lifetime uIComponent gives its objects.
   */

  /**
   * Injector for SupportActivity. It sets the same twelve fields in the same order as the other
   * activity injectors in this class, so a change to one usually belongs in all of them.
   */
  private final class SupportActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeSupportActivity.SupportActivitySubcomponent {
    /**
     * The activity is not stored. inject works only on the instance passed to it, and nothing ties
     * that instance to the one given to the factory.
     */
    private SupportActivitySubcomponentImpl(SupportActivity activity) {}

    /**
     * Builds a new RealmFactory on every call, so each injected activity gets its own instance
     * rather than a shared one. Throws NullPointerException with the given message if
     * uIComponent.context() returns null.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(SupportActivity activity) {
      // The returned instance is discarded; callers rely only on the fields set on the activity.
      injectSupportActivity(activity);
    }

    /**
     * Fields are set one at a time with no rollback. If any uIComponent accessor returns null,
     * checkNotNull throws NullPointerException and the injection stops there. Fields set before
     * that point stay assigned and later ones stay unset. For example, a null errorHandler()
     * leaves the injector, colors, analytics, view model factory, config and preferences set, but
     * not network, credentials, realm factory, auth error manager or app lock controller.
     */
    private SupportActivity injectSupportActivity(SupportActivity instance) {
      // The android injector goes in first, before any uIComponent accessor is called, so it is
      // set even when a later null check fails.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperConfig(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.errorHandler(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperCredentials(),
              "Cannot return null from a non-@Nullable component method"));
      // This field is not taken from uIComponent directly. It is built from uIComponent.context(),
      // so a null context fails at this step, after credentials and before the auth error manager.
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.authenticationErrorManager(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.appLockController(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Each create call returns a new, independent subcomponent; none are cached or reused.
   */
  private final class SupportActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeSupportActivity.SupportActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeSupportActivity.SupportActivitySubcomponent create(
        SupportActivity activity) {
      // Rejects a null activity with NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new SupportActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injector for StreamSelectorActivity, with the same twelve steps and partial-failure behaviour
   * as the SupportActivity injector.
   */
  private final class StreamSelectorActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeStreamSelectorActivity.StreamSelectorActivitySubcomponent {
    /**
     * The activity is not kept; only the instance passed to inject is touched.
     */
    private StreamSelectorActivitySubcomponentImpl(StreamSelectorActivity activity) {}

    /**
     * New RealmFactory per call; a null context from uIComponent throws NullPointerException.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(StreamSelectorActivity activity) {
      injectStreamSelectorActivity(activity);
    }

    /**
     * Same order as the other injectors, with no rollback. A null from any uIComponent accessor
     * leaves the earlier fields set and the later ones unset.
     */
    private StreamSelectorActivity injectStreamSelectorActivity(StreamSelectorActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperConfig(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.errorHandler(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperCredentials(),
              "Cannot return null from a non-@Nullable component method"));
      // Built from uIComponent.context() rather than read from uIComponent, so this is where a
      // null context surfaces.
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.authenticationErrorManager(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.appLockController(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Each create call builds a new StreamSelectorActivity subcomponent.
   */
  private final class StreamSelectorActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeStreamSelectorActivity.StreamSelectorActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeStreamSelectorActivity.StreamSelectorActivitySubcomponent create(
        StreamSelectorActivity activity) {
      // A null activity is rejected here before any injection can run.
      Preconditions.checkNotNull(activity);
      return new StreamSelectorActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injector for StreamPostLikesActivity, with the same twelve steps as the other activity
   * injectors.
   */
  private final class StreamPostLikesActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeStreamPostLikesActivity.StreamPostLikesActivitySubcomponent {
    /**
     * Nothing from the activity is retained by the subcomponent.
     */
    private StreamPostLikesActivitySubcomponentImpl(StreamPostLikesActivity activity) {}

    /**
     * Returns a new RealmFactory on every call; a null context throws NullPointerException.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(StreamPostLikesActivity activity) {
      injectStreamPostLikesActivity(activity);
    }

    /**
     * Fields are assigned in a fixed order with no rollback, so a null dependency part way through
     * leaves the activity partly injected.
     */
    private StreamPostLikesActivity injectStreamPostLikesActivity(StreamPostLikesActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperConfig(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.errorHandler(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperCredentials(),
              "Cannot return null from a non-@Nullable component method"));
      // The realm factory depends on uIComponent.context() and fails here if it is null.
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.authenticationErrorManager(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.appLockController(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class VideoActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeVideoActivity.VideoActivitySubcomponent.Factory {
    /**
     * Each create call returns a new VideoActivity subcomponent.
     */
    @Override
    public ActivityBuildersModule_ContributeVideoActivity.VideoActivitySubcomponent create(
        VideoActivity activity) {
      // A null activity throws NullPointerException before a subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new VideoActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injector for UserSelectorActivity, with the same twelve steps as the other activity injectors.
   */
  private final class UserSelectorActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeUserSelectorActivity.UserSelectorActivitySubcomponent {
    private UserSelectorActivitySubcomponentImpl(UserSelectorActivity activity) {}

    /**
     * Fresh RealmFactory per call; a null context throws NullPointerException with the given
     * message.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(UserSelectorActivity activity) {
      injectUserSelectorActivity(activity);
    }

    /**
     * Fixed order and no rollback. A failing null check leaves the fields before it set and those
     * after it unset.
     */
    private UserSelectorActivity injectUserSelectorActivity(UserSelectorActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperConfig(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.errorHandler(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperCredentials(),
              "Cannot return null from a non-@Nullable component method"));
      // Built from uIComponent.context(), so a null context fails here and not at an earlier step.
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.authenticationErrorManager(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.appLockController(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Each create call builds a new UserSelectorActivity subcomponent.
   */
  private final class UserSelectorActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeUserSelectorActivity.UserSelectorActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeUserSelectorActivity.UserSelectorActivitySubcomponent create(
        UserSelectorActivity activity) {
      // A null activity is rejected before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new UserSelectorActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injector for UserDirectoryActivity, with the same twelve steps as the other activity
   * injectors.
   */
  private final class UserDirectoryActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeUserDirectoryActivity.UserDirectoryActivitySubcomponent {
    /**
     * The activity is not retained; only the instance passed to inject is changed.
     */
    private UserDirectoryActivitySubcomponentImpl(UserDirectoryActivity activity) {}

    /**
     * New RealmFactory on every call; a null context throws NullPointerException.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(UserDirectoryActivity activity) {
      injectUserDirectoryActivity(activity);
    }

    /**
     * Same ordered sequence with no rollback, so a null dependency leaves the activity partly
     * injected.
     */
    private UserDirectoryActivity injectUserDirectoryActivity(UserDirectoryActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperConfig(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.errorHandler(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperCredentials(),
              "Cannot return null from a non-@Nullable component method"));
      // Built from uIComponent.context(); a null context surfaces at this step.
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.authenticationErrorManager(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.appLockController(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Each create call builds a new UserDirectoryActivity subcomponent.
   */
  private final class UserDirectoryActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeUserDirectoryActivity.UserDirectoryActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeUserDirectoryActivity.UserDirectoryActivitySubcomponent create(
        UserDirectoryActivity activity) {
      // A null activity throws NullPointerException before any subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new UserDirectoryActivitySubcomponentImpl(activity);
    }
  }

  /*
   * Implements AppComponent by building one subcomponent per activity type. Each subcomponent fills
   * the activity's fields from the UI component it holds. Every dependency except the Realm-backed
   * helpers is taken from uIComponent on each injection.
   */

  /**
   * Factory for the likes screen. A null activity fails here with a NullPointerException before
   * any subcomponent is built.
   */
  private final class StreamPostLikesActivitySubcomponentFactory implements ActivityBuildersModule_ContributeStreamPostLikesActivity.StreamPostLikesActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeStreamPostLikesActivity.StreamPostLikesActivitySubcomponent create(StreamPostLikesActivity instance) {
      // Rejects a null activity at creation time so the failure points at the caller instead of
      // surfacing later inside inject.
      Preconditions.checkNotNull(instance);
      return new StreamPostLikesActivitySubcomponentImpl(instance);
    }
  }

  private final class StreamPostEditorActivitySubcomponentFactory implements ActivityBuildersModule_ContributeStreamPostEditorActivity.StreamPostEditorActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeStreamPostEditorActivity.StreamPostEditorActivitySubcomponent create(StreamPostEditorActivity instance) {
      Preconditions.checkNotNull(instance);
      return new StreamPostEditorActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for the post editor. It keeps no state, so a new instance is made for each
   * activity and nothing is shared between editors.
   */
  private final class StreamPostEditorActivitySubcomponentImpl implements ActivityBuildersModule_ContributeStreamPostEditorActivity.StreamPostEditorActivitySubcomponent {
    /**
     * The activity is accepted only to match the factory signature and is not stored; inject
     * receives it again.
     */
    private StreamPostEditorActivitySubcomponentImpl(StreamPostEditorActivity instance) {
    }

    /**
     * Builds a fresh RealmFactory on every call, with no caching. Two calls in one injection
     * therefore yield two separate instances.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(StreamPostEditorActivity activity) {
      injectStreamPostEditorActivity(activity);
    }

    /**
     * Fields are set from the most general type down: the Android injector first, then the
     * Activity fields, then the BaseActivity fields. If any provider returns null, the
     * NullPointerException is thrown mid-way and leaves the fields set so far on the instance.
     */
    private StreamPostEditorActivity injectStreamPostEditorActivity(StreamPostEditorActivity instance) {
      // Lets fragments hosted by this activity obtain their own injectors through the same
      // dispatching mechanism.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Each non-@Nullable provider is null-checked at injection time. A null from uIComponent
      // surfaces here as a NullPointerException with this message, not later inside the activity.
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      // The only BaseActivity dependency built locally rather than taken from uIComponent. It gets
      // a new RealmFactory per activity, created from the UI component's context.
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class StreamPostActivitySubcomponentFactory implements ActivityBuildersModule_ContributeStreamPostActivity.StreamPostActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeStreamPostActivity.StreamPostActivitySubcomponent create(StreamPostActivity instance) {
      Preconditions.checkNotNull(instance);
      return new StreamPostActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for the post screen. Beyond the shared base fields it also supplies drafts, push
   * handling and the profile service.
   */
  private final class StreamPostActivitySubcomponentImpl implements ActivityBuildersModule_ContributeStreamPostActivity.StreamPostActivitySubcomponent {
    private StreamPostActivitySubcomponentImpl(StreamPostActivity instance) {
    }

    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Like realmFactory(), this creates a new handler from the UI component's context on every
     * call.
     */
    private RealmTransactionHandler realmTransactionHandler() {
      return new RealmTransactionHandler(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    private DraftsDatabase draftsDatabase() {
      return new DraftsDatabase(realmFactory(), realmTransactionHandler());
    }

    @Override
    public void inject(StreamPostActivity activity) {
      injectStreamPostActivity(activity);
    }

    private StreamPostActivity injectStreamPostActivity(StreamPostActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      // Activity-specific fields are set only after all inherited fields. This keeps the order
      // consistent with the other activity injectors.
      StreamPostActivity_MembersInjector.injectDrafts(instance, draftsDatabase());
      // pushNotificationHandler and profileServiceProvider come from uIComponent under the same
      // non-null rule as the base fields.
      StreamPostActivity_MembersInjector.injectPushNotificationHandler(instance, Preconditions.checkNotNull(uIComponent.pushNotificationHandler(), "Cannot return null from a non-@Nullable component method"));
      StreamPostActivity_MembersInjector.injectProfileService(instance, Preconditions.checkNotNull(uIComponent.profileServiceProvider(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class StreamDetailsActivitySubcomponentFactory implements ActivityBuildersModule_ContributeStreamDetailsActivity.StreamDetailsActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeStreamDetailsActivity.StreamDetailsActivitySubcomponent create(StreamDetailsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new StreamDetailsActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for stream details. It sets exactly the same fields as the editor, likes and
   * stream subcomponents and adds nothing specific to the activity.
   */
  private final class StreamDetailsActivitySubcomponentImpl implements ActivityBuildersModule_ContributeStreamDetailsActivity.StreamDetailsActivitySubcomponent {
    private StreamDetailsActivitySubcomponentImpl(StreamDetailsActivity instance) {
    }

    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(StreamDetailsActivity activity) {
      injectStreamDetailsActivity(activity);
    }

    private StreamDetailsActivity injectStreamDetailsActivity(StreamDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class StreamCommentLikesActivitySubcomponentFactory implements ActivityBuildersModule_ContributeStreamCommentLikesActivity.StreamCommentLikesActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeStreamCommentLikesActivity.StreamCommentLikesActivitySubcomponent create(StreamCommentLikesActivity instance) {
      Preconditions.checkNotNull(instance);
      return new StreamCommentLikesActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for comment likes. It has the same field set and ordering as the other base-only
   * activity subcomponents.
   */
  private final class StreamCommentLikesActivitySubcomponentImpl implements ActivityBuildersModule_ContributeStreamCommentLikesActivity.StreamCommentLikesActivitySubcomponent {
    private StreamCommentLikesActivitySubcomponentImpl(StreamCommentLikesActivity instance) {
    }

    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(StreamCommentLikesActivity activity) {
      injectStreamCommentLikesActivity(activity);
    }

    private StreamCommentLikesActivity injectStreamCommentLikesActivity(StreamCommentLikesActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class StreamActivitySubcomponentFactory implements ActivityBuildersModule_ContributeStreamActivity.StreamActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeStreamActivity.StreamActivitySubcomponent create(StreamActivity instance) {
      Preconditions.checkNotNull(instance);
      return new StreamActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Subcomponent for the stream list. It injects only the shared base fields, each from
   * uIComponent except a locally built RealmFactory.
   */
  private final class StreamActivitySubcomponentImpl implements ActivityBuildersModule_ContributeStreamActivity.StreamActivitySubcomponent {
    private StreamActivitySubcomponentImpl(StreamActivity instance) {
    }

    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(StreamActivity activity) {
      injectStreamActivity(activity);
    }

    private StreamActivity injectStreamActivity(StreamActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Subcomponent for settings. Like the others, it ignores the instance passed to its constructor
   * and keeps no state.
   */
  private final class SettingsActivitySubcomponentImpl implements ActivityBuildersModule_ContributeSettingsActivity.SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivity instance) {
    }

    /**
     * Same per-call construction as in the other subcomponents. The context must be non-null or
     * this throws before a RealmFactory is made.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    /**
     * Full injection set for a BaseActivity subclass. Activity-level fields come first, then the
     * BaseActivity fields in a fixed order. Every uIComponent value is null-checked before it is
     * stored.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      // BaseActivity fields follow the Activity ones. Any getter returning null aborts the
      // injection midway, leaving the earlier fields already set.
      BaseActivity_MembersInjector.injectBeekeeperConfig(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperConfig(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperCredentials(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(
          instance,
          Preconditions.checkNotNull(
              uIComponent.authenticationErrorManager(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(
          instance,
          Preconditions.checkNotNull(
              uIComponent.appLockController(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /*
   * Root component for the app. Activity subcomponents are inner, non-static classes so they can
   * read uIComponent directly, and every activity dependency except the RealmFactory is fetched from
   * that field.
   */

  /**
   * Builds one QrReaderActivity subcomponent per activity instance passed to create.
   */
  private final class QrReaderActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeQrReaderActivity.QrReaderActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeQrReaderActivity.QrReaderActivitySubcomponent create(
        QrReaderActivity activity) {
      // A null activity fails here with a NullPointerException, before any subcomponent exists.
      Preconditions.checkNotNull(activity);
      // No caching: each create call returns a fresh subcomponent, even for the same activity.
      return new QrReaderActivitySubcomponentImpl(activity);
    }
  }

  private final class QrReaderActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeQrReaderActivity.QrReaderActivitySubcomponent {

    /**
     * The activity argument is dropped. inject receives the activity again and is the only place
     * it is touched.
     */
    private QrReaderActivitySubcomponentImpl(QrReaderActivity activity) {}

    @Override
    public void inject(QrReaderActivity activity) {
      // The returned instance is discarded; injection only mutates the activity's fields.
      injectQrReaderActivity(activity);
    }

    /**
     * QrReaderActivity receives only the Activity-level fields plus its own error handler. It gets
     * no BaseActivity fields, so config, preferences, network, credentials, realm, auth-error and
     * app-lock members stay unset on it.
     */
    private QrReaderActivity injectQrReaderActivity(QrReaderActivity instance) {
      // The Android injector goes in first, ahead of the Activity-level fields.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      // Each uIComponent getter is wrapped so that a null from uIComponent throws a
      // NullPointerException carrying this message at injection time. The field is never left null
      // silently.
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      // Uses the same uIComponent.errorHandler() binding that BaseActivity subclasses get through
      // injectErrorHandler. Both reach the instance through different injectors.
      QrReaderActivity_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      // Returns the same object it was given, not a copy.
      return instance;
    }
  }

  /**
   * Same create contract as the QrReaderActivity factory: null activity throws, and every call
   * gives a new subcomponent.
   */
  private final class SettingsActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeSettingsActivity.SettingsActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeSettingsActivity.SettingsActivitySubcomponent create(
        SettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same create contract as the other activity factories.
   */
  private final class QrOnboardingActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeQrOnboardingActivity.QrOnboardingActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeQrOnboardingActivity.QrOnboardingActivitySubcomponent create(
        QrOnboardingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new QrOnboardingActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injects a QrOnboardingActivity with the full Activity plus BaseActivity field set.
   */
  private final class QrOnboardingActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeQrOnboardingActivity.QrOnboardingActivitySubcomponent {

    /**
     * The activity argument is unused, as in the other subcomponents.
     */
    private QrOnboardingActivitySubcomponentImpl(QrOnboardingActivity activity) {}

    /**
     * Builds a new RealmFactory on every call; nothing is cached. Two injected activities
     * therefore hold distinct RealmFactory objects built from the same uIComponent.context(). A
     * null context throws before construction.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(QrOnboardingActivity activity) {
      injectQrOnboardingActivity(activity);
    }

    /**
     * The order matches the SettingsActivity injection, so a null from any getter fails at the
     * same step for every BaseActivity subclass.
     */
    private QrOnboardingActivity injectQrOnboardingActivity(QrOnboardingActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperConfig(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperCredentials(),
              "Cannot return null from a non-@Nullable component method"));
      // There is no null check around this argument: the value is a freshly constructed object,
      // and only the context inside it was checked.
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(
          instance,
          Preconditions.checkNotNull(
              uIComponent.authenticationErrorManager(),
              "Cannot return null from a non-@Nullable component method"));
      // The app lock controller is injected last. A failure anywhere earlier means it is never
      // set.
      BaseActivity_MembersInjector.injectAppLockController(
          instance,
          Preconditions.checkNotNull(
              uIComponent.appLockController(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same create contract as the other activity factories.
   */
  private final class ProfileEditorActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeProfileEditorActivity.ProfileEditorActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeProfileEditorActivity.ProfileEditorActivitySubcomponent create(
        ProfileEditorActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProfileEditorActivitySubcomponentImpl(activity);
    }
  }

  /**
   * ProfileEditorActivity gets the full BaseActivity injection, with its own per-call
   * RealmFactory.
   */
  private final class ProfileEditorActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeProfileEditorActivity.ProfileEditorActivitySubcomponent {

    private ProfileEditorActivitySubcomponentImpl(ProfileEditorActivity activity) {}

    /**
     * New RealmFactory per call over uIComponent.context(). A null context throws.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ProfileEditorActivity activity) {
      injectProfileEditorActivity(activity);
    }

    private ProfileEditorActivity injectProfileEditorActivity(ProfileEditorActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperConfig(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperCredentials(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(
          instance,
          Preconditions.checkNotNull(
              uIComponent.authenticationErrorManager(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(
          instance,
          Preconditions.checkNotNull(
              uIComponent.appLockController(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same create contract as the other activity factories.
   */
  private final class ProfileActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeProfileActivity.ProfileActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeProfileActivity.ProfileActivitySubcomponent create(
        ProfileActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProfileActivitySubcomponentImpl(activity);
    }
  }

  /**
   * ProfileActivity gets the full BaseActivity injection, with its own per-call RealmFactory.
   */
  private final class ProfileActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeProfileActivity.ProfileActivitySubcomponent {

    private ProfileActivitySubcomponentImpl(ProfileActivity activity) {}

    /**
     * New RealmFactory per call over uIComponent.context(). A null context throws.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ProfileActivity activity) {
      injectProfileActivity(activity);
    }

    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperConfig(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperCredentials(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(
          instance,
          Preconditions.checkNotNull(
              uIComponent.authenticationErrorManager(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(
          instance,
          Preconditions.checkNotNull(
              uIComponent.appLockController(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Same create contract as the other activity factories.
   */
  private final class PollEditorActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributePollEditorActivity.PollEditorActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributePollEditorActivity.PollEditorActivitySubcomponent create(
        PollEditorActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PollEditorActivitySubcomponentImpl(activity);
    }
  }

  /**
   * PollEditorActivity gets the full BaseActivity injection, with its own per-call RealmFactory.
   */
  private final class PollEditorActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributePollEditorActivity.PollEditorActivitySubcomponent {

    private PollEditorActivitySubcomponentImpl(PollEditorActivity activity) {}

    /**
     * New RealmFactory per call over uIComponent.context(). A null context throws.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(PollEditorActivity activity) {
      injectPollEditorActivity(activity);
    }

    private PollEditorActivity injectPollEditorActivity(PollEditorActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperConfig(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(
          instance,
          Preconditions.checkNotNull(
              uIComponent.beekeeperCredentials(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(
          instance,
          Preconditions.checkNotNull(
              uIComponent.authenticationErrorManager(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(
          instance,
          Preconditions.checkNotNull(
              uIComponent.appLockController(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Subcomponent for PinCodeSettingsActivity, following the same shape as the other activity
   * subcomponents.
   */
  private final class PinCodeSettingsActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributePinCodeSettingsActivity.PinCodeSettingsActivitySubcomponent {

    /**
     * The activity argument is unused, as in the other subcomponents.
     */
    private PinCodeSettingsActivitySubcomponentImpl(PinCodeSettingsActivity activity) {}

    /**
     * New RealmFactory per call over uIComponent.context(). A null context throws.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(PinCodeSettingsActivity activity) {
      // Injection mutates the given activity in place, and any result is dropped.
      injectPinCodeSettingsActivity(activity);
    }

    /**
     * Sets the activity's members in class order: the Dagger base class first, then Activity, then
     * BaseActivity. A new member belongs in the block of the class that declares it. The return
     * value is ignored by inject().
     */
    private PinCodeSettingsActivity injectPinCodeSettingsActivity(PinCodeSettingsActivity instance) {
      // The Android injector lets this activity inject its own fragments and other children
      // through the same graph.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Each provision is checked for null here, so a null from uIComponent throws
      // NullPointerException during injection. It does not surface later as a null field inside
      // the activity.
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      // The instance is returned only for chaining. It is the same object that was passed in.
      return instance;
    }
  }

  /*
   * Component that injects the activities listed below. Every dependency they receive is read from
   * uIComponent when an activity is injected, apart from the Realm factory and the Android injector,
   * which come from helper methods. Each activity type has a subcomponent and a matching factory
   * that creates it.
   */

  /**
   * Factory for PinCodeSettingsActivity subcomponents. A new subcomponent is built for each
   * create() call, and none is reused.
   */
  private final class PinCodeSettingsActivitySubcomponentFactory implements ActivityBuildersModule_ContributePinCodeSettingsActivity.PinCodeSettingsActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributePinCodeSettingsActivity.PinCodeSettingsActivitySubcomponent create(PinCodeSettingsActivity activity) {
      // Rejects a null activity with NullPointerException before a subcomponent is built, even
      // though the constructor discards the argument.
      Preconditions.checkNotNull(activity);
      return new PinCodeSettingsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same as the PinCodeSettingsActivity subcomponent, but with its own local Realm factory helper.
   */
  private final class PinCodeActivitySubcomponentImpl implements ActivityBuildersModule_ContributePinCodeActivity.PinCodeActivitySubcomponent {
    private PinCodeActivitySubcomponentImpl(PinCodeActivity instance) {
    }

    /**
     * Builds a new RealmFactory on every call, so no two activities share one. If
     * uIComponent.context() returns null, this throws NullPointerException instead of creating the
     * factory.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(PinCodeActivity activity) {
      injectPinCodeActivity(activity);
    }

    /**
     * Injection order and null checks match the PinCodeSettingsActivity case. Only the activity
     * type differs.
     */
    private PinCodeActivity injectPinCodeActivity(PinCodeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      // Receives a RealmFactory built just now from this subcomponent's helper.
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * One new PinCodeActivity subcomponent is created per create() call, and a null activity is
   * rejected.
   */
  private final class PinCodeActivitySubcomponentFactory implements ActivityBuildersModule_ContributePinCodeActivity.PinCodeActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributePinCodeActivity.PinCodeActivitySubcomponent create(PinCodeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PinCodeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for OnboardingVideoActivity. It is the only one here that also sets a member
   * declared on the activity class itself.
   */
  private final class OnboardingVideoActivitySubcomponentImpl implements ActivityBuildersModule_ContributeOnboardingVideoActivity.OnboardingVideoActivitySubcomponent {
    private OnboardingVideoActivitySubcomponentImpl(OnboardingVideoActivity instance) {
    }

    /**
     * Builds a new factory for each call, from uIComponent.context(). A null context fails with
     * NullPointerException.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(OnboardingVideoActivity activity) {
      injectOnboardingVideoActivity(activity);
    }

    /**
     * Superclass members are set first, and appPreferences is set last because
     * OnboardingVideoActivity declares it.
     */
    private OnboardingVideoActivity injectOnboardingVideoActivity(
        OnboardingVideoActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      // The app preferences are a separate provision from the user preferences set through
      // BaseActivity, so both are checked for null independently.
      OnboardingVideoActivity_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNull(uIComponent.appPreferences(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * One new OnboardingVideoActivity subcomponent is created per create() call, and a null activity
   * is rejected.
   */
  private final class OnboardingVideoActivitySubcomponentFactory implements ActivityBuildersModule_ContributeOnboardingVideoActivity.OnboardingVideoActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeOnboardingVideoActivity.OnboardingVideoActivitySubcomponent create(OnboardingVideoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OnboardingVideoActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for NotificationSettingsActivity, with the same members and order as the pin code
   * activities.
   */
  private final class NotificationSettingsActivitySubcomponentImpl implements ActivityBuildersModule_ContributeNotificationSettingsActivity.NotificationSettingsActivitySubcomponent {
    private NotificationSettingsActivitySubcomponentImpl(NotificationSettingsActivity instance) {
    }

    /**
     * Builds a new RealmFactory per call. A null context from uIComponent throws
     * NullPointerException.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(NotificationSettingsActivity activity) {
      injectNotificationSettingsActivity(activity);
    }

    private NotificationSettingsActivity injectNotificationSettingsActivity(
        NotificationSettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * One new NotificationSettingsActivity subcomponent is created per create() call, and a null
   * activity is rejected.
   */
  private final class NotificationSettingsActivitySubcomponentFactory implements ActivityBuildersModule_ContributeNotificationSettingsActivity.NotificationSettingsActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeNotificationSettingsActivity.NotificationSettingsActivitySubcomponent create(NotificationSettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NotificationSettingsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for MovePostStreamSelectorActivity, with the same members and order as the pin
   * code activities.
   */
  private final class MovePostStreamSelectorActivitySubcomponentImpl implements ActivityBuildersModule_ContributeMovePostStreamSelectorActivity.MovePostStreamSelectorActivitySubcomponent {
    private MovePostStreamSelectorActivitySubcomponentImpl(MovePostStreamSelectorActivity instance) {
    }

    /**
     * Builds a new RealmFactory per call. A null context from uIComponent throws
     * NullPointerException.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(MovePostStreamSelectorActivity activity) {
      injectMovePostStreamSelectorActivity(activity);
    }

    private MovePostStreamSelectorActivity injectMovePostStreamSelectorActivity(
        MovePostStreamSelectorActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * One new MovePostStreamSelectorActivity subcomponent is created per create() call, and a null
   * activity is rejected.
   */
  private final class MovePostStreamSelectorActivitySubcomponentFactory implements ActivityBuildersModule_ContributeMovePostStreamSelectorActivity.MovePostStreamSelectorActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeMovePostStreamSelectorActivity.MovePostStreamSelectorActivitySubcomponent create(MovePostStreamSelectorActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MovePostStreamSelectorActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for MissingProfileActivity.
   */
  private final class MissingProfileActivitySubcomponentImpl implements ActivityBuildersModule_ContributeMissingProfileActivity.MissingProfileActivitySubcomponent {
    /**
     * The activity passed here is neither stored nor used. Injection acts on the instance passed
     * to inject().
     */
    private MissingProfileActivitySubcomponentImpl(MissingProfileActivity instance) {
    }

    /**
     * Builds a new RealmFactory per call. A null context from uIComponent throws
     * NullPointerException.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(MissingProfileActivity activity) {
      injectMissingProfileActivity(activity);
    }

        /**
         * Sets fields in place on the given activity and returns the same instance. The order runs
         * from the AndroidInjector, to fields from Activity_MembersInjector, to fields from
         * BaseActivity_MembersInjector. If an accessor returns null, Preconditions.checkNotNull
         * throws NullPointerException with the given message. The fields after that step stay
         * unset, so a failure leaves the activity partly injected.
         */
        private MissingProfileActivity injectMissingProfileActivity(MissingProfileActivity missingProfileActivity) {
            // Hands over the outer component's dispatching injector, shared by all activities.
            // DaggerAppCompatActivity uses it to inject the fragments it hosts, so they resolve
            // through the same set of factories.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(missingProfileActivity, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            // Each checkNotNull turns a null from uIComponent into an immediate failure here,
            // instead of a later NullPointerException inside the activity.
            Activity_MembersInjector.injectColors(missingProfileActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
            Activity_MembersInjector.injectAnalytics(missingProfileActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
            Activity_MembersInjector.injectViewModelFactory(missingProfileActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectBeekeeperConfig(missingProfileActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectPreferences(missingProfileActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectErrorHandler(missingProfileActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectNetwork(missingProfileActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectCredentials(missingProfileActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
            // This value is built for the activity rather than fetched from uIComponent, so it
            // gets no null check at this point.
            BaseActivity_MembersInjector.injectRealmFactory(missingProfileActivity, realmFactory());
            BaseActivity_MembersInjector.injectAuthenticationErrorManager(missingProfileActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectAppLockController(missingProfileActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
            return missingProfileActivity;
        }
  }

    /*
     * Wires activities to their dependencies. Each value except the AndroidInjector and the
     * RealmFactory is read from uIComponent at injection time rather than stored here, so every
     * injection picks up what uIComponent returns at that moment.
     */

    /**
     * Creates the MissingProfileActivity subcomponent, one per activity instance to be injected.
     */
    private final class MissingProfileActivitySubcomponentFactory
            implements ActivityBuildersModule_ContributeMissingProfileActivity.MissingProfileActivitySubcomponent.Factory {

        @Override
        public ActivityBuildersModule_ContributeMissingProfileActivity.MissingProfileActivitySubcomponent create(MissingProfileActivity missingProfileActivity) {
            // A null activity throws NullPointerException before any subcomponent is built.
            Preconditions.checkNotNull(missingProfileActivity);
            return new MissingProfileActivitySubcomponentImpl(missingProfileActivity);
        }
    }

    /**
     * Injects MessageInfoActivity. The activity type is fully qualified throughout this class and
     * is not imported.
     */
    private final class ABM_CMIA_MessageInfoActivitySubcomponentImpl
            implements ActivityBuildersModule_ContributeMessageInfoActivity.MessageInfoActivitySubcomponent {

        /**
         * The activity is taken only to match the factory signature. The empty body keeps no
         * reference, so injection acts on whatever instance inject receives.
         */
        private ABM_CMIA_MessageInfoActivitySubcomponentImpl(ch.beekeeper.sdk.ui.activities.MessageInfoActivity messageInfoActivity) {}

        /**
         * Builds a new RealmFactory on every call, so each injected activity gets its own instance
         * and none is shared. A null context from uIComponent throws NullPointerException before
         * construction.
         */
        private RealmFactory realmFactory() {
            return new RealmFactory(Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Entry point for dagger.android. The helper's return value is dropped because the fields
         * are already set on the passed activity.
         */
        @Override
        public void inject(ch.beekeeper.sdk.ui.activities.MessageInfoActivity messageInfoActivity) {
            injectMessageInfoActivity(messageInfoActivity);
        }

        /**
         * Same twelve members, order and partial-injection risk as the MissingProfileActivity
         * injector.
         */
        private ch.beekeeper.sdk.ui.activities.MessageInfoActivity injectMessageInfoActivity(ch.beekeeper.sdk.ui.activities.MessageInfoActivity messageInfoActivity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(messageInfoActivity, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            Activity_MembersInjector.injectColors(messageInfoActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
            Activity_MembersInjector.injectAnalytics(messageInfoActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
            Activity_MembersInjector.injectViewModelFactory(messageInfoActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectBeekeeperConfig(messageInfoActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectPreferences(messageInfoActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectErrorHandler(messageInfoActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectNetwork(messageInfoActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectCredentials(messageInfoActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
            // Takes a fresh RealmFactory from the local helper, not a shared one.
            BaseActivity_MembersInjector.injectRealmFactory(messageInfoActivity, realmFactory());
            BaseActivity_MembersInjector.injectAuthenticationErrorManager(messageInfoActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectAppLockController(messageInfoActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
            return messageInfoActivity;
        }
    }

    /**
     * Creates the MessageInfoActivity subcomponent for one activity instance.
     */
    private final class ABM_CMIA_MessageInfoActivitySubcomponentFactory
            implements ActivityBuildersModule_ContributeMessageInfoActivity.MessageInfoActivitySubcomponent.Factory {

        @Override
        public ActivityBuildersModule_ContributeMessageInfoActivity.MessageInfoActivitySubcomponent create(ch.beekeeper.sdk.ui.activities.MessageInfoActivity messageInfoActivity) {
            // A null activity fails here with NullPointerException. The subcomponent never sees
            // it.
            Preconditions.checkNotNull(messageInfoActivity);
            return new ABM_CMIA_MessageInfoActivitySubcomponentImpl(messageInfoActivity);
        }
    }

    /**
     * Injects MandatoryCreatePinCodeActivity with the same members as the other activities. It
     * gets no PIN-specific extras.
     */
    private final class MandatoryCreatePinCodeActivitySubcomponentImpl
            implements ActivityBuildersModule_ContributeMandatoryCreatePinCodeActivity.MandatoryCreatePinCodeActivitySubcomponent {

        /**
         * The activity parameter is not stored. Only the instance passed to inject is populated.
         */
        private MandatoryCreatePinCodeActivitySubcomponentImpl(MandatoryCreatePinCodeActivity mandatoryCreatePinCodeActivity) {}

        /**
         * New RealmFactory per call from uIComponent's context. A null context throws
         * NullPointerException.
         */
        private RealmFactory realmFactory() {
            return new RealmFactory(Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Populates the activity's fields in place and returns nothing.
         */
        @Override
        public void inject(MandatoryCreatePinCodeActivity mandatoryCreatePinCodeActivity) {
            injectMandatoryCreatePinCodeActivity(mandatoryCreatePinCodeActivity);
        }

        /**
         * Same order and null handling as the other injectors. A failed check leaves the later
         * fields unset.
         */
        private MandatoryCreatePinCodeActivity injectMandatoryCreatePinCodeActivity(MandatoryCreatePinCodeActivity mandatoryCreatePinCodeActivity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(mandatoryCreatePinCodeActivity, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            Activity_MembersInjector.injectColors(mandatoryCreatePinCodeActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
            Activity_MembersInjector.injectAnalytics(mandatoryCreatePinCodeActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
            Activity_MembersInjector.injectViewModelFactory(mandatoryCreatePinCodeActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectBeekeeperConfig(mandatoryCreatePinCodeActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectPreferences(mandatoryCreatePinCodeActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectErrorHandler(mandatoryCreatePinCodeActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectNetwork(mandatoryCreatePinCodeActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectCredentials(mandatoryCreatePinCodeActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectRealmFactory(mandatoryCreatePinCodeActivity, realmFactory());
            BaseActivity_MembersInjector.injectAuthenticationErrorManager(mandatoryCreatePinCodeActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectAppLockController(mandatoryCreatePinCodeActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
            return mandatoryCreatePinCodeActivity;
        }
    }

    /**
     * Creates the MandatoryCreatePinCodeActivity subcomponent for one activity instance.
     */
    private final class MandatoryCreatePinCodeActivitySubcomponentFactory
            implements ActivityBuildersModule_ContributeMandatoryCreatePinCodeActivity.MandatoryCreatePinCodeActivitySubcomponent.Factory {

        @Override
        public ActivityBuildersModule_ContributeMandatoryCreatePinCodeActivity.MandatoryCreatePinCodeActivitySubcomponent create(MandatoryCreatePinCodeActivity mandatoryCreatePinCodeActivity) {
            // Rejects a null activity with NullPointerException.
            Preconditions.checkNotNull(mandatoryCreatePinCodeActivity);
            return new MandatoryCreatePinCodeActivitySubcomponentImpl(mandatoryCreatePinCodeActivity);
        }
    }

    /**
     * Injects InviteUserActivity with the same twelve members as the other activities.
     */
    private final class InviteUserActivitySubcomponentImpl
            implements ActivityBuildersModule_ContributeInviteUserActivity.InviteUserActivitySubcomponent {

        /**
         * The activity parameter is not stored by this constructor.
         */
        private InviteUserActivitySubcomponentImpl(InviteUserActivity inviteUserActivity) {}

        /**
         * New RealmFactory per call, built from uIComponent's context, which must not be null.
         */
        private RealmFactory realmFactory() {
            return new RealmFactory(Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Populates the given activity in place.
         */
        @Override
        public void inject(InviteUserActivity inviteUserActivity) {
            injectInviteUserActivity(inviteUserActivity);
        }

        /**
         * Same order and null handling as the other injectors.
         */
        private InviteUserActivity injectInviteUserActivity(InviteUserActivity inviteUserActivity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(inviteUserActivity, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            Activity_MembersInjector.injectColors(inviteUserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
            Activity_MembersInjector.injectAnalytics(inviteUserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
            Activity_MembersInjector.injectViewModelFactory(inviteUserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectBeekeeperConfig(inviteUserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectPreferences(inviteUserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectErrorHandler(inviteUserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectNetwork(inviteUserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectCredentials(inviteUserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectRealmFactory(inviteUserActivity, realmFactory());
            BaseActivity_MembersInjector.injectAuthenticationErrorManager(inviteUserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectAppLockController(inviteUserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
            return inviteUserActivity;
        }
    }

    /**
     * Creates the InviteUserActivity subcomponent for one activity instance.
     */
    private final class InviteUserActivitySubcomponentFactory
            implements ActivityBuildersModule_ContributeInviteUserActivity.InviteUserActivitySubcomponent.Factory {

        @Override
        public ActivityBuildersModule_ContributeInviteUserActivity.InviteUserActivitySubcomponent create(InviteUserActivity inviteUserActivity) {
            // Rejects a null activity with NullPointerException.
            Preconditions.checkNotNull(inviteUserActivity);
            return new InviteUserActivitySubcomponentImpl(inviteUserActivity);
        }
    }

    /**
     * Injects InternalBrowserActivity with the same twelve members as the other activities.
     */
    private final class InternalBrowserActivitySubcomponentImpl
            implements ActivityBuildersModule_ContributeInternalBrowserActivity.InternalBrowserActivitySubcomponent {

        /**
         * The activity parameter is not stored by this constructor.
         */
        private InternalBrowserActivitySubcomponentImpl(InternalBrowserActivity internalBrowserActivity) {}

        /**
         * New RealmFactory per call, built from uIComponent's context, which must not be null.
         */
        private RealmFactory realmFactory() {
            return new RealmFactory(Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Populates the given activity in place.
         */
        @Override
        public void inject(InternalBrowserActivity internalBrowserActivity) {
            injectInternalBrowserActivity(internalBrowserActivity);
        }

        /**
         * Same order and null handling as the other injectors.
         */
        private InternalBrowserActivity injectInternalBrowserActivity(InternalBrowserActivity internalBrowserActivity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(internalBrowserActivity, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            Activity_MembersInjector.injectColors(internalBrowserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
            Activity_MembersInjector.injectAnalytics(internalBrowserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
            Activity_MembersInjector.injectViewModelFactory(internalBrowserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectBeekeeperConfig(internalBrowserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectPreferences(internalBrowserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectErrorHandler(internalBrowserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectNetwork(internalBrowserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectCredentials(internalBrowserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectRealmFactory(internalBrowserActivity, realmFactory());
            BaseActivity_MembersInjector.injectAuthenticationErrorManager(internalBrowserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectAppLockController(internalBrowserActivity, Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
            return internalBrowserActivity;
        }
    }

    /**
     * Creates the InternalBrowserActivity subcomponent for one activity instance.
     */
    private final class InternalBrowserActivitySubcomponentFactory
            implements ActivityBuildersModule_ContributeInternalBrowserActivity.InternalBrowserActivitySubcomponent.Factory {

        @Override
        public ActivityBuildersModule_ContributeInternalBrowserActivity.InternalBrowserActivitySubcomponent create(InternalBrowserActivity internalBrowserActivity) {
            // Rejects a null activity with NullPointerException.
            Preconditions.checkNotNull(internalBrowserActivity);
            return new InternalBrowserActivitySubcomponentImpl(internalBrowserActivity);
        }
    }

    /**
     * Injects InformationActivity.
     */
    private final class InformationActivitySubcomponentImpl
            implements ActivityBuildersModule_ContributeInformationActivity.InformationActivitySubcomponent {

        /**
         * The activity parameter is not stored by this constructor.
         */
        private InformationActivitySubcomponentImpl(InformationActivity informationActivity) {}

        /**
         * New RealmFactory per call, built from uIComponent's context, which must not be null.
         */
        private RealmFactory realmFactory() {
            return new RealmFactory(Preconditions.checkNotNull(DaggerAppComponent.this.uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Populates the given activity in place.
         */
        @Override
        public void inject(InformationActivity informationActivity) {
            injectInformationActivity(informationActivity);
        }

    /**
     * Follows the same order as injectHomeActivity, without the HomeActivity-only members. A null
     * provision throws at that step and leaves the activity partly injected.
     */
    private InformationActivity injectInformationActivity(InformationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperConfig(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.errorHandler(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperCredentials(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.authenticationErrorManager(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.appLockController(),
              "Cannot return null from a non-@Nullable component method"));
      // inject ignores this return value.
      return instance;
    }

    }

  /*
   * Supplies members for the activities named below. Each activity type has a factory that builds a
   * subcomponent and an implementation that writes the activity's fields. Every dependency is read
   * from uIComponent at injection time; this class caches none of them, so any sharing between
   * activities depends on uIComponent.
   */

  /**
   * Creates a new HomeActivity subcomponent on each call to create.
   */
  private final class HomeActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeHomeActivity.HomeActivitySubcomponent create(
        HomeActivity instance) {
      // A null activity is rejected with NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new HomeActivitySubcomponentImpl(instance);
    }
  }

  private final class HomeActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeHomeActivity.HomeActivitySubcomponent {
    /**
     * The activity is not stored. inject receives it again, so the subcomponent holds no
     * per-activity state.
     */
    private HomeActivitySubcomponentImpl(HomeActivity activity) {}

    /**
     * Each call builds a new RealmFactory, so each injected activity gets its own instance over
     * the context from uIComponent. A null context fails here with the message below, before
     * RealmFactory is constructed.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.context(),
              "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Entry point for the activity. The injected instance is returned to the caller of the private
     * method below, but not from here.
     */
    @Override
    public void inject(HomeActivity instance) {
      injectHomeActivity(instance);
    }

    /**
     * Fields are filled in a fixed order: the Android injector, then the Activity_ members, then
     * the BaseActivity_ members, then the HomeActivity_ members. If a provision returns null, the
     * check throws at that step. Fields set earlier stay set and later ones stay unset, so the
     * activity is left partly injected.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      // Gives the activity the enclosing component's dispatching injector, which it can later use
      // to inject its own children through the same bindings.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      // Each checkNotNull below turns a null from uIComponent into an immediate
      // NullPointerException with a fixed message instead of storing null in the field.
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperConfig(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.errorHandler(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperCredentials(),
              "Cannot return null from a non-@Nullable component method"));
      // This value is passed without a null check because realmFactory() has already checked the
      // context, and a constructor never returns null.
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.authenticationErrorManager(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.appLockController(),
              "Cannot return null from a non-@Nullable component method"));
      // Among the subcomponents with an injection method in this class, only HomeActivity receives
      // these three members. The others stop after the app lock controller.
      HomeActivity_MembersInjector.injectPushNotificationHandler(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.pushNotificationHandler(),
              "Cannot return null from a non-@Nullable component method"));
      HomeActivity_MembersInjector.injectAppPreferences(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.appPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      HomeActivity_MembersInjector.injectHomeTabProvider(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.homeTabProvider(),
              "Cannot return null from a non-@Nullable component method"));
      // inject ignores this return value. It only allows the method to be used as an expression.
      return instance;
    }
  }

  /**
   * Creates a new GroupConversationDetailsActivity subcomponent on each call to create.
   */
  private final class GroupConversationDetailsActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeGroupConversationDetailsActivity
          .GroupConversationDetailsActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeGroupConversationDetailsActivity
            .GroupConversationDetailsActivitySubcomponent
        create(GroupConversationDetailsActivity instance) {
      // A null activity is rejected here, before a subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new GroupConversationDetailsActivitySubcomponentImpl(instance);
    }
  }

  private final class GroupConversationDetailsActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeGroupConversationDetailsActivity
          .GroupConversationDetailsActivitySubcomponent {
    /**
     * The activity is not stored. inject receives it again.
     */
    private GroupConversationDetailsActivitySubcomponentImpl(
        GroupConversationDetailsActivity activity) {}

    /**
     * Each call builds a new RealmFactory over the context from uIComponent. A null context fails
     * with the message below.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.context(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(GroupConversationDetailsActivity instance) {
      injectGroupConversationDetailsActivity(instance);
    }

    /**
     * Follows the same order as injectHomeActivity, without the HomeActivity-only members. A null
     * provision throws at that step and leaves the activity partly injected.
     */
    private GroupConversationDetailsActivity injectGroupConversationDetailsActivity(
        GroupConversationDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperConfig(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.errorHandler(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperCredentials(),
              "Cannot return null from a non-@Nullable component method"));
      // This value is passed without a null check because realmFactory() has already checked the
      // context.
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.authenticationErrorManager(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.appLockController(),
              "Cannot return null from a non-@Nullable component method"));
      // inject ignores this return value.
      return instance;
    }
  }

  /**
   * Creates a new GroupConversationCreateActivity subcomponent on each call to create.
   */
  private final class GroupConversationCreateActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeGroupConversationCreateActivity
          .GroupConversationCreateActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeGroupConversationCreateActivity
            .GroupConversationCreateActivitySubcomponent
        create(GroupConversationCreateActivity instance) {
      // A null activity is rejected here, before a subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new GroupConversationCreateActivitySubcomponentImpl(instance);
    }
  }

  private final class GroupConversationCreateActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeGroupConversationCreateActivity
          .GroupConversationCreateActivitySubcomponent {
    /**
     * The activity is not stored. inject receives it again.
     */
    private GroupConversationCreateActivitySubcomponentImpl(
        GroupConversationCreateActivity activity) {}

    /**
     * Each call builds a new RealmFactory over the context from uIComponent. A null context fails
     * with the message below.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.context(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(GroupConversationCreateActivity instance) {
      injectGroupConversationCreateActivity(instance);
    }

    /**
     * Follows the same order as injectHomeActivity, without the HomeActivity-only members. A null
     * provision throws at that step and leaves the activity partly injected.
     */
    private GroupConversationCreateActivity injectGroupConversationCreateActivity(
        GroupConversationCreateActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperConfig(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.errorHandler(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperCredentials(),
              "Cannot return null from a non-@Nullable component method"));
      // This value is passed without a null check because realmFactory() has already checked the
      // context.
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.authenticationErrorManager(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.appLockController(),
              "Cannot return null from a non-@Nullable component method"));
      // inject ignores this return value.
      return instance;
    }
  }

  /**
   * Subcomponent for GroupConversationAddUserActivity.
   */
  private final class GroupConversationAddUserActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeGroupConversationAddUserActivity
          .GroupConversationAddUserActivitySubcomponent {
    /**
     * The activity is not stored. inject receives it again.
     */
    private GroupConversationAddUserActivitySubcomponentImpl(
        GroupConversationAddUserActivity activity) {}

    /**
     * Each call builds a new RealmFactory over the context from uIComponent. A null context fails
     * with the message below.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.context(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(GroupConversationAddUserActivity instance) {
      injectGroupConversationAddUserActivity(instance);
    }

    // Uses the component-level realmFactory(); this subcomponent has none of its own.
    private GroupConversationAddUserActivity injectGroupConversationAddUserActivity(
        GroupConversationAddUserActivity instance) {
      // Same member list and order as the other injectors, including
      // dispatchingAndroidInjectorOfObject() first.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(),
          "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(),
          "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(),
          "Cannot return null from a non-@Nullable component method"));
      // Resolves to the component-level realmFactory(), not a per-subcomponent copy.
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(),
          "Cannot return null from a non-@Nullable component method"));
      // The argument itself is returned.
      return instance;
    }
  }

  /**
   * Creates a new ImagesActivity subcomponent on each call to create.
   */
  private final class ImagesActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeImagesActivity.ImagesActivitySubcomponent
          .Factory {
    @Override
    public ActivityBuildersModule_ContributeImagesActivity.ImagesActivitySubcomponent create(
        ImagesActivity instance) {
      // A null activity is rejected here, before a subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new ImagesActivitySubcomponentImpl(instance);
    }
  }

  private final class ImagesActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeImagesActivity.ImagesActivitySubcomponent {
    /**
     * The activity is not stored. inject receives it again.
     */
    private ImagesActivitySubcomponentImpl(ImagesActivity activity) {}

    /**
     * Each call builds a new RealmFactory over the context from uIComponent. A null context fails
     * with the message below.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.context(),
              "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ImagesActivity instance) {
      injectImagesActivity(instance);
    }

    /**
     * Follows the same order as injectHomeActivity, without the HomeActivity-only members. A null
     * provision throws at that step and leaves the activity partly injected.
     */
    private ImagesActivity injectImagesActivity(ImagesActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperColors(),
              "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.analytics(),
              "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.viewModelProviderFactory(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperConfig(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.userPreferences(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.errorHandler(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.connectivityService(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.beekeeperCredentials(),
              "Cannot return null from a non-@Nullable component method"));
      // This value is passed without a null check because realmFactory() has already checked the
      // context.
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.authenticationErrorManager(),
              "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(
          instance,
          Preconditions.checkNotNull(
              DaggerAppComponent.this.uIComponent.appLockController(),
              "Cannot return null from a non-@Nullable component method"));
      // inject ignores this return value.
      return instance;
    }
  }

  /**
   * Creates a new InformationActivity subcomponent on each call to create.
   */
  private final class InformationActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeInformationActivity.InformationActivitySubcomponent
          .Factory {
    @Override
    public ActivityBuildersModule_ContributeInformationActivity.InformationActivitySubcomponent
        create(InformationActivity instance) {
      // A null activity is rejected here, before a subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new InformationActivitySubcomponentImpl(instance);
    }
  }

  /*
   * Hand-written wiring for the activity subcomponents listed below; every inner class is non-static
   * so it can read uIComponent, and each injector sets the same members in the same order. A member
   * added to the activity base classes has to be added to each inject method here.
   */

  private final class EnableBiometricsActivitySubcomponentFactory implements ActivityBuildersModule_ContributeEnableBiometricsActivity.EnableBiometricsActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeEnableBiometricsActivity.EnableBiometricsActivitySubcomponent create(
        EnableBiometricsActivity activity) {
      // Rejects a null activity with NullPointerException when the subcomponent is created, before
      // inject() can be reached.
      Preconditions.checkNotNull(activity);
      // The activity passed here is not stored; the same activity must be passed again to
      // inject().
      return new EnableBiometricsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same contract as the other factories: a non-null activity in, a fresh subcomponent out, with
   * no caching between calls.
   */
  private final class ChangePinCodeActivitySubcomponentFactory implements ActivityBuildersModule_ContributeChangePinCodeActivity.ChangePinCodeActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeChangePinCodeActivity.ChangePinCodeActivitySubcomponent create(
        ChangePinCodeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChangePinCodeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Only a RealmFactory source is defined here; injection goes through
   * injectConversationsArchiveActivity.
   */
  private final class ConversationsArchiveActivitySubcomponentImpl implements ActivityBuildersModule_ContributeConversationsArchiveActivity.ConversationsArchiveActivitySubcomponent {
    /**
     * The activity argument is accepted to match the factory but not kept; injection always uses
     * the instance given to inject().
     */
    private ConversationsArchiveActivitySubcomponentImpl(
        ConversationsArchiveActivity activity) {
    }

    @Override
    public void inject(ConversationsArchiveActivity activity) {
      injectConversationsArchiveActivity(activity);
    }

    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(),
          "Cannot return null from a non-@Nullable component method"));
    }

    // Uses the component-level realmFactory(), as this subcomponent declares none of its own.
    private ConversationsArchiveActivity injectConversationsArchiveActivity(
        ConversationsArchiveActivity instance) {
      // The first eleven fields follow the same order and null checks as the other activities, so
      // a change to one injection sequence likely needs the same change here.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Fails fast on a null activity, like the other factories.
   */
  private final class FileConfirmationActivitySubcomponentFactory implements ActivityBuildersModule_ContributeFileConfirmationActivity.FileConfirmationActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeFileConfirmationActivity.FileConfirmationActivitySubcomponent create(
        FileConfirmationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FileConfirmationActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Fails fast on a null activity, like the other factories.
   */
  private final class ForgotPinCodeActivitySubcomponentFactory implements ActivityBuildersModule_ContributeForgotPinCodeActivity.ForgotPinCodeActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeForgotPinCodeActivity.ForgotPinCodeActivitySubcomponent create(
        ForgotPinCodeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ForgotPinCodeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Fails fast on a null activity, like the other factories.
   */
  private final class GroupConversationAddUserActivitySubcomponentFactory implements ActivityBuildersModule_ContributeGroupConversationAddUserActivity.GroupConversationAddUserActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeGroupConversationAddUserActivity.GroupConversationAddUserActivitySubcomponent create(
        GroupConversationAddUserActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GroupConversationAddUserActivitySubcomponentImpl(activity);
    }
  }

  private final class EnableBiometricsActivitySubcomponentImpl implements ActivityBuildersModule_ContributeEnableBiometricsActivity.EnableBiometricsActivitySubcomponent {
    /**
     * The activity argument is ignored; the subcomponent holds no per-activity state, so one
     * instance could inject any EnableBiometricsActivity passed to inject().
     */
    private EnableBiometricsActivitySubcomponentImpl(EnableBiometricsActivity activity) {
    }

    /**
     * Returns nothing; the instance returned by the helper below is discarded.
     */
    @Override
    public void inject(EnableBiometricsActivity activity) {
      injectEnableBiometricsActivity(activity);
    }

    /**
     * Sets eleven members on instance and returns the same object, so callers may chain on it.
     */
    private EnableBiometricsActivity injectEnableBiometricsActivity(
        EnableBiometricsActivity instance) {
      // Members are set first for DaggerAppCompatActivity, then Activity, then BaseActivity. Each
      // call only assigns a field, so if a later checkNotNull throws, the earlier fields stay set
      // on a partly injected instance.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // A null from any uIComponent getter throws NullPointerException with the given message
      // here, during injection, instead of surfacing later inside the activity.
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(),
          "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(),
          "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(),
          "Cannot return null from a non-@Nullable component method"));
      // The BaseActivity members follow; none of them depends on another, so their relative order
      // only matters for which fields are already set when one throws.
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(),
          "Cannot return null from a non-@Nullable component method"));
      // realmFactory() builds a new RealmFactory on every call, so each injected activity gets its
      // own instance rather than a shared one.
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(),
          "Cannot return null from a non-@Nullable component method"));
      // The argument itself is returned, never a copy or a new activity.
      return instance;
    }

    /**
     * Private to this subcomponent, so changing how RealmFactory is built means changing every
     * copy of this method.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(),
          "Cannot return null from a non-@Nullable component method"));
    }
  }

  /**
   * Same shape as EnableBiometricsActivitySubcomponentImpl; the constructor argument is likewise
   * unused.
   */
  private final class ChangePinCodeActivitySubcomponentImpl implements ActivityBuildersModule_ContributeChangePinCodeActivity.ChangePinCodeActivitySubcomponent {
    private ChangePinCodeActivitySubcomponentImpl(ChangePinCodeActivity activity) {
    }

    @Override
    public void inject(ChangePinCodeActivity activity) {
      injectChangePinCodeActivity(activity);
    }

    /**
     * Identical member list and order to the other injectors; keep them in step.
     */
    private ChangePinCodeActivity injectChangePinCodeActivity(ChangePinCodeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(),
          "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(),
          "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(),
          "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * New RealmFactory per call, built from the non-null context.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(),
          "Cannot return null from a non-@Nullable component method"));
    }
  }

  /**
   * Same shape as the other subcomponents; nothing from the constructor argument is kept.
   */
  private final class FileConfirmationActivitySubcomponentImpl implements ActivityBuildersModule_ContributeFileConfirmationActivity.FileConfirmationActivitySubcomponent {
    private FileConfirmationActivitySubcomponentImpl(FileConfirmationActivity activity) {
    }

    @Override
    public void inject(FileConfirmationActivity activity) {
      injectFileConfirmationActivity(activity);
    }

    /**
     * Identical member list and order to the other injectors; keep them in step.
     */
    private FileConfirmationActivity injectFileConfirmationActivity(
        FileConfirmationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(),
          "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(),
          "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(),
          "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * New RealmFactory per call, built from the non-null context.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(),
          "Cannot return null from a non-@Nullable component method"));
    }
  }

  /**
   * Same shape as the other subcomponents; nothing from the constructor argument is kept.
   */
  private final class ForgotPinCodeActivitySubcomponentImpl implements ActivityBuildersModule_ContributeForgotPinCodeActivity.ForgotPinCodeActivitySubcomponent {
    private ForgotPinCodeActivitySubcomponentImpl(ForgotPinCodeActivity activity) {
    }

    @Override
    public void inject(ForgotPinCodeActivity activity) {
      injectForgotPinCodeActivity(activity);
    }

    /**
     * Identical member list and order to the other injectors; keep them in step.
     */
    private ForgotPinCodeActivity injectForgotPinCodeActivity(ForgotPinCodeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(),
          "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(),
          "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(),
          "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(),
          "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * New RealmFactory per call, built from the non-null context.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(),
          "Cannot return null from a non-@Nullable component method"));
    }
  }

  /*
   * Generated Dagger component. Builds the subcomponents for several activities and
   * injects their dependencies from the shared UI component.
   */

  /**
   * Factory that dagger.android calls to get a per-activity subcomponent; the four other factories
   * below follow the same pattern for their activity types.
   */
  private final class ConversationActivitySubcomponentFactory implements ActivityBuildersModule_ContributeConversationActivity.ConversationActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeConversationActivity.ConversationActivitySubcomponent create(ConversationActivity activity) {
      // Fails fast with a NullPointerException before any subcomponent is built, so a null
      // activity never reaches injection.
      Preconditions.checkNotNull(activity);
      return new ConversationActivitySubcomponentImpl(activity);
    }
  }

  private final class ComposerMediumActivitySubcomponentFactory implements ActivityBuildersModule_ContributeComposerMediumActivity.ComposerMediumActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeComposerMediumActivity.ComposerMediumActivitySubcomponent create(ComposerMediumActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ComposerMediumActivitySubcomponentImpl(activity);
    }
  }

  private final class ConversationShareActivitySubcomponentFactory implements ActivityBuildersModule_ContributeConversationShareActivity.ConversationShareActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeConversationShareActivity.ConversationShareActivitySubcomponent create(ConversationShareActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ConversationShareActivitySubcomponentImpl(activity);
    }
  }

  private final class ConversationCreateActivitySubcomponentFactory implements ActivityBuildersModule_ContributeConversationCreateActivity.ConversationCreateActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeConversationCreateActivity.ConversationCreateActivitySubcomponent create(ConversationCreateActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ConversationCreateActivitySubcomponentImpl(activity);
    }
  }

  private final class ConversationsArchiveActivitySubcomponentFactory implements ActivityBuildersModule_ContributeConversationsArchiveActivity.ConversationsArchiveActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeConversationsArchiveActivity.ConversationsArchiveActivitySubcomponent create(ConversationsArchiveActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ConversationsArchiveActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for ConversationActivity. It holds no state of its own; every dependency is
   * fetched from uIComponent at injection time.
   */
  private final class ConversationActivitySubcomponentImpl implements ActivityBuildersModule_ContributeConversationActivity.ConversationActivitySubcomponent {
    /**
     * Builds a new RealmFactory on every call instead of caching one, so each injected activity
     * gets its own instance. It throws a NullPointerException with the given message if
     * uIComponent.context() returns null.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The activity argument is accepted but not stored, so the subcomponent keeps no reference to
     * the activity after construction.
     */
    private ConversationActivitySubcomponentImpl(ConversationActivity activity) {
    }

    @Override
    public void inject(ConversationActivity activity) {
      // The injected instance returned by the helper is discarded, because the fields are set on
      // the caller's own object.
      injectConversationActivity(activity);
    }

    /**
     * Sets fields in a fixed order: the AndroidInjector first, then the Activity fields, then the
     * BaseActivity fields. Each non-null check throws at the first uIComponent method that returns
     * null. Any fields after that point stay unset, leaving the activity partly injected.
     */
    private ConversationActivity injectConversationActivity(ConversationActivity instance) {
      // Goes first so fragments and other children of this activity can be injected through the
      // dispatching injector.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Every uIComponent accessor is called again on each injection. Whether the same object
      // comes back each time depends on how UIComponent provides it, not on this class.
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      // This is the only dependency not taken directly from uIComponent. It comes from the local
      // realmFactory(), which builds a new instance per call.
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Subcomponent for CommentEditorActivity. Its constructor, realmFactory() and injection sequence
   * match the ConversationActivity subcomponent exactly.
   */
  private final class CommentEditorActivitySubcomponentImpl implements ActivityBuildersModule_ContributeCommentEditorActivity.CommentEditorActivitySubcomponent {
    private RealmFactory realmFactory() {
      // Same rule as the other subcomponents: a new RealmFactory per call, and a
      // NullPointerException if uIComponent.context() returns null.
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    private CommentEditorActivitySubcomponentImpl(CommentEditorActivity activity) {
    }

    @Override
    public void inject(CommentEditorActivity activity) {
      injectCommentEditorActivity(activity);
    }

    /**
     * Same field order and same partial-injection behaviour on a null dependency as the
     * ConversationActivity injection.
     */
    private CommentEditorActivity injectCommentEditorActivity(CommentEditorActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Subcomponent for ComposerMediumActivity, built by ComposerMediumActivitySubcomponentFactory.
   * It is otherwise identical to the ConversationActivity subcomponent.
   */
  private final class ComposerMediumActivitySubcomponentImpl implements ActivityBuildersModule_ContributeComposerMediumActivity.ComposerMediumActivitySubcomponent {
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    private ComposerMediumActivitySubcomponentImpl(ComposerMediumActivity activity) {
    }

    @Override
    public void inject(ComposerMediumActivity activity) {
      injectComposerMediumActivity(activity);
    }

    /**
     * Same field order as the other activities. Keep these sequences in step when a field is added
     * to Activity or BaseActivity, since each subcomponent lists the calls separately.
     */
    private ComposerMediumActivity injectComposerMediumActivity(ComposerMediumActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Subcomponent for ConversationShareActivity, built by
   * ConversationShareActivitySubcomponentFactory. It stores nothing, like the others.
   */
  private final class ConversationShareActivitySubcomponentImpl implements ActivityBuildersModule_ContributeConversationShareActivity.ConversationShareActivitySubcomponent {
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    private ConversationShareActivitySubcomponentImpl(ConversationShareActivity activity) {
    }

    @Override
    public void inject(ConversationShareActivity activity) {
      injectConversationShareActivity(activity);
    }

    /**
     * Same injection sequence. Null from any uIComponent accessor aborts here with the remaining
     * fields unset.
     */
    private ConversationShareActivity injectConversationShareActivity(ConversationShareActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Subcomponent for ConversationCreateActivity, built by
   * ConversationCreateActivitySubcomponentFactory. It stores nothing, like the others.
   */
  private final class ConversationCreateActivitySubcomponentImpl implements ActivityBuildersModule_ContributeConversationCreateActivity.ConversationCreateActivitySubcomponent {
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    private ConversationCreateActivitySubcomponentImpl(ConversationCreateActivity activity) {
    }

    @Override
    public void inject(ConversationCreateActivity activity) {
      injectConversationCreateActivity(activity);
    }

    /**
     * Same injection sequence as the other activities, with a new RealmFactory for this instance.
     */
    private ConversationCreateActivity injectConversationCreateActivity(ConversationCreateActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Collects the three inputs that build() requires. Each setter rejects null at once with a
   * NullPointerException, so a missing input shows up where it was passed rather than at build
   * time.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    private UIComponent uIComponent;

    private ChatComponent chatComponent;

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder uiComponent(UIComponent uiComponent) {
      this.uIComponent = Preconditions.checkNotNull(uiComponent);
      return this;
    }

    @Override
    public Builder chatComponent(ChatComponent chatComponent) {
      this.chatComponent = Preconditions.checkNotNull(chatComponent);
      return this;
    }

    @Override
    public AppComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class of any input never
      // set. All three are mandatory, and no defaults exist.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(uIComponent, UIComponent.class);
      Preconditions.checkBuilderRequirement(chatComponent, ChatComponent.class);
      // The constructor takes its arguments in a different order from the setters: UI component,
      // chat component, then application.
      return new DaggerAppComponent(uIComponent, chatComponent, application);
    }
  }

  /**
   * Factories reject a null activity before building a subcomponent. The activity is not kept; the
   * same or another instance is supplied again to inject().
   */
  private final class AuthenticatorActivitySubcomponentFactory implements ActivityBuildersModule_ContributeAuthenticatorActivity.AuthenticatorActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeAuthenticatorActivity.AuthenticatorActivitySubcomponent create(
        AuthenticatorActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AuthenticatorActivitySubcomponentImpl(instance);
    }
  }

  private final class CommentEditorActivitySubcomponentFactory implements ActivityBuildersModule_ContributeCommentEditorActivity.CommentEditorActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeCommentEditorActivity.CommentEditorActivitySubcomponent create(
        CommentEditorActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CommentEditorActivitySubcomponentImpl(instance);
    }
  }

  private final class AuthenticatorActivitySubcomponentImpl implements ActivityBuildersModule_ContributeAuthenticatorActivity.AuthenticatorActivitySubcomponent {
    /**
     * The activity argument is checked by the factory but not stored. Injection works only on the
     * instance passed to inject().
     */
    private AuthenticatorActivitySubcomponentImpl(AuthenticatorActivity instance) {
    }

    @Override
    public void inject(AuthenticatorActivity instance) {
      injectAuthenticatorActivity(instance);
    }

    /**
     * Injects only AuthenticatorActivity's own members, with no Android injector and no
     * RealmFactory. This unlike the other activities here. Each value is fetched fresh from
     * uIComponent, and a null return fails with NullPointerException before the activity is
     * touched further.
     */
    private AuthenticatorActivity injectAuthenticatorActivity(AuthenticatorActivity instance) {
      AuthenticatorActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      AuthenticatorActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      AuthenticatorActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      AuthenticatorActivity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      AuthenticatorActivity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      AuthenticatorActivity_MembersInjector.injectAppState(instance, Preconditions.checkNotNull(uIComponent.appStateHelper(), "Cannot return null from a non-@Nullable component method"));
      AuthenticatorActivity_MembersInjector.injectConnectivityService(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class AttachmentActivitySubcomponentImpl implements ActivityBuildersModule_ContributeAttachmentActivity.AttachmentActivitySubcomponent {
    private AttachmentActivitySubcomponentImpl(AttachmentActivity instance) {
    }

    /**
     * Builds a new RealmFactory on every call, so each injected activity gets its own factory
     * around the shared context. A null context fails here with NullPointerException.
     */
    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(AttachmentActivity instance) {
      injectAttachmentActivity(instance);
    }

    /**
     * Injection runs from the most general injector to the most specific. First the AppCompat
     * Android injector, then Activity members, then BaseActivity members. A failing dependency
     * stops the sequence, so later fields stay unset.
     */
    private AttachmentActivity injectAttachmentActivity(AttachmentActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      // Unlike the other BaseActivity members, this value comes from the local realmFactory()
      // rather than straight from uIComponent.
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class AttachmentActivitySubcomponentFactory implements ActivityBuildersModule_ContributeAttachmentActivity.AttachmentActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeAttachmentActivity.AttachmentActivitySubcomponent create(
        AttachmentActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AttachmentActivitySubcomponentImpl(instance);
    }
  }

  private final class ArtifactActivitySubcomponentImpl implements ActivityBuildersModule_ContributeArtifactActivity.ArtifactActivitySubcomponent {
    private ArtifactActivitySubcomponentImpl(ArtifactActivity instance) {
    }

    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(ArtifactActivity instance) {
      injectArtifactActivity(instance);
    }

    /**
     * Same sequence as the attachment activity, plus the artifact repository last. A new field on
     * ArtifactActivity belongs after the BaseActivity block to keep that order.
     */
    private ArtifactActivity injectArtifactActivity(ArtifactActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      // Only ArtifactActivity receives the repository. A null from uIComponent throws after all
      // shared members are already set.
      ArtifactActivity_MembersInjector.injectArtifactRepository(instance, Preconditions.checkNotNull(uIComponent.artifactRepository(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class ArtifactActivitySubcomponentFactory implements ActivityBuildersModule_ContributeArtifactActivity.ArtifactActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeArtifactActivity.ArtifactActivitySubcomponent create(
        ArtifactActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ArtifactActivitySubcomponentImpl(instance);
    }
  }

  private final class AnnouncementActivitySubcomponentImpl implements ActivityBuildersModule_ContributeAnnouncementActivity.AnnouncementActivitySubcomponent {
    private AnnouncementActivitySubcomponentImpl(AnnouncementActivity instance) {
    }

    private RealmFactory realmFactory() {
      return new RealmFactory(Preconditions.checkNotNull(uIComponent.context(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(AnnouncementActivity instance) {
      injectAnnouncementActivity(instance);
    }

    /**
     * Same members and order as the attachment activity, with no activity-specific extras.
     */
    private AnnouncementActivity injectAnnouncementActivity(AnnouncementActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      Activity_MembersInjector.injectColors(instance, Preconditions.checkNotNull(uIComponent.beekeeperColors(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(uIComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
      Activity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(uIComponent.viewModelProviderFactory(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectBeekeeperConfig(instance, Preconditions.checkNotNull(uIComponent.beekeeperConfig(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(uIComponent.userPreferences(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(uIComponent.errorHandler(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectNetwork(instance, Preconditions.checkNotNull(uIComponent.connectivityService(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectCredentials(instance, Preconditions.checkNotNull(uIComponent.beekeeperCredentials(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectRealmFactory(instance, realmFactory());
      BaseActivity_MembersInjector.injectAuthenticationErrorManager(instance, Preconditions.checkNotNull(uIComponent.authenticationErrorManager(), "Cannot return null from a non-@Nullable component method"));
      BaseActivity_MembersInjector.injectAppLockController(instance, Preconditions.checkNotNull(uIComponent.appLockController(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class AnnouncementActivitySubcomponentFactory implements ActivityBuildersModule_ContributeAnnouncementActivity.AnnouncementActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeAnnouncementActivity.AnnouncementActivitySubcomponent create(
        AnnouncementActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AnnouncementActivitySubcomponentImpl(instance);
    }
  }

  /**
   * Adapts uIComponent.beekeeperClient() to a Provider. get() calls through every time without
   * caching, so any caching is left to uIComponent.
   */
  private static class ch_beekeeper_sdk_ui_dagger_UIComponent_beekeeperClient implements Provider<BeekeeperClient> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_UIComponent_beekeeperClient(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public BeekeeperClient get() {
      // A null client throws NullPointerException at get() time, not at construction. The provider
      // can exist before the client is available.
      return Preconditions.checkNotNull(uIComponent.beekeeperClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the API manager. Each get() re-queries uIComponent and rejects null.
   */
  private static class ch_beekeeper_sdk_ui_dagger_UIComponent_apiManager implements Provider<APIManager> {
    private final UIComponent uIComponent;

    ch_beekeeper_sdk_ui_dagger_UIComponent_apiManager(UIComponent uIComponent) {
      this.uIComponent = uIComponent;
    }

    @Override
    public APIManager get() {
      return Preconditions.checkNotNull(uIComponent.apiManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
