/*
 * Exercises the dialogs reached from the main menu. These are the store listing without a working
 * billing connection, a purchase reported twice, promo and rate links to store pages, and the
 * consent form shown at start. Each test starts the app through Screens. It reads dialogs by the
 * fragment tag "dialog" or through the consent manager's form. Where a test needs a known balance,
 * the hint counter is first set to 30.
 */
package com.dralerex.quiz;

import static com.dralerex.quiz.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.ConsentManager;
import app.billing.cache.BillingManager;
import app.dialog.PromoDialog;
import app.dialog.StoreDialog;
import app.quiz.model.HintCounter;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.Purchase;

import com.dralerex.russianleaders.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class StoreTest {
    /** A menu button reacts to its icon. */
    static void tapIcon(android.view.View name) {
        // A menu button reacts to a tap on its icon, a sibling of the label found by its text, so
        // the label's parent is searched for button_icon.
        tap(((android.view.View) name.getParent()).findViewById(R.id.button_icon));
    }

    @Test
    public void theStoreListsProductsButIsNotAvailable() {
        QuizActivity activity = start();
        HintCounter.instance.hints.setValue(30);
        tapIcon(find(screen(activity), "Store"));
        StoreDialog store = (StoreDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        RecyclerView products = store.getDialog().findViewById(R.id.list_products);
        // Four products are listed even though the store reports it is not available. The first
        // one shows an empty price.
        assertEquals(4, products.getAdapter().getItemCount());
        assertEquals("Remove Ads", text(products.getChildAt(3).findViewById(R.id.product_title)));
        assertEquals("+100$", text(products.getChildAt(0).findViewById(R.id.product_title)));
        assertEquals("", text(products.getChildAt(0).findViewById(R.id.product_price)));
        assertEquals("30", text(store.getDialog().findViewById(R.id.store_hints)));
        assertEquals("Store is not available", text(store.getDialog().findViewById(R.id.text_store_status)));
        // Tapping a product while the store is unavailable starts no activity and records no
        // purchase.
        tap(products.getChildAt(3));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(BillingManager.getInstance().hasPurchaseOfType(1));
    }

    @Test
    public void aReportedHintPackIsConsumedOnce() throws Exception {
        start();
        HintCounter.instance.hints.setValue(30);
        BillingManager billing = BillingManager.getInstance();
        ((BillingClientImpl) billing.billingClient).clientState = 2;
        Purchase purchase = new Purchase("{\"productId\":\"hints_100\",\"purchaseToken\":\"t1\",\"purchaseState\":0}", "s");
        // The first report of this purchase adds 100 to the 30 hints.
        billing.onPurchasesUpdated(BillingResults.OK, List.of(purchase));
        idle();
        assertEquals(130, HintCounter.instance.getHints());
        // The same purchase reported again must not add hints a second time.
        billing.onPurchasesUpdated(BillingResults.OK, List.of(purchase));
        idle();
        assertEquals(130, HintCounter.instance.getHints());
    }

    @Test
    public void promoAndRateOpenStorePages() {
        QuizActivity activity = start();
        tapIcon(find(screen(activity), "More Apps"));
        PromoDialog promo = (PromoDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        RecyclerView apps = promo.getDialog().findViewById(R.id.list_promo);
        // Six apps are listed. Tapping the first icon starts its store page and closes the dialog.
        assertEquals(6, apps.getAdapter().getItemCount());
        tap(apps.getChildAt(0).findViewById(R.id.promo_icon));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.famouspeople", intent.getDataString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));

        // Rate starts this app's own store page.
        tapIcon(find(screen(activity), "Rate"));
        assertEquals("market://details?id=com.example.russianleaders",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void consentFormAtStartLeadsToTheStore() {
        QuizActivity activity = start();
        AlertDialog form = (AlertDialog) ConsentManager.getInstance().form.dialog;
        assertTrue(form.isShowing());
        // Choosing this item opens the store as a dialog that cannot be cancelled and clears the
        // manager's form.
        shadowOf(form).clickOnItem(2);
        idle();
        StoreDialog store = (StoreDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        assertFalse(store.isCancelable());
        assertNull(ConsentManager.getInstance().form);
    }

    @Test
    public void choosingAdsEndsTheConsentFlow() {
        QuizActivity activity = start();
        // Choosing the first item marks consent finished and leaves no dialog open.
        shadowOf((AlertDialog) ConsentManager.getInstance().form.dialog).clickOnItem(0);
        idle();
        assertTrue(activity.adsManager.consentFinished);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void aFormThatCannotShowDoesNotBlockTheNextOne() {
        QuizActivity activity = start();
        ConsentManager consent = ConsentManager.getInstance();
        shadowOf((AlertDialog) consent.form.dialog).clickOnItem(0);
        idle();
        // This request gets a form whose dialog is taken away before the looper runs.
        consent.showConsentForm(activity, false);
        consent.form.dialog = null; // showing it throws, as it may for a finishing activity
        idle();
        // The failed show must not block later requests: this one must end with a form whose
        // dialog is showing.
        consent.showConsentForm(activity, false);
        idle();
        assertTrue(consent.form.dialog.isShowing());
    }
}
