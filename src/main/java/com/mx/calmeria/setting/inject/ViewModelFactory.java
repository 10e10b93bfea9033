/*
 * ViewModelProvider.Factory fed by Dagger: create looks up a provider in the injected map and
 * returns whatever that provider gives.
 */
package com.mx.calmeria.setting.inject;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Builds view models from the injected map of providers, keyed by the view model's class or a
 * superclass of it.
 */
@Singleton
public class ViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    @Inject
    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Tries the exact key first.
        Provider<? extends ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
                // Fallback: takes the first entry whose key is modelClass or a subclass of it.
                // Asking for a base class therefore returns a registered subclass, and when
                // several keys match, the map's iteration order decides.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            // Reached when no key is modelClass or a subclass of it.
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        // The cast holds because the chosen key is modelClass or one of its subclasses.
        return (T) creator.get();
    }
}
