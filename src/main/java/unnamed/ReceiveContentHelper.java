/*
 * Inserts received content into a TextView's editable text. A payload whose source is 2 is
 * returned untouched. Otherwise each clip item is turned into text, styled or plain depending on
 * flag bit 1. The first non-null text replaces the current selection, and each later one is added
 * at the cursor after a newline. When the content is handled this way the method returns null.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public final class ReceiveContentHelper {
    public static ContentInfoCompat onReceive(View view, ContentInfoCompat payload) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        ContentInfoCompatImpl compat = payload.compat;
        if (compat.getSource() == 2) {
            return payload;
        } else {
            ClipData clip = compat.getClip();
            int flags = compat.getFlags();
            // The view is cast to TextView and its text to Editable, so a view whose text is not
            // an Editable throws ClassCastException here.
            TextView target = (TextView) view;
            Editable editable = (Editable) target.getText();
            Context context = target.getContext();
            boolean composing = false;
            for (int i = 0; i < clip.getItemCount(); i++) {
                CharSequence text;
                // Flag 1 asks for plain text without styling spans.
                if ((flags & 1) == 0) {
                    text = clip.getItemAt(i).coerceToStyledText(context);
                } else {
                    text = clip.getItemAt(i).coerceToText(context);
                    if (text instanceof Spanned) {
                        text = text.toString();
                    }
                }
                if (text != null) {
                    if (!composing) {
                        int selectionStart = Selection.getSelectionStart(editable);
                        int selectionEnd = Selection.getSelectionEnd(editable);
                        // Selection ends may be reversed or -1, so min/max orders them and max(0,
                        // …) clamps them; start 5 and end 2 replace 2..5, and -1, -1 becomes 0..0.
                        int min = Math.min(selectionStart, selectionEnd);
                        int max = Math.max(selectionStart, selectionEnd);
                        int startIndex = Math.max(0, min);
                        int endIndex = Math.max(0, max);
                        Selection.setSelection(editable, endIndex);
                        editable.replace(startIndex, endIndex, text);
                        // composing turns true only on the first non-null item, so null items
                        // before it are skipped without adding a newline.
                        composing = true;
                    } else {
                        editable.insert(Selection.getSelectionEnd(editable), "\n");
                        editable.insert(Selection.getSelectionEnd(editable), text);
                    }
                }
            }
            return null;
        }
    }
}
