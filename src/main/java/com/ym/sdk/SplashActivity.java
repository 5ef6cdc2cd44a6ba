/*
 * Runs YMSdkUtils.Init, then hands over to MainActivity and finishes, so the splash drops out of
 * the back stack.
 */
package com.ym.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorvoto.MainActivity;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YMSdkUtils.Init(this);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
