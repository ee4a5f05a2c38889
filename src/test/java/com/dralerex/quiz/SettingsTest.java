/*
 * Opens the settings and about screens through menu items and checks what their preferences do.
 * These are the volume with its saved level and icon, the language list that recreates the
 * activity, the contact and link intents, and a progress reset confirmed in a dialog. open clicks
 * a menu item through the activity's shadow and returns the preference fragment then in the
 * container.
 */
package com.dralerex.quiz;

import static com.dralerex.quiz.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeekBarPreference;

import app.quiz.QuizState;
import app.quiz.model.ModeFactory;
import app.quiz.screens.AboutFragment;
import app.quiz.screens.SettingsFragment;
import app.resources.Drawables;

import com.dralerex.russianleaders.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class SettingsTest {
    static PreferenceFragmentCompat open(QuizActivity activity, int item) {
        // clickMenuItem passes the item to the activity's options-item handling as if the user had
        // chosen it.
        shadowOf(activity).clickMenuItem(item);
        idle();
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void volumeLanguageAndContact() {
        ActivityController<QuizActivity> controller = launch();
        QuizActivity activity = controller.get();
        PreferenceFragmentCompat settings = open(activity, R.id.menu_settings);
        assertTrue(settings instanceof SettingsFragment);
        assertEquals("Settings", activity.getTitle().toString());

        SeekBarPreference volume = settings.findPreference("sound_volume");
        // The change listener must accept 0 before the value is set.
        assertTrue(volume.callChangeListener(0));
        volume.setValue(0);
        assertEquals(Drawables.icon_sound_off, shadowOf(volume.getIcon()).getCreatedFromResId());
        // After muting, sound_saved_volume holds 10 and the icon is the sound-off one. Tapping the
        // preference then brings the value back to 10 with the sound-on icon.
        assertEquals(10, activity.getSharedPreferences("app_settings", 0).getInt("sound_saved_volume", -1));
        volume.performClick();
        assertEquals(10, volume.getValue());
        assertEquals(Drawables.icon_sound_on, shadowOf(volume.getIcon()).getCreatedFromResId());

        settings.findPreference("contact_developers").performClick();
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).getNextStartedActivity().getAction());

        settings.findPreference("language").performClick();
        idle();
        ListView languages = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("English", text(languages.getChildAt(0).findViewById(R.id.lang_name)));
        // The list shows English at index 0, and the choice at 1 must end with the summary
        // Deutsch.
        int german = 1;
        shadowOf(languages).performItemClick(german);
        idle();
        // Picking a language replaces the activity, so it is read again from the controller rather
        // than reusing the old reference.
        QuizActivity recreated = controller.get();
        Preference language = ((SettingsFragment) recreated.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).findPreference("language");
        assertEquals("Deutsch", language.getSummary().toString());
    }

    @Test
    public void resetClearsTheProgressShownInTheMenu() {
        QuizActivity activity = start();
        QuizState mode = ModeFactory.getHintMode("Date1Leaders");
        // One question and one advance give this mode progress the menu would show if the reset
        // did not clear it.
        mode.getCurrentQuestion();
        mode.advance();
        open(activity, R.id.menu_settings).findPreference("reset").performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Nothing is reset until the dialog's positive button is pressed.
        idle();
        activity.onBackPressed();
        idle();
        tap(find(screen(activity), "Quizzes"));
        // The menu must no longer show that progress, and the same mode object's best is now 0, so
        // the reset reaches objects already built.
        assertFalse(texts(screen(activity)).contains("Progress: 1\nBest: 1"));
        assertEquals(0, mode.bestProgress);
    }

    @Test
    public void aboutShowsTheAppAndStartsItsLinks() {
        QuizActivity activity = start();
        PreferenceFragmentCompat about = open(activity, R.id.menu_about);
        assertTrue(about instanceof AboutFragment);
        assertEquals("About", activity.getTitle().toString());
        about.findPreference("privacy_policy").performClick();
        // The privacy preference starts an activity whose data is the policy page's address.
        assertEquals("https://devstudio.example/privacy/", shadowOf(activity).getNextStartedActivity().getDataString());
        about.findPreference("contact_developers").performClick();
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
