/*
 * Lazily built singleton that caches five Typeface objects by index, one for each font choice.
 * Whichever getInstance overload runs first creates the shared instance. Later calls return that
 * same instance and ignore their arguments. getFont fills a cache slot the first time an index is
 * asked for and returns the stored object after that.
 */
package zenmelix.wallpaper.utility;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public class FontManager {

	private static final int NUM_TYPEFONT=5;
	
	private Typeface mapFontTypeface[]=null;

	private static FontManager fontManager = null;
		
	private static AssetManager assetManager = null;
		
	private static String absolutePath=null;
    
	private FontManager() {

		if (mapFontTypeface == null) {
			mapFontTypeface = new Typeface[NUM_TYPEFONT];
		}

	}
	
	private FontManager(AssetManager assetMgr, String path) {
		
		if (mapFontTypeface == null) {
			mapFontTypeface = new Typeface[NUM_TYPEFONT];
		}
		
	}
	
	public static FontManager getInstance() {		
        if(fontManager==null){
        	fontManager = new FontManager();
        }   

        return fontManager;
	}

	public static FontManager getInstance(AssetManager assetMgr, String path) {		
        if(fontManager==null){
        	fontManager = new FontManager(assetMgr, path);
        }   

        return fontManager;
	}	
	
	public Typeface getFont(int nameFont){
		
		// The index must be 0 to 4. Any other value throws ArrayIndexOutOfBoundsException here,
		// before the try block, so the catch does not cover it.
		Typeface fontType=mapFontTypeface[nameFont];
		
		try {
			
			if (fontType == null) {
				switch (nameFont) {
				case 0:
					fontType=Typeface.DEFAULT_BOLD;
					break;
				case 1:
					fontType=Typeface.SANS_SERIF;
					break;
				case 2:
					fontType=Typeface.SERIF;
					break;
					
				case 3:
					fontType= Typeface.create(Typeface.SERIF, Typeface.BOLD);
					break;
					
				case 4:
					fontType= Typeface.create(Typeface.SERIF, Typeface.ITALIC);
					break;					
				default:
					break;
				}
				
				mapFontTypeface[nameFont] = fontType;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return fontType;
		
	}
	
	public static Typeface getTypefaceFromPosition(int position){
		// Returns the default typeface for any position.
		return Typeface.DEFAULT;
		
	}
	
	public static void setAssetManager(AssetManager assetManager) {
		FontManager.assetManager = assetManager;
	}
	
}
