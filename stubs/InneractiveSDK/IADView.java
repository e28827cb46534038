/*
 * Stand-in for the ad service's SDK: no ad network is reached. It hands the game a plain banner
 * and a click link on this machine, in the form that main.gamead and main.GOadView read.
 */
package InneractiveSDK;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class IADView
{
	/**
	 * Element 0 is the banner, 300x50 like its touch area, immutable so that the game can copy
	 * it; element 1 is the click link.
	 */
	public static Vector getBannerAdData(MIDlet midlet)
	{
		int[] rgb = new int[300*50];
		for (int i=0;i<rgb.length;i++)
		{
			rgb[i] = 0xFF3070C0;
		}
		Vector ad = new Vector();
		ad.addElement(Image.createRGBImage(rgb, 300, 50, false));
		ad.addElement("http://localhost/ad");
		return ad;
	}
}
