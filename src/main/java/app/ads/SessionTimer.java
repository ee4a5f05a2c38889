/*
 * Lazily created holder of a session start time, from elapsedRealtime at creation, plus an offset
 * starting at zero.
 */
package app.ads;

import android.os.SystemClock;

public class SessionTimer {
	
	public static SessionTimer instance;
	
	public long startTime = SystemClock.elapsedRealtime();
	public long offset = 0;
	
	public static SessionTimer getInstance() {
		return instance != null ? instance : (instance = new SessionTimer());
	}
}
