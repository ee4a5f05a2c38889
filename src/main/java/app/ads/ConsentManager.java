/*
 * Runs the ad consent flow. An InfoUpdateListener receives the consent-info result and stores
 * status, region and update time in the shared fields. It then either opens the consent form or
 * ends the flow. showConsentForm builds and loads a form whose FormListener shows it once loaded,
 * waits after an error, and on close stores the chosen status and either opens the store dialog or
 * ends the flow. The form field keeps a second form from starting while one is pending, and ending
 * paths report through onConsentFlowEnded.
 */
package app.ads;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.resources.AppState;
import app.resources.Strings;
import app.billing.cache.BillingManager;
import app.dialog.StoreDialog;
import app.util.AppUtils;
import app.util.ResourceUtils;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;

public class ConsentManager {
	
	/**
	 * getInstance throws until this has been set elsewhere.
	 */
	public static ConsentManager instance;
	
	public final ConsentInformation consentInfo;
	
	/**
	 * Non-null while a form is built, loading or shown; cleared on close, failed show or error
	 * timeout, which lets showConsentForm run again.
	 */
	public ConsentForm form;
	
	// result of consent info update
	public boolean infoUpdated = false;
	public ConsentStatus status = ConsentStatus.UNKNOWN;
	public boolean euRegion = true;
	/**
	 * Taken from elapsedRealtime, so it keeps counting through deep sleep and ignores wall-clock
	 * changes.
	 */
	public long lastUpdateMillis;
	
	public ConsentManager(Context context) {
		consentInfo = ConsentInformation.getInstance(context);
	}
	
	public static ConsentManager getInstance() {
		if(instance == null) throw new IllegalStateException("instance == null");
		return instance;
	}
	
	/**
	 * notifyInitStatus only decides whether the form offers the ad-free choice; activities below
	 * CREATED are skipped, and any exception while building ends the flow at once.
	 */
	public void showConsentForm(Context context, boolean notifyInitStatus) {
		if(form != null || context == null) return;
		if(context instanceof AppCompatActivity) if(!isAtLeastState(context, Lifecycle.State.CREATED)) return;
		try {
			URL privacyUrl = null;
			try {
				if(AppUtils.getQuizUtils() == null) throw new NullPointerException();
				privacyUrl = new URL("https://devstudio.example/privacy/");
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			ConsentFormListener formListener = new FormListener(context);
			String appName = ResourceUtils.getString(context, Strings.app_name);
			ConsentForm.Builder builder = new ConsentForm.Builder(context, privacyUrl, appName);
			builder.listener = formListener;
			builder.personalizedAdsOption = true;
			builder.nonPersonalizedAdsOption = true;
			if(notifyInitStatus) builder.adFreeOption = true;
			form = new ConsentForm(builder);
			// load the form unless it is already loading or loaded
			ConsentForm.LoadState loadState = form.loadState;
			if(loadState == ConsentForm.LoadState.LOADING) {
				form.listener.onConsentFormError("Cannot simultaneously load multiple consent forms.");
			} else if(loadState == ConsentForm.LoadState.LOADED) {
				form.listener.onConsentFormLoaded();
			} else {
				form.loadState = ConsentForm.LoadState.LOADING;
				form.webView.loadUrl("file:///android_asset/consentform.html");
			}
			AppState.trackDialog(form);
		} catch (Exception e) {
			e.printStackTrace();
			onConsentFlowEnded(context);
		}
	}
	
	/**
	 * Requires EEA-or-unknown region, a still UNKNOWN status, no type-1 purchase and no ad-free
	 * flag.
	 */
	public final boolean shouldShowConsentForm() {
		return euRegion
				&& status == ConsentStatus.UNKNOWN
				&& !BillingManager.getInstance().hasPurchaseOfType(1)
				&& !AppState.adFree;
	}
	
	/**
	 * Example: status UNKNOWN, euRegion true and a type-1 purchase give true; the same without the
	 * purchase gives false.
	 */
	public boolean hasAdsConsent() {
		switch (status) {
			case NON_PERSONALIZED: return true;
			case PERSONALIZED: return false;
			default: return euRegion && BillingManager.getInstance().hasPurchaseOfType(1);
		}
	}
	
	/**
	 * The ad-free flag alone makes this true; otherwise region, the SDK location check and a
	 * non-empty provider list must all hold.
	 */
	public boolean canRequestConsent() {
		return AppState.adFree || (euRegion && consentInfo.isRequestLocationInEeaOrUnknown() && !consentInfo.getAdProviders().isEmpty());
	}
	
	public final boolean isAtLeastState(Context context, Lifecycle.State state) {
		// Lifecycle states compare by enum order, so RESUMED passes a CREATED check; non-activity
		// contexts, null included, give false.
		return context instanceof AppCompatActivity && ((AppCompatActivity) context).getLifecycle().getCurrentState().compareTo(state) >= 0;
	}
	
	public final void onConsentFlowEnded(Context context) {
		if(context instanceof AdsProvider) ((AdsProvider) context).onConsentFinished();
	}
	
	public class FormListener extends ConsentFormListener {
		
		/**
		 * Weak so the listener does not keep the activity alive; a cleared reference yields null,
		 * which onConsentFlowEnded ignores because instanceof fails.
		 */
		public final WeakReference<Context> contextRef;
		
		/**
		 * Holds the pending error timeout; a successful load cancels it so it cannot drop a form
		 * that is showing.
		 */
		public Handler handler;
		
		public FormListener(Context context) {
			contextRef = new WeakReference<>(context);
		}
		
		@Override
		public void onConsentFormLoaded() {
			Log.d("[devstudio] [Consent]", "onConsentFormLoaded");
			// The form was already dropped by a timeout or failed show, so a late load is ignored.
			if(form == null) return;
			if(handler != null) {
				handler.removeCallbacksAndMessages(null);
				handler = null;
			}
			try {
				form.show();
			} catch (Exception e) {
				e.printStackTrace();
				form = null;
				onConsentFlowEnded(contextRef.get());
			}
		}
		
		@Override
		public void onConsentFormError(String s) {
			Log.d("[devstudio] [Consent]", "onConsentFormError: " + s);
			// Only the first error schedules a timer, so repeated errors do not stack; after 7000
			// ms a form whose dialog is not showing is dropped.
			if(handler == null) {
				handler = new Handler(Looper.getMainLooper());
				handler.postDelayed(() -> {
					if(form != null && form.dialog.isShowing()) return;
					// the form did not open: drop it and go on
					form = null;
					onConsentFlowEnded(contextRef.get());
				}, 7000);
			}
		}
		
		@Override
		public void onConsentFormOpened() {
			Log.d("[devstudio] [Consent]", "onConsentFormOpened");
		}
		
		@Override
		public void onConsentFormClosed(ConsentStatus cStatus, Boolean cAdFree) {
			Log.d("[devstudio] [Consent]", "onConsentFormClosed: status = " + cStatus + ", adFree = " + cAdFree);
			status = cStatus;
			form = null;
			if(cAdFree) {
				Context context = contextRef.get();
				// Below STARTED nothing further happens, and this path does not call
				// onConsentFlowEnded.
				if(isAtLeastState(context, Lifecycle.State.STARTED)) {
					String tag = "dialog";
					FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
					Fragment prev = fm.findFragmentByTag(tag);
					if(prev != null) {
						FragmentTransaction transaction = fm.beginTransaction();
						transaction.remove(prev);
						// commitNow removes the old fragment synchronously so showNow does not
						// leave two fragments under the same tag.
						transaction.commitNow();
					}
					StoreDialog.newInstance(true).showNow(fm, tag);
				}
			} else {
				onConsentFlowEnded(contextRef.get());
			}
		}
	}
	
	public class InfoUpdateListener implements ConsentInfoUpdateListener {
		
		public final WeakReference<Context> contextRef;
		
		public InfoUpdateListener(Context context) {
			contextRef = new WeakReference<>(context);
		}
		
		@Override
		public void onConsentInfoUpdated(ConsentStatus cStatus) {
			// Stored first because shouldShowConsentForm reads status and euRegion.
			infoUpdated = true;
			lastUpdateMillis = SystemClock.elapsedRealtime();
			status = cStatus;
			euRegion = consentInfo.isRequestLocationInEeaOrUnknown();
			Log.d("[devstudio] [Consent]", "onConsentInfoUpdated: status = " + cStatus + ", eu = " + euRegion);
			// true makes the form offer the ad-free choice.
			if(shouldShowConsentForm()) showConsentForm(contextRef.get(), true);
			else onConsentFlowEnded(contextRef.get());
		}
		
		@Override
		public void onFailedToUpdateConsentInfo(String s) {
			Log.d("[devstudio] [Consent]", "onFailedUpdateConsentInfo: " + s);
			// status and euRegion keep their previous values, initially UNKNOWN and true.
			onConsentFlowEnded(contextRef.get());
		}
	}
}
