package app.quiz;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Keeps the most recently used {@link DataEntry entries}, oldest first, up to a fixed
 * capacity, together with a set for fast membership checks.
 */
public class EntryWindow implements Iterable<DataEntry> {
    /**
     * Holds at most capacity entries after trimToCapacity; between refresh and trim the queue may
     * be longer.
     */
    public final int capacity;
    public final Deque<DataEntry> queue;
    public final Set<DataEntry> lookup;

    public EntryWindow(final int capacity) {
        this.capacity = capacity;
        // Sized 10 above capacity because refresh can push the queue past capacity until
        // trimToCapacity runs.
        final int initialCapacity = capacity + 10;

        this.queue = new ArrayDeque<>(initialCapacity);
        this.lookup = new HashSet<>(initialCapacity);
    }

    public void refresh(final Collection<DataEntry> entries) {
        // With capacity 0 nothing is ever added here, so trimToCapacity has nothing to drop.
        if (capacity == 0) {
            return;
        }

        // Removing first moves entries that are already present to the end of the queue
        queue.removeAll(entries);
        lookup.removeAll(entries);

        queue.addAll(entries);
        lookup.addAll(entries);
    }

    public int trimToCapacity() {
        // Evicts oldest entries first and returns how many, e.g. 12 queued with capacity 10 drops
        // the first 2 and returns 2.
        final int excess = queue.size() - capacity;
        if (excess <= 0) {
            return 0;
        }

        while (queue.size() > capacity) {
            // Removing from both keeps lookup holding exactly the queued entries.
            lookup.remove(queue.removeFirst());
        }

        return excess;
    }

    public void clear() {
        queue.clear();
        lookup.clear();
    }

    @Override
    public Iterator<DataEntry> iterator() {
        return queue.iterator();
    }
}
