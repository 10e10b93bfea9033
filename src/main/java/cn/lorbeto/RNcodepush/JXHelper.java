/*
 * Exposes Android device and app details to React Native JavaScript and lets scripts open in-app
 * web pages or start an app update. A stable device identifier is kept in a private preferences
 * file named Device, through one editor shared by all calls. getAppInfo gathers that identifier,
 * the affiliate code, the app label and a stored update flag into one map. The update flag is
 * written by resetLoadModleForJS and read back by getAppInfo, so JavaScript sees the value from
 * the last write. Methods marked for the bridge reply through callbacks rather than return values.
 */
package cn.lorbeto.RNcodepush;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.lorbeto.activitys.JXGameWebView;
import cn.lorbeto.activitys.JXWebView;
import cn.lorbeto.marqueeLabBar.UpdateManager;
import cn.lorbeto.utils.SPUtils;

import com.dlvip289.dc.R;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import java.util.UUID;

public class JXHelper extends ReactContextBaseJavaModule {

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context context;

    private static final String KEY_UUID = "uuid";
    private static final String KEY_RANDOM_UUID = "random_uuid";

    public JXHelper(ReactApplicationContext reactContext) {
        super(reactContext);
        this.context = reactContext;
        this.pref = this.context.getSharedPreferences("Device", Context.MODE_PRIVATE);
        // The editor is created once and reused by every write, and each put is followed by
        // commit, which persists synchronously before the method returns.
        this.editor = this.pref.edit();
    }

    @Override
    public String getName() {
        // The bridge exposes this module to JavaScript under this name, so renaming it breaks
        // every script call.
        return "JXHelper";
    }


    @ReactMethod
    public void getCFUUID(Callback dicCallBack) {
        // The callback receives two arguments: the fixed label deviceId, then the identifier.
        dicCallBack.invoke("deviceId", getCFUUID());
    }

    //获取设备唯一id
    public String getCFUUID() {

        // Two keys are kept. uuid holds a value derived from the telephony device id, and
        // random_uuid holds a random fallback. uuid wins whenever it is present, so once saved it
        // is returned unchanged on later calls.
        final String uuid = this.pref.getString(KEY_UUID, null);
        final String random_uuid = this.pref.getString(KEY_RANDOM_UUID, null);

        // Generated up front so it serves both as the fallback when hashing fails and as the value
        // saved under random_uuid.
        String newUUID = UUID.randomUUID().toString();

        String thisDeviceId = "";

        // 判斷是否有權限
        boolean permissionGranted = ContextCompat.checkSelfPermission(this.context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
        if (uuid == null || uuid == "") {
            if (permissionGranted) {
                TelephonyManager tm = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
                String tmDevice = tm.getDeviceId();
                try {
                    // nameUUIDFromBytes yields a name-based UUID, so the same device id always
                    // maps to the same value. If this throws, for example because getDeviceId
                    // returned null, newUUID keeps its random value.
                    newUUID = UUID.nameUUIDFromBytes(tmDevice.getBytes("utf8")).toString();
                } catch (Exception e) {
                }
                thisDeviceId = newUUID;
                if (newUUID == null) {
                    newUUID = UUID.randomUUID().toString();
                    thisDeviceId = newUUID;
                }

                this.editor.putString(KEY_UUID, thisDeviceId);
                this.editor.commit();
                return thisDeviceId;
            } else if (random_uuid == null || random_uuid == "") {
                this.editor.putString(KEY_RANDOM_UUID, newUUID);
                this.editor.commit();
                return newUUID;
            } else {
                return random_uuid;
            }

        } else {
            return uuid;
        }

    }

    @ReactMethod
    public void getAffCode(Callback dicCallBack) {
        dicCallBack.invoke(getAffCode());
    }

    public String getAffCode() {
        String offcode;
        // A stored offcode is used only when it has at least three characters. A stored
        // two-character value, for example, falls back to the CHANNEL_AFFCODE resource.
        if (SPUtils.get(this.context, "offcode", "").toString().length() >= 3) {
            offcode = SPUtils.get(this.context, "offcode", "").toString();
        } else {
            offcode = this.context.getString(R.string.CHANNEL_AFFCODE);
        }
        Log.e("==code==", offcode);
        return offcode;
    }

    @ReactMethod
    public void getVersionCode(Callback versionCodeCallback) {
        String versionCode = getVersionCode();
        // The app versionName only decides whether the callback fires, and nothing is invoked when
        // it is empty. The value sent is the rnVersion resource string.
        if (versionCode != null && versionCode != "") {
            versionCodeCallback.invoke(this.context.getString(R.string.rnVersion));
        }
    }

    public String getVersionCode() {
        return getPackageInfo(this.context).versionName;
    }

    @ReactMethod
    public void getAppInfo(Callback appInfoCallback) {
        WritableMap queryMap = Arguments.createMap();
        queryMap.putString("applicationId", this.context.getString(R.string.RnApp_name));
        queryMap.putString("appName", getAppName());
        // versionName, issdk and qudaoType are fixed literals here, not read from the package.
        queryMap.putString("versionName", "1.0.0");
        queryMap.putString("deviceToken", getCFUUID());
        queryMap.putString("affcode", getAffCode());
        queryMap.putString("issdk", "false");
        queryMap.putString("qudaoType", "0");
        // Concatenation turns the stored boolean into the text true or false, which is false when
        // resetLoadModleForJS has never been called.
        queryMap.putString("isUpdated", "" + SPUtils.get(this.context, "update_flag", false));
        appInfoCallback.invoke(queryMap);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // When the package lookup fails, the stack trace is printed and null is returned
            // instead of an exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @ReactMethod
    public void getCanShowIntelligenceBet(Callback callbackBool) {
        try {
            // Always answers true.
            callbackBool.invoke(true);
        } catch (Exception e) {

        }
    }

    @ReactMethod
    public void resetLoadModleForJS(boolean load) {
        SPUtils.put(this.context, "update_flag", load);
    }

    @ReactMethod
    public void getAppName(Callback appNameCallback) {
        appNameCallback.invoke(getAppName());
    }

    public String getAppName() {
        ApplicationInfo applicationInfo = null;
        PackageManager packageManager = null;
        try {
            packageManager = this.context.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(this.context.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
        }
        // The label comes back as a CharSequence and is cast to String.
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }


    @ReactMethod
    public void updateApp(String url) {
        // The update runs against the foreground activity, and the URL must be set before update
        // is called.
        UpdateManager manager = new UpdateManager(this.getCurrentActivity());
        // 设置升级地址
        manager.setUrl(url);
        // 检查软件更新
        manager.update();
    }

    /**
     * 打开网页页面
     * url：网页url
     */
    @ReactMethod
    public void openWebViewFromJs(String url) {
        try {
            // Any failure, including there being no foreground activity, is rethrown to JavaScript
            // as an illegal-argument error carrying the original message.
            Activity currentActivity = getCurrentActivity();
            Intent intent = new Intent(currentActivity, JXWebView.class);
            intent.putExtra("url", url);
            currentActivity.startActivity(intent);
        } catch (Exception e) {
            throw new JSApplicationIllegalArgumentException(
                    "不能打开Activity : " + e.getMessage());
        }

    }

    /**
     * 打开游戏网页界面
     * url:网页url
     * lotteryName：游戏名称，作为页面标题
     * lotteryCode：游戏代码
     */
    @ReactMethod
    public void openGamePageFromJs(String url, String lotteryName, String lotteryCode) {
        try {
            Activity currentActivity = getCurrentActivity();
            // Same launch pattern as openWebViewFromJs, but it targets the game page and adds the
            // game name under title. Failures reach JavaScript the same way.
            Intent intent = new Intent(currentActivity, JXGameWebView.class);
            intent.putExtra("url", url);
            intent.putExtra("title", lotteryName);
            currentActivity.startActivity(intent);
        } catch (Exception e) {
            throw new JSApplicationIllegalArgumentException(
                    "不能打开Activity : " + e.getMessage());
        }

    }
}
