package unnamed;

/** Stand-in for OnBackPressedCallback's enabledChangedCallback: told each new enabled state. */
public interface FlagSink {
    void update(boolean enabled);
}
