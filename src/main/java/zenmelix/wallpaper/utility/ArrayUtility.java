/*
 * Lookup tables for the wallpaper's pickers: drawable ID lists for gradient and font preview
 * images, fixed colour pairs or triples for numbered gradients, a colour for each of fifteen small
 * indexes, and a helper that turns a font image name into an asset path. Every method is static
 * and keeps no state, and each call builds and returns a fresh array. splitArray copies the two
 * halves of one array into arrays the caller supplies.
 */
package zenmelix.wallpaper.utility;

import android.graphics.Color;

import zenmelix.wallpaper.danceball.R;

public class ArrayUtility {
	
    /**
     * Returns twelve drawable IDs in order, with gradient1 at index 0; twelve is also the number
     * of numbered cases in getGradient.
     */
    static public int[] getGradientColorArray(){
		//Resource id for variable image
		int[] array = new int[] {
		    R.drawable.gradient1,
		    R.drawable.gradient2,
		    R.drawable.gradient3,
		    R.drawable.gradient4,
		    R.drawable.gradient5,
		    R.drawable.gradient6,
		    R.drawable.gradient7,
		    R.drawable.gradient8,
		    R.drawable.gradient9,
			R.drawable.gradient10,
			R.drawable.gradient11,
		    R.drawable.gradient12	    
		};       
        return array;
      }
    
    
    
	/**
	 * Starts from a two-slot array, but cases 6 and 7 replace it with three colours, so callers
	 * must use the returned length rather than assume 2. Numbers outside 1 to 12 fall to default
	 * and give two zeros, which are fully transparent colours.
	 */
	public static int[] getGradient(int numGradient) {

		int[] array = new int[2];
		switch (numGradient) {
		case 1:
			//black_white
			array[0]=0xFF000000;
			array[1]=0xFFFFFFFF;
			break;
		case 2:
			//yellow_red
			array[0]=Color.parseColor("#FFFF00");
			array[1]=Color.parseColor("#FF0000");
			break;
		case 3:
			//blue_pink
			array[0]=Color.parseColor("#0000cd");
			array[1]=Color.parseColor("#ff69b4");
			break;
		case 4:
			//purple_green
			array[0]=Color.parseColor("#CC00FF");
			array[1]=Color.parseColor("#66FF00");
			break;
		case 5:
			//cyan_blue
			array[0]=Color.parseColor("#00FFFF");
			array[1]=Color.parseColor("#0000FF");
			break;
		case 6:
			// azzurro_verde_arancio
			array = new int[]{Color.parseColor("#04ffff"), Color.parseColor("#00ff00"), Color.parseColor("#ffaf00")};
			break;
		case 7:
			// rosso_verde_giallo
			array = new int[]{Color.parseColor("#ff0000"), Color.parseColor("#00ff00"), Color.parseColor("#ffff00")};
			break;
		case 8:
			//arancio verde
			array[0]=Color.parseColor("#FF8C00");
			array[1]=Color.parseColor("#008000");
			break;
		case 9:
			//cyano e rosa chiaro
			array[0]=Color.parseColor("#00FFFF");
			array[1]=Color.parseColor("#FFC0CB");
			break;
		case 10:
			//arancio viola
			array[0]=Color.parseColor("#FF9900");
			array[1]=Color.parseColor("#9900FF");
			break;
		case 11:
			//oro-giallo
			array[0]=Color.parseColor("#996600");
			array[1]=Color.parseColor("#FFFF00");
			break;
		case 12:
			//verde-rosso
			array[0]=Color.parseColor("#00CC00");
			array[1]=Color.parseColor("#FF0000");
			break;

		default:
			break;
		}

		return array;
	}    
	
	
	/**
	 * Indexes 0 to 14 each pick one opaque colour. Any other value keeps the "#000000" start and
	 * gives opaque black, the same as index 9.
	 */
	public static int toColor(final int color) {		
		int intColor = 0;	
		String lColor = "#000000";
		switch (color) {
		case 0:
			lColor="#FFFF00";
			break;
		case 1:
			lColor="#FF0000";
			break;
		case 2:
			lColor="#000BFF";
			break;
		case 3:
			lColor="#15FF00";
			break;
		case 4:
			lColor="#00FBFF";
			break;
		case 5:
			lColor="#FF8E00";
			break;
		case 6:
			lColor="#FE00FF";
			break;
		case 7:
			lColor="#10C000";
			break;
		case 8:
			lColor="#FFFFFF";
			break;
		case 9:
			lColor="#000000";
			break;
		case 10:
			lColor="#7F0000";
			break;
		case 11:
			lColor="#8C19FE";
			break;
		case 12:
			lColor="#FF9BFF";
			break;
		case 13:
			lColor="#F6C50B";
			break;
		case 14:
			lColor="#B2B2B2";
			break;

		default:
			break;
		}

		intColor=Color.parseColor(lColor);
		
		return intColor;
	}
	
    /**
     * Five drawable IDs whose resource names begin with "font_", the prefix that
     * getTypefaceFromImageFont strips.
     */
    static public int[] getFontImageArray(){
		//Resource id for variable image
		int[] array = new int[] {
		    R.drawable.font_droid_roboto,
		    R.drawable.font_droid_sans,
		    R.drawable.font_droid_serif,
		    R.drawable.font_droid_serif_bold,
		    R.drawable.font_droid_serif_italic		    
		};       
		
        return array;
      }
    
   static public String getTypefaceFromImageFont(String lNomeimageFont){
    	String fontname="fonts/";
    	// Only names starting with "font_" get a file part: "font_droid_sans" gives
    	// "fonts/droid_sans.ttf". A null or other name returns the bare "fonts/".
    	if(lNomeimageFont!=null && lNomeimageFont.startsWith("font_")){
    		fontname+=lNomeimageFont.substring(5)+".ttf";
    	}
    	
    	return fontname;
    }
   
   
   /**
    * part1 needs room for length/2 elements and part2 for the rest. For a five-element total, half
    * is 2, so part1 gets indexes 0 to 1 and part2 gets 2 to 4. A null total, or one with fewer
    * than two elements, leaves both parts untouched.
    */
   public static void splitArray(final int[] total, final int[] part1, final int[] part2){
	   
	   if(total!=null){
		   int totalsize=total.length;
		   if(totalsize>1){
			   int half=Math.abs(totalsize/2);		   
			   for(int i=0; i < half; i++){
				   part1[i]=total[i];
			   }
			   
			   for(int i=half; i < totalsize; i++){
				   part2[i-half]=total[i];
			   }
			   
		   }
	   }
   }
}
