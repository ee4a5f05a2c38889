/*
 * Shows a quiz mode with its star and progress and opens it in a QuizFragment. bindView puts the
 * title into whichever name view the holder has. For modes with a goal it then shows a filled or
 * bordered star and a progress line whose format depends on the question type and on usesLives;
 * modes without a goal hide both. onClick refreshes the mode and passes its name as
 * "quiz-mode-name", the key SlideModeFragment also reads.
 */
package app.ui.menu;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.quiz.Question;
import app.quiz.QuizState;
import app.resources.Drawables;
import app.resources.IdResources;
import app.resources.Strings;

import com.dralerex.quiz.fragments.QuizFragment;
import com.dralerex.quiz.menu.MenuFragment;
import com.dralerex.quiz.views.ScalableTextView;

public class ModeProgressMenuItem extends ModeMenuItem {
    /**
     * Shadows the superclass field with the QuizState type; both fields hold the same object.
     */
    public final QuizState mode;

    public ModeProgressMenuItem(QuizState mode) {
        super(mode);
        this.mode = mode;
    }

    @Override
    public void bindView(MenuItem.MenuViewHolder viewHolder, Context context) {
        if (!(viewHolder instanceof ModeProgressViewHolder)) {
            throw new IllegalArgumentException("Bad holder type: " + viewHolder);
        }
        ModeProgressViewHolder holder = (ModeProgressViewHolder) viewHolder;
        int titleResource = this.mode.modeInfo.titleRes;

        // Set the text views
        if (holder.name != null) {
            holder.name.setText(titleResource);
        } else {
            if (holder.scalableName != null) {
                holder.scalableName.setText(titleResource);
            }
        }
        holder.icon.setImageResource(this.mode.modeInfo.iconRes);
        if (this.mode.hasGoal()) {
            holder.star.setVisibility(View.VISIBLE);
            holder.star.setImageResource(this.mode.isComplete() ? Drawables.icon_star : Drawables.icon_star_border);
            holder.progress.setVisibility(View.VISIBLE);
            // Cap the shown best score
            int bestProgress = this.mode.bestProgress;
            // Example: a best score of 1234567 is shown as 999999, which keeps the number at six
            // digits.
            if (bestProgress > 999999) {
                bestProgress = 999999;
            }
            if (this.mode.getQuestionType() == Question.QuestionType.MULTIPLE_CHOICE || this.mode.getQuestionType() == Question.QuestionType.SEQUENTIAL_CHOICE) {
                String text;
                // With lives, only the best score is shown.
                if (this.mode.usesLives()) {
                    text = context.getString(Strings.Best__d, bestProgress);
                } else {
                    int progress = this.mode.progress;
                    // When needsReset is true, the current run is shown as 0 while the best score
                    // stays.
                    if (this.mode.needsReset()) {
                        progress = 0;
                    }
                    // Text differs depending on whether multi-line is possible
                    text = context.getString(Strings.Progress__d, progress) + (holder.scalableName != null ? "\n" : ", ")
                            + context.getString(Strings.Best__d, bestProgress);
                }
                holder.progress.setText(text);
            } else {
                int progress = this.mode.progress;
                // An answered current question counts as one more step; for example, progress 4
                // with an answered question and goal 10 shows "5/10".
                if (this.mode.question != null && this.mode.question.answered) progress++;
                String text = progress + "/" + this.mode.getGoal();
                holder.progress.setText(text);
            }
        } else {
            // INVISIBLE keeps the star's space, while GONE removes the progress line from the
            // layout.
            holder.star.setVisibility(View.INVISIBLE);
            holder.progress.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onClick(MenuFragment menuFragment) {
        this.mode.refresh();
        QuizState mode = this.mode;
        Fragment fragment = new QuizFragment();
        Bundle args = new Bundle();
        args.putString("quiz-mode-name", mode.modeInfo.name);
        fragment.setArguments(args);
        return menuFragment.openFragment(fragment);
    }


    public static class ModeProgressViewHolder extends MenuViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final ScalableTextView scalableName;
        public final TextView progress;
        public final ImageView star;

        public ModeProgressViewHolder(View root, boolean isNewLayout) {
            super(root);
            icon = (ImageView) root.findViewById(IdResources.mode_icon);
            // isNewLayout picks the name field: true reads the view as a ScalableTextView and
            // false as a TextView. In bindView, a set scalableName chooses the newline format and
            // its absence chooses the comma format.
            if (isNewLayout) {
                name = null;
                scalableName = (ScalableTextView) root.findViewById(IdResources.mode_name);
            } else {
                name = (TextView) root.findViewById(IdResources.mode_name);
                scalableName = null;
            }
            progress = (TextView) root.findViewById(IdResources.mode_progress);
            star = (ImageView) root.findViewById(IdResources.mode_star);
        }
    }
}
