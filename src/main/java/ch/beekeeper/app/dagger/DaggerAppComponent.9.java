package ch.beekeeper.app.dagger;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeQrOnboardingFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeStreamCommentLikesFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeStreamDetailsFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeStreamFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeStreamPostEditorFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeStreamPostLikesFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeStreamSelectorFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeStreamWrapperFragment;
import ch.beekeeper.sdk.ui.dagger.FragmentBuildersModule_ContributeStreamsTabFragment;
import ch.beekeeper.sdk.ui.dagger.UIComponent;
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsFragment;
import ch.beekeeper.sdk.ui.fragments.BaseFragment_MembersInjector;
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
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Component that builds one small subcomponent per fragment type. Each subcomponent fills the
 * fragment's fields from the outer injector and from uIComponent, so every dependency here goes
 * through that one UIComponent.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Source of every BaseFragment dependency and of the two fragment-specific ones. Its methods are
   * called on each injection and no result is kept here, so whether fragments share an instance is
   * up to UIComponent.
   */
  private final UIComponent uIComponent;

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

}
