/*
 * Image view that animates its own opacity. Each draw applies the current alpha to the drawable,
 * then updates the alpha by a rule chosen by the view's id, then calls invalidate so drawing
 * repeats.
 */
package zenmelix.wallpaper.danceball;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageIconView extends ImageView {

	private int alpha, contatre, TYPE;
	private boolean alphaverso;

	public ImageIconView(Context context) {
		super(context);
		contatre = 0;
	}

	public ImageIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImageIconView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		getDrawable().setAlpha(alpha);

		// comportamento in base al tipo di oggetto
		if (getId() == 2) {
			// Id 2 picks a new random alpha from 0 to 254 every fourth draw, as the counter runs
			// 1..4 and then resets. Id 1 below does the same every ninth draw.
			contatre++;
            if (contatre > 3) {
				alpha = DanceBallWallpaper.randomGenerator.nextInt(255);
                contatre = 0;
			}
		} else if (getId() == 1) {
			contatre++;
            if(contatre >8){
				alpha = DanceBallWallpaper.randomGenerator.nextInt(255);
                contatre = 0;
			}
		} else if (getId() == 0) {
            // Id 0 pulses in steps of 5: from 0 it rises to 255, falls to 10 and rises again. Any
            // other id keeps its alpha fixed.
            if (alpha <= 10)
				alphaverso = true;
            if (alpha >= 255)
				alphaverso = false;

            if (alphaverso)
				alpha += 5;
			else
				alpha -= 5;
		}
		invalidate();
	}

	public void setType(int i) {
		TYPE = i;
	}

	public int getType() {
		return TYPE;
	}

}
