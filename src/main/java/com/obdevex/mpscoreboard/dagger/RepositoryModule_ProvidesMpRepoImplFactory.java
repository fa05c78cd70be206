/*
 * Adapts RepositoryModule.providesMpRepoImpl to Dagger's Factory. get() and the static
 * providesMpRepoImpl run the same checked call; the static form serves callers that hold a module
 * but no factory.
 */
package com.obdevex.mpscoreboard.dagger;

import com.obdevex.mpscoreboard.repository.MpRepoImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped: each get() asks the module for a repository.
 */
public final class RepositoryModule_ProvidesMpRepoImplFactory implements Factory<MpRepoImpl> {
  private final RepositoryModule module;

  public RepositoryModule_ProvidesMpRepoImplFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public MpRepoImpl get() {
    return providesMpRepoImpl(module);
  }

  public static RepositoryModule_ProvidesMpRepoImplFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvidesMpRepoImplFactory(module);
  }

  /**
   * The module constructs MpRepoImpl directly, so no two calls here return the same repository.
   */
  public static MpRepoImpl providesMpRepoImpl(RepositoryModule instance) {
    // A null repository throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesMpRepoImpl());
  }
}
