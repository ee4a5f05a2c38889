/*
 * Drives the quiz app under Robolectric on a 360 by 1400 dp screen to check the leaders table,
 * from opening it through sorting to the card's wiki link. The test opens the table and checks its
 * 94 rows. It taps the Years and Name headers and checks which name comes first after each tap. It
 * then opens the first row's card and checks the link its wiki button starts. Last, it switches
 * the language to German and checks that the recreated activity still shows the card and now gives
 * the German link.
 */
package com.dralerex.quiz;

import static com.dralerex.quiz.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;

import app.dialog.TableItemDialog;

import com.dralerex.quiz.fragments.TableFragment;
import com.dralerex.russianleaders.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class TableTest {
    @Test
    public void listsSortsAndOpensTheCardWithItsWikiLink() {
        ActivityController<QuizActivity> controller = launch();
        QuizActivity activity = controller.get();
        tap(find(screen(activity), "Table"));
        TableFragment table = (TableFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The row count comes from the list's adapter, while the order is read from table.rows,
        // whose first entry gives a string resource that getString turns into a name.
        assertEquals(94, table.list.getAdapter().getItemCount());
        assertEquals("Rurik", activity.getString(table.rows.get(0).lookupValue("name")));

        // The first Years tap puts Medvedev first and the second puts Rurik back, so the test
        // expects that header to toggle the sort direction.
        tap(find(table.getView(), "Years"));
        assertEquals("Medvedev", activity.getString(table.rows.get(0).lookupValue("name")));
        tap(find(table.getView(), "Years"));
        assertEquals("Rurik", activity.getString(table.rows.get(0).lookupValue("name")));
        tap(find(table.getView(), "Name"));
        assertEquals("Alexander I", activity.getString(table.rows.get(0).lookupValue("name")));

        tap(table.list.getChildAt(0));
        TableItemDialog card = (TableItemDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals("Alexander I of Russia", text(card.getView().findViewById(R.id.text_name)));
        tap(card.getView().findViewById(R.id.button_wiki));
        // Robolectric records started activities instead of opening them, so the link is read from
        // the recorded intent.
        Intent wiki = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://en.wikipedia.org/wiki/Alexander_I_of_Russia", wiki.getDataString());

        activity.switchLanguage("de");
        idle();
        // After switchLanguage and idle the controller must hold a new activity, and the card is
        // looked up again by its tag there, so the dialog has to survive the recreation.
        QuizActivity recreated = controller.get();
        assertNotSame(activity, recreated);
        card = (TableItemDialog) recreated.getSupportFragmentManager().findFragmentByTag("dialog");
        tap(card.getView().findViewById(R.id.button_wiki));
        wiki = shadowOf(recreated).getNextStartedActivity();
        assertEquals("https://de.wikipedia.org/wiki/Alexander_I._(Russland)", wiki.getDataString());
    }
}
