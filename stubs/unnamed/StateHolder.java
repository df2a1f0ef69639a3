package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/** Stand-in for navigation's NavController: a back stack of entries, held as snapshot state. */
public final class StateHolder {
    /** The entries, the current one last; reading it makes a composable recompose when it changes. */
    public final SnapshotStateList<BackStackEntry> backStack = new SnapshotStateList<>();
    /** navigation-compose's navigator of the composable destinations: isPop tells the transitions whether the last move was a pop. */
    public final ComposeNavigator composeNavigator = new ComposeNavigator();

    /** The back stack and saved back stacks as NavController.saveState reads them. */
    public final NavStore store = new NavStore();
    public boolean deepLinkHandled;

    public StateHolder(Object startRoute) {
        store.registry.map.put("composable", composeNavigator);
        push(new BackStackEntry(startRoute));
    }

    private void push(BackStackEntry entry) {
        backStack.add(entry);
        store.backStack.add(entry);
    }

    /** Puts route's destination on top of the back stack. */
    public void navigate(Object route) {
        composeNavigator.isPop.setValue(false);
        push(new BackStackEntry(route));
    }

    /** Takes the top entry off, unless it is the start; false when nothing was taken. */
    public boolean popBackStack() {
        if (backStack.size() <= 1) {
            return false;
        }
        composeNavigator.isPop.setValue(true);
        BackStackEntry popped = backStack.remove(backStack.size() - 1);
        store.backStack.remove(popped);
        for (ViewModelResult model : popped.store.models.values()) {
            kotlinx.coroutines.CoroutineScopeKt.cancel(model.viewModelScope, null);
        }
        return true;
    }

    /** The entry on top. */
    public BackStackEntry currentEntry() {
        return backStack.get(backStack.size() - 1);
    }
}
