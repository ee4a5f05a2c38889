/*
 * Holds one quiz record as integer resource ids and overrides two DataEntry lookups: lookupValue
 * maps a field key to the id stored for it, and lookupType maps the same key to a numeric type
 * code. Both methods switch on the same key strings, so adding a field means changing fieldKeys,
 * both switches and the constructor together.
 */
package app.data.leaders;

import app.quiz.DataEntry;

public class Ruler extends DataEntry {
    /**
     * The keys appear in the order of lookupType's index values, 0 through 6.
     */
    public static final String[] fieldKeys = {"fullname", "name", "picture", "info1", "info2", "date", "category"};

    /**
     * Each field is set once in the constructor, and wikiRes always holds the same value as
     * fullnameRes.
     */
    public final int fullnameRes, nameRes, pictureRes, info1Res, info2Res, dateRes, wikiRes, categoryRes;

    /**
     * Picture comes after date in this parameter list, unlike fieldKeys, so callers pass the
     * drawable seventh.
     */
    public Ruler(int id, int fullname, int name, int info1, int info2, int date, int picture, int category) {
        super(id);
        this.fullnameRes = fullname;
        this.nameRes = name;
        this.pictureRes = picture;
        this.info1Res = info1;
        this.info2Res = info2;
        this.dateRes = date;
        this.wikiRes = fullname;
        this.categoryRes = category;
    }

    @Override
    public int lookupType(String field) {
        // An unknown key leaves the index at -1, so it ends up with type 0 below.
        int index;
        // A null field throws NullPointerException, because a switch on a String dereferences it.
        switch (field) {
            case "fullname":
                index = 0;
                break;

            case "name":
                index = 1;
                break;

            case "picture":
                index = 2;
                break;

            case "info1":
                index = 3;
                break;

            case "info2":
                index = 4;
                break;

            case "date":
                index = 5;
                break;

            case "category":
                index = 6;
                break;

            default:
                index = -1;
                break;
        }
        // 1 for the picture field, 3 for the category field, 0 for everything else
        if (index != 2) {
            if (index != 6) {
                return 0;
            }
            return 3;
        }
        return 1;
    }

    @Override
    public int lookupValue(String field) {
        switch (field) {
            case "fullname":
                return fullnameRes;

            case "name":
                return nameRes;

            case "picture":
                return pictureRes;

            case "info1":
                return info1Res;

            case "info2":
                return info2Res;

            case "date":
                return dateRes;

            // "wiki" is answered here even though it is absent from fieldKeys and from
            // lookupType.
            case "wiki":
                return wikiRes;

            case "category":
                return categoryRes;
        }
        // Any key not matched above, including a misspelt one, yields 0 rather than an exception.
        return 0;
    }
}
