/*
 * Supplies SimpleProfileLookupUseCase objects built around a ProfileRepository. get resolves the
 * single repository provider and passes the result to newInstance, which calls the use case's
 * constructor; create wraps a provider without resolving it.
 */
package ch.beekeeper.sdk.ui.domains.profiles.usecases;

import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleProfileLookupUseCase_Factory implements Factory<SimpleProfileLookupUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public SimpleProfileLookupUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * Resolves the provider on each call and returns a new use case every time.
   */
  @Override
  public SimpleProfileLookupUseCase get() {
    return newInstance(profileRepositoryProvider.get());
  }

  public static SimpleProfileLookupUseCase_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new SimpleProfileLookupUseCase_Factory(profileRepositoryProvider);
  }

  public static SimpleProfileLookupUseCase newInstance(ProfileRepository profileRepository) {
    return new SimpleProfileLookupUseCase(profileRepository);
  }
}
