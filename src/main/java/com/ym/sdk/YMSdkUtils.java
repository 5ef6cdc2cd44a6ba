/*
 * Wraps analytics setup and user sign-in and sign-out as static calls backed by a lazily created
 * singleton. InitApplication must run first: it sets up the shared preferences and configures the
 * analytics SDK with automatic page collection. Init then stores the activity, picks a user id and
 * signs that profile in. Exit signs the profile off and tells the SDK the process is ending.
 */
package com.ym.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.UUID;

public class YMSdkUtils {
    private static YMSdkUtils ymSdkUtils = null;
    private Activity activity;
    private static final String USER_DATA = "USER_DATA";
    private static String appKey="YOUR_UMENG_APP_KEY";
    private static String channel="YM_TCYHX";

    public static YMSdkUtils getInstance() {
        if (ymSdkUtils == null)
            ymSdkUtils = new YMSdkUtils();
        return ymSdkUtils;
    }

    public static void Init(Activity mActivity) {
        getInstance().init(mActivity);
    }

    public static void Exit(Activity activity) {
        MobclickAgent.onProfileSignOff();
        MobclickAgent.onKillProcess(activity);
    }

    private void init(Activity mActivity) {
        this.activity = mActivity;

        // Uses the device id when there is one. When it is null, it falls back to a stored id. The
        // first time, it generates a random UUID and saves it, so later launches reuse the same
        // id.
        String userId = getImei();
        if (userId == null) {
            userId = SharedPreferencesUtils.getStringData(USER_DATA);
            if (userId.equals("")) {
                userId = String.valueOf(UUID.randomUUID());
                SharedPreferencesUtils.setStringData(USER_DATA, userId);
            }
        }
        MobclickAgent.onProfileSignIn(userId);
    }

    private String getImei() {

        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Null, or throws without the permission on Android 10+; init handles null.
        String imei = null;
        try {
            imei = telephonyManager.getDeviceId();
        } catch (SecurityException e) {
        }

        return imei;
    }

    public static void InitApplication(Application app) {
        SharedPreferencesUtils.initSharedPreferences(app);
        UMConfigure.init(app,appKey,channel, UMConfigure.DEVICE_TYPE_PHONE,null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(true);
    }
}
