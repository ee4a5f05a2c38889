/*
 * A button item labelled Purchases that opens StoreDialog.newInstance(false) through the menu
 * fragment; onClick always returns false.
 */
package app.ui.menu;

import android.content.Context;

import app.dialog.StoreDialog;
import app.resources.Drawables;
import app.resources.Strings;

import com.dralerex.quiz.menu.MenuFragment;

public class StoreMenuItem extends ButtonMenuItem {
    @Override
    public void bindButton(ButtonMenuItem.ButtonViewHolder holder, Context context) {
        holder.name.setText(Strings.Purchases);
        holder.icon.setImageResource(Drawables.menu_store);
    }

    @Override
    public boolean onClick(MenuFragment parent) {
        parent.openFragment(StoreDialog.newInstance(false));
        return false;
    }

}
