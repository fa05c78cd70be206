/*
 * Adapts NetworkModule.providesGson to Dagger's Factory. get() and the static providesGson share
 * one checked path, so a caller holding only a module gets the same result as one holding the
 * factory.
 */
package com.obdevex.mpscoreboard.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped: each get() asks the module for a Gson.
 */
public final class NetworkModule_ProvidesGsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public NetworkModule_ProvidesGsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return providesGson(module);
  }

  public static NetworkModule_ProvidesGsonFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesGsonFactory(module);
  }

  /**
   * Each call yields a new Gson with default settings.
   */
  public static Gson providesGson(NetworkModule instance) {
    // A null Gson throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesGson());
  }
}
