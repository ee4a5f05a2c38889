/*
 * Menu items whose holder shows an icon and a name. bindView checks the holder type and hands the
 * holder to the subclass's bindButton.
 */
package app.ui.menu;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.IdResources;

/**
 * A menu item shown as a button with an icon and a name.
 */
public abstract class ButtonMenuItem extends MenuItem {
    @Override
    public final void bindView(MenuViewHolder viewHolder, Context context) {
        // A holder of any other type, or null, is rejected with IllegalArgumentException rather
        // than a ClassCastException.
        if (!(viewHolder instanceof ButtonViewHolder)) {
            throw new IllegalArgumentException("Bad holder type: " + viewHolder);
        }
        ButtonViewHolder holder = (ButtonViewHolder) viewHolder;
        bindButton(holder, context);
    }

    public abstract void bindButton(ButtonViewHolder holder, Context context);

    public static class ButtonViewHolder extends MenuViewHolder {
        public final ImageView icon;
        public final TextView name;

        public ButtonViewHolder(View root) {
            // Clicks are taken only from the icon view, not from the whole row.
            super(root, root.findViewById(IdResources.button_icon));
            icon = (ImageView) root.findViewById(IdResources.button_icon);
            name = (TextView) root.findViewById(IdResources.button_name);
        }
    }
}
