package unnamed

/**
 * Returns a callback that ignores its arguments and runs [action] with the holder's current value.
 */
fun runAction(
    holder: ValueHolder,
    action: suspend (ActionState) -> Unit,
): suspend (ActionScope, ActionEvent) -> Unit = { _, _ ->
    action(holder.value as ActionState)
}
