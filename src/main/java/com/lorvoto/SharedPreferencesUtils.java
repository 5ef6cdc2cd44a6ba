/*
 * Keeps one app-private preferences store, named after the package, in a static field;
 * initSharedPreferences must run before any getter or setter, which otherwise dereference null.
 */
package com.lorvoto;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {

	protected static SharedPreferences sharedPreferences;

	public static void initSharedPreferences(Context context) {
		sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	public static boolean getBooleanData(String key) {
		return sharedPreferences.getBoolean(key, false);
	}

	public static void setBooleanData(String key, boolean value) {
		sharedPreferences.edit().putBoolean(key, value).commit();
	}
}
