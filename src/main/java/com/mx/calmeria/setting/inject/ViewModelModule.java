/*
 * Exposes ViewModelFactory as the platform ViewModelProvider.Factory and registers UserViewModel
 * in the class-keyed map the factory receives. Each additional ViewModel needs one more keyed
 * binding method here.
 */
package com.mx.calmeria.setting.inject;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.mx.calmeria.setting.viewModel.UserViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class ViewModelModule {
    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);

    @Binds
    @IntoMap
    @ViewModelKey(UserViewModel.class)
    abstract ViewModel userViewModel(UserViewModel userViewModel);

}
