package unnamed

import android.os.Handler
import android.view.MenuItem
import android.view.Window

/** Stand-in for AppCompat's MenuPresenter.Callback (`dismiss` = onCloseMenu). */
interface ActionCallback {
    fun dismiss(token: Token)
}

/** Stand-in for AppCompat's MenuBuilder.Callback. */
interface MenuCallback {
    fun onMenuItemSelected(token: Token, menuItem: MenuItem): Boolean
}

/** Stand-in for AppCompat's MenuItemHoverListener (enter = postDelayedCallback, exit = removeCallbacks). */
interface ItemCallback {
    fun postDelayedCallback(token: Token, callback: Callback)

    fun removeCallbacks(token: Token, callback: Callback)
}

/** Stand-in for AppCompat's MenuBuilder: a menu that can be closed. */
open class Token {
    @JvmField var open = true

    /** Closes the menu. */
    fun close() {
        open = false
    }
}

/** Stand-in for AppCompat's CascadingMenuPopup: its hover handler and the menus it shows, outermost first. */
class HandlerHolder(@JvmField val handler: Handler) {
    @JvmField val queue = ArrayList<QueuedItem>()
}

/** Stand-in for CascadingMenuPopup's CascadingMenuInfo: one shown menu. */
class QueuedItem(@JvmField val token: Token)

/** Stand-in for the hover runnable of CascadingMenuPopup: closes the menu shown after the hovered one, then performs the item. */
@Suppress("UNUSED_PARAMETER")
class DelayedRunnable(listener: NotificationParams, private val next: QueuedItem?, private val item: Callback, token: Token) : Runnable {
    override fun run() {
        next?.token?.close()
        item.invoke()
    }
}

/** Stand-in for ActionMenuView.OnMenuItemClickListener. */
interface MenuItemClickListener

/** Stand-in for Toolbar's listener on its ActionMenuView, which passes item clicks to the toolbar. */
class ToolbarMenuItemClickAdapter(@JvmField val toolbar: Any) : MenuItemClickListener

/** Stand-in for androidx.core's MenuHostHelper entry of one MenuProvider. */
class MenuProviderEntry(@JvmField val provider: MenuProvider)

/** Stand-in for androidx.core's MenuProvider (`isHandled` = onMenuItemSelected). */
fun interface MenuProvider {
    fun isHandled(): Boolean
}

/** Stand-in for Toolbar.OnMenuItemClickListener. */
interface ToolbarItemClickListener

/** Stand-in for ToolbarActionBar's menu click listener, which hands items to the window's callback. */
class ActionBarMenuClicker(@JvmField val actionBar: ActionBar) : ToolbarItemClickListener {
    /** ToolbarActionBar: its window callback wrapper. */
    class ActionBar(@JvmField val windowCallback: WindowCallback)

    /** AppCompat's WindowCallbackWrapper: the wrapped platform callback. */
    class WindowCallback(@JvmField val wrapped: Window.Callback)
}
