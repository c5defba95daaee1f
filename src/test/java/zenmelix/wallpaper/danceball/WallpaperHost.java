package zenmelix.wallpaper.danceball;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.Surface;
import android.os.SystemClock;

import com.android.internal.view.BaseSurfaceHolder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * Android's part for the wallpaper: it starts the service, takes its engine and gives it a surface
 * whose canvas draws into a bitmap, then calls the engine as the system does.
 */
final class WallpaperHost {

	final DanceBallWallpaper service;
	final DanceBallWallpaper.CubeEngine engine;
	Bitmap frame;

	WallpaperHost(int width, int height) throws Exception {
		// the display the service reads its first sizes from
		RuntimeEnvironment.setQualifiers("w" + width + "dp-h" + height + "dp-mdpi");
		service = Robolectric.setupService(DanceBallWallpaper.class);
		engine = (DanceBallWallpaper.CubeEngine) service.onCreateEngine();
		BaseSurfaceHolder holder = (BaseSurfaceHolder) engine.getSurfaceHolder();
		Field allowed = WallpaperService.Engine.class.getDeclaredField("mDrawingAllowed");
		allowed.setAccessible(true);
		allowed.setBoolean(engine, true);
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		resize(width, height);
		engine.onVisibilityChanged(true);
	}

	/** A new surface of this size, as after a rotation. */
	void resize(int width, int height) throws Exception {
		frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		BaseSurfaceHolder holder = (BaseSurfaceHolder) engine.getSurfaceHolder();
		holder.mSurface = new BitmapSurface(frame);
		Field surfaceFrame = BaseSurfaceHolder.class.getDeclaredField("mSurfaceFrame");
		surfaceFrame.setAccessible(true);
		((Rect) surfaceFrame.get(holder)).set(0, 0, width, height);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
	}

	/** Lets the main looper run the frames due in the next ms milliseconds. */
	void run(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	void touch(int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		engine.onTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	private static final class BitmapSurface extends Surface {
		private final Bitmap bitmap;

		BitmapSurface(Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			return new Canvas(bitmap);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
		}

		@Override
		public boolean isValid() {
			return true;
		}
	}
}
