package app.util;

import app.resources.AppConfig;
import app.resources.IdResources;

import java.util.HashMap;
import java.util.Map;

/**
 * Text case conversion utility class for use
 * with certain languages which require non-standard mapping
 *
 */
public class CaseConverter
    {
    /**
     * Maps lowercase to uppercase one char at a time. Chars not in the map stay unchanged.
     */
    public static final Map<Character,Character> caseMap = new HashMap<>();

    static
      {
      // Pair strings are aligned by position: char i of the first maps to char i of the second.
      addCasePairs("abcdefghijklmnopqrstuvwxyz","ABCDEFGHIJKLMNOPQRSTUVWXYZ");
      addCasePairs("абвгдежзийклмнопрстуфхцчшщъыьэюяґєїі","АБВГДЕЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯҐЄЇІ");
      // Dotless ı maps to plain I.
      addCasePairs("\u00e1\u00e9\u00ed\u00f3\u00fa\u00e0\u00e8\u00ec\u00f2\u00f9\u00e4\u00eb\u00ef\u00f6\u00fc\u016f\u00ff\u00e2\u00ea\u00ee\u00f4\u00fb\u00e3\u00f5\u0153\u00e6\u00f8\u00e5\u00f1\u00e7\u0451\u010d\u011b\u0148\u0159\u0161\u017e\u010f\u013a\u013e\u0155\u0165\u00fd\u0103\u0219\u0101\u014d\u011f\u015f\u0131\u0105\u0107\u0119\u0142\u0144\u015b\u017a\u017c\u021b\u0151\u0171\u0117\u012f\u0173\u016b",
                   "\u00c1\u00c9\u00cd\u00d3\u00da\u00c0\u00c8\u00cc\u00d2\u00d9\u00c4\u00cb\u00cf\u00d6\u00dc\u016e\u0178\u00c2\u00ca\u00ce\u00d4\u00db\u00c3\u00d5\u0152\u00c6\u00d8\u00c5\u00d1\u00c7\u0401\u010c\u011a\u0147\u0158\u0160\u017d\u010e\u0139\u013d\u0154\u0164\u00dd\u0102\u0218\u0100\u014c\u011e\u015eI\u0104\u0106\u0118\u0141\u0143\u015a\u0179\u017b\u021a\u0150\u0170\u0116\u012e\u0172\u016a");
      // Both σ and final ς map to Σ. Accented lowercase and the accented capitals map to
      // unaccented capitals, while the dieresis is kept.
      addCasePairs("\u03b1\u03b2\u03b3\u03b4\u03b5\u03b6\u03b7\u03b8\u03b9\u03ba\u03bb\u03bc\u03bd\u03be\u03bf\u03c0\u03c1\u03c3\u03c2\u03c4\u03c5\u03c6\u03c7\u03c8\u03c9\u03ac\u03ad\u03ae\u03af\u03cc\u03cd\u03ce\u03ca\u03cb\u0386\u0388\u0389\u038a\u038c\u038e\u038f",
                   "\u0391\u0392\u0393\u0394\u0395\u0396\u0397\u0398\u0399\u039a\u039b\u039c\u039d\u039e\u039f\u03a0\u03a1\u03a3\u03a3\u03a4\u03a5\u03a6\u03a7\u03a8\u03a9\u0391\u0395\u0397\u0399\u039f\u03a5\u03a9\u03aa\u03ab\u0391\u0395\u0397\u0399\u039f\u03a5\u03a9");
      addCasePairs("đơưằầềồờừỳảẳẩẻểỉỏổởủửỷẵẫẽễĩỗỡũữỹắấếốớứạặậẹệịọộợụựỵ","ĐƠƯẰẦỀỒỜỪỲẢẲẨẺỂỈỎỔỞỦỬỶẴẪẼỄĨỖỠŨỮỸẮẤẾỐỚỨẠẶẬẸỆỊỌỘỢỤỰỴ");
      }  // static


    public static void addCasePairs(final String lcString, final String ucString)
      {
      // A length mismatch is only logged. A shorter ucString makes charAt throw, and extra chars
      // in a longer one are ignored.
      if (lcString.length() != ucString.length())
        {
        AppUtils.logWarning("|l| != |u| (l = %s)",lcString);
        }
      for (int i = 0, n = lcString.length(); i < n; i++)
        {
        // A later pair overwrites an earlier one for the same lowercase char.
        caseMap.put(lcString.charAt(i),ucString.charAt(i));
        }  // for (int i = 0, n = lcString.length(); i < n; i++)
      }  // public static void addCasePairs(final String lcString, final String ucString)


    public static char toUpperChar(final char ch)
      {
      // 'i' becomes dotted İ only when the language from AppUtils.getAppConfig() has id lang_tr. Otherwise the map
      // gives plain I.
      if ((ch == 'i'))
        {
        final AppConfig.Language language = AppUtils.getAppConfig().currentLanguage;
        if ((language != null) && (language.id == IdResources.lang_tr))
          {
          return ('\u0130');
          }  // if ((language != null) && (language.id == IdResources.lang_tr))
        }  // if ((ch == 'i'))
      final Character caseCh = caseMap.get(ch);
      return (caseCh != null ? caseCh : ch);
      }  // public static char toUpperChar(final char ch)

    } // class CaseConverter
