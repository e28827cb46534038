package TelmeTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

/** The right soft key on the startup ad, and the exit through the exit ad, in a JVM of its own. */
public class ExitTest
{
	/**
	 * This class runs in a JVM of its own because it ends the MIDlet, and Game.start launches only
	 * once.
	 */
	static main c;

	@BeforeClass
	public static void launch() throws InterruptedException
	{
		c = Game.start();
	}

	@Test
	public void rightSoftKeyOnTheStartupAdShowsTheLogo() throws InterruptedException
	{
		// pressed after the logo's first 5 s since launch, the logo must still show
		Thread.sleep(Math.max(0, Game.launchedAt + 6000 - System.currentTimeMillis()));
		M.GameScreen = 12;
		c.keyPressed(-7);
		assertEquals(10, M.GameScreen);
		Image shot = Image.createImage(480, 800);
		c.paint(shot.getGraphics());
		int[] corner = new int[1];
		shot.getRGB(corner, 0, 1, 0, 0, 1, 1);
		assertEquals("the logo's white background", 0xFFFFFF, corner[0] & 0xFFFFFF);
	}

	@Test
	public void exitFromTheMenuEndsTheMidletThroughTheExitAd() throws InterruptedException
	{
		M.GameScreen = 1;
		// From 0, three DOWNs pass Play (1) and Options (2) to reach Exit (3).
		c.mSel = 0;
		Game.key(c.getKeyCode(Canvas.DOWN));
		Game.key(c.getKeyCode(Canvas.DOWN));
		Game.key(c.getKeyCode(Canvas.DOWN));
		Game.key(Game.fire());
		assertEquals("FIRE on Exit opens the exit ad", 9, M.GameScreen);
		// Tapped before 10 s, the exit button must leave the MIDlet running.
		Game.tap(420, 770);
		assertNotNull("the exit button is closed for 10 s", MIDletBridge.getMIDletContext(TelmeTia_2.instance));
		// Above 10 means 11 whole seconds, hence the 12 s limit.
		Game.waitFor("10 s on the exit ad", 12000, () -> c.timeskip.getElapsedTimeSecs() > 10);
		Game.tap(420, 770);
		assertNull("notifyDestroyed", MIDletBridge.getMIDletContext(TelmeTia_2.instance));
	}
}
