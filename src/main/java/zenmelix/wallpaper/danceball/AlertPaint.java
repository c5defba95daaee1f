/*
 * Holds a host view and its Context, and offers the same reflective lookup of drawable ids by
 * name.
 */
package zenmelix.wallpaper.danceball;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AlertPaint
{
	protected View main;
	protected Context mContext;

	public AlertPaint(FrameLayout mainM)
	{
		
		main = mainM;

		mContext = main.getContext();
	}

	public AlertPaint(FrameLayout mainM, boolean f)
	{
		
		main = mainM;

		mContext = main.getContext();
	}
	
	public AlertPaint(View canvas,Context context)
	{
		
		main = canvas;

		mContext = context;
	}

	/**
	 * Returns the R.drawable field named nomeImage, or 0 when the reflective lookup throws.
	 */
	protected static int toImageId(String nomeImage)
	{
		int intIcona = 0;
		try
		{
			
			intIcona = R.drawable.class.getDeclaredField(nomeImage).getInt(null);
		}
		catch (Exception e)
		{
			
		}
		
		return intIcona;
	}


}
