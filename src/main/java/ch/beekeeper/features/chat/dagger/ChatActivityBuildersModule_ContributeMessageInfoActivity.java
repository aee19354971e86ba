package ch.beekeeper.features.chat.dagger;

import ch.beekeeper.features.chat.ui.messageinfo.MessageInfoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent installs it wherever this module is included. The Factory binding below
 * relies on it.
 */
@dagger.Module(
    subcomponents = ChatActivityBuildersModule_ContributeMessageInfoActivity.MessageInfoActivitySubcomponent.class
)
public abstract class ChatActivityBuildersModule_ContributeMessageInfoActivity {
  /**
   * The module only declares bindings, so it is never instantiated.
   */
  private ChatActivityBuildersModule_ContributeMessageInfoActivity() {}

  /**
   * A subcomponent which can be implemented to inject members into
   * {@link MessageInfoActivity}
   */
  @Subcomponent
  public interface MessageInfoActivitySubcomponent extends AndroidInjector<MessageInfoActivity> {
    /**
     * The dispatching injector looks up this factory by the MessageInfoActivity class key.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MessageInfoActivity> {}
  }

  /**
   * Dagger reads the &#064;Binds annotation to discover this binding.
   */
  @Binds
  @IntoMap
  @ClassKey(MessageInfoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MessageInfoActivitySubcomponent.Factory factory);
}
