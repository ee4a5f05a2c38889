/*
 * Robolectric tests of the menus and of what persists. They check the main menu's labels and its
 * row of nine stars, how ScalableTextView breaks lines and records spans, and the group menu's
 * modes with their progress texts. They also check that the group reset clears only that group,
 * that progress and hints survive a new process, that the old data file is imported, and that
 * sounds follow the volume setting.
 */
package com.dralerex.quiz;

import static com.dralerex.quiz.Screens.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import app.quiz.QuizState;
import app.quiz.model.HintCounter;
import app.quiz.model.ModeFactory;
import app.quiz.model.ProgressStore;
import app.resources.RawIds;
import app.resources.SoundPlayer;

import com.dralerex.quiz.views.ScalableTextView;

import com.dralerex.russianleaders.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MenuTest {
    @Test
    public void opensOnTheMainMenu() {
        QuizActivity activity = start();
        assertEquals(List.of("Quizzes", "Flashcards", "Table", "Store", "More Apps", "Rate"), texts(screen(activity)));
        ViewGroup stars = activity.findViewById(R.id.group_stars);
        // The star row holds nine stars, and the last must match the first's width and end inside
        // the row.
        assertEquals(9, views(stars, ImageView.class).size());
        View last = stars.getChildAt(8);
        assertTrue("the last star lies whole inside the row",
                last.getWidth() == stars.getChildAt(0).getWidth() && last.getRight() <= stars.getWidth());
    }

    /** Lays the text out in a wide box and draws it. */
    static void show(ScalableTextView view, CharSequence text) {
        view.setText(text);
        // Exact sizes make the layout independent of any parent, and drawing into a bitmap runs
        // the span drawing as well as the measuring.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 500);
        view.draw(new Canvas(Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void menuTextsBreakAtNewlinesAndDrawTheirOwnSpans() {
        ScalableTextView view = new ScalableTextView(RuntimeEnvironment.getApplication());
        show(view, "Progress: 0,\nBest: 0");
        // The "\n" splits the text into two lines.
        assertEquals(2, view.lines.size());

        SpannableString many = new SpannableString("Best: 0");
        // Three adjacent one-character bold spans are only laid out and drawn here; the test
        // passes if that completes.
        for (int i = 0; i < 3; i++) {
            many.setSpan(new StyleSpan(Typeface.BOLD), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        show(view, many);
        SpannableString two = new SpannableString("Best: 0");
        StyleSpan italic = new StyleSpan(Typeface.ITALIC);
        two.setSpan(italic, 4, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        two.setSpan(new StyleSpan(Typeface.BOLD), 6, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        show(view, two);
        // With italic at 4 and bold at 6, the first recorded range must hold the italic span.
        assertSame(italic, view.spanRanges[0].style);
    }

    @Test
    public void theGroupListsItsNineModesWithProgressAndStars() {
        QuizActivity activity = start();
        tap(find(screen(activity), "Quizzes"));
        List<String> texts = texts(screen(activity));
        // Each of the first two modes is followed by its progress text.
        assertEquals(List.of("4 Names", "Progress: 0\nBest: 0", "4 Portraits", "Progress: 0\nBest: 0"), texts.subList(0, 4));
        assertTrue(texts.containsAll(List.of("Letters: Easy", "0/54", "4 Names: 1 Minute", "Best: 0", "4 Rulers")));
        assertEquals(9, views(screen(activity), ImageView.class).stream().filter(v -> v.getId() == R.id.mode_star).count());
    }

    @Test
    public void theGroupMenuResetsOnlyItsGroup() {
        QuizActivity activity = start();
        // Each mode advances once, giving progress 1. Per the final assertion, FlashcardsLeaders
        // lies outside the reset.
        for (String name : List.of("MultipleLeaders", "Date1Leaders", "FlashcardsLeaders")) {
            QuizState mode = ModeFactory.getHintMode(name);
            mode.getCurrentQuestion();
            mode.advance();
        }
        tap(find(screen(activity), "Quizzes"));
        RoboMenu options = new RoboMenu(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, options);
        assertEquals("Reset Progress", options.findItem(R.id.menu_reset).getTitle().toString());

        // Cancel runs first and must leave "Progress: 1"; confirm then must show "Progress: 0". In
        // the other order, the cancel check could not tell a kept value from a reset one.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            shadowOf(activity).clickMenuItem(R.id.menu_reset);
            idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Reset Progress (Quizzes)", shadowOf(dialog).getTitle().toString());
            dialog.getButton(button).performClick();
            idle();
            List<String> texts = texts(screen(activity));
            String shown = button == DialogInterface.BUTTON_POSITIVE ? "Progress: 0\nBest: 0" : "Progress: 1\nBest: 1";
            assertEquals(shown, texts.get(texts.indexOf("4 Names") + 1));
            assertEquals(shown, texts.get(texts.indexOf("4 Dates") + 1));
        }
        // A mode outside the group keeps its best progress after the reset.
        assertEquals(1, ModeFactory.getHintMode("FlashcardsLeaders").bestProgress);
    }

    @Test
    public void progressAndHintsSurviveARestart() {
        ActivityController<QuizActivity> first = launch();
        QuizState mode = ModeFactory.getHintMode("Date1Leaders");
        mode.getCurrentQuestion();
        mode.advance();
        // Two advances make the expected text "Progress: 2\nBest: 2" after the restart.
        mode.advance();
        HintCounter.instance.addHints(5);
        // The activity is paused before the simulated new process, and the test then expects
        // progress and the hint count to be read back.
        first.pause();

        newProcess();
        QuizActivity restarted = org.robolectric.Robolectric.buildActivity(QuizActivity.class).setup().get();
        idle();
        assertEquals(HintCounter.instance.getHints(), ProgressStore.getInstance().data.optInt("hints"));
        tap(find(screen(restarted), "Quizzes"));
        assertTrue(texts(screen(restarted)).contains("Progress: 2\nBest: 2"));
    }

    @Test
    public void oldDataIsImported() throws Exception {
        newProcess();
        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("data2.dat", 0)) {
            // A legacy data2.dat file holds progress 3 and best-progress 4 for Date2Leaders; after
            // import, best progress must be 4.
            out.write("{\"modes\":{\"Date2Leaders\":{\"progress\":3,\"best-progress\":4}}}".getBytes(StandardCharsets.UTF_8));
        }
        start();
        assertTrue(ProgressStore.getInstance().oldDataImported);
        assertEquals(4, ModeFactory.getHintMode("Date2Leaders").bestProgress);
    }

    @Test
    public void soundsPlayAtTheVolumeSetInSettings() {
        QuizActivity activity = start();
        activity.getSharedPreferences("app_settings", 0).edit().putInt("sound_volume", 5).commit();
        ShadowSoundPool pool = shadowOf(SoundPlayer.instance.soundPool);
        SoundPlayer.play(RawIds.win);
        // Nothing plays before the pool reports the sound loaded. Loading it then plays it, and a
        // setting of 5 gives volume 0.5.
        assertFalse(pool.wasResourcePlayed(RawIds.win));
        pool.notifyResourceLoaded(RawIds.win, true);
        assertEquals(0.5f, pool.getResourcePlaybacks(RawIds.win).get(0).leftVolume, 0.001f);

        activity.getSharedPreferences("app_settings", 0).edit().putInt("sound_volume", 0).commit();
        SoundPlayer.play(RawIds.win);
        // With the setting at 0, a further play adds no playback, so the count stays 1.
        assertEquals(1, pool.getResourcePlaybacks(RawIds.win).size());
    }
}
