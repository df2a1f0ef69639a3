package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for material3's LocalBasicAlertDialogOverride default (kind 3 of a merged lambda): the plain dialog. */
public final class CornerRadius implements Function0<Object> {
    /** The byte is the merged class's kind; kind 3 is the only one built. */
    public CornerRadius(byte kind) {
    }

    @Override
    public Object invoke() {
        return DialogWindow.DEFAULT;
    }
}
