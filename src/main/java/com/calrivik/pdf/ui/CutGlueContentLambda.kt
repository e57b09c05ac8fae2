/*
 * Stores every argument for CutGlueContent so the call can be run again later as a (Composer, Int)
 * function; each invoke passes the same items, callbacks and values along with the given composer.
 */
package com.calrivik.pdf.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class CutGlueContentLambda(
    val items: List<*>,
    val onFirst: (Composer, Int) -> Unit,
    val onSecond: () -> Unit,
    val onThird: () -> Unit,
    val onFourth: () -> Unit,
    val onFifth: (Composer, Int) -> Unit,
    val onSixth: (Any?) -> Unit,
    val onSeventh: () -> Unit,
    val values: Map<*, *>,
    val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored; the stored flags, with their lowest bit set, go
        // through updateChangedFlags instead.
        CutGlueContent(
            items,
            onFirst,
            onSecond,
            onThird,
            onFourth,
            onFifth,
            onSixth,
            onSeventh,
            values,
            composer,
            updateChangedFlags(flags or 1),
        )
    }
}
