/*
 * Robolectric tests that build the settings activity and act on it as a user would. Each test
 * finds an entry by its title in the preference list adapter, clicks it, works the dialog that
 * opens, then checks the values in "DiscoBallSettings", the wallpaper's state or the started
 * intent. click idles the main looper before taking the latest dialog, and touch sends a single
 * synthetic MotionEvent at the given coordinates.
 */
package zenmelix.wallpaper.danceball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.preference.Preference;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import zenmelix.wallpaper.utility.ColorUtility;
import zenmelix.wallpaper.utility.ImageWebAdapter;

import java.util.ArrayList;
import java.util.List;

/** The settings screen, used as a user does: click an entry, use its dialog. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private DanceBallWallpaperSettings activity;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("DiscoBallSettings", 0);
		activity = Robolectric.buildActivity(DanceBallWallpaperSettings.class).setup().get();
	}

	private List<String> titles() {
		ListAdapter adapter = activity.getListView().getAdapter();
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++)
			titles.add(String.valueOf(((Preference) adapter.getItem(i)).getTitle()));
		return titles;
	}

	private Preference entry(String title) {
		// lastIndexOf picks the last entry with that title, and gives -1 when there is none.
		return (Preference) activity.getListView().getAdapter().getItem(titles().lastIndexOf(title));
	}

	/** Clicks the entry, and returns the dialog it opens. */
	private AlertDialog click(String title) {
		int position = titles().lastIndexOf(title);
		activity.getListView().performItemClick(null, position, position);
		idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static void idle() {
		ShadowLooper.idleMainLooper();
	}

	private static void touch(View view, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		// Down time and event time are equal and the meta state is 0.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	@Test
	public void opensWithItsEntries() {
		assertTrue(titles().containsAll(List.of("Position", "First Ball Type", "Second Ball Type",
				"Number of objects", "Color", "Background Color", "Enable Music", "Music to play",
				"Enable Lyrics", "Lyrics Font & Color", "Credits", "Funny Fountain", "Nicky Greetings Pro",
				"Nicky Paint Pro", "Nicky Greetings Valentine")));
		// With nothing stored the summary reads "Current: Default".
		assertEquals("Current: Default", String.valueOf(entry("Music to play").getSummary()));
	}

	@Test
	public void positionRowStoresItsValue() {
		AlertDialog dialog = click("Position");
		ListView list = dialog.getListView();
		// Builds the row for position 1 so it can be clicked directly.
		View draggable = list.getAdapter().getView(1, null, list);
		assertEquals("Draggable", ((TextView) draggable.findViewById(R.id.custom_list_view_row_text_view)).getText());
		draggable.performClick();
		idle();
		// The Draggable row stores "M" and closes the dialog.
		assertEquals("M", prefs.getString("type_list_preference", null));
		assertFalse(dialog.isShowing());

		// opened again, the stored row is checked; the other one stores "C"
		dialog = click("Position");
		list = dialog.getListView();
		View fixed = list.getAdapter().getView(0, null, list);
		View stored = list.getAdapter().getView(1, null, list);
		// The radio button is the row's third child.
		assertTrue(((android.widget.RadioButton) ((android.view.ViewGroup) stored).getChildAt(2)).isChecked());
		fixed.performClick();
		assertEquals("C", prefs.getString("type_list_preference", null));
	}

	private void pickFromList(String title, int position) {
		AlertDialog dialog = click(title);
		dialog.getListView().performItemClick(null, position, position);
		idle();
	}

	@Test
	public void ballTypeAndNotesColourListsStoreTheirValues() {
		// Positions are zero-based; positions 2 and 5 are expected to store "3" and "6".
		pickFromList("First Ball Type", 2);
		pickFromList("Second Ball Type", 5);
		pickFromList("Color", 1);
		assertEquals("3", prefs.getString("plant_type1", null));
		assertEquals("6", prefs.getString("plant_type2", null));
		// Colour row 1 stores "W"; row 0 stores "M" below.
		assertEquals("W", prefs.getString("plant_speed_type", null));
		pickFromList("Color", 0);
		assertEquals("M", prefs.getString("plant_speed_type", null));
	}

	@Test
	public void backgroundColourOkStoresThePickAndCancelStoresNothing() {
		AlertDialog dialog = click("Background Color");
		// pure blue: hue 240 is two thirds down the strip, full saturation and brightness at the
		// square's top right
		View hue = dialog.findViewById(R.id.ambilwarna_viewHue);
		View square = dialog.findViewById(R.id.ambilwarna_viewSatBri);
		float height = activity.getResources().getDimension(R.dimen.ambilwarna_hsvHeight);
		float width = activity.getResources().getDimension(R.dimen.ambilwarna_hsvWidth);
		// With hue = 360 − 360·y/height, y = height/3 gives 240, blue; x does not matter on the
		// strip.
		touch(hue, MotionEvent.ACTION_DOWN, 5, height / 3);
		// x = width gives saturation 1 and y = 0 gives value 1, so HSV(240, 1, 1) is exactly
		// Color.BLUE.
		touch(square, MotionEvent.ACTION_DOWN, width, 0);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Color.BLUE, prefs.getInt("color", 0));

		// a dark red, half saturated: shown in the new colour view, then cancelled
		dialog = click("Background Color");
		// y = height gives hue 360, folded to 0: red.
		touch(hue, MotionEvent.ACTION_DOWN, 5, height);
		// The centre gives saturation 0.5 and value 0.5, a dark, half-saturated red.
		touch(square, MotionEvent.ACTION_DOWN, width / 2, height / 2);
		assertEquals(Color.HSVToColor(new float[] { 0, 0.5f, 0.5f }),
				((android.graphics.drawable.ColorDrawable) dialog.findViewById(R.id.ambilwarna_warnaBaru)
						.getBackground()).getColor());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		// Cancel leaves the stored blue.
		assertEquals(Color.BLUE, prefs.getInt("color", 0));

		// black, the default, can be picked too
		dialog = click("Background Color");
		// y = height gives value 0, which is black whatever the hue and saturation.
		touch(square, MotionEvent.ACTION_DOWN, 0, height);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// Opaque black is 0xFF000000, not the read default of 0, so this proves the value was
		// stored.
		assertEquals(Color.BLACK, prefs.getInt("color", 0));
	}

	@Test
	public void numberOfObjectsSliderStoresTheCountAndTheWallpaperDrawsThatMany() throws Exception {
		WallpaperHost host = new WallpaperHost(1080, 1920);
		AlertDialog dialog = click("Number of objects");
		SeekBar seek = (SeekBar) dialog.findViewById(R.id.seekrotate);
		TextView label = (TextView) dialog.findViewById(R.id.textLabelNumber);
		assertEquals("20", label.getText().toString());
		assertEquals(0, seek.getProgress());
		// slide to the far end: 100 objects
		float y = seek.getHeight() / 2f;
		touch(seek, MotionEvent.ACTION_DOWN, seek.getWidth() / 2f, y);
		// Dragging to twice the bar's width pushes past its end, and the label is expected to
		// reach its maximum of 100.
		touch(seek, MotionEvent.ACTION_MOVE, seek.getWidth() * 2f, y);
		touch(seek, MotionEvent.ACTION_UP, seek.getWidth() * 2f, y);
		assertEquals("100", label.getText().toString());
		dialog.findViewById(R.id.buttonok).performClick();
		idle();
		assertEquals(100, prefs.getInt("num_object", 0));
		assertFalse(dialog.isShowing());
		// After the host runs, the wallpaper's static NUM_POINT is expected to follow the stored
		// count.
		host.run(200);
		assertEquals(100, DanceBallWallpaper.NUM_POINT);
	}

	@Test
	public void lyricsFontOkStoresPicksDefaultItsValuesCancelNothing() {
		// The font entry stays disabled until Enable Lyrics is clicked.
		assertFalse(entry("Lyrics Font & Color").isEnabled());
		click("Enable Lyrics");
		assertTrue(entry("Lyrics Font & Color").isEnabled());

		AlertDialog dialog = click("Lyrics Font & Color");
		Gallery fonts = (Gallery) dialog.findViewById(R.id.typeFont);
		Gallery colors = (Gallery) dialog.findViewById(R.id.colorFont);
		Gallery borders = (Gallery) dialog.findViewById(R.id.borderColorFont);
		// Gallery clicks pass a built item view, its position and its id.
		fonts.performItemClick(fonts.getAdapter().getView(3, null, fonts), 3, 3);
		colors.performItemClick(colors.getAdapter().getView(1, null, colors), 1, 1);
		borders.performItemClick(borders.getAdapter().getView(10, null, borders), 10, 10);
		((SeekBar) dialog.findViewById(R.id.seek)).setProgress(15);
		dialog.findViewById(R.id.fdButtonOk).performClick();
		idle();
		// Expected values for these picks: typeface 3, red for colour item 1, size 30 for progress
		// 15, and this border colour for border item 10.
		assertEquals(3, prefs.getInt("text_int_typeface", -1));
		assertEquals(Color.RED, prefs.getInt("text_color", 0));
		assertEquals(30, prefs.getInt("text_size", 0));
		assertEquals(0xFF000BFF, prefs.getInt("text_border_color", 0));

		dialog = click("Lyrics Font & Color");
		dialog.findViewById(R.id.fdButtonCancel).performClick();
		idle();
		// Cancel keeps the typeface stored before.
		assertEquals(3, prefs.getInt("text_int_typeface", -1));

		dialog = click("Lyrics Font & Color");
		dialog.findViewById(R.id.fdButtonDefault).performClick();
		idle();
		// Default stores typeface 1, white text, size 24 and a white border.
		assertEquals(1, prefs.getInt("text_int_typeface", -1));
		assertEquals(Color.WHITE, prefs.getInt("text_color", 0));
		assertEquals(24, prefs.getInt("text_size", 0));
		assertEquals(Color.WHITE, prefs.getInt("text_border_color", 0));
	}

	@Test
	public void lyricsFontOkWithoutPicksStoresWhatThePreviewShows() {
		click("Enable Lyrics");
		AlertDialog dialog = click("Lyrics Font & Color");
		Gallery fonts = (Gallery) dialog.findViewById(R.id.typeFont);
		Gallery colors = (Gallery) dialog.findViewById(R.id.colorFont);
		fonts.performItemClick(fonts.getAdapter().getView(3, null, fonts), 3, 3);
		colors.performItemClick(colors.getAdapter().getView(1, null, colors), 1, 1);
		((SeekBar) dialog.findViewById(R.id.seek)).setProgress(15);
		dialog.findViewById(R.id.fdButtonOk).performClick();
		idle();

		dialog = click("Lyrics Font & Color");
		ValentineTextView preview = (ValentineTextView) dialog.findViewById(R.id.fontPreview);
		dialog.findViewById(R.id.fdButtonOk).performClick();
		idle();
		// OK with no new picks stores typeface 1 rather than the earlier 3, and stores the colour
		// and size the preview shows.
		assertEquals(1, prefs.getInt("text_int_typeface", -1));
		assertEquals(preview.getCurrentTextColor(), prefs.getInt("text_color", 0));
		assertEquals(preview.getTextSize(), prefs.getInt("text_size", 0), 0f);
	}

	@Test
	public void lyricsPreviewTakesAGradientAndNoColourIsTransparent() {
		ValentineTextView preview = new ValentineTextView(activity);
		preview.setGradient(1);
		// setGradient(1) gives the preview's paint a shader.
		assertNotNull(preview.getPaint().getShader());
		assertEquals(Color.TRANSPARENT, ColorUtility.toColor(24));
	}

	@Test
	public void imageGalleryAdapterGivesSizedItems() {
		Bitmap[] images = { Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888) };
		View item = new ImageWebAdapter(activity, images).getView(0, null, null);
		// Items are sized by Global.W_BACK_GALLERY and Global.H_BACK_GALLERY.
		assertEquals(Global.W_BACK_GALLERY, item.getLayoutParams().width);
		assertEquals(Global.H_BACK_GALLERY, item.getLayoutParams().height);
	}

	@Test
	public void creditsOpensAndCloses() {
		AlertDialog dialog = click("Credits");
		assertTrue(dialog.isShowing());
		assertNotNull(dialog.findViewById(R.id.buttonclose));
		dialog.findViewById(R.id.buttonclose).performClick();
		idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void musicOffDisablesMusicToPlay() {
		assertTrue(entry("Music to play").isEnabled());
		click("Enable Music");
		// The click turns "enable_sound_preference" off from its on default.
		assertFalse(prefs.getBoolean("enable_sound_preference", true));
		assertFalse(entry("Music to play").isEnabled());
	}

	@Test
	public void otherAppsAndSpotOpenTheirMarketLinks() {
		click("Nicky Paint Pro");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=zenmelix.app.nickypaintpro", intent.getDataString());

		// Advances the main looper 6 seconds so delayed posts run before the SpotView is searched
		// for.
		ShadowLooper.idleMainLooper(6000, java.util.concurrent.TimeUnit.MILLISECONDS);
		View spot = findSpot(activity.getWindow().getDecorView());
		spot.performClick();
		intent = shadowOf(activity).getNextStartedActivity();
		// The spot opens its own market URL.
		assertEquals(((SpotView) spot).getUrlMarket(), intent.getDataString());
		assertTrue(intent.getDataString().startsWith("market://details?id=zenmelix."));
	}

	private static View findSpot(View view) {
		// Depth-first search of the view tree; returns null when no SpotView is found.
		if (view instanceof SpotView)
			return view;
		if (view instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				View found = findSpot(((android.view.ViewGroup) view).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}
}
