package TelmeTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** Launch, the startup ad and its skip, in a JVM of its own. */
public class StartTest
{
	static main c;
	static int screenAtLaunch;

	@BeforeClass
	public static void launch() throws InterruptedException
	{
		c = Game.start();
		// The screen is taken here, before any test changes the shared static.
		screenAtLaunch = M.GameScreen;
	}

	@Test
	public void launchShowsTheStartupAdFullScreen()
	{
		// Screen 12 is the startup ad.
		assertEquals(12, screenAtLaunch);
		assertEquals(480, c.mMaxX);
		assertEquals(800, c.mMaxY);
		Image banner = (Image) c.Ad.elementAt(0);
		assertEquals(300, banner.getWidth());
		assertFalse(banner.isMutable());
		// a second startApp, as after a pause, keeps the one canvas
		TelmeTia_2.instance.startApp();
		assertSame(c, Display.getDisplay(TelmeTia_2.instance).getCurrent());
	}

	@Test
	public void leftSoftKeyOnTheAdOpensItsLink() throws InterruptedException
	{
		M.GameScreen = 12;
		Game.messages.clear();
		// -6, the left soft key, asks the host to open the ad link.
		c.keyPressed(-6);
		Game.waitFor("platformRequest of the ad link", 3000, () -> Game.askedFor("http://localhost/ad"));
	}

	@Test
	public void skipButtonLeadsThroughLogoAndSplashToMenu() throws InterruptedException
	{
		M.GameScreen = 12;
		// A release on skip before 10 s leaves the ad up.
		c.pointerReleased(420, 770);
		assertEquals("skip is closed for 10 s", 12, M.GameScreen);
		// Above 10 means 11 whole seconds, hence the 12 s limit.
		Game.waitFor("10 s on the ad", 12000, () -> c.timeskip.getElapsedTimeSecs() > 10);

		// after 10 s, a release on "view ad" opens the link and stays on the ad
		Game.messages.clear();
		c.pointerPressed(100, 770);
		c.pointerReleased(100, 770);
		assertEquals(12, M.GameScreen);
		Game.waitFor("platformRequest of the ad link", 3000, () -> Game.askedFor("http://localhost/ad"));

		Game.tap(420, 770);
		// Screen 10 is the logo.
		assertEquals(10, M.GameScreen);
		// the game loop paints the logo to second 5, the splash to second 7, then the menu
		Game.waitFor("splash", 7000, () -> M.GameScreen == 0);
		Game.waitFor("menu", 4000, () -> M.GameScreen == 1);
	}
}
