/*
 * Sets the router field of an existing LinkHandler for Dagger. The BeekeeperRouter comes from a
 * provider each time injectMembers runs, or from the caller through injectRouter.
 */
package ch.beekeeper.sdk.ui.utils;

import ch.beekeeper.sdk.ui.urls.BeekeeperRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkHandler_MembersInjector implements MembersInjector<LinkHandler> {
  private final Provider<BeekeeperRouter> routerProvider;

  public LinkHandler_MembersInjector(Provider<BeekeeperRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<LinkHandler> create(Provider<BeekeeperRouter> routerProvider) {
    return new LinkHandler_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(LinkHandler instance) {
    // The provider is asked on every call, so repeated injection replaces the router.
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(LinkHandler instance, BeekeeperRouter router) {
    instance.router = router;
  }
}
