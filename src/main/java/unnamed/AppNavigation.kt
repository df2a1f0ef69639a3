package unnamed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

/** The home screen's route, the start destination. */
data object HomeRoute

/** The settings screen's route. */
data object SettingsRoute

/** The access-code screen's route. */
data object CodeRoute

/** The notification-permission explainer's route. */
data object PermissionRoute

/** The notification settings screen's route. */
data object NotificationSettingsRoute

/** A stop screen's route: [value] is the stop's id. */
data class DurationValue(@JvmField val value: Long)

/** A trip screen's route. */
data class SavedValue(@JvmField val busRunId: Long)

/** A route screen's route. */
data class TrackingRoute(@JvmField val routeId: Long)

/** The app's navigator: the back stack that the destinations' callbacks move along. */
class TabContentThrottler(@JvmField val navController: StateHolder)

/**
 * The destinations' callbacks with an argument: given a stop's id they open its screen (the home
 * screen's stop taps, kind 6; the trip and route screens', kinds 5 and 9), given a trip's route they
 * open the trip (the route screen's map, kind 10), given a TrackingRoute the route (the home
 * screen's route details, kind 6). Otherwise the access-code screen's (kind 7, the code was taken)
 * leads home, the settings screen's open the notification settings (kind 14) and the
 * notification-permission explainer (kind 15), and the others go back.
 */
class TabComposableCallback(@JvmField val navigator: TabContentThrottler, @JvmField val kind: Byte) : ComposableFunction<Any?, Any?>, Callback {
    override fun invoke(target: Any?): Any {
        when (target) {
            is Long -> navigator.navController.navigate(DurationValue(target))
            is SavedValue, is TrackingRoute -> navigator.navController.navigate(target)
            else -> when (kind.toInt()) {
                7 -> while (navigator.navController.popBackStack()) {}
                14 -> navigator.navController.navigate(NotificationSettingsRoute)
                15 -> navigator.navController.navigate(PermissionRoute)
                else -> navigator.navController.popBackStack()
            }
        }
        return Unit
    }

    override fun invoke(): Any = invoke(null)
}

/** The destinations' callbacks without an argument: the home screen's opens the settings (kind 6), the others go back. */
class Function0TransitionState(@JvmField val navigator: TabContentThrottler, @JvmField val kind: Byte) : Callback {
    override fun invoke(): Any {
        if (kind.toInt() == 6) navigator.navController.navigate(SettingsRoute) else navigator.navController.popBackStack()
        return Unit
    }
}

/** The stop screen's view-model initializer: Hilt's creation callback, which gives the stop's route to the factory. */
class DurationLambda(@JvmField val value: Long, @JvmField val kind: Byte) : Callback {
    override fun invoke(): Any = DurationValue(value)
}

/** The route screen's view-model initializer, giving the route to the factory. */
class RouteInitializer(@JvmField val route: TrackingRoute, @JvmField val kind: Byte) : Callback {
    override fun invoke(): Any = route
}

/** The route screen's trip taps: a trip's id opens its screen. */
class RouteTrackingCallback(@JvmField val navigator: TabContentThrottler, @JvmField val route: TrackingRoute, @JvmField val kind: Byte) :
    ComposableFunction<Any?, Any?> {
    override fun invoke(tripId: Any?): Any {
        navigator.navController.navigate(SavedValue(tripId as Long))
        return Unit
    }
}

/** The settings screen's link to the system's settings of this app. */
class ContextCallback(@JvmField val context: Context, @JvmField val kind: Byte) : Callback {
    override fun invoke(): Any {
        val intent = android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", context.packageName, null))
        context.startActivity(intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
        return Unit
    }
}

/**
 * The app's root composable: the navigation graph whose destinations are DestinationContentLambda's
 * cases that the app reaches (home, settings, stop, route, trip and the ones below), shown by the
 * navigation frame; the back key at the start destination, or anywhere while the session is not Registered, closes the activity. Of the cases that take only callbacks, case 2 (a screen with its own view
 * model and one callback) is the access-code screen, case 3 (continue through a view model, or
 * back) the notification-permission explainer and case 6 the notification settings; case 7, a
 * version row alone, is reached by no callback and has no route.
 */
object AppRoot {
    @JvmStatic
    fun show(composer: Composer) {
        composer.startReplaceableGroup(-1529641730)
        var navigator = composer.rememberedValue()
        if (navigator === EmptyMarker.INSTANCE) {
            navigator = TabContentThrottler(StateHolder(HomeRoute))
            PushMessagingService.handleDeepLink(navigator.navController, (composer.consume(AndroidLocals.localContext) as Activity).intent)
            composer.updateRememberedValue(navigator)
        }
        navigator as TabContentThrottler
        var graph = composer.rememberedValue()
        if (graph === EmptyMarker.INSTANCE) {
            graph = ContentSlot()
                .composable(HomeRoute::class.java, DestinationContentLambda(navigator, 0))
                .composable(SettingsRoute::class.java, DestinationContentLambda(navigator, 5))
                .composable(DurationValue::class.java, DestinationContentLambda(navigator, 8))
                .composable(TrackingRoute::class.java, DestinationContentLambda(navigator, 4))
                .composable(SavedValue::class.java, DestinationContentLambda(navigator, 1))
                .composable(CodeRoute::class.java, DestinationContentLambda(navigator, 2))
                .composable(PermissionRoute::class.java, DestinationContentLambda(navigator, 3))
                .composable(NotificationSettingsRoute::class.java, DestinationContentLambda(navigator, 6))
            composer.updateRememberedValue(graph)
        }
        val activity = composer.consume(AndroidLocals.localContext) as Activity
        // The access code is asked for while the session is not Registered: on a first start and after it was re-entered.
        val session = FlowStates.collectAsState((activity.application as StudentApplication).sessionStore.session, composer).value
        if (session != null && session !is Registered) {
            Handler(Looper.getMainLooper()).post {
                if (navigator.navController.currentEntry().route != CodeRoute) {
                    while (navigator.navController.popBackStack()) {}
                    navigator.navController.navigate(CodeRoute)
                }
            }
        }
        StateContent.render(navigator.navController, Callback { activity.finish() }, graph as ContentSlot, null, composer, 0, 8)
        // The code entry is the way in: while the session is not Registered, back on it closes the activity.
        BackHandlers.BackHandler(session != null && session !is Registered, Callback { activity.finish() }, composer)
        composer.endReplaceableGroup(false)
    }
}
