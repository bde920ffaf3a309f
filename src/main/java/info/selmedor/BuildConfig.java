package info.selmedor;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
