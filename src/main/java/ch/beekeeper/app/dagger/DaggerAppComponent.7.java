package ch.beekeeper.app.dagger;

import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeChatActivity;
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeChatCreationActivity;
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeChatDetailsActivity;
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeEditGroupChatDescriptionActivity;
import ch.beekeeper.features.chat.dagger.ChatActivityBuildersModule_ContributeGroupChatCreationActivity;
import ch.beekeeper.features.chat.ui.chat.ChatActivity;
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsActivity;
import ch.beekeeper.features.chat.ui.chatdetails.EditGroupChatDescriptionActivity;
import ch.beekeeper.features.chat.ui.creation.ChatCreationActivity;
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationActivity;
import ch.beekeeper.sdk.core.database.RealmFactory;
import ch.beekeeper.sdk.ui.activities.Activity_MembersInjector;
import ch.beekeeper.sdk.ui.activities.BaseActivity_MembersInjector;
import ch.beekeeper.sdk.ui.dagger.UIComponent;
import ch.beekeeper.sdk.ui.dagger.UIServiceBuildersModule_ContributeMessageSendingService;
import ch.beekeeper.sdk.ui.dagger.UIServiceBuildersModule_ContributePushNotificationService;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationService;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationService_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Creates one subcomponent per injected activity or service. Every value it passes on is read from
 * uIComponent at the moment of injection, so nothing is carried over between injections.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * This is the source of every injected value. Its accessors are treated as never returning null.
   * Each result goes through Preconditions.checkNotNull, so a null becomes a NullPointerException
   * with the "Cannot return null" message.
   */
  private final UIComponent uIComponent;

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
  }

  private final class ChatDetailsActivitySubcomponentImpl
      implements
          ChatActivityBuildersModule_ContributeChatDetailsActivity.ChatDetailsActivitySubcomponent {
    /**
     * The activity argument is not stored. The subcomponent holds no state of its own, and its
     * inject() works on whatever instance it receives.
     */
    private ChatDetailsActivitySubcomponentImpl(ChatDetailsActivity activity) {}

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
}
