/*
 * Restarts one of two composable calls with arguments captured at construction. Each public
 * constructor fixes the tag and stores its parameters in shared fields, and invoke reads them back
 * in matching order.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import com.calrivik.pdf.ui.ComposePageThumb

class ScrimLambda private constructor(
    private val classId: Byte,
    private val f0: Any,
    private val f1: Modifier,
    private val f2: Function0<Unit>,
    private val f3: Any,
    private val f4: Long,
    private val f5: Int,
) : Function2<Composer, Int, Unit> {

    constructor(text: String, modifier: Modifier, onClick: Function0<Unit>, provider: Function0<Unit>, color: Long, changed: Int) :
        this(0, text, modifier, onClick, provider, color, changed)


    /**
     * Stores shape in f4, i in f5 and map in f3, so the fixed ComposePageThumb call reads them
     * from those fields.
     */
    constructor(content: Function2<Composer, Int, Unit>, shape: Long, i: Int, map: SnapshotStateMap<*, *>, onClick: Function0<Unit>, modifier: Modifier, changed: Int) :
        this(1, content, modifier, onClick, map, shape, i)


    override fun invoke(composer: Composer, changed: Int) {
        // classId selects which composable call this instance restarts
        when (this.classId.toInt()) {
            // The saved flags are ORed with 1 before updateChangedFlags, so 4 becomes 5. Tag 1
            // instead always passes the fixed value 3073.
            0 -> Scrim_yrwZFoE(
                this.f0 as String,
                this.f1,
                this.f2,
                this.f3 as Function0<Unit>,
                this.f4,
                composer,
                Updater.updateChangedFlags(this.f5 or 1)
            )

            else -> ComposePageThumb(
                this.f0 as Function2<Composer, Int, Unit>,
                this.f4,
                this.f5,
                this.f3 as SnapshotStateMap<*, *>,
                this.f2,
                this.f1,
                composer,
                Updater.updateChangedFlags(3073)
            )
        }
    }
}
