/*
 * Shows every entry of a table mode in a RecyclerView, with one header per column. The mode state
 * is looked up by the "mode-name" argument, and each column with data gets its id order from an
 * int array resource. sort() rebuilds the rows from the state's sort column and order, sets every
 * header's sort icon, and refreshes the adapter. The state object keeps the sort column, the order
 * and the scroll position, so a recreated view comes back sorted and scrolled as before. Tapping a
 * row opens that entry's card dialog.
 */
package com.dralerex.quiz.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.DataEntry;
import app.quiz.card.LeaderCardFragment;
import app.quiz.model.ModeFactory;
import app.quiz.model.TableModeInfo.TableColumn;
import app.quiz.model.TableModeState;
import app.quiz.model.TableModeState.SortOrder;
import app.resources.Drawables;
import app.resources.RawIds;
import app.resources.SoundPlayer;
import app.util.ResourceUtils;

import com.dralerex.russianleaders.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every entry of a table mode ("mode-name") in columns; a header sorts by its column, again
 * reversed, and a row opens the entry's card.
 */
public class TableFragment extends Fragment {
    public TableModeState state;
    public final List<DataEntry> rows = new ArrayList<>();
    public RecyclerView list;
    public LinearLayoutManager layoutManager;
    public View view;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The mode named here must be a TableModeState, or the cast throws.
        state = (TableModeState) ModeFactory.getMode(requireArguments().getString("mode-name"));
        view = inflater.inflate(state.modeInfo.fragmentRes, container, false);
        for (int i = 0; i < state.getColumnCount(); i++) {
            final TableColumn column = state.getColumn(i);
            if (column.hasData()) {
                // The array lists entry ids, and sort takes its order as the ascending order. A
                // column without data keeps indices null and never counts as sorted.
                column.indices = getResources().getIntArray(column.dataRes);
            }
            TextView header = view.findViewById(column.headerRes);
            header.setText(column.titleRes);
            // The listener passes column.index, not the loop counter, so header order and column
            // index may differ.
            header.setOnClickListener(v -> sortBy(column.index));
        }
        list = view.findViewById(R.id.list_table);
        layoutManager = new LinearLayoutManager(requireContext());
        list.setLayoutManager(layoutManager);
        list.setAdapter(new TableAdapter());
        // Rows are sorted before scrolling, so the saved position refers to the sorted list.
        sort();
        list.scrollToPosition(state.position);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // findFirstVisibleItemPosition gives NO_POSITION (-1) when nothing is laid out, and max
        // turns that into 0.
        state.position = Math.max(0, layoutManager.findFirstVisibleItemPosition());
    }

    /** Sorts by the column with this index; the sorted column again reverses its order. */
    public void sortBy(int index) {
        // The sorted column flips its order. NONE also becomes ASCENDING here, since only
        // ASCENDING maps to DESCENDING.
        if (state.sortColumn == index) {
            state.sortOrder = state.sortOrder == SortOrder.ASCENDING ? SortOrder.DESCENDING : SortOrder.ASCENDING;
        } else {
            state.sortColumn = index;
            state.sortOrder = SortOrder.ASCENDING;
        }
        SoundPlayer.playDefault(RawIds.button);
        sort();
    }

    public void sort() {
        rows.clear();
        TableColumn sorted = null;
        for (int i = 0; i < state.getColumnCount(); i++) {
            TableColumn column = state.getColumn(i);
            // A column counts as sorted only when it is selected, has indices and the order is not
            // NONE. Every other header gets the up-down icon.
            boolean isSorted = column.index == state.sortColumn && column.indices != null
                    && state.sortOrder != SortOrder.NONE;
            if (isSorted) {
                sorted = column;
            }
            int icon = !isSorted ? Drawables.icon_sort_up_down
                    : state.sortOrder == SortOrder.ASCENDING ? Drawables.icon_sort_up : Drawables.icon_sort_down;
            ((TextView) view.findViewById(column.headerRes)).setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
        }
        if (sorted == null) {
            // Without a sorted column, rows follow the data's own entry order.
            rows.addAll(state.modeInfo.data.entries);
        } else {
            for (int id : sorted.indices) {
                DataEntry entry = state.modeInfo.data.getEntryById(id);
                // Ids with no matching entry are skipped, so rows can be fewer than the array.
                if (entry != null) {
                    rows.add(entry);
                }
            }
            if (state.sortOrder == SortOrder.DESCENDING) {
                // Descending is the ascending list reversed, not a second array.
                Collections.reverse(rows);
            }
        }
        list.getAdapter().notifyDataSetChanged();
    }

    public void openCard(DataEntry entry) {
        LeaderCardFragment card = new LeaderCardFragment();
        Bundle args = new Bundle();
        args.putString("mode-name", state.modeInfo.name);
        // The card finds its entry by the mode name and this entryId.
        args.putInt("id", entry.entryId);
        card.setArguments(args);
        card.show(getFragmentManager(), "dialog");
        SoundPlayer.playDefault(RawIds.button);
    }

    public class TableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(state.modeInfo.itemRes, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            DataEntry entry = rows.get(position);
            for (int i = 0; i < state.getColumnCount(); i++) {
                TableColumn column = state.getColumn(i);
                ((TextView) holder.itemView.findViewById(column.columnRes)).setText(
                        ResourceUtils.getStringStripBraces(holder.itemView.getContext(), entry.lookupValue(column.name)));
            }
            // The listener is set again on every bind, so a recycled row opens the entry it now
            // shows.
            holder.itemView.setOnClickListener(v -> openCard(entry));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
