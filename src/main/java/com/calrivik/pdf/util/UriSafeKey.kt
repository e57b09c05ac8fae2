package com.calrivik.pdf.util

import android.net.Uri
import java.security.MessageDigest

/** A preference key for the document at this Uri: the SHA-256 of the Uri in hex. */
fun Uri.safeKey(): String =
    MessageDigest.getInstance("SHA-256").digest(toString().toByteArray()).joinToString("") { "%02x".format(it) }
