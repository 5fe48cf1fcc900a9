package wdg.BubblesGame;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
