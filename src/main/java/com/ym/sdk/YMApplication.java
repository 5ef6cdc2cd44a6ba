/*
 * Declares the Application whose onCreate sets up YMSdkUtils once per process, before any activity
 * starts.
 */
package com.ym.sdk;

import android.app.Application;

public class YMApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Comes before YMSdkUtils.Init, which reads the preferences it sets up.
        YMSdkUtils.InitApplication(this);
    }
}
