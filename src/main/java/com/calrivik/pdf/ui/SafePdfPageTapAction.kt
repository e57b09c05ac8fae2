/*
 * Handles a tap on one page in one of two ways, fixed by the constructor used. The image variant
 * stores the page and tap position and then opens a picker for any image type. The polyline
 * variant grows a PolyDraft of tapped points. Both variants share the same untyped fields, and
 * classId decides how imageLauncher and imageTarget are cast.
 */
package com.calrivik.pdf.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.collections.plus

internal class SafePdfPageTapAction private constructor(
    private val classId: Byte,
    private val index: Int,
    private val imageLauncher: Any,
    private val imageTarget: MutableState<*>,
) : Function1<Offset, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(position: Offset) {
        when (classId.toInt()) {
            0 -> {
                (imageTarget as MutableState<Pair<Int, Offset>?>).value = index to position
                (imageLauncher as ManagedActivityResultLauncher<String, *>).launch("image/*")
            }

            else -> {
                val polyDraft = imageTarget as MutableState<PolyDraft?>
                var value = polyDraft.value
                if (value == null) {
                    // Start a new draft on this page; the current tool decides whether it is a bezier
                    value =
                        PolyDraft(
                            index,
                            listOf(position),
                            (imageLauncher as MutableState<EditTool>).value == EditTool.BEZIER,
                        )
                } else if (value.page == index) {
                    // Each tap on the draft's own page appends one point, so two points become
                    // three, and the bezier flag is kept. A tap on another page leaves the open
                    // draft unchanged.
                    value = PolyDraft(value.page, value.points + position, value.bezier)
                }
                polyDraft.value = value
            }
        }
    }

    internal constructor(
        index: Int,
        imageLauncher: ManagedActivityResultLauncher<String, *>,
        imageTarget: MutableState<Pair<Int, Offset>?>,
    ) : this(0.toByte(), index, imageLauncher, imageTarget)

    /**
     * The argument order is swapped here: editTool is stored in imageLauncher and polyDraft in
     * imageTarget.
     */
    internal constructor(
        index: Int,
        polyDraft: MutableState<PolyDraft?>,
        editTool: MutableState<EditTool>,
    ) : this(1.toByte(), index, editTool, polyDraft)
}
