/*
 * Supplies AuthenticationErrorManager instances to Dagger: get and newInstance each construct a
 * new manager with no arguments, while create always returns the one factory that InstanceHolder
 * creates on first access.
 */
package ch.beekeeper.sdk.core.network;

import dagger.internal.Factory;

public final class AuthenticationErrorManager_Factory implements Factory<AuthenticationErrorManager> {
  @Override
  public AuthenticationErrorManager get() {
    return newInstance();
  }

  public static AuthenticationErrorManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthenticationErrorManager newInstance() {
    return new AuthenticationErrorManager();
  }

  private static final class InstanceHolder {
    private static final AuthenticationErrorManager_Factory INSTANCE = new AuthenticationErrorManager_Factory();
  }
}
