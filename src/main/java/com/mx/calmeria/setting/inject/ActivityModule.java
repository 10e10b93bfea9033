/*
 * Asks Dagger for a Nat10_1Activity injector whose subcomponent installs FragmentBuildersModule,
 * so fragments inside that activity can be injected.
 */
package com.mx.calmeria.setting.inject;

import com.mx.calmeria.view.nat_activity.Nat10_1Activity;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class ActivityModule{

    @ContributesAndroidInjector(modules = FragmentBuildersModule.class)
    public abstract Nat10_1Activity contributesMainActivity();
}
