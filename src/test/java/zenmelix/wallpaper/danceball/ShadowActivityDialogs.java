/*
 * Replaces Activity.showDialog so each dialog id is created once through onCreateDialog, given its
 * content through dispatchOnCreate and cached. onPrepareDialog then runs before every show.
 */
package zenmelix.wallpaper.danceball;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.HashMap;
import java.util.Map;

/**
 * Android's managed dialogs: a dialog is created once and its content installed, then prepared
 * before every show. (Robolectric's own prepares once, before the content exists.)
 */
@Implements(Activity.class)
public class ShadowActivityDialogs extends ShadowActivity {

	/**
	 * Keyed by dialog id; a repeated id reuses the same Dialog and its views.
	 */
	private final Map<Integer, Dialog> dialogs = new HashMap<Integer, Dialog>();

	@Implementation
	@Override
	protected boolean showDialog(int id, Bundle args) {
		Dialog dialog = dialogs.get(id);
		if (dialog == null) {
			dialog = ReflectionHelpers.callInstanceMethod(realActivity, "onCreateDialog",
					ClassParameter.from(int.class, id));
			// A null dialog returns false and is not cached, so a later call tries to create it
			// again.
			if (dialog == null)
				return false;
			// Runs onCreate with no saved state, so the content exists before onPrepareDialog
			// looks up views.
			ReflectionHelpers.callInstanceMethod(Dialog.class, dialog, "dispatchOnCreate",
					ClassParameter.from(Bundle.class, null));
			dialogs.put(id, dialog);
		}
		ReflectionHelpers.callInstanceMethod(realActivity, "onPrepareDialog", ClassParameter.from(int.class, id),
				ClassParameter.from(Dialog.class, dialog));
		dialog.show();
		return true;
	}
}
