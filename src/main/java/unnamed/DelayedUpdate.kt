/*
 * Fetches a trip and, in mode 1, writes the outcome into the view model's screen state. Mode 1
 * runs a mode-0 copy of itself through SafeCalls.execute and then updates the state atomically.
 */
package unnamed

/**
 * Suspend block for a trip update.
 * In mode 0 it loads the trip through the repository and maps the response to an [Outcome].
 * Otherwise it runs mode 0 safely and writes either a [Success] with the details and their update
 * time, or the [Failure]'s error, into the view model's state.
 */
class DelayedUpdate(
    val getInput: TripDetailsViewModel,
    val app: TripReference,
    val mode: Byte
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return when (mode.toInt()) {
            0 -> {
                // Mode 0 returns the mapped Outcome as-is; it does not touch the state.
                ResponseMapper.toOutcome(getInput.tripRepository.fetchTrip(app.id))
            }

            else -> {
                val mutableStateFlow: MutableStateStream = getInput.state
                // Builds a mode-0 copy with the same view model and trip, so the fetch and its
                // mapping run inside SafeCalls.execute.
                val delayedUpdate = DelayedUpdate(getInput, app, 0)
                val updated = SafeCalls.execute(delayedUpdate) as Outcome
                when (updated) {
                    is Success -> {
                        // Retries compareAndSet until no concurrent write slips in between. A
                        // Success replaces the whole state, clears the error to null and sets the
                        // time from details.updatedAt.
                        while (true) {
                            val old = mutableStateFlow.value
                            val details = updated.value
                            val update = ScreenState(
                                details,
                                null,
                                TimeZones.toLocalTime((details as TripDetails).updatedAt)
                            )
                            if (mutableStateFlow.compareAndSet(old, update)) {
                                break
                            }
                        }
                    }

                    is Failure -> {
                        while (true) {
                            val old = mutableStateFlow.value
                            // A Failure keeps the current details and time and only attaches the
                            // error through withError; the state must already be a ScreenState.
                            val it = old as ScreenState
                            val update = ScreenState.withError(it, updated.error)
                            if (mutableStateFlow.compareAndSet(old, update)) {
                                break
                            }
                        }
                    }
                }
                // Mode 1 yields Unit, while mode 0 yields the Outcome.
                Unit
            }
        }
    }
}
