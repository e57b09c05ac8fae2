package com.calrivik.library.network

/** A body read that failed after [bytesRead] bytes had arrived. */
internal class BodyReadException(val bytesRead: Long, cause: Throwable) : Exception(cause)
