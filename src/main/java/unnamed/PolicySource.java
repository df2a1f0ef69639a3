/*
 * Declares a Provider that also exposes a SavedStateRegistry through getPolicyState.
 */
package unnamed;

public interface PolicySource extends Provider {
    SavedStateRegistry getPolicyState();
}
