/*
 * Mutable half-open span [startIndexInclusive, endIndexExclusive) with direct field access. Ranges
 * can be laid end to end with chainRange, where each new range starts where its parent ends.
 */
package com.renvivex.sports.fantasy.util;

@Deprecated
public class Range {
    public int startIndexInclusive;
    public int endIndexExclusive;

    public boolean isInRange(int index) {
        if (index >= startIndexInclusive && index < endIndexExclusive) {
            return true;
        }
        return false;
    }

    public void reset() {
        startIndexInclusive = 0;
        endIndexExclusive = 0;
    }

    public void setSize(int newSize) {
        // Example: start 5 and newSize 3 give end 8, which covers indexes 5 to 7.
        endIndexExclusive = startIndexInclusive + newSize;
    }

    // uses endIndex of parent as startIndex and sets endIndex based on newSize
    public void chainRange(Range parent, int newSize) {
        this.startIndexInclusive = parent.endIndexExclusive;
        setSize(newSize);
    }

    public int size() {
        // Because of abs, a negative span such as start 8 and end 5 still reports a size of 3.
        return Math.abs(endIndexExclusive - startIndexInclusive);
    }
}
