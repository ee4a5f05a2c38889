/*
 * Process-wide static state. It holds flags, a weakly held registry of live objects, a list of
 * handlers, and the last consent form, plus a hook that titles the activity after a screen.
 * register sweeps out cleared references before it adds, so dead entries stay in the list only
 * until the next call.
 */
package app.resources;

import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.quiz.screens.ScreenInfo;

import com.google.ads.consent.ConsentForm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * App-wide flags and the objects the app keeps track of while it runs.
 */
public final class AppState {
    /** This build shows no ads. */
    public static boolean adFree;
    /** Debug build: the store shows sample prices. */
    public static boolean debugMode;

    /** Fragments, dialogs and span lookups alive now (weakly held). */
    public static final List<WeakReference<Object>> registered = new ArrayList<>();
    /**
     * No method here removes a handler, and registerHandler does not check for duplicates.
     */
    public static final List<Handler> handlers = new ArrayList<>();
    public static WeakReference<ConsentForm> consentForm;

    public static void register(Object object) {
        // Uses the iterator's own remove, so the list can be pruned while it is being traversed
        // without a ConcurrentModificationException.
        for (Iterator<WeakReference<Object>> it = registered.iterator(); it.hasNext(); ) {
            if (it.next().get() == null) {
                it.remove();
            }
        }
        registered.add(new WeakReference<>(object));
    }

    public static void registerHandler(Handler handler) {
        handlers.add(handler);
    }

    public static void trackDialog(ConsentForm form) {
        // Replaces any earlier form. Because the reference is weak, the form can still be
        // collected once nothing else holds it.
        consentForm = new WeakReference<>(form);
    }

    /** Titles the activity after the screen that is shown. */
    public static void onScreenCreated(ScreenInfo screen) {
        // Only fragments can be titled. A ScreenInfo that is not a Fragment, or a fragment no
        // longer attached to an activity, is ignored.
        if (screen instanceof Fragment) {
            FragmentActivity activity = ((Fragment) screen).getActivity();
            if (activity != null) {
                activity.setTitle(screen.getScreenId());
            }
        }
    }
}
