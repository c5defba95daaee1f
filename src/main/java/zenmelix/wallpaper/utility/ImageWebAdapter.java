/*
 * Gallery adapter that shows an array of bitmaps, one ImageView per position. Each view is sized
 * by the Global gallery constants and framed by the shared item background from the base class.
 * The adapter owns the bitmaps: clearBitmap or finalization recycles them, after which they can no
 * longer be drawn.
 */
package zenmelix.wallpaper.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import zenmelix.wallpaper.danceball.Global;

public class ImageWebAdapter extends MyBaseAdapter{



	private Bitmap[] arrayImages=null;

	public ImageWebAdapter(final Context c, final Bitmap[] _arrayImages) {
		super(c);

		mContext=c;	
		arrayImages=_arrayImages;

	}

	/**
	 * Skips null and already recycled bitmaps. After clearBitmap the array is null and nothing is
	 * done here.
	 */
	protected void finalize() throws java.lang.Throwable
	{
		try
		{
			// To free the memory of all bitmaps
			if(arrayImages!=null && arrayImages.length>0){
				for(int i=0; i < arrayImages.length; i++){
					if(arrayImages[i]!=null && !arrayImages[i].isRecycled()){
						arrayImages[i].recycle();
					}				

				}
			}
		}
		finally {super.finalize(); }
	}

	public int getCount() {
		// Needs arrayImages to be non-null, so the adapter must not be asked for its count after
		// clearBitmap.
		return arrayImages.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// A new view is built on each call. A position without a usable bitmap leaves the view
		// empty, because the exception is caught and ignored.
		ImageView i = new ImageView(mContext);
		try{
			i.setImageBitmap(arrayImages[position]);						
		}catch(Exception e){			

		}

		// sets the background; wraps around the images
		i.setScaleType(ImageView.ScaleType.FIT_CENTER);
		i.setLayoutParams(new Gallery.LayoutParams(Global.W_BACK_GALLERY, Global.H_BACK_GALLERY));		
		i.setBackgroundResource(mGalleryItemBackground);

		return i;
	}

	public String[] getRemoteImages() {
		return null;
	}

	/**
	 * Recycling and then dropping the array frees bitmap memory at once. Views still showing these
	 * bitmaps must not be drawn afterwards.
	 */
	public void clearBitmap() {
		if(arrayImages!=null){
			for(int i=0; i < arrayImages.length; i++){
				if(arrayImages[i]!=null){
					arrayImages[i].recycle();
				}			

			}
			arrayImages=null;
		}
	}

}
