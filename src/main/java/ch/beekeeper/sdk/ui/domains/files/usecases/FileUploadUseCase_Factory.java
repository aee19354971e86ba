/*
 * Builds FileUploadUseCase instances. get resolves the context, file repository and
 * FileUploadService.Starter providers in that order, then passes the results to newInstance, which
 * calls the use case's constructor. create wraps the three providers in a factory without
 * resolving any of them. newInstance can also be called directly with dependencies that are
 * already resolved.
 */
package ch.beekeeper.sdk.ui.domains.files.usecases;

import android.content.Context;

import ch.beekeeper.sdk.core.domains.files.FileRepository;
import ch.beekeeper.sdk.ui.services.upload.FileUploadService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileUploadUseCase_Factory implements Factory<FileUploadUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<FileUploadService.Starter> fileUploadServiceStarterProvider;

  public FileUploadUseCase_Factory(Provider<Context> contextProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FileUploadService.Starter> fileUploadServiceStarterProvider) {
    this.contextProvider = contextProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.fileUploadServiceStarterProvider = fileUploadServiceStarterProvider;
  }

  /**
   * Each call resolves all three providers again and constructs a new use case; nothing is cached
   * here.
   */
  @Override
  public FileUploadUseCase get() {
    return newInstance(contextProvider.get(), fileRepositoryProvider.get(), fileUploadServiceStarterProvider.get());
  }

  public static FileUploadUseCase_Factory create(Provider<Context> contextProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<FileUploadService.Starter> fileUploadServiceStarterProvider) {
    return new FileUploadUseCase_Factory(contextProvider, fileRepositoryProvider, fileUploadServiceStarterProvider);
  }

  /**
   * Argument order must match the FileUploadUseCase constructor: context, repository, starter.
   */
  public static FileUploadUseCase newInstance(Context context, FileRepository fileRepository,
      FileUploadService.Starter fileUploadServiceStarter) {
    return new FileUploadUseCase(context, fileRepository, fileUploadServiceStarter);
  }
}
