package unnamed;

/** Whether the bus has reached a stop of its trip yet. */
public enum ArrivalStatus {
    PENDING,
    ARRIVED
}
