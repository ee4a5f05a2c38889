/*
 * Base for quiz data records that carry a fixed integer id and let subclasses turn field names
 * into int type and value codes; toString lists the value of each key in Ruler.fieldKeys.
 */
package app.quiz;

import app.data.leaders.Ruler;

public abstract class DataEntry {
    public final int entryId;

    public DataEntry(final int entryId) {
        this.entryId = entryId;
    }

    public abstract int lookupType(final String field);
    public abstract int lookupValue(final String field);

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();

        sb.append("<DataEntry ").append(entryId).append(' ');

        for (final String field : Ruler.fieldKeys) {
            sb.append(field).append("='").append(lookupValue(field)).append("' ");
        }

        sb.append('>');

        return sb.toString();
    }
}
