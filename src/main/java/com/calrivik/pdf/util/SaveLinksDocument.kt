/*
 * Builds the document's search index when a document is given, otherwise does nothing.
 */
package com.calrivik.pdf.util

private suspend fun saveLinksDocument(document: SafePdfDocument?) {
    document?.buildSearchIndex()
}
