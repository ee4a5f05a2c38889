/*
 * Shows one DataEntry in a title-less dialog with a transparent window, in which a panel is sized
 * to the screen. onCreate runs before onCreateDialog and onCreateView, and resolves the item from
 * the arguments when none was assigned. onCreateView sizes the panel and calls bindItem, which
 * subclasses override to fill the view. It also shows a wiki button when WikiCache has an id for
 * the item. Tapping outside clickable children dismisses the dialog, unless state is already
 * saved.
 */
package app.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import app.resources.IdResources;
import app.Layouts;
import app.resources.RawIds;
import app.resources.SoundPlayer;
import app.quiz.model.ModeFactory;
import app.quiz.model.ModeState;
import app.quiz.model.TableModeInfo;
import app.quiz.model.TableModeState;
import app.quiz.DataEntry;
import app.quiz.WikiCache;
import app.util.AppUtils;

public class TableItemDialog extends DialogFragment implements View.OnClickListener
{
    /**
     * Can be assigned before the dialog is shown; otherwise onCreate fills it from the arguments.
     */
    public DataEntry item;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(Layouts.dialog_table_item, container, false);

        // fit the panel to the screen
        // with defined proportions or smaller
        View panel = view.findViewById(IdResources.root);

        Point panelSize = new Point();
        final Activity activity = getActivity();
        // With no activity the panel keeps its layout size, and nothing is bound or made
        // clickable.
        if(activity != null)
        {
            activity.getWindowManager().getDefaultDisplay().getSize(panelSize);
            // Integer math: a 1080x1920 portrait screen gives w=900 and h=1600, and since 1600 >
            // 1125 the height becomes 1125. A 1920x1080 landscape screen gives w=1600 and h=900,
            // and since 1600 > 1200 the width becomes 1200.
            int w = panelSize.x * 5 / 6;
            int h = panelSize.y * 5 / 6;
            if(h > w * 5 / 4)
                h = w * 5 / 4;
            else if(w > h * 4 / 3)
                w = h * 4 / 3;

            panelSize.x = w;
            panelSize.y = h;
            ViewGroup.LayoutParams panelParams = panel.getLayoutParams();
            panelParams.width = panelSize.x;
            panelParams.height = panelSize.y;
            panel.setLayoutParams(panelParams);

            if(item != null)
            {
                this.bindItem(view, item);

                Button wiki = view.findViewById(IdResources.button_wiki);
                if(wiki != null)
                {
                    // The button appears only when WikiCache reports an id for the item; otherwise
                    // it is removed from the layout with GONE.
                    if(WikiCache.hasWikiId(item))
                    {
                        wiki.setVisibility(View.VISIBLE);
                        wiki.setOnClickListener((v) -> {
                            FragmentActivity host = TableItemDialog.this.getActivity();
                            if(host != null)
                            {
                                // The title is resolved at click time. A null title skips AppUtils.openWikiArticle, but
                                // the sound still plays.
                                String wikiTitle = AppUtils.getWikiCache().getWikiTitle(host, item);
                                if(wikiTitle != null)
                                    AppUtils.openWikiArticle(host, wikiTitle);
                            }
                            SoundPlayer.playDefault(RawIds.button);
                        });
                    }
                    else
                    {
                        wiki.setVisibility(View.GONE);
                    }
                }
            }

            // make panel clickable to close
            view.setClickable(true);
            // Taps that no clickable child consumes reach this root view and close the dialog.
            view.setOnClickListener(this);
        }
        return view;
    }

    /** Binds the item's data to the view; subclasses provide the binding. */
    public void bindItem(View view, DataEntry item)
    {
        throw null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Called before getTheme() is read. DialogFragment applies the no-title style to the
        // returned Dialog after this method returns.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Dialog dialog = new Dialog(requireContext(), getTheme());
        Window window = dialog.getWindow();
        if(window != null)
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onClick(View v)
    {
        FragmentManager fm = getFragmentManager();
        // dismiss() would throw once the fragment manager has saved its state, so taps at that
        // point are ignored.
        if(fm != null && !fm.isStateSaved())
            dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // An item not assigned before onCreate runs is looked up from the "mode-name" and "id" arguments.
        // The mode must be a TableModeState or the cast throws. If findById finds nothing, item
        // stays null and the view is left unbound.
        if(item == null)
        {
            Bundle args = getArguments();
            ModeState state = args != null ? (TableModeState) ModeFactory.getMode(args.getString("mode-name")) : null;
            if(state != null)
                item = ((TableModeInfo) state.modeInfo).data.getEntryById(getArguments().getInt("id"));
        }
    }
}
