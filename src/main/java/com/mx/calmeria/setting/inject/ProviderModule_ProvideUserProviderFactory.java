/*
 * Provider of UserProvider backed by ProviderModule. Each get calls provideUserProvider again, so
 * a single shared instance depends on the caller wrapping this provider, as DaggerAppComponent
 * does with DoubleCheck. Both get and the static proxy turn a null from the module into a
 * NullPointerException carrying the shown message.
 */
package com.mx.calmeria.setting.inject;

import com.mx.calmeria.setting.provider.UserProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderModule_ProvideUserProviderFactory implements Factory<UserProvider> {
  private final ProviderModule module;

  public ProviderModule_ProvideUserProviderFactory(ProviderModule module) {  
    this.module = module;
  }

  @Override
  public UserProvider get() {  
    return Preconditions.checkNotNull(
        module.provideUserProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProviderModule_ProvideUserProviderFactory create(ProviderModule module) {  
    return new ProviderModule_ProvideUserProviderFactory(module);
  }

  /** Proxies {@link ProviderModule#provideUserProvider()}. */
  public static UserProvider proxyProvideUserProvider(ProviderModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUserProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
