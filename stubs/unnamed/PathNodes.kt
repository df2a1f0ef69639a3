package unnamed

/** Stand-ins for Compose's PathNode commands (RelativeLineTo and RelativeMoveTo are the first commit's). */
data class MoveToNode(val x: Float, val y: Float) : PathNode(3)

data class LineToNode(val x: Float, val y: Float) : PathNode(3)

data class HorizontalToNode(val x: Float) : PathNode(3)

data class VerticalToNode(val y: Float) : PathNode(3)

/**
 * The all-defaults mask leaves isCurve false here and in the reflective and relative curve nodes;
 * in Compose these set isCurve true.
 */
data class CurveToNode(val x1: Float, val y1: Float, val x2: Float, val y2: Float, val x3: Float, val y3: Float) : PathNode(3)

/**
 * isQuad likewise stays false for every quad node, which Compose sets true.
 */
data class QuadToNode(val x1: Float, val y1: Float, val x2: Float, val y2: Float) : PathNode(3)

data class ReflectiveCurveToNode(val x1: Float, val y1: Float, val x2: Float, val y2: Float) : PathNode(3)

data class ReflectiveQuadToNode(val x: Float, val y: Float) : PathNode(3)

data class ArcToNode(
    val horizontalEllipseRadius: Float,
    val verticalEllipseRadius: Float,
    val theta: Float,
    val isMoreThanHalf: Boolean,
    val isPositiveArc: Boolean,
    val arcStartX: Float,
    val arcStartY: Float,
) : PathNode(3)

data class RelativeHorizontalToNode(val dx: Float) : PathNode(3)

data class RelativeVerticalToNode(val dy: Float) : PathNode(3)

data class RelativeCurveToNode(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float, val dx3: Float, val dy3: Float) : PathNode(3)

data class RelativeQuadToNode(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float) : PathNode(3)

data class RelativeReflectiveCurveToNode(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float) : PathNode(3)

data class RelativeReflectiveQuadToNode(val dx: Float, val dy: Float) : PathNode(3)

data class RelativeArcToNode(
    val horizontalEllipseRadius: Float,
    val verticalEllipseRadius: Float,
    val theta: Float,
    val isMoreThanHalf: Boolean,
    val isPositiveArc: Boolean,
    val arcStartDx: Float,
    val arcStartDy: Float,
) : PathNode(3)

/** Compose's PathNode.Close. */
object CloseNode : PathNode(3)

/** Stand-in for kotlin's Intrinsics.compare under the name the path parser calls. */
object Comparisons {
    /** -1, 0 or 1 as [a] is less than, equal to or greater than [b]. */
    @JvmStatic
    fun compare(a: Int, b: Int): Int = kotlin.jvm.internal.Intrinsics.compare(a, b)
}
