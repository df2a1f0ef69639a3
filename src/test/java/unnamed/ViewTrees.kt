package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The views of the tree under [view], itself first, in drawing order. */
fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

/** The texts that the tree under [view] shows, in order. */
fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }
