/*
 * Holder for a card-style menu item: clicks are taken from the card view, and the icon and name
 * views are found under the mode ids.
 */
package app.ui.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.IdResources;

public class MenuCardViewHolder extends MenuItem.MenuViewHolder {
    public final ImageView icon;
    public final TextView name;

    public MenuCardViewHolder(View root) {
        super(root, root.findViewById(IdResources.card_view));
        icon = (ImageView) root.findViewById(IdResources.mode_icon);
        name = (TextView) root.findViewById(IdResources.mode_name);
    }
}
