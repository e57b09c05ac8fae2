package com.calrivik.pdf.ui

/** One level of the soft-mask stack. */
private class SoftMaskFrame(val maskType: Int) {
    /**
     * Each new frame starts with zero layers.
     */
    var maskLayers: Int = 0
}
