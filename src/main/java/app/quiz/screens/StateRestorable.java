package app.quiz.screens;

import android.os.Bundle;

/**
 * Interface to handle recreate events.
 */
public interface StateRestorable {
	void restoreState(Bundle state);
}
