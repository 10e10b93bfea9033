/*
 * Asks Dagger for a SettingFragment injector, installed inside the Nat10_1Activity subcomponent
 * that lists this module.
 */
package com.mx.calmeria.setting.inject;

import com.mx.calmeria.setting.SettingFragment;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class FragmentBuildersModule {

    @ContributesAndroidInjector
    abstract SettingFragment settingFragment();
}
