/*
 * Robolectric tests of the score upload and the Wall of Fame against an in-process GameServer.
 * Each test starts a server on a free loopback port and points the app's services at it through
 * the twistedwords.remote system property. One test changes that property midway, so the services
 * are expected to read it on each call. Background results reach the screen through the main
 * looper, so waitFor keeps idling the looper until a condition holds.
 */
package com.mirolix.twistedwords.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.pelnerix.application.APPLICATION;
import com.pelnerix.common.CommonErrors;
import com.pelnerix.context.ParamContext;
import com.pelnerix.service.ProfileService;
import com.pelnerix.service.Service;
import com.pelnerix.service.ServiceFactory;
import com.pelnerix.service.UpdateScoreService;
import com.pelnerix.service.WallOfFameService;

import gameserver.GameServer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {

	private GameServer server;
	private String remote;

	@Before
	public void startServer() throws Exception {
		// Port 0 makes the system pick a free port, read back through getPort.
		server = new GameServer(0);
		remote = "http://127.0.0.1:" + server.getPort() + "/";
		System.setProperty("twistedwords.remote", remote);
	}

	@After
	public void stopServer() {
		server.stop();
		System.clearProperty("twistedwords.remote");
	}

	/* Idles the main looper until the background task has handed back its result */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	private static TwistedWords uploadAtGameOver() throws Exception {
		TwistedWords game = GameTest.playToTheEnd();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE)
				.performClick();
		// Clicking the game-over dialog's negative button is expected to upload the score and then
		// finish the game, which waits on the background call.
		waitFor(game::isFinishing);
		return game;
	}

	private static void openWallOfFame() {
		ShadowToast.reset();
		MenuTest.startMenu().findViewById(R.id.wallIco).performClick();
	}

	@Test
	public void uploadedScoreShowsOnTheWallOfFame() throws Exception {
		uploadAtGameOver();
		openWallOfFame();
		waitFor(() -> "Wall Of Fame".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
		// Each wall line reads user id, two tabs, then best score; 70 is the score that
		// playToTheEnd lays out.
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.contains(APPLICATION.INSTANCE.lookup().getUserId() + "\t\t70"));
	}

	@Test
	public void withoutTheServerUploadAndWallShowTheNetworkError() throws Exception {
		server.stop();
		uploadAtGameOver();
		// The game still finishes, and a network error toast is the only sign that the upload
		// failed.
		assertEquals(CommonErrors.NETWORK_ERR, ShadowToast.getTextOfLatestToast());
		openWallOfFame();
		waitFor(() -> CommonErrors.NETWORK_ERR.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static Object call(Service service, ParamContext key) throws Exception {
		return new ServiceFactory(service).execute(null).get(key);
	}

	@Test
	public void scoreIsTakenOnlyFromAKnownProfile() throws Exception {
		// The server answers "0" to a score for a user id it has not registered, which shows here
		// as ERROR; ProfileService registers the id first.
		assertEquals("ERROR", call(new UpdateScoreService(), ParamContext.RESPONSE));
		assertEquals("SUCCESS", call(new ProfileService(), ParamContext.RESPONSE));
		assertEquals("SUCCESS", call(new UpdateScoreService(), ParamContext.RESPONSE));
		System.setProperty("twistedwords.remote", remote + "missing/");
		// No server path starts with /missing/, so the request gets an HTTP 404 and the service
		// reports FAILURE rather than ERROR.
		assertEquals("FAILURE", call(new ProfileService(), ParamContext.RESPONSE));
	}

	private void post(String page, String form) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(remote + page).openConnection();
		connection.setDoOutput(true);
		connection.getOutputStream().write(form.getBytes());
		// Reading the answer sends the request and waits for the handler to finish.
		connection.getInputStream().readAllBytes();
	}

	@Test
	public void wallOfFameReadsEveryEntry() throws Exception {
		post("updateDB.php", "USERID=ann");
		post("updateScore.php", "USERID=ann&SCORE=40");
		post("updateDB.php", "USERID=bob");
		post("updateScore.php", "USERID=bob&SCORE=70");
		// The server keeps each user's best score and lists the scores highest first, so bob's 70
		// comes before ann's 40.
		assertEquals(List.of("bob\t\t70", "ann\t\t40"), call(new WallOfFameService(), ParamContext.DATA));
	}
}
