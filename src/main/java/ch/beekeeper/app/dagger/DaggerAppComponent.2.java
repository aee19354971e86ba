package ch.beekeeper.app.dagger;

import android.app.Application;
import ch.beekeeper.features.chat.dagger.ChatComponent;
import ch.beekeeper.sdk.core.dagger.CoreServiceBuildersModule_ContributeRealTimePresenceService;
import ch.beekeeper.sdk.core.dagger.CoreServiceBuildersModule_ContributeRealTimeUpdateService;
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
import ch.beekeeper.sdk.ui.dagger.BroadcastReceiverBuildersModule_ContributePushNotificationDismissReceiver;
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
import ch.beekeeper.sdk.ui.dagger.UIServiceBuildersModule_ContributePushNotificationService;

import javax.inject.Provider;

/**
 * Root component behind AppComponent. It keeps one provider of a subcomponent factory for each
 * listed activity, fragment, broadcast receiver and service, plus the UI and chat components it
 * was built with.
 */
public final class DaggerAppComponent implements AppComponent {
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
}
