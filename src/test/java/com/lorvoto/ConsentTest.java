/*
 * Drives the consent flow in Robolectric: the launcher activity shows a non-cancelable dialog
 * whose positive button stores the YinSiConfig flag and starts SplashActivity, whose negative
 * button exits with status 0, and whose neutral button opens the policy address. The helpers
 * launch through the real launch intent, fetch the latest dialog, click and drain the main looper,
 * and read the next started intent.
 */
package com.lorvoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.ym.sdk.SplashActivity;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

	/**
	 * Checks that the manifest's launch intent points at YinsiActivity, then runs create, start
	 * and resume so the dialog is already up.
	 */
	private static ActivityController<YinsiActivity> launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.lorvoto");
		assertEquals(YinsiActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(YinsiActivity.class, intent).setup();
	}

	private static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	/**
	 * Idling the main looper runs work the click posted, such as starting an activity, before the
	 * caller asserts.
	 */
	private static void click(int which) {
		dialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String next(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Explicit intents yield the class name; implicit ones yield action and data joined by a
		// space, the form the policy tests compare against.
		return intent.getComponent() == null ? intent.getAction() + " " + intent.getData() : intent.getComponent().getClassName();
	}

	@Test
	public void firstLaunchShowsConsentDialog() {
		launch();
		AlertDialog dialog = dialog();
		assertTrue(dialog.isShowing());
		assertFalse(shadowOf(dialog).isCancelable());
		assertTrue(shadowOf(dialog).getMessage().toString().endsWith("隐私保护政策。"));
	}

	@Test
	public void acceptOpensSplashThenMainAndIsRemembered() {
		YinsiActivity activity = launch().get();
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(SharedPreferencesUtils.getBooleanData("YinSiConfig"));
		assertEquals(SplashActivity.class.getName(), next(activity));
		assertEquals(MainActivity.class.getName(), next(Robolectric.buildActivity(SplashActivity.class).create().get()));

		// A fresh YinsiActivity with the flag set goes straight to SplashActivity and leaves no
		// dialog showing.
		assertEquals(SplashActivity.class.getName(), next(Robolectric.buildActivity(YinsiActivity.class).create().get()));
		assertFalse(dialog().isShowing());
	}

	@Test
	public void rejectExitsWithStatusZero() {
		launch();
		// Allows every permission but turns System.exit into a SecurityException carrying the
		// status, so the JVM survives and the status can be checked; the finally block removes it
		// again.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			click(AlertDialog.BUTTON_NEGATIVE);
			fail();
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		assertFalse(SharedPreferencesUtils.getBooleanData("YinSiConfig"));
	}

	@Test
	public void policyButtonOpensPolicyAndDialogReturns() {
		ActivityController<YinsiActivity> controller = launch();
		click(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(Intent.ACTION_VIEW + " " + YinsiUtils.yinsiUrl, next(controller.get()));

		assertFalse(dialog().isShowing());
		// Coming back from the policy viewer, a pause then resume must show the dialog again.
		controller.pause().resume();
		assertTrue(dialog().isShowing());

		dialog().dismiss();
		RuntimeEnvironment.setQualifiers("+land");
		YinsiActivity activity = controller.get();
		// The same instance survives rotation, so the activity handles the configuration change
		// itself, and the dismissed dialog must reappear.
		controller.configurationChange();
		assertSame(activity, controller.get());
		assertTrue(dialog().isShowing());
	}

	@Test
	public void mainScreenButtonOpensPolicy() {
		// The first child of the content view is the view whose click opens the policy.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).performClick();
		assertEquals(Intent.ACTION_VIEW + " " + YinsiUtils.yinsiUrl, next(activity));
	}
}
