package com.calrivik.pdf.ui

import android.content.Context
import android.net.Uri
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

class SaveLauncherWriter(
    val context: Context,
    val outUri: Uri,
    val bytes: ByteArray,
    val classId: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // invoke never reads classId. A null stream and any write failure throw to the caller,
        // which tells the user that the save failed.
        (context.contentResolver.openOutputStream(outUri) ?: throw IOException("Cannot open $outUri")).use { it.write(bytes) }
    }
}
