package app.quiz.screens;

/**
 * Interface for the app screens that provide a title and a screen id.
 */
public interface ScreenInfo {
	String getTitle();

	/**
	 * Identifies the screen; SettingsFragment returns Strings.Settings here.
	 */
	int getScreenId();
}
