/*
 * Shows the in-app store: a list of billing products, the current hint count, and a status line
 * with a reload button. onCreateDialog wires LiveData observers, with this fragment as owner, for
 * the hint count, the product catalog and the billing setup state. It then starts a purchase
 * refresh, which is a full one when not all product details are loaded. updateProducts refills
 * ProductAdapter, skipping flagged products, and it and updateStatus both set the status text from
 * areAllDetailsLoaded. Tapping an enabled product launches the billing flow with that product's
 * SkuDetails.
 */
package app.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.AppState;
import app.resources.Drawables;
import app.resources.IdResources;
import app.Layouts;
import app.resources.RawIds;
import app.resources.SoundPlayer;
import app.resources.Strings;
import app.ads.ConsentManager;
import app.billing.cache.BillingManager;
import app.billing.cache.Product;
import app.billing.cache.ProductCatalog;
import app.quiz.model.HintCounter;
import app.util.ResourceUtils;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

import com.dralerex.quiz.views.Label;
import com.google.ads.consent.ConsentStatus;

import java.util.ArrayList;
import java.util.List;

public class StoreDialog extends DialogFragment
{
    /**
     * adapter and statusText are set only in onCreateDialog, so the observer callbacks check them
     * for null before use.
     */
    public ProductAdapter adapter;
    public TextView statusText;

    /**
     * The consent flag goes into the Bundle given to setArguments(args) and is read back from getArguments() as
     * "arg-consent" in onCreateDialog.
     */
    public static StoreDialog newInstance(boolean consent)
    {
        Bundle args = new Bundle();
        args.putBoolean("arg-consent", consent);
        StoreDialog fragment = new StoreDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public StoreDialog()
    {
        // Every instance registers with AppState on construction, including instances the fragment
        // manager rebuilds through this no-arg constructor.
        AppState.register(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Precondition: arguments must be present, as newInstance sets them, or getArguments()
        // returns null here.
        boolean requiredFromIntro = getArguments().getBoolean("arg-consent");

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

        Context context = requireContext();
        View view = LayoutInflater.from(context).inflate(Layouts.dialog_store, null);
        RecyclerView productList = view.findViewById(IdResources.list_products);
        statusText = view.findViewById(IdResources.text_store_status);
        View statusButton = view.findViewById(IdResources.view_reload);

        // observe hints count
        final Label hintsLabel = view.findViewById(IdResources.store_hints);
        if(hintsLabel != null)
        {
            HintCounter hintCounter = HintCounter.instance;
            // The label is updated with the count as a decimal string for as long as this
            // fragment's lifecycle keeps the observer active.
            hintCounter.hints.observe(this, (count) -> hintsLabel.setText(String.valueOf(count)));
        }

        adapter = new ProductAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        DividerItemDecoration divider = new DividerItemDecoration(context, RecyclerView.VERTICAL);
        productList.setLayoutManager(layoutManager);
        productList.setAdapter(adapter);
        productList.addItemDecoration(divider);

        builder.setTitle(null)
            .setNegativeButton(Strings.button_cancel, (dialog, which) -> {
                // The consent form is shown only when the store was opened from the intro, consent
                // status is still UNKNOWN, and BillingManager reports no purchase of type 1.
                if(requiredFromIntro)
                {
                    if(ConsentManager.getInstance().status == ConsentStatus.UNKNOWN &&
                        !BillingManager.getInstance().hasPurchaseOfType(1))
                    {
                        ConsentManager.getInstance().showConsentForm(getActivity(), true);
                    }
                }
                SoundPlayer.playDefault(RawIds.button);
            })
            .setView(view);

        final BillingManager billing = BillingManager.getInstance();
        final ProductCatalog products = ProductCatalog.getInstance();

        // LiveData delivers its latest value once the observer is active, so the list and status
        // fill in even if loading finished before the dialog opened.
        products.productsLiveData.observe(this, this::updateProducts);
        billing.setupState.observe(this, this::updateStatus);

        // If the details are not all loaded, refreshPurchases(true) is called to load them;
        // otherwise refreshPurchases(false) is called.
        if(!billing.areAllDetailsLoaded())
        {
            // load details from scratch if billing not ready
            billing.refreshPurchases(true);
        }
        else
        {
            billing.refreshPurchases(false);
        }
        // The reload button always asks for a full refresh, whatever the current load state.
        statusButton.setOnClickListener((v) -> {
            billing.refreshPurchases(true);
            SoundPlayer.playDefault(RawIds.button);
        });

        // When opened from the intro the dialog is not cancelable, so leaving goes through the
        // cancel button and its consent check. getDialog() is updated too in case the dialog already
        // exists.
        setCancelable(!requiredFromIntro);

        return builder.create();
    }

    public class ProductAdapter extends RecyclerView.Adapter
    {
        public final LayoutInflater inflater;
        /**
         * Filled only by updateProducts, which clears it first; 8 is just the starting capacity.
         */
        public final List<Product> products = new ArrayList<>(8);

        public ProductAdapter(Context context)
        {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
        {
            ProductHolder holder = (ProductHolder) viewHolder;
            // An out-of-range position yields null, and that row then shows the literal text
            // "null" with an empty price.
            Product product = (position >= 0 && position < products.size() ?
                products.get(position) : null);
            if(product == null)
            {
                holder.title.setText("null");
                holder.price.setText("");
            }
            else
            {
                // set title, including hints amount
                if(product.titleRes == Strings.hints)
                {
                    // For example, an amount of 50 gives "+50$". That text goes to getImageSpan
                    // with the hint icon, sized to the title's text height.
                    String title = "+" + product.amount + '$';
                    final int size = (int) holder.title.getTextSize();
                    SpannableString span = ResourceUtils.getImageSpan(requireContext(), title,
                        Drawables.icon_hint_copy, size, size, false);
                    holder.title.setText(span);
                }
                else
                {
                    holder.title.setText(product.titleRes);
                }

                holder.icon.setImageResource(product.iconRes);

                // A row counts as purchased if its own purchase is in state 1, or if the product
                // is not consumable and BillingManager reports a purchase covering its features.
                boolean purchased = (product.purchase != null && product.purchase.getPurchaseState() == 1) ||
                    (!product.isConsumable() && BillingManager.getInstance().hasPurchaseOfType(product.features));
                if(purchased)
                {
                    holder.price.setText(Strings._Purchased_);
                }
                else
                {
                    // Without details the price is empty. optString returns "" when "price" is
                    // absent.
                    String priceWithCurrency = product.details == null ? "" :
                        product.details.getPrice();
                    // In debug mode a fixed placeholder price replaces an empty one, so rows
                    // without details still show a price.
                    if(AppState.debugMode && priceWithCurrency.isEmpty())
                    {
                        priceWithCurrency = "2.71 $US";
                    }
                    holder.price.setText(priceWithCurrency);
                }

                // grey out unavailable item
                boolean isEnabled = !purchased && product.details != null;
                holder.itemView.setEnabled(isEnabled);
                holder.title.setEnabled(isEnabled);
                holder.price.setEnabled(isEnabled);
            }
        }

        @Override
        public int getItemCount()
        {
            return products.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View holderView = inflater.inflate(Layouts.item_product, parent, false);
            return new ProductHolder(holderView);
        }

        /** Holds the views of a single product in the list. */
        public class ProductHolder extends RecyclerView.ViewHolder implements View.OnClickListener
        {
            public final ImageView icon;
            public final TextView title;
            public final TextView price;

            public ProductHolder(View view)
            {
                super(view);
                icon = view.findViewById(IdResources.product_icon);
                title = view.findViewById(IdResources.product_title);
                price = view.findViewById(IdResources.product_price);
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View v)
            {
                int pos = getAdapterPosition();
                if(pos < 0 || pos >= products.size())
                    return;
                Product product = products.get(pos);
                if(product == null)
                    return;
                FragmentActivity activity = StoreDialog.this.getActivity();
                BillingManager billing = BillingManager.getInstance();
                // Without a billing client or an attached activity, and also when the product has
                // no details, nothing is launched and only the sound plays.
                if(billing.billingClient != null && activity != null)
                {
                    SkuDetails skuDetails = product.details;
                    if(skuDetails != null)
                    {
                        // The fields are filled directly, and only skuDetails carries a value; the
                        // rest are null, false or 0.
                        BillingFlowParams flowParams = new BillingFlowParams();
                        flowParams.skuDetails = skuDetails;
                        flowParams.oldSku = null;
                        flowParams.oldSkuPurchaseToken = null;
                        flowParams.accountId = null;
                        flowParams.vrPurchaseFlow = false;
                        flowParams.replaceSkusProrationMode = 0;
                        flowParams.developerId = null;
                        // An exception from launchBillingFlow is caught and logged with its stack
                        // trace only when it has a message; one without a message is dropped
                        // silently.
                        try
                        {
                            billing.billingClient.launchBillingFlow(activity, flowParams);
                        }
                        catch(Exception e)
                        {
                            if(e.getMessage() != null)
                            {
                                Log.i("[quizmaker] Billing", e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // The click sound plays whether or not the billing flow started.
                SoundPlayer.playDefault(RawIds.button);
            }
        }
    }

    /**
     * The status text is chosen from areAllDetailsLoaded(), not from the status argument, using
     * the same check updateProducts ends with.
     */
    public final void updateStatus(int status)
    {
        if(statusText != null)
        {
            if(BillingManager.getInstance().areAllDetailsLoaded())
            {
                statusText.setText(Strings.Reload);
            }
            else
            {
                statusText.setText(Strings.Store_is_not_available);
            }
        }
    }

    /**
     * The adapter is refilled from scratch: for example, five products with one that has flag bit
     * 8 set give four rows. notifyDataSetChanged then redraws all of them.
     */
    public final void updateProducts(List<Product> products)
    {
        if(adapter != null)
        {
            adapter.products.clear();
            for(Product product : products)
            {
                // skip hidden products
                if((product.flags & 8) == 0)
                    adapter.products.add(product);
            }
            adapter.notifyDataSetChanged();
        }
        if(statusText != null)
        {
            if(BillingManager.getInstance().areAllDetailsLoaded())
            {
                statusText.setText(Strings.Reload);
            }
            else
            {
                statusText.setText(Strings.Store_is_not_available);
            }
        }
    }
}
