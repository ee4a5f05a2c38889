/*
 * Groups mode names into an ordered array of GroupSpec entries and looks one up by name. It also
 * exposes all their names as one flat sequence through nameIterable. Each iterator walks the array
 * group by group, in order, and steps over groups whose name list is empty.
 */
package app.quiz.model;

import java.util.Iterator;

public abstract class GroupSet {
    /**
     * One shared iterable; each iterator() call returns its own cursor, so nested loops over it
     * don't disturb each other.
     */
    public final GroupNameIterable nameIterable = new GroupNameIterable();

    public final GroupSpec[] groups;

    public GroupSet(GroupSpec[] groups) {
        this.groups = groups;
    }

    /**
     * A linear scan that returns the first group whose name equals modeName, or null when none
     * matches, including when modeName is null.
     */
    public GroupSpec findGroup(String modeName) {
        for (GroupSpec spec : groups) {
            if (spec.name.equals(modeName)) {
                return spec;
            }
        }
        return null;
    }

    public class GroupNameIterable implements Iterable<String> {

        @Override
        public Iterator<String> iterator() {
            return new Iterator<String>() {
                private int groupIndex;
                // Starts one slot before the first name, so the initializer's advance() lands on
                // the first real name.
                private int itemIndex = -1;

                {
                    advance();
                }

                // Moves to the next slot and rolls over to the following groups while the current
                // one is used up; with name lists [a,b], [], [c], a step from (0,1) passes (1,0)
                // and stops at (2,0).
                private void advance() {
                    itemIndex += 1;
                    while (groupIndex < groups.length
                            && itemIndex >= groups[groupIndex].names.size()) {
                        itemIndex = 0;
                        groupIndex += 1;
                    }
                }

                @Override
                public boolean hasNext() {
                    return groupIndex < groups.length
                            && itemIndex < groups[groupIndex].names.size();
                }

                @Override
                public String next() {
                    String result = null;
                    if (hasNext()) {
                        result = groups[groupIndex].names.get(itemIndex);
                        advance();
                    }
                    return result;
                }
            };
        }
    }
}
