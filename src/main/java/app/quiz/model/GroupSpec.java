package app.quiz.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GroupSpec {
    public final String name;
    public final int count;
    public final int limit;
    public final List<String> names;

    public GroupSpec(String name, int count, int limit, String... names) {
        this.name = name;
        this.count = count;
        this.limit = limit;
        // Wraps the varargs array read-only; passing no names gives an empty group.
        this.names = Collections.unmodifiableList(Arrays.asList(names));
    }
}
