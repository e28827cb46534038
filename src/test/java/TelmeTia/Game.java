/*
 * Launches the emulated MIDlet at most once per JVM and wraps its canvas for the tests. start runs
 * MicroEmulator headless at 480x800, collects the text of each host message and waits until the
 * display holds a screen. That screen becomes the canvas that tap, key and fire then call, so they
 * need start to have run first.
 */
package TelmeTia;

import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Starts the MIDlet once in this JVM, as MicroEmulator's headless mode runs it, and drives its
 * canvas through the canvas's own handlers.
 */
class Game
{
	static main canvas;
	static long launchedAt;
	/** What the host was asked to show, such as the URL of a platformRequest. */
	static final List<String> messages = new Vector<String>();

	static synchronized main start() throws InterruptedException
	{
		// Because start is synchronized, every test class in this JVM shares one launch and one
		// canvas.
		if (canvas == null)
		{
			launchedAt = System.currentTimeMillis();
			Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "480", "800", "TelmeTia.TelmeTia_2"});
			Message.addListener((level, title, text, cause) -> messages.add(text));
			waitFor("the canvas shown", 5000, () -> Display.getDisplay(TelmeTia_2.instance).getCurrent() != null);
			canvas = (main) Display.getDisplay(TelmeTia_2.instance).getCurrent();
		}
		return canvas;
	}

	static void tap(int x, int y)
	{
		canvas.pointerPressed(x, y);
		canvas.pointerReleased(x, y);
	}

	static void key(int keyCode)
	{
		canvas.keyPressed(keyCode);
		canvas.keyReleased(keyCode);
	}

	static int fire()
	{
		return canvas.getKeyCode(javax.microedition.lcdui.Canvas.FIRE);
	}

	static Graphics graphics()
	{
		return Image.createImage(480, 800).getGraphics();
	}

	static void waitFor(String what, long millis, BooleanSupplier condition) throws InterruptedException
	{
		long end = System.currentTimeMillis() + millis;
		// The condition is tested once more after the deadline, so one that turns true on the last
		// poll still passes.
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end)
		{
			Thread.sleep(20);
		}
		assertTrue(what, condition.getAsBoolean());
	}

	static boolean askedFor(String url)
	{
		// The loop reads a copy of the array, since the message listener may add to the list while
		// it is read.
		for (String m : messages.toArray(new String[0]))
		{
			if (m.endsWith(url))
			{
				return true;
			}
		}
		return false;
	}
}
