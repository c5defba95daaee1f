/*
 * Holds app-wide constants and pixel sizes for galleries, icons and frames as static fields that
 * the whole program shares. The fields start with a medium-density set, and each of the four
 * density setters overwrites most of them in place, so readers see whatever the last setter
 * stored. The class also turns a drawable name into its resource id by reflection. It builds a
 * table of ten multiply color filters on first use.
 */
package zenmelix.wallpaper.danceball;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import java.lang.reflect.Field;

public class Global {
	public static final String APP_NAME = "Summer Disco Ball LWP";
	public final static String TAG = "Summer Diso Ball LWP";

	public final static String TAG_ERROR = "<<<Exception>>>";
	public static final String DEF_PATH_DIR = "/sdcard/Music";
	// DEFINIZIONE CHIAVI DI LETTURA/SCRITTURA SULL'OGGETTO PROPERTY
	protected final static String KEY_PATH_DIR = 	"Music_Path_Dir";
	protected final static String KEY_LYRICS_LENGTH = "Lyrics_Len";
	protected final static String KEY_LYRICS = 	"Lyrics";

	public static PorterDuffColorFilter[] colorArray;

	public static int x;
	/**
	 * Default medium-density sizes, matching DIR_SIZE_SCREEN "m". They hold only until a density
	 * setter below replaces them.
	 */
	public static int W_BACK_GALLERY =150;
	public static int H_BACK_GALLERY =142;
	public static int W_FONT_GALLERY =90;
	public static int H_FONT_GALLERY =60;
	public static int W_ICON_GALLERY =64;
	public static int H_ICON_GALLERY =64;
	public static int W_COLOR_GALLERY =64;
	public static int H_COLOR_GALLERY =64;
	public static int INC_SIZE_ICON =28;
	/**
	 * Unlike INC_SIZE_ICON, this value, INIT_SIZE_SEEK_TEXT_ICON and MAX_SIZE_ICON are set by none
	 * of the density setters, so they stay the same at every density.
	 */
	public static int INC_SIZE_TEXT_ICON =28;
	public static int INIT_SIZE_SEEK_ICON =20;
	public static int INIT_SIZE_SEEK_TEXT_ICON =100;
	public static int START_SIZE_ICON =48;
	public static int MAX_SIZE_ICON =100;
	public static String DIR_SIZE_SCREEN = "m";
	/**
	 * Only the two low setters change MIN_H_FONT_GALLERY and MIN_H_ICON_GALLERY. The high and x
	 * setters leave whatever value was last stored.
	 */
	public static int MIN_H_FONT_GALLERY = 450;
	public static int MIN_H_ICON_GALLERY = 280;
	public static int W_ICON_TEXT_GALLERY =120;
	public static int H_ICON_TEXT_GALLERY =120;
	public static int SIZE_WAIT =56;
	
	public static int H_FRAME_GALLERY =266;
	public static int W_FRAME_GALLERY =160;
	public static int OFFSET =10;

	/**
	 * Reads the static int field named resourceStrID from R.drawable. If there is no such field or
	 * reading it fails, it prints the stack trace and returns 0, so 0 signals a failed lookup.
	 */
	public static int getIdFromResourceString(String resourceStrID) {
		int idDrawable = 0;
		try {
			// look up the drawable id by its field name
			Field idField = R.drawable.class.getDeclaredField(resourceStrID);
			// getInt(null) works because resource id fields are static, so no instance is needed.
			idDrawable = idField.getInt(null);

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}

		return idDrawable;
	}

	/**
	 * Against the defaults, this set enlarges the galleries, icons and frame, doubles OFFSET to 20
	 * and sets DIR_SIZE_SCREEN to "h". It leaves both MIN_H_ fields untouched.
	 */
	public static void setHighDensity() {
		W_BACK_GALLERY =220;
		H_BACK_GALLERY =208;
		W_FONT_GALLERY =180;
		H_FONT_GALLERY =90;
		W_ICON_GALLERY =96;
		H_ICON_GALLERY =96;
		W_COLOR_GALLERY =96;
		H_COLOR_GALLERY =96;
		
		INC_SIZE_ICON =28;
		START_SIZE_ICON =64;
		INIT_SIZE_SEEK_ICON =42;
		W_ICON_TEXT_GALLERY =180;
		H_ICON_TEXT_GALLERY =180;
		SIZE_WAIT =64;
		DIR_SIZE_SCREEN = "h";
		
		H_FRAME_GALLERY =300;
		W_FRAME_GALLERY =200;
		OFFSET =20;

	}


	/**
	 * Shrinks every gallery and icon size and sets DIR_SIZE_SCREEN to "s". It also lowers both
	 * MIN_H_ fields, to 220 and 240.
	 */
	public static void setLowDensity() {
		W_BACK_GALLERY =130;
		H_BACK_GALLERY =120;
		W_FONT_GALLERY =100;
		H_FONT_GALLERY =50;
		W_ICON_GALLERY =48;
		H_ICON_GALLERY =48;
		W_COLOR_GALLERY =48;
		H_COLOR_GALLERY =48;

		INC_SIZE_ICON =10;
		START_SIZE_ICON =22;
		INIT_SIZE_SEEK_ICON =32;
		MIN_H_FONT_GALLERY = 220;
		MIN_H_ICON_GALLERY = 240;
		W_ICON_TEXT_GALLERY =90;
		H_ICON_TEXT_GALLERY =90;
		SIZE_WAIT =48;
		DIR_SIZE_SCREEN = "s";
		
		H_FRAME_GALLERY =133;
		W_FRAME_GALLERY =80;
		OFFSET =10;

	}

	/**
	 * Stores the same values as setLowDensity except MIN_H_FONT_GALLERY, which is 300 instead of
	 * 220, and DIR_SIZE_SCREEN, which is "m" instead of "s".
	 */
	public static void setLow400Density() {
		W_BACK_GALLERY =130;
		H_BACK_GALLERY =120;
		W_FONT_GALLERY =100;
		H_FONT_GALLERY =50;
		W_ICON_GALLERY =48;
		H_ICON_GALLERY =48;
		W_COLOR_GALLERY =48;
		H_COLOR_GALLERY =48;

		INC_SIZE_ICON =10;
		START_SIZE_ICON =22;
		INIT_SIZE_SEEK_ICON =32;
		MIN_H_FONT_GALLERY = 300;
		MIN_H_ICON_GALLERY = 240;
		W_ICON_TEXT_GALLERY =90;
		H_ICON_TEXT_GALLERY =90;
		SIZE_WAIT =48;
		DIR_SIZE_SCREEN = "m";
		
		H_FRAME_GALLERY =133; 
		W_FRAME_GALLERY =80;
		OFFSET =10;

	}


	/**
	 * Stores the same values as setHighDensity except a 300x240 back gallery, SIZE_WAIT 72, a
	 * 320x532 frame and DIR_SIZE_SCREEN "x".
	 */
	public static void setXDensity() {
		W_BACK_GALLERY =300;
		H_BACK_GALLERY =240;
		W_FONT_GALLERY =180;
		H_FONT_GALLERY =90;
		W_ICON_GALLERY =96;
		H_ICON_GALLERY =96;
		W_COLOR_GALLERY =96;
		H_COLOR_GALLERY =96;
		
		INC_SIZE_ICON =28;
		START_SIZE_ICON =64;
		INIT_SIZE_SEEK_ICON =42;
		W_ICON_TEXT_GALLERY =180;
		H_ICON_TEXT_GALLERY =180;
		SIZE_WAIT =72;
		DIR_SIZE_SCREEN = "x";
		 
		H_FRAME_GALLERY =532;
		W_FRAME_GALLERY =320;
		OFFSET =20;

	}

	/**
	 * posNote must be 0 to 9. The table is built on the first call and then reused, and any other
	 * index throws ArrayIndexOutOfBoundsException.
	 */
	public static PorterDuffColorFilter getColorNote(int posNote) {
		
		if (colorArray == null)
			initColor();

		return colorArray[posNote];
	}

	private static void initColor() {
		// MULTIPLY scales each pixel by the color, so the white filter leaves an image as it is
		// and the others tint it. Entries 8 and 9 repeat red and yellow.
		colorArray = new PorterDuffColorFilter[10];
		// Green
		colorArray[0] = new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
		// Red
		colorArray[1] = new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
		// Yellow
		colorArray[2] = new PorterDuffColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
		// White
		colorArray[3] = new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
		// Blue
		colorArray[4] = new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.MULTIPLY);
		// Cyan
		colorArray[5] = new PorterDuffColorFilter(Color.CYAN, PorterDuff.Mode.MULTIPLY);
		// Magenta
		colorArray[6] = new PorterDuffColorFilter(Color.MAGENTA, PorterDuff.Mode.MULTIPLY);
		// Gray
		colorArray[7] = new PorterDuffColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
		// Red
		colorArray[8] = new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
		// Yellow
		colorArray[9] = new PorterDuffColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);

	}
}
