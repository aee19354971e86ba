/*
 * Connects AuthenticatorActivity to dagger.android injection. A subcomponent is declared for the
 * activity, and its factory is placed in the injector map under AuthenticatorActivity.class, where
 * the dispatching injector finds it when the activity is injected.
 */
package ch.beekeeper.sdk.ui.dagger;

import ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBuildersModule_ContributeAuthenticatorActivity.AuthenticatorActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeAuthenticatorActivity {
  private ActivityBuildersModule_ContributeAuthenticatorActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AuthenticatorActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AuthenticatorActivitySubcomponent.Factory builder);

  /**
   * Scoped to a single AuthenticatorActivity. The subcomponent is created through its nested
   * Factory and then injects that activity's members.
   */
  @Subcomponent
  public interface AuthenticatorActivitySubcomponent extends AndroidInjector<AuthenticatorActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AuthenticatorActivity> {}
  }
}
