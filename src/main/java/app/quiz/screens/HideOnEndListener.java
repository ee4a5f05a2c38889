/*
 * Hides the target view when an animation ends, keeping its layout space, and then removes itself
 * from that animation.
 */
package app.quiz.screens;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dralerex.quiz.fragments.SixModeFragment;

public class HideOnEndListener extends AnimatorListenerAdapter {
    public final View target;

    public HideOnEndListener(SixModeFragment fragment, View target) {
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        target.setVisibility(View.INVISIBLE);
        animation.removeListener(this);
    }
}
