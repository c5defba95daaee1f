/*
 * Builds a dialog where the user picks a font face, size, text color and border color, previews
 * them live and saves them to shared preferences. getDialogFont must run before onPrepareDialog.
 * getDialogFont inflates the layout, finds the galleries, seek bar and preview, and wires the OK,
 * Cancel and Default buttons. onPrepareDialog then attaches the adapters and item listeners and
 * resets the preview to its defaults. The listeners write each choice into fields that OK commits,
 * and four placeholder views remember the last item picked in each gallery so its background can
 * be reset.
 */
package zenmelix.wallpaper.danceball;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SpinnerAdapter;

import zenmelix.wallpaper.utility.ArrayUtility;
import zenmelix.wallpaper.utility.ColorUtility;
import zenmelix.wallpaper.utility.FontManager;
import zenmelix.wallpaper.utility.MyBaseAdapter;

public final class AlertFontGalleryDialog extends AlertGreetingsDialog
{

	/** Type font selected*/
	private int mPositionFont;
	
	/** Gallery font*/
	Gallery mGalleryFontType;
	
	/** Gallery gradient*/
	Gallery mGalleryGradientType;
	
	/** Gallery Color font*/
	Gallery mGalleryColorFont;
	
	/** Gallery Border color font*/
	private Gallery mGalleryBorderColorFont;

	SeekBar mSeekBar;

	int[] mArrayFontimage;

	/**
	 * -1 is 0xFFFFFFFF as an ARGB int, the same value as Color.WHITE.
	 */
	int mFontColor = -1;

	/**
	 * Matches seek bar progress 9 plus the offset of 15 used by the listener.
	 */
	int mFontSize = 24;

	ValentineTextView mPreviewFont = null;

	Typeface mFontType;

	private ImageFontAdapterGallery mAdapterFont;

	/**
	 * Field initialisers run after super(contex), so the inherited context is already set here.
	 */
	protected ColorAdapterGallery mAdapterGradient = new ColorAdapterGallery(context, MyBaseAdapter.ADAPTER_GRADIENT);

	protected ColorAdapterGallery mAdapterColorFont = new ColorAdapterGallery(context, MyBaseAdapter.ADAPTER_COLOR);

	int mGradient = 0;
	
	private View mOldIconSelected;
	private View mOldColorSelected;
	private View mOldGradientSelected;

	/**
	 * 0 equals Color.TRANSPARENT, the value the "no border" item at index 24 stores.
	 */
	private int mFontBorderColor = 0;

	private SpinnerAdapter mAdapterBorderColorFont = new ColorAdapterGallery(context, MyBaseAdapter.ADAPTER_COLOR_NOCOLOR);

	private View	mOldBorderSelected;

	public AlertFontGalleryDialog(Context contex)
	{
		super(contex);
	}

	public AlertDialog getDialogFont()
	{

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.fontgallery,
				(ViewGroup) findViewById(R.id.layout_back));

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(layout);
		
		// Placeholder views let the first click in each gallery reset a background without a null
		// check.
		mOldIconSelected = new ImageView(context);
		mOldColorSelected = new ImageView(context);
		mOldGradientSelected = new ImageView(context);
		mOldBorderSelected = new ImageView(context);
		
		layout.setMinimumHeight(Global.MIN_H_FONT_GALLERY);

		// ImageFontAdapterGallery takes its count and images from this array, so it must be set
		// before onPrepareDialog builds that adapter.
		mArrayFontimage = ArrayUtility.getFontImageArray();

		final AlertDialog alertDialogFont = builder.create();

		mGalleryFontType = (Gallery) layout.findViewById(R.id.typeFont);

		mSeekBar = (SeekBar) layout.findViewById(R.id.seek);
		mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			public void onProgressChanged(SeekBar s, int i, boolean fromTouch)
			{
				// Progress maps to size with an offset of 15: progress 0 gives 15 and progress 9
				// gives 24. mPreviewFont is read only when the callback fires, so assigning it
				// further down still works.
				mFontSize = i + 15;
				mPreviewFont.setTextSize(mFontSize);
				mPreviewFont.setGravity(Gravity.CENTER);

			}

			public void onStartTrackingTouch(SeekBar seekBar)
			{

			}

			public void onStopTrackingTouch(SeekBar seekBar)
			{

			}

		});

		mPreviewFont = (ValentineTextView) layout.findViewById(R.id.fontPreview);

		Button lOK = (Button) layout.findViewById(R.id.fdButtonOk);
		lOK.setOnClickListener(new Button.OnClickListener()
		{
			public void onClick(View v)
			{
				// Mode 0 is Context.MODE_PRIVATE, and commit writes the values synchronously
				// before the dialog closes.
				SharedPreferences settings = context.getSharedPreferences("DiscoBallSettings", 0);
				SharedPreferences.Editor editor = settings.edit();

				editor.putInt("text_int_typeface", mPositionFont);
				editor.putInt("text_color", mFontColor);
				editor.putInt("text_size", mFontSize);
				editor.putInt("text_border_color", mFontBorderColor);
				editor.commit();

				alertDialogFont.cancel();
				alertDialogFont.dismiss();
			}

		});

		Button lCancel = (Button) layout.findViewById(R.id.fdButtonCancel);
		lCancel.setOnClickListener(new Button.OnClickListener()
		{
			public void onClick(View v)
			{
				alertDialogFont.cancel();
				alertDialogFont.dismiss();
			}

		});

		Button lDefault = (Button) layout.findViewById(R.id.fdButtonDefault);
		lDefault.setOnClickListener(new Button.OnClickListener()
		{
			public void onClick(View v)
			{
				// Default writes fixed values at once (typeface 1, white text, size 24, white
				// border) and closes the dialog without waiting for OK.
				mPreviewFont.setGravity(Gravity.CENTER);
				mPreviewFont.setTypeface(getTypefaceFont(1));
				mPreviewFont.setTextSize(24);
				mPreviewFont.setTextColor(Color.WHITE);
				SharedPreferences settings = context.getSharedPreferences("DiscoBallSettings", 0);
				SharedPreferences.Editor editor = settings.edit();

				editor.putInt("text_int_typeface", 1);
				editor.putInt("text_color", Color.WHITE);
				editor.putInt("text_size", 24);
				editor.putInt("text_border_color", Color.WHITE);
				editor.commit();

				alertDialogFont.cancel();
				alertDialogFont.dismiss();
			}
		});

		mGalleryColorFont = (Gallery) layout.findViewById(R.id.colorFont);

		mGalleryBorderColorFont = (Gallery) layout.findViewById(R.id.borderColorFont);

		return alertDialogFont;

	}

	/**
	 * Uses mSeekBar, the galleries and mPreviewFont, so getDialogFont must have run first. A new
	 * font adapter is built on each call, while the two color adapters made at construction are
	 * attached again.
	 */
	public void onPrepareDialog(Dialog dialog)
	{
		// Through the listener this sets mFontSize to 24, the size the preview opens on, whenever
		// the progress changes; unchanged progress 9 already means 24.
		mSeekBar.setProgress(9);

		mAdapterFont = new ImageFontAdapterGallery(context);
		mGalleryFontType.setAdapter(mAdapterFont);
		// Index 1 matches the default typeface that is applied to the preview below.
		mGalleryFontType.setSelection(1);
		
		
		mGalleryFontType.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView parent, View v, int position, long id)
			{
				// mGalleryItemBackground is read through the class name, so it is a static field
				// shared by all MyBaseAdapter subclasses.
				mOldIconSelected.setBackgroundResource(ImageFontAdapterGallery.mGalleryItemBackground);
				mOldIconSelected = (ImageView) v;
				
				mPositionFont = position;
				mPreviewFont.setTypeface(getTypefaceFont(position));
				mPreviewFont.setGravity(Gravity.CENTER);
			}
		});

		mGalleryColorFont.setAdapter(mAdapterColorFont);
		mGalleryColorFont.setSelection(2);
		mGalleryColorFont.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView parent, View v, int position, long id)
			{
				mOldColorSelected.setBackgroundResource(ImageFontAdapterGallery.mGalleryItemBackground);
				mOldGradientSelected.setBackgroundResource(ImageFontAdapterGallery.mGalleryItemBackground);
				mOldColorSelected = (ImageView) v;
				
				// The gallery position is converted by ColorUtility.toColor into the int that OK
				// stores.
				mFontColor = ColorUtility.toColor(position);
				mPreviewFont.setTextColor(mFontColor);
			}
		});

		mGalleryBorderColorFont.setAdapter(mAdapterBorderColorFont);
		mGalleryBorderColorFont.setSelection(24);
		mGalleryBorderColorFont.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView parent, View v, int position, long id)
			{
				mOldBorderSelected.setBackgroundResource(ImageFontAdapterGallery.mGalleryItemBackground);
				mOldBorderSelected = (ImageView) v;
				
				// position 24 is the "no border" entry
				if (position == 24)
				{
					mFontBorderColor = Color.TRANSPARENT;
					mPreviewFont.setShadow(false);
				}
				else
				{
					mPreviewFont.setShadow(true);
					mFontBorderColor = ColorUtility.toColor(position);
					mPreviewFont.setColorShadow(mFontBorderColor);
				}

				// Forces a redraw so the shadow change shows in the preview right away.
				mPreviewFont.invalidate();
			}
		});
		
		
		
		
		// The preview always opens on the defaults, not on the saved preferences, and OK saves
		// what it shows until another pick is made.
		mPreviewFont.setGravity(Gravity.CENTER);
		mPreviewFont.setTypeface(getTypefaceFont(1));
		mPositionFont = 1;
		mPreviewFont.setTextSize(24);
		mPreviewFont.setTextColor(Color.WHITE);
		mFontColor = Color.WHITE;
		
		
	}

	
	/**
	 * The position indexes FontManager's fonts, the same index the font gallery uses and that is
	 * saved as "text_int_typeface".
	 */
	private Typeface getTypefaceFont(int position)
	{
		return FontManager.getInstance().getFont(position);
	}

	/**
	 * An inner, non-static class, so it can read the dialog's mArrayFontimage.
	 */
	class ImageFontAdapterGallery extends MyBaseAdapter
	{
		
		
		public ImageFontAdapterGallery(Context c)
		{
			super(c);
		}

		public int getCount()
		{
			return mArrayFontimage.length;
		}

		public Object getItem(int position)
		{
			return position;
		}

		public long getItemId(int position)
		{
			return position;
		}

		/**
		 * Builds a fresh ImageView on every call and stretches it to W_FONT_GALLERY by
		 * H_FONT_GALLERY with FIT_XY.
		 */
		public View getView(int position, View convertView, ViewGroup parent)
		{

			ImageView image = new ImageView(mContext);
			image.setImageResource(mArrayFontimage[position]);
			image.setLayoutParams(new Gallery.LayoutParams(Global.W_FONT_GALLERY, Global.H_FONT_GALLERY));
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			image.setBackgroundResource(mGalleryItemBackground);

			return image;
		}

		

	}

}
