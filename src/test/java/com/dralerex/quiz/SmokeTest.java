package com.dralerex.quiz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        QuizActivity a = Robolectric.buildActivity(QuizActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("TITLE " + a.getTitle());
    }
}
