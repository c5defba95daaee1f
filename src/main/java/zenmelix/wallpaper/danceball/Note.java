package zenmelix.wallpaper.danceball;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.FloatMath;

/**
 * A pulsing sprite that moves across the wallpaper along a sine path.
 */
public class Note {

  public float mXPos;
  public float mYPos;
  private Bitmap mAnimation;
  private int mCurrentFrame; // the current frame
  private Rect mSRectangle = new Rect(0, 0, 0, 0);
  private Rect mDestRectangle;
  private Paint mPaint;
  private boolean mFinito = false;
  private float mScalefactor;
  
  private int indexShamrock;

  /**
   * Frames are 128-pixel squares side by side, so the sheet must be at least 7 × 128 = 896 px
   * wide.
   */
  private static final int SPRITE_WIDTH = 128;
  private final static int  NUM_FRAME   = 7;

  private float k1;
  private float k2;

  private int mStartX;
  private float INC;
  static final float ang0 = 0.0f;
  static final float ang1 = 2261.9468f;
  private int pulse = 1;
  private boolean sizeversus;
  private int size;
  private int max_size;
   
  private float IncX = 1;
  private float IncY = 1;

  
  
  public Note() {
	 mFinito = false;
    mPaint = new Paint();
    mPaint.setColor(Color.YELLOW);
    mPaint.setStrokeCap(Paint.Cap.ROUND);
    mPaint.setStrokeWidth(0.5f);
    mPaint.setStyle(Paint.Style.STROKE);
    mPaint.setAntiAlias(true);
    mPaint.setDither(true);
    
    
    
    // k1 and k2 fall in [0, 0.5), giving each sprite its own horizontal and vertical rate; mStartX
    // also shifts its starting phase.
    mStartX       = DanceBallWallpaper.randomGenerator.nextInt(DanceBallWallpaper.screenSizeW );
    
    size = 256;
    
    k1 = ( mStartX * 0.5f ) / DanceBallWallpaper.screenSizeW; 
    
    k2 = ( DanceBallWallpaper.randomGenerator.nextInt(DanceBallWallpaper.screenSizeH) * 0.5f ) / DanceBallWallpaper.screenSizeH; 
  }

  /**
   * 
   * @param theBitmap
   *          sprite sheet used for the animation
   * @param x
   *          the X position of the sprite
   * @param y
   *          the Y position of the sprite
   * @param scaleFactor
   *          scale applied to the sprite size, capped at 1
   */
  public void initalise(Bitmap theBitmap, int theFPS, int theFrameCount, int x, int y, float scaleFactor) {
    mAnimation = theBitmap;
    mDestRectangle = new Rect(0, 0, SPRITE_WIDTH, SPRITE_WIDTH);
    // source rectangle starts on the first frame
    mSRectangle.top = 0;
    mSRectangle.bottom = SPRITE_WIDTH;
    mSRectangle.left = 0;
    mSRectangle.right = SPRITE_WIDTH;
    mXPos  = x;
    mYPos  = y;
    mScalefactor = scaleFactor;
    // Scale 0.5 gives 64 px; any scale of 1 or more gives 128.
    if (mScalefactor < 1.0f) {
    	size = (int)(SPRITE_WIDTH*mScalefactor);
    	max_size = (int)(SPRITE_WIDTH*mScalefactor);
    } else {
    	size = SPRITE_WIDTH;
    	max_size = SPRITE_WIDTH;
    }
    
  }

  /**
   * Set the Position of the animation you plant
   * 
   * @param ourPosition
   *          the destination rectangle of the sprite
   */
  public void setPosition(Rect ourPosition) {
    // The caller's Rect is kept, and draw rewrites it every frame.
    mDestRectangle = ourPosition;
    mXPos = ourPosition.left;
    mYPos = ourPosition.top;
    
  }
  
  ///////////////////////////////////////////
  public void update(long GameTime) {

    // Frames cycle 0..6; frame 3 reads source columns 384..512.
    mCurrentFrame++;
    if (mCurrentFrame >= NUM_FRAME) {
      mCurrentFrame = 0;
    }

    // update the left and Right values of your source image
    mSRectangle.left = mCurrentFrame * SPRITE_WIDTH;
    mSRectangle.right = mSRectangle.left + SPRITE_WIDTH;
    
  } // end of update(long GameTime)
  ///////////////////////////////////////////////////////

  /**
   * 
   * @param canvas
   *          the canvas to draw the sprite on
   * @param INC_SIZE
   *          extra radius of the circles drawn while playing
   * @param isPlaying
   *          whether the circles are drawn around the sprite
   */
  public void draw(Canvas canvas, final int INC_SIZE, boolean isPlaying) {
		
    // Nothing is drawn until initalise or setPosition has set the destination rectangle. Movement
    // runs only after drawing, so getRect and touch see the rectangle last drawn.
    if ((mCurrentFrame > -1) && (mDestRectangle != null)) {
    	
    	// destination rectangle from the current position and size
    	mDestRectangle.set( (int)(mXPos), (int)(mYPos), (int)(mXPos) + size, (int)(mYPos) + size);
    	
    	
    	if (isPlaying) {
    		
    		// Rings go down before the bitmap so the sprite stays on top. INC_SIZE/2 and
    		// INC_SIZE/3 use integer division.
    		canvas.drawCircle( mDestRectangle.centerX(), mDestRectangle.centerY(), size/2 + 5 +INC_SIZE, mPaint);
    		canvas.drawCircle( mDestRectangle.centerX(), mDestRectangle.centerY(), size/2 + 2 +INC_SIZE/2, mPaint);
    		canvas.drawCircle( mDestRectangle.centerX(), mDestRectangle.centerY(), size/2 +    INC_SIZE/3, mPaint);
    		
    		canvas.drawCircle( mDestRectangle.centerX(), mDestRectangle.centerY(), size/2 - 5 +INC_SIZE,   mPaint);
    		canvas.drawCircle( mDestRectangle.centerX(), mDestRectangle.centerY(), size/2 - 22 +INC_SIZE/2,   mPaint);
    		canvas.drawCircle( mDestRectangle.centerX(), mDestRectangle.centerY(), size/3 +    INC_SIZE/3,   mPaint);
    		
    		canvas.drawBitmap(mAnimation, mSRectangle, mDestRectangle, null);
    		
    	} else { 		
    		
    		canvas.drawBitmap(mAnimation, mSRectangle, mDestRectangle, null);
    		
    	}
    	
        // new coordinates
		calculateProjectPoints();
    	
    	
    	
      }
    } // end of draw(Canvas canvas)

			 
  public boolean isFinito() {
	return mFinito;
  }

  public void starAgain() {
	this.mFinito = false;
		
  }

  
  public void setIndexShamrock(int shamrock_count) {
	this.indexShamrock = shamrock_count;
  }
  
  public void setInc(final float aIncX) {
		// Factors compound: two calls with 2 leave both at 4.
		this.IncX *= aIncX;
		this.IncY *= aIncX;
  }
 
 
  void calculateProjectPoints() {
	   boolean verso = sizeversus;

	   // Each call advances the angle by 0.05 × ang1 / 999, about 0.113.
	   INC  += 0.05f;
		
	  final float ang = ang0 + (ang1 * (INC+mStartX)) / 999.0f;
		
		// (1 + sin) × 0.5 lies in 0..1, so x stays within 0..screenSizeW − size: width 480 and
		// size 128 give 0..352. This uses the size from before this call's pulse.
		float newx = (int) ( (DanceBallWallpaper.screenSizeW-size) * ( 1.0 +  FloatMath.sin(k1*ang)) * 0.5);
		float newy = (int) ( (DanceBallWallpaper.screenSizeH-size) * ( 1.0 + FloatMath.sin(k2*ang)) * 0.5);
		
		// size pulses between 40 and max_size
		int newsize;
		final int del = pulse;
		if (verso) {
			newsize = size+del;
		} else {
			newsize = size-del;
		}
		// The new size is kept even past a bound, so size can go below 40 or above max_size by up
		// to one pulse before turning back. sizeversus starts false, so a sprite first shrinks.
		if (newsize < 40)
			  verso = true;
		else
			if (newsize > max_size) { 
				verso = false;
			}
		
		mXPos = (int) newx;
		mYPos = (int) newy;
		size  = newsize;
		sizeversus = verso;
	}

public void setPulse(int apulse) {
	this.pulse = apulse;
}

public int getIndexShamrock() {
	return indexShamrock;
}

public Rect getRect() {
	
	return mDestRectangle;
}

public boolean touch(int touchX, int touchY) {
	
	// Throws NullPointerException if neither initalise nor setPosition has run.
	return mDestRectangle.contains(touchX, touchY);	
}

private boolean _esploso = false;

public void setEsploso() {
	this._esploso = true;

	
}

public boolean isEsploso() {
	return this._esploso;
}

public void setNotEsploso() {
	this._esploso = false;
	
}
} // end of the Note class
