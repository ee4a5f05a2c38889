/*
 * Animator listener that removes a given text view from the quiz fragment's question container
 * when the animation ends, doing nothing if the container field is null.
 */
package app.quiz.screens;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dralerex.quiz.fragments.QuizFragment;

public class RemoveViewOnAnimationEnd extends AnimatorListenerAdapter {
	public final QuizFragment fragment;
	public final TextView view;

	public RemoveViewOnAnimationEnd(QuizFragment instance, TextView view) {
		this.fragment = instance;
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		FrameLayout container = fragment.mQuestionContainer;
		if (container != null) {
			container.removeView(view);
		}
	}
}
