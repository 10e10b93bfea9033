/*
 * Exposes JXHelper to React Native. The host lists this package, and the bridge calls
 * createNativeModules with its context.
 */
package cn.lorbeto.RNcodepush;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the app's own native module, JXHelper.
 */
public class JXPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        // A new JXHelper is built on every call and is bound to the context passed in.
        modules.add(new JXHelper(reactContext));
        return modules;
    }
}
