/*
 * Static one-call wrappers over Android platform builders. They create a ContentInfo.Builder, set
 * its flags, link URI and extras, read the text value of a view translation response, and turn on
 * text classification for a selection request. Each wrapper works directly on the object passed in
 * and returns nothing new except the builder or value asked for.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.textclassifier.TextSelection;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public abstract class ContentInfoBuilders {
    public static ContentInfo.Builder createContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse translationResponse) {
        // The value is looked up under the platform key android:text.
        return translationResponse.getValue("android:text");
    }

    public static void setContentFlags(ContentInfo.Builder flags, int builder) {
        flags.setFlags(builder);
    }

    public static void setContentLinkUri(ContentInfo.Builder clip, Uri ourUri) {
        clip.setLinkUri(ourUri);
    }

    public static void setContentExtras(ContentInfo.Builder bundle, Bundle tag) {
        bundle.setExtras(tag);
    }

    public static void enableTextClassification(TextSelection.Request.Builder builder) {
        builder.setIncludeTextClassification(true);
    }
}
