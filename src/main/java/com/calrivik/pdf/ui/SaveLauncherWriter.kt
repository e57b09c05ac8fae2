package com.calrivik.pdf.ui

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope

class SaveLauncherWriter(
    val context: Context,
    val outUri: Uri,
    val bytes: ByteArray,
    val classId: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // invoke never reads classId. A null stream writes nothing, and any write failure
            // leaves the target as it was left.
            context.contentResolver.openOutputStream(outUri)?.use { it.write(bytes) }
        } catch (_: Throwable) {
            // Write failures are ignored.
        }
    }
}
