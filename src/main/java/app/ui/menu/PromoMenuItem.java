/*
 * A button item labelled Strings.Promo_o that opens a PromoDialog through the menu fragment;
 * onClick returns false whatever openFragment reports.
 */
package app.ui.menu;

import android.content.Context;

import app.dialog.PromoDialog;
import app.resources.Drawables;
import app.resources.Strings;

import com.dralerex.quiz.menu.MenuFragment;

public class PromoMenuItem extends ButtonMenuItem {
    @Override
    public void bindButton(ButtonMenuItem.ButtonViewHolder holder, Context context) {
        holder.name.setText(Strings.Promo_o);
        holder.icon.setImageResource(Drawables.menu_promo);
    }

    @Override
    public boolean onClick(MenuFragment parent) {
        parent.openFragment(new PromoDialog());
        return false;
    }

}
