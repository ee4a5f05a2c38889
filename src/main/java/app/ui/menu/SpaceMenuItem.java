/*
 * A shared blank menu entry: its holder wraps a bare Space view with no click listener, binding
 * does nothing and clicks return false.
 */
package app.ui.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Space;

import com.dralerex.quiz.menu.MenuFragment;

public class SpaceMenuItem extends MenuItem {

    public static final SpaceMenuItem INSTANCE = new SpaceMenuItem();

    public static MenuViewHolder createViewHolder(LayoutInflater inflater) {
        return new MenuViewHolder(new Space(inflater.getContext()), null);
    }

    @Override
    public void bindView(MenuViewHolder view, Context context) {}

    @Override
    public boolean onClick(MenuFragment parent) {
        return false;
    }

}
