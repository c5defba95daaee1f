/*
 * Builds an HSV colour picker dialog. The constructor inflates the layout and uses the dimension
 * resources to place the hue strip to the right of the square and the old/new colour pair below
 * it. It then paints the gradients and sets touch listeners that write into the shared hsv array
 * and call update. update recolours the square's base layer and the new-colour view and moves both
 * cursors, while setColor loads a colour into hsv and the old-colour view. OK turns the current
 * hsv into a colour for the listener.
 */
package zenmelix.wallpaper.danceball;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * HSV colour picker: a hue strip, a saturation (across) and brightness (down) square, a cursor on
 * each, and the old and new colour side by side. OK hands the new colour to the listener, Cancel
 * hands nothing.
 */
public class ColorDialog {

	/**
	 * onOk receives the colour built from hsv at the moment OK is pressed, so the last touch
	 * before OK decides it; onCancel receives no colour.
	 */
	public interface ColorListener {
		void onOk(ColorDialog dialog, int color);

		void onCancel(ColorDialog dialog);
	}

	private final AlertDialog dialog;
	private final View cursor, target, oldColor, newColor;
	private final GradientDrawable hueColor;
	private final float hsvWidth, hsvHeight, spacer;
	/**
	 * Hue in degrees kept within [0, 360), saturation and value in [0, 1]; written by setColor and
	 * both touch listeners, read by update and getColor.
	 */
	private final float[] hsv = new float[3];

	public ColorDialog(Context context, int color, final ColorListener listener) {
		View view = LayoutInflater.from(context).inflate(R.layout.color_dialog, null);
		View viewHue = view.findViewById(R.id.ambilwarna_viewHue);
		View viewSatBri = view.findViewById(R.id.ambilwarna_viewSatBri);
		cursor = view.findViewById(R.id.ambilwarna_cursor);
		target = view.findViewById(R.id.ambilwarna_target);
		View state = view.findViewById(R.id.ambilwarna_state);
		// The old-colour view is taken as the first child of the state container, so that view
		// must be a ViewGroup with at least one child.
		oldColor = ((ViewGroup) state).getChildAt(0);
		newColor = view.findViewById(R.id.ambilwarna_warnaBaru);

		hsvWidth = context.getResources().getDimension(R.dimen.ambilwarna_hsvWidth);
		hsvHeight = context.getResources().getDimension(R.dimen.ambilwarna_hsvHeight);
		spacer = context.getResources().getDimension(R.dimen.ambilwarna_spacer);
		// place sets FrameLayout margins, so these views must sit in a FrameLayout; the strip
		// starts one spacer to the right of the square and the state row one spacer below it.
		place(viewHue, hsvWidth + spacer, 0);
		place(state, 0, hsvHeight + spacer);

		// hue from red at the top round the wheel back to red at the bottom
		int[] hues = new int[7];
		// Seven stops at hues 360, 300, 240 … 0: i = 0 gives 360 (red) and i = 6 gives 0 (red
		// again), so the strip runs 60° per stop from top to bottom.
		for (int i = 0; i < hues.length; i++)
			hues[i] = Color.HSVToColor(new float[] { 360 - i * 60, 1, 1 });
		viewHue.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, hues));

		// the square: the hue, whitened to the left and darkened to the bottom
		hueColor = new GradientDrawable();
		// Layer order builds the square: the pure hue underneath, white fading to transparent so
		// the left loses saturation, then transparent fading to black so the bottom loses
		// brightness.
		viewSatBri.setBackground(new LayerDrawable(new Drawable[] { hueColor,
				new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
						new int[] { Color.WHITE, Color.TRANSPARENT }),
				new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
						new int[] { Color.TRANSPARENT, Color.BLACK }) }));

		viewHue.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Inverts the strip's layout: y = 0 gives 360 and y = hsvHeight gives 0, e.g. y =
				// hsvHeight/3 gives 240 (blue); clamp keeps drags past the strip's ends in range.
				hsv[0] = 360 - 360 * clamp(event.getY() / hsvHeight);
				// 360 and 0 are both red; folding keeps the stored hue below 360.
				if (hsv[0] == 360)
					hsv[0] = 0;
				update();
				// Returning true consumes the down event, so the view keeps receiving the
				// following move events of a drag.
				return true;
			}
		});
		viewSatBri.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Left to right gives saturation 0 to 1, top to bottom gives value 1 to 0; the
				// centre gives 0.5 and 0.5.
				hsv[1] = clamp(event.getX() / hsvWidth);
				hsv[2] = 1 - clamp(event.getY() / hsvHeight);
				update();
				return true;
			}
		});

		dialog = new AlertDialog.Builder(context).setView(view)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						listener.onOk(ColorDialog.this, getColor());
					}
				})
				.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						listener.onCancel(ColorDialog.this);
					}
				}).create();
		// Must run after every field is set, because update uses the cursors, hueColor and the
		// three dimensions.
		setColor(color);
	}

	public AlertDialog getDialog() {
		return dialog;
	}

	/** Shows color as both the old and the new colour, with the cursors on it. */
	public void setColor(int color) {
		// Fills hsv in place; the old-colour view is only set here, so it keeps this colour while
		// the user drags.
		Color.colorToHSV(color, hsv);
		oldColor.setBackground(new ColorDrawable(color));
		update();
	}

	private int getColor() {
		return Color.HSVToColor(hsv);
	}

	private void update() {
		// The base layer always takes full saturation and value so the overlays alone produce the
		// square's shading.
		hueColor.setColor(Color.HSVToColor(new float[] { hsv[0], 1, 1 }));
		newColor.setBackground(new ColorDrawable(getColor()));
		// Inverse of the hue touch mapping: hue 240 gives hsvHeight − 240·hsvHeight/360 =
		// hsvHeight/3; half the cursor's height is subtracted to centre it on that line.
		place(cursor, hsvWidth + spacer, hsvHeight - hsv[0] * hsvHeight / 360 - cursor.getLayoutParams().height / 2);
		// Centres the target on (saturation·width, (1 − value)·height), the same mapping the
		// square's touch listener uses.
		place(target, hsv[1] * hsvWidth - target.getLayoutParams().width / 2,
				(1 - hsv[2]) * hsvHeight - target.getLayoutParams().height / 2);
	}

	private static void place(View view, float left, float top) {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
		// Fractions are truncated to whole pixels.
		params.leftMargin = (int) left;
		params.topMargin = (int) top;
		view.setLayoutParams(params);
	}

	private static float clamp(float value) {
		return Math.max(0, Math.min(1, value));
	}
}
