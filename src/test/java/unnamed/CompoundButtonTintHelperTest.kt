/*
 * Checks, under Robolectric, that CompoundButtonTintHelper reads a button tint colour and a tint
 * mode from an attribute set and applies both to a real CheckBox.
 */
package unnamed

import android.graphics.Color
import android.graphics.PorterDuff
import android.widget.CheckBox
import com.schoolbusnow.student.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CompoundButtonTintHelperTest {

    @Test
    fun tintFromAttributesReachesTheButton() {
        val box = CheckBox(RuntimeEnvironment.getApplication())
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.buttonTint, "#ff0000")
            .addAttribute(R.attr.buttonTintMode, "src_in")
            .build()
        // The second argument is 0. The assertions then read the tint list's default colour and
        // the PorterDuff mode directly from the box.
        CompoundButtonTintHelper(box).loadFromAttributes(attrs, 0)
        assertEquals(Color.RED, box.buttonTintList!!.defaultColor)
        assertEquals(PorterDuff.Mode.SRC_IN, box.buttonTintMode)
    }
}
