/*
 * Robolectric tests that open the "Music to play" entry of the real settings activity and drive
 * its dialog through list rows and buttons. They then check the stored "Music_Path_Dir" and
 * "Lyrics" values. Setup makes a temporary folder holding "album/song.mp3" plus old.mp3 and zz.mp3
 * at the top. Helpers find the entry by title, click it, read the rows from the adapter's "key"
 * values and tap a row by its text. The first test continues into a running wallpaper host to
 * check that the chosen file and lyrics reach playback.
 */
package zenmelix.wallpaper.danceball;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** "Music to play": browse to a music file, type lyrics, and store them for the wallpaper. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyFileDialogTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private SharedPreferences prefs;
	private File song;

	@Before
	public void setUp() throws Exception {
		// Same file name as the app's code with private mode, so values written here are what the
		// dialog reads.
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("DiscoBallSettings", 0);
		File album = folder.newFolder("album");
		song = new File(album, "song.mp3");
		// The file is created empty; it only has to exist to be listed.
		song.createNewFile();
		folder.newFile("old.mp3");
		folder.newFile("zz.mp3");
	}

	private static int musicPosition(DanceBallWallpaperSettings activity) {
		ListAdapter adapter = activity.getListView().getAdapter();
		for (int i = 0; i < adapter.getCount(); i++)
			if ("Music to play".equals(String.valueOf(((Preference) adapter.getItem(i)).getTitle())))
				return i;
		// Returns -1 when no entry has that title.
		return -1;
	}

	private static Preference musicEntry(DanceBallWallpaperSettings activity) {
		return (Preference) activity.getListView().getAdapter().getItem(musicPosition(activity));
	}

	private AlertDialog openMusicToPlay(DanceBallWallpaperSettings activity) {
		int position = musicPosition(activity);
		activity.getListView().performItemClick(null, position, position);
		// Lets posted work run so the click's dialog is the latest one shown.
		ShadowLooper.idleMainLooper();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			rows.add(String.valueOf(((Map<?, ?>) list.getAdapter().getItem(i)).get("key")));
		return rows;
	}

	private static void tap(ListView list, String row) {
		int position = rows(list).indexOf(row);
		list.performItemClick(null, position, position);
	}

	@Test
	public void browseChooseTypeSelectThenTheWallpaperPlaysAndScrollsThem() throws Exception {
		// A stored path to old.mp3 makes the dialog open in the temporary root.
		prefs.edit().putString("Music_Path_Dir", new File(folder.getRoot(), "old.mp3").getPath())
				.putBoolean("enable_lyrics", true).commit();
		// Every data source reports a 10000 ms duration and no preparation delay, so the player
		// can prepare the empty file.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
		WallpaperHost host = new WallpaperHost(1080, 1920);
		DanceBallWallpaperSettings activity = Robolectric.buildActivity(DanceBallWallpaperSettings.class).setup()
				.get();

		AlertDialog dialog = openMusicToPlay(activity);
		ListView list = (ListView) dialog.findViewById(R.id.list);
		TextView path = (TextView) dialog.findViewById(R.id.path);
		// opens in the stored file's folder: the way up, its folders, then its files
		assertEquals(folder.getRoot().getPath(), path.getText().toString());
		// Expected order from MyFileDialog: way up, folders with "/", then files by name.
		assertEquals(List.of("../", "album/", "old.mp3", "zz.mp3"), rows(list));

		tap(list, "album/");
		assertEquals(List.of("../", "song.mp3"), rows(list));
		tap(list, "song.mp3");
		assertEquals(song.getPath(), path.getText().toString());
		((EditText) dialog.findViewById(R.id.lyrics)).setText("la la\nda da");
		dialog.findViewById(R.id.fdButtonSelect).performClick();
		ShadowLooper.idleMainLooper();

		assertFalse(dialog.isShowing());
		assertEquals(song.getPath(), prefs.getString("Music_Path_Dir", null));
		// The lyrics are stored with their newline as typed.
		assertEquals("la la\nda da", prefs.getString("Lyrics", null));
		assertEquals("Current: " + song.getPath(),
				String.valueOf(musicEntry(activity).getSummary()));

		// the running wallpaper plays that file and scrolls those lyrics
		Note note = WallpaperTest.field(host.engine, "noteAnim");
		// Taps the centre of the engine's noteAnim rectangle, after which the player is expected
		// to hold the stored song path as its data source.
		host.touch(android.view.MotionEvent.ACTION_DOWN, note.getRect().centerX(), note.getRect().centerY());
		assertEquals(DataSource.toDataSource(song.getPath()),
				shadowOf(MyMediaPlayer.getInstance(host.service).get_mp()).getDataSource());
		// The stored lyrics are expected as one array entry per line.
		assertArrayEquals(new String[] { "la la", "da da" }, DanceBallWallpaper.lyrics);
	}

	@Test
	public void selectWithNoFileKeepsThePathDefaultAndCancel() throws Exception {
		// The stored song lies in album, so the dialog opens there.
		prefs.edit().putString("Music_Path_Dir", song.getPath()).putString("Lyrics", "old").commit();
		DanceBallWallpaperSettings activity = Robolectric.buildActivity(DanceBallWallpaperSettings.class).setup()
				.get();
		AlertDialog dialog = openMusicToPlay(activity);
		EditText lyrics = (EditText) dialog.findViewById(R.id.lyrics);
		assertEquals("old", lyrics.getText().toString());

		// up out of the stored file's folder, no file chosen: Select keeps the stored path
		ListView list = (ListView) dialog.findViewById(R.id.list);
		// Going up clears any chosen file, so Select below must keep the stored song path.
		tap(list, "../");
		assertEquals(folder.getRoot().getPath(), ((TextView) dialog.findViewById(R.id.path)).getText().toString());
		lyrics.setText("new");
		dialog.findViewById(R.id.fdButtonSelect).performClick();
		assertEquals(song.getPath(), prefs.getString("Music_Path_Dir", null));
		assertEquals("new", prefs.getString("Lyrics", null));

		dialog = openMusicToPlay(activity);
		// Cancel stores nothing, so "cancelled" must not reach the preferences.
		lyrics.setText("cancelled");
		dialog.findViewById(R.id.fdButtonCancel).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertEquals("new", prefs.getString("Lyrics", null));

		dialog = openMusicToPlay(activity);
		lyrics.setText("by default");
		dialog.findViewById(R.id.fdButtonDefault).performClick();
		// Default stores the "default" marker together with the typed lyrics.
		assertEquals("default", prefs.getString("Music_Path_Dir", null));
		assertEquals("by default", prefs.getString("Lyrics", null));
	}

	@Test
	public void missingFolderListsNothingButTheWayUp() {
		// The folder of this stored path does not exist, so the dialog must fall back to
		// Global.DEF_PATH_DIR.
		prefs.edit().putString("Music_Path_Dir", new File(folder.getRoot(), "gone/song.mp3").getPath()).commit();
		DanceBallWallpaperSettings activity = Robolectric.buildActivity(DanceBallWallpaperSettings.class).setup()
				.get();
		AlertDialog dialog = openMusicToPlay(activity);
		ListView list = (ListView) dialog.findViewById(R.id.list);
		assertEquals(Global.DEF_PATH_DIR, ((TextView) dialog.findViewById(R.id.path)).getText().toString());
		// Expected to list only the way up in the test environment.
		assertEquals(List.of("../"), rows(list));
	}
}
