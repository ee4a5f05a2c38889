/*
 * Shows the menu as a RecyclerView grid whose items come from createSection. With a "group-name"
 * argument naming a known group, the grid holds that group's modes on 2 columns. Otherwise it
 * holds every group, the main menus, then the store, promo and rate buttons on 6 columns. A view
 * holder passes a click back to onItemClick, and the item then acts through openFragment. Between
 * onStart and onStop the fragment listens on the EventBus, and a restart or a progress-reset event
 * rebinds every item so progress texts are current. Only group menus get the options menu with its
 * reset entry.
 */
package com.dralerex.quiz.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ResetProgressDialog;
import app.quiz.config.LeadersQuizData;
import app.quiz.model.GroupSpec;
import app.quiz.screens.TransitionFragment;
import app.quiz.state.QuizItemHolder;
import app.resources.MenuIds;
import app.ui.menu.ButtonMenuItem;
import app.ui.menu.GroupMenuItem;
import app.ui.menu.MenuBuilder;
import app.ui.menu.MenuItem;
import app.ui.menu.ModeMenuItem;
import app.ui.menu.ModeProgressMenuItem;
import app.ui.menu.PromoMenuItem;
import app.ui.menu.RateMenuItem;
import app.ui.menu.StoreMenuItem;
import app.ui.menu.ArraySpanSizeLookup;
import app.ui.menu.WideArraySpanSizeLookup;
import app.util.AppUtils;

import com.dralerex.quiz.QuizActivity;
import com.dralerex.russianleaders.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The main menu (the quiz groups, the main modes and the buttons), or with "group-name" the modes
 * of one group.
 */
public class MenuFragment extends Fragment implements MenuItem.OnItemClickListener {
    /** Main menu, 6 columns: the group row, two modes side by side, three buttons. */
    public static final MenuBuilder builder = new MenuBuilder(new int[]{6, 3, 3, 2, 2, 2}, new int[0]);

    /**
     * The section is rebuilt on each onCreateView, and the adapter position indexes its item list.
     */
    public MenuBuilder.MenuSection section;
    public MenuAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A group's menu adds the reset of that group to the options.
        setHasOptionsMenu(getArguments() != null && getArguments().getString("group-name") != null);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // This runs only when setHasOptionsMenu was set true, which happens for group menus alone.
        inflater.inflate(MenuIds.submenu_options, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull android.view.MenuItem item) {
        if (item.getItemId() != R.id.menu_reset) {
            return super.onOptionsItemSelected(item);
        }
        ResetProgressDialog dialog = new ResetProgressDialog();
        // The dialog gets a copy of this fragment's arguments, so it sees the same "group-name".
        dialog.setArguments(new Bundle(getArguments()));
        return openFragment(dialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_menu, container, false);
        section = createSection();
        // The span count comes from the section: 6 for the main menu, 2 for a group.
        GridLayoutManager layout = new GridLayoutManager(getContext(), section.columns);
        layout.setSpanSizeLookup(section.spanLookup);
        list.setLayoutManager(layout);
        adapter = new MenuAdapter();
        list.setAdapter(adapter);
        return list;
    }

    public MenuBuilder.MenuSection createSection() {
        List<MenuItem> items = new ArrayList<>();
        // A missing argument, or a name for which findGroup gives null, falls back to the main
        // menu.
        GroupSpec group = getArguments() == null ? null : AppUtils.getGroupSet().findGroup(getArguments().getString("group-name"));
        if (group != null) {
            builder.addItems(items, group);
            // The group's modes use the second span table on a 2-column grid.
            return new MenuBuilder.MenuSection(2, items, new ArraySpanSizeLookup(builder, builder.secondSpanSizes));
        }
        for (GroupSpec quizzes : AppUtils.getGroupSet().groups) {
            // Group rows come first, before the main modes and the buttons, to match the span
            // table's order.
            items.add(new GroupMenuItem(quizzes));
        }
        builder.addItems(items, LeadersQuizData.menus);
        items.add(new StoreMenuItem());
        items.add(new PromoMenuItem());
        items.add(new RateMenuItem());
        return new MenuBuilder.MenuSection(6, items, new WideArraySpanSizeLookup(builder, builder.firstSpanSizes));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with the unregister in onStop. Refreshing on start picks up
        // progress that changed while the menu was stopped.
        EventBus.getDefault().register(this);
        refresh();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** Progress was reset: show the new state. */
    @Subscribe
    public void onProgressReset(QuizItemHolder event) {
        refresh();
    }

    public void refresh() {
        // The adapter is null until onCreateView runs, and a start or event can come before that.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(int position) {
        section.items.get(position).onClick(this);
    }

    /** Shows a dialog, or a screen above the menu. */
    public boolean openFragment(Fragment fragment) {
        FragmentActivity activity = getActivity();
        // Without an activity or fragment manager, nothing is shown and false tells the caller.
        if (activity == null || getFragmentManager() == null) {
            return false;
        }
        // A dialog is shown with the "dialog" tag. Any other fragment opens only inside
        // QuizActivity, with a 300 transition first when it is a TransitionFragment; elsewhere
        // nothing opens and the method returns false.
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).show(getFragmentManager(), "dialog");
        } else if (activity instanceof QuizActivity) {
            if (fragment instanceof TransitionFragment) {
                ((TransitionFragment) fragment).attachTransition(300, 0, null);
            }
            ((QuizActivity) activity).openScreen(fragment);
        } else {
            return false;
        }
        return true;
    }

    public class MenuAdapter extends RecyclerView.Adapter<MenuItem.MenuViewHolder> {
        /**
         * The view types decide which item layout and holder each position gets.
         */
        public static final int GROUP = 0, PROGRESS = 1, MODE = 2, BUTTON = 3;

        @Override
        public int getItemViewType(int position) {
            // The checks run in this order and the first match wins, so an item that is both kinds
            // gets PROGRESS.
            MenuItem item = section.items.get(position);
            if (item instanceof GroupMenuItem) return GROUP;
            if (item instanceof ModeProgressMenuItem) return PROGRESS;
            if (item instanceof ModeMenuItem) return MODE;
            // Every other item, including the store, promo and rate entries, uses the button
            // layout.
            return BUTTON;
        }

        @NonNull
        @Override
        public MenuItem.MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            MenuItem.MenuViewHolder holder;
            switch (viewType) {
                case GROUP:
                    holder = new GroupMenuItem.GroupViewHolder(inflater.inflate(R.layout.item_group, parent, false));
                    break;
                case PROGRESS:
                    holder = new ModeProgressMenuItem.ModeProgressViewHolder(
                            inflater.inflate(R.layout.item_mode_progress, parent, false), true);
                    break;
                case MODE:
                    holder = new ModeMenuItem.ModeViewHolder(inflater.inflate(R.layout.item_mode, parent, false));
                    break;
                default:
                    holder = new ButtonMenuItem.ButtonViewHolder(inflater.inflate(R.layout.item_button, parent, false));
                    break;
            }
            // Without this listener, taps on the holder would not reach onItemClick.
            holder.listener = MenuFragment.this;
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull MenuItem.MenuViewHolder holder, int position) {
            // The item fills the holder from its state at bind time, which is why refresh rebinds
            // everything.
            section.items.get(position).bindView(holder, holder.itemView.getContext());
        }

        @Override
        public int getItemCount() {
            return section.items.size();
        }
    }
}
