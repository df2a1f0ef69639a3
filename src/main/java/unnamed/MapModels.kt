package unnamed

import android.graphics.Bitmap
import com.schoolbusnow.student.R

/** A marker's bitmap, and where its anchor point sits as a fraction of the bitmap's height. */
class MarkerBitmap(@JvmField val bitmap: Bitmap, @JvmField val anchorY: Float)

/** How a bus marker is drawn: its caption, tint (a Compose colour), rotation and opacity. */
class BusMarkerData(
    @JvmField val label: String,
    @JvmField val color: Long,
    @JvmField val rotation: Float,
    @JvmField val alpha: Float,
)

/** How a route line is drawn. */
sealed class RouteLineStyle

/** A line in one colour (a Compose colour), drawn dashed: a route whose trips today are all canceled. */
class SolidRouteLine(@JvmField val color: Long) : RouteLineStyle()

/** A line of the given width with an outline of another colour. */
class OutlinedRouteLine(@JvmField val width: Float, @JvmField val color: Long, @JvmField val outlineColor: Long) :
    RouteLineStyle()

/** The map's own colours, as Compose colours (ARGB in the high 32 bits). */
object MapColors {
    @JvmField
    val busAccent: Long = 0xFFFF6F00L shl 32

    @JvmField
    val routeAccent: Long = 0xFF1565C0L shl 32
}

/** The groups a selectable item is listed under, in this order, with their headers. */
enum class ItemCategory(@JvmField val title: Int) {
    ROUTES(R.string.category_routes),
    STOPS(R.string.category_stops),
}

/** A row that can be ticked: a route or stop with its id. */
class SelectableItem(
    @JvmField val id: Long,
    @JvmField val title: String,
    @JvmField val subtitle: String?,
    @JvmField val category: ItemCategory,
)

/** The items of one category. */
class ItemGroup(@JvmField val category: ItemCategory, @JvmField val items: List<*>)

/** An item's id as a key of the selection. */
@JvmInline
value class IdKey(val id: Long)
