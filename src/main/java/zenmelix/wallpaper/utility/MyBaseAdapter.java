/*
 * Base gallery adapter with empty defaults: no items, null views and zero IDs, which subclasses
 * such as ImageWebAdapter override. Three integer constants name adapter kinds. Each constructor
 * call sets the static background drawable that all instances share.
 */
package zenmelix.wallpaper.utility;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import zenmelix.wallpaper.danceball.R;

public class MyBaseAdapter extends BaseAdapter{
	
		public static final int ADAPTER_COLOR=1;	
		public static final int ADAPTER_COLOR_NOCOLOR=2;	
		public static final int ADAPTER_GRADIENT=3;		
		
		protected Context mContext;
		
		TypedArray typedArray=null;
		
        /**
         * Static, so one value is shared by every adapter; subclasses read it when framing each
         * item view.
         */
        public static int mGalleryItemBackground=0;
        
		public MyBaseAdapter(final Context c) {
			mContext=c;
			//sfondo colorato
			mGalleryItemBackground = R.drawable.gallery_item_background_color;
		}

		public int getCount() {
			return 0;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			
			return null;
		}
		
		
		
}
