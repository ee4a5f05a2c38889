/*
 * Binds one flashcard to a leader entry: the portrait from its 'picture' resource, the full name
 * with braces stripped and the 'info1' string.
 */
package app.quiz.mode;

import android.content.Context;
import android.view.ViewGroup;

import app.quiz.DataEntry;
import app.quiz.Question;
import app.util.ResourceUtils;

import com.dralerex.quiz.fragments.FlashcardsModeFragment;
import com.dralerex.quiz.views.ScalableTextView;
import com.dralerex.russianleaders.R;

public class FlashcardsLeaderFragment extends FlashcardsModeFragment
{
    @Override
    public void bindCard(ViewGroup view, Question question, DataEntry answer)
    {
        Context context = requireContext();

        loadImage(answer.lookupValue("picture"), view.findViewById(R.id.image_portrait), true);

        ScalableTextView textName = view.findViewById(R.id.text_name);
        textName.setText(ResourceUtils.getStringStripBraces(context, answer.lookupValue("fullname")));

        ScalableTextView textInfo = view.findViewById(R.id.text_info);
        textInfo.setText(context.getString(answer.lookupValue("info1")));

        // Text is fitted only after both views hold their final strings, the info view first and
        // then the name.
        fitText(textInfo);
        fitText(textName);
    }
}
