/*
 * Shows the about screen from a preference resource and handles taps on its entries. The key
 * "contact_developers" goes to AppUtils.contactDevelopers, any other entry with an intent has that
 * intent started, and only the remaining entries reach the superclass. getScreenId and getTitle
 * give the host a fixed id and title.
 */
package app.quiz.screens;

import androidx.preference.PreferenceFragmentCompat;

import android.os.Bundle;

import androidx.preference.Preference;

import app.resources.Strings;
import app.resources.XmlIds;
import app.util.AppUtils;

public class AboutFragment extends PreferenceFragmentCompat implements ScreenInfo {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(XmlIds.about, rootKey);
        getPreferenceManager().setPreferenceDataStore(new androidx.preference.PreferenceDataStore() {

        });
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        try {
            // Known preference keys are handled first; any other preference with a non-null getIntent() is
            // started as an activity.
            switch (String.valueOf(preference.getKey())) {
                case "contact_developers":
                    AppUtils.contactDevelopers(getActivity());
                    return true;
            }
            if (preference.getIntent() != null) {
                requireActivity().startActivity(preference.getIntent());
                return true;
            }
        } catch (Exception e) {
            // A thrown exception is only printed, and returning true still marks the click as
            // handled.
            e.printStackTrace();
            return true;
        }
        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public int getScreenId() {
        return Strings.About;
    }

    @Override
    public String getTitle() {
        return "About";
    }

}
