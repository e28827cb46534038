package TelmeTia;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One pooled object of the play field: a falling hen or a thrown basket.
 */
public class Ball
{
	/** A position or a velocity. */
	public static class Point
	{
		public float x, y;
	}

	public Point p = new Point();
	public Point v = new Point();
	public int mR;
	public float mouseX, mouseY;
	public boolean mBasket;
	public int type;
	public int mCounter;
	public int mCounter2;
	public boolean killMe;
	public Image mBallimg;

	public Ball(int maxX, int maxY)
	{
		// A new slot starts parked below the screen, where main.notanuse hands it out.
		set(maxX*2, maxY*2, 0, 0, 0, null, false, 0);
	}

	public void set(float x, float y, int radius, float vx, float vy, Image image, boolean basket, int type)
	{
		p.x = x;
		p.y = y;
		mR = radius;
		v.x = vx;
		v.y = vy;
		mBallimg = image;
		mBasket = basket;
		this.type = type;
		mouseX = x;
		mouseY = y;
		mCounter = 0;
		mCounter2 = 0;
		killMe = false;
	}

	/**
	 * A basket flies from where it was set toward (x, y) at the given speed; a hen falls
	 * straight down at that speed.
	 */
	public void createBall(float speed, boolean basket, float x, float y)
	{
		mBasket = basket;
		mouseX = x;
		mouseY = y;
		if (basket)
		{
			float dx = x - p.x;
			float dy = y - p.y;
			float d = (float)Math.sqrt(dx*dx + dy*dy);
			// An aim at its own spot gives distance 0, which leaves the velocity as it was instead
			// of dividing by zero.
			if (d > 0)
			{
				// From (0, 0) toward (30, 40) at speed 15, d is 50, so v is (9, 12).
				v.x = dx*speed/d;
				v.y = dy*speed/d;
			}
		}
		else
		{
			v.x = 0;
			v.y = speed;
		}
	}

	/**
	 * Moves one step and advances the animation frame; a basket is drawn here, hens by main.
	 */
	public void update(Graphics g, float endX, float endY)
	{
		p.x += v.x;
		p.y += v.y;
		mCounter2++;
		if (mBasket)
		{
			// The frame cycles with mCounter2; an empty frame array would throw on the modulo.
			Image img = main.mImg_Tokri1[mCounter2 % main.mImg_Tokri1.length];
			g.drawImage(img, (int)p.x - img.getWidth()/2, (int)p.y - img.getHeight()/2, 0);
		}
	}

	public boolean checkObjectCollision(Ball other)
	{
		float dx = p.x - other.p.x;
		float dy = p.y - other.p.y;
		// Circles that exactly touch, with the distance equal to the sum of the radii, do not
		// count.
		return Math.sqrt(dx*dx + dy*dy) < mR + other.mR;
	}
}
