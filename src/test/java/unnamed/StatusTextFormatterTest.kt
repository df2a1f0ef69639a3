/*
 * Checks that the formatter turns each kind of arrival status, every chip status and trip
 * direction, a punctuality and a date into its English display text, reading strings from the
 * Robolectric application's resources. The lists are compared in order, so a new or reordered enum
 * entry fails the test until its expected text is added in the same place.
 */
package unnamed

import org.robolectric.RuntimeEnvironment

import java.time.LocalDate
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusTextFormatterTest {

    private val formatter = StatusTextFormatter(RuntimeEnvironment.getApplication().resources)

    @Test
    fun eachStatusHasItsText() {
        // PassedArrival with no time reads just "Passed"; with a time it appends it, so 08:00
        // gives "Passed at 08:00".
        val texts = listOf(
            TimeArrival(LocalTime.of(7, 5)), ArrivalInMinutes(4, LocalTime.of(19, 5)), ArrivalImminent, ArrivedStatus,
            PassedArrival(null), PassedArrival(LocalTime.of(8, 0)), SignalLostArrival(3),
            CanceledArrival, AbortedArrival, NotOperatedArrival,
        ).map { formatter.arrivalText(it) }
        assertEquals(
            listOf(
                "Scheduled at 07:05", "In 4 min (19:05)", "Arriving now", "At the stop", "Passed", "Passed at 08:00",
                "No signal for 3 min", "Canceled", "Stopped running", "Not running today",
            ),
            texts
        )
        assertEquals(
            listOf("Before departure", "Running", "Delayed", "Canceled", "Stopped", "Ended", "Not operated"),
            ChipStatus.entries.map { formatter.chipText(it) }
        )
        assertEquals(listOf("To school", "From school"), TripDirection.entries.map { formatter.directionText(it) })
        // A null punctuality counts as on time.
        assertEquals("On time", formatter.punctualityText(null))
        assertEquals("6 min late", formatter.punctualityText(Punctuality(6)))
        assertEquals("Dec 25, 2026", formatter.formatDate(LocalDate.of(2026, 12, 25)))
    }
}
