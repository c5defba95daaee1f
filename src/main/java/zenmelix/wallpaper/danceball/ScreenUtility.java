/*
 * Sorts the display into LOW, MEDIUM, HIGH, XLARGE or TREDEVO from the density scale factor and
 * DanceBallWallpaper's screen size, calling the matching Global density setter for some classes,
 * and tracks landscape orientation.
 */
package zenmelix.wallpaper.danceball;

public class ScreenUtility {
	private int screenType;
	public static final int LOW = 1;
	public static final int MEDIUM = 2;
	public static final int HIGH = 3;
	public static final int XLARGE = 4;
	public static final int TREDEVO = 5;

	private boolean isLandscape;

	ScreenUtility(float scaleFactor) {
		// The comparisons are exact, so a factor such as 1.33 matches no branch and leaves
		// screenType 0.
		if (scaleFactor == 0.75) {
			screenType = LOW;
			Global.setLowDensity();
		} else if (scaleFactor == 1.0f) {
			screenType = MEDIUM;
		} else if (scaleFactor == 1.5) {
			screenType = HIGH;
			Global.setHighDensity();
		} else if (scaleFactor >= 2.0) {
			screenType = XLARGE;
			Global.setXDensity();
		}

		// If the longer side is over 1000 the type becomes XLARGE whatever the density; a square
		// screen never matches.
		if (((DanceBallWallpaper.screenSizeW > DanceBallWallpaper.screenSizeH) && (DanceBallWallpaper.screenSizeW > 1000))
				|| ((DanceBallWallpaper.screenSizeW < DanceBallWallpaper.screenSizeH) && (DanceBallWallpaper.screenSizeH > 1000))) {
			screenType = XLARGE;
			Global.setXDensity();
		}

		if (DanceBallWallpaper.screenSizeW > DanceBallWallpaper.screenSizeH)
			isLandscape = true;
		else
			isLandscape = false;

		// A 960x540 screen in either orientation becomes TREDEVO over any earlier result, without
		// a Global call.
		if ((isLandscape && DanceBallWallpaper.screenSizeW == 960 && DanceBallWallpaper.screenSizeH == 540)
				|| (!isLandscape && DanceBallWallpaper.screenSizeH == 960 && DanceBallWallpaper.screenSizeW == 540)) {
			screenType = TREDEVO;
		}

	}

	/**
	 * Only recomputes orientation; screenType is left unchanged.
	 */
	public void changeOrientation() {
		if (DanceBallWallpaper.screenSizeW > DanceBallWallpaper.screenSizeH)
			isLandscape = true;
		else
			isLandscape = false;
	}

	public int getScreenType() {
		return screenType;
	}

	public void setScreenType(int screenType) {
		this.screenType = screenType;
	}

	public boolean isLandscape() {
		return isLandscape;
	}

	public void setLandscape(boolean isLandscape) {
		this.isLandscape = isLandscape;
	}

}
