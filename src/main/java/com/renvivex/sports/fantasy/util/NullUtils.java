/*
 * Null-tolerant checks and fallbacks for lists, iterables, maps, arrays, strings, list indexes and
 * equality. Every method treats a null input as empty or missing and returns the given default or
 * a fixed boolean instead of throwing. Index checks go through isIndexInArrayRange, and the
 * single-argument string and first-element helpers delegate to their fuller overloads.
 */
package com.renvivex.sports.fantasy.util;

import java.util.List;
import java.util.Map;

/**
 * Utility methods to handled null values
 */
@Deprecated
public final class NullUtils {

    public static final String    EMPTY_STRING    = "";

    // Checks if there are any data items.
    public static boolean isEmpty(List<?> sourceList) {
        if (sourceList == null) {
            return true;
        }
        return sourceList.isEmpty();
    }

    public static boolean isEmpty(Iterable<?> sourceIterable) {
        if (sourceIterable == null) {
            return true;
        }
        return !sourceIterable.iterator().hasNext();
    }

    public static boolean isEmpty(Map<?, ?> sourceMap) {
        if (sourceMap == null) {
            return true;
        }
        // Emptiness is judged by whether the key set's iterator has a first element, not by
        // calling size.
        return !sourceMap.keySet().iterator().hasNext();
    }

    public static <T> boolean isEmpty(T[] items) {
        if (items == null) {
            return true;
        } else {
            return items.length < 1;
        }
    }

    // Returns default if list empty
    public static <T> List<T> defaultIfEmpty(List<T> sourceList, List<T> defaultList) {
        if (isEmpty(sourceList)) {
            return defaultList;
        }
        return sourceList;
    }

    // Returns empty String if null or the String string 'null'
    public static String emptyStringIfNull(final String source) {
        return emptyStringIfNull(source, EMPTY_STRING);
    }

    // Returns default if string null or String string 'null'
    public static String emptyStringIfNull(final String source, final String defaultString) {
        // The literal four-character text "null" counts as missing, as well as a real null.
        if (source == null || "null".equals(source)) {
            return defaultString;
        }
        return source;
    }

    // Returns true if index not outside bounds of list
    public static <T> boolean isIndexInList(List<T> list, int index) {
        // The null check comes first, so list.size() is never called on a null list.
        if ((list != null) && (isIndexInArrayRange(index, list.size()))) {
            return true;
        } else {
            return false;
        }
    }

    public static <T> T defaultIfNotInList(List<T> list, int index, T defaultValue) {
        if (!isIndexInList(list, index)) {
            return defaultValue;
        }

        // Only reached when 0 <= index < size, so get cannot throw for bounds.
        return list.get(index);
    }

    public static <T> T firstOrDefaultIfEmpty(List<T> list, T defaultValue) {
        return defaultIfNotInList(list, 0, defaultValue);
    }

    public static <T> T lastOrDefaultIfEmpty(List<T> list, T defaultValue) {
        if (isEmpty(list)) {
            return defaultValue;
        }
        // Example: for a list of size 3, this returns the element at index 2.
        return list.get(list.size() - 1);
    }

    public static boolean safeEquals(final Object thisObject, final Object otherObject) {
        // A null first argument always gives false, even when the second is also null; otherwise
        // the result is thisObject.equals(otherObject).
        if (thisObject == null) {
            return false;
        }
        return thisObject.equals(otherObject);
    }

    public static <T> T defaultIfNull(final T object, final T defaultValue) {
        if (object == null) {
            return defaultValue;
        }
        return object;
    }

    public static boolean isIndexInArrayRange(int index, int size) {
        // The range is half-open, so for size 3 the valid indexes are 0, 1 and 2; a size of 0 or
        // less rejects every index.
        if (((index < 0) ||
                (index >= size))) {
            return false;
        }
        return true;
    }

}
