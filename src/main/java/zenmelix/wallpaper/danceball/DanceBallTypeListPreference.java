package zenmelix.wallpaper.danceball;

import android.content.Context;
import android.preference.ListPreference;

/**
 * List of ball types. The entries and values come from the settings screen, and the chosen value
 * is stored under the key in the preference manager's file ("DiscoBallSettings"). Every type is
 * shown the same way, so the type passed in changes nothing.
 */
public class DanceBallTypeListPreference extends ListPreference {

	public DanceBallTypeListPreference(Context context, int type) {
		super(context);
	}
}
