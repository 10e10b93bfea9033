/*
 * Dagger members injector that writes the fragment injector into Nat10_1Activity's package-visible
 * field, taking a fresh value from the provider on each injectMembers call.
 */
package com.mx.calmeria.view.nat_activity;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class Nat10_1Activity_MembersInjector
  implements MembersInjector<Nat10_1Activity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public Nat10_1Activity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<Nat10_1Activity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new Nat10_1Activity_MembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(Nat10_1Activity instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  /**
   * Assigns the field directly, so the activity field must stay non-private and in this package.
   */
  public static void injectFragmentInjector(Nat10_1Activity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
