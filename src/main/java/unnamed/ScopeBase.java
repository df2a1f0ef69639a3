/*
 * Abstract subclass of CoroutineBuilders adding no members.
 */
package unnamed;

public abstract class ScopeBase extends CoroutineBuilders {}
