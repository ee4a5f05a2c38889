/*
 * Settings screen built from a preferences XML stored in the app_settings file. Clicks on volume,
 * reset, contact and privacy rows run custom actions, the language row opens its own dialog, and a
 * volume slider keeps its icon in sync through a shared-preferences change listener. The listener
 * is registered at the end of onCreatePreferences and removed in onDestroyView, so the two must
 * stay paired.
 */
package app.quiz.screens;

import androidx.preference.PreferenceFragmentCompat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SeekBarPreference;

import app.ads.ConsentManager;
import app.dialog.LanguageDialog;
import app.dialog.ResetProgressDialog;
import app.resources.AppConfig;
import app.resources.AppState;
import app.resources.Drawables;
import app.resources.RawIds;
import app.resources.SoundPlayer;
import app.resources.Strings;
import app.resources.XmlIds;
import app.util.AppUtils;

public class SettingsFragment extends PreferenceFragmentCompat implements ScreenInfo, SharedPreferences.OnSharedPreferenceChangeListener {
	@Override
	public void onDestroyView() {
		SharedPreferences sharedPreferences = AppUtils.getSettings(requireContext());
		sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);

		super.onDestroyView();
	}

	/**
	 * The key is first mapped to an action code and then dispatched; handled rows return true and
	 * all others fall through to the default handling.
	 */
	@Override
	public boolean onPreferenceTreeClick(Preference preference) {
		final int KEY_VOLUME = 0;
		final int KEY_RESET = 1;
		final int KEY_CONTACT_DEVS = 2;
		final int KEY_PRIVACY_SETTINGS = 3;
		final int KEY_NONE = -1;

		int action;
		String key = preference.getKey();

		switch (key) {
			case "sound_volume":
				action = KEY_VOLUME;
				break;
			case "reset":
				action = KEY_RESET;
				break;
			case "contact_developers":
				action = KEY_CONTACT_DEVS;
				break;
			case "privacy":
				action = KEY_PRIVACY_SETTINGS;
				break;
			default:
				action = KEY_NONE;
		}

		switch (action) {
			case KEY_VOLUME: {
				Context context = requireContext();
				// The toggled volume is written back to the slider so its position matches the new
				// stored value.
				int value = AppUtils.toggledSoundVolume(context);
				if (preference instanceof SeekBarPreference) {
					((SeekBarPreference) preference).setValue(value);
				}
				return true;
			}
			case KEY_RESET: {
				ResetProgressDialog dialog = new ResetProgressDialog();
				dialog.setArguments(new Bundle());
				// Uses the same dialog tag that onDisplayPreferenceDialog checks, so a second
				// dialog is not opened while this one is showing.
				dialog.showNow(getFragmentManager(), "dialog");
				SoundPlayer.playDefault(RawIds.button);
				return true;
			}
			case KEY_PRIVACY_SETTINGS: {
				ConsentManager manager = ConsentManager.getInstance();
				manager.showConsentForm(getActivity(), false);
				SoundPlayer.playDefault(RawIds.button);
				return true;
			}
			case KEY_CONTACT_DEVS:
				AppUtils.contactDevelopers(getActivity());
				SoundPlayer.playDefault(RawIds.button);
				return true;
			default:
				return super.onPreferenceTreeClick(preference);
		}
	}

	/**
	 * An unset volume counts as 1, showing the sound-on icon; only a stored value of zero or less
	 * shows sound-off.
	 */
	public final void updateVolumeIcon(Preference pref) {
		Context context = getContext();
		if (pref != null && context != null) {
			float value = AppUtils.getSoundVolume(context, 1f);
			pref.setIcon(value > 0 ? Drawables.icon_sound_on : Drawables.icon_sound_off);
		}
	}

	@Override
	public int getScreenId() {
		return Strings.Settings;
	}

	@Override
	public String getTitle() {
		return "Settings";
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// Refreshes the icon after any change to sound_volume, from the slider or from the toggle
		// in onPreferenceTreeClick.
		if ("sound_volume".equals(key)) {
			updateVolumeIcon(findPreference("sound_volume"));
		}
	}

	// {{{ Overrides
	@Override
	public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
		// Set before inflating, so every preference on this screen reads and writes the
		// app_settings file that the volume listener below opens directly.
		getPreferenceManager().setSharedPreferencesName("app_settings");
		setPreferencesFromResource(XmlIds.preferences, rootKey);

		Preference language = findPreference("language");
		if (language != null) {
			AppConfig config = AppUtils.getAppConfig();
			AppConfig.Language lang = config.currentLanguage;
			if (lang != null) {
				language.setIcon(lang.iconRes);
			}

			// Recomputed each time the summary is shown, so it follows language changes; e.g. name
			// Deutsch with region AT gives Deutsch (AT), and no current language gives an empty
			// summary.
			language.setSummaryProvider(preference -> {
				ListPreference pref = (ListPreference) preference;
				AppConfig.Language l = AppUtils.getAppConfig().currentLanguage;
				if (l == null) return "";
				String name = l.name;

				if (l.region != null) {
					name += " (" + l.region + ")";
				}

				return name;
			});
		}

		Preference privacy = findPreference("privacy");
		// Runs only when consent cannot be requested and the row is still visible.
		if (privacy != null && !ConsentManager.getInstance().canRequestConsent() && privacy.isVisible()) {
			privacy.setVisible(false);
		}

		Preference soundVolume = findPreference("sound_volume");
		if (soundVolume instanceof SeekBarPreference) {
			SeekBarPreference sliderPref = (SeekBarPreference) soundVolume;
			// The maximum becomes the larger of 10 and getMin(): getMin() 25 gives 25, and getMin() 5 gives 10.
			sliderPref.setMax(10);

			updateVolumeIcon(soundVolume);

			// This listener runs before the new value is stored, so reading sound_volume here
			// still gets the old level; moving the slider from 7 to 0 saves 7 as
			// sound_saved_volume, with 10 when nothing was stored. Returning true accepts the
			// change.
			soundVolume.setOnPreferenceChangeListener((pref, newValue) -> {
				Context context = getContext();
				if (context != null && newValue instanceof Integer) {
					if ((int) newValue == 0) {
						SharedPreferences prefs = context.getSharedPreferences(
								"app_settings",
								Context.MODE_PRIVATE);

						if (prefs != null) {
							int volume = prefs.getInt("sound_volume", 10);
							prefs.edit().putInt("sound_saved_volume", volume).apply();
						}
					}
				}
				return true;
			});
		}

		SharedPreferences sharedPreferences = AppUtils.getSettings(requireContext());
		sharedPreferences.registerOnSharedPreferenceChangeListener(this);
		AppState.onScreenCreated(this);
	}

	@Override
	public void onDisplayPreferenceDialog(Preference preference) {
		AppUtils.logDebug("dialog for: %s", preference.getKey());

		androidx.fragment.app.FragmentManager fm = this.getFragmentManager();
		// Does nothing while a fragment tagged dialog is already showing, which keeps repeated
		// taps from stacking dialogs.
		if (fm != null && fm.findFragmentByTag("dialog") == null) {
			androidx.fragment.app.DialogFragment dialog = null;

			String key = preference.getKey();
			// Only the language row gets a custom dialog; other dialog preferences use the
			// default, and the button sound plays either way.
			switch (key) {
				case "language":
					dialog = new LanguageDialog();
					break;
			}

			if (dialog != null) {
				dialog.showNow(fm, "dialog");
			} else {
				super.onDisplayPreferenceDialog(preference);
			}

			SoundPlayer.playDefault(RawIds.button);
		}
	}
	// }}}
}
