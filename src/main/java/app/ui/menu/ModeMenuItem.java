/*
 * Shows a mode as a menu row and opens its screen. bindView sets the icon, the title and an
 * optional subtitle. onClick builds a FlashcardsFragment for PlainModeState or a TableFragment for
 * TableModeState and passes the mode's name as "mode-name". ModeViewHolder decides once, by the
 * class of the name view, which name field is set, and bindView writes to that field.
 */
package app.ui.menu;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.quiz.model.ModeInfo;
import app.quiz.model.ModeState;
import app.quiz.model.PlainModeState;
import app.quiz.model.TableModeState;
import app.resources.IdResources;
import app.util.AppUtils;

import com.dralerex.quiz.fragments.FlashcardsFragment;
import com.dralerex.quiz.fragments.TableFragment;
import com.dralerex.quiz.menu.MenuFragment;
import com.dralerex.quiz.views.ScalableTextView;

public class ModeMenuItem extends MenuItem {
    public final ModeState mode;

    public ModeMenuItem(ModeState mode) {
        this.mode = mode;
    }

    @Override
    public void bindView(MenuItem.MenuViewHolder viewHolder, Context context) {
        if (!(viewHolder instanceof ModeViewHolder)) {
            throw new IllegalArgumentException("Bad holder type: " + viewHolder);
        }
        ModeViewHolder holder = (ModeViewHolder) viewHolder;
        ModeInfo modeInfo = mode.modeInfo;
        int titleResource = modeInfo.titleRes;
        int iconResource = modeInfo.iconRes;
        // The subtitle resource is read from modeInfo.flags, and 0 means no subtitle.
        int descriptionResource = modeInfo.flags;
        holder.icon.setImageResource(iconResource);

        if (holder.name != null) {
            holder.name.setText(titleResource);
        } else {
            holder.scalableName.setText(titleResource);
        }
        // When the value is 0, the subtitle is hidden with GONE, which frees its space. A layout
        // without a subtitle view skips the view calls in both branches.
        if (descriptionResource != 0 && holder.subtitle != null) {
            holder.subtitle.setText(descriptionResource);
            holder.subtitle.setVisibility(View.VISIBLE);
        } else {
            if (holder.subtitle != null) {
                holder.subtitle.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onClick(MenuFragment menuFragment) {
        Fragment fragment;
        ModeState mode = this.mode;
        if (mode instanceof PlainModeState) {
            String index = ((PlainModeState) mode).modeInfo.name;
            fragment = new FlashcardsFragment();
            Bundle args = new Bundle();
            args.putString("mode-name", index);
            fragment.setArguments(args);
        } else if (mode instanceof TableModeState) {
            String index = ((TableModeState) mode).modeInfo.name;
            fragment = new TableFragment();
            Bundle args = new Bundle();
            args.putString("mode-name", index);
            fragment.setArguments(args);
        } else {
            // Any other mode type is logged and returns false without opening anything.
            AppUtils.logWarning("Unknown mode: %s", mode);
            return false;
        }
        // The result is whatever openFragment reports.
        return menuFragment.openFragment(fragment);
    }

    public static class ModeViewHolder extends MenuItem.MenuViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final ScalableTextView scalableName;
        public final ScalableTextView subtitle;

        public ModeViewHolder(View root) {
            // The whole row forwards clicks.
            super(root);
            icon = (ImageView) root.findViewById(IdResources.mode_icon);
            View nameView = root.findViewById(IdResources.mode_name);
            // A ScalableTextView goes to scalableName and anything else, including a missing view,
            // goes to name, so at most one of the two is set.
            if (nameView instanceof ScalableTextView) {
                scalableName = (ScalableTextView) nameView;
                name = null;
            } else {
                name = (TextView) nameView;
                scalableName = null;
            }
            subtitle = (ScalableTextView) root.findViewById(IdResources.mode_subtitle);
        }
    }
}
