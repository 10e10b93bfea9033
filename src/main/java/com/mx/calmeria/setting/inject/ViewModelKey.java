/*
 * Map-key annotation: the class named in value becomes the key under which an @IntoMap ViewModel
 * binding is stored. DaggerAppComponent hands that map to ViewModelFactory.
 */
package com.mx.calmeria.setting.inject;

import android.arch.lifecycle.ViewModel;

import dagger.MapKey;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@MapKey
@interface ViewModelKey {
    /**
     * Limited to ViewModel subclasses, so a key cannot name an unrelated class.
     */
    Class<? extends ViewModel> value();
}
