/*
 * An ImageView that cycles through 13 promotional drawables, showing a new one every 5 seconds
 * from a random start and fading each in. getUrlMarket gives the store URL that goes with the
 * image on screen, and destroy stops the cycle.
 */
package zenmelix.wallpaper.danceball;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class SpotView extends ImageView {

	protected static final long IMPRESSION_TIME = 5000;
	private int mIndexImage=0;
	private static final int NUM_ADS=13;
	/**
	 * Parallel arrays: mAdsBitmap[i] and mAdsURlBitmap[i] describe the same promotion, and both
	 * hold NUM_ADS entries.
	 */
	private int mAdsBitmap[];
	private String mAdsURlBitmap[];
	private Context ctx;
	private Runnable r;
	private Animation myFadeInAnimation;
	

	public SpotView(Context acontext) {
		super(acontext);
		ctx = acontext;

		initAdsBitmap(); 
		myFadeInAnimation = AnimationUtils.loadAnimation(ctx, R.anim.fadein);
				
		// A random start index means that different instances do not all open on the same image.
		mIndexImage = DanceBallWallpaper.randomGenerator.nextInt(NUM_ADS);
		r = new Runnable() {
			public void run() {
				setImageResource(mAdsBitmap[mIndexImage]);
				setScaleType(ImageView.ScaleType.CENTER_CROP);
				// The index moves on after the image is set, so it names the next image to show
				// and wraps from 12 back to 0.
				mIndexImage++;
				if (mIndexImage >= NUM_ADS)
					mIndexImage = 0;
				// The runnable posts itself again, which forms an endless chain on the view's
				// queue until destroy removes it.
				postDelayed(r, IMPRESSION_TIME);
				
		        startAnimation(myFadeInAnimation);
			}
		};
		// The first image appears after 1 ms through the same runnable, not in the constructor.
		postDelayed(r, 1);

	}

	// mIndexImage already points past the image currently shown
	public String getUrlMarket(){
		String url;
		// Index 0 means the image on screen is the last one, number 12, because the index wrapped
		// after showing it.
		if(mIndexImage==0)
			url = mAdsURlBitmap[NUM_ADS-1];
		else
			url = mAdsURlBitmap[mIndexImage-1];

		return url;
	}
	
	
	private void initAdsBitmap(){
		mAdsBitmap = new int[NUM_ADS];
		mAdsBitmap[0] = R.drawable.ads_butterfly;
		mAdsBitmap[1] = R.drawable.ads_rain;
		mAdsBitmap[2] = R.drawable.ads_valentine_lite;
		mAdsBitmap[3] = R.drawable.ads_bloom;
		mAdsBitmap[4] = R.drawable.ads_bombslite;
		mAdsBitmap[5] = R.drawable.ads_bloody;
		mAdsBitmap[6] = R.drawable.ads_bubble_lite;
		mAdsBitmap[7] = R.drawable.ads_make_a_wish;
		mAdsBitmap[8] = R.drawable.ads_my_valentine;
		mAdsBitmap[9] = R.drawable.ads_shamrock;
		mAdsBitmap[10] = R.drawable.ads_levity_plus;
		mAdsBitmap[11] = R.drawable.ads_fantasia;
		mAdsBitmap[12] = R.drawable.ads_shooter;

		mAdsURlBitmap = new String[NUM_ADS];
		mAdsURlBitmap[0] = "market://details?id=zenmelix.wallpaper.butterfly";
		mAdsURlBitmap[1] = "market://details?id=zenmelix.wallpaper.diamonds";
		mAdsURlBitmap[2] = "market://details?id=zenmelix.wallpaper.valentinelite";
		mAdsURlBitmap[3] = "market://details?id=zenmelix.wallpaper.easterlite";
		mAdsURlBitmap[4] = "market://details?id=zenmelix.wallpaper.robotlite";
		mAdsURlBitmap[5] = "market://details?id=zenmelix.wallpaper.blood";
		mAdsURlBitmap[6] = "market://details?id=zenmelix.wallpaper.bubbleslite";
		mAdsURlBitmap[7] = "market://details?id=zenmelix.wallpaper.fullmoon";
		mAdsURlBitmap[8] = "market://details?id=zenmelix.wallpaper.myvalentine";
		mAdsURlBitmap[9] = "market://details?id=zenmelix.wallpaper.shamrock";
		mAdsURlBitmap[10] = "market://details?id=zenmelix.wallpaper.levity";
		mAdsURlBitmap[11] = "market://details?id=zenmelix.wallpaper.fantasia";
		mAdsURlBitmap[12] = "market://details?id=zenmelix.app.game.valentineshooter";
	}
	
	public void destroy(){
		// Removes the pending runnable, which ends the self-posting chain.
		removeCallbacks(r);
	}
}
