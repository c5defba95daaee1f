package zenmelix.wallpaper.danceball;

import android.graphics.Color;

/**
 * Builds the shared static palette. The constants are the type codes accepted by changePalette.
 */
public class CustomPalette
{
	/** blue palette */
	public static final int PALETTE_BLUE = 3;

	/** red palette */
	public static final int PALETTE_RED = 2;

	/** green palette */
	public static final int PALETTE_GREEN = 0;
	
	/** palette starting from green */
	public static final int PALETTE_GREEN_START = 5;
	
	/** palette starting from red */
	public static final int PALETTE_RED_START = 4;

	/** default palette */
	public static final int PALETTE_DEFAULT = 1;
	/**
	 * Array for storing the colors for the custom palette
	 */
	public static int[] palette;

	int type_palette;

	/**
	 * Types 1, 4 and 5 fill 512 entries; types 0, 2 and 3 fill 256. Any other value leaves palette
	 * as it was, which may be null. index starts at -1 and is incremented before each write.
	 */
	public static void changePalette(int type_palette)
	{
		int index = -1;
		if (type_palette == PALETTE_DEFAULT)
		{
			/*
			 * black to blue, blue to green, green to red, red to black
			 */
			palette = new int[512];

			// Ascending ramps use x = 0, 2 … 254 and descending ramps use 255, 253 … 1, so each
			// ramp adds exactly 128 entries.
			for (int x=0 ; x<256 ; x += 2)
			{
				index++;
				palette[index] = Color.argb(255, 0, 0, x);
			}

			int y = 255;
			for (int x=0 ; x<256 ; x += 2)
			{
				index++;
				palette[index] = Color.argb(255, 0, x, y);
				// Blue falls by 2 per step (255 to 1) while green rises, crossfading across the
				// ramp.
				y -= 2;
			}

			int z = 255;
			for (int x=0 ; x<256 ; x += 2)
			{
				index++;
				palette[index] = Color.argb(255, x, z, 0);
				z -= 2;
			}

			for (int x=255 ; x>0 ; x-=2)
			{
				index++;
				palette[index] = Color.argb(255, x, 0, 0);
			}
		}
		
		
		else if (type_palette == PALETTE_RED)
		{
			/*
			 * black to red and back
			 */
			palette = new int[256];

			for (int x=0 ; x<256 ; x += 2)
			{
				index++;
				palette[index] = Color.argb(255, x, 0, 0);
			}

			for (int x=255 ; x>0 ; x-=2)
			{
				index++;
				palette[index] = Color.argb(255, x, 0, 0);
			}
		}
		else if (type_palette == PALETTE_BLUE)
		{
			/*
			 * black to blue and back
			 */
			palette = new int[256];

			for (int x=0 ; x<256 ; x += 2)
			{
				index++;
				palette[index] = Color.argb(255, 0, 0, x);
			}

			for (int x=255 ; x>0 ; x-=2)
			{
				index++;
				palette[index] = Color.argb(255, 0, 0, x);
			}
		}

		else if (type_palette == PALETTE_GREEN)
		{
			/*
			 * black to green and back
			 */
			palette = new int[256];

			for (int x=0 ; x<256 ; x += 2)
			{
				index++;
				palette[index] = Color.argb(255, 0, x, 0);
			}

			for (int x=255 ; x>0 ; x-=2)
			{
				index++;
				palette[index] = Color.argb(255, 0, x, 0);
			}
		}
		
		else if (type_palette == PALETTE_RED_START)
		{
			/*
			 * black to red, red to green, green to blue, blue to black
			 */
			palette = new int[512];

			for (int x=0 ; x<256 ; x += 2)
			{
				index++;
				palette[index] = Color.argb(255, x, 0, 0);
			}

			int y = 255;
			for (int x=0 ; x<256 ; x += 2)
			{
				index++;
				palette[index] = Color.argb(255, y, x, 0);
				// Here red falls by only 1 per step, ending at 128 rather than near 0 after 128
				// entries.
				y--;
			}

			int z = 255;
			for (int x=0 ; x<256 ; x += 2)
			{
				index++;
				palette[index] = Color.argb(255, 0, z, x);
				z--;
			}

			for (int x=255 ; x>0 ; x-=2)
			{
				index++;
				palette[index] = Color.argb(255, 0, 0, x);
			}
		}
		
		else if (type_palette == PALETTE_GREEN_START)
		{
			/*
			 * black to green, green to blue, blue to red, red to black
			 */
			palette = new int[512];

			for (int x=0 ; x<256 ; x += 2)
			{
				index++;
				palette[index] = Color.argb(255, 0, x, 0);
			}

			int y = 255;
			for (int x=0 ; x<256 ; x += 2)
			{
				index++;
				palette[index] = Color.argb(255, 0, y, x);
				y--;
			}

			int z = 255;
			for (int x=0 ; x<256 ; x += 2)
			{
				index++;
				palette[index] = Color.argb(255, x, 0, z);
				z--;
			}

			for (int x=255 ; x>0 ; x-=2)
			{
				index++;
				palette[index] = Color.argb(255, x, 0, 0);
			}
		}

	}

}
