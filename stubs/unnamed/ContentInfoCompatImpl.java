package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/** Stand-in for androidx.core's ContentInfoCompat.Compat over the platform ContentInfo (API 31). */
public final class ContentInfoCompatImpl {
    public final ContentInfo info;

    public ContentInfoCompatImpl(ContentInfo info) {
        this.info = info;
    }

    /** Where the content came from (2 = input method). */
    public int getSource() {
        return info.getSource();
    }

    /** The content. */
    public ClipData getClip() {
        return info.getClip();
    }

    /** The flags (1 = convert to plain text). */
    public int getFlags() {
        return info.getFlags();
    }
}
