/*
 * Fills the appLifecycleObserver field of FileDownloadService.FileDownloadMonitor, the nested
 * monitor type, after construction. The constructor only stores the AppLifecycleObserver provider.
 * injectMembers reads the provider and passes the value to injectAppLifecycleObserver, which
 * assigns the field.
 */
package ch.beekeeper.sdk.ui.services;

import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileDownloadService_FileDownloadMonitor_MembersInjector implements MembersInjector<FileDownloadService.FileDownloadMonitor> {
  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  public FileDownloadService_FileDownloadMonitor_MembersInjector(
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  public static MembersInjector<FileDownloadService.FileDownloadMonitor> create(
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new FileDownloadService_FileDownloadMonitor_MembersInjector(appLifecycleObserverProvider);
  }

  @Override
  public void injectMembers(FileDownloadService.FileDownloadMonitor instance) {
    injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
  }

  public static void injectAppLifecycleObserver(FileDownloadService.FileDownloadMonitor instance,
      AppLifecycleObserver appLifecycleObserver) {
    // For this direct write, the field must be visible to this package. Any earlier value is
    // overwritten.
    instance.appLifecycleObserver = appLifecycleObserver;
  }
}
