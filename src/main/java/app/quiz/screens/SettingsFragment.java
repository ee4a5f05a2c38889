package app.quiz.screens;

import a.b.k.t;
import a.p.g;
import a.p.h;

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

public class SettingsFragment extends g implements ScreenInfo, SharedPreferences.OnSharedPreferenceChangeListener {
	@Override
	public void B() {
		SharedPreferences sharedPreferences = t.a(I());
		sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);

		super.B();
	}

	@Override
	public boolean b(Preference preference) {
		final int KEY_VOLUME = 0;
		final int KEY_RESET = 1;
		final int KEY_CONTACT_DEVS = 2;
		final int KEY_PRIVACY_SETTINGS = 3;
		final int KEY_NONE = -1;

		int action;
		String key = preference.n_2;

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
				Context context = I();
				int value = t.c(context);
				if (preference instanceof SeekBarPreference) {
					((SeekBarPreference) preference).a(value, true);
				}
				return true;
			}
			case KEY_RESET: {
				ResetProgressDialog dialog = new ResetProgressDialog();
				dialog.e(new Bundle());
				dialog.b(s_2, "dialog");
				SoundPlayer.playDefault(RawIds.button);
				return true;
			}
			case KEY_PRIVACY_SETTINGS: {
				ConsentManager manager = ConsentManager.getInstance();
				manager.showConsentForm(h(), false);
				SoundPlayer.playDefault(RawIds.button);
				return true;
			}
			case KEY_CONTACT_DEVS:
				t.a(h());
				SoundPlayer.playDefault(RawIds.button);
				return true;
			default:
				return super.b(preference);
		}
	}

	/**
	 * Shows the sound-on icon only for a value above 0; does nothing when pref or the context is
	 * null.
	 */
	public final void updateVolumeIcon(Preference pref) {
		Context context = m();
		if (pref != null && context != null) {
			float value = t.a(context, 1f);
			pref.b(value > 0 ? Drawables.icon_sound_on : Drawables.icon_sound_off);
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
		if ("sound_volume".equals(key)) {
			updateVolumeIcon(a("sound_volume"));
		}
	}

	// {{{ Overrides
	@Override
	public void a(Bundle savedInstanceState, String rootKey) {
		// The volume listener below opens "app_settings" by name, so both names must stay equal.
		Y.g = "app_settings";
		Y.c = null;
		a(XmlIds.preferences, rootKey);

		Preference language = a("language");
		if (language != null) {
			AppConfig config = t.c();
			AppConfig.Language lang = config.currentLanguage;
			if (lang != null) {
				language.b(lang.iconRes);
			}

			// Summary is the language name plus region in parentheses when there is one; it is
			// empty without a current language.
			language.N = preference -> {
				ListPreference pref = (ListPreference) preference;
				AppConfig.Language l = t.c().currentLanguage;
				if (l == null) return "";
				String name = l.name;

				if (l.region != null) {
					name += " (" + l.region + ")";
				}

				return name;
			};
			language.p();
		}

		Preference privacy = a("privacy");
		// Runs only when consent cannot be requested and y is still set. The pending callback is
		// removed before reposting, so it is queued once.
		if (privacy != null && !ConsentManager.getInstance().canRequestConsent() && privacy.y) {
			privacy.y = false;
			Preference.c_2 listener = privacy.I;
			if (listener != null) {
				h holder = (h) listener;
				holder.g.removeCallbacks(holder.h);
				holder.g.post(holder.h);
			}
		}

		Preference soundVolume = a("sound_volume");
		if (soundVolume instanceof SeekBarPreference) {
			SeekBarPreference sliderPref = (SeekBarPreference) soundVolume;
			// R becomes the larger of 10 and Q: Q 25 gives 25, and Q 5 gives 10.
			int min = 10;
			int cur = sliderPref.Q;
			if (min < cur)
				min = cur;

			if (min != sliderPref.R) {
				sliderPref.R = min;
				sliderPref.p();
			}

			updateVolumeIcon(soundVolume);

			// At value 0, copies the stored sound_volume (10 if unset) into sound_saved_volume.
			// Always returns true.
			soundVolume.f = (pref, newValue) -> {
				Context context = m();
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
			};
		}

		SharedPreferences sharedPreferences = t.a(I());
		sharedPreferences.registerOnSharedPreferenceChangeListener(this);
		AppState.onScreenCreated(this);
	}

	@Override
	public void a(Preference preference) {
		t.a("dialog for: %s", new Object[]{preference.n_2});

		a.k.a.k fm = this.s_2;
		if (fm != null && fm.a("dialog") == null) {
			a.k.a.c_2 dialog = null;

			String key = preference.n_2;
			switch (key) {
				case "language":
					dialog = new LanguageDialog();
					break;
			}

			if (dialog != null) {
				dialog.b(fm, "dialog");
			} else {
				super.a(preference);
			}

			SoundPlayer.playDefault(RawIds.button);
		}
	}
	// }}}
}
