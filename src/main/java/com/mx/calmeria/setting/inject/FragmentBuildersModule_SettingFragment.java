/*
 * Declares the SettingFragment subcomponent and binds its builder into the injector-factory map
 * under SettingFragment's class. The fragment dispatcher finds this builder by the fragment's
 * class, seeds it with the fragment and builds the subcomponent. The subcomponent has no modules
 * of its own, so every binding it uses comes from the enclosing components.
 */
package com.mx.calmeria.setting.inject;

import com.mx.calmeria.setting.SettingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        FragmentBuildersModule_SettingFragment.SettingFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_SettingFragment {
  private FragmentBuildersModule_SettingFragment() {}

  @Binds
  @ClassKey(SettingFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SettingFragmentSubcomponent extends AndroidInjector<SettingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingFragment> {}
  }
}
