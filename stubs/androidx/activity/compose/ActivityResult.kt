// Stand-in for androidx.activity.compose's rememberLauncherForActivityResult: launch asks the host
// program (see result/contract/ActivityResultContracts.kt) and hands its answer to onResult.
package androidx.activity.compose

import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

class ManagedActivityResultLauncher<I, O> internal constructor(
    private val contract: ActivityResultContract<I, O>,
    private val onResult: State<(O) -> Unit>,
) {
    fun launch(input: I) {
        // Unlike AndroidX, which delivers the result later, this stub runs onResult before launch
        // returns.
        onResult.value(contract.pick(input))
    }
}

@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ManagedActivityResultLauncher<I, O> {
    val current = rememberUpdatedState(onResult)
    return remember(contract) { ManagedActivityResultLauncher(contract, current) }
}
