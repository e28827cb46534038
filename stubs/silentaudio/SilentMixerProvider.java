/*
 * Stand-in for a sound device: these machines have no sound card, so MicroEmulator could make no
 * player. This Java Sound mixer hands out clips that take the audio and play it nowhere. Only the
 * members that Java Sound and the emulator call do anything; the rest answer null, 0 or false.
 */
package silentaudio;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

public class SilentMixerProvider extends MixerProvider
{
	static final Mixer.Info INFO = new Mixer.Info("Silent", "TelmeTia", "Plays nowhere", "1.0")
	{
	};

	public Mixer.Info[] getMixerInfo()
	{
		return new Mixer.Info[] { INFO };
	}

	public Mixer getMixer(Mixer.Info info)
	{
		if (info != INFO)
		{
			throw new IllegalArgumentException("not this provider's mixer: " + info);
		}
		return (Mixer) Proxy.newProxyInstance(Mixer.class.getClassLoader(), new Class[] { Mixer.class }, new InvocationHandler()
		{
			public Object invoke(Object mixer, Method method, Object[] args)
			{
				String name = method.getName();
				if (name.equals("getMixerInfo"))
				{
					return INFO;
				}
				if (name.equals("isLineSupported"))
				{
					return Boolean.valueOf(((Line.Info) args[0]).getLineClass().isAssignableFrom(Clip.class));
				}
				if (name.equals("getMaxLines"))
				{
					return Integer.valueOf(AudioSystem.NOT_SPECIFIED);
				}
				if (name.equals("getLine"))
				{
					// Any Line.Info gets a Clip here, whereas a real mixer throws
					// IllegalArgumentException for an unsupported one.
					return SilentClip.create();
				}
				return SilentClip.nothing(method);
			}
		});
	}
}
