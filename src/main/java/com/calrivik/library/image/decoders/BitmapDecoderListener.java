/*
 * Configures an ImageDecoder after the image header is read, choosing the allocator and mutability
 * from the `$r8$classId` byte given at construction. ImageDecoder calls onHeaderDecoded before any
 * pixels are decoded, so settings made here apply to the whole decode.
 */
package com.calrivik.library.image.decoders;

import android.graphics.ImageDecoder;

public final class BitmapDecoderListener implements ImageDecoder.OnHeaderDecodedListener {
    /**
     * Selects the branch in onHeaderDecoded: 0, 1 and 2 each have their own case, and every other
     * value takes the default branch.
     */
    public final byte $r8$classId;

    public BitmapDecoderListener(byte b) {
        this.$r8$classId = b;
    }

    @Override // android.graphics.ImageDecoder.OnHeaderDecodedListener
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        switch (this.$r8$classId) {
            case 0:
                decoder.getClass();
                info.getClass();
                source.getClass();
                info.getSize().getWidth();
                info.getSize().getHeight();
                // Case 0 keeps premultiplied alpha and lets the decoder choose its default
                // allocator, which may be hardware-backed.
                decoder.setUnpremultipliedRequired(false);
                decoder.setAllocator(ImageDecoder.ALLOCATOR_DEFAULT);
                return;
            case 1:
                // Cases 1 and 2 make the same two calls: they force a software bitmap and do not
                // ask for a mutable one.
                decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
                decoder.setMutableRequired(false);
                return;
            case 2:
                decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
                decoder.setMutableRequired(false);
                return;
            default:
                // Any other id only forces software allocation and leaves mutability at the
                // decoder's own setting.
                decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
                return;
        }
    }
}
