package unnamed;

/** Stand-in for the shrunk libraries' outlined helpers: data-class toString endings, Compose UI's Layout body. */
public final class Messages {
    /** Appends value and end, and returns the text. */
    public static String appendFloat(StringBuilder sb, float value, char end) {
        return sb.append(value).append(end).toString();
    }

    /** Appends value and end, and returns the text. */
    public static String closeWithFloat(StringBuilder sb, float value, char end) {
        return sb.append(value).append(end).toString();
    }

    /** Layout's key-hash update: remembers value and sets it on the current node. */
    public static void update(int keyHash, Composer composer, int value, NodeSetter setter) {
        composer.updateRememberedValue(value);
        setter.set(composer.currentNode(), value);
    }

    /** Layout's end: composes content into the current node, then ends the node (isNode is always true). */
    public static void content(int changed, TintSpec content, Composer composer, boolean isNode) {
        content.invoke(composer, changed);
        composer.endNode();
    }

    private Messages() {
    }

    /** Starts a data-class toString: the five parts in order. */
    /** Compose UI's stringResource in a replaceable group of its own (as the caller's outlined group). */
    public static String stringResource(Composer composer, int key, int id, Composer nodeComposer, boolean isNode) {
        composer.startReplaceableGroup(key);
        String text = Strings.get(id, composer);
        composer.endReplaceableGroup(isNode);
        return text;
    }

    public static StringBuilder builderOf(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
