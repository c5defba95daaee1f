/*
 * Colour helpers: a palette of 24 opaque colours, matching drawable ID lists for a colour picker,
 * a lookup from picker index to colour, and two random colour sources. getColors and toColor hold
 * the same 24 colours in the same order, so a picker position and toColor of that position agree.
 * getColorArrayNoColor adds a 25th entry, which toColor maps to transparent. Nothing is cached, so
 * each call builds its values again.
 */
package zenmelix.wallpaper.utility;

import android.graphics.Color;

import java.util.Random;

import zenmelix.wallpaper.danceball.R;

public class ColorUtility {

	
	/**
	 * Each channel is drawn from 0 to 255 and Color.rgb sets alpha to 255, so the result is always
	 * opaque. A new Random is made on every call.
	 */
	public static int getFullRandomColor(){
		Random numGen = new Random();
		
		int color;
		int nRed = numGen.nextInt(256);
		int nGreen = numGen.nextInt(256);
		int nBlue = numGen.nextInt(256);
		
		color = Color.rgb(nRed, nGreen, nBlue);
		
		return color;
		
	}
	
	/**
	 * nextInt(24) gives 0 to 23, the valid indexes of the 24-entry palette. If getColors grows,
	 * this bound must grow with it or the new colours are never picked.
	 */
	public static int getRandomColor(){
		
		final int[] arrayColor = getColors();
		
		Random numGen = new Random();
		// funziona da 0 a 23
		final int color = numGen.nextInt(24);

		return arrayColor[color];
	}

	/**
	 * the order has to be as the array of resources
	 * @return
	 */
	public static int[] getColors() {

		// Index i here must be the same colour as toColor(i) and as the i-th drawable of
		// getColorArray. For example, index 10 is "#000BFF" in both.
		final int[] arrayColor = new int[]{

				Color.parseColor("#FFFFFF"),

				Color.parseColor("#FF0000"),

				Color.parseColor("#7F0000"),

				Color.parseColor("#FF8E00"),

				Color.parseColor("#FFFF00"),

				Color.parseColor("#F6C50B"),	

				Color.parseColor("#CCFF33"),

				Color.parseColor("#15FF00"),

				Color.parseColor("#10C000"),		

				Color.parseColor("#008080"),

				Color.parseColor("#000BFF"),

				Color.parseColor("#66CCFF"),

				Color.parseColor("#A8E2FF"),

				Color.parseColor("#CCFFFF"),

				Color.parseColor("#FF9BFF"),

				Color.parseColor("#FFE4B5"),

				Color.parseColor("#FE00FF"),

				Color.parseColor("#8C19FE"),

				Color.parseColor("#800080"),

				Color.parseColor("#993300"),

				Color.parseColor("#CD853F"),

				Color.parseColor("#808080"),

				Color.parseColor("#CCCCCC"),

				Color.parseColor("#000000")

		};
		
		return arrayColor;
	}
	
	
    /**
     * Twenty-four drawable IDs, color00 to color023, one for each palette entry of getColors.
     */
    static public int[] getColorArray(){
		//Resource id for variable image
		final int[] array = new int[] {
		    R.drawable.color00,        
		    R.drawable.color01,        
		    R.drawable.color02,        
		    R.drawable.color03,        
		    R.drawable.color04,        
		    R.drawable.color05,        
		    R.drawable.color06,
		    R.drawable.color07,
		    R.drawable.color08,
		    R.drawable.color09,
		    R.drawable.color010,
		    R.drawable.color011,
		    R.drawable.color012,
		    R.drawable.color013,
		    R.drawable.color014,
		    R.drawable.color015,
		    R.drawable.color016,
		    R.drawable.color017,
		    R.drawable.color018,
		    R.drawable.color019,
		    R.drawable.color020,
		    R.drawable.color021,
		    R.drawable.color022,
		    R.drawable.color023
		
	};       
		
        return array;
      }
	
    /**
     * The same 24 IDs plus color0 at index 24, the position that toColor turns into a transparent
     * colour.
     */
    static public int[] getColorArrayNoColor(){
		//Resource id for variable image
		int[] array = new int[] {
		    R.drawable.color00,        
		    R.drawable.color01,        
		    R.drawable.color02,        
		    R.drawable.color03,        
		    R.drawable.color04,        
		    R.drawable.color05,        
		    R.drawable.color06,
		    R.drawable.color07,
		    R.drawable.color08,
		    R.drawable.color09,
		    R.drawable.color010,
		    R.drawable.color011,
		    R.drawable.color012,
		    R.drawable.color013,
		    R.drawable.color014,
		    R.drawable.color015,
		    R.drawable.color016,
		    R.drawable.color017,
		    R.drawable.color018,
		    R.drawable.color019,
		    R.drawable.color020,
		    R.drawable.color021,
		    R.drawable.color022,
		    R.drawable.color023,
		    R.drawable.color0,
	};       
		
        return array;
      }
	
	/**
	 * Always returns null, so a caller of this name gets no array; the filled list comes from
	 * getColorArrayNoColor.
	 */
	public static int[] getColorArraynoColor() {
		return null;
	}

	/**
	 * Values with no case give black. 24, the no-colour entry of getColorArrayNoColor, gives
	 * transparent.
	 */
	public static int toColor(final int color) {

		int intColor = 0;
		
		String lColor = "#000000";

		switch (color) {

		case 0:

			lColor = "#FFFFFF";

			break;

		case 1:

			lColor = "#FF0000";

			break;

		case 2:

			lColor = "#7F0000";

			break;

		case 3:

			lColor = "#FF8E00";

			break;

		case 4:

			lColor = "#FFFF00";

			break;

		case 5:

			lColor = "#F6C50B";

			break;

		case 6:

			lColor = "#CCFF33";

			break;

		case 7:

			lColor = "#15FF00";

			break;

		case 8:

			lColor = "#10C000";

			break;

		case 9:

			lColor = "#008080";

			break;

		case 10:

			lColor = "#000BFF";

			break;

		case 11:

			lColor = "#66CCFF";

			break;

		case 12:

			lColor = "#A8E2FF";

			break;

		case 13:

			lColor = "#CCFFFF";

			break;

		case 14:

			lColor = "#FF9BFF";

			break;

		case 15:

			lColor = "#FFE4B5";

			break;

		case 16:

			lColor = "#FE00FF";

			break;

		case 17:

			lColor = "#8C19FE";

			break;

		case 18:

			lColor = "#800080";

			break;

		case 19:

			lColor = "#993300";

			break;

		case 20:

			lColor = "#CD853F";

			break;

		case 21:

			lColor = "#808080";

			break;

		case 22:

			lColor = "#CCCCCC";

			break;

		case 23:

			lColor = "#000000";

			break;

		case 24:

			lColor = "#00000000";

			break;

		default:

			break;

		}

		// Every branch supplies a well-formed six- or eight-digit hex string, so parseColor gets
		// valid input for any argument.
		intColor = Color.parseColor(lColor);

		return intColor;
	}

}
