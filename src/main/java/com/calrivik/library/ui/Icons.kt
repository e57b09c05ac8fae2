/*
 * Wraps Material3 Compose components in app-level composables and draws the app's icons. The
 * string-title AppScaffold builds a Text title and passes everything to the composable-title
 * overload. That overload picks the navigation slot and passes title, actions, size and alignment
 * to AppTopBar, which chooses the Material3 bar. The named-slot AppScaffold bypasses AppTopBar and
 * takes a finished top bar. The Material3 wrappers forward a reduced parameter set to the library.
 * Icons either wrap a Material vector through AppIcon with a fixed content description, or draw a
 * path through ShapeIcon on a 24-unit grid scaled to the canvas.
 */
package com.calrivik.library.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Redo
import androidx.compose.material.icons.automirrored.filled.StickyNote2
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Crop
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Draw
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.FormatStrikethrough
import androidx.compose.material.icons.filled.FormatUnderlined
import androidx.compose.material.icons.filled.Highlight
import androidx.compose.material.icons.filled.HighlightAlt
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Polyline
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Style
import androidx.compose.material.icons.filled.TextFields
import androidx.compose.material.icons.filled.Upload
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

// Scaffold and top bar

/** Scaffold whose top bar shows [title]; a non-null [onBack] without [navigationIcon] gets a back arrow. */
@Composable
fun AppScaffold(
    title: String,
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
    alignment: AppBarAlignment = AppBarAlignment.Start,
    size: AppBarSize = AppBarSize.Small,
    topBar: @Composable () -> Unit = {},
    scrollBehavior: TopAppBarScrollBehavior? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) = AppScaffold({ Text(title) }, modifier, navigationIcon, onBack, actions, alignment, size, topBar, scrollBehavior,
    floatingAction = floatingActionButton, content = content)

/** As above with a composable title; [topBar] is drawn under the bar's title row. */
@Composable
fun AppScaffold(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit)? = null,
    onBack: (() -> Unit)? = null,
    actions: @Composable () -> Unit = {},
    alignment: AppBarAlignment = AppBarAlignment.Start,
    size: AppBarSize = AppBarSize.Small,
    topBar: @Composable () -> Unit = {},
    scrollBehavior: TopAppBarScrollBehavior? = null,
    bottomBar: @Composable () -> Unit = {},
    floatingAction: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // An explicit navigationIcon wins and onBack is then not used. onBack alone becomes a
    // back-arrow button. With both null, navigation is null and the bar's navigation slot stays
    // empty.
    val navigation = navigationIcon ?: onBack?.let { { IconNavigation(it) } }
    // Attaching the scroll behaviour's nested-scroll connection lets the top bar receive the
    // content's scroll deltas. Without it, a scrollBehavior passed to the bar would never see
    // scrolling. When scrollBehavior is null the caller's modifier is used unchanged.
    Scaffold(
        modifier = if (scrollBehavior != null) modifier.nestedScroll(scrollBehavior.nestedScrollConnection) else modifier,
        topBar = { AppTopBar(title, navigation, actions, topBar, alignment, size, scrollBehavior) },
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = floatingAction,
        content = content,
    )
}

/** Named-slot form: the page's own [topBar]; [toolbar] sits above [bottomBar], [toolMenu] over [content]. */
@Composable
fun AppScaffold(
    modifier: Modifier = Modifier,
    scroll: TopAppBarScrollBehavior? = null,
    topBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit = {},
    fab: @Composable () -> Unit = {},
    toolMenu: @Composable () -> Unit = {},
    toolbar: @Composable () -> Unit = {},
) = Scaffold(
    modifier = if (scroll != null) modifier.nestedScroll(scroll.nestedScrollConnection) else modifier,
    topBar = topBar,
    bottomBar = { Column { toolbar(); bottomBar() } },
    floatingActionButton = fab,
) { padding ->
    Box(Modifier.padding(padding).fillMaxSize()) { content(); toolMenu() }
}

/** Top bar of [size] (None draws nothing) with [bottomContent] under the title row. */
@Composable
fun AppTopBar(
    title: @Composable () -> Unit,
    navigationIcon: (@Composable () -> Unit)?,
    actions: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
    alignment: AppBarAlignment,
    size: AppBarSize,
    scrollBehavior: TopAppBarScrollBehavior?,
) {
    // The Material3 bars take a non-null navigation lambda, so the nullable one is wrapped. With
    // null, the wrapper invokes nothing and the slot stays empty.
    val navigation: @Composable () -> Unit = { navigationIcon?.invoke() }
    // The bars expect a RowScope lambda for actions; the caller's plain composable is adapted by
    // calling it inside one.
    val barActions: @Composable RowScope.() -> Unit = { actions() }
    // The Column stacks the chosen bar above bottomContent, so extra content such as a search
    // field sits directly under the title row.
    Column {
        // Size is tested before alignment, so alignment only matters for Small. For example, Large
        // with Center still gives LargeTopAppBar, and only Small with Center gives
        // CenterAlignedTopAppBar.
        when {
            // None draws no bar at all, but bottomContent below is still drawn.
            size == AppBarSize.None -> {}
            size == AppBarSize.Large -> LargeTopAppBar(title, navigationIcon = navigation, actions = barActions, scrollBehavior = scrollBehavior)
            size == AppBarSize.Medium -> MediumTopAppBar(title, navigationIcon = navigation, actions = barActions, scrollBehavior = scrollBehavior)
            // Reached only when size is Small, because None, Large and Medium were handled above;
            // Start alignment falls to the plain TopAppBar.
            alignment == AppBarAlignment.Center ->
                CenterAlignedTopAppBar(title, navigationIcon = navigation, actions = barActions, scrollBehavior = scrollBehavior)
            else -> TopAppBar(title, navigationIcon = navigation, actions = barActions, scrollBehavior = scrollBehavior)
        }
        // Drawn for every size, including None, so a page can show its own header without a
        // Material bar.
        bottomContent()
    }
}

/**
 * Forwards to the Material3 bottom app bar with the library's default content padding. The other
 * Material3 parameters keep their library defaults.
 */
@Composable
fun BottomAppBar(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = BottomAppBarDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) = androidx.compose.material3.BottomAppBar(modifier, contentPadding = contentPadding, content = content)

/**
 * Exposes a subset of Material3 Text parameters. style is read from LocalTextStyle at the call
 * site, so text picks up the surrounding typography unless the caller overrides it. Parameters
 * such as font weight and alignment are not exposed and keep their library defaults.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    style: TextStyle = LocalTextStyle.current,
) = androidx.compose.material3.Text(text, modifier, color, fontSize = fontSize, letterSpacing = letterSpacing, lineHeight = lineHeight,
    overflow = overflow, softWrap = softWrap, maxLines = maxLines, minLines = minLines, style = style)

// Material3 wrappers

@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    content: @Composable () -> Unit,
) = androidx.compose.material3.IconButton(onClick, modifier, enabled, colors, content = content)

/**
 * Forwards positionally as far as enabled; shape, colours and padding stay at the Material3
 * defaults.
 */
@Composable
fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
    androidx.compose.material3.TextButton(onClick, modifier, enabled, content = content)

/**
 * Same forwarding as TextButton, giving a filled Material3 button with default styling.
 */
@Composable
fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
    androidx.compose.material3.Button(onClick, modifier, enabled, content = content)

/**
 * Only expanded, dismissal and modifier are forwarded; offset and other menu properties keep the
 * library defaults.
 */
@Composable
fun DropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    androidx.compose.material3.DropdownMenu(expanded, onDismissRequest, modifier, content = content)

/**
 * The positional order matches the Material3 DropdownMenuItem's own order up to enabled, so each
 * argument lands in its same-named parameter.
 */
@Composable
fun DropdownMenuItem(
    text: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
) = androidx.compose.material3.DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled)

/**
 * After modifier, arguments are passed by name because the Material3 TextField has parameters such
 * as enabled between them. enabled is not exposed and stays at its default.
 */
@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    placeholder: (@Composable () -> Unit)? = null,
    label: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
) = androidx.compose.material3.TextField(value, onValueChange, modifier, readOnly = readOnly, label = label, placeholder = placeholder,
    visualTransformation = visualTransformation, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = singleLine)

/**
 * Forwards the nullable onCheckedChange unchanged.
 */
@Composable
fun Checkbox(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true) =
    androidx.compose.material3.Checkbox(checked, onCheckedChange, modifier, enabled)

/**
 * title and text are named because the Material3 dialog has an icon parameter between
 * dismissButton and title; icon stays unset.
 */
@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
) = androidx.compose.material3.AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title = title, text = text)

/**
 * No progress value is passed, so this is the indeterminate spinner. Colour, stroke width and
 * track colour default to ProgressIndicatorDefaults.
 */
@Composable
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.circularColor,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color = ProgressIndicatorDefaults.circularIndeterminateTrackColor,
) = androidx.compose.material3.CircularProgressIndicator(modifier, color, strokeWidth, trackColor)

/**
 * Thickness and colour default to DividerDefaults, so dividers match Material3 unless a caller
 * overrides them.
 */
@Composable
fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Dp = DividerDefaults.Thickness, color: Color = DividerDefaults.color) =
    androidx.compose.material3.HorizontalDivider(modifier, thickness, color)

/** Confirm button of a screen; [text] and [icon] default to "Done" and a check mark. */
@Composable
fun ExtendedFloatingActionButton(
    modifier: Modifier,
    onClick: () -> Unit,
    expanded: Boolean = true,
    text: @Composable () -> Unit = { Text("Done") },
    icon: @Composable () -> Unit = { IconCheck() },
) = androidx.compose.material3.ExtendedFloatingActionButton(text, icon, onClick, modifier, expanded)

// Icons

@Composable
fun AppIcon(image: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, color: Color = LocalContentColor.current) =
    androidx.compose.material3.Icon(image, contentDescription, modifier, color)

/** Back arrow button. */
@Composable
fun IconNavigation(onClick: () -> Unit) = IconButton(onClick) { AppIcon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }

/**
 * Each icon function below passes a fixed content description to AppIcon. The colour defaults to
 * LocalContentColor, so an icon inside a button or bar takes that container's content colour.
 */
@Composable @JvmName("IconShare_iJQMabo")
fun IconShare(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) = AppIcon(Icons.Filled.Share, "Share", modifier, color)
@Composable @JvmName("IconUndo_iJQMabo")
fun IconUndo(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) = AppIcon(Icons.AutoMirrored.Filled.Undo, "Undo", modifier, color)
@Composable @JvmName("IconRedo_iJQMabo")
fun IconRedo(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) = AppIcon(Icons.AutoMirrored.Filled.Redo, "Redo", modifier, color)
@Composable @JvmName("IconClose_iJQMabo")
fun IconClose(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) = AppIcon(Icons.Filled.Close, "Close", modifier, color)
@Composable @JvmName("IconSearch_iJQMabo")
fun IconSearch(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) = AppIcon(Icons.Filled.Search, "Search", modifier, color)
/**
 * The ContentCopy vector is described to accessibility services as Copy.
 */
@Composable @JvmName("IconCopy_iJQMabo")
fun IconCopy(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) = AppIcon(Icons.Filled.ContentCopy, "Copy", modifier, color)
@Composable @JvmName("IconMenu_iJQMabo")
fun IconMenu(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) = AppIcon(Icons.Filled.Menu, "Menu", modifier, color)
/**
 * The up arrow is described as Previous rather than by its shape, because it steps backwards
 * through results.
 */
@Composable @JvmName("IconKeyboardArrowUp_iJQMabo")
fun IconKeyboardArrowUp(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) =
    AppIcon(Icons.Filled.KeyboardArrowUp, "Previous", modifier, color)
/**
 * The down arrow is described as Next, the forward counterpart of the up arrow above.
 */
@Composable @JvmName("IconKeyboardArrowDown_iJQMabo")
fun IconKeyboardArrowDown(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) =
    AppIcon(Icons.Filled.KeyboardArrowDown, "Next", modifier, color)
/**
 * The lock vector is described as Password, naming the field it marks rather than the picture.
 */
@Composable @JvmName("IconLock_iJQMabo")
fun IconLock(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) = AppIcon(Icons.Filled.Lock, "Password", modifier, color)
@Composable @JvmName("IconCheck_iJQMabo")
fun IconCheck(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) = AppIcon(Icons.Filled.Check, "Done", modifier, color)
@Composable @JvmName("IconStyle_iJQMabo")
fun IconStyle(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) = AppIcon(Icons.Filled.Style, "Style", modifier, color)
@Composable @JvmName("IconAdd_iJQMabo")
fun IconAdd(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) = AppIcon(Icons.Filled.Add, "Add", modifier, color)
@Composable @JvmName("IconMoreVert_iJQMabo")
fun IconMoreVert(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) = AppIcon(Icons.Filled.MoreVert, "More", modifier, color)
/**
 * The Visibility vector is described as View.
 */
@Composable @JvmName("IconVisible_iJQMabo")
fun IconVisible(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) = AppIcon(Icons.Filled.Visibility, "View", modifier, color)
@Composable @JvmName("IconEdit_iJQMabo")
fun IconEdit(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) = AppIcon(Icons.Filled.Edit, "Edit", modifier, color)
@Composable @JvmName("IconCrop_iJQMabo")
fun IconCrop(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) = AppIcon(Icons.Filled.Crop, "Crop", modifier, color)
@Composable @JvmName("IconUpload_iJQMabo")
fun IconUpload(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) = AppIcon(Icons.Filled.Upload, "Upload", modifier, color)
/**
 * The PhotoCamera vector is described as Camera.
 */
@Composable @JvmName("IconCamera_iJQMabo")
fun IconCamera(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) = AppIcon(Icons.Filled.PhotoCamera, "Camera", modifier, color)
@Composable @JvmName("IconSave_iJQMabo")
fun IconSave(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) = AppIcon(Icons.Filled.Save, "Save", modifier, color)
@Composable @JvmName("IconDelete_iJQMabo")
fun IconDelete(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) = AppIcon(Icons.Filled.Delete, "Delete", modifier, color)
@Composable @JvmName("IconImage_iJQMabo")
fun IconImage(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) = AppIcon(Icons.Filled.Image, "Image", modifier, color)
@Composable @JvmName("IconDraw_iJQMabo")
fun IconDraw(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) = AppIcon(Icons.Filled.Draw, "Draw", modifier, color)
/**
 * The Highlight vector is described as Highlight, matching the name of the function.
 */
@Composable @JvmName("IconHighlight_iJQMabo")
fun IconHighlight(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) = AppIcon(Icons.Filled.Highlight, "Highlight", modifier, color)
@Composable @JvmName("IconFormatUnderlined_iJQMabo")
fun IconFormatUnderlined(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) =
    AppIcon(Icons.Filled.FormatUnderlined, "Underline", modifier, color)
@Composable @JvmName("IconStrikethrough_iJQMabo")
fun IconStrikethrough(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) =
    AppIcon(Icons.Filled.FormatStrikethrough, "Strikethrough", modifier, color)
/**
 * StickyNote2 comes from the AutoMirrored set, so it flips in right-to-left layouts like the back,
 * undo and redo arrows.
 */
@Composable @JvmName("IconNote_iJQMabo")
fun IconNote(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) = AppIcon(Icons.AutoMirrored.Filled.StickyNote2, "Note", modifier, color)
/**
 * The TextFields vector is described as Text.
 */
@Composable @JvmName("IconTextTool_iJQMabo")
fun IconTextTool(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) = AppIcon(Icons.Filled.TextFields, "Text", modifier, color)
/**
 * The HighlightAlt vector is described as Select.
 */
@Composable @JvmName("IconSelect_iJQMabo")
fun IconSelect(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) = AppIcon(Icons.Filled.HighlightAlt, "Select", modifier, color)
@Composable @JvmName("IconPolyline_iJQMabo")
fun IconPolyline(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) = AppIcon(Icons.Filled.Polyline, "Polyline", modifier, color)

// Placeholder icons: one shape each, on a 24 by 24 grid, filled or outlined in the given colour.

@Composable
private fun ShapeIcon(name: String, modifier: Modifier, color: Color, fill: Boolean, shape: Path.(Float) -> Unit) =
    Canvas(modifier.size(24.dp).semantics { contentDescription = name }) {
        // The shape lambda receives unit = minDimension / 24, mapping grid coordinates to pixels.
        // For example, on a 72 px canvas unit is 3 and the grid point 12 lands at 36 px. Filled
        // shapes use Fill; outlines use a 2 dp stroke. The path is rebuilt on each draw.
        drawPath(Path().apply { shape(size.minDimension / 24f) }, color, style = if (fill) Fill else Stroke(2.dp.toPx()))
    }

/** Closed polygon through the (x, y) pairs in [points], scaled by [unit]. */
private fun Path.polygon(unit: Float, vararg points: Float) {
    // points must hold at least one (x, y) pair and an even count. An odd count makes the loop
    // read points[i + 1] past the end and throw.
    moveTo(points[0] * unit, points[1] * unit)
    // Starts at index 2 because the first pair was used by moveTo. Each later pair adds one
    // straight edge, so n pairs give n - 1 edges before closing.
    for (i in 2 until points.size step 2) lineTo(points[i] * unit, points[i + 1] * unit)
    // close adds the edge from the last point back to the first, so outlined polygons show every
    // side.
    close()
}

/**
 * Coordinates are (x, y) pairs on the 24-unit grid: apex (12, 3) and base corners (21, 20) and (3,
 * 20).
 */
private val triangle = floatArrayOf(12f, 3f, 21f, 20f, 3f, 20f)
/**
 * Four points on the grid's centre lines, each 2 units from an edge: top, right, bottom, left.
 */
private val diamond = floatArrayOf(12f, 2f, 22f, 12f, 12f, 22f, 2f, 12f)
/**
 * Five vertices running clockwise from the top point (12, 2), with the base between y 21 points at
 * x 6 and 18.
 */
private val pentagon = floatArrayOf(12f, 2f, 22f, 9.5f, 18f, 21f, 6f, 21f, 2f, 9.5f)
/**
 * Six vertices with flat top and bottom edges from x 7 to 17, and side points at (22, 12) and (2,
 * 12).
 */
private val hexagon = floatArrayOf(7f, 3f, 17f, 3f, 22f, 12f, 17f, 21f, 7f, 21f, 2f, 12f)
/**
 * Ten points alternating between outer tips and inner corners, running clockwise from the top tip
 * at (12, 2).
 */
private val star = floatArrayOf(12f, 2f, 14.4f, 8.8f, 21.5f, 8.9f, 15.8f, 13.2f, 17.9f, 20.1f, 12f, 16f, 6.1f, 20.1f, 8.2f, 13.2f, 2.5f, 8.9f, 9.6f, 8.8f)
/**
 * Seven points: a shaft from x 2 to 13 between y 9 and 15, widening to a head from y 4 to 20, with
 * the tip at (22, 12).
 */
private val arrow = floatArrayOf(2f, 9f, 13f, 9f, 13f, 4f, 22f, 12f, 13f, 20f, 13f, 15f, 2f, 15f)

/**
 * Rect takes left, top, right and bottom, so the rectangle spans 3..21 across and 5..19 down, 18
 * by 14 units. Each Fill and Outline pair shares its geometry and differs only in the fill flag.
 */
@Composable @JvmName("IconShapeRectFill_iJQMabo")
fun IconShapeRectFill(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) =
    ShapeIcon("Rectangle", modifier, color, true) { addRect(Rect(3f * it, 5f * it, 21f * it, 19f * it)) }
/**
 * The same 18-by-14 box as the filled rectangle, stroked instead of filled.
 */
@Composable @JvmName("IconShapeRectOutline_iJQMabo")
fun IconShapeRectOutline(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) =
    ShapeIcon("Rectangle", modifier, color, false) { addRect(Rect(3f * it, 5f * it, 21f * it, 19f * it)) }
/**
 * Uses the roundRect helper at the end, which keeps the rectangle's box and adds corner radii.
 */
@Composable @JvmName("IconShapeRoundRectFill_iJQMabo")
fun IconShapeRoundRectFill(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) =
    ShapeIcon("Rounded rectangle", modifier, color, true) { roundRect(it) }
@Composable @JvmName("IconShapeRoundRectOutline_iJQMabo")
fun IconShapeRoundRectOutline(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) =
    ShapeIcon("Rounded rectangle", modifier, color, false) { roundRect(it) }
/**
 * The oval is inscribed in the box 2..22 by 5..19, so it is wider than it is tall.
 */
@Composable @JvmName("IconShapeOvalFill_iJQMabo")
fun IconShapeOvalFill(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) =
    ShapeIcon("Oval", modifier, color, true) { addOval(Rect(2f * it, 5f * it, 22f * it, 19f * it)) }
@Composable @JvmName("IconShapeOvalOutline_iJQMabo")
fun IconShapeOvalOutline(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) =
    ShapeIcon("Oval", modifier, color, false) { addOval(Rect(2f * it, 5f * it, 22f * it, 19f * it)) }
/**
 * Polygon icons spread the shared coordinate array into the vararg, so fill and outline draw
 * identical outlines.
 */
@Composable @JvmName("IconShapeTriangleFill_iJQMabo")
fun IconShapeTriangleFill(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) =
    ShapeIcon("Triangle", modifier, color, true) { polygon(it, *triangle) }
@Composable @JvmName("IconShapeTriangleOutline_iJQMabo")
fun IconShapeTriangleOutline(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) =
    ShapeIcon("Triangle", modifier, color, false) { polygon(it, *triangle) }
/**
 * Shares the diamond point array with the outline version below.
 */
@Composable @JvmName("IconShapeDiamondFill_iJQMabo")
fun IconShapeDiamondFill(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) =
    ShapeIcon("Diamond", modifier, color, true) { polygon(it, *diamond) }
@Composable @JvmName("IconShapeDiamondOutline_iJQMabo")
fun IconShapeDiamondOutline(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) =
    ShapeIcon("Diamond", modifier, color, false) { polygon(it, *diamond) }
/**
 * Shares the pentagon point array with the outline version below.
 */
@Composable @JvmName("IconShapePentagonFill_iJQMabo")
fun IconShapePentagonFill(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) =
    ShapeIcon("Pentagon", modifier, color, true) { polygon(it, *pentagon) }
@Composable @JvmName("IconShapePentagonOutline_iJQMabo")
fun IconShapePentagonOutline(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) =
    ShapeIcon("Pentagon", modifier, color, false) { polygon(it, *pentagon) }
/**
 * Shares the hexagon point array with the outline version below.
 */
@Composable @JvmName("IconShapeHexagonFill_iJQMabo")
fun IconShapeHexagonFill(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) =
    ShapeIcon("Hexagon", modifier, color, true) { polygon(it, *hexagon) }
@Composable @JvmName("IconShapeHexagonOutline_iJQMabo")
fun IconShapeHexagonOutline(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) =
    ShapeIcon("Hexagon", modifier, color, false) { polygon(it, *hexagon) }
/**
 * The star's inner corners make a concave outline, which Fill still paints as one solid star.
 */
@Composable @JvmName("IconShapeStarFill_iJQMabo")
fun IconShapeStarFill(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) =
    ShapeIcon("Star", modifier, color, true) { polygon(it, *star) }
@Composable @JvmName("IconShapeStarOutline_iJQMabo")
fun IconShapeStarOutline(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) =
    ShapeIcon("Star", modifier, color, false) { polygon(it, *star) }
/**
 * Shares the arrow point array with the outline version below.
 */
@Composable @JvmName("IconShapeArrowFill_iJQMabo")
fun IconShapeArrowFill(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) =
    ShapeIcon("Arrow", modifier, color, true) { polygon(it, *arrow) }
@Composable @JvmName("IconShapeArrowOutline_iJQMabo")
fun IconShapeArrowOutline(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) =
    ShapeIcon("Arrow", modifier, color, false) { polygon(it, *arrow) }
/**
 * An open path with no close, so it is only ever stroked. It runs from (4, 20) up to (20, 4).
 */
@Composable @JvmName("IconLine_iJQMabo")
fun IconLine(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) =
    ShapeIcon("Line", modifier, color, false) { moveTo(4f * it, 20f * it); lineTo(20f * it, 4f * it) }
/**
 * One cubic from (3, 19) to (21, 5). The control points at (6, 2) and (18, 22) pull it up first
 * and then down, giving an S shape.
 */
@Composable @JvmName("IconBezier_iJQMabo")
fun IconBezier(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) =
    ShapeIcon("Curve", modifier, color, false) { moveTo(3f * it, 19f * it); cubicTo(6f * it, 2f * it, 18f * it, 22f * it, 21f * it, 5f * it) }
@Composable @JvmName("IconSquiggly_iJQMabo")
fun IconSquiggly(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) = ShapeIcon("Squiggly", modifier, color, false) {
    moveTo(2f * it, 14f * it)
    // x takes 2, 6, 10, 14 and 18, giving five half-waves, each 4 units wide and ending back on y
    // 14, with the last ending at x 22. x % 8 == 2 holds for 2, 10 and 18, whose control points
    // sit at y 8 and bow upward. For 6 and 14 the control point is at y 20 and bows downward.
    for (x in 2 until 22 step 4) quadraticTo((x + 2f) * it, (if (x % 8 == 2) 8f else 20f) * it, (x + 4f) * it, 14f * it)
}
/**
 * A box from (3, 4) to (21, 16) whose bottom edge breaks between x 6 and 10 for a tail that
 * reaches down to (5, 21).
 */
@Composable @JvmName("IconCallout_iJQMabo")
fun IconCallout(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) =
    ShapeIcon("Callout", modifier, color, false) { polygon(it, 3f, 4f, 21f, 4f, 21f, 16f, 10f, 16f, 5f, 21f, 6f, 16f, 3f, 16f) }
/**
 * A filled bar spanning nearly the full width, 2..22 across, and 6 units tall between y 9 and 15.
 */
@Composable @JvmName("IconRedact_iJQMabo")
fun IconRedact(modifier: Modifier = Modifier, color: Color = LocalContentColor.current) =
    ShapeIcon("Redact", modifier, color, true) { addRect(Rect(2f * it, 9f * it, 22f * it, 15f * it)) }

/**
 * Uses the same 3..21 by 5..19 box as the plain rectangle icons, with a radius of 4 units on both
 * axes at every corner.
 */
private fun Path.roundRect(unit: Float) = addRoundRect(
    RoundRect(3f * unit, 5f * unit, 21f * unit, 19f * unit, 4f * unit, 4f * unit)
)
