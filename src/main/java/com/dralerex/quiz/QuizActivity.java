/*
 * Starts the app. init builds the process-wide objects once, and the saved language is applied
 * before the activity's views exist. One container shows the menu first and then other screens,
 * with a back stack. On a fresh start it adds the menu, refreshes purchases and asks for a consent
 * update; the consent listener later calls onConsentFinished, which passes the outcome to this
 * activity's AdsManager. It is also BillingManager's listener and keeps the title in step with the
 * top screen.
 */
package com.dralerex.quiz;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ads.AdsManager;
import app.ads.AdsProvider;
import app.ads.ConsentManager;
import app.billing.cache.BillingManager;
import app.billing.cache.Product;
import app.billing.cache.ProductCatalog;
import app.data.leaders.RulerNamesByLanguage;
import app.quiz.config.LeadersQuizData;
import app.quiz.config.QuizScreenFactory;
import app.quiz.config.QuizUtils;
import app.quiz.model.HintCounter;
import app.quiz.model.ProgressStore;
import app.quiz.screens.AboutFragment;
import app.quiz.screens.ScreenInfo;
import app.quiz.screens.SettingsFragment;
import app.resources.AppConfig;
import app.resources.AppState;
import app.resources.MenuIds;
import app.resources.ScreenFactory;
import app.resources.SoundPlayer;
import app.resources.Strings;
import app.util.AppUtils;

import com.android.billingclient.api.BillingClientImpl;

import com.dralerex.quiz.menu.MenuFragment;
import com.dralerex.russianleaders.R;

/**
 * The start: creates what the app shares, hosts the menu and the quiz screens, and owns the ads.
 */
public class QuizActivity extends AppCompatActivity implements AdsProvider, BillingManager.Listener {
    public static final String PUBLISHER_ID = "pub-russianleaders";

    public AdsManager adsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init must run before applyLanguage, which reads the current language from appConfig.
        // Both come before super.onCreate, where saved fragments are restored, so restored screens
        // already see the locale.
        init(getApplicationContext());
        applyLanguage();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        adsManager = new AdsManager(this);
        // The manager keeps a single listener field, so the newest activity replaces any earlier
        // one.
        BillingManager.getInstance().listener = this;

        FragmentManager fm = getSupportFragmentManager();
        // Re-titles the activity after every push or pop.
        fm.addOnBackStackChangedListener(this::updateTitle);
        // Only on a fresh start. After recreate, the fragment manager restores the screens, and
        // purchases and consent are not requested again.
        if (savedInstanceState == null) {
            fm.beginTransaction().add(R.id.fragment_container, new MenuFragment()).commit();
            BillingManager.getInstance().refreshPurchases(true);
            ConsentManager consent = ConsentManager.getInstance();
            // The listener is an inner class of the consent manager, created with consent.new, and
            // it receives this activity.
            consent.consentInfo.requestConsentInfoUpdate(new String[]{PUBLISHER_ID}, consent.new InfoUpdateListener(this));
        }
    }

    /** Creates the shared objects once per process. */
    public static void init(Context context) {
        // The appContext check means init runs once per process; a recreated activity reuses
        // everything already built.
        if (AppUtils.appContext != null) {
            return;
        }
        AppUtils.appContext = context;
        AppUtils.appConfig = AppConfig.create();
        // With no saved language, findLanguage finds no match and English stays current.
        AppConfig.Language saved = AppUtils.appConfig.findLanguage(AppUtils.getSettings(context).getString("language", ""));
        if (saved != null) {
            AppUtils.appConfig.currentLanguage = saved;
        }
        AppUtils.quizUtils = new QuizUtils();
        AppUtils.groupSet = new LeadersQuizData();
        AppUtils.wikiCache = new RulerNamesByLanguage();
        ProgressStore.instance = new ProgressStore(context);
        // Three consumable hint packs of 100, 500 and 2000 hints, plus a remove_ads product with
        // features set to 1 and no consumable flag.
        ProductCatalog.instance = new ProductCatalog(context,
                hintPack("hints_100", 100, R.drawable.icon_hints_bronze),
                hintPack("hints_500", 500, R.drawable.icon_hints_silver),
                hintPack("hints_2000", 2000, R.drawable.icon_hints_gold),
                product(new Product.Builder("remove_ads", 0, 0), 1, R.string.remove_ads, R.drawable.icon_gift));
        BillingManager billing = BillingManager.getInstance();
        // The client gets the manager itself, so billing results go back to BillingManager.
        billing.billingClient = new BillingClientImpl(context, billing);
        ConsentManager.instance = new ConsentManager(context);
        SoundPlayer.instance = new SoundPlayer(context);
        ScreenFactory.instance = new QuizScreenFactory();
    }

    public static Product hintPack(String sku, int hints, int iconRes) {
        Product.Builder builder = new Product.Builder(sku, hints, 0);
        // Marks the pack consumable and sets rewardId to the hint count; for example, hints_500
        // gets rewardId 500.
        builder.flags |= Product.FLAG_CONSUMABLE;
        builder.rewardId = hints;
        return product(builder, Product.FEATURE_HINTS, Strings.hints, iconRes);
    }

    public static Product product(Product.Builder builder, int features, int titleRes, int iconRes) {
        builder.features = features;
        builder.titleRes = titleRes;
        builder.iconRes = iconRes;
        return new Product(builder);
    }

    public final void applyLanguage() {
        // Changes the Resources configuration in place, so strings and layouts loaded afterwards
        // use the current language.
        Configuration config = getResources().getConfiguration();
        config.setLocale(AppUtils.getAppConfig().currentLanguage.locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    /** Makes the language with this code current, keeps it for the next start and shows it. */
    public void switchLanguage(String code) {
        AppConfig.Language language = AppUtils.getAppConfig().findLanguage(code);
        // An unknown code leaves the language, the settings and the screen unchanged.
        if (language == null) {
            return;
        }
        AppUtils.getAppConfig().currentLanguage = language;
        // Saved under the same "language" key that init reads on the next process start.
        AppUtils.getSettings(getApplicationContext()).edit().putString("language", code).apply();
        applyLanguage();
        // recreate rebuilds the activity so every view reloads its strings in the new locale.
        recreate();
    }

    public void updateTitle() {
        // After any back-stack change, the fragment in the container is the top screen.
        Fragment top = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (top instanceof ScreenInfo) {
            AppState.onScreenCreated((ScreenInfo) top);
        } else {
            setTitle(Strings.app_name);
        }
    }

    /** Shows a screen above the current one; back returns to it. */
    public void openScreen(Fragment fragment) {
        // Each call pushes one back-stack entry.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /** Shows a screen in place of the current one; back returns to the one before. */
    public void replaceScreen(Fragment fragment) {
        // The pop and the following replace are queued in order, so the new screen takes the
        // popped one's place.
        getSupportFragmentManager().popBackStack();
        openScreen(fragment);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.options, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Settings and About open above the current screen; other items fall through to the
        // default handling.
        if (item.getItemId() == R.id.menu_settings) {
            openScreen(new SettingsFragment());
            return true;
        } else if (item.getItemId() == R.id.menu_about) {
            openScreen(new AboutFragment());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the hint count on every pause.
        HintCounter.instance.save(true);
    }

    @Override
    public AdsManager getAdsManager() {
        return adsManager;
    }

    @Override
    public void onConsentFinished() {
        // Reads the consent result at the moment the flow ends and records it in the AdsManager.
        adsManager.onConsentFinished(ConsentManager.getInstance().hasAdsConsent());
    }
}
