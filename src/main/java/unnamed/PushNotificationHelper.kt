/*
 * Implements several unrelated strategy and callback interfaces in one class, and most of the
 * callbacks do nothing. kind selects the clock in getTime() and the label in toString().
 * buildPushNotification() turns each NotificationEvent case into a PushNotification with localized
 * text filled from AccountRepository data. runMigrations() runs the cleanups collected during
 * api.updateData. The topic helpers suspend until a Firebase Messaging task completes.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import com.google.firebase.messaging.FirebaseMessaging
import com.schoolbusnow.student.R
import java.io.Serializable
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * One class fills several roles; kind picks the clock in getTime() and the label in toString().
 */
class PushNotificationHelper(val kind: Byte) : ContentScale, SharingStarted, CodeValueCallback, PlatformTypefaces, NoArgCallback, ScrollFeedbackProviderImpl, TransportClock {

    companion object {
        /** Composer.Empty, the kind-1 role, is the composer's one marker. */
        @JvmField
        val EMPTY: EmptyMarker = EmptyMarker.INSTANCE

        @JvmStatic
        fun createViewModelProvider(owner: ViewModelStoreOwner, factory: ModelFactory = if (owner is HasDefaultExtras) owner.getDefaultViewModelProviderFactory() else DefaultViewModelProviderFactory.factory): ViewModelStore {
            val extras = if (owner is HasDefaultExtras) owner.defaultExtras() else ExtrasEmpty.EMPTY
            return ViewModelStore(owner.getViewModelStore(), factory, extras)
        }

        @JvmStatic
        fun createBackStackEntry(context: NavContext?, destination: Destination, args: Bundle?, lifecycleState: LifecycleState, storeProvider: NavViewModelStoreProvider?): NavBackStackEntry {
            // Each entry gets a new random UUID as its id, so entries built from identical
            // arguments still differ.
            val id = UUID.randomUUID().toString()
            return NavBackStackEntry(context, destination, args, lifecycleState, storeProvider, id, null)
        }

        @JvmStatic
        fun createAndroidTypefaceUsingTypefaceStyle(familyName: String?, weight: FontWeight, style: Int): Typeface {
            // An empty but non-null family name with a non-normal weight still goes through
            // Typeface.create(familyName, 0). A null name starts from Typeface.DEFAULT instead.
            if (style == 0 && weight == FontWeight.Normal && familyName.isNullOrEmpty()) {
                return Typeface.DEFAULT
            }
            // 0 は通常スタイル、1 はイタリック
            return Typeface.create(
                if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, 0),
                weight.weight,
                style == 1,
            )
        }
    }

    // 元サイズが収まる場合は等倍 (1f, 1f をパックした値)、そうでなければ縮小倍率を返す
    override fun computeScaleFactor(srcSize: Long, dstSize: Long): Long {
        // Each Long packs two floats, the first in the upper 32 bits and the second in the lower
        // 32. Both source values must fit their destination values for the first branch to apply.
        if (Float.fromBits((srcSize shr 32).toInt()) <= Float.fromBits((dstSize shr 32).toInt()) &&
            Float.fromBits((srcSize and 0xffffffffL).toInt()) <= Float.fromBits((dstSize and 0xffffffffL).toInt())
        ) {
            return 4575657222473777152L
        }
        val scale = FitScale.computeFillMinDimension(srcSize, dstSize)
        // The single scale is written into both halves, so both dimensions shrink alike. For
        // example, 0.5f yields a packed pair of 0.5f and 0.5f.
        return (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL)
    }

    /**
     * Ignores subscriptionCount and emits START once, so sharing begins immediately and this
     * strategy never stops it.
     */
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = flowOf(SharingCommand.START)

    override fun onCodeValue(code: Int, serializable: Serializable?) {}

    override fun createDefault(weight: FontWeight, style: Int): Typeface = createAndroidTypefaceUsingTypefaceStyle(null, weight, style)

    /**
     * Kind 27 reads the monotonic clock counted since boot. Every other kind reads wall-clock
     * milliseconds since the Unix epoch.
     */
    fun getTime(): Long = when (kind.toInt()) {
        27 -> SystemClock.elapsedRealtime()
        else -> System.currentTimeMillis()
    }

    override fun onCall() {}

    /**
     * [NotificationEvent] からユーザ向け push 通知内容へ翻訳する。
     *
     * 便名/車両番号/到着までの分数/停留所名を本文に含める。
     * リポジトリ結果の項目が取れない場合は汎用文面にフォールバックする。
     */
    suspend fun buildPushNotification(
        event: NotificationEvent,
        repo: AccountRepository,
        context: Context,
    ): PushNotification? = when (event) {
        is NotificationEvent.Departure -> {
            // The lookup passes no stop. A missing route name or vehicle number is replaced by its
            // localized fallback string.
            val bus = repo.getBusInfo(event.tenantId, event.busId, stopId = null)
            PushNotification(
                type = PushType.DEPARTURE,
                collapseKey = "dep-${event.tenantId.value}",
                title = context.getString(R.string.push_departure_title, bus.routeName ?: context.getString(R.string.push_route_fallback)),
                body = context.getString(R.string.push_departure_body, bus.vehicleNumber ?: context.getString(R.string.push_vehicle_fallback)),
                payload = NotificationPayload.DeparturePayload(event.busId),
            )
        }
        is NotificationEvent.ArrivalImminent -> {
            val bus = repo.getBusInfo(event.tenantId, event.busId, stopId = event.stopId)
            val vehicle = bus.vehicleNumber ?: context.getString(R.string.push_vehicle_fallback)
            val stopName = bus.stopName
            val routeName = bus.routeName ?: context.getString(R.string.push_route_fallback)
            // The collapse key combines the tenant and stop ids, so arrival pushes for one stop in
            // one tenant share a key. The body drops the stop argument when the repository has no
            // stop name.
            PushNotification(
                type = PushType.ARRIVAL,
                collapseKey = "arr-${event.tenantId.value}-${event.stopId.value}",
                title = context.getString(R.string.push_arrival_title),
                body = if (stopName != null) {
                    context.getString(R.string.push_arrival_body, vehicle, event.minutesAway, stopName, routeName)
                } else {
                    context.getString(R.string.push_arrival_body_no_stop, vehicle, event.minutesAway, routeName)
                },
                payload = NotificationPayload.ArrivalPayload(event.stopId),
            )
        }
        is NotificationEvent.Notice -> {
            // When getNotice returns null, both title and body use fallback strings. URGENT
            // priority still selects URGENT_NOTICE.
            val notice = repo.getNotice(event.noticeId)
            PushNotification(
                type = if (event.priority == NoticePriority.URGENT) PushType.URGENT_NOTICE else PushType.NOTICE,
                collapseKey = "notice-${event.noticeId.value}",
                title = notice?.title ?: context.getString(R.string.push_notice_fallback_title),
                body = notice?.body ?: context.getString(R.string.push_notice_fallback_body),
                payload = NotificationPayload.NoticePayload(event.noticeId),
            )
        }
    }

    // 後処理はすべて実行し、失敗は最初の例外に suppressed としてまとめてから投げる
    suspend fun runMigrations(list: List<*>, api: InitializerApi) {
        // Filled by MigrationTransform while api.updateData runs, then executed in registration order.
        val cleanUps = ArrayList<suspend () -> Unit>()
        api.updateData(MigrationTransform(list, cleanUps, null))
        // If api.updateData throws, no cleanup runs. Example: with three cleanups where the first
        // and third throw, the second still runs, and the first exception is thrown with the third
        // attached as suppressed.
        var failure: Throwable? = null
        for (cleanUp in cleanUps) {
            try {
                cleanUp()
            } catch (e: Throwable) {
                if (failure == null) {
                    failure = e
                } else {
                    failure.addSuppressed(e)
                }
            }
        }
        if (failure != null) {
            throw failure
        }
    }

    /**
     * The generic family's name becomes the family name for
     * createAndroidTypefaceUsingTypefaceStyle.
     */
    override fun createNamed(family: GenericFontFamily, weight: FontWeight, style: Int): Typeface = createAndroidTypefaceUsingTypefaceStyle(family.name, weight, style)

    suspend fun subscribeToTopic(topic: String) {
        // The request starts here, before suspending. The coroutine below only waits for the
        // returned task.
        val task = FirebaseMessaging.getInstance().subscribeToTopic(topic)
        // Resumes on completion; a failed task throws its exception.
        suspendCancellableCoroutine<Unit> { continuation ->
            task.addOnCompleteListener { if (it.isSuccessful) continuation.resume(Unit) else continuation.resumeWithException(it.exception) }
        }
    }

    suspend fun unsubscribeFromTopic(topic: String) {
        val task = FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
        // Same as subscribe: completion resumes, failure throws.
        suspendCancellableCoroutine<Unit> { continuation ->
            task.addOnCompleteListener { if (it.isSuccessful) continuation.resume(Unit) else continuation.resumeWithException(it.exception) }
        }
    }

    override fun onScrollLimit(deviceId: Int, source: Int, axis: Int, isStart: Boolean) {}

    override fun onScrollProgress(deviceId: Int, source: Int, axis: Int, delta: Int) {}

    /**
     * Kinds without a label fall back to Object's class-name-and-hash text.
     */
    override fun toString(): String = when (kind.toInt()) {
        1 -> "Empty"
        22 -> "SharingStarted.Eagerly"
        23 -> "ReusedSlotId"
        else -> super.toString()
    }
}
