/*
 * A TextView that sets or clears a drop shadow on its paint just before each draw and can fill its
 * text with a vertical gradient chosen by index through ArrayUtility. move places it by margins
 * within a FrameLayout parent.
 */
package zenmelix.wallpaper.danceball;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import zenmelix.wallpaper.utility.ArrayUtility;

public class ValentineTextView extends TextView{

    /**
     * Holds the view's own paint, so shader and shadow set on it change how super.onDraw draws the
     * text.
     */
    private TextPaint mPaint = getPaint();
	private boolean mStroke=false;
	private boolean mShadow=false;
	private int mColorShadow;
	private int mStrokeColor; 
	int mGradient=0;
	LinearGradient gradient;
	
	public ValentineTextView(Context context) {
		super(context);
	}

	public ValentineTextView(Context context, AttributeSet attrs, int defStyle) { 
		super(context, attrs, defStyle);
	}

	public ValentineTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	protected void onDraw(Canvas canvas) { 
	    if (mShadow)
	    	mPaint.setShadowLayer(5, 5, 5, mColorShadow);
	    else	
	    	mPaint.setShadowLayer(0, 5, 5, mColorShadow);

	    super.onDraw(canvas);
	}
	
	public void setGradient(){
		int gradientArray[]=ArrayUtility.getGradient(mGradient);

	    // The gradient runs from y 0 to half the text size and MIRROR reflects it beyond that:
	    // text size 40 gives 20-pixel bands, with the colors evenly spaced because positions is
	    // null.
	    gradient = new LinearGradient(0, 0, 0, getTextSize()/2, gradientArray,
	    		null, Shader.TileMode.MIRROR);
	    
	    mPaint.setShader(gradient);
	}
	
	public boolean isStroke() {
		return mStroke;
	}

	public void setStroke(boolean mStroke) {
		this.mStroke = mStroke;
	}

	public int getGradient() {
		return mGradient;
	}

	public void setGradient(int mGradient) {
		this.mGradient = mGradient;
		
		// Rebuilds the shader at once using the current text size, so the text size should be set
		// first.
		setGradient();
	}

	public void setShadow(boolean shadow) {
		this.mShadow = shadow;
	}
	
	public void setColorShadow(int mColorShadow){
		this.mColorShadow = mColorShadow;
	}
	
	public boolean isShadow() {
		return mShadow;
	}

	public void setStrokeColor(int mStrokeColor) {
		this.mStrokeColor = mStrokeColor;
	}

	public int getStrokeColor() {
		return mStrokeColor;
	}
	
    public void move(int x, int y) {
        FrameLayout.LayoutParams lp =  (FrameLayout.LayoutParams) getLayoutParams();
        // The margins are half the given coordinates: (200,100) gives a left margin of 100 and a
        // top margin of 50.
        lp.leftMargin = x / 2;
        lp.topMargin = y / 2;
        // Gravity 0 makes the margins count from the top-left of the FrameLayout.
        lp.gravity=0;

        setLayoutParams(lp);
    }


}
