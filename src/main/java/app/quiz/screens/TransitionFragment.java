/*
 * Tracks whether this fragment's enter and exit transitions are running, and combines that with
 * the saved childFinished flag and the lifecycle into calls to onChildVisibilityChanged.
 * attachTransition asks the subclass for an enter transition and hooks one ChildTransitionListener
 * onto it and onto the given exit transition. The listener sets transitionRunning and, once the
 * fragment is started, reports hidden at start and shown at end. onStart reports the current
 * state, and onDestroyView detaches the listener and clears the flag.
 */
package app.quiz.screens;

import app.util.AppUtils;
import androidx.lifecycle.Lifecycle;

import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import com.dralerex.quiz.fragments.QuizFragment;

import java.lang.ref.WeakReference;

/**
 * A fragment that follows its own transitions and tells subclasses whether it is visible on top.
 */
public abstract class TransitionFragment extends BaseFragment {

    /**
     * Created lazily by attachTransition and reused for both transitions.
     */
    public ChildTransitionListener transitionListener;
    public Transition enterTransition;
    public Transition exitTransition;
    /**
     * Saved under "child-finished"; while it is true, updateChildVisibility always reports not on
     * top.
     */
    public boolean childFinished = false;
    public boolean transitionRunning = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (enterTransition != null) {
            enterTransition.removeListener(transitionListener);
            enterTransition = null;
        }
        if (exitTransition != null) {
            exitTransition.removeListener(transitionListener);
            exitTransition = null;
        }
        // Reset because the listener was just removed, so no end callback will clear it; otherwise
        // a later onStart would report the child hidden.
        transitionRunning = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener skips its report before STARTED, so this call catches up on the current
        // state.
        updateChildVisibility(!transitionRunning);
    }

    public final QuizFragment getQuizFragment() {
        Fragment parent = getParentFragment();
        if (parent instanceof QuizFragment) {
            return (QuizFragment) parent;
        }
        return null;
    }

    public Transition createEnterTransition(int transit, int flags) {
        return null;
    }

    public Transition createExitTransition(int transit, int flags, boolean enter) {
        return null;
    }

    /**
     * Returns the subclass's enter transition, or null. The exit transition is attached only when
     * an enter transition exists; otherwise both fields keep their earlier values.
     */
    public final Transition attachTransition(int transit, int flags, Transition exitTransition) {
        Transition enterTransition = createEnterTransition(transit, flags);
        if (enterTransition != null) {
            this.enterTransition = enterTransition;
            if (transitionListener == null) {
                transitionListener = new ChildTransitionListener(this);
            }
            this.enterTransition.addListener(transitionListener);
            if (exitTransition != null) {
                this.exitTransition = exitTransition;
                this.exitTransition.addListener(transitionListener);
            }
        }
        return enterTransition;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            childFinished = savedInstanceState.getBoolean("child-finished", false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("child-finished", childFinished);
    }

    public final void updateChildVisibility(boolean onTop) {
        // Example: onTop true with childFinished true gives false; only onTop true with
        // childFinished false gives true.
        onChildVisibilityChanged(onTop && !childFinished);
    }

    public abstract void onChildVisibilityChanged(boolean onTop);

    /** QuizFragment calls this when the quiz starts, for example when its timer starts. */
    public void onQuizStart() {}

    /** QuizFragment calls this when the quiz stops, for example when the time is up. */
    public void onQuizStop() {}

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // We want to keep the animation alive if the parent is animating out
        Fragment parent = getParentFragment();
        if (!enter && parent != null && parent.isRemoving())  {
            AppUtils.logDebug("ChildFragment: exiting animation");
            // Alpha from 1 to 1 makes no visible change; it only keeps the child drawn for the
            // medium animation time while the parent animates out.
            Animation animation = new AlphaAnimation(1f, 1f);
            animation.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
            return animation;
        }
        return null;
    }

    public static class ChildTransitionListener extends TransitionListenerAdapter {

        /**
         * Weakly held, so a transition that outlives the fragment does not keep it in memory;
         * callbacks that arrive after the fragment is collected do nothing.
         */
        public WeakReference<TransitionFragment> owner;

        public ChildTransitionListener(TransitionFragment owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void onTransitionStart(Transition transition) {
            TransitionFragment fragment = owner.get();
            if (fragment != null) {
                fragment.transitionRunning = true;
                // The running flag is recorded even when this check fails, so onStart() still sees the
                // current state.
                if (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    fragment.updateChildVisibility(false);
                }
            }
        }

        @Override
        public void onTransitionEnd(Transition transition) {
            TransitionFragment fragment = owner.get();
            if (fragment != null) {
                fragment.transitionRunning = false;
                if (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    fragment.updateChildVisibility(true);
                }
            }
            // Detaches after one run even when the fragment is gone, so the listener must be
            // attached again for a later transition.
            transition.removeListener(this);
        }

    }

}
