package zenmelix.wallpaper.danceball;

import android.content.Context;
import android.preference.ListPreference;

/**
 * Plain list preference; the chosen value is stored under the key in the preference manager's file
 * ("DiscoBallSettings").
 */
public class CustomListPreference extends ListPreference {

	public CustomListPreference(Context context) {
		super(context);
	}
}
