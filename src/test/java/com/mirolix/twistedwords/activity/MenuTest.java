/*
 * Robolectric tests of the menu screen. Each test starts the menu from the package's launch intent
 * and clicks one of its buttons. It then checks what follows: a started screen, a toast, or the
 * end of the process. startMenu is shared with the game and server tests.
 */
package com.mirolix.twistedwords.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	static MainActivity startMenu() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.mirolix.twistedwords.activity");
		// The launch intent comes from the manifest's launcher entry, so this also checks that the
		// entry names MainActivity.
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	@Test
	public void menuBindsButtonsRequestsAdAndEndsProgress() {
		MainActivity menu = startMenu();
		for (int id : new int[] { R.id.gameIco, R.id.helpIco, R.id.aboutIco, R.id.exitIco, R.id.wallIco }) {
			assertTrue(menu.findViewById(id).hasOnClickListeners());
		}
		assertFalse(ShadowLog.getLogsForTag("AdView").isEmpty());
		// The latest dialog is expected to be the loading dialog, which must already be dismissed
		// once setup has finished.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	private static String openedText(int buttonId, Class<? extends android.app.Activity> screen) {
		MainActivity menu = startMenu();
		menu.findViewById(buttonId).performClick();
		Intent next = shadowOf(menu).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		ViewGroup content = Robolectric.buildActivity(screen, next).setup().get()
				.findViewById(android.R.id.content);
		return ((TextView) content.getChildAt(0)).getText().toString();
	}

	@Test
	public void helpShowsHowToPlay() {
		assertTrue(openedText(R.id.helpIco, HelpActivity.class).contains("release it over the empty basket"));
	}

	@Test
	public void aboutShowsWhatTheGameIs() {
		assertTrue(openedText(R.id.aboutIco, AboutActivity.class).contains("A word game"));
	}

	@Test
	public void exitAndBackKillTheProcess() {
		MainActivity menu = startMenu();
		assertExits(() -> menu.findViewById(R.id.exitIco).performClick());
		assertExits(() -> startMenu().onBackPressed());
	}

	/* Traps System.exit, which would end the test run */
	private static void assertExits(Runnable action) {
		List<Integer> exits = new ArrayList<Integer>();
		// Clears kills recorded by earlier actions so wasKilled reflects only this one.
		ShadowProcess.reset();
		// On Java 18 and later, installing a security manager throws unless the JVM runs with
		// -Djava.security.manager=allow.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				exits.add(status);
				throw new SecurityException();
			}

			@Override
			public void checkPermission(java.security.Permission perm) {
			}
		});
		try {
			// A trapped exit aborts the action with the SecurityException caught below; an action
			// that never exits leaves the list empty and fails the last check.
			action.run();
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(null);
		}
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		// Expects exactly one exit, with status 0; since that call aborts the action, the kill has
		// to happen before it.
		assertEquals(List.of(0), exits);
	}

	@Test
	public void playToastsAndStartsTheGame() {
		MainActivity menu = startMenu();
		menu.findViewById(R.id.gameIco).performClick();
		assertEquals("Search and Arrange 4- Four Letter Words horizontally.", ShadowToast.getTextOfLatestToast());
		assertEquals(TwistedWords.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}
}
