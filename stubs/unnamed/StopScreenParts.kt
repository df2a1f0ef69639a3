package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.LinearLayout
import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Stand-ins for the Compose, material3, activity and lifecycle pieces that the stop screen (StopScreenKt) calls under the shrinker's names.

/** Compose's LaunchedEffect run: [block] launched in [scope] while remembered, cancelled when forgotten. */
class LaunchedEffectRun(private val scope: CoroutineScope, private val block: BinaryOperation<*, *, *>) : RememberObserver {
    private var job: Job? = null

    @Suppress("UNCHECKED_CAST")
    override fun onRemembered() {
        job = scope.launch(block = block as suspend CoroutineScope.() -> Unit)
    }

    override fun onForgotten() {
        job?.cancel()
    }

    override fun onAbandoned() {}
}

/** material3's Scaffold and Compose's rememberSaveable, which the shrinker gathered under one name. */
object TopBar {
    /** The top bar over the content, in a column. */
    @JvmStatic
    fun scaffold(
        modifier: Effect?, topBar: TintSpec, bottomBar: Any?, snackbarHost: Any?, fab: Any?, fabPosition: Int, containerColor: Long,
        contentColor: Long, insets: Any?, content: TintSpec, composer: Composer, changed: Int,
    ) {
        Layouts.column(modifier ?: ModifierCompanion.INSTANCE, BinaryOperation<Any?, Any?, Any?> { c, _ ->
            topBar.invoke(c, 0)
            content.invoke(c, 0)
        }, composer)
    }

    /** The value that [init] gave when this call was first composed (the stand-in saves no instance state). */
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any?>, init: Callback, composer: Composer, changed: Int): Any? {
        composer.startReplaceableGroup(-1519466183)
        var value = composer.rememberedValue()
        if (value === EmptyMarker.INSTANCE) {
            value = init.invoke()
            composer.updateRememberedValue(value)
        }
        composer.endReplaceableGroup(false)
        return value
    }
}

/** material3's FilterChip: [label] after [leadingIcon] in a row, selected when [selected], that runs [onClick]. */
object ToggleButtons {
    @JvmStatic
    fun iconToggle(
        selected: Boolean, onClick: Callback, label: TintSpec, modifier: Effect, enabled: Boolean, leadingIcon: TintSpec, trailingIcon: Any?,
        shape: Any?, colors: Any?, elevation: Any?, border: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        val row = Layouts.startNode(::LinearLayout, modifier, composer)
        row.isSelected = selected
        // A selected chip is filled; each chip is outlined.
        row.background = GradientDrawable().apply {
            setColor(if (selected) 0xFFD6E3FF.toInt() else 0)
            setStroke(Layouts.px(row.context, 1f), 0xFF1565C0.toInt())
            cornerRadius = Layouts.px(row.context, 8f).toFloat()
        }
        // Its label sits inside the outline, as material3's 8 dp of horizontal padding keeps it.
        row.setPadding(Layouts.px(row.context, 8f), Layouts.px(row.context, 4f), Layouts.px(row.context, 8f), Layouts.px(row.context, 4f))
        row.setOnClickListener { onClick.invoke() }
        leadingIcon.invoke(composer, 0)
        label.invoke(composer, 0)
        composer.endNode()
    }
}

/** material3's Shapes (`shape` = medium), as MaterialTheme provides them. */
class Surface(@JvmField val shape: CardShape)

/** material3's LocalShapes. */
object LocalSurface {
    @JvmField
    val current = CompositionLocal({ Surface(CardShape(12f)) }, 1.toByte())
}

/** Compose UI's FontWeight (`strong` = Bold). */
class FontStrength(@JvmField val weight: Int) {
    companion object {
        @JvmField
        val strong = FontStrength(700)
    }
}

/** activity's ActivityResultContracts.RequestPermission (kind 2 of the merged contract class). */
class ResultContract(@JvmField val kind: Byte)

/** activity-compose's ManagedActivityResultLauncher: with no permission dialog here, a launch answers at once with the app's current grant. */
class ResultLauncher(private val context: Context, private val onResult: ComposableFunction<Any?, Any?>) {
    fun launch(permission: String) {
        onResult.invoke(context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
    }
}

/** activity-compose's rememberLauncherForActivityResult. */
object LauncherUtils {
    @JvmStatic
    fun rememberLauncher(contract: ResultContract, onResult: ComposableFunction<*, *>, composer: Composer): ResultLauncher {
        @Suppress("UNCHECKED_CAST")
        return ResultLauncher(composer.consume(AndroidLocals.localContext) as Context, onResult as ComposableFunction<Any?, Any?>)
    }
}

/** lifecycle-runtime-compose's LifecycleEventEffect(ON_RESUME): [onEvent] runs when composed (the activity is resumed) and each time the activity resumes. */
object LifecycleEffects {
    @JvmStatic
    fun onResume(owner: Any?, onEvent: ComposableFunction<*, *>, composer: Composer, changed: Int) {
        composer.startReplaceableGroup(-1162341284)
        if (composer.rememberedValue() === EmptyMarker.INSTANCE) {
            @Suppress("UNCHECKED_CAST")
            composer.updateRememberedValue(ResumeObserver(composer.consume(AndroidLocals.localContext) as Context, onEvent as ComposableFunction<Any?, Any?>))
        }
        composer.endReplaceableGroup(false)
    }

    private class ResumeObserver(val context: Context, val onEvent: ComposableFunction<Any?, Any?>) : RememberObserver, Application.ActivityLifecycleCallbacks {
        val app = context.applicationContext as Application

        override fun onRemembered() {
            app.registerActivityLifecycleCallbacks(this)
            onEvent.invoke("ON_RESUME")
        }

        override fun onForgotten() = app.unregisterActivityLifecycleCallbacks(this)

        override fun onAbandoned() {}

        override fun onActivityResumed(activity: Activity) {
            if (activity === context) onEvent.invoke("ON_RESUME")
        }

        override fun onActivityCreated(activity: Activity, state: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
