/*
 * Runs a touch- and key-driven catching game on a MIDP Canvas. M.GameScreen is a screen number
 * that chooses what gamepaint draws and which handler gets each pointer or key event. Most press
 * handlers only set highlight fields such as mSel, backsel, pausel, adsel and mysel, and the
 * matching release handler then acts on the same hit area. While threadcheck is 0, run repaints
 * about every 20 ms, and each gameplay frame advances a pool of 20 Ball slots, the cursor, the
 * throw count and the level timer. setlevel holds the settings for levels 1 to 7, and the best
 * score is kept as text records in a RecordStore.
 */
package TelmeTia;

import InneractiveSDK.IADView;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class main extends Canvas implements Runnable{

	MIDlet mid;

	boolean is_run=false;
	private RecordStore rs = null;
	/**
	 * Name of the RecordStore that holds the best-score records, created on first open.
	 */
	static final String WIN_REC_STORE1="Hancatch";

	/**
	 * Canvas size taken once in the constructor after full-screen mode is set; gameplay and menu
	 * layout use these values.
	 */
	int mMaxX, mMaxY;
	int	mIsSoundOff;
	
	int 	mTime = 50;
	int mConter;
	/**
	 * Hits scored in the current level; setlevel zeroes it only after it has used the old value
	 * for the pass check.
	 */
	int mHit = 0;
	/**
	 * Hits needed to pass the current level, set per level by setlevel.
	 */
	int mMinThrough;
	int LastScore;
	/**
	 * Throws left in the level; a throw at 0 makes it -1, which ends the level in GamePlay_run.
	 */
	int	mTrough = 20;
	int	score;
	int	mLevel = 1;
	/**
	 * Level countdown shown on the score panel, lowered by one every 20 gameplay frames.
	 */
	int	mLevelTime ;
	/**
	 * Copy of mLevelTime taken on pause; only the key resume path copies it back.
	 */
	int	mPausedTime ;
	/**
	 * Frame index 0..4 of the throwing-hand animation, set to 0 on each throw and counted back up
	 * to 4.
	 */
	int	mHandCounter;
	/**
	 * mSel is the highlighted menu or option item, backsel and pausel highlight the back and pause
	 * buttons, and resetCounter counts frames since the last throw.
	 */
	int		mSel=0,backsel=0,pausel,resetCounter = 0,curr_level;
	
	int	mStripCount = 5;
	int	mSmallWidth;
	int	mSmallHight;
	int	mAniCount = 5;
	int	score1 = 0;
	private int sound;

	/**
	 * Aim point of the most recent throw, passed to every Ball.update call each frame.
	 */
	float mEndX,mEndY;
	int mysel;
	
	Random 			mRand = new Random();
	/**
	 * Fixed pool of game objects; free slots are parked below the screen, not removed.
	 */
	Ball[] 	ballList;
	/**
	 * Frame count toward the next one-step drop of mLevelTime.
	 */
	int counttime;

	Image    mImg_BG;
	Image	mImg_splashmano;
	/**
	 * Strip of 11 equal glyph cells, cut into mF; cell i draws the character '0'+i, so cell 10 is
	 * ':'.
	 */
	Image	mImg_Fontstrip;
	Image[]	mF;
	Image	mImg_Tokri;
	Image[]	mImg_Hen;
	Image[]	mImg_HenBlack;
	Image[]	mImg_Henbaby;
	Image[]	mImg_screen;
	Image[]	mImg_hand;
	Image	mImg_Splash,mImg_Play[],mImg_option[],mImg_exit[],mImg_OptionBG,mImg_menubox,mimg_Highscore,mImg_BestScore,mImg_Help;
	Image	mImg_sound[],mImg_tutorial[],mImg_help1[],mImg_back[],mImg_scorePanel,mImg_menubox1;
	Image	mImg_aboutus,mImg_next,mImg_nextsel,mImg_retry,mImg_retrysel,mImg_menu,mImg_menusel,mImg_play,mImg_playsel,mImg_pause,mImg_pausesel;
	
	/**
	 * While 1, blocks throws in screen 2; set on pause or button presses and cleared on release in
	 * the play area.
	 */
	int		flag;
	public static Image[]  mImg_Tokri1;
	
	// variable for the new cursor
	Image arrow;
	/**
	 * Cursor centre in screen pixels; the cursor image is drawn centred here and key throws aim at
	 * it.
	 */
	int arr_x;
	int arr_y;
	/**
	 * Direction flags set by keyPressed and cleared by keyReleased; each frame in GamePlay_run
	 * moves the cursor 10 px per set flag.
	 */
	boolean	left_flg;
	boolean	right_flg;
	boolean	up_flg;
	boolean	down_flg;
	
	TimerPuzzle							time		= new TimerPuzzle();	
	/**
	 * Whole seconds read from time while runcounter is set; the logo and splash screens switch on
	 * its value.
	 */
	int									aplashchech;
	/**
	 * 0 while the game runs and 1 while paused; run stops repainting while it is 1.
	 */
	public  int threadcheck = 0;
	int stsound;
	public Player player;
	public Player player1;
	/**
	 * Extra vertical offset used in the options-screen layout.
	 */
	int add = 30;

	/**
	 * Fixed 480 by 800 layout used by the ad screens, independent of the real canvas size.
	 */
	float TX = 480;
	float TY = 800;
	
	/**
	 * Timer for the ad screens; the skip or exit button appears once it passes 10 seconds.
	 */
	Timerskip timeskip;
	
	/**
	 * Cycles 0, 1, 2 to vary the dots of the "Fetching" text on each ad-screen repaint.
	 */
	int Counter = 0;
	
	/**
	 * Banner data from the ad SDK; element 0 is read as an Image and element 1 as the click URL
	 * string.
	 */
	Vector Ad;
	Image[]  viewad;
	Image[]  exit;
	Image[]  skip;
	/**
	 * Ad-screen highlight: 1 for the view button, 2 for the skip or exit button, 0 for none.
	 */
	int		adsel;

	Image adimgload;
	
	/**
	 * Set when the logo sequence starts; from then on paint keeps aplashchech updated from time.
	 */
	boolean runcounter = false;

	public main(TelmeTia_2 midlet) 
	{
		mid = midlet;
		setFullScreenMode(true);
		mMaxX = getWidth();
		mMaxY = getHeight();

		stsound = 0;
		
		// Banner data is fetched before the first paint because screen 12, set next, draws it at
		// once.
		Ad = IADView.getBannerAdData(mid);
		// Starts on the opening ad screen; its skip leads to the logo, splash and then the menu.
		M.GameScreen = 12;
		
		ADImgLoad();
		
		// The skip timer starts here, so the skip button on screen 12 shows 10 seconds after
		// construction.
		timeskip = new Timerskip();
		timeskip.resetTime();
		timeskip.start();
		
		// The store is opened before any best-score read; if this fails rs stays null and reads
		// fall back to score1.
		openRecStore();
		time.resetTime();
		try
		{
			//============load images
			mImg_splashmano  = Image.createImage("/mano.png");

			mImg_BG 	 	 = Image.createImage("/gamexback.jpg");
			mImg_Splash 	 = Image.createImage("/splash.jpg");
			mImg_Tokri 		 = Image.createImage("/tokri.png");
			mImg_menubox1 	 = Image.createImage("/menubox22.png");
			// Crops the menu box image to its top 227 rows; layouts use this height while drawing
			// the full image.
			mImg_menubox 	 = Image.createImage(mImg_menubox1,0,0,mImg_menubox1.getWidth(),227,0);
			
			mImg_Tokri1 = new Image[7];
			for (int i=0;i<7;i++)
			{
				mImg_Tokri1[i] 	 = Image.createImage("/tokri/tokri"+i+".png");
			}

			mImg_Hen	= new Image[7];
			mImg_Hen[0] = Image.createImage("/c0.png");
			mImg_Hen[1] = Image.createImage("/c1.png");
			mImg_Hen[2] = Image.createImage("/c2.png");
			mImg_Hen[3] = Image.createImage("/c3.png");
			mImg_Hen[4] = Image.createImage("/c4.png");
			mImg_Hen[5] = Image.createImage("/c5.png");
			mImg_Hen[6] = Image.createImage("/c6.png");
			
			mImg_HenBlack	= new Image[7];
			mImg_HenBlack[0] = Image.createImage("/bc0.png");
			mImg_HenBlack[1] = Image.createImage("/bc1.png");
			mImg_HenBlack[2] = Image.createImage("/bc2.png");
			mImg_HenBlack[3] = Image.createImage("/bc3.png");
			mImg_HenBlack[4] = Image.createImage("/bc4.png");
			mImg_HenBlack[5] = Image.createImage("/bc5.png");
			mImg_HenBlack[6] = Image.createImage("/bc6.png");
			
			mImg_Henbaby		= new Image[7];
			mImg_Henbaby[0] = Image.createImage("/ch0.png");
			mImg_Henbaby[1] = Image.createImage("/ch1.png");
			mImg_Henbaby[2] = Image.createImage("/ch2.png");
			mImg_Henbaby[3] = Image.createImage("/ch3.png");
			mImg_Henbaby[4] = Image.createImage("/ch4.png");
			mImg_Henbaby[5] = Image.createImage("/ch5.png");
			mImg_Henbaby[6] = Image.createImage("/ch6.png");
			

			mImg_screen		= new Image[3];
			mImg_screen[0] = Image.createImage("/a05.png");	// level complete
			mImg_screen[1] = Image.createImage("/a06.png");	// gameover
			mImg_screen[2] = Image.createImage("/a07.png");	// winning

			mImg_hand		= new Image[5];
			mImg_hand[0] = Image.createImage("/h0.png");
			mImg_hand[1] = Image.createImage("/h1.png");
			mImg_hand[2] = Image.createImage("/h2.png");
			mImg_hand[3] = Image.createImage("/h3.png");
			mImg_hand[4] = Image.createImage("/h4.png");

			mImg_Play	= new Image[2];
			mImg_Play[0] = Image.createImage("/playde.png");
			mImg_Play[1] = Image.createImage("/playse.png");

			mImg_option	= new Image[2];
			mImg_option[0] = Image.createImage("/optionsde.png");
			mImg_option[1] = Image.createImage("/optionsse.png");

			mImg_exit	= new Image[2];
			mImg_exit[0] = Image.createImage("/exitde.png");
			mImg_exit[1] = Image.createImage("/exitse.png");

			mImg_OptionBG	= Image.createImage("/menu.jpg");
			mImg_Help	= Image.createImage("/tutorial.png");
			mimg_Highscore	= Image.createImage("/highscore.png");
			mImg_BestScore	= Image.createImage("/bestscore.png");

			mImg_sound	= new Image[4];
			mImg_sound[0] = Image.createImage("/soundoff.png");
			mImg_sound[1] = Image.createImage("/soundon.png");
			mImg_sound[2] = Image.createImage("/soundonoffse.png");
			mImg_sound[3] = Image.createImage("/soundononse.png");

			mImg_tutorial	= new Image[2];
			mImg_tutorial[0] = Image.createImage("/tutorialde.png");
			mImg_tutorial[1] = Image.createImage("/tutorialse.png");

			mImg_help1	= new Image[2];
			mImg_help1[0] = Image.createImage("/helpde.png");
			mImg_help1[1] = Image.createImage("/helpse.png");

			mImg_back	= new Image[2];
			mImg_back[0] = Image.createImage("/backde.png");
			mImg_back[1] = Image.createImage("/bakcse.png");
			// load cursor image for the new cursor
			arrow = Image.createImage("/target.png");
			
			mImg_scorePanel = Image.createImage("/panle.png");
			mImg_aboutus = Image.createImage("/aboutus.png");

			mImg_next = Image.createImage("/nextde.png");
			mImg_nextsel = Image.createImage("/nextse.png");
			mImg_retry = Image.createImage("/retryde.png");
			mImg_retrysel = Image.createImage("/retryse.png");
			mImg_Fontstrip = Image.createImage("/fontstrip.png");
			mImg_menu= Image.createImage("/menude.png");
			mImg_menusel = Image.createImage("/menuse.png");
			mImg_play= Image.createImage("/resumde.png");
			mImg_playsel = Image.createImage("/resumse.png");
			mImg_pause= Image.createImage("/pausede.png");
			mImg_pausesel = Image.createImage("/pausese.png");
			
			
			
			// The strip is split into 11 cells of equal width; any leftover pixels from the
			// integer division are never drawn.
			int dx = mImg_Fontstrip.getWidth()/11;
			int dy = mImg_Fontstrip.getHeight();
			mF = new Image[11];
			for(int i=0;i<11;i++)
			{
				mF[i] = Image.createImage(mImg_Fontstrip, i*dx,0, dx, dy, 0);
			}
			// Player creation failures are swallowed, leaving player or player1 null; later sound
			// calls run inside try blocks that catch the resulting exception.
			try
			{
				player=Manager.createPlayer(getClass().getResourceAsStream("/sscatch.wav"), "audio/x-wav");
				player1=Manager.createPlayer(getClass().getResourceAsStream("/sshoot.wav"), "audio/x-wav");
			} catch (Exception e) 
			{
			}
		} 
		catch (Exception e)
		{
			// Any image load failure skips every later load in this block, but gameinit still runs
			// below.
			System.out.println("_________"+e);
		}
		gameinit();
	}
	public void ADImgLoad()
	{	
		// The add helper returns null for an image that fails to load, so these arrays can hold
		// null entries.
		viewad = new Image[2];
		exit = new Image[2];
		skip = new Image[2];
		
		this.viewad[0] = add("viewadde0.png");
		this.viewad[1] = add("viewadde1.png");
		this.exit[0] = add("exit0.png");
		this.exit[1] = add("exit1.png");
		this.skip[0] = add("skip0.png");
		this.skip[1] = add("skip1.png");
	}
	
	/**
	 * Loads a root resource by file name, returning null instead of throwing when it cannot be
	 * loaded.
	 */
	Image add(String ID){
		try {
			return Image.createImage("/" + ID);
		} catch (Exception e) {
			return null;
		}
	}
	public void gameinit()
	{
		// Each of the 20 slots is built once here and reused for the whole session through set and
		// BallRemove.
		ballList = new Ball[20];
		for (int i=0;i<ballList.length;i++)
		{
			ballList[i] = new Ball(mMaxX, mMaxY);
		}
		
		
		counttime = 0;
		mLevelTime = 40;
		mTrough = 20;
		// Level 0 so that the first setlevel, through gameReset, raises it to level 1.
		mLevel = 0;
		
	}
	
	
	protected void paint(Graphics g) {
		
		// Once runcounter is set, elapsed seconds are copied into aplashchech until it reaches 8,
		// then it stays frozen.
		if ( runcounter){
			if(aplashchech != 8){
				System.out.println("sfsfs" + aplashchech);
				aplashchech =	time.elapsedSeconds();
			}
		}
		gamepaint(g);
	}
	

	protected void gamepaint(Graphics g) {
		// Clears to black before every screen so screens that draw nothing still show a blank
		// frame.
		g.setColor(0);
		g.fillRect(0, 0, getWidth(), getHeight());
		
		switch(M.GameScreen)
		{
		
		// Splash image from second 5 up to second 7, then the menu; the switch needs a repaint
		// while the timer reads exactly 7.
		case 0:
			System.out.println("aplesh");
			if(aplashchech >= 5 && aplashchech < 8){
				g.drawImage(mImg_Splash, getWidth()/2, getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
			if(aplashchech==7){
				M.GameScreen	= 1;
							}
				}
			
			break;
			
		case 1:
			GameStart(g);
			break;

		// Lost, playing and result screens share one renderer, with the back button drawn on top.
		case 3:
		case 2:
		case 6:
			GamePlay_run(g);
			if (backsel == 1)
			{
				g.drawImage(mImg_back[1], mMaxX-mImg_back[0].getWidth(), mMaxY-mImg_back[0].getHeight(), 0);
			}
			else
			{
				g.drawImage(mImg_back[0], mMaxX-mImg_back[0].getWidth(), mMaxY-mImg_back[0].getHeight(), 0);
			}
			break;
			
		case 4:
			GameOption(g);
			break;
			
		case 5:
			Gametutorial(g);
			break;
			
		case 7:
			Gamehelp(g);
			break;
			
		case 9:
		case 12:
			gamead(g);
			break;
		// Logo for seconds 0 to 5 after the skip, then the splash screen once a repaint sees
		// second 5.
		case 10:
			if(aplashchech >= 0&&aplashchech <= 5 ){
			drawLogo(g);	
			if (aplashchech==5){
				M.GameScreen=0;
								}
			}
		break;
		default:
		break;
		}
	}

	public void drawLogo(Graphics g) {
		// draw splash screen background
		g.setColor(255,255,255);
		g.fillRect(0,0,getWidth(),getHeight());
		g.drawImage(mImg_splashmano,getWidth()/2,getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);	
	}

	public void gamead(Graphics g){
		System.out.println("time +" + timeskip.getElapsedTimeSecs());
		
		g.setColor(0,0,0);
		
		// Fills only the fixed 480 by 800 area, over the earlier clear of the real canvas.
		g.fillRect(0,0,(int)TX,(int)TY);

		if(M.GameScreen == 12 || M.GameScreen == 9){
			
			Image retImg = null;		

			if(null != Ad){
			retImg = (Image) Ad.elementAt(0);
			}
			
			if(retImg!=null){
				// Makes an immutable copy of the banner image on every repaint of this screen.
				adimgload =  Image.createImage(retImg);
				
				
				if(adimgload!=null){
					g.drawImage(adimgload,((int)TX/2-adimgload.getWidth()/2),((int)TY/2-adimgload.getHeight()/2),Graphics.TOP|Graphics.LEFT);
				}
			}else{
				g.setColor(255, 255, 255);
			
						// With no banner yet, the dots change on each repaint, giving a three-step
						// "Fetching" animation.
						switch(Counter){
						
						case 0:
						
							g.drawString("Fetching..", mMaxX/2-25, mMaxY/2-25, 0);
							
							break;
							
						case 1:
					
							g.drawString("Fetching...", mMaxX/2-25, mMaxY/2-25, 0);
							
							break;
							
						case 2:
							
							g.drawString("Fetching.....", mMaxX/2-25, mMaxY/2-25, 0);
							
							break;
							
				}
						Counter++;
						if(Counter>2)
						{
							Counter=0;
						}
				
				System.out.println("retImg is null");
			}
						
			if(Ad != null){
				// The view button is drawn first in one state and then drawn again as chosen by
				// adsel.
				g.drawImage(viewad[0],0,(int)TY-viewad[0].getHeight(),Graphics.TOP|Graphics.LEFT);	
				
				if(adsel == 1){
					g.drawImage(viewad[0],0,(int)TY-viewad[0].getHeight(),Graphics.TOP|Graphics.LEFT);
				}else{
					g.drawImage(viewad[1],0,(int)TY-viewad[0].getHeight(),Graphics.TOP|Graphics.LEFT);
				}
			}
		}
		// The skip button only appears once the timer passes 10 seconds; it reuses the exit image
		// size for placement.
		if (M.GameScreen == 12)
		{
			if(timeskip.getElapsedTimeSecs()>10){
				if(adsel == 2){
					g.drawImage(skip[0],(int)TX-exit[0].getWidth(),(int)TY-exit[0].getHeight(),Graphics.TOP|Graphics.LEFT);
				}else{
					g.drawImage(skip[1],(int)TX-exit[0].getWidth(),(int)TY-exit[0].getHeight(),Graphics.TOP|Graphics.LEFT);
				}
		
			}	
		}
		// On the exit screen the exit button shows after 10 seconds even when no banner data
		// exists.
		if (M.GameScreen == 9)
		{
			if(timeskip.getElapsedTimeSecs()>10){
				if(Ad == null){
						g.drawImage(exit[0],(int)TX-exit[0].getWidth(),(int)TY-exit[0].getHeight(),Graphics.TOP|Graphics.LEFT);
			} else if(adsel == 2){
					g.drawImage(exit[0],(int)TX-exit[0].getWidth(),(int)TY-exit[0].getHeight(),Graphics.TOP|Graphics.LEFT);
					
				}else{
					g.drawImage(exit[1],(int)TX-exit[0].getWidth(),(int)TY-exit[0].getHeight(),Graphics.TOP|Graphics.LEFT);
				}
			}	
		}
	}	
	
	public void pointerPressed(int x1,int y1)
	{
		// Press dispatch by screen; most cases only set highlights, and pointerReleased performs
		// the action.
		switch(M.GameScreen)
		{
		case 1:
			Handle_Menu(x1,y1);
			break;
			
		case 2:
		case 3:
		case 6:
			Handle_Game(x1,y1);
			break;
			
		case 4:
			Handle_Option(x1, y1);
			break;
			
		case 5:
			backsel = 0;
			if(CirRect(mMaxX-mImg_back[0].getWidth(), mMaxY-mImg_back[0].getHeight(), mImg_back[0].getWidth()+10, mImg_back[0].getHeight(), x1, y1,5)) 
			{
				backsel = 1;
			}
			break;
			
		case 7:
			backsel = 0;
			if(CirRect(mMaxX-mImg_back[0].getWidth(), mMaxY-mImg_back[0].getHeight(), mImg_back[0].getWidth()+10, mImg_back[0].getHeight(), x1, y1,5)) 
			{
				backsel = 1;
			}
			break;
			
		case 8:
			// Any press on screen 8 returns straight to gameplay.
			M.GameScreen=2;repaint();
			break;
			
		case 9:
			Handlead(x1,y1);
			break;
		}
	}
	
	public void Handlead(int x,int y){
		
		adsel =0;
		
		// A press on the centre 300 by 50 band of the fixed layout opens the banner link at once,
		// with no release needed.
		if(check_touch(x,y, ((int)TX/2)-(150), ((int)TY/2)-25, 300, 50)){			
				GOadView();				
		}
		if(check_touch(x,y, 0, (int)TY-viewad[0].getHeight(), viewad[0].getWidth(), viewad[0].getHeight())){
			adsel=1;
		}
		// The skip or exit area can be highlighted only after the same 10-second delay that shows
		// the button.
		if(timeskip.getElapsedTimeSecs()>10){
			if(check_touch(x,y, (int)TX-skip[0].getWidth(), (int)TY-skip[0].getHeight(), skip[0].getWidth(), skip[0].getHeight())){
				adsel=2;
			}
		}
	
	}

	/**
	 * On release after 10 seconds, a touch on the skip/exit button leaves the ad screen. Screen 12
	 * restarts the timer and goes to the logo; screen 9 closes the app.
	 */
	public void Handlead2(int x,int y){
		
		adsel =0;

		// A release on the view button opens the ad link.
		if(check_touch(x,y, 0, (int)TY-viewad[0].getHeight(), viewad[0].getWidth(), viewad[0].getHeight())){
			GOadView();
		}
		
		if(timeskip.getElapsedTimeSecs()>10){
			if(check_touch(x,y, (int)TX-skip[0].getWidth(), (int)TY-skip[0].getHeight(), skip[0].getWidth(), skip[0].getHeight())){
				if(M.GameScreen == 12){

					time.resetTime();
					runcounter = true;
					M.GameScreen=10;
				}
				if(M.GameScreen == 9){
				mid.notifyDestroyed();
				}
			}
		}
	}
	

/**
 * Press-time highlighting of the three main-menu buttons; the tests run in order, so where areas
 * overlap the later button wins.
 */
void Handle_Menu(int x1,int y1)
{
	mSel=0;
	// Each hit area follows the button's draw position in GameStart, widened by 5 px on every side
	// by CirRect.
	if (CirRect(0, mMaxY*3/4-20, mImg_Play[0].getWidth(), mImg_Play[0].getHeight(), x1, y1,5)) 
	{
		mSel = 1;
	}
	if (CirRect(0, mMaxY*3/4+mImg_Play[0].getHeight()-14, mImg_Play[0].getWidth(), mImg_Play[0].getHeight(), x1, y1,5)) 
	{
		mSel = 2;
	}
	if (CirRect(10, mMaxY*3/4+mImg_exit[1].getHeight()+mImg_exit[1].getHeight()-4, mImg_exit[0].getWidth(), mImg_exit[0].getHeight(), x1, y1,5)) 
	{
		mSel = 3;
	}
	
}
/**
 * Release on a main-menu button acts on it: play resets to level 1, options opens screen 4, exit
 * opens the exit ad.
 */
void Handle_Menu2(int x1,int y1)
{
	mSel=0;
	if (CirRect(0, mMaxY*3/4-20, mImg_Play[0].getWidth(), mImg_Play[0].getHeight(), x1, y1,5)) 
	{
		mSel = 0;
		gameReset();
		M.GameScreen = 2;
	}
	if (CirRect(0, mMaxY*3/4+mImg_Play[0].getHeight()-14, mImg_Play[0].getWidth(), mImg_Play[0].getHeight(), x1, y1,5)) 
	{
		M.GameScreen	= 4;
		mSel = 0;
	}
	if (CirRect(10, mMaxY*3/4+mImg_exit[1].getHeight()+mImg_exit[1].getHeight()-4, mImg_exit[0].getWidth(), mImg_exit[0].getHeight(), x1, y1,5)) 
	{
		mSel = 0;
		M.GameScreen=9;
		// The timer restarts so the exit button appears 10 seconds after entering the exit ad
		// screen.
		timeskip.resetTime();
	}
	
}
/**
 * Gameplay and result-screen press handler; in screen 2 a press in the open play area throws a
 * basket at the touch point.
 */
void Handle_Game(int x1,int y1)
{
	mSel=0;
	// While paused only the pause/resume button is tested, and flag is set so no throw can start.
	if(threadcheck==1)
	{
				flag = 1;
			if(check_touch(x1, y1, 0,getHeight()-mImg_playsel.getHeight(), mImg_playsel.getWidth(), mImg_playsel.getHeight())) 
			{
				flag = 1;
				pausel = 1;
				if(threadcheck==1)
				{
					repaint();
				
				}
			}
			}
	else 
	{
			if(check_touch(x1, y1, 0,getHeight()-mImg_playsel.getHeight(), mImg_playsel.getWidth(), mImg_playsel.getHeight())) 
			{
				flag = 1;
				pausel = 1;
				if(threadcheck==1)
				{
					repaint();
				
				}
			}
			else if (CirRect(mMaxX-mImg_back[0].getWidth(), mMaxY-mImg_back[0].getHeight(), mImg_back[0].getWidth()+10, mImg_back[0].getHeight(), x1, y1,5)) 
			{
				flag = 1;
				backsel = 1;
			}
			else if (M.GameScreen == 2)
			{
				if (flag == 0)
				{	left_flg = false;
					right_flg =  false;
					up_flg =  false;
					down_flg =  false;
					if(resetCounter>10)
					{
						resetCounter = 0;
						mHandCounter = 0;
						
						try 
						{
							// Throw sound; a failure, including a missing player, is ignored.
							mp3play2();
						} catch (Exception e) 
						{
						}
						
						int i = notanuse();
						// The basket starts 20 px past the right edge at the hand's height,
						// mMaxY/2+mMaxY/12, then is aimed at the touch point.
						ballList[i].set(mMaxX+20, mMaxY/2+mMaxY/12, mImg_Tokri.getHeight()/4, 0,0, mImg_Tokri, false,0);
						
						// The cursor jumps to the touch point so later key throws start from
						// there.
						arr_x=x1;
						mEndX = x1;
						arr_y = y1;
						mEndY = y1;
						ballList[i].createBall(15,true,mEndX,mEndY);
						// mTrough never goes below -1, the value that ends the level.
						if (mTrough>-1)
							mTrough--;
							
						
					}
				}
			}
			else if (check_touch(x1, y1, mMaxX/2-mImg_next.getWidth()/2, mMaxY/2+100-mImg_next.getHeight()/2, mImg_next.getWidth(), mImg_next.getHeight())) 
	{
					mysel = 1;
	}
			
	}
}
/**
 * Release toggles pause through threadcheck. Pausing keeps mLevelTime in mPausedTime for a resume
 * by the -6 key; on resume via touch, mLevelTime is not restored from mPausedTime.
 */
void Handle_Game2(int x1,int y1)
{
	pausel=0;
	backsel=0;
	mysel=0;
	if(check_touch(x1, y1, 0,getHeight()-mImg_playsel.getHeight(), mImg_playsel.getWidth(), mImg_playsel.getHeight())) 
	{
		flag = 1;
		pausel = 0;
		if(threadcheck==0)
		{
			threadcheck=1;
			mPausedTime = mLevelTime;
			repaint();
		
		}
		else 
		{
			threadcheck=0;
			
		}
	}
	if (CirRect(mMaxX-mImg_back[0].getWidth(), mMaxY-mImg_back[0].getHeight(), mImg_back[0].getWidth()+10, mImg_back[0].getHeight(), x1, y1,5)) 
	{
		threadcheck=0;
		backsel = 0;
		flag = 0;
		M.GameScreen=1;
		
	}
	else if (M.GameScreen == 2)
	{
		// Releasing in the play area clears flag so the next press can throw again.
		flag = 0;	
	}
	else if (threadcheck==0 && check_touch(x1, y1, mMaxX/2-mImg_next.getWidth()/2, mMaxY/2+100-mImg_next.getHeight()/2, mImg_next.getWidth(), mImg_next.getHeight())) 
	{
		 // Passing level 7 returns to the menu; any other result screen goes to setlevel, which
		 // advances or repeats the level.
		 if (mHit >= mMinThrough && mLevel == 7)
			{
				backsel = 0;
			M.GameScreen=1;
			}
		 else 
		 {
			 	mysel=0;
			 	setlevel();
			}
	}
}
	/**
	 * Press-time highlighting of the option buttons, using the same offsets as Handle_Option2 so
	 * press and release test the same areas.
	 */
	void Handle_Option(int x1,int y1)
	{
		// Vertical base from the cropped menu box height and the best-score image height; each
		// button row is placed relative to it.
		int s = mMaxY-mImg_menubox.getHeight() + mImg_BestScore.getHeight() - 120;
		int 	x = (mMaxX-mImg_menubox.getWidth())/2+30 ;
			mSel=0;
			
			if (CirRect(x,s-mImg_sound[0].getHeight()-mImg_sound[0].getHeight()-mImg_sound[0].getHeight(), mImg_sound[0].getWidth(), mImg_sound[0].getHeight(), x1, y1,5)) 
			{
				mSel = 1;
			}
			s=s+mImg_sound[0].getHeight()*3/4;
			if (CirRect(x,s-20-mImg_tutorial[0].getWidth()-mImg_sound[0].getHeight(), mImg_tutorial[0].getWidth(), mImg_tutorial[0].getHeight(), x1, y1,5)) 
			{
				mSel = 2;
			}
			if (CirRect(x+165, s-20-mImg_help1[0].getWidth()-mImg_sound[0].getHeight()-18, mImg_help1[0].getWidth(), mImg_help1[0].getHeight(), x1, y1,5)) 
			{
				mSel  =3;
			}
			if(CirRect(mMaxX-mImg_back[0].getWidth(), mMaxY-mImg_back[0].getHeight(), mImg_back[0].getWidth()+10, mImg_back[0].getHeight(), x1, y1,5)) 
			{
				backsel = 1;
			}
		
	}
	
	/**
	 * Release-time actions for the options screen: toggle sound, open the tutorial or help screen,
	 * or go back to the menu.
	 */
	void Handle_Option2(int x1,int y1)
	{
		int s = mMaxY-mImg_menubox.getHeight() + mImg_BestScore.getHeight() - 120;
		int 	x = (mMaxX-mImg_menubox.getWidth())/2+30 ;
			mSel=0;
			backsel=0;
			
			if (CirRect(x,s-mImg_sound[0].getHeight()-mImg_sound[0].getHeight()-mImg_sound[0].getHeight(), mImg_sound[0].getWidth(), mImg_sound[0].getHeight(), x1, y1,5)) 
			{
				mSel = 0;
				// sound 0 means sound on and 1 means off; the mp3play methods start players only
				// when it is 0.
				if(sound ==0)
				{
					sound = 1;
				}
				else  sound = 0;
			}
			s=s+mImg_sound[0].getHeight()*3/4;
			if (CirRect(x,s-20-mImg_tutorial[0].getWidth()-mImg_sound[0].getHeight(), mImg_tutorial[0].getWidth(), mImg_tutorial[0].getHeight(), x1, y1,5)) 
			{
				mSel = 0;
				M.GameScreen	=5;
			}
			if (CirRect(x+165, s-20-mImg_help1[0].getWidth()-mImg_sound[0].getHeight()-18, mImg_help1[0].getWidth(), mImg_help1[0].getHeight(), x1, y1,5)) 
			{
				mSel  =0;
				M.GameScreen	=7;
			}
			if(CirRect(mMaxX-mImg_back[0].getWidth(), mMaxY-mImg_back[0].getHeight(), mImg_back[0].getWidth()+10, mImg_back[0].getHeight(), x1, y1,5)) 
			{
				backsel = 0;
				M.GameScreen	=1;
			}
		
	}
	public void pointerReleased(int x1,int y1)
	{
		// Release dispatch, matching pointerPressed screen by screen.
		switch(M.GameScreen)
		{
		
		case 1:
			Handle_Menu2(x1,y1);
			break;
		case 2:
		case 3:
		case 6:
			Handle_Game2(x1,y1);
			break;
			
		case 4:
			Handle_Option2(x1, y1);
			break;
			
		case 5:
			backsel = 0;
			if(CirRect(mMaxX-mImg_back[0].getWidth(), mMaxY-mImg_back[0].getHeight(), mImg_back[0].getWidth()+10, mImg_back[0].getHeight(), x1, y1,5)) 
			{
				backsel = 0;
				M.GameScreen	=4;
			}
			break;
			
		case 7:
			backsel = 0;
			if(CirRect(mMaxX-mImg_back[0].getWidth(), mMaxY-mImg_back[0].getHeight(), mImg_back[0].getWidth()+10, mImg_back[0].getHeight(), x1, y1,5)) 
			{
				backsel = 0;
				M.GameScreen	=4;
			}
			break;
			
		case 9:
		case 12:
			Handlead2(x1,y1);
			break;
		}
	}
	protected void keyPressed(int key) 
	{
		// Arrows and fire are read through the game action; the -6 and -7 checks below use the raw
		// key code.
		int gameKey = getGameAction(key);
		switch(M.GameScreen)
		{
		
		case 1:
			switch(gameKey)
			{
			case Canvas.UP:
			// Menu selection wraps between 1 and 3. Exit is also reached through the -7 key.
			if(mSel>1)
					mSel--;
			else mSel=3;
				break;
				
			case Canvas.DOWN:
				if(mSel!=3)
					mSel++;
				else mSel=1;				
				break;

			case Canvas.FIRE:
				if (mSel == 1)
				{
					mSel = 0;
					gameReset();
					M.GameScreen	= 2;
				}
				if(mSel==2)
				{
					mSel=1;
					M.GameScreen	=4;
				}
				if(mSel==3)
				{
					mSel = 0;
					M.GameScreen=9;
					timeskip.resetTime();
				}
				break;
			}if(key==-7)
			{
				M.GameScreen=9;
				timeskip.resetTime();
			}
			break;
			
			
		// Keys drive gameplay only while flag is 0, so they do nothing after a pause or button
		// press until flag is cleared.
		case 2:
			if (flag == 0)
			{
			switch(gameKey)
			{
			// Each direction key sets its own flag and clears the other three, so the cursor moves
			// along one axis at a time.
			case Canvas.UP:
				 left_flg = false;
				 right_flg =  false;
				 up_flg =  true;
				 down_flg = false;
				break;
			case Canvas.LEFT:
				 left_flg = true;
				 right_flg =  false;
				 up_flg =  false;
				 down_flg = false;
					break;
			case Canvas.RIGHT:
				 left_flg = false;
				 right_flg =  true;
				 up_flg =  false;
				 down_flg = false;
					break;
			case Canvas.DOWN:
				 left_flg = false;
				 right_flg =  false;
				 up_flg =  false;
				 down_flg = true;
					break;
			
			// Key throw, with the same frame gap and basket spawn as the touch throw but aimed at
			// the cursor.
			case Canvas.FIRE:
				if(resetCounter>10)
				{
					resetCounter = 0;
					mHandCounter = 0;
					
					left_flg = false;
					 right_flg =  false;
					 up_flg =  false;
					 down_flg = false;
					
					int i = notanuse();
					ballList[i].set(mMaxX+20, mMaxY/2+mMaxY/12, mImg_Tokri.getHeight()/4, 0,0, mImg_Tokri, false,0);
					mEndX = arr_x;
					mEndY = arr_y;
					
					// The cursor is drawn centred on arr_x/arr_y, so the basket aims at that point.
					ballList[i].createBall(15,true,mEndX,mEndY);
					if (mTrough>-1)
						mTrough--;
				}
				System.out.println(" i am in fire         ");
				break;
			}
			}
			// Quits to the menu and also runs gameReset, so level and score start fresh next time.
			if(key==-7)
			{
				threadcheck=0;
				flag = 0;
				mSel=1;
				gameReset();
				M.GameScreen	=1;
			}
			// Pause toggle; pausing saves mLevelTime and raises flag to block throws.
			if(key==-6)
			{
					if(threadcheck==0)
					{
						threadcheck=1;
						flag = 1;
						mPausedTime = mLevelTime;
						repaint();
					}
					else 
					{
						threadcheck=0;
						// On resume, the timer is restored from mPausedTime.
						mLevelTime = mPausedTime ;
						flag = 0;
						
					}
				
			}
			break;
			
			
			
		case 3:
			switch(gameKey)
			{
			// Retry after a loss: score is zeroed and setlevel sees mHit below mMinThrough, so it
			// repeats the same level.
			case Canvas.FIRE:
				mysel = 0;
											score = 0;
											setlevel();
				break;
			}
			if(key==-7)
			{
				backsel = 0;									
				M.GameScreen	=1;
			}
			break;
			
		case 4:
			System.out.println("i am in high score");
			switch(gameKey)
			{
			// Options layout: item 1 is sound on its own row, with items 2 and 3 side by side
			// below it.
			case Canvas.UP:
				if(mSel==2 || mSel==3)
				mSel=1;
				break;
			// LEFT steps down from 3 to 2 and wraps from 2 to 3; RIGHT steps up from 2 to 3 and
			// wraps from 3 to 2.
			case Canvas.LEFT:
				if(mSel!=2)
				mSel--;
				else if(mSel==2)
					mSel =3;
				break;
			case Canvas.RIGHT:
				if(mSel!=3)
				mSel++;
				else if(mSel==3)
					mSel =2;
				break;
			case Canvas.DOWN:
				if(mSel==1)
				mSel=2;
				break;
			case Canvas.FIRE:
				switch (mSel)
				{
				case 1: 
					if(sound == 0)
					{
						sound=1;
					}
					else sound = 0;
					
					System.out.println("sound == "+sound);
					break;
					
				case 2: 
					M.GameScreen=5;
					break;
					
				case 3: 
					M.GameScreen=7;
					break;
					
				}
				break;
			}
			if(key==-7)
			{
				backsel = 0;
				
				mSel=1;
				M.GameScreen	=1;
			}
			break;
			
		case 5:
			switch(gameKey)
			{
			case Canvas.FIRE:
				M.GameScreen	=4;
				break;
			}
			if(key==-7)
			{
				backsel = 0;
				
				mSel=1;
				M.GameScreen	=4;
			}
			break;
			
		case 6:
			switch(gameKey)
			{
			// Same outcome as a release on the result button: final win to the menu, otherwise
			// setlevel.
			case Canvas.FIRE:
				System.out.println("i am in game Win");
				if (mHit >= mMinThrough && mLevel == 7)
				{
					backsel = 0;
					M.GameScreen=1;
				}
				else 
				{
					mysel = 0;
				setlevel();
				}
				break;
			}
			if(key==-7)
			{
				backsel = 0;								
				M.GameScreen=1;
			}
			break;
			
		case 7:
			switch(gameKey)
			{
			case Canvas.FIRE:
				M.GameScreen	=4;
				break;
			}
			if(key==-7)
			{
				backsel = 0;
				
				mSel=1;
				M.GameScreen	=4;
			}
			break;
			
		case 9:
			HandleGamegamead2(key);
			break;
		case 12:
			HandleGamegamead1(key);
			break;
		}
	}
	
/**
 * Opening ad keys: -7 starts the logo sequence by restarting the timer and setting runcounter, and
 * -6 opens the ad link.
 */
private void HandleGamegamead1(int key){
		if(key==-7)
		{
			time.resetTime();
			runcounter = true;
			M.GameScreen=10;
		}
		if(key == -6){
				GOadView();
		}	
	}
	/**
	 * Exit ad keys: -7 destroys the MIDlet and -6 opens the ad link.
	 */
	private void HandleGamegamead2(int key){
		if(key==-7)
		{
			mid.notifyDestroyed();
		}
		if(key == -6){
				GOadView();
		}	
	}
	/**
	 * Releasing any arrow key in gameplay clears all four direction flags, so cursor motion stops.
	 */
	public void keyReleased(int key) 
	{
		int gameKey = getGameAction(key);
		switch(M.GameScreen)
		{
			case 2:
			switch(gameKey)
			{
			case Canvas.UP:
				 left_flg = false;
				 right_flg =  false;
				 up_flg =  false;
				 down_flg = false;
				break;
			case Canvas.LEFT:
				  left_flg = false;
				  right_flg =  false;
				  up_flg =  false;
				 down_flg = false;
					break;
			case Canvas.RIGHT:
				 left_flg = false;
				 right_flg =  false;
				 up_flg =  false;
				 down_flg = false;
					break;
			case Canvas.DOWN:
				 left_flg = false;
				 right_flg =  false;
				 up_flg =  false;
				 down_flg = false;
					break;
			}	
			break;
		}
	}
	
	/**
	 * Draws one gameplay frame for screen 2 and advances its counters, or draws a result panel for
	 * screens 3 and 6.
	 */
	public void GamePlay_run(Graphics g)
	{
		int s,x;
		g.drawImage(mImg_BG, 0, 0, 0);
			
			if (M.GameScreen == 2)
			{
				mConter++;
				// A new object spawns every 30th frame. Its x runs from 2/3 of the width up to
				// the right edge.
				if(mConter%30==0)
				{
					// Example with mMaxX 480: nextInt()%160 lies in -159..159, its absolute value
					// in 0..159, so x runs from 320 to 479.
					creatHan(mMaxX*2/3+Math.abs(mRand.nextInt()%(mMaxX/3)));
				}
				g.drawImage(mImg_BG, 0, 0, 0);
			drawNew(g);
			// Counts frames since the last throw; the throw paths need it above 10.
			resetCounter++;
			counttime++;
			// Every 20 frames removes one unit from mLevelTime, so the countdown speed follows the
			// repaint rate.
			if (counttime == 20)
			{
				mLevelTime--;
				counttime = 0;
			}
			
			if (mHandCounter<4)
				mHandCounter++;
			else mHandCounter = 4;
			
			g.drawImage(
					mImg_hand[mHandCounter], 
					mMaxX-mImg_hand[mHandCounter].getWidth(), 
					mMaxY/2+mMaxY/12 - mImg_hand[0].getHeight()+5, 0);

			System.out.println("mTrough  "+mTrough);
			// The level ends when the countdown reaches 0 or a throw is taken with no throws left.
			if (mLevelTime<=0 || mTrough == -1)
			{
				if (mHit != 0)
				{
					// Each hit is worth 100 points; WinnerRes stores the total only when it beats
					// the stored best, so the second call below adds no new record.
					score += mHit*100; 
					WinnerRes(""+score);
				}
				LastScore = score;
				
				WinnerRes(""+score);
					System.out.println("score   "+score);
					// Level won by default; changed to the lost screen if hits fall short of the
					// target.
					M.GameScreen	= 6;
				if (mHit < mMinThrough)
				M.GameScreen	= 3;
			}
			
			g.drawImage(mImg_scorePanel, 0, 0, 0);
			// The ':' between hits and target is drawn with glyph cell 10.
			Draw_number(g, ""+mHit+":"+mMinThrough, mImg_scorePanel.getWidth()/6, 12);
			Draw_number(g, ""+mTrough, mImg_scorePanel.getWidth()/2+mImg_scorePanel.getWidth()/11, 12);
			Draw_number(g, ""+mLevelTime, mImg_scorePanel.getWidth()*3/4+mImg_scorePanel.getWidth()/11, 12);
			Draw_number(g, ""+mLevel, mImg_scorePanel.getWidth()/5+3, mImg_scorePanel.getHeight()/2+6);
			
			if (left_flg)
			{
				// Movement stops once the centre is within half the image size of an edge, but one
				// step can carry it up to 10 px past that point.
				if (arr_x >= 0+arrow.getWidth()/2)
				{
					arr_x = arr_x - 10;
				}
			}
			
			if (right_flg )
			{
				if (arr_x <= getWidth()-arrow.getWidth()/2)
				{
					arr_x = arr_x + 10;
				}
			}
			
			if (up_flg)
			{
				if (arr_y >= 0+arrow.getHeight()/2)
				{
					arr_y = arr_y - 10;
				}
			}
			
			if (down_flg)
			{
				if (arr_y <= getHeight()-arrow.getHeight()/2)
				{
					arr_y = arr_y + 10;
				}
			}
			
			g.drawImage(arrow, arr_x-arrow.getWidth()/2, arr_y-arrow.getHeight()/2, 0);
			
			// pausel picks the pressed image and threadcheck picks pause or resume, four images in
			// all.
			if(pausel==1)	
			{
				
				if(threadcheck==0)
				{
					
					g.drawImage(mImg_pausesel, 0, getHeight()-mImg_pause.getHeight(), 0);
				}
				else 
				{
					g.drawImage(mImg_playsel, 0, getHeight()-mImg_pause.getHeight(), 0);
					
				}
			}
			else
			{
				if(threadcheck==0)
				{
					
					g.drawImage(mImg_pause, 0, getHeight()-mImg_pause.getHeight(), 0);
				}
				else 
				{
					g.drawImage(mImg_play, 0, getHeight()-mImg_pause.getHeight(), 0);
					
				}
			}
			
			}
			else 
			{
				// Result panel: full menu box image placed two cropped heights above the bottom,
				// with the outcome image a quarter of its height lower.
				s = mMaxY-mImg_menubox.getHeight()-mImg_menubox.getHeight();
				x = (mMaxX-mImg_menubox.getWidth())/2;
				g.drawImage(mImg_menubox1, x, s, 0);
				s=s+mImg_screen[2].getHeight()/4;
				// Three outcomes: final win after level 7, a loss when hits are short, otherwise
				// level complete with a next button.
				if (mHit >= mMinThrough && mLevel == 7)
				{
							g.drawImage(mImg_screen[2], mMaxX/2 - mImg_screen[2].getWidth()/2, s, 0);
							if(mysel==1)
							{
							g.drawImage(mImg_menusel, mMaxX/2, mMaxY/2+100, Graphics.HCENTER | Graphics.VCENTER);
							}
							else
							{
								g.drawImage(mImg_menu, mMaxX/2, mMaxY/2+100, Graphics.HCENTER | Graphics.VCENTER);
							}
						
				}
				else if (mHit < mMinThrough)
				{
					g.drawImage(mImg_screen[1], mMaxX/2 - mImg_screen[1].getWidth()/2, s, 0);
					if(mysel==1)
					{
					g.drawImage(mImg_retrysel, mMaxX/2, mMaxY/2+100, Graphics.HCENTER | Graphics.VCENTER);
					}
					else
					{
						g.drawImage(mImg_retry, mMaxX/2, mMaxY/2+100, Graphics.HCENTER | Graphics.VCENTER);
					}
				}
				else
				{
					g.drawImage(mImg_screen[0], mMaxX/2 - mImg_screen[0].getWidth()/2, s, 0);
					
					if(mysel==1)
					{
					g.drawImage(mImg_nextsel, mMaxX/2, mMaxY/2+100, Graphics.HCENTER | Graphics.VCENTER);
					}
					else
					{
						g.drawImage(mImg_next, mMaxX/2, mMaxY/2+100, Graphics.HCENTER | Graphics.VCENTER);
					}
				}
				String str = ""+score;
				// Centers the score using the width of one digit cell, the step of Draw_number.
				Draw_number(g, str, (mMaxX-mF[0].getWidth()*str.length())/2,s+mImg_screen[2].getHeight()+80);
				
			}
			
	}
	
	 /**
	  * Main menu: all three buttons in normal state, with the selected one drawn again in its
	  * highlighted image.
	  */
	 void GameStart(Graphics g)
		{		
		
		 g.drawImage(
					mImg_Splash, 
					0, 
					0, 0);
		 
		 g.drawImage(
					mImg_Play[0], 
					10, 
					mMaxY*3/4-20, 0);
			
		 g.drawImage(
					mImg_option[0], 
					10, 
					mMaxY*3/4+mImg_Play[0].getHeight()- 11, 0);
		 
		 g.drawImage(
					mImg_exit[0], 
					10, 
					mMaxY*3/4+mImg_exit[1].getHeight()+ mImg_exit[1].getHeight()- 4, 0);
			switch (mSel)
			{
			case 1:
				g.drawImage(
						mImg_Play[1], 
						10, 
						mMaxY*3/4-20, 0);
				break;
			case 2:
				g.drawImage(
						mImg_option[1], 
						10, 
						mMaxY*3/4+mImg_Play[0].getHeight()- 11, 0);
				break;
			case 3:
				g.drawImage(
						mImg_exit[1], 
						10, 
						mMaxY*3/4+mImg_exit[1].getHeight()+ mImg_exit[1].getHeight()- 4, 0);
				break;
			}
			
			}
	 
	  /**
	   * Options screen: last and best scores, then the sound, tutorial and help buttons, each
	   * highlighted by mSel.
	   */
	  void GameOption(Graphics g)
	 {
		  int s = mMaxY-mImg_BG.getHeight()+mImg_Tokri.getHeight()+mImg_Tokri.getHeight()+add ;
		  int 	x = (mMaxX-mImg_menubox.getWidth())/2 ;
		  
		  g.drawImage(mImg_OptionBG, 0, 0, 0);
		  g.drawImage(mImg_menubox1, x, mMaxY/6, 0);

			x=x+5;
			g.drawImage(mimg_Highscore , x+25, s, 0);
			Draw_number(g, "" + LastScore, x+mImg_Fontstrip.getHeight()+10, s+mimg_Highscore.getHeight()/2);
			g.drawImage(mImg_BestScore , x+25+mimg_Highscore.getWidth(), s, 0);
			// The best score is read from the record store on every repaint of this screen.
			Draw_number(g, "" + readRecords1(), x+25+mimg_Highscore.getWidth()+mImg_Fontstrip.getHeight(), s+mImg_BestScore.getHeight()/2);
			s = s+mImg_BestScore.getHeight();
			
			if(mSel==1)
			{
				// With item 1 highlighted, sound 0 draws image 3 and sound 1 draws image 2;
				// unhighlighted, sound 1 draws image 0 and sound 0 draws image 1.
				if(sound == 0)
					g.drawImage(mImg_sound[3], x + 25, s, 0);
				if(sound == 1)
				g.drawImage(mImg_sound[2], x + 25, s, 0);
			}
			else 
			{
				if(sound == 1)
				g.drawImage(mImg_sound[0], x + 25, s, 0);
				else if(sound ==0)
				g.drawImage(mImg_sound[1], x + 25, s, 0);
			}
			
			
			s=s+mImg_sound[0].getHeight()*3/4;
			if(mSel==2)
			{
			g.drawImage(mImg_tutorial[1], x + 25, s+20, 0);
			}
			else 
			{
			g.drawImage(mImg_tutorial[0], x + 25, s+20, 0);
				
			}
			if(mSel== 3)
			{
			g.drawImage(mImg_help1[1], x + mImg_help1[1].getWidth()+mImg_help1[1].getHeight()+8, s+22, 0);
			}
			else if(mSel!= 3)
			{
			g.drawImage(mImg_help1[0], x + mImg_help1[1].getWidth()+mImg_help1[1].getHeight()+8, s+22, 0);
			}
			if (backsel == 1)
			{
				g.drawImage(mImg_back[1], mMaxX-mImg_back[0].getWidth(), mMaxY-mImg_back[0].getHeight(), 0);
			}
			else
			{
				g.drawImage(mImg_back[0], mMaxX-mImg_back[0].getWidth(), mMaxY-mImg_back[0].getHeight(), 0);
			}
	 }
	  
	  /**
	   * Screen 5 shows the about-us image, with a back button highlighted by backsel.
	   */
	  void Gametutorial(Graphics g)
		 {
			  g.drawImage(mImg_OptionBG, 0, 0, 0);
			  g.drawImage(mImg_aboutus, getWidth()/2, getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
				
				
				if (backsel == 1)
				{
					g.drawImage(mImg_back[1], mMaxX-mImg_back[0].getWidth(), mMaxY-mImg_back[0].getHeight(), 0);
				}
				else
				{
					g.drawImage(mImg_back[0], mMaxX-mImg_back[0].getWidth(), mMaxY-mImg_back[0].getHeight(), 0);
				}
		 }
	  void Gamehelp(Graphics g)
		 {
			  g.drawImage(mImg_OptionBG, 0, 0, 0);
			  g.drawImage(mImg_Help, getWidth()/2, getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
				if (backsel == 1)
				{
					g.drawImage(mImg_back[1], mMaxX-mImg_back[0].getWidth(), mMaxY-mImg_back[0].getHeight(), 0);
				}
				else
				{
					g.drawImage(mImg_back[0], mMaxX-mImg_back[0].getWidth(), mMaxY-mImg_back[0].getHeight(), 0);
				}
		 }
	/**
	 * Starts a new game at level 1; setlevel skips its pass check when the new level is 1.
	 */
	void gameReset()
	{
		score = 0;
		mLevel = 0;
		setlevel();
	}	
	
	/**
	 * Draws digits from the font cells, one cell width apart; a character outside '0' to ':' is
	 * skipped but still takes its cell, so "-1" draws a gap, then the 1 glyph.
	 */
	void Draw_number(Graphics g , String strs , int x , int y)
	{	
		int k;
		for(int i=0;i<strs.length();i++)
		{
			k = strs.charAt(i);
			k= k-'0';
			if(k>=0  && k< 11)
			{
				g.drawImage(mF[k] , x+i*mF[0].getWidth() , y , 0);
			}
		}
	}
	
	
	/**
	 * Returns the first slot whose object is below the screen, including slots parked by
	 * BallRemove; if none is free it reuses slot 0.
	 */
	int notanuse()
	{
		for (int i=0;i<ballList.length; i++)
		{
			if (ballList[i].p.y>mMaxY)
			{
				return i;
			}
		}
		return 0;
	}
	
	/**
	 * Parks the slot at twice the screen size, below the screen, so notanuse treats it as free;
	 * its image is kept.
	 */
	void BallRemove(int remove)
	{
		ballList[remove].set(mMaxX*2, mMaxY*2, 0, 0,0, ballList[remove].mBallimg, false,0);
	}
	void creatHan(int x)
	{
		
		// Objects spawn 60 px above the top edge and fall into view.
		int y = -60;
		final int m = 8;
		int i;
		int ran = Math.abs(mRand.nextInt());
		// Of the 8 remainders, 0 gives type 1 and 1 gives type 2, so each is about 1 in 8 and type
		// 0 about 6 in 8.
		if ((ran % m) == 0)
		{
			ran = 1;
		}
		else if ((ran % m) == 1 )
		{
			ran = 2;
		}
		else ran = 0;
		i = notanuse();	
		ballList[i].set(x+5, y-11, mImg_Hen[0].getHeight()/4, 0, 0, mImg_Hen[0], false, ran);
		// Type 2 objects are given speed 10 and the others 8.
		if (ran == 2)	
			ballList[i].createBall(10, false, x, y);
		else 	ballList[i].createBall(8, false, x, y);

	}
	
	
	/**
	 * Updates and draws every slot, removes killed ones, then checks each basket against falling
	 * objects for scoring.
	 */
	void drawNew(Graphics g)
	{
		if (ballList.length > 0)
		{
			for(int i=0; i< ballList.length ; i++)
			{
				ballList[i].update(g, mEndX, mEndY);
				
				if ( !ballList[i].mBasket)
				{
					if (ballList[i].type == 0)
					{
						// The animation frame is mCounter2 modulo the 7 frames, and the image set
						// is chosen by type 0, 1 or 2.
						g.drawImage(mImg_Hen[ballList[i].mCounter2%(mImg_Hen.length)],
								(int)ballList[i].p.x-mImg_Hen[0].getWidth()/2,
								(int)ballList[i].p.y-mImg_Hen[0].getHeight()/2, 0);
					}
					if (ballList[i].type == 1)
					{
						g.drawImage(mImg_HenBlack[ballList[i].mCounter2%(mImg_Hen.length)],
								(int)ballList[i].p.x-mImg_Hen[0].getWidth()/2,
								(int)ballList[i].p.y-mImg_Hen[0].getHeight()/2, 0);
					}
					if (ballList[i].type == 2) 
					{
						g.drawImage(mImg_Henbaby[ballList[i].mCounter2%(mImg_Hen.length)],
								(int)ballList[i].p.x-mImg_Henbaby[0].getWidth()/2,
								(int)ballList[i].p.y-mImg_Henbaby[0].getHeight()/2, 0);
					
					}
				}
				// Objects marked for removal are parked in the same frame they are marked.
				if (ballList[i].killMe )
				{
					BallRemove(i);
				}
			}
		}
		
		// check for collision of the ball from the ball
		
		if (ballList.length >= 1)
		{
			for (int i=0;i<ballList.length;i++)
			{
				// Single-slot case: a basket that reaches its aim point stops and is marked for
				// removal on its fifth check.
				if (ballList.length==1 && checkColloision(ballList[i].p.x, ballList[i].p.y, 
						ballList[i].mR, 
						ballList[i].mouseX, ballList[i].mouseY, 
						ballList[i].mR))
				{
					if (ballList[i].mBasket)
					{
						ballList[i].v.x = 0;
						ballList[i].v.y = 0;
						ballList[i].mCounter++;
						if (ballList[i].mCounter == 5)
							ballList[i].killMe = true;
					}
					
				}
				for (int j=i+1;j<ballList.length;j++)
				{
					// only pairs where exactly one of the two is a basket
					if ((ballList[j].mBasket==false || ballList[i].mBasket==false) && (ballList[j].mBasket || ballList[i].mBasket))
					{
						// A basket counts as arrived when its position is within twice its radius
						// of its aim point; it stops there.
						if (checkColloision(ballList[i].p.x, ballList[i].p.y, 
								ballList[i].mR, 
								ballList[i].mouseX, ballList[i].mouseY, 
								ballList[i].mR) && ballList[i].mBasket)
						{
							ballList[i].v.x = 0;
							ballList[i].v.y = 0;
							ballList[i].mCounter++;
							// The arrived basket's counter rises once per pair checked, and it is
							// marked for removal when the count reaches 2.
							if (ballList[i].mCounter == 2)
								ballList[i].killMe = true;
							
							// Scoring on overlap: type 2 adds 3 hits, type 1 costs a throw if any
							// remain, and type 0 adds 1 hit.
							if (ballList[i].checkObjectCollision(ballList[j]))
							{
								if (ballList[j].type == 2|| ballList[i].type ==2 )		mHit+=3;
								else 
								{
									if(ballList[j].type == 1|| ballList[i].type ==1)	
									{	
										if (mTrough >0)
										mTrough--;
									}
									else mHit++;
								}
								try 
								{
									mp3play1();
								} catch (Exception e) 
								{
								}
								
								// The caught object is moved onto the basket and both are marked
								// for removal.
								ballList[j].v.x = 0;
								ballList[j].v.y = 0;
								ballList[j].p.x = ballList[i].p.x;
								ballList[j].p.y = ballList[i].p.y;
								
								ballList[i].killMe = true;
								ballList[j].killMe = true;
							}
						}
						else if (checkColloision(ballList[j].p.x, ballList[j].p.y, 
								ballList[j].mR, 
								ballList[j].mouseX, ballList[j].mouseY, 
								ballList[j].mR) && ballList[j].mBasket)
						{
							ballList[j].v.x = 0;
							ballList[j].v.y = 0;
							ballList[i].mCounter++;
						
							if (ballList[i].checkObjectCollision(ballList[j]))
							{
								if (ballList[j].type == 2|| ballList[i].type ==2 )		mHit+=3;
								else 
								{
									if(ballList[j].type == 1|| ballList[i].type ==1)	
									{	
										if (mTrough >0)
										mTrough--;
									}
									else mHit++;
								}
								
								try 
								{
									mp3play1();
								} catch (Exception e) 
								{
								}
								
									ballList[i].v.x = 0;
								ballList[i].v.y = 0;
								ballList[i].p.x = ballList[j].p.x;
								ballList[i].p.y = ballList[j].p.y;
								
								ballList[i].killMe = true;
								ballList[j].killMe = true;
							}
						}
					}
					
				}
			}
		}
	}
	
	/**
	 * Advances to the next level, or repeats the current one after a loss, and loads that level's
	 * settings.
	 */
	void setlevel()
	{
		// The cursor recentres and every slot is cleared before the level starts.
		arr_x = getWidth()/2;
		arr_y = getHeight()/2;
		int i=0;
			for (i=0;i<ballList.length;i++)
			{
				BallRemove(i);
			}
			M.GameScreen	= 2;
			counttime = 0;
			
			mLevel++;
		// Uses the last level's mHit before it is zeroed below. Example: a loss on level 3 raises
		// mLevel to 4 here and drops it back to 3. Passing level 7 gives 8, which also drops back
		// to 7, and both cases reset the score.
		if (((mHit < mMinThrough) && mLevel!=1) || mLevel > 7)
		{
			System.out.println("i am in game over       " + mLevel);
			score = 0;
			mLevel--;
		}
		// Per-level settings: hits needed rise from 10 to 33, time from 60 to 80, and throws from
		// 20 to 35.
		if (mLevel == 1)
		{
			System.out.println("i am in level 1");
			mMinThrough = 10;
			mLevelTime = 60;
			mTrough = 20;
			mTime = 50;
		}
		else if (mLevel == 2)
		{
			mMinThrough = 15;
			mLevelTime = 55;
			mTrough = 25;
			mTime = 45;
		}
		else if (mLevel == 3)
		{
			mMinThrough = 20;
			mLevelTime = 60;
			mTrough = 30;
			mTime = 40;
		}
		else if (mLevel == 4)
		{
			mMinThrough = 25;
			mLevelTime = 65;
			mTrough = 35;
			mTime = 35;
		}
		else if (mLevel == 5)
		{
			mMinThrough = 28;
			mLevelTime = 70;
			mTrough = 35;
			mTime = 30;
		}
		else if (mLevel == 6)
		{
			mMinThrough = 30;
			mLevelTime = 75;
			mTrough = 35;
			mTime = 30;
		}
		else if (mLevel == 7)
		{
			mMinThrough = 33;
			mLevelTime = 80;
			mTrough = 35;
			mTime = 30;
		}
		mHit = 0;
	}
	
	/**
	 * True only when the point lies strictly inside the rectangle; points on an edge do not count.
	 */
	public boolean check_touch(int x1, int y1, int x, int y, int dx, int dy) 
	{
		if (x1 > x && x1 < x + dx) 
		{
			if (y1 > y && y1 < y + dy) 
			{
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * True when two rectangles overlap with positive area; rectangles that only touch at an edge
	 * do not count.
	 */
	boolean Rect2RectIntersection(int ax,int ay,int adx,int ady,int bx,int by,int bdx,int bdy)
	{
		
		if (ax+adx >bx && ay+ady>by && bx+bdx>ax && by+bdy>ay)
		{
			return true;
		}
		return false;
	}
	
	
	/**
	 * Checks the point against the rectangle widened by radius on each side, using integer halves.
	 * Example: x 10, width 100 gives centre 60 and half-width 50, so with radius 5 a touch at x
	 * 115 passes, since 55 <= 55.
	 */
	boolean CirRect(int RectX,int RectY,int RectDX,int RectDY,float centerX,float centerY,int radius)
	{
		
		if (Math.abs(centerX-(RectX+RectDX/2))<= RectDX/2+radius && Math.abs(centerY-(RectY+RectDY/2))<= RectDY/2+radius)
		{
			return true;
		}
		return false;
	}
	
	
	 /**
	  * Circle overlap: true when the distance between centres is less than the sum of the radii.
	  */
	 private boolean checkColloision(float  x1 , float  y1 , float  r1 ,  float  x2 , float  y2  , float  r2)
	{
		 float 	x=0;
		 float	y=0;
		float	bVectMag=0;
		
		
		x = (x1-x2);
		y=(y1-y2);
		bVectMag = (float)Math.sqrt(x*x+y*y);
		if (bVectMag <r1+r2)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Parses every record in id order 1..n, so score1 ends as the last record's value. WinnerRes
	 * only appends higher scores, so that is the best. On any failure the previous score1, first
	 * 0, is returned.
	 */
	public int readRecords1() 
	 {
			try
			{
				byte[] recData = new byte[5];
				for(int i = 1; i<= rs.getNumRecords(); i++)
				{
					// The read buffer starts at 5 bytes and grows to fit any longer record.
					if(rs.getRecordSize(i) > recData.length)
						recData = new byte[rs.getRecordSize(i)];
					int len = rs.getRecord(i, recData, 0);
					score1 = Integer.parseInt(new String(recData, 0, len));
				}
			}
			catch(Exception e)
			{
			}
			return score1;
		}
	/**
	 * Appends the score text as a new record only when score beats the stored best.
	 */
	public void WinnerRes(String str)
	{
		if(score> readRecords1() )
		writeRecord(str);
	}
	

	 public void openRecStore()
		{
			try
			{
				// The true flag creates the store if it does not exist yet.
				rs = RecordStore.openRecordStore(WIN_REC_STORE1, true );
			}
			catch( Exception e )
			{
			}
		}

	 /**
	  * Deletes the score store whenever the device lists any record stores; failures are ignored.
	  */
	 public void deleteRecStore()
		{
			if( RecordStore.listRecordStores() != null )
			{
				try
				{
					RecordStore.deleteRecordStore(WIN_REC_STORE1);
				}
				catch( Exception e )
				{
				}
			}
		}
	 /**
	  * Stores the text bytes as a new record; failures are ignored, leaving the best score
	  * unchanged.
	  */
	 public void writeRecord(String str)
		{
			byte[] rec = str.getBytes();
			try
			{
				 rs.addRecord(rec, 0, rec.length);
			}
			catch(Exception e){}
		}
	 
	 /**
	  * Plays the catch sound when sound is on (0) and stops it when off (1); callers catch any
	  * MediaException or missing-player error.
	  */
	 public void mp3play1() throws MediaException
		{
		if(sound == 0)
		{
		 player.start();
		}
		if(sound == 1)
		{
			player.stop();
			
		}
		}
	 
	 /**
	  * Throw-sound counterpart of mp3play1, using player1.
	  */
	 public void mp3play2() throws MediaException
		{
		if(sound == 0)
		{
		 player1.start();
		}
		if(sound == 1)
		{
			player1.stop();
			
		}
		}

	 /**
	  * Game loop: while running it sleeps 20 ms and repaints, so frame-based counters advance.
	  * While paused it does not sleep or repaint and keeps stopping both players. Exceptions, such
	  * as a null player, are swallowed and the loop goes on.
	  */
	 public void run()
		{
			while(true)
			{
				try
				{						
					if (threadcheck==0)
							{
								Thread.sleep(20);
								repaint();
							
							}
					else
					{
						player1.stop();
						player.stop();
					}
				}
				catch(Exception e)
				{
				
				}
			}
		}
		
		/**
		 * Opens the banner's click URL through the MIDlet platform request; a null or empty URL
		 * does nothing and request errors are ignored.
		 */
		public void GOadView(){
			
			String clickURL = null;
			
			if(null != Ad){			
				clickURL = (String)Ad.elementAt(1);	 
			}
			
			if(null != clickURL && !clickURL.equals("")){
				try {
					TelmeTia_2.instance.platformRequest(clickURL);
				} catch (Exception e) {
					
				}
			}
		}
}
