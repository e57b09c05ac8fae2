package com.calrivik.pdf.util

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks the native library for the file's password state *before* any open attempt;
 * 0 when the file can't be read.
 */
internal suspend fun passwordStateOf(context: Context, uri: Uri): Int = withContext(Dispatchers.IO) {
    val bytes = runCatching { context.contentResolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()
    // An unreadable file maps to 0 without calling the native library.
    if (bytes == null) 0 else PdfNative.pdfPasswordState(bytes)
}
