/*
 * Shows a countdown, in seconds, as the view's text, timed on the elapsedRealtime clock from the
 * start point in base. updateRunning posts the ticker only while the view is attached, started and
 * shown. Each tick redraws the text, checks for the end and reposts itself after tickInterval
 * milliseconds. When elapsed reaches duration plus extraTime, the listener is told and the
 * countdown stops. setFormat must run before a format is used, since it creates the builder the
 * formatter writes into.
 */
package app.countdown;

import androidx.appcompat.widget.AppCompatTextView;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import app.resources.AppConfig;
import app.util.AppUtils;

import java.util.Formatter;
import java.util.IllegalFormatException;
import java.util.Locale;

@RemoteViews.RemoteView
public class CountdownView extends AppCompatTextView {
	private static final String TAG = "CountdownTimer";

	private static final String SUPER_KEY = "super-state";

	private static final String START_KEY = "start-time";

	public interface Listener {
		void onFinish(CountdownView player);
	}

	public long base;

	public long elapsed;

	public long duration;

	public long extraTime;

	public boolean running;

	public boolean started;

	public boolean attached;

	public long tickInterval = 1000;

	public Listener listener;

	public String format;

	public String text;

	public Formatter formatter;

	public Locale locale;

	public StringBuilder builder;

	public Object[] formatArgs = new Object[1];

	public CountdownView(Context context) {
		super(context, null, 0);

		base = SystemClock.elapsedRealtime();
		updateText();
	}

	public void stop() {
		started = false;
		updateRunning();
	}

	public final void checkFinish() {
		if (listener != null && elapsed >= duration + extraTime) {
			listener.onFinish(this);
			stop();
		}
	}

	public final void updateRunning() {
		// isShown also checks the view's ancestors; the ticker is posted or removed only when the
		// wanted state differs from running, so repeated calls don't stack posts.
		boolean shouldBeRunning = attached && started && isShown();
		if (shouldBeRunning != running) {
			if (shouldBeRunning) {
				updateText();
				checkFinish();
				postDelayed(ticker, tickInterval);
			} else {
				removeCallbacks(ticker);
			}
			running = shouldBeRunning;
		}
	}

	/**
	 * Reposts only while running is true, so stopping or detaching ends the chain at the next
	 * tick.
	 */
	public final Runnable ticker = new Runnable() {
		public void run() {
			if (running) {
				updateText();
				checkFinish();
				postDelayed(ticker, tickInterval);
    		}
		}
	};

	public final void updateText() {
		// A negative elapsed, meaning base lies ahead of now, counts as already over: remaining
		// becomes 0 and checkFinish can fire.
		elapsed = SystemClock.elapsedRealtime() - base;
		if (elapsed < 0) {
			elapsed = duration + extraTime;
		}

		// Remaining is clamped to the range 0 to duration, so extraTime passes before the shown
		// value starts to fall. For duration 10000 and extraTime 2000, elapsed 1000 gives 11000,
		// shown as 10; elapsed 3000 shows 9; elapsed 13000 shows 0.
		long remainingMs = duration + extraTime - elapsed;
		if (remainingMs < 0) {
			remainingMs = 0;
		} else if (remainingMs > duration) {
			remainingMs = duration;
		}
		float secs = remainingMs / 1000.0f;

		try {
			String newText = null;
			AppConfig.Language language = AppUtils.getAppConfig().currentLanguage;
			Locale curLocale = language != null ? language.locale : Locale.getDefault();
			if (format != null && curLocale != null) {
				// The formatter is rebuilt only when the app language's locale changes, and it
				// always writes into builder.
				if (formatter == null || !curLocale.equals(locale)) {
				    locale = curLocale;
				    formatter = new Formatter(builder, curLocale);
				}
				builder.setLength(0);
				formatArgs[0] = secs;
				try {
					formatter.format(format, formatArgs);
				} catch (IllegalFormatException exc) {
					Log.w(TAG, "Illegal format string: " + format);
				} finally {
					// Read in finally, so a bad format string still yields whatever the formatter
					// wrote before it failed, possibly an empty string.
					newText = builder.toString();
				}
			} else {
				// Without a format, seconds are truncated toward zero: 9.8 shows as 9.
				newText = String.valueOf((long)(secs));
			}

			// setText runs only when the string changes, so ticks within the same shown second
			// leave the view alone.
			if (text == null || !text.equals(newText)) {
				setText(newText);
				text = newText;
			}
		} catch (Exception exc) {
			AppUtils.logWarning("updateText(): " + exc.toString());
		}
	}

	public long getBase() {
		return base;
	}

	public String getFormat() {
		return format;
	}

	public Listener getListener() {
		return listener;
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		attached = false;
		updateRunning();
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if (state instanceof Bundle) {
			Bundle b = (Bundle) state;
			// base is restored only from the Bundle that onSaveInstanceState builds, and the super
			// state is unwrapped from it before being passed up.
			base = b.getLong(START_KEY, base);
			state = b.getParcelable(SUPER_KEY);
		}
		super.onRestoreInstanceState(state);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Bundle b = new Bundle();
		b.putParcelable(SUPER_KEY, super.onSaveInstanceState());
		b.putLong(START_KEY, base);
		return b;
	}

	@Override
	public void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		updateRunning();
	}

	@Override
	public void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		// attached here follows window visibility, not only attachment; onDetachedFromWindow also
		// clears it.
		attached = visibility == VISIBLE;
		updateRunning();
	}

	public void setBase(long base) {
		this.base = base;
		updateText();
		checkFinish();
	}

	public void setFormat(String format) {
		this.format = format;
		if (format != null && builder == null) {
			builder = new StringBuilder(format.length() * 2);
		}
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	/**
	 * started is the caller's request, while running says whether the ticker is posted; only
	 * updateRunning brings them in line.
	 */
	public void setStarted(boolean started) {
		this.started = started;
		updateRunning();
	}
}
