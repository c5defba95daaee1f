/*
 * Robolectric tests that run the wallpaper through WallpaperHost and judge each result by counting
 * pixels of the rendered bitmap that pass loose colour predicates inside fixed rectangles. Private
 * engine fields are read by reflection to check positions, sparkle flags and players. setUp resets
 * the media player singleton, seeds the shared random generator and writes the settings store
 * before any host is built, so that each engine starts from the same scene. Static fields of
 * DanceBallWallpaper such as INC_SIZE, NUM_POINT and SCALE_FACTOR are shared between tests, so a
 * test that changes one is responsible for what later tests see.
 */
package zenmelix.wallpaper.danceball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.Field;

/** The wallpaper's jobs, with the service and its engine run as Android runs them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {

	/**
	 * Written as the "color" setting in setUp; tests count exact matches of it to show the
	 * background still covers most of the frame.
	 */
	private static final int BACKGROUND = 0xFF203040;
	// where initDanceBallCoords puts the balls on 1080x1920: 203 px frames scaled by 1920/700
	private static final Rect BALL1 = new Rect(262, 384, 818, 940);
	/**
	 * 203 × 1920 / 700 = 556.8, kept as 556 px, and (1080 − 556) / 2 = 262 centres both balls
	 * horizontally; the second ball sits 768 px below the first.
	 */
	private static final Rect BALL2 = new Rect(262, 1152, 818, 1708);

	/**
	 * The store the engine reads its settings from; tests commit to it both before a host is built
	 * and while it runs, to show changes reaching a live engine.
	 */
	private SharedPreferences prefs;

	/**
	 * A test on one ARGB colour int, so each colour class below can be a lambda.
	 */
	interface PixelTest {
		boolean is(int c);
	}

	// ball type "4" is blue, "5" green; their sparkles are tinted cyan
	static final PixelTest BLUE = c -> Color.blue(c) > 150 && Color.red(c) < 90 && Color.green(c) < 130;
	/**
	 * The bounds are loose so that shading and antialiased edges of the balls still count.
	 */
	static final PixelTest GREEN = c -> Color.green(c) > 130 && Color.red(c) < 90 && Color.blue(c) < 110;
	static final PixelTest CYAN = c -> Color.red(c) < 70 && Color.green(c) > 150 && Color.blue(c) > 150;
	/**
	 * Used to detect the note icon, which the sound tests expect to be absent when music is off.
	 */
	static final PixelTest GOLD = c -> Color.red(c) > 200 && Color.green(c) > 150 && Color.green(c) < 230
			&& Color.blue(c) < 90;
	/**
	 * Used to detect the tap burst in its coloured mode.
	 */
	static final PixelTest RED = c -> Color.red(c) > 150 && Color.green(c) < 60 && Color.blue(c) < 60;
	/**
	 * Used to detect lyrics drawn with text_color set to Color.MAGENTA.
	 */
	static final PixelTest MAGENTA = c -> Color.red(c) > 180 && Color.green(c) < 90 && Color.blue(c) > 180;
	/**
	 * All three channels within 10 of each other and red between 120 and 210, so neither black nor
	 * white pass.
	 */
	static final PixelTest GREY = c -> Math.abs(Color.red(c) - Color.green(c)) < 10
			&& Math.abs(Color.green(c) - Color.blue(c)) < 10 && Color.red(c) > 120 && Color.red(c) < 210;
	static final PixelTest NOT_BACKGROUND = c -> c != BACKGROUND;

	/**
	 * Counts passing pixels in r, with right and bottom exclusive; an empty or inverted rect gives
	 * 0.
	 */
	static int count(Bitmap b, Rect r, PixelTest test) {
		int n = 0;
		// The bounds are clamped to the bitmap, so a rect that reaches past the frame, such as a
		// dragged ball's, counts only its visible part instead of making getPixel throw.
		for (int y = Math.max(0, r.top); y < Math.min(b.getHeight(), r.bottom); y++)
			for (int x = Math.max(0, r.left); x < Math.min(b.getWidth(), r.right); x++)
				if (test.is(b.getPixel(x, y)))
					n++;
		return n;
	}

	/**
	 * The whole frame, as a rect for count.
	 */
	static Rect all(Bitmap b) {
		return new Rect(0, 0, b.getWidth(), b.getHeight());
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(owner);
	}

	@Before
	public void setUp() throws Exception {
		// a new process: no player and no instance kept from an earlier test's application
		MyMediaPlayer.set_mp(null);
		// The singleton is kept in a static field, which would otherwise outlive one test's
		// application in the same JVM.
		Field instance = MyMediaPlayer.class.getDeclaredField("_instance");
		instance.setAccessible(true);
		instance.set(null, null);
		// the same scene on every run
		DanceBallWallpaper.randomGenerator = new java.util.Random(7);
		// Mode 0 is MODE_PRIVATE.
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("DiscoBallSettings", 0);
		prefs.edit().putInt("color", BACKGROUND).putString("plant_type1", "4").putString("plant_type2", "5")
				.commit();
		// Every data source reports a 10000 ms track, which the no-Visualizer test outlasts with
		// an 11000 ms run.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
		// a file descriptor, as the built-in track is opened, shows as "descriptor"
		DataSource.setFileDescriptorTransform((fd, offset) -> "descriptor");
	}

	@Test
	public void framesShowBackgroundBallsSparklesAndNoteIcon() throws Exception {
		WallpaperHost host = new WallpaperHost(1080, 1920);
		host.run(60);
		Bitmap f = host.frame;
		int area = BALL1.width() * BALL1.height();
		// More than half of 1080 × 1920, that is over 1,036,800 pixels, must be the exact
		// background colour.
		assertTrue(count(f, all(f), c -> c == BACKGROUND) > f.getWidth() * f.getHeight() / 2);
		// area is 556 × 556 = 309,136, so over 154,568 ball pixels must be blue.
		assertTrue(count(f, BALL1, BLUE) > area / 2);
		assertTrue(count(f, BALL2, GREEN) > area / 2);
		assertTrue(count(f, all(f), CYAN) > 0);
		assertTrue(count(f, all(f), GOLD) > 0);

		// the balls step through their frames: each frame is its own shade
		int shade = f.getPixel(BALL2.left + 40, BALL2.centerY());
		// 200 ms later the same pixel, 40 px inside the second ball on its centre row, must have a
		// new shade.
		host.run(200);
		assertNotEquals(shade, host.frame.getPixel(BALL2.left + 40, BALL2.centerY()));
	}

	@Test
	public void sparklesByTheBallsGrowAgainAfterRespawning() throws Exception {
		WallpaperHost host = new WallpaperHost(1080, 1920);
		// long past every sparkle's first peak
		host.run(15000);
		Scintillio sparkles = field(host.engine, "scintillio");
		boolean firstGrows = false, secondGrows = false;
		// 40 samples 50 ms apart cover 2 seconds; the flags are OR-ed, so one sparkle of each
		// array with sizeversus set at any sample is enough.
		for (int frame = 0; frame < 40; frame++) {
			host.run(50);
			for (int i = 0; i < sparkles._numSparkle; i++) {
				firstGrows |= sparkles._sparkle[i].sizeversus;
				secondGrows |= sparkles._sparkle2[i].sizeversus;
			}
		}
		assertTrue(firstGrows && secondGrows);
	}

	@Test
	public void noNoteIconWithMusicOff() throws Exception {
		prefs.edit().putBoolean("enable_sound_preference", false).commit();
		WallpaperHost host = new WallpaperHost(1080, 1920);
		host.run(60);
		// Nothing gold anywhere in the frame: the note icon is not drawn.
		assertEquals(0, count(host.frame, all(host.frame), GOLD));
	}

	/**
	 * All channels above 200: the plain notes of a burst.
	 */
	static final PixelTest WHITE = c -> Color.red(c) > 200 && Color.green(c) > 200 && Color.blue(c) > 200;

	/**
	 * Mean row of the matching pixels, so a larger value means lower on screen.
	 */
	static double meanY(Bitmap b, PixelTest test) {
		long sum = 0;
		int n = 0;
		for (int y = 0; y < b.getHeight(); y++)
			for (int x = 0; x < b.getWidth(); x++)
				if (test.is(b.getPixel(x, y))) {
					sum += y;
					n++;
				}
		// Double.MAX_VALUE when nothing matches avoids dividing by zero.
		return n == 0 ? Double.MAX_VALUE : (double) sum / n;
	}

	@Test
	public void tapMakesFallingFadingBurstColouredWhenAsked() throws Exception {
		prefs.edit().putBoolean("enable_sound_preference", false).commit();
		WallpaperHost host = new WallpaperHost(1080, 1920);
		// off the balls and their sparkles
		Rect near = new Rect(930, 1740, 1080, 1920);
		host.run(60);
		// No red before the tap, so any red later comes from the burst.
		assertEquals(0, count(host.frame, all(host.frame), RED));

		host.touch(MotionEvent.ACTION_DOWN, 1000, 1800);
		host.touch(MotionEvent.ACTION_UP, 1000, 1800);
		host.run(50);
		assertTrue(count(host.frame, near, RED) > 0);
		double y = meanY(host.frame, RED);
		host.run(150);
		// A larger mean row 150 ms later shows the burst falling.
		assertTrue(meanY(host.frame, RED) > y);
		host.run(7000);
		// After 7000 ms more the burst has faded out entirely.
		assertEquals(0, count(host.frame, all(host.frame), RED));

		// plain notes when the notes colour is not "M"
		prefs.edit().putString("plant_speed_type", "W").commit();
		// A down event alone is enough to start a burst.
		host.touch(MotionEvent.ACTION_DOWN, 1000, 1800);
		host.run(50);
		assertTrue(count(host.frame, near, WHITE) > 0);
		assertEquals(0, count(host.frame, all(host.frame), RED));
	}

	@Test
	public void liveBurstOutlastsARiseInTheObjectCount() throws Exception {
		prefs.edit().putBoolean("enable_sound_preference", false).commit();
		WallpaperHost host = new WallpaperHost(1080, 1920);
		host.touch(MotionEvent.ACTION_DOWN, 1000, 1800);
		host.run(50);
		// raised from the settings screen, while the wallpaper is hidden
		host.engine.onVisibilityChanged(false);
		prefs.edit().putInt("num_object", 60).commit();
		host.engine.onVisibilityChanged(true);
		host.run(7000);
		assertEquals(0, count(host.frame, all(host.frame), RED));
		host.touch(MotionEvent.ACTION_DOWN, 1000, 1800);
		Noticine[] bursts = field(host.engine, "noticine");
		// The next burst is built with 60 points, the new count.
		assertEquals(60, bursts[0].xPos.length);
	}

	@Test
	public void draggableBallFollowsTheFingerInsideTheScreen() throws Exception {
		// Position "M" makes the balls draggable.
		prefs.edit().putBoolean("enable_sound_preference", false).putString("type_list_preference", "M").commit();
		WallpaperHost host = new WallpaperHost(1080, 1920);
		DanceBall[] dance = field(host.engine, "dance");
		host.touch(MotionEvent.ACTION_DOWN, BALL1.centerX(), BALL1.centerY());
		host.touch(MotionEvent.ACTION_MOVE, BALL1.centerX() + 60, BALL1.centerY() + 40);
		host.touch(MotionEvent.ACTION_UP, BALL1.centerX() + 60, BALL1.centerY() + 40);
		// The centre moves by exactly the drag, 60 px right and 40 px down.
		assertEquals(BALL1.centerX() + 60, dance[0].getRect().centerX());
		assertEquals(BALL1.centerY() + 40, dance[0].getRect().centerY());
		host.run(60);
		// BALL1 ends at x 818; moved 60 px right it reaches 878, so blue in columns 820 to 869 is
		// the moved ball.
		assertTrue(count(host.frame, new Rect(820, 500, 870, 900), BLUE) > 0);

		// dragged towards the left edge, it stops inside the screen
		host.touch(MotionEvent.ACTION_DOWN, dance[0].getRect().centerX(), 700);
		// Steps 10 px left until x reaches 0, then lifts at the edge.
		for (int x = dance[0].getRect().centerX(); x > 0; x -= 10)
			host.touch(MotionEvent.ACTION_MOVE, x, 700);
		host.touch(MotionEvent.ACTION_UP, 0, 700);
		// The left edge stops between 1 and 19 px, inside the screen.
		assertTrue(dance[0].getRect().left > 0);
		assertTrue(dance[0].getRect().left < 20);
	}

	@Test
	public void fixedBallTapMakesBurstInstead() throws Exception {
		prefs.edit().putBoolean("enable_sound_preference", false).commit();
		WallpaperHost host = new WallpaperHost(1080, 1920);
		DanceBall[] dance = field(host.engine, "dance");
		host.touch(MotionEvent.ACTION_DOWN, BALL2.centerX(), BALL2.centerY());
		host.touch(MotionEvent.ACTION_MOVE, BALL2.centerX() + 100, BALL2.centerY());
		host.touch(MotionEvent.ACTION_UP, BALL2.centerX() + 100, BALL2.centerY());
		host.run(50);
		// Without position "M" the drag leaves the ball's rect unchanged and the tap makes a red
		// burst on it.
		assertEquals(BALL2, dance[1].getRect());
		assertTrue(count(host.frame, BALL2, RED) > 0);
	}

	private static void tapNoteIcon(WallpaperHost host) throws Exception {
		// Taps the centre of the note icon's rect, read from the engine.
		Note note = field(host.engine, "noteAnim");
		host.touch(MotionEvent.ACTION_DOWN, note.getRect().centerX(), note.getRect().centerY());
		host.touch(MotionEvent.ACTION_UP, note.getRect().centerX(), note.getRect().centerY());
	}

	private static MediaPlayer player(WallpaperHost host) {
		// The player held by the service's MyMediaPlayer singleton.
		return MyMediaPlayer.getInstance(host.service).get_mp();
	}

	@Test
	public void noteIconPlaysBuiltInTrackAndTheSceneDancesWithLyrics() throws Exception {
		prefs.edit().putBoolean("enable_lyrics", true).putString("Lyrics", "LA LA LA\nDO RE MI")
				.putInt("text_color", Color.MAGENTA).commit();
		WallpaperHost host = new WallpaperHost(1080, 1920);
		host.run(60);
		Rect right = new Rect(830, 0, 1080, 1920);
		// At rest the first ball ends at x 818, so under 100 blue pixels lie right of x 830.
		assertTrue(count(host.frame, right, BLUE) < 100);

		tapNoteIcon(host);
		assertTrue(player(host).isPlaying());
		// The built-in track was opened by file descriptor, mapped to "descriptor" in setUp.
		assertEquals(DataSource.toDataSource("descriptor"), shadowOf(player(host)).getDataSource());

		Visualizer visualizer = field(host.engine, "mVisualizer");
		ShadowVisualizer shadow = shadowOf(visualizer);
		shadow.setSource(new ShadowVisualizer.VisualizerSource() {
			@Override
			public int getFft(byte[] fft) {
				fft[0] = 50;
				fft[1] = 50;
				return Visualizer.SUCCESS;
			}
		});
		shadow.triggerDataCapture();
		// A capture whose first two FFT bytes are 50 sets INC_SIZE to 20.
		assertEquals(20, DanceBallWallpaper.INC_SIZE);
		DanceBallWallpaper.INC_SIZE = 0;

		// about twenty frames in, the balls have turned and grown about the centre
		host.run(1000);
		// Grown balls now reach past x 830 with over 1000 blue pixels.
		assertTrue(count(host.frame, right, BLUE) > 1000);
		Rect bottom = new Rect(0, 1700, 1080, 1920);
		assertTrue(count(host.frame, bottom, MAGENTA) > 0);
		// the lyrics scroll up
		int lowest = 0;
		host.run(1000);
		// Scans upward from the bottom row for the lowest magenta row, stopping at the first
		// found.
		for (int y = 1919; y > 1700 && lowest == 0; y--)
			if (count(host.frame, new Rect(0, y, 1080, y + 1), MAGENTA) > 0)
				lowest = y;
		// The lowest lyric line must sit above row 1900.
		assertTrue(lowest > 0 && lowest < 1900);

		// a second tap stops the music and winds the animation down
		tapNoteIcon(host);
		assertFalse(player(host).isPlaying());
		host.run(2500);
		// 2500 ms after the second tap the balls are back to rest and no lyrics remain.
		assertTrue(count(host.frame, right, BLUE) < 100);
		assertEquals(0, count(host.frame, bottom, MAGENTA));
	}

	@Test
	public void chosenFilePlaysAndItsEndWindsTheSceneDown() throws Exception {
		// A 2000 ms track, shorter than the runs below.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		prefs.edit().putString("Music_Path_Dir", "/music/song.mp3").commit();
		WallpaperHost host = new WallpaperHost(1080, 1920);
		host.run(60);
		tapNoteIcon(host);
		assertEquals(DataSource.toDataSource("/music/song.mp3"), shadowOf(player(host)).getDataSource());
		host.run(1000);
		Rect right = new Rect(830, 0, 1080, 1920);
		assertTrue(count(host.frame, right, BLUE) > 1000);
		// 4000 ms after the tap the 2000 ms track has ended and the balls are back to rest.
		host.run(3000);
		assertTrue(count(host.frame, right, BLUE) < 100);
	}

	@Test
	public void fileThatCannotBePlayedWindsTheSceneDown() throws Exception {
		// Opening this source throws IOException.
		ShadowMediaPlayer.addException(DataSource.toDataSource("/music/broken.mp3"), new IOException("broken"));
		prefs.edit().putString("Music_Path_Dir", "/music/broken.mp3").commit();
		WallpaperHost host = new WallpaperHost(1080, 1920);
		host.run(60);
		tapNoteIcon(host);
		host.run(3000);
		assertFalse(player(host).isPlaying());
		assertTrue(count(host.frame, new Rect(830, 0, 1080, 1920), BLUE) < 100);
	}

	/** A device that refuses the Visualizer, as one does without the RECORD_AUDIO grant. */
	@Implements(Visualizer.class)
	public static class ShadowVisualizerRefused extends ShadowVisualizerRange {
		/**
		 * Robolectric runs this in place of the real constructor, so every new Visualizer throws.
		 */
		@Implementation
		protected void __constructor__(int audioSession) {
			throw new UnsupportedOperationException("Cannot initialize Visualizer engine");
		}
	}

	@Test
	@Config(shadows = ShadowVisualizerRefused.class)
	public void withoutAVisualizerTheTrackEndsHidesAndPlaysAgain() throws Exception {
		// a player that acts as a device's does in a state it does not allow
		MediaPlayer first = new MediaPlayer();
		// EMULATE makes calls in states the player does not allow behave as on a device.
		shadowOf(first).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		// Installed before the host is built, so the engine plays through this player.
		MyMediaPlayer.set_mp(first);
		WallpaperHost host = new WallpaperHost(1080, 1920);
		host.run(60);
		tapNoteIcon(host);
		assertTrue(first.isPlaying());
		// 11000 ms outlasts the 10000 ms track set up in setUp.
		host.run(11000);
		host.engine.onVisibilityChanged(false);
		host.engine.onVisibilityChanged(true);
		tapNoteIcon(host);
		// After hide and show, a second tap plays again.
		assertTrue(player(host).isPlaying());
		host.engine.onVisibilityChanged(false);
		assertFalse(player(host).isPlaying());
	}

	@Test
	public void settingsReachTheRunningEngine() throws Exception {
		WallpaperHost host = new WallpaperHost(1080, 1920);
		// Changed after the engine is built: black background, balls "1" and "4", sound off, 100
		// objects.
		prefs.edit().putInt("color", Color.BLACK).putString("plant_type1", "1").putString("plant_type2", "4")
				.putBoolean("enable_sound_preference", false).putInt("num_object", 100).commit();
		host.run(60);
		Bitmap f = host.frame;
		assertTrue(count(f, all(f), c -> c == Color.BLACK) > f.getWidth() * f.getHeight() / 2);
		assertTrue(count(f, BALL1, GREY) > BALL1.width() * BALL1.height() / 2);
		assertTrue(count(f, BALL2, BLUE) > BALL2.width() * BALL2.height() / 2);
		assertEquals(0, count(f, all(f), GOLD));
		// NUM_POINT is static, so the new count is visible on the class itself.
		assertEquals(100, DanceBallWallpaper.NUM_POINT);

		// position "M": the balls can be dragged
		prefs.edit().putString("type_list_preference", "M").commit();
		host.touch(MotionEvent.ACTION_DOWN, BALL1.centerX(), BALL1.centerY());
		host.touch(MotionEvent.ACTION_MOVE, BALL1.centerX() + 50, BALL1.centerY());
		DanceBall[] dance = field(host.engine, "dance");
		// The drag works without rebuilding the host.
		assertEquals(BALL1.centerX() + 50, dance[0].getRect().centerX());

		// music back on shows the note icon again
		prefs.edit().putBoolean("enable_sound_preference", true).commit();
		host.run(60);
		assertTrue(count(host.frame, all(host.frame), GOLD) > 0);
	}

	@Test
	public void lyricsTextAndStyleReachTheRunningEngine() throws Exception {
		WallpaperHost host = new WallpaperHost(1080, 1920);
		prefs.edit().putBoolean("enable_lyrics", true).putInt("text_color", Color.MAGENTA).commit();
		prefs.edit().putString("Lyrics", "ONE\nTWO\nTHREE").commit();
		// The lyrics setting is split into one entry per line, giving 3.
		assertEquals(3, DanceBallWallpaper.lyrics.length);
		tapNoteIcon(host);
		host.run(1000);
		assertTrue(count(host.frame, new Rect(0, 1700, 1080, 1920), MAGENTA) > 0);
		prefs.edit().putInt("text_color", Color.RED).putInt("color", Color.BLACK).commit();
		host.run(100);
		// Within 100 ms the lyrics are redrawn in the new colour, so no magenta remains.
		assertEquals(0, count(host.frame, new Rect(0, 1700, 1080, 1920), MAGENTA));
	}

	@Test
	public void turningLyricsOnAppliesTheStoredStyle() throws Exception {
		prefs.edit().putInt("text_color", 0xFFFF8800).putInt("text_size", 44).commit();
		WallpaperHost host = new WallpaperHost(1080, 1920);
		prefs.edit().putBoolean("enable_lyrics", true).commit();
		android.graphics.Paint paint = field(host.engine, "mPaintLyrics");
		// Colour and size stored before lyrics were enabled are applied once they are.
		assertEquals(0xFFFF8800, paint.getColor());
		assertEquals(44f, paint.getTextSize(), 0f);
	}

	@Test
	public void newSurfaceSizeLaysTheSceneOut() throws Exception {
		WallpaperHost host = new WallpaperHost(1080, 1920);
		// Swaps the sizes, as a rotation to landscape.
		host.resize(1920, 1080);
		host.run(60);
		DanceBall[] dance = field(host.engine, "dance");
		// landscape: the balls share a row
		assertEquals(dance[0].getRect().top, dance[1].getRect().top);
		assertTrue(dance[0].getRect().right < dance[1].getRect().left);
		assertTrue(count(host.frame, dance[0].getRect(), BLUE) > 0);
		assertTrue(count(host.frame, dance[1].getRect(), GREEN) > 0);
		// ball 1's sparkles move with it
		Scintillio sparkles = field(host.engine, "scintillio");
		// The casts unbox the Integer values read by field.
		assertEquals(dance[0].getRect().left, (int) field(sparkles, "_x_coord"));
		assertEquals(dance[0].getRect().top, (int) field(sparkles, "_y_coord"));
	}

	@Test
	public void hidingStopsFramesAndMusicShowingRedrawsAndReloads() throws Exception {
		WallpaperHost host = new WallpaperHost(1080, 1920);
		host.run(60);
		tapNoteIcon(host);
		assertTrue(player(host).isPlaying());
		host.engine.onVisibilityChanged(false);
		assertFalse(player(host).isPlaying());
		// Painted white by hand; while hidden no frame should cover it.
		host.frame.eraseColor(Color.WHITE);
		host.run(500);
		assertEquals(Color.WHITE, host.frame.getPixel(0, 0));

		DanceBall[] dance = field(host.engine, "dance");
		// Recycled so that showing again must reload it.
		dance[0].mAnimation.recycle();
		host.engine.onVisibilityChanged(true);
		assertFalse(((DanceBall[]) field(host.engine, "dance"))[0].mAnimation.isRecycled());
		assertTrue(count(host.frame, BALL1, BLUE) > 0);
	}

	@Test
	public void ballBitmapRecycledByAnotherEngineIsReloadedOnShow() throws Exception {
		// 800 px high gives scale 1, so the balls draw the service's bitmaps themselves
		WallpaperHost host = new WallpaperHost(480, 800);
		// A second engine on the same service, as a preview would get.
		DanceBallWallpaper.CubeEngine preview = (DanceBallWallpaper.CubeEngine) host.service.onCreateEngine();
		host.engine.onVisibilityChanged(false);
		host.engine.onVisibilityChanged(true);
		// the preview's listener runs last on a change of the second ball
		preview.onSharedPreferenceChanged(prefs, "plant_type2");
		host.engine.onVisibilityChanged(false);
		host.engine.onVisibilityChanged(true);
		DanceBall[] dance = field(host.engine, "dance");
		assertFalse(dance[1].mAnimation.isRecycled());
		assertTrue(count(host.frame, dance[1].getRect(), GREEN) > 0);
	}

	@Test
	public void spriteTouchRectKeepsItsPlaceWhenScaledDown() {
		Ligth sprite = new Ligth();
		sprite.bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		sprite.x = 200;
		sprite.y = 300;
		// SCALE_FACTOR is static, so its value is kept and restored in finally for later tests.
		float scale = DanceBallWallpaper.SCALE_FACTOR;
		DanceBallWallpaper.SCALE_FACTOR = 0.5f;
		try {
			// A 100 × 100 bitmap at (200, 300) at scale 0.5 is expected at a 50 × 100 rect whose
			// top is 250.
			assertEquals(new Rect(200, 250, 250, 350), sprite.getRect());
		} finally {
			DanceBallWallpaper.SCALE_FACTOR = scale;
		}
	}
}
