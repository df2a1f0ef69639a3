package unnamed;

/** How sure an expected time is: HIGH from a bus on its way, LOW from the timetable alone. */
public enum Confidence {
    HIGH,
    LOW
}
