package app.quiz.card;

import a.b.k.t;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.dialog.TableItemDialog;
import app.quiz.DataEntry;
import app.util.ResourceUtils;
import c.c.a.k;
import c.c.a.p.l;
import c.c.a.u.j;

import com.dralerex.quiz.views.ScalableTextView;
import com.dralerex.russianleaders.R;

public class LeaderCardFragment extends TableItemDialog {

    @Override
    public void bindItem(View view, DataEntry entry) {
        // I() is read before the image load, which needs m() to be non-null.
        Context context = I();

        ImageView imagePortrait = view.findViewById(R.id.image_portrait);

        int resImage = entry.lookupValue("picture");
        // A lookup value of 0 means the entry has no picture, so the portrait is hidden instead of
        // loaded.
        if (resImage != 0) {
            l retriever = c.c.a.c_2.b(m());
            // Precondition: the fragment must be attached, because m() supplies the context for
            // the load.
            t.a((Object) m(), "You cannot start a load on a fragment before it is attached or after it is destroyed");

            k requestManager;
            if (j.b()) {
                // off the main thread the application-wide request manager is used
                requestManager = retriever.a(m().getApplicationContext());
            } else {
                a.k.a.k childManager = l();
                Context fragmentContext = m();
                // Visibility is taken from the fragment state and its root view H.
                boolean visible = t_2 != null && l_2 && !z_2 && H != null
                        && H.getWindowToken() != null && H.getVisibility() == View.VISIBLE;
                requestManager = retriever.a(fragmentContext, childManager, this, visible);
            }

            // Integer.MIN_VALUE keeps the original image size
            ((c.c.a.j) requestManager.a(Integer.valueOf(resImage)).a(Integer.MIN_VALUE))
                    .a(c.c.a.o.o.e.c_2.b())
                    .a(imagePortrait);
        } else {
            imagePortrait.setVisibility(View.GONE);
        }

        ScalableTextView textName = view.findViewById(R.id.text_name);
        textName.setText(ResourceUtils.getStringStripBraces(context, entry.lookupValue("fullname")));

        ScalableTextView textInfo = view.findViewById(R.id.text_info);
        // "info1" must resolve to a string resource id, or getString throws.
        textInfo.setText(context.getString(entry.lookupValue("info1")));
    }
}
