/*
 * Picks one of five sort orders from classId: point pairs by coordinate sum, string-keyed pairs by
 * key, files by modification time, point pairs by coordinate difference, and contours by area,
 * largest first.
 */
package com.calrivik.pdf.util;

import java.io.File;
import java.util.Comparator;
import java.util.List;

import kotlin.Pair;

import kotlin.comparisons.ComparisonsKt;

/**
 * Raw Comparator, so each mode casts its arguments, and elements of the wrong type throw
 * ClassCastException.
 */
public final class AutoFrameComparator implements Comparator {
    /**
     * Values 0 to 3 pick a mode; any other value uses contour area.
     */
    public final byte classId;

    public AutoFrameComparator(byte classId) {
        this.classId = classId;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.classId) {
            case 0:
                // Ascending by x + y of each point pair
                Pair pair = (Pair) left;
                Pair pair2 = (Pair) right;
                // Pair (3,4) sums to 7 and so precedes (5,5), which sums to 10.
                return Integer.compare(((Number) pair.getFirst()).intValue() + ((Number) pair.getSecond()).intValue(), ((Number) pair2.getFirst()).intValue() + ((Number) pair2.getSecond()).intValue());
            case 1:
                // Ascending by the string key
                return ComparisonsKt.compareValues((String) ((Pair) left).getFirst(), (String) ((Pair) right).getFirst());
            case 2:
                // Oldest file first
                return Long.valueOf(((File) left).lastModified()).compareTo(Long.valueOf(((File) right).lastModified()));
            case 3:
                // Ascending by x - y of each point pair
                Pair pair3 = (Pair) left;
                Pair pair4 = (Pair) right;
                // Pair (2,0) gives 2 and so precedes (5,1), which gives 4.
                return Integer.compare(((Number) pair3.getFirst()).intValue() - ((Number) pair3.getSecond()).intValue(), ((Number) pair4.getFirst()).intValue() - ((Number) pair4.getSecond()).intValue());
            // Right is compared to left, which reverses the order: areas 50 and 20 sort as 50,
            // then 20.
            default:
                // Largest contour area first
                return Double.valueOf(AutoFrameDetector.contourArea((List) right)).compareTo(Double.valueOf(AutoFrameDetector.contourArea((List) left)));
        }
    }
}
