package unnamed;

/** Stand-in for Compose UI's AnnotatedString, as far as the text layout here reads it: its text. */
public final class AnnotatedText {
    public final String text;

    public AnnotatedText(String text) {
        this.text = text;
    }
}
