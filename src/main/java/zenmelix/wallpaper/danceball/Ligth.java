package zenmelix.wallpaper.danceball;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * One sprite with its position, rotation state and touch rectangle.
 */
public class Ligth {
		
	public Bitmap bitmap;
	int x, y;
	float speed;
	float scaleSpeed;

	// verso di rotazione
	boolean versus;

	float angRotation = 0;

	// oggetto rettangolo
	private Rect rect;

	//indxi delle bitmap
	int idBitmap;

	public float centerX() {
		return rect.centerX();
	}

	public float centerY() {
		return rect.centerY();
	}


	/**
	 * Each call turns by speed plus the size of INC_SIZE, in the direction given by versus. The
	 * angle is not clamped here.
	 */
	public void incRotation() {
		if (versus) {
			angRotation += speed + Math.abs(DanceBallWallpaper.INC_SIZE);
		} else {
			angRotation -=speed + Math.abs(DanceBallWallpaper.INC_SIZE);
		}
	}

	private static final float MIN_ROTATION = -90;
	private static final float MAX_ANGLE = 90;


	/**
	 * The rectangle is built once, on first call, and needs bitmap set. After that x and y changes
	 * show up only when SCALE_FACTOR < 1, which recomputes it on every call.
	 */
	public Rect getRect() {

		if (rect == null) {
			rect = new Rect();
			rect.left = x;
			rect.top = y - 50;//eliminare
			rect.right = x + bitmap.getWidth();
			rect.bottom = y + bitmap.getHeight();
		}

		//se lo scaling non è 1 allora devo modificare il rettangolo
		//di tocco
		if (DanceBallWallpaper.SCALE_FACTOR < 1) {
			// As in calcRect, only the size scales. For example, x=200, width 100 and factor 0.5
			// give left 200 and right 250.
			rect.left = x;
			rect.top = y - 50;//eliminare
			rect.right = (int) (x + (bitmap.getWidth() * DanceBallWallpaper.SCALE_FACTOR));
			rect.bottom = (int) (y + (bitmap.getHeight() * DanceBallWallpaper.SCALE_FACTOR));
		}

		return rect;
	}


	public void calcRect() {
		rect = new Rect();
		rect.left = x;
		rect.top = y - 50;
		rect.right = x + bitmap.getWidth();
		rect.bottom = y + bitmap.getHeight();

		//se lo scaling non è 1 allora devo modificare il rettangolo
		//di tocco
		if (DanceBallWallpaper.SCALE_FACTOR < 1) {
			rect.right = (int) (x + (bitmap.getWidth() * DanceBallWallpaper.SCALE_FACTOR));
			rect.bottom = (int) (y + (bitmap.getHeight() * DanceBallWallpaper.SCALE_FACTOR));
		}
	}

	/**
	 * The rectangle must already exist, from getRect or calcRect. It grows by 100 on each side, so
	 * (0,0,50,50) becomes (-100,-100,150,150).
	 */
	public void setRect(Rect rect) {
		this.rect.set(rect);
		this.rect.inset(-100, -100);
	}

}
