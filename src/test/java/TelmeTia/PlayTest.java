/*
 * Drives the one canvas that Game.start launched through the menu, a level, pause, the options,
 * sound and the record store. After each key, tap or hand-run frame it asserts screen numbers and
 * game fields. The screens seen are 1 menu, 2 play, 3 game over, 4 options, 5 tutorial, 6 level
 * complete and 7 help. Each test starts from the menu with the pause lifted. Tests that step
 * frames themselves first pause through pausedPlay, so the game thread does not run those frames
 * too.
 */
package TelmeTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The menu, play, options, high score and sound, from the menu on. */
public class PlayTest
{
	static main c;
	Graphics g = Game.graphics();

	@BeforeClass
	public static void launch() throws InterruptedException
	{
		c = Game.start();
	}

	@Before
	public void toTheMenu()
	{
		c.threadcheck = 0;
		c.flag = 0;
		M.GameScreen = 1;
	}

	/** Play from the menu by touch: level 1, with the game loop running. */
	void play() throws InterruptedException
	{
		Game.tap(75, 605);
		assertEquals(2, M.GameScreen);
		// let the loop run past the 11 frames between two throws
		Game.waitFor("frames", 2000, () -> c.resetCounter > 10);
	}

	/** Play, paused through the game's own pause so that the test steps the frames. */
	void pausedPlay() throws InterruptedException
	{
		play();
		// -6 pauses (threadcheck 1), and the 100 ms let the game thread reach the pause before the
		// test changes balls, hits or time.
		c.keyPressed(-6);
		Thread.sleep(100);
	}

	@Test
	public void menuByTouchAndKeys()
	{
		c.pointerPressed(75, 605);
		assertEquals("press highlights Play", 1, c.mSel);
		// The release at y 661, on the Options row, picks the screen; the press at y 605 only
		// moved the highlight.
		c.pointerReleased(75, 661);
		assertEquals("release on Options", 4, M.GameScreen);

		M.GameScreen = 1;
		// DOWN from 0 gives 1 (Play) and UP wraps to 3 (Exit). Two DOWNs then wrap to 1 and reach
		// 2 (Options), and FIRE opens screen 4.
		c.mSel = 0;
		Game.key(c.getKeyCode(Canvas.DOWN));
		Game.key(c.getKeyCode(Canvas.UP));
		assertEquals("UP from Play wraps to Exit", 3, c.mSel);
		Game.key(c.getKeyCode(Canvas.DOWN));
		Game.key(c.getKeyCode(Canvas.DOWN));
		Game.key(Game.fire());
		assertEquals("FIRE on Options", 4, M.GameScreen);
	}

	@Test
	public void tapThrowsABasketAtTheTapAndHensFall() throws InterruptedException
	{
		play();
		assertEquals(1, c.mLevel);
		assertEquals(20, c.mTrough);
		c.pointerPressed(200, 300);
		c.pointerReleased(200, 300);
		assertEquals(19, c.mTrough);
		boolean thrown = false;
		for (Ball b : c.ballList)
		{
			// v.x below 0 means the basket starts right of x 200 and flies left toward the aim
			// saved in mouseX and mouseY.
			thrown |= b.mBasket && b.mouseX == 200 && b.mouseY == 300 && b.v.x < 0;
		}
		assertTrue("a basket flies from the hand toward the tap", thrown);
		Game.waitFor("a hen falling on the screen", 3000, () ->
		{
			for (Ball b : c.ballList)
			{
				if (!b.mBasket && b.v.y > 0 && b.p.y > 0 && b.p.y < c.mMaxY && b.p.x < c.mMaxX)
				{
					return true;
				}
			}
			return false;
		});
	}

	/** A hen and a basket that has reached its aim point on the same spot, then one frame. */
	void catchHen(int type, boolean basketFirst)
	{
		for (int i = 0; i < c.ballList.length; i++)
		{
			c.BallRemove(i);
		}
		Ball hen = c.ballList[basketFirst ? 1 : 0];
		Ball basket = c.ballList[basketFirst ? 0 : 1];
		hen.set(200, 300, c.mImg_Hen[0].getHeight()/4, 0, 0, c.mImg_Hen[0], false, type);
		// createBall makes it a basket, and its aim is its own position. The distance is therefore
		// 0, so the zero velocity from set stays and it sits on the hen.
		basket.set(200, 300, c.mImg_Tokri.getHeight()/4, 0, 0, c.mImg_Tokri, false, 0);
		basket.createBall(15, true, 200, 300);
		c.drawNew(g);
		assertTrue(hen.killMe && basket.killMe);
	}

	@Test
	public void catchesScoreByHenType() throws InterruptedException
	{
		pausedPlay();
		catchHen(0, false);
		// Type 0 adds 1 hit, type 2 adds 3 (1 to 4), and type 1 adds none but costs a basket.
		assertEquals("a white hen", 1, c.mHit);
		catchHen(2, true);
		assertEquals("a chick", 4, c.mHit);
		int baskets = c.mTrough;
		catchHen(1, false);
		assertEquals("a black hen costs a basket", baskets - 1, c.mTrough);
		assertEquals(4, c.mHit);
	}

	@Test
	public void levelEndsPassedOrFailed() throws InterruptedException
	{
		pausedPlay();
		c.mHit = 10;
		c.mLevelTime = 0;
		c.GamePlay_run(g);
		assertEquals("level complete", 6, M.GameScreen);
		assertEquals(1000, c.score);
		Game.key(Game.fire());
		assertEquals(2, c.mLevel);
		assertEquals(2, M.GameScreen);

		// Level 2 needs 15 hits, so 3 hits with the baskets gone fail it. The score runs on from
		// 1000 to 1300, and the retry clears it.
		c.mHit = 3;
		c.mTrough = -1;
		c.GamePlay_run(g);
		assertEquals("game over", 3, M.GameScreen);
		assertEquals(1300, c.score);
		Game.key(Game.fire());
		assertEquals("retry the same level", 2, c.mLevel);
		assertEquals(0, c.score);

		c.mLevel = 7;
		c.mMinThrough = c.mHit = 33;
		c.mLevelTime = 0;
		c.GamePlay_run(g);
		assertEquals(6, M.GameScreen);
		Game.key(Game.fire());
		assertEquals("after level 7, the menu", 1, M.GameScreen);
	}

	@Test
	public void pauseKeepsTheTimeAndBackLeadsToTheMenu() throws InterruptedException
	{
		play();
		c.keyPressed(-6);
		assertEquals(1, c.threadcheck);
		Thread.sleep(100);
		int time = c.mLevelTime;
		Thread.sleep(600);
		assertEquals("time stands while paused", time, c.mLevelTime);
		c.keyPressed(-6);
		assertEquals(0, c.threadcheck);
		assertTrue("resume keeps the time left", c.mLevelTime >= time - 1);

		Game.waitFor("the time runs", 3000, () -> c.mLevelTime < time);
		// (50, 775) is the pause button; it toggles like -6, and -6 resumes a pause made by touch.
		Game.tap(50, 775);
		assertEquals("pause button", 1, c.threadcheck);
		Thread.sleep(100);
		int left = c.mLevelTime;
		c.keyPressed(-6);
		assertEquals("resume by key keeps the time", left, c.mLevelTime);
		Game.tap(50, 775);
		Game.tap(50, 775);
		assertEquals(0, c.threadcheck);
		Game.tap(435, 775);
		assertEquals("back", 1, M.GameScreen);

		play();
		c.keyPressed(-6);
		c.keyPressed(-7);
		assertEquals("-7 while paused: the menu", 1, M.GameScreen);
		assertEquals("with the loop running", 0, c.threadcheck);
		Game.key(Game.fire());
		assertEquals(2, M.GameScreen);
		Game.waitFor("frames", 2000, () -> c.resetCounter > 10);
		Game.key(Game.fire());
		assertEquals("FIRE throws again", 0, c.resetCounter);
	}

	final List<String> calls = new Vector<String>();

	/** A player that notes what the game asks of it. */
	Player recorder(String name)
	{
		return (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class[] {Player.class},
				(player, method, args) ->
				{
					calls.add(name + " " + method.getName());
					return null;
				});
	}

	@Test
	public void optionsByTouchAndKeys() throws Exception
	{
		Player catchClip = c.player;
		// The player is put back in finally, so later tests on the shared canvas get the host's
		// player even if an assertion fails here.
		c.player = recorder("catch");
		try
		{
			M.GameScreen = 4;
			c.mSel = 0;
			// RIGHT reaches the sound switch, and each FIRE flips the sound. mp3play1 then stops
			// the catch clip while sound is off and starts it while sound is on.
			Game.key(c.getKeyCode(Canvas.RIGHT));
			Game.key(Game.fire());
			c.mp3play1();
			Game.key(Game.fire());
			c.mp3play1();
			assertEquals("FIRE on sound: off, then on", "[catch stop, catch start]", calls.toString());
			Game.key(c.getKeyCode(Canvas.DOWN));
			Game.key(Game.fire());
			assertEquals("tutorial by keys", 5, M.GameScreen);
			c.keyPressed(-7);
			assertEquals(4, M.GameScreen);
		}
		finally
		{
			c.player = catchClip;
		}
		Game.tap(151, 315);
		assertEquals("tutorial", 5, M.GameScreen);
		Game.tap(435, 775);
		assertEquals(4, M.GameScreen);
		Game.tap(306, 317);
		assertEquals("help", 7, M.GameScreen);
		Game.tap(435, 775);
		assertEquals(4, M.GameScreen);
		Game.tap(435, 775);
		assertEquals("back", 1, M.GameScreen);
	}

	@Test
	public void soundPlaysTheShootClipOnlyWhenOn() throws InterruptedException
	{
		assertNotNull("the host made the catch player", c.player);
		assertNotNull("the host made the shoot player", c.player1);
		play();
		Player shootClip = c.player1;
		c.player1 = recorder("shoot");
		try
		{
			// Sound is on, so this throw starts the shoot clip. The tap at (120, 250) on the
			// options screen turns sound off, the next throw stops the clip, and the last tap
			// turns sound on again.
			Game.tap(200, 300);
			M.GameScreen = 4;
			Game.tap(120, 250);
			M.GameScreen = 2;
			Game.waitFor("frames", 2000, () -> c.resetCounter > 10);
			Game.tap(200, 300);
			M.GameScreen = 4;
			Game.tap(120, 250);
		}
		finally
		{
			c.player1 = shootClip;
		}
		assertEquals("[shoot start, shoot stop]", calls.toString());
	}

	@Test
	public void highScoreIsWrittenOnlyWhenBeaten() throws Exception
	{
		RecordStore store = RecordStore.openRecordStore(main.WIN_REC_STORE1, false);
		// Reading best first keeps the test true whatever records earlier tests, such as the one
		// below, left in the store.
		int best = c.readRecords1();
		int records = store.getNumRecords();
		c.score = best + 100;
		c.WinnerRes("" + c.score);
		assertEquals(records + 1, store.getNumRecords());
		c.score = best + 50;
		c.WinnerRes("" + c.score);
		assertEquals("not beaten: nothing written", records + 1, store.getNumRecords());
		assertEquals(best + 100, c.readRecords1());
	}

	@Test
	public void readRecordsKeepsTheLastOfSeveralRecordsOfAnyLength() throws Exception
	{
		RecordStore store = RecordStore.openRecordStore(main.WIN_REC_STORE1, false);
		// The answer 1234567 shows that the last record wins and that all 7 of its digits are
		// read.
		store.addRecord("40".getBytes(), 0, 2);
		store.addRecord("1234567".getBytes(), 0, 7);
		assertEquals(1234567, c.readRecords1());
	}

	@Test
	public void setlevelFollowsTheTableAndStopsAtSeven() throws InterruptedException
	{
		pausedPlay();
		int[][] table = {{10, 60, 20}, {15, 55, 25}, {20, 60, 30}, {25, 65, 35}, {28, 70, 35}, {30, 75, 35}, {33, 80, 35}};
		for (int level = 1; level <= 7; level++)
		{
			assertEquals(level, c.mLevel);
			assertEquals("hits needed, level " + level, table[level-1][0], c.mMinThrough);
			assertEquals("time, level " + level, table[level-1][1], c.mLevelTime);
			assertEquals("baskets, level " + level, table[level-1][2], c.mTrough);
			assertEquals(0, c.mHit);
			// At the minimum, setlevel moves to the next row with mHit back to 0. The pause keeps
			// the time from running between these calls and the asserts.
			c.mHit = c.mMinThrough;
			c.score = 100;
			c.setlevel();
		}
		assertEquals("no level past 7", 7, c.mLevel);
		assertEquals(0, c.score);
	}

	@Test
	public void touchBoxesEdges()
	{
		// check_touch: inside only, the edges miss
		assertFalse(c.check_touch(10, 12, 10, 10, 5, 5));
		// The box spans 10 to 15 on each axis: (11, 14) is inside, while x 10, x 15 and y 15 lie
		// on edges and miss.
		assertTrue(c.check_touch(11, 14, 10, 10, 5, 5));
		assertFalse(c.check_touch(15, 12, 10, 10, 5, 5));
		assertFalse(c.check_touch(12, 15, 10, 10, 5, 5));
		// CirRect: the box grown by the radius, edges included
		assertTrue(c.CirRect(0, 0, 100, 40, -5, -5, 5));
		// The 0..100 by 0..40 box grows by 5 to -5..105 by -5..45 with square corners. (-5, -5)
		// hits though it is about 7.07 from the box, while x -6 and y 46 miss.
		assertTrue(c.CirRect(0, 0, 100, 40, 105, 45, 5));
		assertFalse(c.CirRect(0, 0, 100, 40, -6, 20, 5));
		assertFalse(c.CirRect(0, 0, 100, 40, 50, 46, 5));
	}
}
