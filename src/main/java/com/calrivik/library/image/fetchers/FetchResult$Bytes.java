/*
 * Holds fetched content as a raw byte array, as one variant of FetchResult.
 */
package com.calrivik.library.image.fetchers;

import java.util.Arrays;

public final class FetchResult$Bytes extends FetchResult {
    /**
     * Stored exactly as given by the constructor and not copied, so later writes to the caller's
     * array show through here.
     */
    public final byte[] bytes;

    public FetchResult$Bytes(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FetchResult$Bytes)) {
            return false;
        }
        FetchResult$Bytes other = (FetchResult$Bytes) obj;
        return this.bytes.equals(other.bytes);
    }

    @Override
    public final int hashCode() {
        // Mixes the hash of the array's contents with a constant false, which matches the
        // isVideo=false that toString prints.
        return Boolean.hashCode(false) + ((Arrays.hashCode(this.bytes) + 0) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Bytes(bytes=");
        sb.append(Arrays.toString(this.bytes));
        sb.append(", isVideo=");
        sb.append(false);
        sb.append(")");
        return sb.toString();
    }
}
