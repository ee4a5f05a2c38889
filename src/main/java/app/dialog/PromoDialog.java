/*
 * Builds a dialog whose custom view holds a RecyclerView laid out as a two-column grid of promo
 * entries. PromoAdapter makes sure the shared AppUtils.promoEntries set exists, then reads its
 * entries array directly. onBindViewHolder puts each entry's icon and title into a PromoHolder.
 * The holder's icon click listener hands off to the store page and closes the dialog. The cancel
 * button only plays the click sound.
 */
package app.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.IdResources;
import app.Layouts;
import app.resources.RawIds;
import app.resources.SoundPlayer;
import app.resources.Strings;
import app.quiz.model.ResourceSet;
import app.util.AppUtils;

/**
 * Shows the promo entries in a two-column grid. Tapping an icon passes the entry's name to AppUtils.openStorePage,
 * then calls dismissAllowingStateLoss() and plays the click sound.
 */
public class PromoDialog extends DialogFragment
{

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // The view is inflated with a null parent because the AlertDialog provides its container
        // once setView attaches it.
        View view = requireActivity().getLayoutInflater().inflate(Layouts.dialog_promo, null);
        RecyclerView list = view.findViewById(IdResources.list_promo);
        PromoAdapter adapter = new PromoAdapter(requireContext());
        // With a span count of 2, the six entries built below fill three rows.
        list.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        list.setAdapter(adapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder
            .setTitle(Strings.Promo_o)
            .setNegativeButton(Strings.button_cancel, (dialog, which) -> SoundPlayer.playDefault(RawIds.button))
            .setView(view);
        return builder.create();
    }

    /**
     * This is an inner, non-static class so its holders can reach PromoDialog.this to get the
     * activity and dismiss the dialog.
     */
    public class PromoAdapter extends RecyclerView.Adapter
    {
        public final LayoutInflater inflater;
        /**
         * The array belongs to the shared ResourceSet, so changing an element here would show up
         * in every later dialog.
         */
        public final ResourceSet.ResourceEntry[] promos;

        public PromoAdapter(Context context)
        {
            super();
            inflater = LayoutInflater.from(context);
            // AppUtils.promoEntries is built once on first use and shared, so later dialogs reuse the same entries.
            // The order of the entries here is the order of the grid.
            if(AppUtils.promoEntries == null)
            {
                // The first argument of each entry is the name that onClick later passes to
                // AppUtils.openStorePage. The other two supply the title and icon that
                // onBindViewHolder reads.
                AppUtils.promoEntries = new ResourceSet(
                    new ResourceSet.ResourceEntry("famouspeople", com.dralerex.russianleaders.R.string.famouspeople_app,
                        2131230970),
                    new ResourceSet.ResourceEntry("worldcities", com.dralerex.russianleaders.R.string.cities_app, 2131230969),
                    new ResourceSet.ResourceEntry("animals", com.dralerex.russianleaders.R.string.animals_app, 2131230968),
                    new ResourceSet.ResourceEntry("uspresidentsquiz", com.dralerex.russianleaders.R.string.presidents_app, 2131230971),
                    new ResourceSet.ResourceEntry("russia", com.dralerex.russianleaders.R.string.russia_app, 2131230973),
                    new ResourceSet.ResourceEntry("flags", com.dralerex.russianleaders.R.string.flags_app, 2131230974));
            }
            // This holds the array from AppUtils.promoEntries itself, so both refer to the same entries.
            promos = AppUtils.promoEntries.entries;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // The row is inflated against the parent but not attached, because RecyclerView
            // attaches holder views itself.
            View view = inflater.inflate(Layouts.item_promo, parent, false);
            return new PromoHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
        {
            PromoHolder holder = (PromoHolder) viewHolder;
            // position stays within 0 to promos.length - 1 because getItemCount reports
            // promos.length.
            ResourceSet.ResourceEntry promo = promos[position];
            holder.icon.setImageResource(promo.iconRes);
            holder.name.setText(promo.titleRes);
        }

        @Override
        public int getItemCount()
        {
            return promos.length;
        }

        public class PromoHolder extends RecyclerView.ViewHolder implements View.OnClickListener
        {
            public final ImageView icon;
            public final TextView name;

            public PromoHolder(View view)
            {
                super(view);
                icon = view.findViewById(IdResources.promo_icon);
                name = view.findViewById(IdResources.promo_name);
                // Only the icon gets the listener, so taps on the name text do nothing.
                icon.setOnClickListener(this);
            }

            @Override
            public void onClick(View view)
            {
                int pos = getAdapterPosition();
                // Ignores taps when getAdapterPosition() is outside promos. The -1 case is already covered by pos <
                // 0.
                if(pos == -1 || pos < 0 || pos >= promos.length)
                    return;
                FragmentActivity activity = PromoDialog.this.getActivity();
                ResourceSet.ResourceEntry resourceEntry = promos[pos];
                // Without an activity nothing is launched, but dismissAllowingStateLoss() and the sound still
                // run.
                if(activity != null)
                {
                    AppUtils.openStorePage(activity, resourceEntry.name);
                }
                // The dialog closes after the store page is requested, whether or not an activity
                // was available.
                PromoDialog.this.dismissAllowingStateLoss();
                SoundPlayer.playDefault(RawIds.button);
            }
        }
    }
}
