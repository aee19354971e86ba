/*
 * Sets the client of a FileUploadManager. injectMembers takes one BeekeeperClient from the
 * provider on each call and hands it to injectClient, which assigns the field directly.
 */
package ch.beekeeper.sdk.ui.services.upload;

import ch.beekeeper.sdk.core.client.v2.BeekeeperClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileUploadManager_MembersInjector implements MembersInjector<FileUploadManager> {
  private final Provider<BeekeeperClient> clientProvider;

  public FileUploadManager_MembersInjector(Provider<BeekeeperClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<FileUploadManager> create(
      Provider<BeekeeperClient> clientProvider) {
    return new FileUploadManager_MembersInjector(clientProvider);
  }

  @Override
  public void injectMembers(FileUploadManager instance) {
    injectClient(instance, clientProvider.get());
  }

  public static void injectClient(FileUploadManager instance, BeekeeperClient client) {
    instance.client = client;
  }
}
