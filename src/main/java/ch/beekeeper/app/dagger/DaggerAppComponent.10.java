package ch.beekeeper.app.dagger;

import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeInviteUserFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeInviteUserSuccessFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeLoadingContentFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeMessageInfoFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeMoreFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeMovePostStreamSelectorFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeNotificationsFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeOnboardingStartFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeQrOnboardingFragment;
import ch.beekeeper.sdk.ui.dagger.UIComponent;
import ch.beekeeper.sdk.ui.domains.notifications.NotificationsFragment;
import ch.beekeeper.sdk.ui.fragments.BaseFragment_MembersInjector;
import ch.beekeeper.sdk.ui.fragments.InviteUserFragment;
import ch.beekeeper.sdk.ui.fragments.InviteUserSuccessFragment;
import ch.beekeeper.sdk.ui.fragments.LoadingContentFragment;
import ch.beekeeper.sdk.ui.fragments.MoreFragment;
import ch.beekeeper.sdk.ui.fragments.MovePostStreamSelectorFragment;
import ch.beekeeper.sdk.ui.fragments.OnboardingStartFragment;
import ch.beekeeper.sdk.ui.fragments.QrOnboardingFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

/*
 * Nested subcomponent implementations and factories that inject fragments with
 * their base dependencies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every BaseFragment dependency below is read from this component on each injection. Nothing is
   * cached here, so two fragments get whatever uIComponent returns on each call.
   */
  private final UIComponent uIComponent;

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
}
