package TelmeTia;

/**
 * Counts the whole seconds since its last reset (the logo and splash sequence).
 */
public class TimerPuzzle
{
	private long startTime = System.currentTimeMillis();

	public void resetTime()
	{
		startTime = System.currentTimeMillis();
	}

	public int elapsedSeconds()
	{
		// Integer division truncates, so 1999 ms counts as 1 second.
		return (int)((System.currentTimeMillis() - startTime) / 1000);
	}
}
