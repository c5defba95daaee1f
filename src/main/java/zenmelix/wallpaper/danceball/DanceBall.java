package zenmelix.wallpaper.danceball;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Plays a looping sprite strip of NUM_FRAME square frames laid side by side. update picks the
 * source frame; draw scales it into a size x size square at the current position.
 */
public class DanceBall {
	
	private static final int NUM_FRAME=6;
	private int SPRITE_WIDTH = 203;
	
	private boolean mFinito = false;
	
	private float IncX = 1.0f;																
	private float IncY = 1.0f;
	
	public Bitmap mAnimation;							//Bitmap che contiene le animazioni		
	
	private Rect mSRectangle = new Rect(0,0,0,0);			//rettangolo che contiene il frame sorgente
	
	private Rect mDestRectangle; 						//rettangolo di destinazione
	
	private int mFPS;									//millisecondi per frame
	
	private long mFrameTimer = 0;						//livello del timer
	
	private int mCurrentFrame = 0;						//frame attuale
	
	private float mXPos, mYPos;							//coordinate x,y
	
	private int size;
	private int indexShamrock;
	private float mScalefactor;							//valore di scala
	
	// Constructor
	public DanceBall() {
		mFinito = false; 
	}

	public void initalise(Bitmap theBitmap,int theFPS, int theFrameCount, int x, int y, float scaleFactor)
	{
		mAnimation = theBitmap;
		// Holds milliseconds per frame, not frames per second: theFPS 10 gives 100 ms. A theFPS of
		// 0 throws ArithmeticException.
		mFPS = 1000/theFPS;
		mXPos = x;
		mYPos = y;
		mScalefactor = scaleFactor;
		// Taken from the width before any rescale, so the on-screen size is 203 * scaleFactor (0.5
		// gives 101 px). SPRITE_WIDTH below only governs how the source is cut.
		size =(int) (SPRITE_WIDTH*mScalefactor);
		if(mScalefactor<1)
		{
			// 900 = 6 * 150, so all six source rects stay inside the rescaled strip. A scale of
			// exactly 1 keeps the bitmap and 203 as given.
			mAnimation = Bitmap.createScaledBitmap(mAnimation,900,150, true);
			SPRITE_WIDTH = 150;
		}
		else if(mScalefactor>1)
		{
			// 1536 = 6 * 256, six frames of 256.
			mAnimation = Bitmap.createScaledBitmap(mAnimation,1536,256, true);
			SPRITE_WIDTH =  256;
		}
		
		
		mDestRectangle=new Rect(0,0, SPRITE_WIDTH,SPRITE_WIDTH);
		mSRectangle.top = 0;
		mSRectangle.bottom = SPRITE_WIDTH;
		mSRectangle.left = 0;
		mSRectangle.right = SPRITE_WIDTH;

	}
	
	public void setPosition(Rect rect)
	{
		
		// The caller's Rect is kept, not copied; draw, move and moveTo later overwrite it in
		// place.
		mDestRectangle = rect;
		mXPos = rect.left;
		mYPos = rect.top;
	}

	public void update(long GameTime) {		
		
		// Advances at most one frame per call, and only once more than mFPS ms have passed; frame
		// 5 wraps to 0.
		if(GameTime > mFrameTimer + mFPS) {
			mFrameTimer = GameTime;						// aggiorna il livello del timer
			mCurrentFrame += 1;							// incrementa il frame
			if(mCurrentFrame >= NUM_FRAME) {  			// test per capire se è stato raggiunto il numero di frame disponibili
			mCurrentFrame = 0;
			}
		}
					
		// Frame 3 at width 150 gives left 450 and right 600.
		mSRectangle.left = mCurrentFrame * SPRITE_WIDTH;				// calcolo le cordinate di sinistra da 0-src.right
		mSRectangle.right = mSRectangle.left + SPRITE_WIDTH;			// calcolo le dimensioni

	}
	public void draw(Canvas canvas) {
		if (mCurrentFrame >-1&&mDestRectangle !=null)
		{
			mDestRectangle.set((int)mXPos, (int)mYPos,(int)mXPos + size, (int)mYPos + size);
			canvas.drawBitmap(mAnimation,mSRectangle,mDestRectangle,null);
		}
	}
	
	public boolean isFinito() {
		return mFinito;
	}

	public void starAgain() {
		mFinito = false;
	}
	public void setIndexShamrock(int indexShamrock) {
		this.indexShamrock = indexShamrock;
	}
	public void setInc(float inc)
	{
		// Compounds across calls: two calls with 2 leave a factor of 4.
		IncX*=inc;
		IncY*=inc;
	}
	public int getIndexShamrock() {
		return indexShamrock;
	}
	public Rect getRect()
	{
		return mDestRectangle;
	}
	public boolean isTouch(int mTouchX, int mTouchY)
	{
		// Requires initalise or setPosition first, since mDestRectangle is null until then.
		return mDestRectangle.contains(mTouchX, mTouchY);
	}
	public void move(int mTouchX, int mTouchY)
	{
		// Centres the square on the touch point.
		int newX = mTouchX-size/2;
		int newY = mTouchY-size/2;
		
		// Accepted only when the whole square stays strictly inside the screen. Otherwise the
		// previous position is kept and the rect is still refreshed from it.
		if(newX > 0 && newX + size < DanceBallWallpaper.screenSizeW && newY > 0 && newY + size < DanceBallWallpaper.screenSizeH) 
		{
			mXPos = newX;
			mYPos = newY;

		}
		
		if(mDestRectangle !=null)
		{
			mDestRectangle.set((int)mXPos, (int)mYPos,(int)mXPos + size, (int)mYPos + size);
		}
	}
	public void moveTo(int x, int y)
	{
		// (x, y) becomes the top-left corner, with no bounds check.
		mXPos = x;
		mYPos = y;

		if(mDestRectangle !=null)
		{
			mDestRectangle.set((int)mXPos, (int)mYPos,(int)mXPos + size, (int)mYPos + size);
		}
	}

}
