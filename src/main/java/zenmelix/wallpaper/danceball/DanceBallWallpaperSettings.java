/*
 * Builds the wallpaper's settings screen in code and keeps every choice in the shared preference
 * file "DiscoBallSettings", which the keyed preferences, the dialogs and the wallpaper all read.
 * onCreate points the preference manager at that file, builds the hierarchy (which also lays an ad
 * banner and a promo view over the content), and listens for changes so the music entry's summary
 * follows "Music_Path_Dir". Entries that open custom dialogs call showDialog with an id.
 * onCreateDialog builds each dialog the first time, and onPrepareDialog reloads the stored color
 * and the slider position before every showing. The object count moves between the slider, the OK
 * button and the stored key through the objectNumber field.
 */
package zenmelix.wallpaper.danceball;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class DanceBallWallpaperSettings extends PreferenceActivity implements
		OnSharedPreferenceChangeListener {

	/**
	 * Passed as the ad unit identifier when the banner is created.
	 */
	protected static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	/**
	 * Dialog ids given to showDialog and matched again in onCreateDialog and onPrepareDialog, so
	 * each must stay distinct from the others.
	 */
	protected static final int DIALOG_FONT = 0;
	protected static final int DIALOG_COLOR = 20;
	protected static final int DIALOG_CREDITS = 10;
	protected static final int DIALOG_FRAME = 160;
	private static final int FILE_DIALOG = 120;
	private static final int DIALOG_PROGRESS = 30;
	/**
	 * Kept so onPrepareDialog can reach the helper built in onCreateDialog; null until that dialog
	 * is first created, which always happens before its first prepare.
	 */
	private AlertFontGalleryDialog alertf;
	private ColorDialog colorDialog;

	private PreferenceScreen musicFile;
	private AdView adView;
	private SpotView spot;
	/**
	 * Value the slider last settled on; it is written to the preferences only when OK is pressed,
	 * and is reloaded from the stored key at the end of createPreferenceHierarchy.
	 */
	private int objectNumber = KeySettings.DEF_KEY_OBJ_NUMBER;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		// Must run before the hierarchy is built so every keyed preference persists into the same
		// file the dialogs open with getSharedPreferences.
		getPreferenceManager().setSharedPreferencesName("DiscoBallSettings");

		setPreferenceScreen(createPreferenceHierarchy());

		// Paired with the unregister call in onDestroy so the activity is not called after it is
		// gone.
		getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		getPreferenceManager().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
		// Both views are created in createPreferenceHierarchy, which onCreate always runs, so
		// neither is null here.
		adView.destroy();
		spot.destroy();
		super.onDestroy();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// A null key is handled like a change to the music path, so the summary is refreshed from
		// the stored value or "Default".
		if (key == null || key.equals("Music_Path_Dir")) {
			if (prefs != null) {
				musicFile
						.setSummary("Current: "
								+ prefs.getString("Music_Path_Dir", "Default"));
			}
		}
	}

	/**
	 * Besides building the preference tree, attaches the ad banner and promo view to the activity
	 * and loads objectNumber, so it must run once, from onCreate.
	 */
	private PreferenceScreen createPreferenceHierarchy() {
		// Ad banner
		adView = new AdView(this, AdSize.BANNER,MY_AD_UNIT_ID);
		// Initiate a generic request to load it with an ad
		AdRequest request = new AdRequest();
		// Requests from the emulator and the listed devices get test ads instead of live ones.
		request.addTestDevice(AdRequest.TEST_EMULATOR);
		request.addTestDevice("CF950D73EE7D05BD640A5CF2A971D4F6");
		request.addTestDevice("963D6CFAFCEBBD671BB029407D0D2D15");
		request.addTestDevice("EDA0C8B0DD5D6AF91CA6610C765BF469");
		request.addTestDevice("90FED4E007F2F099845C1693AD86E7E0");
		request.addTestDevice("FF7B6B7EC05EE163F2158DF4945640E2");
		request.addTestDevice("53AF87D7DE6CBC3F128AC97F7C629B15");
		request.addTestDevice("02EFE5DBA2A8DA38650E9064A8324DCD");

		adView.loadAd(request);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(  
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
		                                     
        // The banner sits at the bottom centre, the promo view at the top centre, both over the
        // preference list.
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL; 
        
        addContentView(adView, params);
        
        FrameLayout.LayoutParams paramsSpot = new FrameLayout.LayoutParams(  
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
                                        
        paramsSpot.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL; 
        
        spot = new SpotView(this);
        addContentView(spot, paramsSpot);
        spot.setOnClickListener(new View.OnClickListener() {

			
			@Override
			public void onClick(View v) {
				try{
					// Opens the promo view's URL with a VIEW intent; any failure, such as no app
					// able to handle it, is caught and printed so the click never ends the
					// activity.
					Intent inte = new Intent("android.intent.action.VIEW", Uri.parse(spot.getUrlMarket()));
					startActivity(inte);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});
	     
        
		PreferenceScreen root = getPreferenceManager().createPreferenceScreen(
				this);
		root.setTitle("Other Sample Studio Apps");
		// Shown at once; onCreate then sets the returned root again.
		setPreferenceScreen(root);

		
		PreferenceCategory pause = new PreferenceCategory(this);       

		// Untitled category whose whole look comes from this layout.
		pause.setLayoutResource(R.layout.my_preference_category);
		root.addPreference(pause);

		// adding new categories
		PreferenceCategory dialogBasedPrefCat = new PreferenceCategory(this);
		dialogBasedPrefCat.setTitle("Disco Ball");
		dialogBasedPrefCat.setLayoutResource(R.layout.my_preference_category_2);
		root.addPreference(dialogBasedPrefCat);

		SharedPreferences prefs = getSharedPreferences("DiscoBallSettings",
				MODE_PRIVATE);

		// Position List
		final LayoutTypeListPreference layoutType = new LayoutTypeListPreference(
				this, 2);
		layoutType.setDialogTitle("Position");
		layoutType.setKey("type_list_preference");
		layoutType.setTitle("Position");
		layoutType
				.setOnPreferenceClickListener(new OnPreferenceClickListener() {

					@Override
					public boolean onPreferenceClick(Preference arg0) {
						// Resets the list's type to 2 on every click; returning false lets the
						// normal click handling still open the list dialog.
						layoutType.setType(2);
						return false;
					}
				});

		dialogBasedPrefCat.addPreference(layoutType);

		// First ball type list
		
		DanceBallTypeListPreference ballType = new DanceBallTypeListPreference(
				this, 1);
		// The first and second ball lists share entries and values but use different keys, so each
		// ball type is stored on its own.
		ballType.setEntries(R.array.type_plants);
		ballType.setEntryValues(R.array.value_type_plants);
		ballType.setDialogTitle("First Ball Type");
		ballType.setKey("plant_type1");
		ballType.setTitle("First Ball Type");
		dialogBasedPrefCat.addPreference(ballType);

		// Second ball type list
		ballType = new DanceBallTypeListPreference(
				this, 1);
		ballType.setEntries(R.array.type_plants);
		ballType.setEntryValues(R.array.value_type_plants);
		ballType.setDialogTitle("Second Ball Type");
		ballType.setKey("plant_type2");
		ballType.setTitle("Second Ball Type");
		dialogBasedPrefCat.addPreference(ballType);
	
		///////////Notes///////////
		PreferenceCategory dialogNotesPrefCat = new PreferenceCategory(this);
		dialogNotesPrefCat.setTitle("Notes");
		dialogNotesPrefCat.setLayoutResource(R.layout.my_preference_category_2);
		root.addPreference(dialogNotesPrefCat);
		
		
		// Color list
		CustomListPreference listNotesColor = new CustomListPreference(this);
		listNotesColor.setEntries(R.array.speed_plant_entries_list_preference);
		listNotesColor
				.setEntryValues(R.array.speed_plant_entryvalues_list_preference);
		listNotesColor.setDialogTitle("Color");
		listNotesColor.setKey("plant_speed_type");
		listNotesColor.setTitle("Color");
		// Used only while no value is stored under "plant_speed_type"; it should be one of the
		// entry values for the list to show it selected.
		listNotesColor.setDefaultValue("M");
		dialogNotesPrefCat.addPreference(listNotesColor);

		///////////Color Back///////////
		PreferenceCategory dialogBasedBackColor = new PreferenceCategory(this);
		dialogBasedBackColor.setTitle("Background Color");
		root.addPreference(dialogBasedBackColor);
		dialogBasedBackColor
				.setLayoutResource(R.layout.my_preference_category_2);

		// Back Color
		final PreferenceScreen backColor = getPreferenceManager()
				.createPreferenceScreen(this);
		backColor.setTitle("Background Color");
		backColor
				.setOnPreferenceClickListener(new OnPreferenceClickListener() {

					@Override
					public boolean onPreferenceClick(Preference arg0) {
						// The first click makes onCreateDialog build the color dialog; later
						// clicks reuse it after onPrepareDialog reloads the color.
						showDialog(DIALOG_COLOR);
						return false;
					}
				});
		dialogBasedBackColor.addPreference(backColor);

		///////////Music///////////
		PreferenceCategory dialogBasedSound = new PreferenceCategory(this);
		dialogBasedSound.setTitle("Music");
		dialogBasedSound.setLayoutResource(R.layout.my_preference_category_2);
		root.addPreference(dialogBasedSound);

		CheckBoxPreference musicEnable = new CheckBoxPreference(this);
		musicEnable.setKey("enable_sound_preference");
		musicEnable.setTitle("Enable Music");
		musicEnable.setDefaultValue(true);
		dialogBasedSound.addPreference(musicEnable);

		// Music file
		musicFile = getPreferenceManager().createPreferenceScreen(this);
		musicFile
				.setOnPreferenceClickListener(new OnPreferenceClickListener() {

					@Override
					public boolean onPreferenceClick(Preference arg0) {
						showDialog(FILE_DIALOG);
						return false;
					}
				});
		if (prefs != null)
			musicFile.setSummary("Current: "
					+ prefs.getString("Music_Path_Dir", "Default"));
		musicFile.setTitle("Music to play");
		// Disabled while "enable_sound_preference" is unchecked; the checkbox was added to the
		// same category just above, so its key can be found.
		musicFile.setDependency(musicEnable.getKey());
		dialogBasedSound.addPreference(musicFile);
		
		
		CheckBoxPreference lyricsEnable = new CheckBoxPreference(this);
		lyricsEnable.setKey("enable_lyrics");
		lyricsEnable.setTitle("Enable Lyrics");
		lyricsEnable.setDefaultValue(false);
		dialogBasedSound.addPreference(lyricsEnable);

		
		final PreferenceScreen writelookPref = getPreferenceManager()
				.createPreferenceScreen(this);
		writelookPref.setTitle("Lyrics Font & Color");
		writelookPref
		.setOnPreferenceClickListener(new OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference arg0) {
				showDialog(DIALOG_FONT);
				return false;
			}
		});
		// The font and color entry is disabled while lyrics are off.
		writelookPref.setDependency(lyricsEnable.getKey());
		dialogBasedSound.addPreference(writelookPref);
		
		///////////Credits//////////////
		PreferenceCategory dialogCreditsAboutBack = new PreferenceCategory(this);
		dialogCreditsAboutBack.setTitle("Credits"); 
		dialogCreditsAboutBack
				.setLayoutResource(R.layout.my_preference_category_2);
		root.addPreference(dialogCreditsAboutBack);

		final PreferenceScreen intentCredits = getPreferenceManager()
				.createPreferenceScreen(this);
		intentCredits
				.setOnPreferenceClickListener(new OnPreferenceClickListener() {

					@Override
					public boolean onPreferenceClick(Preference arg0) {
						showDialog(DIALOG_CREDITS);
						return false;
					}
				});
		intentCredits.setTitle("Credits");
		dialogCreditsAboutBack.addPreference(intentCredits);
		
		///////////Settings Spot//////////////
		SpotSettings.setSpotSettings(this, "ciccio", root);
		
		///////////Pause//////////////
		PreferenceCategory pause2 = new PreferenceCategory(this);       

		pause2.setLayoutResource(R.layout.my_preference_category);
		root.addPreference(pause2);
				
		///////////Number of object//////////////
		final PreferenceScreen numObject = getPreferenceManager()
				.createPreferenceScreen(this);
		numObject.setTitle("Number of objects");
		numObject
				.setOnPreferenceClickListener(new OnPreferenceClickListener() {

					@Override
					public boolean onPreferenceClick(Preference arg0) {
						showDialog(DIALOG_PROGRESS);
						return false;
					}
				});
		// Added to the "Disco Ball" category even though it is created last, so it appears there
		// after the second ball type list.
		dialogBasedPrefCat.addPreference(numObject);
		// Reads the saved count, falling back to the default.
		prefs = getSharedPreferences("DiscoBallSettings",
		MODE_PRIVATE);
		// Falls back to the wallpaper's default when unset and seeds the slider dialog.
		objectNumber = prefs.getInt(KeySettings.KEY_OBJ_NUMBER, KeySettings.DEF_KEY_OBJ_NUMBER);
				
		// Return root of hierarchy
		return root;
	}

	
	@Override
	protected AlertDialog onCreateDialog(int id) { 
	    // An id with no case returns null.
	    AlertDialog alertDialog = null; 
	    switch (id) {
		case DIALOG_CREDITS:
			LayoutInflater inflaterc = (LayoutInflater) this
					.getSystemService(LAYOUT_INFLATER_SERVICE);
			View layoutc = inflaterc.inflate(R.layout.credits,
					(ViewGroup) findViewById(R.id.layout_back));
			// Minimum size keeps the inflated credits layout from collapsing inside the dialog.
			layoutc.setMinimumHeight(150);
			layoutc.setMinimumWidth(220);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(layoutc);
			final AlertDialog alertDialogCredits = builder.create();
			Button btnClose = (Button) layoutc.findViewById(R.id.buttonclose);
			btnClose.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The close button from the credits layout is the way to leave the dialog.
					alertDialogCredits.dismiss();
					alertDialogCredits.cancel();
				}

			});
			alertDialog = alertDialogCredits;
			break; 
		case DIALOG_COLOR:
			// White is only the first color; onPrepareDialog replaces it with the stored one
			// before each showing. OK writes the pick under "color"; cancel leaves the stored
			// value alone.
			colorDialog = new ColorDialog(this, Color.WHITE,new ColorDialog.ColorListener() {

				@Override
				public void onOk(ColorDialog dialog, int color) {
					SharedPreferences.Editor prefs = getSharedPreferences(
							"DiscoBallSettings", MODE_PRIVATE).edit();
					prefs.putInt("color", color);
					prefs.commit();
				}

				@Override
				public void onCancel(ColorDialog dialog) {
				}
			});
			// The platform caches this instance per id, so the same ColorDialog stays behind
			// colorDialog.
			alertDialog = colorDialog.getDialog();
			break;
		case DIALOG_FONT:
			// Font dialog logic lives in the helper; the activity only keeps it for
			// onPrepareDialog.
			alertf = new AlertFontGalleryDialog(this);
			alertDialog = alertf.getDialogFont();
			break;
		case DIALOG_PROGRESS:
			LayoutInflater inflater1 = (LayoutInflater) this
					.getSystemService(LAYOUT_INFLATER_SERVICE);
			View layoutNumber = inflater1.inflate(R.layout.seekbarproperties,
					(ViewGroup) findViewById(R.id.layout_back));
			layoutNumber.setMinimumHeight(150);
			layoutNumber.setMinimumWidth(220);
			AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
			builder1.setView(layoutNumber);
			final AlertDialog alertDialogNumber = builder1.create();
			final TextView text = (TextView)layoutNumber.findViewById(R.id.textLabelNumber);
			 SeekBar seekbarNumber = (SeekBar)layoutNumber.findViewById(R.id.seekrotate); 
			 // The slider runs 0..80 and maps to 20..100 objects, so progress = objectNumber - 20
			 // (20 gives 0).
			 seekbarNumber.setMax(80);
			 // Example: a stored count of 50 sets progress to 30, and the label shows 50.
			 seekbarNumber.setProgress(this.objectNumber-20);
			text.setText(""+objectNumber);
			
			 seekbarNumber.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
	                
	                public void onStopTrackingTouch(SeekBar seekBar) {
	                	// objectNumber changes only when the finger lifts, so the label can run
	                	// ahead of it while dragging; the value is still not stored until OK.
	                	objectNumber = seekBar.getProgress()+20;
	    				text.setText(""+objectNumber);
	                }
	                
	                public void onStartTrackingTouch(SeekBar seekBar) {
	                }
	                
	                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	                	// Updates only the label, also when setProgress is called from code, as
	                	// onPrepareDialog does.
	                	text.setText(""+(seekBar.getProgress()+20));
	                }
	            });
		

			
			Button btnClose1 = (Button)layoutNumber.findViewById(R.id.buttonclose);
		
			btnClose1.setOnClickListener(new OnClickListener(){
				
				@Override
				public void onClick(View v) {
					alertDialogNumber.dismiss();
					// Close keeps the stored count but leaves objectNumber at the slider value,
					// which the next showing will start from.
					alertDialogNumber.cancel();
				}

			});
			
			Button btnok = (Button)layoutNumber.findViewById(R.id.buttonok);
			
			btnok.setOnClickListener(new OnClickListener(){
				
				@Override
				public void onClick(View v) {
					SharedPreferences.Editor prefs = getSharedPreferences("DiscoBallSettings", MODE_PRIVATE).edit();
					// The only place the count is persisted; the wallpaper reads it under this
					// key.
					prefs.putInt(KeySettings.KEY_OBJ_NUMBER, objectNumber);
					prefs.commit();
					alertDialogNumber.dismiss();
					alertDialogNumber.cancel();
				}

			});
			alertDialog = alertDialogNumber;
			break;
		
		case FILE_DIALOG :
			LayoutInflater inflater = (LayoutInflater) this
					.getSystemService(LAYOUT_INFLATER_SERVICE);
			// The file chooser layout is handed to MyFileDialog together with the built dialog,
			// which fills in and handles the list.
			View layout = inflater.inflate(R.layout.file_dialog,
					(ViewGroup) findViewById(R.id.fdLinearLayoutList));

			AlertDialog.Builder builderLineSetting = new AlertDialog.Builder(this);
			builderLineSetting.setView(layout);
			alertDialog =  builderLineSetting.create();
			// Uses the application context rather than the activity.
			MyFileDialog fd = new MyFileDialog(layout, this.getApplicationContext());
			fd.getDialogText(layout,alertDialog);
			
			break; 
		
		default: 
			break; 
		} 
	    
	    return alertDialog; 
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {  
		switch (id) {
		case DIALOG_FONT:
			// alertf is set because the dialog was created before this first prepare.
			alertf.onPrepareDialog(dialog);
			break;
		case DIALOG_COLOR:
			SharedPreferences prefs = getSharedPreferences("DiscoBallSettings",MODE_PRIVATE);
			// Black is the fallback when no color has been stored yet.
			int col = Color.BLACK;
			if (prefs != null) 
				col = prefs.getInt("color", Color.BLACK);
			colorDialog.setColor(col);
			break;
		case DIALOG_PROGRESS:
			SeekBar seekbar = (SeekBar)dialog.findViewById(R.id.seekrotate);
			// Resets the slider from objectNumber each time; for example 35 gives progress 15,
			// which onProgressChanged also shows as 35.
			seekbar.setProgress(objectNumber-20);
			break;
		default:
			break;
		}
		
	}

}
