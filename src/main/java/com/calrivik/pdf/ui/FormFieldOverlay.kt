package com.calrivik.pdf.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import com.calrivik.library.ui.Checkbox
import com.calrivik.pdf.util.SafeFormField
import com.calrivik.pdf.util.SafePdfDocument
import kotlinx.coroutines.CoroutineScope

/**
 * The page's form fields where they sit on it ([pageHeight] in pixels, [scale] from points to pixels). A
 * checkbox writes its state at once; a text or choice field writes its text when it loses focus or leaves
 * the page. [onEdited] follows each write.
 */
@Composable
fun FormFieldOverlay(fields: List<*>, pageHeight: Float, scale: Float, document: SafePdfDocument, pageIndex: Int, scope: CoroutineScope, onEdited: () -> Unit) {
    val density = LocalDensity.current
    Box(Modifier.fillMaxSize()) {
        for (field in fields.filterIsInstance<SafeFormField>()) key(field.id) {
            val modifier = with(density) {
                Modifier.offset((field.x0 * scale).toDp(), (pageHeight - field.y1 * scale).toDp())
                    .size(((field.x1 - field.x0) * scale).toDp(), ((field.y1 - field.y0) * scale).toDp())
                    .semantics { contentDescription = field.name }
            }
            if (field.type == 1) {
                val checked = remember(field) { mutableStateOf<Boolean?>(field.checked) }
                Checkbox(checked.value == true, { SafePdfFormFieldCallbacks(scope, checked, document, pageIndex, field, onEdited)(it) }, modifier)
            } else {
                val text = remember(field) { mutableStateOf(field.value) }
                val focused = remember { mutableStateOf(false) }
                // Type 0 (choice) and 2 (text) pick the matching write when this effect is disposed.
                DisposableEffect(field, focused.value) {
                    SafePdfFormFieldCallbacks(field, scope, text, document, pageIndex, onEdited, field.type.toByte())(this) as DisposableEffectResult
                }
                BasicTextField(
                    text.value, { text.value = it },
                    modifier.background(Color.White).onFocusChanged { focused.value = it.isFocused },
                    textStyle = TextStyle(fontSize = with(density) { ((field.y1 - field.y0) * scale * 0.6f).toSp() }),
                    singleLine = true,
                )
            }
        }
    }
}
