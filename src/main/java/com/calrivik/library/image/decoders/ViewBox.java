/*
 * Immutable value holding a rectangle as an origin (minX, minY) plus width and height, with
 * value-based equality, hashing and a readable toString.
 */
package com.calrivik.library.image.decoders;

public final class ViewBox {
    public final float height;
    public final float minX;
    public final float minY;
    public final float width;

    public ViewBox(float minX, float minY, float width, float height) {
        this.minX = minX;
        this.minY = minY;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewBox)) {
            return false;
        }
        ViewBox viewBox = (ViewBox) obj;
        // Float.compare treats NaN as equal to itself and tells 0.0f apart from -0.0f, unlike ==,
        // so equals and hashCode agree for those values.
        return Float.compare(this.minX, viewBox.minX) == 0 && Float.compare(this.minY, viewBox.minY) == 0 && Float.compare(this.width, viewBox.width) == 0 && Float.compare(this.height, viewBox.height) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the four float hashes with factor 31, starting from minX: ((minX*31 + minY)*31 +
        // width)*31 + height, wrapping on int overflow; ViewBox(0, 0, 0, 0) hashes to 0 because
        // Float.hashCode(0f) is 0.
        return Float.hashCode(this.height) + ((Float.hashCode(this.width) + ((Float.hashCode(this.minY) + (Float.hashCode(this.minX) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ViewBox(minX=");
        sb.append(this.minX);
        sb.append(", minY=");
        sb.append(this.minY);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(")");
        return sb.toString();
    }
}
