package com.ym.sdk;

public class SharedPreferencesUtils extends com.lorvoto.SharedPreferencesUtils {

    public static String getStringDate(String key) {
        return sharedPreferences.getString(key, "");
    }

    public static void setStringDate(String key, String value) {
        sharedPreferences.edit().putString(key, value).commit();
    }
}
