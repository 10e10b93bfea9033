/*
 * Declares the Nat10_1Activity subcomponent and binds its builder into the map of injector
 * factories, keyed by activity class. The dispatching injector looks up the activity's class in
 * that map, seeds the builder with the activity, builds the subcomponent and injects the activity.
 * The subcomponent carries FragmentBuildersModule for the activity's fragments.
 */
package com.mx.calmeria.setting.inject;

import com.mx.calmeria.view.nat_activity.Nat10_1Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityModule_ContributesMainActivity.Nat10_1ActivitySubcomponent.class
)
public abstract class ActivityModule_ContributesMainActivity {
  /**
   * The module only holds abstract bindings and is never instantiated.
   */
  private ActivityModule_ContributesMainActivity() {}

  @Binds
  @ClassKey(Nat10_1Activity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      Nat10_1ActivitySubcomponent.Builder builder);

  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface Nat10_1ActivitySubcomponent extends AndroidInjector<Nat10_1Activity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<Nat10_1Activity> {}
  }
}
