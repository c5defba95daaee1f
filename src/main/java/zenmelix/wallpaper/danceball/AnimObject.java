/*
 * Moves one animated sprite. It spawns near a point, grows from a tenth of 128 px toward a random
 * final scale, drifts sideways at a fixed rate and rises by a random amount each step while
 * cycling its frames. The owner calls add, then incrStep each tick, and checks isOutOfScreen. Once
 * a frame cycle ends with the sprite past the left, right or top edge, its position is set to
 * -1,-1 and the next step flags it. All randomness comes from DanceBallWallpaper.randomGenerator.
 */
package zenmelix.wallpaper.danceball;

public class AnimObject
{
	
	private static final int mSpriteSize = 128;
	
	int incRotazione;
	int mAngolo;
	boolean mAvantiX;
	
	private boolean outOfScreen;

	int indBitmap = 0;
	float mScalefactor = 0.1f;
	/**
	 * nextInt(10) yields 0 to 9, and getScaleFactor turns that into the scale the sprite grows
	 * toward.
	 */
	float mScalefactorFinal = getScaleFactor(DanceBallWallpaper.randomGenerator.nextInt(10));
	int mSize = (int) (mSpriteSize * mScalefactor);

	/** number of frames of this animation */
	private int mNoOfFrames;

	/** current sprite of animation */
	int mCurrentFrame;

	/** position y sprite */
	int mYPos;

	/** position X sprite */
	int mXPos;

	int mIncrX;
	int mIncrY;

	/**
	 * Constructor
	 */
	public AnimObject(int _mNoOfFrames,int incrY)
	{
		mNoOfFrames = _mNoOfFrames;
		// Starting frame is 0 to 11, so sprites created together do not animate in step.
		mCurrentFrame = DanceBallWallpaper.randomGenerator.nextInt(12);
		mYPos = -1;
		mXPos = -1;
		mIncrX = 1;
		mIncrY = incrY;
		initConstant();
	}
	
	private void initConstant()
	{
		incRotazione = DanceBallWallpaper.randomGenerator.nextInt(20);
		
		mScalefactor = 0.1f;

		mSize = (int) (mSpriteSize * mScalefactor);

		mAngolo = DanceBallWallpaper.randomGenerator.nextInt(40);
		
		if (DanceBallWallpaper.randomGenerator.nextBoolean() == true)
		{
			mAngolo = -mAngolo;
		}
		
		// mAngolo is -39 to 39, and integer division truncates toward zero: -25 gives -2 and 9
		// gives 0, so the drift is -3 to 3 px per step.
		mIncrX = mAngolo/10;

		
	}
	
	
	/**
	 * Cases 0 and 1 fall through to 1.0; for example, 8 gives 0.3.
	 */
	private float getScaleFactor(int i)
	{
		float a=1.0f;
		switch (i)
		{
			case 2:
				a=0.8f;
				break;
			case 3:
				a=0.6f;
				break;
			case 4:
				a=0.4f;
				break;
			case 5:
				a=0.5f;
				break;
			case 6:
				a=0.6f;
				break;
			case 7:
				a=0.7f;
				break;
			case 8:
				a=0.3f;
				break;
			case 9:
				a=0.9f;
				break;
		}
		
		return a;
		
	}
	
	
	

	void add(int x, int y)
	{

		

		if (DanceBallWallpaper.randomGenerator.nextBoolean() == true)
		{
			// Spawn is offset 0 to 19 px to either side of x.
			mXPos = x + DanceBallWallpaper.randomGenerator.nextInt(20);
		}
		else
		{
			mXPos = (x - DanceBallWallpaper.randomGenerator.nextInt(20));

		}

		mYPos = y - DanceBallWallpaper.randomGenerator.nextInt(20);
		
		if (mAngolo > 0)
		{
			mAvantiX = false;
		}
		else
		{
			mAvantiX = true;
		}
		

		

	}

	void incrStep()
	{
		
		// -1,-1 marks a sprite that was never placed by add or was reset after leaving the screen.
		if(mYPos == -1 && mXPos == -1)
		{
			outOfScreen =true;
		}
		else
		{
			mCurrentFrame += 1;
			
			if (mScalefactor < mScalefactorFinal)
			{
				// With a final scale of 0.4, the scale grows by 0.03 per step for about ten steps,
				// taking mSize from 12 to about 51.
				mScalefactor += 0.03f;
				mSize = (int) (mSpriteSize * mScalefactor);
			}
			
			
			

			
			mXPos += mIncrX;
			// nextInt needs mIncrY greater than 0 or it throws; the sprite rises 0 to mIncrY-1 px.
			mYPos -= DanceBallWallpaper.randomGenerator.nextInt(mIncrY);
			 
			if (mCurrentFrame == mNoOfFrames)
			{
				
				// Checked only once per frame cycle. -128 matches the sprite size, so the sprite
				// has fully left the top or left edge.
				if( (mXPos < -128) || (mXPos > DanceBallWallpaper.screenSizeW) || (mYPos < -128) )
				{
					mYPos = -1;
					mXPos = -1;
				}
				
				incRotazione = DanceBallWallpaper.randomGenerator.nextInt(5);
			}

			if (mCurrentFrame >= mNoOfFrames)
			{
				mCurrentFrame = 0;
			}
		}

	}

	public boolean isOutOfScreen()
	{
		return outOfScreen;
	}

}
