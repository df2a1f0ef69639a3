package unnamed;

import android.graphics.Typeface;

/** Stand-in for Compose UI's FontFamily.Resolver: the Android typeface that text is set in. */
public final class FontResolver {
    public final Typeface typeface;

    public FontResolver(Typeface typeface) {
        this.typeface = typeface;
    }

    /** FontFamilyResolverImpl.resolve: the platform typeface of request (its synthesis is not applied). */
    public TypefaceResult resolve(FontRequest request) {
        return new TypefaceResult(PushNotificationHelper.createAndroidTypefaceUsingTypefaceStyle(request.family, request.weight, request.style));
    }
}
