/*
 * Asks the user to confirm a progress reset, either for the one group named in the arguments or
 * for everything. When OK is pressed, the matching ModeFactory reset runs and a QuizItemHolder for
 * that group is posted on the default EventBus, so subscribers can refresh. Both buttons play the
 * click sound.
 */
package app.dialog;

import androidx.fragment.app.DialogFragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;

import app.resources.RawIds;
import app.resources.SoundPlayer;
import app.resources.Strings;
import app.quiz.model.GroupSpec;
import app.quiz.model.ModeFactory;
import app.quiz.state.QuizItemHolder;
import app.util.AppUtils;

public class ResetProgressDialog extends DialogFragment
{
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // The fragment must have arguments. A missing "group-name", or a name findGroup cannot
        // resolve, leaves group null, and the dialog then offers a full reset.
        String groupName = getArguments().getString("group-name");
        final GroupSpec group = (groupName != null ?
            AppUtils.getGroupSet().findGroup(groupName) : null);
        AlertDialog.Builder builder =
            new android.app.AlertDialog.Builder(requireContext());
        Resources rs = getResources();
        if(group != null)
        {
            // The result reads as the reset title followed by the group's title in parentheses.
            String title = String.format("%s (%s)",
                rs.getString(Strings.Reset_Progress),
                rs.getString(group.titleRes));
            builder.setTitle(title);
        }
        else
        {
            builder.setTitle(Strings.Reset_Progress);
        }

        builder
            .setMessage(Strings.Reset_all_progress)
            .setPositiveButton(Strings.button_ok, (dialog, id) -> {
                if(group != null)
                    ModeFactory.resetGroup(group);
                else
                    ModeFactory.resetAll();
                // After a full reset the holder is built with a null group.
                QuizItemHolder item = new QuizItemHolder(group);
                org.greenrobot.eventbus.EventBus.getDefault().post(item);
                SoundPlayer.playDefault(RawIds.button);
            })
            .setNegativeButton(Strings.button_cancel, (dialog, id) -> SoundPlayer.playDefault(RawIds.button));
        return builder.create();
    }
}
