/*
 * Registers ConversationsInboxFragment with dagger.android. The module annotation attaches its
 * subcomponent, and the map binding lets the dispatching injector find that subcomponent's factory
 * by class.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.fragments.ConversationsInboxFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FragmentBuildersModule_ContributeConversationsInboxFragment.ConversationsInboxFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeConversationsInboxFragment {
  private FragmentBuildersModule_ContributeConversationsInboxFragment() {}

  /**
   * Widening to Factory<?> lets this entry sit in one map with the factories for other classes,
   * whose type arguments differ.
   */
  @Binds
  @IntoMap
  @ClassKey(ConversationsInboxFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConversationsInboxFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ConversationsInboxFragmentSubcomponent extends AndroidInjector<ConversationsInboxFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConversationsInboxFragment> {}
  }
}
