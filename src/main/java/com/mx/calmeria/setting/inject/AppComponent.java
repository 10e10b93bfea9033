/*
 * Root singleton graph joining Android injection support, app-wide bindings and the activity
 * injector module. The Application must be passed to the builder before build, and inject then
 * fills MainApplication's fields.
 */
package com.mx.calmeria.setting.inject;

import android.app.Application;

import com.mx.calmeria.MainApplication;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AndroidInjectionModule.class,
        AppModule.class,
        ActivityModule.class
        })
public interface AppComponent {
        void inject(MainApplication mainApplication);
        @Component.Builder
        interface Builder {
                @BindsInstance
                Builder application(Application application);
                AppComponent build();
        }
}
