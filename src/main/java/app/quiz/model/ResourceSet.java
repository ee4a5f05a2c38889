/*
 * A fixed list of named entries, each with a title and an icon resource.
 */
package app.quiz.model;

public class ResourceSet {
    public final ResourceEntry[] entries;

    public ResourceSet(ResourceEntry... entries) {
        this.entries = entries;
    }

    public static class ResourceEntry {
        public final String name;
        public final int titleRes;
        public final int iconRes;

        public ResourceEntry(String name, int titleRes, int iconRes) {
            // The stored name gets a "com.example." prefix, so "x" becomes "com.example.x".
            this.name = "com.example." + name;
            this.titleRes = titleRes;
            this.iconRes = iconRes;
        }
    }
}
