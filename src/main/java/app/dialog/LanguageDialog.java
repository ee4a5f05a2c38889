/*
 * Builds a language picker over the app config's language list, sorted so the current language is
 * first and the rest follow ascending sortOrder. LanguageAdapter draws each row as the name plus
 * an optional region in parentheses, next to its flag. The current language's name is drawn in the
 * accent colour. Tapping a row dismisses the dialog and hands that language's code to the hosting
 * QuizActivity. The cancel button only plays the click sound.
 */
package app.dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.AppConfig;
import app.Colors;
import app.resources.IdResources;
import app.Layouts;
import app.resources.RawIds;
import app.resources.SoundPlayer;
import app.resources.Strings;
import app.util.AppUtils;

import com.dralerex.quiz.QuizActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LanguageDialog extends DialogFragment
{
    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        AlertDialog.Builder b = new AlertDialog.Builder(requireContext());
        b.setTitle(Strings.Language);
        final AppConfig.Language currentValue = AppUtils.getAppConfig().currentLanguage;
        // The config array is cloned before Arrays.asList wraps it, so sorting reorders only the
        // copy and leaves the config's own order intact. The clone is shallow, so the elements are
        // still the config's Language objects, and identity checks against currentLanguage keep
        // working.
        final List<AppConfig.Language> values = Arrays.asList(AppUtils.getAppConfig().languages.clone());
        // For two languages that are both not current, with sortOrder 3 and 1, the comparator
        // returns 2, so the one with sortOrder 1 is placed first.
        Collections.sort(values, (first, second) -> {
            // keep the current language on top,
            // order the others by their sort order
            if(first == currentValue)
                return -1;
            else if(second == currentValue)
                return 1;
            else
                return first.sortOrder - second.sortOrder;
        });
        // The adapter gets the sorted list, so the pos passed to the click listener indexes the
        // same order the user sees.
        final LanguageAdapter adapter = new LanguageAdapter(requireContext(), values);
        DialogInterface.OnClickListener listener = (dialog, pos) -> {
            AppConfig.Language value = adapter.getItem(pos);
            if(value == null)
                return;
            // Only a QuizActivity host reacts; any other host gets no language switch.
            // dismissAllowingStateLoss avoids the exception a normal dismiss would throw if the
            // activity state were already saved.
            if(getActivity() instanceof QuizActivity)
            {
                dismissAllowingStateLoss();
                ((QuizActivity) getActivity()).switchLanguage(value.code);
            }
        };
        b.setAdapter(adapter, listener);
        DialogInterface.OnClickListener close =
            (dialog, which) -> SoundPlayer.playDefault(RawIds.button);
        b.setNegativeButton(Strings.button_cancel, close);
        return b.create();
    }

    /**
     * Resource 0 is passed to the base class because getView inflates item_language itself and
     * never uses the base inflation.
     */
    public static class LanguageAdapter extends ArrayAdapter<AppConfig.Language>
    {
        public final int accentColor;

        public LanguageAdapter(Context context, List<AppConfig.Language> languages)
        {
            super(context, 0, languages);
            accentColor = androidx.core.content.ContextCompat.getColor(context, Colors.colorDarkAccent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            AppConfig.Language language = getItem(position);
            View view = convertView;
            if(view == null)
            {
                view = LayoutInflater.from(getContext()).inflate(Layouts.item_language, parent, false);
            }
            // A null item returns the row as it is, which for a recycled row keeps whatever it
            // showed before.
            if(language == null)
            {
                return view;
            }
            TextView nameText = view.findViewById(IdResources.lang_name);
            ImageView flagImage = view.findViewById(IdResources.lang_icon);
            if(nameText != null)
            {
                String langName = language.name;
                // For example, name "English" with region "US" shows as "English (US)".
                if(language.region != null)
                    langName += " (" + language.region + ")";
                nameText.setText(langName);
                // Compares by identity with the config's current language, which matches because
                // the list holds the config's own objects.
                if(language == AppUtils.getAppConfig().currentLanguage)
                {
                    nameText.setTextColor(accentColor);
                }
                else
                {
                    // Setting black explicitly resets recycled rows that were last drawn in the
                    // accent colour.
                    nameText.setTextColor(Color.BLACK);
                }
            }
            if(flagImage != null)
            {
                flagImage.setImageResource(language.iconRes);
            }
            return view;
        }
    }
}
