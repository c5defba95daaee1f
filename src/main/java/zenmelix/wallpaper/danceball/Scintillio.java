/*
 * Animates sparkles in a square area whose top-left corner is (_x_coord, _y_coord) and whose side
 * is _size. Each sparkle grows by a fixed step until it passes its maxsize, then shrinks, and once
 * under 5 pixels it may respawn at a new random spot. Two separate sets are kept: _sparkle is
 * drawn by draw(Canvas,int), which alternates two bitmaps and steps by 5, and _sparkle2 is drawn
 * by draw(Canvas,int,int,int), which uses one bitmap, steps by 3 and respawns near the x,y it is
 * given. The constructor reads DanceBallWallpaper.screenSizeW/H and randomGenerator, so they need
 * values before construction.
 */
package zenmelix.wallpaper.danceball;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class Scintillio {

	int _size;
	int _numSparkle;
	Bitmap _bitmap;
	int _x_coord;
	int _y_coord;

	private int _MAX_SIZE;
	private int x_spost;
	Rect _rect;
	DanceBallWallpaper.Point[] _sparkle;
	DanceBallWallpaper.Point[] _sparkle2;

	public Scintillio(Bitmap b, int num, int x, int y, int x_size, int y_size) {
		_size = x_size;
		_numSparkle = num;
		_bitmap = b;
		_x_coord = x;
		_y_coord = y;
		_rect = new Rect(0, 0, 64, 64);
		_MAX_SIZE = 56;
		x_spost = 44;

		// Smaller and fewer sparkles on small screens
		if (DanceBallWallpaper.screenSizeW <= 320 || DanceBallWallpaper.screenSizeH < 320) {
			_MAX_SIZE = 30;
			_numSparkle = num - 5;
			x_spost = 24;
		}

		_sparkle = new DanceBallWallpaper.Point[_numSparkle];
		_sparkle2 = new DanceBallWallpaper.Point[_numSparkle];
		init();
	}

	private void init() {
		for (int i = 0; i < _numSparkle; i++) {
			DanceBallWallpaper.Point p = new DanceBallWallpaper.Point();
			// The x offset is bounded by _size - x_spost, so a wider x_spost keeps sparkles
			// further from the right edge of the area.
			p.x = _x_coord + DanceBallWallpaper.randomGenerator.nextInt(_size - x_spost);
			p.y = _y_coord + DanceBallWallpaper.randomGenerator.nextInt(_size - 24);
			p.maxsize = DanceBallWallpaper.randomGenerator.nextInt(32) + _MAX_SIZE;
			isInCirc(p);
			p.size = DanceBallWallpaper.randomGenerator.nextInt(p.maxsize);
			p.sizeversus = DanceBallWallpaper.randomGenerator.nextBoolean();
			_sparkle[i] = p;

			// The twin copies position, size and maxsize but not sizeversus, so the two sets start
			// out in step but can drift apart.
			DanceBallWallpaper.Point p2 = new DanceBallWallpaper.Point();
			p2.x = p.x;
			p2.y = p.y;
			p2.size = p.size;
			p2.maxsize = p.maxsize;
			_sparkle2[i] = p2;
		}
	}

	private boolean isInCirc(DanceBallWallpaper.Point p) {

		if ((p.x > _size * 0) && ((p.y > _size * 0)))
		{

		}
		return false;
	}

	public void draw(Canvas c, int incSize) {
		for (int i = 0; i < _numSparkle; i++) {
			DanceBallWallpaper.Point p = _sparkle[i];
			// The rect is p.size square, with its left edge at p.x and centred on p.y: size 40 at
			// (100,200) gives (100,180,140,220).
			_rect.set(p.x, p.y - p.size / 2, p.x + p.size, p.y + p.size / 2);

			// Even indices use the bitmap from the constructor, odd ones
			// DanceBallWallpaper.sparkle4.
			if (i % 2 == 0) {
				c.drawBitmap(_bitmap, null, _rect, null);
			} else {
				c.drawBitmap(DanceBallWallpaper.sparkle4, null, _rect, null);
			}

			incSparkle(i);
		}
	}

	private void incSparkle(int i) {
		DanceBallWallpaper.Point p = _sparkle[i];

		if (p.sizeversus) {
			p.size += 5;
			// Size can overshoot maxsize by up to 4 before turning. Respawn turns it back to
			// growing.
			if (p.size > p.maxsize)
				p.sizeversus = false;
		} else {
			p.size -= 5;
		}

		// Under 5 a coin toss decides whether to respawn, so a sparkle can keep shrinking for a
		// few frames before it restarts, growing.
		if (p.size < 5 && DanceBallWallpaper.randomGenerator.nextBoolean()) {
			p.maxsize = DanceBallWallpaper.randomGenerator.nextInt(32) + _MAX_SIZE;
			p.x = _x_coord + DanceBallWallpaper.randomGenerator.nextInt(_size - x_spost);
			p.y = _y_coord + DanceBallWallpaper.randomGenerator.nextInt(_size - 24);
			p.size = DanceBallWallpaper.randomGenerator.nextInt(p.maxsize);
			p.sizeversus = true;
		}

	}

	/**
	 * Only respawns of _sparkle use the new origin, so sparkles already shown stay where they are
	 * until they restart.
	 */
	public void move(int mTouchX, int mTouchY) {
		_x_coord = mTouchX;
		_y_coord = mTouchY;
	}

	public void draw(Canvas c, int x, int y, int incSize) {
		for (int i = 0; i < _numSparkle; i++) {

			DanceBallWallpaper.Point p = _sparkle2[i];
			_rect.set(p.x, p.y - p.size / 2, p.x + p.size, p.y + p.size / 2);
			c.drawBitmap(_bitmap, null, _rect, null);
			incSparkle(i, x, y);
		}
	}

	private void incSparkle(int i, int x, int y) {
		DanceBallWallpaper.Point p = _sparkle2[i];

		if (p.sizeversus) {
			p.size += 3;
			if (p.size > p.maxsize)
				p.sizeversus = false;
		} else {
			p.size -= 3;
		}

		if (p.size < 5 && DanceBallWallpaper.randomGenerator.nextBoolean()) {
			p.maxsize = DanceBallWallpaper.randomGenerator.nextInt(32) + _MAX_SIZE;
			// Respawns here use the x,y passed to draw, not _x_coord/_y_coord.
			p.x = DanceBallWallpaper.randomGenerator.nextInt(_size - x_spost) + x;
			p.y = DanceBallWallpaper.randomGenerator.nextInt(_size - 24) + y;
			p.size = DanceBallWallpaper.randomGenerator.nextInt(p.maxsize);
			p.sizeversus = true;
		}
	}

}
