package TelmeTia;

/**
 * The screen the game shows now; main.gamepaint lists the numbers.
 */
public class M
{
	/**
	 * Static, so every test in one JVM shares it and sets it.
	 */
	public static int GameScreen;
}
