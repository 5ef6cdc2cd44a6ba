/*
 * Checks that YMApplication initializes the UMConfigure library with debug logging, that
 * YMSdkUtils.Init, run through SplashActivity, signs in with the id kept under USER_DATA or with
 * the device id when phone state may be read, and that Exit signs off. signedIn polls the
 * library's own preferences because the sign-in lands on another thread.
 */
package com.ym.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.service.UMGlobalContext;

import java.util.Objects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class YMSdkUtilsTest {

    // The library records the id on a thread of its own, in the JVM's first Application.
    private static String signedIn(String expected) throws InterruptedException {
        // Polls up to 50 times, 100 ms apart, about 5 s; it returns the last value read even on a
        // miss, so assertEquals shows what was found, and a null expectation waits for the id to
        // be cleared.
        String id = null;
        for (int i = 0; i < 50; i++) {
            id = UMGlobalContext.getAppContext().getSharedPreferences("mobclick_agent_user_com.lorvoto", 0).getString("au_u", null);
            if (Objects.equals(expected, id))
                break;
            Thread.sleep(100);
        }
        return id;
    }

    private static SplashActivity splash() {
        return Robolectric.buildActivity(SplashActivity.class).create().get();
    }

    @Test
    public void applicationSetsUpLibrary() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof YMApplication);
        assertTrue(UMConfigure.getInitStatus());
        assertTrue(UMConfigure.isDebugLog());
    }

    @Test
    public void initSignsInWithStoredRandomIdOrDeviceId() throws InterruptedException {
        ShadowTelephonyManager phone = shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class));
        // Without the permission the device id cannot be read, so Init signs in with the id it
        // stores; a second run must reuse that id.
        phone.setReadPhoneStatePermission(false);
        splash();
        String stored = SharedPreferencesUtils.getStringData("USER_DATA");
        assertEquals(stored, signedIn(stored));
        splash();
        assertEquals(stored, SharedPreferencesUtils.getStringData("USER_DATA"));

        phone.setReadPhoneStatePermission(true);
        phone.setDeviceId("860000000000001");
        splash();
        assertEquals("860000000000001", signedIn("860000000000001"));
        // The device id is used for sign-in but leaves the stored id untouched.
        assertEquals(stored, SharedPreferencesUtils.getStringData("USER_DATA"));
    }

    @Test
    public void exitSignsOff() throws InterruptedException {
        SplashActivity activity = splash();
        // Waits for the sign-in first, so the null check after Exit cannot pass just because the
        // sign-in had not landed yet.
        signedIn(SharedPreferencesUtils.getStringData("USER_DATA"));
        YMSdkUtils.Exit(activity);
        assertNull(signedIn(null));
    }
}
