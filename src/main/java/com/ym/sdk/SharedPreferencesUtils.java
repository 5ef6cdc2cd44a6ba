/*
 * Adds string access to the store the parent's initSharedPreferences opens; a missing key reads as
 * empty.
 */
package com.ym.sdk;

public class SharedPreferencesUtils extends com.lorvoto.SharedPreferencesUtils {

    public static String getStringData(String key) {
        return sharedPreferences.getString(key, "");
    }

    public static void setStringData(String key, String value) {
        sharedPreferences.edit().putString(key, value).commit();
    }
}
