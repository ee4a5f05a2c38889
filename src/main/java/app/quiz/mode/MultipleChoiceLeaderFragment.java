package app.quiz.mode;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.quiz.DataEntry;
import app.quiz.Question;
import app.util.ViewUtils;

import com.dralerex.quiz.fragments.MultipleModeFragment;
import com.dralerex.russianleaders.R;

public class MultipleChoiceLeaderFragment extends MultipleModeFragment
{
    @Override
    public void adjustLayout(View view, Question question)
    {
        DataEntry answer = question.getSelectedEntry();
        // Questions with no selected entry leave the layout untouched.
        if (answer == null) {
            return;
        }

        String field = question.answerField;

        int fieldType = answer.lookupType(field);
        // The type check comes first, so a field of type 1 (a picture) gets this guideline even if
        // it is "info1". Any other field keeps the layout's own guideline.
        if (fieldType == 1) {
            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams)view.findViewById(R.id.guideline).getLayoutParams();
            params.guidePercent = ViewUtils.isLandscape(getActivity()) ? 0.2f : 0.22f;
        } else if ("info1".equals(field)) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)view.findViewById(R.id.guideline).
                    getLayoutParams();
            params.guidePercent = ViewUtils.isLandscape(getActivity()) ? 0.35f : 0.4f;
        }
    }

}
