/*
 * Supplies a Gallery with image swatches from one of three drawable arrays chosen by type: plain
 * colors, colors with a no-color entry, or gradients. Positions double as item ids, and each view
 * is stretched to the fixed color-gallery size.
 */
package zenmelix.wallpaper.danceball;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import zenmelix.wallpaper.utility.ArrayUtility;
import zenmelix.wallpaper.utility.ColorUtility;
import zenmelix.wallpaper.utility.MyBaseAdapter;

public class ColorAdapterGallery extends MyBaseAdapter
{
	

	int[] arrayColor = ColorUtility.getColorArray();

	public ColorAdapterGallery(Context c, int type)
	{
		
		super(c);
		// mGalleryItemBackground is static, so this sets the background for every MyBaseAdapter
		// item drawn afterwards, font gallery items included.
		mGalleryItemBackground = R.drawable.gallery_item_background_color;
		
		switch (type)
		{
			case ADAPTER_COLOR:
				arrayColor = ColorUtility.getColorArray();
				break;

			case ADAPTER_COLOR_NOCOLOR:
				arrayColor = ColorUtility.getColorArrayNoColor();
				break;
				
			case ADAPTER_GRADIENT:
				arrayColor = ArrayUtility.getGradientColorArray();
				break;

			// An unknown type keeps the plain color array set by the field initializer.
			default:
				break;
		}

	}

	public int getCount()
	{
		return arrayColor.length;
	}

	public Object getItem(int position)
	{
		return position;
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		ImageView image;

		// Reuses a recycled view when one is given. Every property is set again below, so nothing
		// from its earlier position carries over.
		if (convertView == null)
		{
			image = new ImageView(mContext);
			
		}
		else
		{
			image = (ImageView) convertView;
		}

		image.setImageResource(arrayColor[position]);
		image.setLayoutParams(new Gallery.LayoutParams(Global.W_COLOR_GALLERY, Global.H_COLOR_GALLERY));
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		
		image.setBackgroundResource(mGalleryItemBackground);
		return image;
	}

}
