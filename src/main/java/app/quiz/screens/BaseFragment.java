package app.quiz.screens;

import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.Fragment;

import app.ads.AdsManager;
import app.ads.AdsProvider;
import app.resources.AppState;

public abstract class BaseFragment extends Fragment {

    /**
     * Every instance is registered with AppState when it is constructed.
     */
    public BaseFragment() {
        AppState.register(this);
    }

    /**
     * Returns the ads manager of the hosting activity.
     *
     * @return the {@link AdsManager} of the activity,
     * or <code>null</code> if the activity doesn't provide one
     */
    public AdsManager getAdsManager() {
        FragmentActivity activity = getActivity();
        // A null getActivity() also fails this check, so this returns null then too.
        if (activity instanceof AdsProvider) {
            return ((AdsProvider) activity).getAdsManager();
        } else {
            return null;
        }
    }
}
