/*
 * Defines the fixed list of selectable languages and which one is current. create builds nine
 * entries with English first, and the constructor makes the first entry current. QuizActivity.init
 * later switches to a saved language found through findLanguage. Each Language holds a view id, a
 * code, a display name, a flag drawable and a sort position, and builds its Locale from the code
 * alone.
 */
package app.resources;

import com.dralerex.russianleaders.R;

import java.util.Locale;

/**
 * The languages the app offers and the current one.
 */
public class AppConfig {
    public final Language[] languages;
    public Language currentLanguage;

    public AppConfig(Language... languages) {
        this.languages = languages;
        // At least one language is required; with none, reading languages[0] throws.
        this.currentLanguage = languages[0];
    }

    /** The languages of this app; the first is the default. */
    public static AppConfig create() {
        // sortOrder runs from 1 to 9 in array order, and every region is null.
        return new AppConfig(
                new Language(R.id.lang_en, "en", "English", null, R.drawable.flag_en, 1),
                new Language(R.id.lang_de, "de", "Deutsch", null, R.drawable.flag_de, 2),
                new Language(R.id.lang_es, "es", "Español", null, R.drawable.flag_es, 3),
                new Language(R.id.lang_fr, "fr", "Français", null, R.drawable.flag_fr, 4),
                new Language(R.id.lang_it, "it", "Italiano", null, R.drawable.flag_it, 5),
                new Language(R.id.lang_nl, "nl", "Nederlands", null, R.drawable.flag_nl, 6),
                new Language(R.id.lang_pt, "pt", "Português", null, R.drawable.flag_pt, 7),
                new Language(R.id.lang_ru, "ru", "Русский", null, R.drawable.flag_ru, 8),
                new Language(R.id.lang_sv, "sv", "Svenska", null, R.drawable.flag_sv, 9));
    }

    /**
     * A linear search using exact, case-sensitive equals that returns the first match. For
     * example, "DE" finds nothing, and a null code also returns null.
     */
    public Language findLanguage(String code) {
        for (Language language : languages) {
            if (language.code.equals(code)) {
                return language;
            }
        }
        return null;
    }

    public static class Language {
        public final int id;
        public final String code;
        public final String name;
        /** Shown in parentheses after the name; null for none. */
        public final String region;
        public final Locale locale;
        public final int iconRes;
        public final int sortOrder;

        public Language(int id, String code, String name, String region, int iconRes, int sortOrder) {
            this.id = id;
            this.code = code;
            this.name = name;
            this.region = region;
            // The Locale carries only a language and no country, so region never affects it.
            this.locale = new Locale(code);
            this.iconRes = iconRes;
            this.sortOrder = sortOrder;
        }
    }
}
