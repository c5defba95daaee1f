/*
 * Runs a live wallpaper that paints a background colour, two sets of orbiting sparkle bitmaps, two
 * ball sprites with glows, short note animations where the screen is tapped, and a tappable note
 * that starts or stops music. The service decodes the note bitmaps and reads the screen size
 * before any engine exists. Each CubeEngine loads its settings through onSharedPreferenceChanged,
 * where a null key means a full reload. drawFrame then reposts itself through a Handler every
 * DELAY ms while the wallpaper is visible. While music plays, a Visualizer writes the static
 * INC_SIZE, which enlarges sparkles, glows and the note, and the counter cont1 spins and scales
 * the balls over 360 frames. Static fields and the ball bitmaps belong to the service, so every
 * engine it creates reads and replaces the same values.
 */
package zenmelix.wallpaper.danceball;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Random;

import zenmelix.wallpaper.utility.FontManager;

/**
 * Static fields here are shared by every engine: the screen size, lyrics, INC_SIZE and
 * IS_NOTES_COLORED are written by engines and read by the drawing code of all of them.
 */
public class DanceBallWallpaper extends WallpaperService {

    public final static String TAG = "Summer Disco Ball LWP";
    /**
     * Five bitmaps are decoded in onCreate, and onDestroy recycles exactly these five indexes.
     */
    static Bitmap note[];
    /**
     * Set by initConst to the longer screen side divided by 700, so a 1920 px side gives about
     * 2.74, while 800 px gives 1.14, which is snapped to 1.
     */
    static float SCALE_FACTOR = 1;
    public static int NUMBER_SHAMROCKS = 20; // Numero di coriandoli
    public static int NUM_NOTE = 10;
    public static Random randomGenerator;
    /**
     * Written by updateVisualizer from captured audio. It is added to sparkle sizes and passed as
     * four times its value to the glows and twice its value to the note.
     */
    public static int INC_SIZE;
    /**
     * Number of sparkle points. drawpoint and calculateProjectPoints loop up to it over
     * mOriginalPoints, color1 and color2, so those arrays must hold at least this many entries.
     */
    public static int NUM_POINT = 20;
    public static Bitmap sparkle4;
    /**
     * Lines of the lyrics setting, split in onSharedPreferenceChanged and drawn by drawLyrics.
     */
    public static String[] lyrics;
    public static final String SHARED_PREFS_NAME = "DiscoBallSettings";
    /**
     * Both sizes come from the display metrics in onCreate, and onSurfaceChanged overwrites them
     * with the real surface size.
     */
    public static int screenSizeH;
    public static int screenSizeW;
    public static boolean IS_NOTES_COLORED;

    static {
        INC_SIZE = 0;
        randomGenerator = new Random();
    }

    Bitmap sparkle;
    private Bitmap danceball;
    private Bitmap danceball2;
    private int centerX;
    private int centerY;
    private ScreenUtility screen;
    private Bitmap noteGold;

    /**
     * Reads the display size and decodes the note bitmaps before super.onCreate. Engines built
     * later read these, and noteGold is handed to each engine's Note.
     */
    @Override
    public void onCreate() {
        screenSizeH = getResources().getDisplayMetrics().heightPixels;
        screenSizeW = getResources().getDisplayMetrics().widthPixels;
        screen = new ScreenUtility(getResources().getDisplayMetrics().density);
        centerX = screenSizeW / 2;
        centerY = screenSizeH / 2;

        noteGold = BitmapFactory.decodeResource(getResources(),
                R.drawable.note);

        note = new Bitmap[5];

        note[0] = BitmapFactory.decodeResource(getResources(),
                R.drawable.nota1);
        note[1] = BitmapFactory.decodeResource(getResources(),
                R.drawable.nota2);
        note[2] = BitmapFactory.decodeResource(getResources(),
                R.drawable.nota3);
        note[3] = BitmapFactory.decodeResource(getResources(),
                R.drawable.nota4);
        note[4] = BitmapFactory.decodeResource(getResources(),
                R.drawable.nota5);


        super.onCreate();
    }

    @Override
    public void onDestroy() {

        // Only bitmaps that are still live are recycled, because engines may already have recycled
        // the ball bitmaps when a ball setting changed.
        if (danceball != null && !danceball.isRecycled()) danceball.recycle();
        if (danceball2 != null && !danceball2.isRecycled()) danceball2.recycle();

        if (note != null) {
            for (int i = 0; i < 5; i++) {
                if (note[i] != null && !note[i].isRecycled()) note[i].recycle();
            }
        }

        super.onDestroy();
    }

    /**
     * Each call gives a new engine, but danceball, danceball2 and sparkle are service fields, so
     * all engines decode into, and recycle, the same references.
     */
    @Override
    public Engine onCreateEngine() {
        return new CubeEngine();
    }

    class CubeEngine extends Engine implements
            SharedPreferences.OnSharedPreferenceChangeListener {

        /**
         * Fixed slot count for tap notes. A tap that arrives while all 15 slots are busy adds
         * nothing.
         */
        private final static int MAX_NOTICINE = 15;

        /**
         * ang0 is the initial rotation angle.
         */
        static final float ang0 = 0;

        /**
         * ang1 is the final rotation angle.
         */
        static final float ang1 = (float) (720 * Math.PI);

        /**
         * Created on the thread that builds the engine, so drawFrame runs on that thread's looper.
         */
        private final Handler mHandler = new Handler();


        /**
         * Starting y for new sparkle points. The first calculateProjectPoints replaces it with an
         * orbit position.
         */
        private int Y_START_POINT = 0;


        private final Paint mPaint = new Paint();
        private int mTouchX = -1;
        private int mTouchY = -1;
        ArrayList<Point> mTouchMovePoint = new ArrayList<Point>();
        ThreeDPoint mOriginalPoints[];
        Point mTouchPoints[];


        /**
         * Before each repost drawFrame removes pending copies, so at most one frame is ever
         * queued.
         */
        private final Runnable mDrawCube = new Runnable() {
            public void run() {
                drawFrame();
            }
        };

        private boolean mVisible;

        /**
         * Reused for every sparkle draw, so no Rect is allocated per point per frame.
         */
        private Rect rectangle = new Rect();
        /**
         * Top-left corners of ball 1 and ball 2 from initDanceBallCoords. X_COORD2 and Y_COORD2
         * also follow a dragged ball 2, because drawScintillio draws the second glow there.
         */
        private int X_COORD1;
        private int Y_COORD1;
        private int X_COORD2;
        private int Y_COORD2;
        /**
         * Set on ACTION_DOWN when a ball was hit. MOVE and UP events drag a ball only while this
         * is true.
         */
        private boolean isBallTouch;
        /**
         * Reset to 2 on every settings change. The dance array is sized from it in the
         * constructor, so both slots are filled.
         */
        private int NUM_BALLS = 2;
        /**
         * The value "M" turns on ball dragging through IS_BALL_TOUCHING. A change to it moves both
         * balls to fresh layout positions.
         */
        private String layoutDB = "C";

        /**
         * Offset of the second sparkle set: a quarter of the longer side along that axis and 20 px
         * along the other.
         */
        private float X_SPARKLE_TRANSLATE;
        private float Y_SPARKLE_TRANSLATE;
        private Scintillio scintillio;
        /**
         * Bound for random sparkle speeds. It is fixed at 4, so speeds fall in 1..4.
         */
        private int MAX_SPEED;
        private boolean IS_LYRICS;
        /**
         * Baseline y of the first lyric line. It starts at the screen height and drops by one
         * pixel per drawn frame.
         */
        private int SCROLL_LYRICS;
        private int FRAME_RATE;
        /**
         * Milliseconds between frames. At 50 the loop runs at about 20 frames per second.
         */
        private int DELAY;
        private boolean IS_SOUND;
        private Note noteAnim;
        private boolean isDrawNoticine;
        private int TEXT_TYPEFACE;
        private int TEXT_COLOR;
        private int TEXT_BORDER_COLOR;
        private int LYRICS_FONT_SIZE = 20;
        /**
         * True from the tap that starts music until cont1 wraps after a stop. It gates the spin,
         * the scaling and the lyrics.
         */
        private boolean isPlayingMusic;
        /**
         * Index from 0 to 359 into incSize and incRotate, advanced once per frame while music
         * plays.
         */
        private int cont1;
        private float[] incSize;
        private float[] incRotate;
        private Paint mPaintLyrics;
        private String COLOR_1_BALL;
        private String COLOR_2_BALL;
        private SharedPreferences mPrefs;
        private PorterDuffColorFilter color1[];
        private PorterDuffColorFilter color2[];
        Bitmap sparkle3;
        private int COLOR_BACKGROUND;
        private MyMediaPlayer _mp;
        /**
         * Set whenever playback ends or is stopped. It makes cont1 step by 11 per frame, so the
         * spin ends quickly and the lyrics fade.
         */
        private boolean isStopMusic = false;
        private Visualizer mVisualizer;
        /**
         * The value "default" plays through play() with no argument, while any other value is
         * passed to play as a path.
         */
        private String BRANO;
        private boolean IS_BALL_TOUCHING;

        /**
         * The order matters. The arrays must exist before onSharedPreferenceChanged fills dance[0]
         * and dance[1], and initConst must run first so SCALE_FACTOR is known when the balls are
         * built.
         */
        CubeEngine() {

            final Paint paint = mPaint;
            paint.setColor(0xffffffff);
            paint.setAntiAlias(true);


            mPaintLyrics = new Paint();
            mPaintLyrics.setAntiAlias(true);
            mPaintLyrics.setTextAlign(Paint.Align.CENTER);
            mPaintLyrics.setColor(0xffffffff);
            mPaintLyrics.setTypeface(Typeface.DEFAULT);

            // Mode 0 is Context.MODE_PRIVATE. The same file is read by every engine.
            mPrefs = DanceBallWallpaper.this.getSharedPreferences(SHARED_PREFS_NAME, 0);
            mPrefs.registerOnSharedPreferenceChangeListener(this);

            sparkle = BitmapFactory.decodeResource(getResources(),
                    R.drawable.spreflex);


            sparkle3 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.s_sparkle8);


            sparkle4 = BitmapFactory.decodeResource(getResources(),
                    R.drawable.s_sparkle7);

            matrix = new Matrix();
            noticine = new Noticine[MAX_NOTICINE];
            dance = new DanceBall[NUM_BALLS];

            initConst();
            // This scaled size lasts only until a settings load with lyrics on, which sets the raw
            // size from settings.
            mPaintLyrics.setTextSize(LYRICS_FONT_SIZE * SCALE_FACTOR);

            // A null key makes the listener load every setting, the way a full reload does.
            onSharedPreferenceChanged(mPrefs, null);
        }

        /**
         * Builds the per-frame tables. incSize climbs by 0.01 from 1.01 at index 0 to 2.80 at 179,
         * then falls back to about 1.00 at 359, so the balls grow to 2.8 times their size and
         * shrink back over 360 frames, about 18 s at 50 ms.
         */
        private void initConst() {
            incSize = new float[360];

            float inc = 1;
            for (int i = 0; i < 180; i++) {
                inc += 0.01f;
                incSize[i] = inc;
            }
            for (int i = 180; i < 360; i++) {
                inc -= 0.01f;
                incSize[i] = inc;
            }


            // Canvas.rotate takes degrees, so index i gives i degrees and one cycle makes one full
            // turn.
            incRotate = new float[360];

            for (int i = 0; i < 360; i++) {

                incRotate[i] = i;

            }

            // Portrait screens scale by height and shift the second sparkle set down; landscape
            // screens scale by width and shift it right.
            if (screenSizeW < screenSizeH) {
                SCALE_FACTOR = screenSizeH / 700f;
                Y_SPARKLE_TRANSLATE = (screenSizeH / 4);
                X_SPARKLE_TRANSLATE = 20;
            } else {
                SCALE_FACTOR = screenSizeW / 700f;
                X_SPARKLE_TRANSLATE = (screenSizeW / 4);
                Y_SPARKLE_TRANSLATE = 20;
            }

            // Factors above 1 and up to 1.22, meaning a longer side of 701 to 854 px, are treated
            // as 1.
            if (SCALE_FACTOR > 1 && SCALE_FACTOR <= 1.22f) SCALE_FACTOR = 1;

        }

        /**
         * Needs danceball already decoded, since incr is half of its scaled height. For example,
         * on a 1080x1920 screen with a 200 px ball, SCALE_FACTOR is about 2.74 and incr is 274,
         * which puts ball 1 at (266, 384) and ball 2 at (266, 1152).
         */
        private void initDanceBallCoords() {
            int incr = (int) ((danceball.getHeight() * SCALE_FACTOR) / 2);

            if (layoutDB.equals("M")) {
                IS_BALL_TOUCHING = true;
            } else
                IS_BALL_TOUCHING = false;

            if (NUM_BALLS == 1) {
                X_COORD1 = (screenSizeW / 2) - incr;
                Y_COORD1 = (screenSizeH / 2) - incr;

            } else {
                if (screenSizeW < screenSizeH) {
                    X_COORD1 = (screenSizeW / 2) - incr;
                    Y_COORD1 = (screenSizeH / 5);

                    X_COORD2 = (screenSizeW / 2) - incr;
                    Y_COORD2 = (screenSizeH * 3 / 5);


                } else {
                    X_COORD1 = incr;
                    Y_COORD1 = (screenSizeH / 2) - incr;

                    // In landscape the x position leaves one incr of margin on the right after a
                    // ball 2*incr wide.
                    X_COORD2 = (screenSizeW - (3 * incr));
                    Y_COORD2 = (screenSizeH / 2) - incr;
                }
            }


        }


        Matrix matrix;
        private Noticine[] noticine;
        private DanceBall[] dance;


        /**
         * Synchronized because the listener, the constructor and onVisibilityChanged all call it.
         * Ball bitmaps and the glow are rebuilt only for a null key or their own keys, while
         * scalar settings are reread on every call.
         */
        @Override
        public synchronized void onSharedPreferenceChanged(
                SharedPreferences prefs, String key) {


            MAX_SPEED = 4;


            NUM_BALLS = 2;


            layoutDB = prefs.getString("type_list_preference", "C");


            // The old bitmap is recycled before the new one is decoded. Another engine's DanceBall
            // may still hold it, and onVisibilityChanged reloads when it finds it recycled.
            if (key == null || key.equals("plant_type1")) {
                String typeBall = prefs.getString("plant_type1", "1");

                dance[0] = new DanceBall();

                if (danceball != null && !danceball.isRecycled()) danceball.recycle();

                danceball = BitmapFactory.decodeResource(getResources(), getResBall(typeBall));

                COLOR_1_BALL = typeBall;

                // Runs after COLOR_1_BALL is set, because the filters are drawn from that value.
                setColorSparkle(1);

                dance[0].initalise(danceball, 10, 10, X_COORD1, Y_COORD1, SCALE_FACTOR);
                initDanceBallCoords();

            }

            if ((key == null || key.equals("plant_type2")) && NUM_BALLS > 1) {
                String typeBall2 = prefs.getString("plant_type2", "2");

                COLOR_2_BALL = typeBall2;

                if (danceball2 != null && !danceball2.isRecycled()) danceball2.recycle();


                dance[1] = new DanceBall();

                danceball2 = BitmapFactory.decodeResource(getResources(), getResBall(typeBall2));
                setColorSparkle(2);

                dance[1].initalise(danceball2, 10, 10, X_COORD2, Y_COORD2, SCALE_FACTOR);
                initDanceBallCoords();

            }

            // A layout change keeps the bitmaps and only moves both balls to the new positions.
            if (key != null && key.equals("type_list_preference")) {
                initDanceBallCoords();
                if (dance[0] != null)
                    dance[0].moveTo(X_COORD1, Y_COORD1);

                if (dance[1] != null)
                    dance[1].moveTo(X_COORD2, Y_COORD2);
            }

            // Uses the heights of both ball bitmaps, so it relies on both having been decoded,
            // which holds after the first full load.
            if (scintillio == null || key == null || key.equals("type_list_preference"))
                scintillio = new Scintillio(sparkle3, 20, X_COORD1, Y_COORD1, (int) (danceball2.getHeight() * SCALE_FACTOR), (int) (danceball.getHeight() * SCALE_FACTOR));


            COLOR_BACKGROUND = prefs.getInt("color", Color.BLACK);

            String bNoteColor = prefs.getString("plant_speed_type", "M");

            // "M" turns on coloured notes and any other value turns them off; the static flag is
            // shared by all engines.
            if (bNoteColor.equals("M"))
                IS_NOTES_COLORED = true;
            else
                IS_NOTES_COLORED = false;

            NUM_POINT = prefs.getInt(KeySettings.KEY_OBJ_NUMBER, KeySettings.DEF_KEY_OBJ_NUMBER);

            FRAME_RATE = 50;

            DELAY = FRAME_RATE;


            //Text


            IS_LYRICS = prefs.getBoolean("enable_lyrics", false);
            TEXT_TYPEFACE = prefs.getInt("text_int_typeface", KeySettings.DEF_KEY_TEXT_TYPEFACE);
            TEXT_COLOR = prefs.getInt("text_color", Color.BLUE);
            LYRICS_FONT_SIZE = prefs.getInt("text_size", KeySettings.DEF_KEY_TEXT_SIZE);
            TEXT_BORDER_COLOR = prefs.getInt("text_border_color", Color.LTGRAY);

            // Lyric text style is rebuilt only when lyrics are on and the key is null or one of
            // the text keys. The size from settings is used unscaled.
            if (IS_LYRICS == true &&
                    (key == null ||

                            (key != null && (key.equals("enable_lyrics") ||
                                    key.equals("text_int_typeface") ||
                                    key.equals("text_color") ||
                                    key.equals("text_size") ||
                                    key.equals("text_border_color")))
                    )


            ) {

                //Setta il tipo di caratter
                Typeface tf = FontManager
                        .getInstance()
                        .getFont(TEXT_TYPEFACE);
                mPaintLyrics.setTypeface(tf);

                //Setta il colore del testo
                mPaintLyrics.setColor(TEXT_COLOR);
                //Setta la dimensione del testo
                mPaintLyrics.setTextSize(LYRICS_FONT_SIZE);


                // A colour of 0 gets a shadow radius of 0, which removes the shadow layer. Any
                // other colour gets a 10 px blur offset 5 px right and down.
                if (TEXT_BORDER_COLOR != 0) {

                    mPaintLyrics.setShadowLayer(10.0f, 5.0f, 5.0f, TEXT_BORDER_COLOR);

                } else {

                    mPaintLyrics.setShadowLayer(0.0f, 5.0f, 5.0f, TEXT_BORDER_COLOR);
                }
            }

            // Reloading the lyrics restarts the scroll at the bottom edge. Text that splits into
            // at most one line on "\n" is split again on "\r", for text that uses bare carriage
            // returns.
            if (IS_LYRICS == true && (key == null || key.equals("Lyrics") || key.equals("enable_lyrics"))) {
                SCROLL_LYRICS = screenSizeH;
                String lyri = prefs.getString("Lyrics", "");


                lyrics = lyri.split("\n");

                if (lyrics != null && lyrics.length <= 1)
                    lyrics = lyri.split("\r");


            }

            IS_SOUND = prefs.getBoolean("enable_sound_preference", true);

            // A new Note is built on each settings change while sound is on, so noteAnim is never
            // null whenever IS_SOUND is true, which onTouchEvent relies on.
            if (IS_SOUND) {
                noteAnim = new Note();
                noteAnim.initalise(noteGold, 10, 7, 100, 100, SCALE_FACTOR);
            }


            // Sparkle points and their colour filters are rebuilt only on a full reload or a change
            // to the count or speed.
            if (key == null || key.equals("num_object") || key.equals("speed_list_preference")) {
                initSparkle();
                // Both filter arrays are sized by NUM_POINT, so they are rebuilt together with the
                // points.
                setColorSparkle(1);
                setColorSparkle(2);
            }

            BRANO = prefs.getString("Music_Path_Dir", "default");


        }

        /**
         * Despite its name, it copies at most max characters and pads them on the right with
         * spaces to exactly max, so "abc" with max 5 gives "abc  ".
         */
        public String centerAlign(String base, int max) {
            int charCount = base.length();
            if (charCount > max)
                charCount = max;
            char[] buffer = new char[max];
            base.getChars(0, charCount, buffer, 0);
            for (int i = charCount; i < max; i++)
                buffer[i] = ' ';
            return new String(buffer);
        }


        /**
         * Maps "1" through "6" to ball drawables. Any other string keeps the first default, which
         * is the same drawable as "2".
         */
        private int getResBall(String typeBall) {
            int res = R.drawable.palla19;

            if (typeBall.equals("1"))
            {
                res = R.drawable.palla26;
            }

            if (typeBall.equals("2"))
            {
                res = R.drawable.palla19;
            }

            if (typeBall.equals("3"))
            {
                res = R.drawable.palla22;
            }

            if (typeBall.equals("4"))
            {
                res = R.drawable.palla24;
            }

            if (typeBall.equals("5"))
            {
                res = R.drawable.palla25;
            }

            if (typeBall.equals("6"))
            {
                res = R.drawable.palla27;
            }

            return res;
        }

        /**
         * Replaces every point with a new random one, so the orbits restart from fresh positions.
         */
        private void initSparkle() {

            mOriginalPoints = new ThreeDPoint[NUM_POINT];


            for (int i = 0; i < NUM_POINT; i++) {
                ThreeDPoint p = new ThreeDPoint();
                mOriginalPoints[i] = initPointSparkle(p);
            }

        }

        /**
         * Gives each point its own random tint drawn from the ball's colour setting. MULTIPLY mode
         * scales the sparkle's pixels by that tint. Ball numbers other than 1 or 2 change nothing.
         */
        private void setColorSparkle(int ball) {

            int color;
            if (ball == 1) {
                color1 = new PorterDuffColorFilter[NUM_POINT];
                for (int i = 0; i < NUM_POINT; i++) {
                    color = getColorSparkle(COLOR_1_BALL);
                    color1[i] = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
                }
            }

            if (ball == 2) {
                color2 = new PorterDuffColorFilter[NUM_POINT];
                for (int i = 0; i < NUM_POINT; i++) {
                    color = getColorSparkle(COLOR_2_BALL);
                    color2[i] = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
                }
            }
        }

        /**
         * nextInt(55)+200 gives 200..254 and nextInt(255) gives 0..254. "1" is light grey, "2" is
         * any colour, "3" has high red and green, "4" and "5" have low red with high green and
         * blue, "6" flips a coin between high red plus green and high red alone. Unknown values
         * give white.
         */
        private int getColorSparkle(String color_ball) {
            int color = Color.WHITE;

            if (color_ball.equals("1")) {
                int col = randomGenerator.nextInt(55) + 200;
                color = Color.argb(255, col, col, col);
            } else if (color_ball.equals("2")) {
                color = Color.argb(255, randomGenerator.nextInt(255),
                        randomGenerator.nextInt(255), randomGenerator.nextInt(255));

            } else if (color_ball.equals("3")) {
                color = Color.argb(255, randomGenerator.nextInt(55) + 200,
                        randomGenerator.nextInt(55) + 200, randomGenerator.nextInt(255));
            } else if (color_ball.equals("4")) {
                color = Color.argb(255, randomGenerator.nextInt(55),
                        randomGenerator.nextInt(55) + 200, randomGenerator.nextInt(55) + 200);
            } else if (color_ball.equals("5")) {
                color = Color.argb(255, randomGenerator.nextInt(55),
                        randomGenerator.nextInt(55) + 200, randomGenerator.nextInt(55) + 200);
            } else if (color_ball.equals("6")) {

                if (randomGenerator.nextBoolean())
                    color = Color.argb(255, randomGenerator.nextInt(55) + 200,
                            randomGenerator.nextInt(55) + 200, randomGenerator.nextInt(55));
                else


                    color = Color.argb(255, randomGenerator.nextInt(55) + 200,
                            randomGenerator.nextInt(55), randomGenerator.nextInt(55));
            }

            return color;

        }

        private ThreeDPoint initPointSparkle(ThreeDPoint p) {

            // A zero width would make nextInt throw, so until a size is known the point keeps its
            // defaults.
            if (screenSizeW > 0) {

                p.x = randomGenerator.nextInt(screenSizeW);
                p.y = Y_START_POINT;
                p.ampiezza = randomGenerator.nextInt(screenSizeW / 2);
                p.startx = p.x;

                // This value serves as an angle in radians later, so 0..359 gives a start that is
                // effectively random on the circle.
                p.INC = randomGenerator.nextInt(360);
                // Side length of 16..64 px before INC_SIZE is added.
                p.size = randomGenerator.nextInt(49) + 16;

                p.sizeversus = randomGenerator.nextBoolean();

                p.speed = randomGenerator.nextInt(MAX_SPEED) + 1;


            }
            return p;
        }


        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);

            // By default we don't get touch events, so enable them.
            setTouchEventsEnabled(true);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();

            // Stops pending frames and listening to settings and, if music was started, stops it
            // and frees the visualizer, when one was made.
            mHandler.removeCallbacks(mDrawCube);
            mPrefs.unregisterOnSharedPreferenceChangeListener(this);
            if (IS_SOUND) {
                if (_mp != null) {
                    _mp.stop();
                    if (mVisualizer != null) mVisualizer.release();
                    isPlayingMusic = false;
                    isStopMusic = true;
                }
            }

        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            mVisible = visible;


            if (visible) {
                // danceball and danceball2 belong to the service, which recycles them in onDestroy,
                // and each engine recycles them on a ball change. Finding either ball's bitmap
                // recycled on return to view triggers a full reload before drawing.
                if (
                        dance != null &&
                                dance[0] != null &&
                                dance[0].mAnimation != null &&
                                (dance[0].mAnimation.isRecycled() || dance[1].mAnimation.isRecycled()))

                    onSharedPreferenceChanged(mPrefs, null);
                // Starts the frame loop, which keeps reposting itself while mVisible is true.
                drawFrame();
            } else {
                // Hiding the wallpaper stops the loop and the music, and resets the spin so the
                // next playback starts at the first table entry.
                mHandler.removeCallbacks(mDrawCube);
                if (IS_SOUND) {
                    if (_mp != null) {
                        _mp.stop();
                        if (mVisualizer != null) mVisualizer.release();

                        isPlayingMusic = false;
                        isStopMusic = true;
                        cont1 = 0;
                    }
                }
            }
        }

        /**
         * A new size, for example after rotation, recomputes the scale, new random sparkle points
         * and ball positions, and moves the first glow to ball 1. The bitmaps are not decoded
         * again.
         */
        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format,
                                     int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);


            screenSizeW = width;
            screenSizeH = height;
            centerX = screenSizeW / 2;
            centerY = screenSizeH / 2;

            initConst();
            initSparkle();
            initDanceBallCoords();
            if (dance[0] != null)
                dance[0].moveTo(X_COORD1, Y_COORD1);

            if (dance[1] != null)
                dance[1].moveTo(X_COORD2, Y_COORD2);
            if (scintillio != null)
                scintillio.move(X_COORD1, Y_COORD1);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);


        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Cleared here so a drawFrame already running does not post another frame.
            mVisible = false;
            mHandler.removeCallbacks(mDrawCube);

        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset,
                                     float xStep, float yStep, int xPixels, int yPixels) {


        }

        @Override
        public void onTouchEvent(MotionEvent event) {

            // On a press the checks run in order: the sound note, then tap notes when dragging is
            // off or music plays, then ball 1, then ball 2, and otherwise a tap note.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mTouchX = (int) event.getX();
                mTouchY = (int) event.getY();

                if (IS_SOUND && noteAnim.touch(mTouchX, mTouchY)) {
                    isBallTouch = false;
                    noteAnim.setEsploso();
                    try {
                        _mp = MyMediaPlayer.getInstance(getBaseContext());

                        boolean test = false;

                        try {
                            // Any exception from this query leaves test false, so a failed check
                            // counts as not playing and leads to a new start.
                            if (_mp != null && _mp.get_mp() != null) test =
                                    _mp.get_mp().isPlaying();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // A tap while playing stops the music. isPlayingMusic stays true so the
                        // spin can finish in drawFrame.
                        if (test) {
                            _mp.stop();
                            if (mVisualizer != null) mVisualizer.release();

                            isStopMusic = true;

                        } else {

                            isStopMusic = false;
                            isPlayingMusic = true;
                            if (BRANO.equals("default")) {
                                // A false result from play marks the music stopped at once, so the
                                // spin winds down quickly.
                                if (!_mp.play()) isStopMusic = true;
                            } else {
                                if (!_mp.play(BRANO)) isStopMusic = true;
                            }

                            int id = _mp.get_mp().getAudioSessionId();

                            // Listens on the player's audio session with the largest capture size.
                            // The flags request FFT data only, at half the highest capture rate.
                            mVisualizer = new Visualizer(id);
                            mVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
                            mVisualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
                                @Override
                                public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes,
                                                                  int samplingRate) {
                                    updateVisualizer(bytes);
                                }

                                @Override
                                public void onFftDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
                                    updateVisualizer(bytes);
                                }
                            }, Visualizer.getMaxCaptureRate() / 2, false, true);

                            // When playback ends the visualizer is turned off and freed and the
                            // music is marked stopped. The spin then finishes in drawFrame.
                            _mp.get_mp().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {

                                    try {
                                        mVisualizer.setEnabled(false);
                                        mVisualizer.release();
                                    } catch (IllegalStateException e) {
                                        e.printStackTrace();
                                    }

                                    isStopMusic = true;

                                }
                            });

                            mVisualizer.setEnabled(true);

                        }
                    } catch (UnsupportedOperationException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }

                } else if (IS_BALL_TOUCHING == false || isPlayingMusic) {

                    isDrawNoticine = true;
                    isBallTouch = false;

                    for (int i = 0; i < MAX_NOTICINE; i++) {
                        if (noticine[i] == null) {
                            noticine[i] = new Noticine(mTouchX, mTouchY);
                            break;
                        }
                    }
                } else if (dance[0].isTouch(mTouchX, mTouchY)) {
                    dance[0].move(mTouchX, mTouchY);
                    isBallTouch = true;
                } else if (dance[1].isTouch(mTouchX, mTouchY)) {
                    dance[1].move(mTouchX, mTouchY);
                    isBallTouch = true;
                } else {

                    isDrawNoticine = true;
                    isBallTouch = false;

                    for (int i = 0; i < MAX_NOTICINE; i++) {
                        if (noticine[i] == null) {
                            noticine[i] = new Noticine(mTouchX, mTouchY);
                            break;
                        }
                    }
                }

            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {


                // The drag goes on only while isTouch still reports the finger over a ball. Ball
                // 1's glow is moved directly, while ball 2's glow follows X_COORD2 and Y_COORD2.
                if (isBallTouch)
                    if (dance[0].isTouch((int) event.getX(), (int) event.getY())) {
                        dance[0].move((int) event.getX(), (int) event.getY());
                        scintillio.move(dance[0].getRect().left, dance[0].getRect().top);
                    } else if (dance[1].isTouch((int) event.getX(), (int) event.getY())) {
                        dance[1].move((int) event.getX(), (int) event.getY());
                        X_COORD2 = dance[1].getRect().left;
                        Y_COORD2 = dance[1].getRect().top;
                    }


            } else if (event.getAction() == MotionEvent.ACTION_UP) {


                if (isBallTouch) {

                    if (dance[0].isTouch((int) event.getX(), (int) event.getY())) {

                        dance[0].move((int) event.getX(), (int) event.getY());
                        scintillio.move(dance[0].getRect().left, dance[0].getRect().top);
                    } else if (dance[1].isTouch((int) event.getX(), (int) event.getY())) {

                        dance[1].move((int) event.getX(), (int) event.getY());
                        X_COORD2 = dance[1].getRect().left;
                        Y_COORD2 = dance[1].getRect().top;
                    }
                }
                // Every release ends any drag and clears the stored press point.
                isBallTouch = false;
                mTouchX = -1;
                mTouchY = -1;
            }
            super.onTouchEvent(event);
        }

        /**
         * Adds the first two captured bytes with byte wraparound and divides by 5, so INC_SIZE
         * ranges from -25 to 25. For example, 100 and 60 sum to 160, which wraps to -96 and gives
         * -19, shrinking the sparkles.
         */
        protected void updateVisualizer(byte[] bytes) {
            byte i1 = (byte) (bytes[0] + bytes[1]);
            INC_SIZE = i1 / 5;

        }


        /**
         * Draws back to front: background, sparkles, then balls and glows under the music spin,
         * then lyrics and tap notes, and finally the sound note unspun. Posting the canvas happens
         * in finally, so a failed draw still releases it.
         */
        void drawFrame() {

            final SurfaceHolder holder = getSurfaceHolder();

            Canvas c = null;
            try {
                c = holder.lockCanvas();
                if (c != null) {

                    long time = System.currentTimeMillis();

                    c.drawColor(COLOR_BACKGROUND);


                    drawSparkle(c);

                    if (isPlayingMusic) {

                        // The restore below checks the same flag, and nothing between changes it,
                        // so save and restore stay paired.
                        c.save();
                        c.rotate(incRotate[cont1], centerX, centerY);
                        c.scale(incSize[cont1], incSize[cont1], centerX, centerY);
                    }

                    // Both balls are drawn only while ball 1's bitmap is live, and dance[1] is
                    // always filled because NUM_BALLS is 2.
                    if (danceball != null && !danceball.isRecycled()) {
                        dance[0].draw(c);
                        dance[0].update(time);

                        dance[1].draw(c);
                        dance[1].update(time);
                    }

                    drawScintillio(c);

                    if (isPlayingMusic) {
                        c.restore();
                        cont1++;

                        if (IS_LYRICS) drawLyrics(c);

                        // After a stop cont1 advances by 11 per frame, so from 0 it passes 360 in
                        // 33 frames, about 1.65 s. A wrap with no stop simply starts another
                        // cycle.
                        if (isStopMusic) cont1 += 10;
                        if (cont1 >= 360) {
                            cont1 = 0;
                            if (isStopMusic) {
                                isPlayingMusic = false;
                                mPaintLyrics.setAlpha(255);
                            }
                        }
                    }

                    drawNote(c);

                    if (IS_SOUND) {
                        noteAnim.draw(c, INC_SIZE * 2, isPlayingMusic);
                        noteAnim.update(time);
                    }


                }
            } finally {
                if (c != null)
                    try {
                        // Exceptions from posting the canvas are ignored, so the reschedule below
                        // still runs.
                        holder.unlockCanvasAndPost(c);
                    } catch (Exception e) {
                    }
            }

            // Reschedule the next redraw
            mHandler.removeCallbacks(mDrawCube);
            if (mVisible) {
                mHandler.postDelayed(mDrawCube, DELAY);
            }
        }

        /**
         * During a stop the alpha is 255 minus cont1, so at cont1 110 the alpha is 145 and lines
         * vanish once cont1 passes 255. Only lines whose baseline falls strictly inside the screen
         * are drawn.
         */
        private void drawLyrics(Canvas c) {

            if (lyrics != null && lyrics.length > 0) {

                int xCoords = screenSizeW / 2;
                int adjust = 255;
                if (isStopMusic) {
                    adjust = 255 - cont1;
                    if (adjust > 0) mPaintLyrics.setAlpha(255 - cont1);
                }

                if (adjust > 0) {

                    for (int i = 0; i < lyrics.length; i++) {

                        int yCoords = (LYRICS_FONT_SIZE * i) + SCROLL_LYRICS;
                        if (yCoords > 0 && yCoords < screenSizeH) {
                            c.drawText(lyrics[i], xCoords, yCoords, mPaintLyrics);
                        }
                    }

                    // The text scrolls up one pixel per frame. For example, 10 lines at size 20 on
                    // a 1920 px screen restart from the bottom after 2101 frames, when the last
                    // line has passed the top.
                    SCROLL_LYRICS--;
                    if (((LYRICS_FONT_SIZE * (lyrics.length - 1)) + SCROLL_LYRICS) < 0)
                        SCROLL_LYRICS = screenSizeH;
                }
            }
        }

        /**
         * Draws each live note and frees its slot once isFinito reports true. When every slot is
         * empty, the loop is skipped until the next tap.
         */
        private void drawNote(Canvas c) {
            if (isDrawNoticine) {
                int contNoticine = 0;
                for (int i = 0; i < MAX_NOTICINE; i++) {
                    if (noticine[i] != null) {
                        noticine[i].draw(c, isPlayingMusic);
                        if (noticine[i].isFinito()) noticine[i] = null;
                    } else {
                        contNoticine++;
                    }
                }

                if (contNoticine == MAX_NOTICINE) isDrawNoticine = false;
            }
        }

        /**
         * The same glow is drawn twice: at its own stored position, which follows ball 1, and at
         * ball 2's coordinates.
         */
        private void drawScintillio(Canvas c) {
            scintillio.draw(c, INC_SIZE * 4);
            scintillio.draw(c, X_COORD2, Y_COORD2, INC_SIZE * 4);
        }

        /**
         * Points advance once per frame and are drawn twice. The second copy is shifted and uses
         * ball 2's tints, so both sets share one orbit.
         */
        private void drawSparkle(Canvas c) {
            calculateProjectPoints();
            drawpoint(c, 1);
            if (dance.length > 1) {
                c.save();
                c.translate(X_SPARKLE_TRANSLATE, Y_SPARKLE_TRANSLATE);
                drawpoint(c, 2);
                c.restore();
            }

        }

        /**
         * Each sparkle fills a square of its size plus INC_SIZE at its point. Even indexes are
         * opaque and odd ones use alpha 110. The save and restore keep each point's skew from
         * piling onto the next.
         */
        void drawpoint(Canvas c, int ball) {


            if (mOriginalPoints != null) {


                for (int i = 0; i < NUM_POINT; i++) {
                    ThreeDPoint p = mOriginalPoints[i];

                    rectangle.set((int) p.x, (int) p.y, (int) (p.x + p.size + INC_SIZE), (int) (p.y + p.size + INC_SIZE));

                    if (i % 2 == 0)
                        mPaint.setAlpha(255);
                    else
                        mPaint.setAlpha(110);

                    if (ball == 1) mPaint.setColorFilter(color1[i]);
                    else mPaint.setColorFilter(color2[i]);

                    try {
                        c.save();
                        // setSkew replaces the whole matrix. The factors lie between -1 and 1 and
                        // follow the point's angle, so each sparkle is sheared, and shifted about
                        // the canvas origin, differently as it orbits.
                        matrix.setSkew(FloatMath.cos(p.INC), FloatMath.sin(p.INC));
                        c.concat(matrix);
                        c.drawBitmap(sparkle, null, rectangle, mPaint);
                        c.restore();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }


        }


        /**
         * Moves each sparkle point one step along its circular path.
         */
        void calculateProjectPoints() {

            for (int i = 0; i < NUM_POINT; i++) {
                ThreeDPoint p = mOriginalPoints[i];


                // Angles are radians, so a step of 0.02 per frame closes a circle in about 314
                // frames, roughly 15.7 s at 50 ms.
                p.INC += 0.02f;

                // The orbit centre is (W/3, H/4) with radius ampiezza. For example, W 1080, radius
                // 300 and angle 0 give x = 660, and H 1920 gives y = 480 at angle 0.
                float newx = p.ampiezza * FloatMath.cos(p.INC) +
                        ((screenSizeW / 3));

                float newy = p.ampiezza * FloatMath.sin(p.INC) +
                 (screenSizeH/4);

                p.x = newx;
                p.y = newy;
            }
        }

    }

    static class Lucina {
        int x;
        int y;
        int size;
        int indBitmap;
        int speed;
        int alpha;
        int incAlpha;
    }

    public static class Point {
        int x;
        int y;
        public int size;
        boolean sizeversus;
        int maxsize;
    }

    /**
     * State of one sparkle point: x and y are recomputed every frame from the angle INC and the
     * radius ampiezza, and size is the side length in px.
     */
    public static class ThreeDPoint {

        public int ampiezza;
        public float startx;
        public float size;

        float x;
        float y;
        public float INC;

        public int contaAlpha;
        int speed;
        boolean sizeversus;

    }


}
