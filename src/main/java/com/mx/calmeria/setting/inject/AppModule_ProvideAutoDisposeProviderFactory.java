/*
 * Provider of AutoDisposeProvider backed by AppModule. Each get calls the module method again, so
 * a single shared instance depends on the caller wrapping this provider, as DaggerAppComponent
 * does with DoubleCheck. Both get and the static proxy reject a null result.
 */
package com.mx.calmeria.setting.inject;

import com.mx.calmeria.setting.provider.AutoDisposeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAutoDisposeProviderFactory implements Factory<AutoDisposeProvider> {
  private final AppModule module;

  public AppModule_ProvideAutoDisposeProviderFactory(AppModule module) {  
    this.module = module;
  }

  @Override
  public AutoDisposeProvider get() {  
    // checkNotNull throws a NullPointerException carrying this message, so a null never reaches
    // the injected field.
    return Preconditions.checkNotNull(
        module.provideAutoDisposeProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideAutoDisposeProviderFactory create(AppModule module) {  
    return new AppModule_ProvideAutoDisposeProviderFactory(module);
  }

  /** Proxies {@link AppModule#provideAutoDisposeProvider()}. */
  public static AutoDisposeProvider proxyProvideAutoDisposeProvider(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAutoDisposeProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
