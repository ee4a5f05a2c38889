package app.quiz.screens;

import a.b.k.t;
import a.p.g;

import android.os.Bundle;

import androidx.preference.Preference;

import app.resources.Strings;
import app.resources.XmlIds;

public class AboutFragment extends g implements ScreenInfo {

    @Override
    public void a(Bundle savedInstanceState, String rootKey) {
        a(XmlIds.about, rootKey);
        Y.d = new a.p.e() {

        };
    }

    @Override
    public boolean b(Preference preference) {
        try {
            // Known preference keys are handled first; any other preference with a non-null o_2 is
            // started as an activity.
            switch (preference.n_2) {
                case "contact_developers":
                    t.a(h());
                    return true;
            }
            if (preference.o_2 != null) {
                H().startActivity(preference.o_2);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return super.b(preference);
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
