/*
 * Helpers shared by the UI tests. newProcess resets static state, launch and start build and show
 * QuizActivity, and the rest walk the visible view tree to read texts, find a view by its text and
 * tap it. Every walk goes through views, which collects only visible views, so hidden ones are
 * ignored. launch and tap both end by idling the main looper, so posted work has run before a test
 * reads the screen.
 */
package com.dralerex.quiz;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.ConsentManager;
import app.billing.cache.BillingManager;
import app.billing.cache.ProductCatalog;
import app.quiz.model.ModeFactory;
import app.quiz.model.ProgressStore;
import app.util.AppUtils;

import com.dralerex.quiz.fragments.QuizFragment;
import com.dralerex.quiz.views.ScalableTextView;
import com.dralerex.russianleaders.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as a new user would and reads and taps its screen. */
public final class Screens {
    /** Forgets what an earlier start in this process created, as a new process would. */
    public static void newProcess() {
        // Robolectric gives each test a new application, so each of these statics would otherwise
        // keep objects bound to the previous one.
        AppUtils.appContext = null;
        AppUtils.promoEntries = null;
        ModeFactory.modes.clear();
        ProgressStore.instance = null;
        ProductCatalog.instance = null;
        BillingManager.instance = null;
        ConsentManager.instance = null;
    }

    public static QuizActivity start() {
        return launch().get();
    }

    public static ActivityController<QuizActivity> launch() {
        newProcess();
        // setup takes the activity through create, start and resume in one call.
        ActivityController<QuizActivity> controller = Robolectric.buildActivity(QuizActivity.class).setup();
        // The window manager tells a shown window it is visible; here the test does.
        controller.get().getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        idle();
        return controller;
    }

    public static void idle() {
        // Runs the tasks already queued on the main looper, so the results of clicks and
        // transactions are visible.
        ShadowLooper.idleMainLooper();
    }

    public static String text(View view) {
        // Views without readable text give null, which callers skip.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ScalableTextView && ((ScalableTextView) view).getText() != null) {
            return ((ScalableTextView) view).getText().toString();
        }
        return null;
    }

    /** The texts shown below root, in order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View view : views(root, View.class)) {
            String text = text(view);
            // Empty texts are skipped as well as null ones.
            if (text != null && !text.isEmpty()) texts.add(text);
        }
        return texts;
    }

    /** The shown views of this type below root, root included. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // A view that is not VISIBLE cuts off its whole subtree, since none of its children are
        // shown either.
        if (root.getVisibility() != View.VISIBLE) return found;
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The shown view with this text. */
    public static View find(View root, String text) {
        for (View view : views(root, View.class)) {
            if (text.equals(text(view))) return view;
        }
        // The failure lists every shown text, so a failing test shows what the screen held
        // instead.
        throw new AssertionError("No \"" + text + "\" in " + texts(root));
    }

    /** Taps the view, or the nearest clickable view around it. */
    public static void tap(View view) {
        View target = view;
        // Climbs while the view isn't clickable. If no ancestor is clickable, the topmost view
        // reached is clicked.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        idle();
    }

    /** Opens a mode of the quiz group from the main menu. */
    public static QuizFragment openQuiz(QuizActivity activity, String title) {
        // Two taps, first the Quizzes group and then the mode by its title. Afterwards the
        // fragment container holds the quiz fragment.
        tap(find(screen(activity), "Quizzes"));
        tap(find(screen(activity), title));
        return (QuizFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Lets Glide's threads finish loading the images. */
    public static void loadImages(View root) {
        // Polls up to 100 times, about a second of sleeping in all, until every shown image has a
        // drawable. If some never load, it returns quietly.
        for (int i = 0; i < 100 && views(root, ImageView.class).stream().anyMatch(v -> v.getDrawable() == null); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static View screen(QuizActivity activity) {
        return activity.findViewById(R.id.fragment_container);
    }
}
