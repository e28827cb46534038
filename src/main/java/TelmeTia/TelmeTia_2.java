package TelmeTia;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: it shows the main canvas full screen and runs its game loop.
 */
public class TelmeTia_2 extends MIDlet
{
	public static TelmeTia_2 instance;
	main canvas;

	public TelmeTia_2()
	{
		// Tests reach the MIDlet through this field; a second instance would replace it.
		instance = this;
	}

	protected void startApp()
	{
		// startApp runs again after a pause: the canvas and its loop are made only once.
		if (canvas == null)
		{
			canvas = new main(this);
			new Thread(canvas).start();
		}
		Display.getDisplay(this).setCurrent(canvas);
	}

	protected void pauseApp()
	{
	}

	protected void destroyApp(boolean unconditional)
	{
	}
}
