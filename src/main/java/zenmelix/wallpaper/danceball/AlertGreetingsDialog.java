/*
 * Base AlertDialog that keeps the Context it was built from, and optionally a host FrameLayout,
 * for subclasses to inflate views and read preferences.
 */
package zenmelix.wallpaper.danceball;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.FrameLayout;

public class AlertGreetingsDialog extends AlertDialog
{
	protected FrameLayout main;
	protected Context context;
	protected String[] listImage;

	
	protected AlertGreetingsDialog(FrameLayout mainM)
	{
		
		super(mainM.getContext());
		
		context = mainM.getContext();

		this.main = mainM;
	}

	
	public AlertGreetingsDialog(Context contex)
	{
		super(contex);
		
		context = contex;
	}
	
	
	/**
	 * Reads the static int of the R.drawable field named nomeImage through reflection. Any
	 * exception, such as an unknown name, leaves the result at 0.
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
