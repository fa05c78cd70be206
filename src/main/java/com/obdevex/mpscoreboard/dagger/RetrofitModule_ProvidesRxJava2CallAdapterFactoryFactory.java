package com.obdevex.mpscoreboard.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Needs only the module. The component wraps it so all five services share one adapter factory.
 */
public final class RetrofitModule_ProvidesRxJava2CallAdapterFactoryFactory implements Factory<RxJava2CallAdapterFactory> {
  private final RetrofitModule module;

  public RetrofitModule_ProvidesRxJava2CallAdapterFactoryFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return providesRxJava2CallAdapterFactory(module);
  }

  public static RetrofitModule_ProvidesRxJava2CallAdapterFactoryFactory create(
      RetrofitModule module) {
    return new RetrofitModule_ProvidesRxJava2CallAdapterFactoryFactory(module);
  }

  public static RxJava2CallAdapterFactory providesRxJava2CallAdapterFactory(
      RetrofitModule instance) {
    // A null adapter factory throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesRxJava2CallAdapterFactory());
  }
}
