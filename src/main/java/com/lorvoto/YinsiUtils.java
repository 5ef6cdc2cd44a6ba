/*
 * Opens the privacy-policy address held in yinsiUrl with an ACTION_VIEW intent, letting the system
 * pick the viewer.
 */
package com.lorvoto;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class YinsiUtils {

	// Placeholder for the privacy-policy address.
	static String yinsiUrl="https://www.example.com/privacy.html";

	public static void JumpToYinsi(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(yinsiUrl)));
	}
}
