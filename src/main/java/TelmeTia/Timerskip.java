package TelmeTia;

/**
 * A stopwatch in seconds: the 10-second gate of the skip and exit buttons on the ad screens.
 */
public class Timerskip
{
	private long startTime;
	private boolean running;

	public void start()
	{
		resetTime();
		running = true;
	}

	public void resetTime()
	{
		startTime = System.currentTimeMillis();
	}

	public long getElapsedTimeSecs()
	{
		if (!running)
		{
			return 0;
		}
		return (System.currentTimeMillis() - startTime) / 1000;
	}
}
