/*
 * A list preference that shows its choices in a custom dialog: each row has a label and a radio
 * button, and for type 2 an icon. onPrepareDialogBuilder picks one of two array sets by type,
 * finds the stored value to pre-check, and installs the adapter. Choosing a row writes its entry
 * value under this preference's key into the "DiscoBallSettings" file, then dismisses the dialog.
 * rButtonList is shared by every row so each selection can uncheck the others.
 */
package zenmelix.wallpaper.danceball;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

public class LayoutTypeListPreference extends ListPreference {
	String defaultValue;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;

	//contesto
	Context mContext;
	// ArrayList di Radio Button
	ArrayList<RadioButton> rButtonList;
	// adapter
	CustomListPreferenceAdapter customListPreferenceAdapter = null;
	// entries array
	CharSequence[] entries;
	// entryValues array
	CharSequence[] entryValues;
	// posizione corrente
	private Integer positionDefault;
	private LayoutInflater mInflater;
	//tipo di preference
	private int type;

	public LayoutTypeListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		rButtonList = new ArrayList<RadioButton>();
		// Values go to the "DiscoBallSettings" file, not the default preferences. One editor is
		// created here and reused by every selection.
		prefs = mContext.getSharedPreferences("DiscoBallSettings", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}
	
	/**
	 * Set type before the dialog opens. The XML constructor leaves type at 0, and any value other
	 * than 1 selects the layout_two arrays.
	 */
	public LayoutTypeListPreference(Context context, int type) {
		this(context, null);
		this.type = type;
	}

	@Override
	public void setDefaultValue(Object defaultValue) {
		super.setDefaultValue(defaultValue);
		// The default is kept as a string by concatenation. If this is never called, defaultValue
		// stays null, nothing matches in the loop below, and row 0 is pre-checked.
		this.defaultValue = "" + defaultValue;
	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		
		if(type == 1){
			// alternative method of obtaining array of strings from XML
			setEntries(R.array.layout_one);
			setEntryValues(R.array.layout_one_values);
		} else {
			// alternative method of obtaining array of strings from XML
			setEntries(R.array.layout_two);
			setEntryValues(R.array.layout_two_values);
		}

		// retrieve entries, set it as checkedItem and use it as default (in case preference should be incorrectly initialized)
		entries = getEntries();
		entryValues = getEntryValues();

		// If the stored value equals entryValues[1], positionDefault becomes 1. With no match it
		// stays 0, so the first row is checked.
		String lPos = prefs.getString(getKey(), defaultValue);
		positionDefault = 0;
		// Find current value from preferences and set as default check
		for (int i = 0; i < entryValues.length; i++) {
			if (entryValues[i].equals(lPos)) {
				positionDefault = i;
				break;
			}
		}

		if (entries == null || entryValues == null || entries.length != entryValues.length) {
			throw new IllegalStateException("ListPreference requires an entries array and an entryValues array " + "which are both the same length");
		}

		// make custom list and add to dialog
		customListPreferenceAdapter = new CustomListPreferenceAdapter(mContext);
		// The adapter's rows handle selection themselves, and with the positive button removed, a
		// choice closes the dialog.
		builder.setAdapter(customListPreferenceAdapter, this);
		// remove default ok button
		builder.setPositiveButton(null, null);

	}
	
	public void setType(int type){
		this.type = type;
		
	}

	private class CustomListPreferenceAdapter extends BaseAdapter {

		public CustomListPreferenceAdapter(Context context) {
		}

		public int getCount() {
			// entries is filled in onPrepareDialogBuilder, so the adapter is only used after that
			// has run.
			return entries.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			CustomHolder holder;
			// convertView is not reused, so each call builds a fresh row and holder, and the
			// holder adds a new button to rButtonList.
			View row = mInflater.inflate(R.layout.sparkle_list_row, parent, false);

			holder = new CustomHolder(row, position);
			row.setTag(holder);

			row.setClickable(true);
			row.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					for (RadioButton rb : rButtonList) {
						// Radio ids equal row positions (set in CustomHolder), so this unchecks
						// every button except the one in the clicked row.
						if (rb.getId() != position) {
							rb.setChecked(false);
						}
					}

					// Clicking row 1 stores entryValues[1] under getKey(). commit then writes it
					// synchronously after the dialog is dismissed.
					final int index = position;
					editor.putString(getKey(), "" + entryValues[index]);
					Dialog mDialog = getDialog();
					if (mDialog != null) {
						mDialog.dismiss();
					}
					editor.commit();

				}
			});
			return row;
		}

		class CustomHolder {
			private TextView text = null;
			private RadioButton rButton = null;
			private ImageView image = null;

			CustomHolder(View row, int position) {
				text = (TextView) row.findViewById(R.id.custom_list_view_row_text_view);
				text.setText(entries[position]);
				text.setTextColor(Color.WHITE);

				rButton = (RadioButton) row.findViewById(R.id.custom_list_view_row_radio_button);
				// The id is set to the row position so the check listener can use getId() as an
				// index into entryValues.
				rButton.setId(position);
				
				image = (ImageView) row.findViewById(R.id.iconsparkle);
				image.setId(position);
				// Only type 2 shows an icon, and only rows 0 and 1 get one. Other rows keep the
				// layout's image.
				if(type == 2){
					switch(position){
					case 0:
						//vert
						image.setImageResource(R.drawable.lay_2_vert);
						break;
					case 1:
						//diag
						image.setImageResource(R.drawable.lay_2_diag1);
						break;
					}
				}
				
				rButtonList.add(rButton);
				// positionDefault is an Integer compared with an int, so it is unboxed. It was set
				// before the adapter was created.
				if (positionDefault == position) {
					rButton.setChecked(true);
				}

				// Attached after the pre-check above, so the initial setChecked(true) neither
				// stores a value nor closes the dialog.
				rButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (isChecked) {
							// uncheck all except the one clicked on.
							for (RadioButton rb : rButtonList) {
								// Unchecking the others fires their listeners with isChecked
								// false, which does nothing, so this cannot recurse.
								if (rb != buttonView) {
									rb.setChecked(false);
								}
							}
							// store the chosen value and close the dialog
							final int index = buttonView.getId();
							editor.putString(getKey(), "" + entryValues[index]);
							Dialog mDialog = getDialog();
							if (mDialog != null) {
								mDialog.dismiss();
							}
							editor.commit();
						}

					}
				});
			}
		}
	}

}
