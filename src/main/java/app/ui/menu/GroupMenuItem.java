/*
 * A menu entry for a group of quiz modes. bindView fills in the group's title and icon and draws
 * one star per mode that has a goal, filled when that mode is complete. onClick opens a new
 * MenuFragment for the group. The modes come from ModeFactory.getHintMode for each name in
 * group.names, and names it does not resolve are skipped.
 */
package app.ui.menu;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.quiz.QuizState;
import app.quiz.model.GroupSpec;
import app.quiz.model.ModeFactory;
import app.resources.Drawables;
import app.resources.IdResources;

import com.dralerex.quiz.menu.MenuFragment;
import com.dralerex.quiz.views.ScalableTextView;

public class GroupMenuItem extends MenuItem {
    public final GroupSpec group;

    public GroupMenuItem(GroupSpec group) {
        this.group = group;
    }

    @Override
    public void bindView(MenuItem.MenuViewHolder viewHolder, Context context) {
        if (!(viewHolder instanceof GroupViewHolder)) {
            throw new IllegalArgumentException("Bad holder type: " + viewHolder);
        }
        GroupViewHolder holder = (GroupViewHolder) viewHolder;
        holder.name.setText(group.titleRes);
        holder.icon.setImageResource(group.iconRes);
        // Example: three names where two modes have a goal and one of those is complete give
        // possibleStars 2 and actualStars 1, which draws one filled star and then one bordered
        // star.
        int possibleStars = 0, actualStars = 0;
        for (String modeName : group.names) {
            QuizState mode = ModeFactory.getHintMode(modeName);
            if (mode != null && mode.hasGoal()) {
                possibleStars++;
                if (mode.isComplete()) {
                    actualStars++;
                }
            }
        }
        // Cleared first because a recycled holder still has the stars from its previous binding.
        holder.stars.removeAllViews();
        for (int i = 0; i < possibleStars; i++) {
            androidx.appcompat.widget.AppCompatImageView star = new androidx.appcompat.widget.AppCompatImageView(context, null, 0);
            star.setImageResource(i < actualStars ? Drawables.icon_star : Drawables.icon_star_border);
            holder.stars.addView(star);
        }
    }

    @Override
    public boolean onClick(MenuFragment fragment) {
        Fragment menuFragment = new MenuFragment();
        Bundle args = new Bundle();
        // A null group still opens a MenuFragment, just without a "group-name" argument.
        if (group != null) {
            args.putString("group-name", group.name);
        }
        menuFragment.setArguments(args);
        return fragment.openFragment(menuFragment);
    }

    public static class GroupViewHolder extends MenuItem.MenuViewHolder {
        public final ImageView icon;
        public final ScalableTextView name;
        public final ViewGroup stars;

        public GroupViewHolder(View root) {
            super(root);
            icon = (ImageView) root.findViewById(IdResources.mode_icon);
            name = (ScalableTextView) root.findViewById(IdResources.mode_name);
            stars = (ViewGroup) root.findViewById(IdResources.group_stars);
        }
    }
}
