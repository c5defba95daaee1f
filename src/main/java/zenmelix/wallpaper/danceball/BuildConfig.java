package zenmelix.wallpaper.danceball;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
