package com.calrivik.library.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.toOffset
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.zIndex
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Position of an item in a reorderable list or grid; [key] is null where only the index is known. */
data class ReorderableItemInfo(val index: Int, val key: Any? = null)

/**
 * Drag state shared by the reorderable grid and list. Offsets are in the lazy layout's item
 * coordinates; the dragged item is drawn at draggingItemInitialOffset + draggingItemOffset.
 */
abstract class ReorderableState internal constructor(private val onMove: (Int, Int) -> Unit) {
    var draggingKey by mutableStateOf<Any?>(null)
    var draggingIndex by mutableIntStateOf(-1)
    var isAnyItemDragging by mutableStateOf(false)
    var draggingItemInitialOffset by mutableStateOf(Offset.Zero)
    var draggingItemOffset by mutableStateOf(Offset.Zero)

    internal class Slot(val index: Int, val key: Any, val bounds: Rect)

    internal abstract val scrollable: ScrollableState
    internal abstract val vertical: Boolean
    internal abstract val viewportStart: Int
    internal abstract val viewportEnd: Int
    internal abstract fun slots(): List<Slot>

    /** Keeps the scroll position by index, not by the first visible item's key, across a move. */
    internal abstract fun holdScrollPosition()

    /** Moves the dragged item onto the visible item under its centre; true when it moved. */
    fun updateDragTarget(count: Int): Boolean {
        val slots = slots()
        val dragged = slots.firstOrNull { it.key == draggingKey } ?: return false
        // Until the layout has placed the item at its last target, the slots are stale.
        if (dragged.index != draggingIndex) return false
        val centre = draggingItemInitialOffset + draggingItemOffset + dragged.bounds.size.center
        val target = slots.firstOrNull { it.key != draggingKey && it.index < count && it.bounds.contains(centre) } ?: return false
        holdScrollPosition()
        onMove(draggingIndex, target.index)
        draggingIndex = target.index
        return true
    }

    /** While a drag lasts, scrolls by an eighth of how far the dragged item reaches past the viewport, each frame. */
    suspend fun runAutoScroll(count: Int) {
        while (isAnyItemDragging) {
            val dragged = slots().firstOrNull { it.key == draggingKey }
            if (dragged != null) {
                val at = draggingItemInitialOffset + draggingItemOffset
                val start = if (vertical) at.y else at.x
                val end = start + if (vertical) dragged.bounds.height else dragged.bounds.width
                val over = if (start < viewportStart) start - viewportStart else if (end > viewportEnd) end - viewportEnd else 0f
                if (over != 0f) {
                    scrollable.scrollBy(over / 8)
                    updateDragTarget(count)
                }
            }
            withFrameNanos { }
        }
    }

    internal fun start(key: Any): Boolean {
        val slot = slots().firstOrNull { it.key == key } ?: return false
        draggingKey = key
        draggingIndex = slot.index
        isAnyItemDragging = true
        draggingItemInitialOffset = slot.bounds.topLeft
        draggingItemOffset = Offset.Zero
        return true
    }

    internal fun stop() {
        draggingKey = null
        draggingIndex = -1
        isAnyItemDragging = false
        draggingItemOffset = Offset.Zero
    }

    /** How far the item [key] is drawn from its place in the layout. */
    internal fun translation(key: Any): Offset {
        if (key != draggingKey) return Offset.Zero
        val slot = slots().firstOrNull { it.key == key } ?: return Offset.Zero
        return draggingItemInitialOffset + draggingItemOffset - slot.bounds.topLeft
    }
}

/** Reorder state of a LazyVerticalGrid; [onMove] gets the dragged item's index and its new one. */
class ReorderableLazyGridState(val gridState: LazyGridState, onMove: (ReorderableItemInfo, ReorderableItemInfo) -> Unit) :
    ReorderableState(ReorderableGridWrapper(onMove)) {
    override val scrollable get() = gridState
    override val vertical get() = gridState.layoutInfo.orientation == Orientation.Vertical
    override val viewportStart get() = gridState.layoutInfo.viewportStartOffset
    override val viewportEnd get() = gridState.layoutInfo.viewportEndOffset
    override fun slots() = gridState.layoutInfo.visibleItemsInfo.map { Slot(it.index, it.key, Rect(it.offset.toOffset(), it.size.toSize())) }
    override fun holdScrollPosition() = gridState.requestScrollToItem(gridState.firstVisibleItemIndex, gridState.firstVisibleItemScrollOffset)
}

/** Reorder state of a LazyColumn or LazyRow; [onMove] gets the dragged item's index and its new one. */
class ReorderableLazyListState(val listState: LazyListState, onMove: (ReorderableItemInfo, ReorderableItemInfo) -> Unit) :
    ReorderableState(ReorderableGridWrapper(onMove)) {
    override val scrollable get() = listState
    override val vertical get() = listState.layoutInfo.orientation == Orientation.Vertical
    override val viewportStart get() = listState.layoutInfo.viewportStartOffset
    override val viewportEnd get() = listState.layoutInfo.viewportEndOffset
    override fun holdScrollPosition() = listState.requestScrollToItem(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset)
    override fun slots() = listState.layoutInfo.let { info ->
        val across = (if (vertical) info.viewportSize.width else info.viewportSize.height).toFloat()
        info.visibleItemsInfo.map {
            val from = it.offset.toFloat()
            val to = (it.offset + it.size).toFloat()
            Slot(it.index, it.key, if (vertical) Rect(0f, from, across, to) else Rect(from, 0f, to, across))
        }
    }
}

/** A grid item that is drawn over the others and follows the finger while dragged by its [draggableHandle]. */
@Composable
fun ReorderableItem(state: ReorderableLazyGridState, key: Any, modifier: Modifier? = null, content: @Composable () -> Unit) =
    ReorderableBox(state, key, modifier ?: Modifier, Modifier, content)

/** A list item that a long press picks up and a drag moves. */
@Composable
fun ReorderableItem(state: ReorderableLazyListState, key: Any, modifier: Modifier? = null, content: @Composable () -> Unit) {
    val scope = rememberCoroutineScope()
    // Inside the item's layer, so the pointer's coordinates stay put while the item changes place.
    val drag = Modifier.pointerInput(state, key) {
        var scrollJob: Job? = null
        val stop = { scrollJob?.cancel(); state.stop() }
        detectDragGesturesAfterLongPress(
            onDragStart = {
                if (state.start(key)) scrollJob = scope.launch { state.runAutoScroll(state.listState.layoutInfo.totalItemsCount) }
            },
            onDragEnd = stop,
            onDragCancel = stop,
        ) { change, amount ->
            if (state.draggingKey == key) {
                change.consume()
                state.draggingItemOffset += amount
                state.updateDragTarget(state.listState.layoutInfo.totalItemsCount)
            }
        }
    }
    ReorderableBox(state, key, modifier ?: Modifier, drag, content)
}

@Composable
private fun ReorderableBox(state: ReorderableState, key: Any, modifier: Modifier, drag: Modifier, content: @Composable () -> Unit) =
    Box(modifier.zIndex(if (state.draggingKey == key) 1f else 0f).graphicsLayer {
        val offset = state.translation(key)
        translationX = offset.x
        translationY = offset.y
    }.then(drag)) { content() }

/**
 * Long press then drag on this handle moves grid item [key]. [index] is the item's place as its
 * caller knows it; the drag reads places from the grid's layout.
 */
@Composable
fun Modifier.draggableHandle(state: ReorderableLazyGridState, key: Long, index: Int): Modifier {
    val count by remember(state) { derivedStateOf { state.gridState.layoutInfo.totalItemsCount } }
    return ReorderableGridDragModifier(count, {}, {}, {}, state, key)(this)
}
