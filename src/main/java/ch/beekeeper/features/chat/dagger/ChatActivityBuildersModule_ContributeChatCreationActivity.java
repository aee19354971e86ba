/*
 * Links ChatCreationActivity to Android injection. A subcomponent is declared here, and its
 * factory is placed in the class-keyed map of injector factories under ChatCreationActivity. When
 * that activity asks to be injected, the map yields this factory, which creates the subcomponent
 * that sets its fields.
 */
package ch.beekeeper.features.chat.dagger;

import ch.beekeeper.features.chat.ui.creation.ChatCreationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ChatActivityBuildersModule_ContributeChatCreationActivity.ChatCreationActivitySubcomponent.class
)
public abstract class ChatActivityBuildersModule_ContributeChatCreationActivity {
  /**
   * Blocks instantiation; the module only carries declarations.
   */
  private ChatActivityBuildersModule_ContributeChatCreationActivity() {}

  /**
   * A subcomponent which can be implemented to inject members into
   * {@link ChatCreationActivity}
   */
  @Subcomponent
  public interface ChatCreationActivitySubcomponent extends AndroidInjector<ChatCreationActivity> {
    /**
     * Given the activity being injected, create returns the injector that fills it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatCreationActivity> {}
  }

  /**
   * Dagger reads the &#064;Binds annotation to discover this binding.
   */
  @Binds
  @IntoMap
  @ClassKey(ChatCreationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatCreationActivitySubcomponent.Factory factory);
}
