/*
 * Runs a music-file browser and a lyrics field inside a layout the caller supplies, storing
 * results in the "DiscoBallSettings" preferences. The constructor chooses the start folder from
 * the stored path. getDialogText then fills in the lyrics, connects the list and the three buttons
 * to the given dialog, and lists the start folder. getDir rebuilds paths and the list rows in
 * step, so a row's position indexes its path. It also clears any chosen file whenever a folder is
 * opened.
 */
package zenmelix.wallpaper.danceball;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Music file and lyrics chooser laid out in file_dialog. Select stores the lyrics and the chosen
 * file, Default stores the lyrics and the built-in track ("default"), Cancel stores nothing.
 */
public class MyFileDialog {

	private static final String ITEM_KEY = "key";
	private static final String ITEM_IMAGE = "image";
	private static final String UP = "../";

	private final Context mContext;
	private final SharedPreferences prefs;
	private final TextView myPath;
	private final ListView list;
	/**
	 * Parallel to the adapter's rows: row i opens or selects paths.get(i).
	 */
	private final List<String> paths = new ArrayList<String>();
	private final String currentPath;
	/**
	 * Null until a file row is tapped since the last folder change; Select stores a path only when
	 * it is set.
	 */
	private String selectedFile;

	public MyFileDialog(View layout, Context context) {
		mContext = context;
		prefs = context.getSharedPreferences("DiscoBallSettings", Context.MODE_PRIVATE);
		myPath = (TextView) layout.findViewById(R.id.path);
		list = (ListView) layout.findViewById(R.id.list);

		// Opens in the stored file's folder when there is one.
		File stored = new File(prefs.getString(Global.KEY_PATH_DIR, "default"));
		// For the stored "default" or a bare name getParentFile is null, and a folder that no
		// longer exists fails isDirectory; both fall back to Global.DEF_PATH_DIR.
		if (stored.getParentFile() != null && stored.getParentFile().isDirectory())
			currentPath = stored.getParent();
		else
			currentPath = Global.DEF_PATH_DIR;
	}

	public void getDialogText(View layout, final AlertDialog dialog) {
		final EditText lyrics = (EditText) layout.findViewById(R.id.lyrics);
		// Empty when no lyrics are stored yet.
		lyrics.setText(prefs.getString(Global.KEY_LYRICS, ""));

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The position indexes paths directly because getDir adds a path for every row it
				// adds, in the same order.
				File file = new File(paths.get(position));
				if (file.isDirectory()) {
					getDir(file.getPath());
				} else {
					selectedFile = file.getPath();
					myPath.setText(selectedFile);
				}
			}
		});

		layout.findViewById(R.id.fdButtonSelect).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString(Global.KEY_LYRICS, lyrics.getText().toString());
				// With no file chosen, Select keeps the previously stored path and only replaces
				// the lyrics.
				if (selectedFile != null)
					editor.putString(Global.KEY_PATH_DIR, selectedFile);
				// commit writes synchronously, so the values are stored before the dialog closes.
				editor.commit();
				dialog.dismiss();
			}
		});

		layout.findViewById(R.id.fdButtonDefault).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString(Global.KEY_LYRICS, lyrics.getText().toString());
				// "default" marks the built-in track; the constructor's fallback also treats it as
				// having no folder.
				editor.putString(Global.KEY_PATH_DIR, "default");
				editor.commit();
				dialog.dismiss();
			}
		});

		layout.findViewById(R.id.fdButtonCancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		getDir(currentPath);
	}

	/**
	 * Lists the folder: the way up first, then its folders and files by name. A folder that is
	 * missing or can't be read lists nothing.
	 */
	private void getDir(String dirPath) {
		// Opening any folder, including the way up, drops an earlier file choice.
		selectedFile = null;
		myPath.setText(dirPath);
		paths.clear();
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();

		File dir = new File(dirPath);
		// A root folder has no parent, so it gets no "../" row.
		if (dir.getParent() != null) {
			paths.add(dir.getParent());
			items.add(item(UP, R.drawable.folder));
		}

		File[] files = dir.listFiles();
		if (files != null) {
			// File sorts by pathname, which within one folder orders by name.
			Arrays.sort(files);
			// Pass 0 keeps folders (marked with a trailing "/"), pass 1 keeps files: [album,
			// old.mp3, zz.mp3] lists "album/", "old.mp3", "zz.mp3".
			for (int pass = 0; pass < 2; pass++) {
				for (File file : files) {
					if (file.isDirectory() == (pass == 0)) {
						paths.add(file.getPath());
						items.add(item(file.getName() + (pass == 0 ? "/" : ""),
								pass == 0 ? R.drawable.folder : R.drawable.file));
					}
				}
			}
		}

		// Binds each row map's "key" text to the row's text view and its drawable id to the row's
		// image view.
		list.setAdapter(new SimpleAdapter(mContext, items, R.layout.file_dialog_row,
				new String[] { ITEM_KEY, ITEM_IMAGE }, new int[] { R.id.fdrowtext, R.id.fdrowimage }));
	}

	private static Map<String, Object> item(String name, int image) {
		Map<String, Object> item = new HashMap<String, Object>();
		item.put(ITEM_KEY, name);
		item.put(ITEM_IMAGE, image);
		return item;
	}
}
