/*
 * Names the SharedPreferences keys that the settings screens use, with a default for many of them,
 * grouped by screen. The strings are the stored keys, so changing one loses any value already
 * saved under the old string.
 */
package zenmelix.wallpaper.danceball;

import android.graphics.Color;

public final class KeySettings {
	
	// SCHERMATA SETTINGS
	public static final String KEY_OBJ_SPEED        		= "speed_obj_preference";
	/**
	 * Each DEF_ constant is the value to use when its key is absent. Its type, String or int, must
	 * match how that key is read and written.
	 */
	public static final String DEF_KEY_OBJ_SPEED    		= "N";
	public static final String KEY_OBJ_SIZE        		    = "size_obj";
	public static final String DEF_KEY_OBJ_SIZE    		    = "N";
	public static final String KEY_OBJ_MOVEMENT    		    = "movement_obj";
	public static final String DEF_KEY_OBJ_MOVEMENT    		= "W";
	public static final String KEY_OBJ_COLOR        		= "color_list_preference";
	public static final String DEF_KEY_OBJ_COLOR    		= "0";
	public static final String KEY_OBJ_TYPE        		    = "type_list_preference";
	public static final String DEF_KEY_OBJ_TYPE    		    = "C";
	public static final String KEY_OBJ_NUMBER        		= "num_object";
	/**
	 * This default is an int, so this key is read as a number, not a string.
	 */
	public static final int DEF_KEY_OBJ_NUMBER    		    = 20;
	/**
	 * Here KEY_BALL_NUMBER has no DEF_ constant. The stored key of KEY_COLOR_NOTES is
	 * "plant_speed_type", which differs from its constant name.
	 */
	public static final String KEY_BALL_NUMBER        		= "ball_number";
	public static final String KEY_BALL_TYPE        		= "plant_type1";
	public static final String KEY_BALL_TYPE2       		= "plant_type2";
	public static final String KEY_COLOR_NOTES      		= "plant_speed_type";

	public static final String DEF_KEY_COLOR_NOTES 			= "M";
	public static final String DEF_KEY_OBJ_PLANT_TYPE 		= "1";
	public static final String DEF_KEY_OBJ_PLANT_TYPE2 		= "2";

	public static final String KEY_FRAME 		= "pos_frame";
	/**
	 * An int default, unlike the string defaults around it.
	 */
	public static final int DEF_KEY_FRAME 		= -1;

	// SCHERMATA TOUCH SETTINGS
	public static final String KEY_OBJ_TOUCH_TYPE        	= "touch_type";
	public static final String DEF_KEY_OBJ_TOUCH_TYPE    	= "D";
	/**
	 * Neither touch speed key has a DEF_ constant here.
	 */
	public static final String KEY_OBJ_TOUCH_SPEED_TYPE     	= "touch_type_speed";
	public static final String KEY_SPEED_OBJ_TOUCH_SPEED  	= "touch_obj";
	// PALETTE
	public static final String KEY_PALETTE_LIST       	= "back_palette";
	public static final String DEF_KEY_PALETTE_LIST    	= "D";
	// SPARKLE LIST
	public static final String KEY_FRAME_SPARKLING       	= "sparkle_type_preference";
	public static final String DEF_KEY_FRAME_SPARKLING    	= "FF";
	// BACK LIST
	public static final String KEY_BACK_LIST       			= "back_list_preference";
	public static final String DEF_KEY_BACK_LIST    		= "sfondo";
	public static final String KEY_BACK_PHOTO_PATH       	= "photo_path";
	public static final String DEF_KEY_BACK_PHOTO_PATH 		= "";
	public static final String KEY_BACK_OPT       			= "opt_Foto";
	public static final String DEF_KEY_BACK_OPT 			= "1";	
	
	// SCHERMATA LYRIC SETTINGS
	public static final String KEY_TEXT       			= "text";
	public static final String DEF_KEY_TEXT    		= "";
	public static final String KEY_TEXT_SIZE       	= "text_size";
	public static final int DEF_KEY_TEXT_SIZE    		= 50;
	public static final String KEY_TEXT_COLOR       	= "text_color";
	/**
	 * Colors are stored as packed ARGB ints, so these defaults are Color constants.
	 */
	public static final int DEF_KEY_TEXT_COLOR    		= Color.BLUE;
	public static final String KEY_TEXT_BORDER_COLOR 	= "text_border_color";
	public static final int DEF_KEY_TEXT_BORDER_COLOR = Color.LTGRAY;
	public static final String KEY_TEXT_GRADIENTE  	= "text_gradiente";
	public static final int DEF_KEY_TEXT_GRADIENTE  	= 0;
	public static final String KEY_INT_TEXT_TYPEFACE  	= "text_int_typeface";
	public static final int DEF_KEY_TEXT_TYPEFACE  	= 0;
	public static final String KEY_TEXT_POS  			= "text_pos";
	/**
	 * A string default even though it looks numeric, so this key must be read with getString.
	 */
	public static final String DEF_KEY_TEXT_POS  		= "0";

	
	
}
