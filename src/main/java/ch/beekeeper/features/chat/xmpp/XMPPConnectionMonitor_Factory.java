/*
 * Dagger factory for XMPPConnectionMonitor, which takes no dependencies: create hands out one
 * shared factory that InstanceHolder creates lazily, and each get builds a new monitor through
 * newInstance.
 */
package ch.beekeeper.features.chat.xmpp;

import dagger.internal.Factory;

public final class XMPPConnectionMonitor_Factory implements Factory<XMPPConnectionMonitor> {
  @Override
  public XMPPConnectionMonitor get() {
    return newInstance();
  }

  public static XMPPConnectionMonitor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static XMPPConnectionMonitor newInstance() {
    return new XMPPConnectionMonitor();
  }

  private static final class InstanceHolder {
    private static final XMPPConnectionMonitor_Factory INSTANCE = new XMPPConnectionMonitor_Factory();
  }
}
