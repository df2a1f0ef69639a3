package unnamed;

/** Stand-in for Compose foundation's SelectedTextType: the kind of text widget a selection is in. */
public enum WidgetKind {
    EditableText,
    StaticText
}
