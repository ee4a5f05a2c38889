/*
 * Fills one leader's detail dialog from a DataEntry. The 'picture' value is a drawable resource,
 * loaded at its original size with a cross-fade. The 'fullname' and 'info1' values are string
 * resources set on two text views.
 */
package app.quiz.card;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.dialog.TableItemDialog;
import app.quiz.DataEntry;
import app.util.ResourceUtils;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;

import com.dralerex.quiz.views.ScalableTextView;
import com.dralerex.russianleaders.R;

public class LeaderCardFragment extends TableItemDialog {

    @Override
    public void bindItem(View view, DataEntry entry) {
        // requireContext() is read before the image load, which needs getContext() to be non-null.
        Context context = requireContext();

        ImageView imagePortrait = view.findViewById(R.id.image_portrait);

        int resImage = entry.lookupValue("picture");
        // A picture value of 0 means the entry has no image, so the portrait view is hidden rather
        // than left blank.
        if (resImage != 0) {
            RequestManager requestManager = com.bumptech.glide.Glide.with(this);

            requestManager.load(Integer.valueOf(resImage)).override(Target.SIZE_ORIGINAL)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into(imagePortrait);
        } else {
            imagePortrait.setVisibility(View.GONE);
        }

        ScalableTextView textName = view.findViewById(R.id.text_name);
        // The full name goes through getStringStripBraces, while info1 is shown as its raw string.
        textName.setText(ResourceUtils.getStringStripBraces(context, entry.lookupValue("fullname")));

        ScalableTextView textInfo = view.findViewById(R.id.text_info);
        textInfo.setText(context.getString(entry.lookupValue("info1")));
    }
}
