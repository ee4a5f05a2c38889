/*
 * Single-method check that reports whether a given value matches.
 */
package app.util;

public interface Predicate<T>
    {
    boolean test(final T t);

    } // interface Predicate
