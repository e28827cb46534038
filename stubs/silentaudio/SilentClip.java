/*
 * Stand-in for a sound device (see SilentMixerProvider): a Clip that reads its audio, plays it
 * nowhere, tells its listeners START and STOP, and stops by itself once its length has passed.
 */
package silentaudio;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;

class SilentClip implements InvocationHandler
{
	static final Timer TIMER = new Timer("silent clips", true);

	Clip clip;
	List<LineListener> listeners = new ArrayList<LineListener>();
	AudioFormat format;
	long lengthMicros;
	long positionMicros;
	long startedAt;
	boolean open;
	TimerTask ending;

	static Clip create()
	{
		SilentClip handler = new SilentClip();
		handler.clip = (Clip) Proxy.newProxyInstance(Clip.class.getClassLoader(), new Class[] { Clip.class }, handler);
		return handler.clip;
	}

	/** The answer of a member that nobody here calls. */
	static Object nothing(Method method)
	{
		Class<?> type = method.getReturnType();
		if (type == boolean.class)
		{
			return Boolean.FALSE;
		}
		if (type == int.class)
		{
			return Integer.valueOf(0);
		}
		if (type == long.class)
		{
			return Long.valueOf(0);
		}
		if (type == float.class)
		{
			return Float.valueOf(0);
		}
		return null;
	}

	public synchronized Object invoke(Object proxy, Method method, Object[] args) throws IOException
	{
		String name = method.getName();
		if (name.equals("open") && args != null && args.length == 1)
		{
			open((AudioInputStream) args[0]);
		}
		else if (name.equals("start"))
		{
			start();
		}
		else if (name.equals("stop"))
		{
			stop();
		}
		else if (name.equals("close"))
		{
			stop();
			open = false;
		}
		else if (name.equals("addLineListener"))
		{
			listeners.add((LineListener) args[0]);
		}
		else if (name.equals("getMicrosecondPosition"))
		{
			return Long.valueOf(position());
		}
		else if (name.equals("setMicrosecondPosition"))
		{
			positionMicros = Math.max(0, Math.min(lengthMicros, ((Long) args[0]).longValue()));
			startedAt = System.currentTimeMillis();
		}
		else if (name.equals("equals"))
		{
			return Boolean.valueOf(proxy == args[0]);
		}
		else if (name.equals("hashCode"))
		{
			return Integer.valueOf(System.identityHashCode(proxy));
		}
		else
		{
			// Every other member, isOpen, isRunning and getMicrosecondLength among them, answers
			// false, 0 or null here even after open and start. A Java Sound clip instead reports
			// itself open and running and gives its length.
			return nothing(method);
		}
		return null;
	}

	/** Takes the whole stream; its length is its frames at its frame rate. */
	void open(AudioInputStream stream) throws IOException
	{
		format = stream.getFormat();
		long bytes = 0;
		byte[] buffer = new byte[4096];
		for (int n = stream.read(buffer); n >= 0; n = stream.read(buffer))
		{
			bytes += n;
		}
		long frames = bytes / Math.max(1, format.getFrameSize());
		lengthMicros = (long) (frames * 1000000.0 / format.getFrameRate());
		positionMicros = 0;
		open = true;
	}

	long position()
	{
		if (ending == null)
		{
			return positionMicros;
		}
		return Math.min(lengthMicros, positionMicros + (System.currentTimeMillis() - startedAt) * 1000);
	}

	void start()
	{
		if (!open || ending != null)
		{
			return;
		}
		startedAt = System.currentTimeMillis();
		ending = new TimerTask()
		{
			public void run()
			{
				synchronized (SilentClip.this)
				{
					if (ending == this)
					{
						stop();
					}
				}
			}
		};
		// Nothing is heard: the stub only waits out the rest of the clip's length, where a Java
		// Sound clip sends its audio to a device.
		TIMER.schedule(ending, (lengthMicros - positionMicros) / 1000);
		tell(LineEvent.Type.START);
	}

	void stop()
	{
		if (ending == null)
		{
			return;
		}
		positionMicros = position();
		ending.cancel();
		ending = null;
		tell(LineEvent.Type.STOP);
	}

	void tell(LineEvent.Type type)
	{
		long frame = (long) (positionMicros * format.getFrameRate() / 1000000.0);
		for (LineListener listener : new ArrayList<LineListener>(listeners))
		{
			listener.update(new LineEvent(clip, type, frame));
		}
	}
}
