package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.Log
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// Stand-ins for Compose ui-graphics on Android (DrawScope, CanvasDrawScope, AndroidCanvas, AndroidPath,
// AndroidImageBitmap, geometry, brushes and draw styles), drawing through android.graphics. Sizes and
// offsets are packed longs: x or width in the high 32 bits, y or height in the low, as float bits.

internal fun xOf(packed: Long) = Float.fromBits((packed shr 32).toInt())

internal fun yOf(packed: Long) = Float.fromBits(packed.toInt())

/** Stand-in for Compose's geometry Rect. */
class Rect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)

/** Stand-in for Compose's RoundRect: its edges and packed corner radii (x high, y low). */
class Outline(
    @JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float,
    @JvmField val topLeftRadius: Long, @JvmField val topRightRadius: Long,
    @JvmField val bottomRightRadius: Long, @JvmField val bottomLeftRadius: Long,
)

/** Stand-in for Compose's RoundRect.isSimple. */
object Outlines {
    /** True when all four corners share one radius, as wide as it is tall. */
    @JvmStatic
    fun isSimpleRoundRect(outline: Outline): Boolean {
        val radius = outline.topLeftRadius
        return radius == outline.topRightRadius && radius == outline.bottomRightRadius &&
            radius == outline.bottomLeftRadius && (radius shr 32).toInt() == radius.toInt()
    }
}

/** Stand-in for Compose's Size.minDimension. */
object SizeUtils {
    @JvmStatic
    fun minDimension(size: Long) = minOf(Math.abs(xOf(size)), Math.abs(yOf(size)))
}

/** Stand-in for Compose's SolidColor brush. */
class Brush(@JvmField val color: Long)

/** Stand-in for Compose's DrawStyle. */
abstract class Pattern

/** Stand-in for Compose's Fill. */
object Fill : Pattern()

/** Stand-in for Compose's Stroke with default miter, cap, join and path effect (mask 30): only width is set. */
@Suppress("UNUSED_PARAMETER")
class Stroke(cap: Int, @JvmField val width: Float, join: Int, miter: Float, mask: Int) : Pattern()

/** Stand-in for Compose's BlendModeColorFilter; the code passes blend mode 5, SrcIn (a tint). */
@Suppress("UNUSED_PARAMETER")
class TintFilter(color: Long, blendMode: Int) {
    @JvmField val filter = PorterDuffColorFilter(ColorConversions.toArgb(color), PorterDuff.Mode.SRC_IN)
}

/** Stand-in for Compose's ImageBitmapConfig: 0 is Argb8888, 1 is Alpha8. */
class ImageConfig(@JvmField val value: Int)

/** Stand-in for Compose's AndroidImageBitmap. */
class BitmapWrapper(@JvmField val bitmap: Bitmap) {
    /** The config as an ImageBitmapConfig value. */
    fun getConfig() = if (bitmap.config == Bitmap.Config.ALPHA_8) 1 else 0
}

/** Stand-in for Compose's ImageBitmap(width, height, config) factory. */
object Platform {
    @JvmStatic
    fun createBitmap(width: Int, height: Int, config: Int) =
        BitmapWrapper(Bitmap.createBitmap(width, height, if (config == 1) Bitmap.Config.ALPHA_8 else Bitmap.Config.ARGB_8888))
}

/** Stand-in for Compose's EmptyCanvas, the canvas an AndroidCanvas holds until it is given one. */
object CanvasDefaults {
    @JvmField
    val DEFAULT = Canvas()
}

/** Stand-in for Compose's Canvas. */
interface DrawCanvas {
    fun save()
    fun restore()
}

/** Stand-in for Compose's AndroidCanvas: an android Canvas. */
class CanvasHolder : DrawCanvas {
    @JvmField var canvas: Canvas = CanvasDefaults.DEFAULT
    override fun save() { canvas.save() }
    override fun restore() = canvas.restore()
}

/** Stand-in for Compose's AndroidPath: an android Path, and the RectF it adds rectangles through. */
class PathHolder {
    @JvmField val path = Path()
    @JvmField var bounds: RectF? = null

    fun reset() = path.reset()

    /** Sets this path to first combined with second; 0 is Difference (PathOperation's order is Path.Op's). */
    fun op(first: PathHolder, second: PathHolder, operation: Int) = path.op(first.path, second.path, Path.Op.values()[operation])

    fun getBounds(): Rect {
        val box = RectF()
        path.computeBounds(box, true)
        return Rect(box.left, box.top, box.right, box.bottom)
    }

    companion object {
        /** AndroidPath.addRoundRect: adds outline's rounded rectangle. */
        @JvmStatic
        fun addOutline(holder: PathHolder, outline: Outline) {
            val radii = longArrayOf(outline.topLeftRadius, outline.topRightRadius, outline.bottomRightRadius, outline.bottomLeftRadius)
                .flatMap { listOf(xOf(it), yOf(it)) }.toFloatArray()
            holder.path.addRoundRect(RectF(outline.left, outline.top, outline.right, outline.bottom), radii, Path.Direction.CCW)
        }
    }
}

/** Stand-in for Compose's Path() factory and its error for an invalid rectangle. */
object PathFactory {
    @JvmStatic
    fun create() = PathHolder()

    /** Logs message; the caller goes on drawing. */
    @JvmStatic
    fun reportError(message: String) {
        Log.e("PathFactory", message)
    }
}

/** Stand-in for Compose's CanvasDrawScope.DrawParams: what a draw scope draws with. */
class DrawParams {
    @JvmField var density: Density = Density(1f)
    @JvmField var layoutDirection = LayoutDirection.Ltr
    @JvmField var canvas: DrawCanvas = CanvasHolder()
    @JvmField var size = 0L
}

/** Stand-in for Compose's DrawTransform, moving the draw context's canvas. */
class Transform(private val context: DrawContext) {
    private val canvas get() = (context.canvas as CanvasHolder).canvas

    fun translate(left: Float, top: Float) = canvas.translate(left, top)

    /** Scales about pivot, a packed offset. */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) = canvas.scale(scaleX, scaleY, xOf(pivot), yOf(pivot))
}

/** Stand-in for Compose's DrawContext: the canvas and size of a draw scope's params, and its transform. */
class DrawContext(private val params: DrawParams) {
    val canvas: DrawCanvas get() = params.canvas
    var size: Long
        get() = params.size
        set(value) { params.size = value }
    @JvmField val transform = Transform(this)
}

/** Stand-in for Compose's DrawScope: draws on its params' canvas, at their size. */
abstract class CanvasScope {
    @JvmField val drawParams = DrawParams()
    @JvmField val drawContext = DrawContext(drawParams)
    val size get() = drawParams.size
    val layoutDirection: LayoutDirection get() = drawParams.layoutDirection
    val center get() = FloatPackingAndHeaderChecks.packFloats(xOf(size) / 2f, yOf(size) / 2f)
    internal val canvas get() = (drawParams.canvas as CanvasHolder).canvas

    companion object {
        /** drawRect$default at the origin: mask bit 2 takes the whole size; without bit 6 the blend mode is Clear. */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun drawRect(scope: CanvasScope, color: Long, size: Long, alpha: Float, mask: Int) {
            val drawn = if (mask and 4 == 0) size else scope.size
            val paint = clearing(brushPaint(Brush(color), Fill), mask and 64 == 0)
            scope.canvas.drawRect(0f, 0f, xOf(drawn), yOf(drawn), paint)
        }

        /** drawPath$default: mask bit 3 fills instead of style; without bit 5 the blend mode is Clear. */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun drawPath(scope: CanvasScope, path: PathHolder, brush: Brush?, alpha: Float, style: Pattern?, mask: Int) {
            val paint = clearing(brushPaint(brush, if (mask and 8 == 0) style else Fill), mask and 32 == 0)
            scope.canvas.drawPath(path.path, paint)
        }

        private fun clearing(paint: Paint, clear: Boolean) = paint.apply { if (clear) xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    }
}

/** A paint of brush's colour (black for none) in style. */
internal fun brushPaint(brush: Brush?, style: Pattern?) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    if (brush != null) color = ColorConversions.toArgb(brush.color)
    if (style is Stroke) {
        this.style = Paint.Style.STROKE
        strokeWidth = style.width
    }
}

/** Stand-in for Compose's CanvasDrawScope. */
class ContentCache : CanvasScope()

/** Stand-in for Compose animation-core's Animatable of a Float, read through its current value. */
class AnimatedValue(@JvmField val animatable: Animatable<Float, AnimationVector1D>) {
    fun currentValue(): Float = animatable.value
}

/** Stand-in for Compose's GraphicsLayerScope, over the View the layer is: scaleY and transformOrigin. */
class LayerScope(@JvmField val view: View) {
    fun setRatio(scaleY: Float) {
        view.scaleY = scaleY
    }

    /** Sets the pivot to origin, a packed fraction of the width and height. */
    fun setOrigin(origin: Long) {
        view.pivotX = xOf(origin) * view.width
        view.pivotY = yOf(origin) * view.height
    }
}

/** Stand-in for material3's predictive-back scale helpers of the modal bottom sheet. */
object Canvas2Utils {
    /** PredictiveBackChildTransformOrigin: the middle of the top edge. */
    @JvmField
    val ORIGIN = FloatPackingAndHeaderChecks.packFloats(0.5f, 0f)

    /** calculatePredictiveBackScaleX: shrinks the width by up to 48 dp as progress goes to 1. */
    @JvmStatic
    fun numerator(scope: LayerScope, progress: Float) = backScale(scope.view.width.toFloat(), 48f * scope.view.resources.displayMetrics.density, progress)

    /** calculatePredictiveBackScaleY: shrinks the height by up to 24 dp as progress goes to 1. */
    @JvmStatic
    fun denominator(scope: LayerScope, progress: Float) = backScale(scope.view.height.toFloat(), 24f * scope.view.resources.displayMetrics.density, progress)

    private fun backScale(length: Float, maxDistance: Float, progress: Float) =
        if (length.isNaN() || length == 0f) 1f else 1f - minOf(maxDistance, length) * progress / length
}
