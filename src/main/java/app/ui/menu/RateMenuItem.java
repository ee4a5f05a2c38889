package app.ui.menu;

import android.content.Context;

import a.b.k.t;
import androidx.fragment.app.FragmentActivity;

import app.resources.Drawables;
import app.resources.Strings;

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
            t.b(activity, "com.example.russianleaders");
        }
        return false;
    }

}
