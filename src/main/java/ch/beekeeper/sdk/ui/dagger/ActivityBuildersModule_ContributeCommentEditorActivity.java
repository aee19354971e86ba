/*
 * Declares injection for CommentEditorActivity. The module's subcomponent is registered, and its
 * factory is added to the class-keyed map that dagger.android consults whenever a
 * CommentEditorActivity asks to be injected.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.activities.CommentEditorActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributeCommentEditorActivity.CommentEditorActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeCommentEditorActivity {
  private ActivityBuildersModule_ContributeCommentEditorActivity() {}

  /**
   * The map key is the activity class itself, so only instances whose runtime class is
   * CommentEditorActivity are matched by this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(CommentEditorActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CommentEditorActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface CommentEditorActivitySubcomponent extends AndroidInjector<CommentEditorActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommentEditorActivity> {}
  }
}
