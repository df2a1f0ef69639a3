package unnamed;

import kotlin.Unit;

/** The app's navigation frame: the current destination of a back stack, under an optional top bar; each entry owns its screen's view models. */
public final class StateContent {
    /**
     * Shows graph's content for navController's top entry, each entry in a group keyed by the entry itself (so that no destination reads another's remembered slots), under
     * topBar (left out by bit 3 of defaults). The back key pops the back stack; at the start
     * destination it runs onExit. Recomposes through ContentLambda when the back stack changes.
     */
    public static void render(StateHolder navController, Callback onExit, ContentSlot graph, TintSpec topBar, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1571052388);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(navController) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onExit) ? 0x20 : 0x10;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(graph) ? 0x100 : 0x80;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xC00;
        } else if ((changed & 0xC00) == 0) {
            dirty |= composer.changedInstance(topBar) ? 0x800 : 0x400;
        }
        TintSpec shownTopBar = topBar;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 0x492)) {
            if ((defaults & 8) != 0) {
                shownTopBar = null;
            }
            TintSpec bar = shownTopBar;
            BackStackEntry entry = navController.currentEntry();
            BackHandlers.BackHandler(true, () -> {
                if (!navController.popBackStack()) {
                    onExit.invoke();
                }
                return Unit.INSTANCE;
            }, composer);
            Layouts.column(ModifierCompanion.INSTANCE, (c, ignored) -> {
                composer.startReplaceableGroup(-1307713385);
                if (bar != null) {
                    bar.invoke(composer, 0);
                }
                composer.endReplaceableGroup(false);
                composer.startReplaceableGroup(entry.id.hashCode());
                CompositionLocalMap owner = new CompositionLocalMap();
                owner.values.put(ViewModelOwners.local, entry);
                composer.provide(owner);
                graph.contentOf(entry).invoke(null, entry, composer, 0);
                composer.endReplaceableGroup(false);
                return null;
            }, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentLambda(navController, onExit, graph, shownTopBar, changed, defaults);
        }
    }

    private StateContent() {
    }
}
