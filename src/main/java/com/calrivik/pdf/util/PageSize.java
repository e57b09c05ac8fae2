/*
 * Immutable value holding a page's integer width and height plus a scale factor, with value-based
 * equality and hashing.
 */
package com.calrivik.pdf.util;

/**
 * A page's width and height together with its scale.
 */
public final class PageSize {
    public final int width;
    public final int height;
    public final float scale;

    /**
     * Scale comes first in the constructor, although toString lists it last.
     */
    public PageSize(float scale, int width, int height) {
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PageSize)) return false;
        PageSize pageSize = (PageSize) o;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode below.
        return width == pageSize.width && height == pageSize.height && Float.compare(scale, pageSize.scale) == 0;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(width);
        result = 31 * result + height;
        result = 31 * result + Float.hashCode(scale);
        return result;
    }

    @Override
    public String toString() {
        return "PageSize(width=" + width + ", height=" + height + ", scale=" + scale + ")";
    }
}
