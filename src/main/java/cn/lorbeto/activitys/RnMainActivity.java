/*
 * React Native host screen whose only package is JXPackage, so JXHelper is the one native module
 * it registers.
 */
package cn.lorbeto.activitys;

import cn.lorbeto.RNcodepush.JXPackage;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactPackage;

import java.util.Collections;
import java.util.List;

/**
 * The React Native screen; hosts the app's JXPackage.
 */
public class RnMainActivity extends ReactActivity {

    @Override
    protected List<ReactPackage> getPackages() {
        // The returned list is immutable; adding packages means building a new list here.
        return Collections.<ReactPackage>singletonList(new JXPackage());
    }
}
