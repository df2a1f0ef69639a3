package androidx.activity;

/** Stand-in for androidx.activity's OnBackPressedDispatcherOwner. */
public interface OnBackPressedDispatcherOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
