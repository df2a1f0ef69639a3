package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// Stand-ins for Compose foundation's border modifier (BorderModifierNode, BorderCache and its draw
// ops) and the Compose UI pieces it builds on (Shape, Outline, CacheDrawScope, DrawResult).

/** Stand-in for Compose UI's Shape: the outline it has at a size. */
fun interface OutlineShape {
    fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): OutlinePainter
}

/** Stand-in for Compose UI's Outline, of three kinds. */
sealed class OutlinePainter

/** Outline.Generic: any outline, held as a path. */
class RectPainter(@JvmField val outline: PathHolder) : OutlinePainter()

/** Outline.Rounded: a rounded rectangle. */
class PathPainter(@JvmField val outline: Outline) : OutlinePainter()

/** Outline.Rectangle: the whole area. */
class ShadowPainter : OutlinePainter()

/** Stand-in for Compose foundation's BorderModifierNode: the border's width in dp, brush, shape and cache. */
class DrawState(@JvmField var scale: Float, @JvmField var brush: Brush?, @JvmField var painter: OutlineShape) {
    @JvmField var cache: DrawCache? = null
}

/** Stand-in for Compose foundation's BorderCache: the path, bitmap, canvas and draw scope kept between draws. */
class DrawCache {
    @JvmField var path: PathHolder? = null
    @JvmField var bitmap: BitmapWrapper? = null
    @JvmField var canvas: CanvasHolder? = null
    @JvmField var content: ContentCache? = null
}

/** Stand-in for kotlin's Ref.ObjectRef holding the border's bitmap. */
class LayerHolder {
    @JvmField var image: BitmapWrapper? = null
}

/** Stand-in for Compose UI's CacheDrawScope over the scope it builds a draw for: its size, layout direction and density. */
class DrawScope(@JvmField val scope: CanvasScope) : Density {
    override val density get() = scope.drawParams.density.density
    override val fontScale get() = scope.drawParams.density.fontScale

    /** onDrawWithContent: the result whose op a later draw runs. */
    fun onDraw(op: ComposableFunction<CanvasScope, Unit>) = DrawResult(op)
}

/** Stand-in for Compose UI's DrawResult. */
class DrawResult(@JvmField val op: ComposableFunction<CanvasScope, Unit>)

/** The border filled along a path: kind 5 a RectPainter's, kind 4 the given PathHolder. */
class DrawFunction(private val target: Any, private val brush: Brush?, private val kind: Byte) : ComposableFunction<CanvasScope, Unit> {
    override fun invoke(scope: CanvasScope) {
        val path = if (kind == 5.toByte()) (target as RectPainter).outline else target as PathHolder
        scope.canvas.drawPath(path.path, brushPaint(brush, Fill))
    }
}

/** The border's cached bitmap drawn at the bounds' corner, size pixels of it (an int-packed size), tinted when tint is set. */
class DrawOp(private val bounds: Rect, private val layer: LayerHolder, private val size: Long, private val tint: TintFilter?) :
    ComposableFunction<CanvasScope, Unit> {
    override fun invoke(scope: CanvasScope) {
        val width = (size shr 32).toInt()
        val height = size.toInt()
        val paint = brushPaint(null, Fill).apply { colorFilter = tint?.filter }
        scope.canvas.drawBitmap(layer.image!!.bitmap, android.graphics.Rect(0, 0, width, height),
            android.graphics.RectF(bounds.left, bounds.top, bounds.left + width, bounds.top + height), paint)
    }
}

/**
 * A rounded-rectangle border (drawRoundRectBorder): filled when fill is set; corners tighter than half
 * the stroke fill the shape outside its inset; otherwise stroked at topLeft over insetSize.
 */
class TileOp(
    private val fill: Boolean, private val brush: Brush?, private val cornerRadius: Long, private val halfStroke: Float,
    private val strokeWidth: Float, private val topLeft: Long, private val insetSize: Long, private val stroke: Stroke,
) : ComposableFunction<CanvasScope, Unit> {
    override fun invoke(scope: CanvasScope) {
        val canvas = scope.canvas
        val width = xOf(scope.size)
        val height = yOf(scope.size)
        val radiusX = xOf(cornerRadius)
        val radiusY = yOf(cornerRadius)
        if (fill) {
            canvas.drawRoundRect(0f, 0f, width, height, radiusX, radiusY, brushPaint(brush, Fill))
        } else if (radiusX < halfStroke) {
            canvas.save()
            canvas.clipOutRect(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth)
            canvas.drawRoundRect(0f, 0f, width, height, radiusX, radiusY, brushPaint(brush, Fill))
            canvas.restore()
        } else {
            val inner = AppUtils.insetBitmapSize(cornerRadius, halfStroke)
            val left = xOf(topLeft)
            val top = yOf(topLeft)
            canvas.drawRoundRect(left, top, left + xOf(insetSize), top + yOf(insetSize), xOf(inner), yOf(inner), brushPaint(brush, stroke))
        }
    }
}

/** A rectangle border: style (a Stroke or Fill) over size at topLeft. */
class ShadowOp(private val brush: Brush?, private val topLeft: Long, private val size: Long, private val style: Pattern) :
    ComposableFunction<CanvasScope, Unit> {
    override fun invoke(scope: CanvasScope) {
        val left = xOf(topLeft)
        val top = yOf(topLeft)
        scope.canvas.drawRect(left, top, left + xOf(size), top + yOf(size), brushPaint(brush, style))
    }
}

/** No border (kind 7): draws nothing. */
@Suppress("UNUSED_PARAMETER")
class EmptyOp(kind: Byte) : ComposableFunction<CanvasScope, Unit> {
    override fun invoke(scope: CanvasScope) {}
}
