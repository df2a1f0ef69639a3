package unnamed

// Stand-ins for play-services-maps' marker binder pieces: the IMarkerDelegate proxy hands each
// transaction to the NAVER map stand-in's Marker, the one renderer here.

import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Binder
import android.os.IInterface
import android.os.Parcel
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.OverlayImage

/** Stand-in for maps-compose's MarkerNode: the node holding the map's marker, and its tap handler. */
class MapHandle(@JvmField val remote: RemoteHolder, @JvmField var onClick: ComposableFunction<*, *>? = null) : MapNode {
    /** The stand-in map's marker behind the binder. */
    val marker: Marker get() = (remote.binder as RemoteProxy).marker

    override fun onRemoved() = marker.j(null)

    override fun onAttached() {}

    override fun onCleared() = marker.j(null)
}

/** Stand-in for play-services-maps' Marker: the client side of a marker, holding its delegate. */
class RemoteHolder(@JvmField val binder: RemoteBinder)

/** Stand-in for play-services-maps' IMarkerDelegate. */
interface RemoteBinder

/** Stand-in for play-services' base binder proxy: a parcel to write a call into, and the call. */
interface RemoteObject {
    /** A parcel for the call's arguments (a_()). */
    fun obtainParcel(): Parcel

    /** Makes call code with the arguments in parcel (zzc). */
    fun transact(parcel: Parcel, code: Int)
}

/** Stand-in for IMarkerDelegate's proxy: reads each call back and applies it to the stand-in map's marker. */
class RemoteProxy(@JvmField val marker: Marker) : RemoteBinder, RemoteObject {
    /** Set by call 9 (setDraggable). */
    @JvmField var draggable = false
    /** Set by call 20 (setFlat). */
    @JvmField var flat = false

    override fun obtainParcel(): Parcel = Parcel.obtain()

    override fun transact(parcel: Parcel, code: Int) {
        parcel.setDataPosition(0)
        when (code) {
            19 -> marker.setAnchor(PointF(parcel.readFloat(), parcel.readFloat()))
            9 -> draggable = parcel.readInt() != 0
            20 -> flat = parcel.readInt() != 0
            18 -> marker.setIcon((parcel.readStrongBinder() as ProtoWrapper?)?.let { OverlayImage.fromBitmap(it.bitmap) } ?: Marker.f)
        }
        parcel.recycle()
    }
}

/** Stand-in for play-services-maps' BitmapDescriptor: a picture, as the wrapper the binder carries. */
open class ProtoHolder(@JvmField val value: ProtoWrapper)

/** Stand-in for play-services' IObjectWrapper: a binder holding the picture. */
class ProtoWrapper(@JvmField val bitmap: Bitmap) : Binder()

/** Stand-in for play-services' parcel helpers (zzc). */
object ParcelUtils {
    /** The flags of a plain write. */
    @JvmField val DEFAULT_FLAGS = 0

    /** Writes the wrapper's binder, or null. */
    @JvmStatic
    fun writeNullable(parcel: Parcel, value: ProtoWrapper?) = parcel.writeStrongBinder(value)

    /** Writes a binder interface, or null. */
    @JvmStatic
    fun writeStrongInterface(parcel: Parcel, value: IInterface?) = parcel.writeStrongBinder(value?.asBinder())
}
