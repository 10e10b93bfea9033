/*
 * Application-wide bindings: the Application itself serves as the Context, and one
 * AutoDisposeProvider is shared across the graph because of the singleton scope. ViewModel and
 * provider bindings come from the two included modules.
 */
package com.mx.calmeria.setting.inject;

import android.app.Application;
import android.content.Context;

import com.mx.calmeria.setting.provider.AutoDisposeProvider;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = {ViewModelModule.class, ProviderModule.class})
public class AppModule {
    @Provides
    @Singleton
    Context providesContext(Application application) {
        return application;
    }

    @Provides
    @Singleton
    AutoDisposeProvider provideAutoDisposeProvider(){
        return new AutoDisposeProvider();
    }
}
