package com.calrivik.pdf.ui

/** An image re-encoded as JPEG, with its size in pixels, ready to append as a page. */
class JpegPage(val bytes: ByteArray, val width: Int, val height: Int)
