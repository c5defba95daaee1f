package zenmelix.wallpaper.danceball;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: Robolectric, the host here, runs the wallpaper service on a surface of
 * -Dwidth x -Dheight (1080x1920) and writes frames to target/frame-N.png, then opens the settings
 * screen and writes target/settings.png. Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

	@Test
	public void start() throws Exception {
		WallpaperHost host = new WallpaperHost(Integer.getInteger("width", 1080),
				Integer.getInteger("height", 1920));
		for (int i = 1; i <= 3; i++) {
			host.run(500);
			write(host.frame, "target/frame-" + i + ".png");
		}

		DanceBallWallpaperSettings settings = Robolectric.buildActivity(DanceBallWallpaperSettings.class)
				.setup().get();
		View root = settings.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 720, 1280);
		Bitmap window = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(window));
		write(window, "target/settings.png");
	}

	private static void write(Bitmap bitmap, String path) throws Exception {
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote " + path);
	}
}
