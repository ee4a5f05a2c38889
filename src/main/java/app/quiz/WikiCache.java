package app.quiz;

import app.resources.AppConfig;
import app.util.AppUtils;
import app.util.ResourceUtils;

import android.content.Context;
import android.util.SparseArray;

/**
 * Wiki titles keyed first by language id, then by an entry's "wiki" value.
 */
public class WikiCache
    {
    public final SparseArray<SparseArray<String>> cache;


    public WikiCache()
      {
      cache = new SparseArray<>(30);
      }  // public WikiCache()


    /**
     * titles must be at least as long as domainIds. Extra titles are ignored, and existing keys
     * are overwritten.
     */
    public void putAll(final int langId, final int[] domainIds, final String[] titles)
      {
      SparseArray<String> valueArray = cache.get(langId);

      if (valueArray == null)
        {
        valueArray = new SparseArray<>(30);
        cache.put(langId,valueArray);
        }  // if (valueArray == null)

      for (int i = 0, n = domainIds.length; i < n; i++)
        {
        valueArray.put(domainIds[i],titles[i]);
        }  // for (int i = 0, n = domainIds.length; i < n; i++)

      }  // public void putAll(final int langId, final int[] domainIds, final String[] titles)


    public static boolean hasWikiId(final DataEntry entry)
      {
      // A "wiki" value of 0 means the entry has no wiki id.
      return ((entry != null) && (entry.lookupValue("wiki") != 0));
      }  // public static boolean hasWikiId(final DataEntry entry)


    /**
     * Returns null when there is no language, no entry or a zero "wiki" value. On a cache miss,
     * the "wiki" value is used as a string resource id, and that result is not cached.
     */
    public String getWikiTitle(Context context, final DataEntry entry)
      {
      String title = null;

      final AppConfig.Language language = AppUtils.getAppConfig().currentLanguage;
      if (language != null)
        {
        final int langId = language.id;

        if (entry != null)
          {
          final int domainId = entry.lookupValue("wiki");
          if (domainId != 0)
            {
            final SparseArray<String> valueArray = cache.get(langId);
            if (valueArray != null)
              {
              title = valueArray.get(domainId);
              }
            if (title == null)
              {
              title = ResourceUtils.getStringStripBraces(context,domainId);
              }
            }
          }  // if (entry != null)
        }  // if (language != null)

      return (title);
      }  // public String getWikiTitle(Context context, final DataEntry entry)


    }
