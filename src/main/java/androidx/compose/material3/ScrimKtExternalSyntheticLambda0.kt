/*
 * Runs the captured Function0 and adapts its result by `$r8$classId`: returns true after running
 * it, casts the result to Handler, eases it with TopTitleAlphaEasing, subtracts it from one, tests
 * it against 0.5, or runs it and returns Unit.
 */
package androidx.compose.material3

import android.os.Handler

// Holds several small lambda bodies in one class; the class id picks the one that runs.
class `ScrimKt$$ExternalSyntheticLambda0`(function0: Function0<*>, b: Byte) : Function0<Any?> {
    @JvmField
    val `$r8$classId`: Byte = b

    @JvmField
    val `f$0`: Function0<*> = function0

    override fun invoke(): Any? {
        val unit = Unit
        val function = `f$0`
        when (`$r8$classId`.toInt()) {
            0 -> {
                function.invoke()
                return true
            }
            1 -> return function.invoke() as Handler
            2 -> return TopTitleAlphaEasing.transform((function.invoke() as Number).toFloat())
            // For example, a value of 0.3 yields 0.7.
            3 -> return 1.0f - (function.invoke() as Number).toFloat()
            4 -> return (function.invoke() as Number).toFloat() < 0.5f
            else -> {
                function.invoke()
                return unit
            }
        }
    }
}
