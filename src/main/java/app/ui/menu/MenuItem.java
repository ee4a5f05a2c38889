package app.ui.menu;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerex.quiz.menu.MenuFragment;

/**
 * One row of the menu list: binds its data into a view holder and handles a click on that row.
 */
public abstract class MenuItem {

    public abstract void bindView(MenuViewHolder viewHolder, Context context);

    public abstract boolean onClick(MenuFragment parent);

    public interface OnItemClickListener {
        /**
         * Called when an item in the list is clicked.
         *
         * @param position of the item which was clicked.
         */
        void onItemClick(final int position);
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {

        public OnItemClickListener listener;

        public MenuViewHolder(View cardLayout) {
            super(cardLayout);
            // Forward clicks on the whole item to the listener
            cardLayout.setOnClickListener(new MenuItemClickListener(this));
        }

        /**
         * Only interactiveView receives clicks; passing null leaves the row with no click
         * handling.
         */
        public MenuViewHolder(View itemView, View interactiveView) {
            super(itemView);
            if (interactiveView != null) {
                interactiveView.setOnClickListener(new MenuItemClickListener(this));
            }
        }

        public class MenuItemClickListener extends butterknife.internal.DebouncingOnClickListener {
            private final MenuViewHolder viewHolder;

            public MenuItemClickListener(MenuViewHolder viewHolder) {
                this.viewHolder = viewHolder;
            }

            @Override
            public void doClick(View v) {
                // A click is dropped when getAdapterPosition() is negative or when no listener is set.
                int position = viewHolder.getAdapterPosition();
                if (position < 0) return;
                if (viewHolder.listener != null) {
                    viewHolder.listener.onItemClick(position);
                }
            }

        }
    }
}
