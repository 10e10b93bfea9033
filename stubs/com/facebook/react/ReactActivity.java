/*
 * onCreate builds the context and collects every package's modules; getNativeModule returns the
 * first module of the requested class in package order, or null.
 */
package com.facebook.react;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for React Native's ReactActivity host (no JavaScript engine runs here): onCreate makes
 * a ReactApplicationContext with this activity as its current activity and creates the modules of
 * getPackages(). Whoever plays the JavaScript side takes a module with getNativeModule and calls
 * its methods. The context's current activity is this one until it is destroyed.
 */
public class ReactActivity extends AppCompatActivity {

    private ReactApplicationContext reactContext;
    private final List<NativeModule> nativeModules = new ArrayList<>();

    protected List<ReactPackage> getPackages() {
        return Collections.emptyList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reactContext = new ReactApplicationContext(this);
        reactContext.setCurrentActivity(this);
        for (ReactPackage reactPackage : getPackages()) {
            nativeModules.addAll(reactPackage.createNativeModules(reactContext));
        }
    }

    @Override
    protected void onDestroy() {
        reactContext.setCurrentActivity(null);
        super.onDestroy();
    }

    public ReactApplicationContext getReactApplicationContext() {
        return reactContext;
    }

    public List<NativeModule> getNativeModules() {
        return Collections.unmodifiableList(nativeModules);
    }

    public <T extends NativeModule> T getNativeModule(Class<T> moduleClass) {
        for (NativeModule module : nativeModules) {
            if (moduleClass.isInstance(module)) {
                return moduleClass.cast(module);
            }
        }
        return null;
    }
}
