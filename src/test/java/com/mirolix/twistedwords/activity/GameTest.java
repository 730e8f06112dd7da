/*
 * Robolectric tests of the word game screen, reached through the menu's Play button. Private state
 * of TwistedWords is read by reflection. The game is driven by touches on its content view and by
 * moving the main looper's clock forward. The board array that field returns is the game's own, so
 * writing into it changes what the game scores. startGame and playToTheEnd are shared with the
 * server tests.
 */
package com.mirolix.twistedwords.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelnerix.application.APPLICATION;
import com.pelnerix.context.ParamContext;
import com.pelnerix.exception.BusinessException;
import com.pelnerix.service.SearchResultService;
import com.pelnerix.sprite.Basket;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/* Starts the game as the menu's Play button does */
	static TwistedWords startGame() {
		MainActivity menu = MenuTest.startMenu();
		menu.findViewById(R.id.gameIco).performClick();
		// The click only records an intent; building TwistedWords from it and calling setup takes
		// the screen through create, start and resume, so its fields are filled.
		return Robolectric.buildActivity(TwistedWords.class, shadowOf(menu).getNextStartedActivity())
				.setup().get();
	}

	/**
	 * Throws NoSuchFieldException for an unknown name; the cast is unchecked, so a wrong T shows
	 * up as a ClassCastException where the result is used.
	 */
	@SuppressWarnings("unchecked")
	static <T> T field(TwistedWords game, String name) throws Exception {
		Field field = TwistedWords.class.getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(game);
	}

	private static List<String> owl() throws Exception {
		return new BufferedReader(new InputStreamReader(TwistedWords.assetManager.open("OWL.txt")))
				.lines().toList();
	}

	private static char[] sorted(String letters) {
		char[] chars = letters.toCharArray();
		Arrays.sort(chars);
		return chars;
	}

	@Test
	public void dealsOneThreeAndFourFourLetterWordsOnBaskets() throws Exception {
		TwistedWords game = startGame();
		List<String> owl = owl();
		assertEquals(2814, owl.size());
		List<String> words = field(game, "randomLst");
		assertEquals(5, words.size());
		// The first word must come from the list's first 755 lines and the other four from the
		// remaining 2059.
		assertTrue(owl.subList(0, 755).contains(words.get(0)));
		for (String word : words.subList(1, 5)) {
			assertTrue(owl.subList(755, 2814).contains(word));
		}
		String[] board = field(game, "twistedWord");
		assertEquals("", board[19]);
		// The empty cell adds nothing to the join, so this checks that the board holds exactly the
		// five words' letters, in any order.
		assertArrayEquals(sorted(String.join("", words)), sorted(String.join("", board)));
		List<Basket> baskets = field(game, "basketLst");
		assertTrue(baskets.get(19).isEmpty());
		assertFalse(baskets.get(0).isEmpty());
		assertEquals(180, baskets.get(19).getY(), 0);
	}

	/* A touch at the middle of the basket, sent to the game's content view */
	private static void touch(TwistedWords game, int action, Basket basket) {
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		// Undoes the Engine's scaling from view to a 480 by 720 camera: a basket at (0, 180) on a
		// 960 by 1440 view is touched at (100, 460).
		float x = (basket.getX() + 50) * view.getWidth() / 480;
		float y = (basket.getY() + 50) * view.getHeight() / 720;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void movesALetterOnlyIntoTheEmptyBasket() throws Exception {
		TwistedWords game = startGame();
		String[] board = field(game, "twistedWord");
		List<Basket> baskets = field(game, "basketLst");
		String first = board[0];
		touch(game, MotionEvent.ACTION_DOWN, baskets.get(0));
		touch(game, MotionEvent.ACTION_UP, baskets.get(19));
		assertEquals(first, board[19]);
		assertEquals("", board[0]);
		assertTrue(baskets.get(0).isEmpty());
		assertFalse(baskets.get(19).isEmpty());

		String[] before = board.clone();
		touch(game, MotionEvent.ACTION_DOWN, baskets.get(19));
		touch(game, MotionEvent.ACTION_UP, baskets.get(5));
		assertArrayEquals(before, board);
		// There is no new ACTION_DOWN: the letter from basket 19 stays held after the refused
		// drop, so releasing it over basket 0, now the empty one, puts it back.
		touch(game, MotionEvent.ACTION_UP, baskets.get(0));
		assertEquals(first, board[0]);
	}

	/* Lays out "aah", "abas" and three rows that are no words, then lets the time run out */
	static TwistedWords playToTheEnd() throws Exception {
		TwistedWords game = startGame();
		String[] board = field(game, "twistedWord");
		// Copying into the game's own array replaces the dealt board, so the score at the end
		// comes from these 20 cells.
		System.arraycopy("a,a,h,,a,b,a,s,z,z,z,z,q,q,q,q,x,x,x,x".split(",", -1), 0, board, 0, 20);
		// After 69 seconds the display shows 1 left, so one more second ends a countdown of 70.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(69));
		assertEquals("Remaining Time: 1", ((ChangeableText) field(game, "time")).getText());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return game;
	}

	@Test
	public void countdownEndsInScoreAndGameOverAndRetryCloses() throws Exception {
		TwistedWords game = playToTheEnd();
		// "aah" scores 3 × 10 and "abas" 4 × 10, so 30 + 40 = 70; the three rows of repeated
		// letters add nothing.
		assertEquals(70, APPLICATION.INSTANCE.lookup().getScore());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Game Over!!!", shadowOf(dialog).getTitle());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals("Remaining Time: 0", ((ChangeableText) field(game, "time")).getText());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(game.isFinishing());
	}

	private static int score(String rows) throws BusinessException {
		Map<ParamContext, Object> request = new HashMap<ParamContext, Object>();
		request.put(ParamContext.REQUEST, rows.split(",", -1));
		new SearchResultService<Map<ParamContext, Object>>().service(request);
		return APPLICATION.INSTANCE.lookup().getScore();
	}

	@Test
	public void scoresTenPointsALetterForEachRowThatIsAWord() throws Exception {
		startGame();
		assertEquals(0, score("z,z,z,z,,h,a,a,q,q,q,q,x,x,x,x,j,j,j,j"));
		// zoon, aah after a leading empty cell, abba and the upper-case ABAS all count, while qqqq
		// adds nothing: 40 + 30 + 40 + 40 = 150.
		assertEquals(30 + 40 + 40 + 40, score("z,o,o,n,,a,a,h,a,b,b,a,q,q,q,q,A,B,A,S"));
	}

	@Test
	public void jumbleKeepsTheLetters() throws Exception {
		TwistedWords game = startGame();
		assertArrayEquals(sorted("zoonaahabba"), sorted(game.jumbleWords("zoonaahabba")));
		assertEquals("", game.jumbleWords(""));
	}
}
