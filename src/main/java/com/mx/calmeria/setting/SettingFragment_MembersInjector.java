/*
 * Fills the two injected fields of a SettingFragment from providers captured at construction.
 * injectMembers asks each provider for a value on every call and hands it to the static setters.
 * The component can also call those setters directly with values it already holds. The setters
 * assign the fragment's fields directly, so those fields cannot be private.
 */
package com.mx.calmeria.setting;

import android.arch.lifecycle.ViewModelProvider;

import com.mx.calmeria.setting.provider.AutoDisposeProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<AutoDisposeProvider> scopeProvider;

  public SettingFragment_MembersInjector(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider, Provider<AutoDisposeProvider> scopeProvider) {  
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.scopeProvider = scopeProvider;
  }

  public static MembersInjector<SettingFragment> create(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider, Provider<AutoDisposeProvider> scopeProvider) {  
      return new SettingFragment_MembersInjector(mViewModelFactoryProvider, scopeProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {  
    // The factory is set before the scope provider. Whether each get returns a shared instance
    // depends on how the caller built the provider.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectScopeProvider(instance, scopeProvider.get());
  }

  public static void injectMViewModelFactory(SettingFragment instance, ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectScopeProvider(SettingFragment instance, AutoDisposeProvider scopeProvider) {
    instance.scopeProvider = scopeProvider;
  }
}
