package TelmeTia;

/**
 * A stopwatch in seconds: the 10-second gate of the skip and exit buttons on the ad screens.
 */
public class Timerskip
{
	/**
	 * It is zero until start or resetTime, so until then the seconds count from the epoch.
	 */
	private long startTime;

	public void start()
	{
		resetTime();
	}

	public void resetTime()
	{
		startTime = System.currentTimeMillis();
	}

	public long getElapsedTimeSecs()
	{
		return (System.currentTimeMillis() - startTime) / 1000;
	}
}
