/*
 * A button item labelled Rate that opens a store page through AppUtils.openStorePage, using a
 * fixed package name.
 */
package app.ui.menu;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.resources.Drawables;
import app.resources.Strings;
import app.util.AppUtils;

import com.dralerex.quiz.menu.MenuFragment;

public class RateMenuItem extends ButtonMenuItem {
    @Override
    public void bindButton(ButtonMenuItem.ButtonViewHolder holder, Context context) {
        holder.name.setText(Strings.Rate);
        holder.icon.setImageResource(Drawables.menu_rate);
    }

    @Override
    public boolean onClick(MenuFragment parent) {
        // Nothing happens when getActivity() returns null; this item always returns false.
        FragmentActivity activity = parent.getActivity();
        if (activity != null) {
            // The package name is written here as a constant, not read from the running app.
            AppUtils.openStorePage(activity, "com.example.russianleaders");
        }
        return false;
    }

}
