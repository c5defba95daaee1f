/*
 * A short burst of small note sprites scattered around one point that fades out and then reports
 * itself finished. The constructor places NUM_POINT sprites within 19 pixels of the given point on
 * each axis. Each draw call paints the sprites at the current alpha, moves them through incr, then
 * lowers the alpha. Once the alpha drops below 5, isFinito becomes true.
 */
package zenmelix.wallpaper.danceball;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class Noticine {

	/**
	 * One alpha is shared by every sprite and falls by 2 per draw call, so starting from 255 it
	 * takes 126 calls to drop below 5 (255 - 2*126 = 3).
	 */
	private int mAlphaArcobaleno = 255;
	private boolean mFinito = false;
	
	int[] xPos = new int[ DanceBallWallpaper.NUM_POINT ];
	int[] yPos = new int[ DanceBallWallpaper.NUM_POINT ];
	int[] size = new int[ DanceBallWallpaper.NUM_POINT ];
	int[] incremento = new int[ DanceBallWallpaper.NUM_POINT ];
	private Paint mPaintArcobaleno = new Paint();
	
	private Rect rectArcobaleno = new Rect();
	
	public Noticine(int axPos, int ayPos) {

		this.mFinito = false;
		for (int i = 0; i < DanceBallWallpaper.NUM_POINT; i++) {
			int incrementoX =  DanceBallWallpaper.randomGenerator.nextInt(20);
			if (DanceBallWallpaper.randomGenerator.nextBoolean()) {
				incrementoX = -incrementoX;
			}

			int incrementoY =  DanceBallWallpaper.randomGenerator.nextInt(20);
			if (DanceBallWallpaper.randomGenerator.nextBoolean()) {
				incrementoY = -incrementoY;
			}
			
			// This is the sprite's fall speed of 1 to 10 pixels per frame, and it is used only
			// when no music is playing.
			this.incremento[i] = 1+( DanceBallWallpaper.randomGenerator.nextInt(10) );
			// The drawn side length is 0 to 47 pixels.
			this.size[i] = DanceBallWallpaper.randomGenerator.nextInt(48);

			this.xPos[i] = axPos + incrementoX;
			this.yPos[i] = ayPos + incrementoY;
		}
	}

	public int getYPos(int i) {
		return this.yPos[i];
	}

	public int getXPos(int i) {
		return this.xPos[i];
	}

	public int getSize(int i) {
		return this.size[i];
	}

	public void incr(boolean isMusic) {
		
			
			
		// With music, each sprite jitters by up to 9 pixels on each axis. Without music, it falls
		// straight down at its own speed.
		if (isMusic) {
			for (int i = 0; i < xPos.length; i++) {
				int incrementoX =  DanceBallWallpaper.randomGenerator.nextInt(10);
				if (DanceBallWallpaper.randomGenerator.nextBoolean()) {
					incrementoX = -incrementoX;
				}

				int incrementoY =  DanceBallWallpaper.randomGenerator.nextInt(10);
				if (DanceBallWallpaper.randomGenerator.nextBoolean()) {
					incrementoY = -incrementoY;
				}
				this.xPos[i] = this.xPos[i] + incrementoX;
				this.yPos[i] = this.yPos[i] + incrementoY;

			}
		} else {
			for (int i = 0; i < xPos.length; i++) {
				this.xPos[i] = this.xPos[i];
				this.yPos[i] = this.yPos[i] + incremento[i];
			}
			
		}
	}

	public void draw(Canvas c, boolean music) {

		for (int i = 0; i < DanceBallWallpaper.NUM_NOTE; i++) {
			
			
			mPaintArcobaleno.setAlpha(mAlphaArcobaleno);
			
			if (DanceBallWallpaper.IS_NOTES_COLORED) {
			    mPaintArcobaleno.setColorFilter( Global.getColorNote(i) );
			}

			rectArcobaleno.set(xPos[i]+2, yPos[i]+2, xPos[i]+2 + size[i], yPos[i]+2 + size[i]);
			// Two consecutive sprites share each bitmap at index i/2. A missing or recycled bitmap
			// is skipped, but the sprites still move and fade.
			if ((DanceBallWallpaper.note[ i/2 ] != null) && (!DanceBallWallpaper.note[ i/2 ].isRecycled())) {
				c.drawBitmap( DanceBallWallpaper.note[ i/2 ], null, rectArcobaleno, mPaintArcobaleno);
			}
			
		}

		incr(music);

		

		mAlphaArcobaleno -= 2;
		if (mAlphaArcobaleno < 5) {
			// The alpha is reset to opaque, and mFinito is set here and is never cleared again.
			mAlphaArcobaleno = 255;
			mFinito = true;
		}

	}

	public boolean isFinito() {
		return mFinito;
	}

	

}
