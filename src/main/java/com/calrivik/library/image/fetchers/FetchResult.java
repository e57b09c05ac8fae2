package com.calrivik.library.image.fetchers;

/**
 * What a fetcher hands back; {@link FetchResult$Bytes} holds a body read into memory.
 */
public abstract class FetchResult {
}
