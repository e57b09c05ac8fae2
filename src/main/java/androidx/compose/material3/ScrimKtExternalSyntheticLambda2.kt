/*
 * Turns a packed colour and a captured function into a one-argument lambda: id 0 fills the draw
 * scope with the colour at a clamped alpha, and id 1 ignores its Offset argument and passes the
 * colour to a callback.
 */
package androidx.compose.material3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.ranges.coerceIn

// Holds two lambdas that capture a packed color; the class id picks the one that runs.
class `ScrimKt$$ExternalSyntheticLambda2` : Function1<Any?, Any?> {
    @JvmField
    val `$r8$classId`: Byte

    @JvmField
    val `f$0`: Long

    @JvmField
    val `f$1`: Function<*>

    /**
     * Each constructor fixes its own id, so the overload chosen decides which branch runs.
     */
    constructor(packedColor: Long, alpha: Function0<*>) {
        `$r8$classId` = 0
        `f$0` = packedColor
        `f$1` = alpha
    }

    override fun invoke(obj: Any?): Any? {
        val function = `f$1`
        when (`$r8$classId`.toInt()) {
            0 -> {
                val getAlpha = function as Function0<*>
                val drawScope = obj as DrawScope
                // Clamped to 0 to 1, e.g. 1.3 draws at full alpha and -0.2 draws nothing.
                val alpha = (getAlpha.invoke() as Number).toFloat().coerceIn(0.0f, 1.0f)
                drawScope.drawRect(Color(`f$0`.toULong()), alpha = alpha)
                return Unit
            }
            else -> {
                val onColor = function as Function1<Any?, *>
                obj as Offset
                onColor.invoke(Color(`f$0`.toULong()))
                return Unit
            }
        }
    }

    constructor(packedColor: Long, onColor: Function1<*, *>) {
        `$r8$classId` = 1
        `f$1` = onColor
        `f$0` = packedColor
    }
}
