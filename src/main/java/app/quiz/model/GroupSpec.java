/*
 * An immutable description of one group: its key, its title and icon resources, and the ordered
 * mode names it holds.
 */
package app.quiz.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GroupSpec {
    public final String name;
    public final int titleRes;
    public final int iconRes;
    public final List<String> names;

    public GroupSpec(String name, int titleRes, int iconRes, String... names) {
        this.name = name;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        // names is a read-only view over the varargs array, so add or set calls on it throw
        // UnsupportedOperationException.
        this.names = Collections.unmodifiableList(Arrays.asList(names));
    }
}
