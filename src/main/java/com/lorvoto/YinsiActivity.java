/*
 * Makes the app start wait on a one-time consent. If a stored boolean flag is unset, the activity
 * shows a dialog that can't be cancelled; otherwise it goes straight to the splash activity.
 * Accepting stores the flag and launches the splash, refusing exits the process, and the neutral
 * button hands off to YinsiUtils. onResume and landscape configuration changes show the dialog
 * again when it exists but is hidden, such as after coming back from the policy screen.
 */
package com.lorvoto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class YinsiActivity extends Activity {

	private static final String YinsiConfig = "YinSiConfig";
	private AlertDialog alertDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before getBooleanData below, which reads through the preferences this sets up.
		SharedPreferencesUtils.initSharedPreferences(this);


		// requestWindowFeature has to be called before any content is added, so it comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		if(!SharedPreferencesUtils.getBooleanData(YinsiConfig))
			showDialog();
		else
			startMain();
	}

	@SuppressLint("NewApi")
	private void showDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);

		builder.setMessage("《丛林生存法则》是一款免费单机游戏。点击确定接受我们的条款和隐私保护政策。");
		builder.setCancelable(false);

		builder.setNeutralButton("隐私政策", new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				YinsiUtils.JumpToYinsi(YinsiActivity.this);
			}
		});

		builder.setPositiveButton("确定", new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();//关闭dialog
				SharedPreferencesUtils.setBooleanData(YinsiConfig,true);
				startMain();
			}
		});

		builder.setNegativeButton("拒绝", new OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				System.exit(0);
			}
		});
		alertDialog = builder.create();
		alertDialog.show();
	}

	private void startMain() {
		try {
			// The class is resolved by name at runtime, so if it is missing the catch runs and
			// this activity stays open without navigating.
			Intent intent = new Intent(this, Class.forName("com.ym.sdk.SplashActivity"));
			this.startActivity(intent);
			this.finish();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// alertDialog stays null until showDialog first runs, so this only rebuilds a dialog that
		// was already shown once and is no longer visible.
		if (alertDialog != null && !alertDialog.isShowing()) {
			showDialog();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (alertDialog != null && !alertDialog.isShowing()) {
				showDialog();
			}
		}
	}

}
