/*
 * Turns trip and arrival states into localized strings from the app's Resources. ArrivalText picks
 * a string resource by ArrivalTime subtype and fills in minutes, elapsed counts or clock times
 * formatted as HH:mm by formatTime. ChipText and directionText map enum ordinals to fixed strings,
 * and punctualityText chooses between on-time and late text. FormatDate uses a formatter obtained
 * from a LazyValue. Any state or ordinal that matches no branch goes to
 * ErrorLogger.noBranchMatched and returns null.
 */
package unnamed;

import android.content.res.Resources;

import com.schoolbusnow.student.R;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

public final class StatusTextFormatter {
	/**
	 * DateTimeFormatter is immutable, so one static formatter serves every instance; HH gives
	 * 24-hour, zero-padded hours, so 8:05 PM becomes 20:05.
	 */
	public static final DateTimeFormatter timeFormatter;
	public final LazyValue dateFormatter;
	public final Resources resources;
	
	static {
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm");
		formatter.getClass();
		timeFormatter = formatter;
	}
	
	public StatusTextFormatter(Resources resources) {
		resources.getClass();
		this.resources = resources;
		// The date formatter is not built here; formatDate obtains it through LazyValue.getValue.
		DateFormatterFactory factory = new DateFormatterFactory(this, (byte) 11);
		dateFormatter = new LazyValue(factory);
	}
	
	public static String formatTime(LocalTime time) {
		time.getClass();
		String result = time.format(timeFormatter);
		result.getClass();
		return result;
	}
	
	public final String arrivalText(ArrivalTime status) {
		status.getClass();
		// Subtypes with data are matched with instanceof, and singleton states are matched with
		// equals against their INSTANCE.
		if (status instanceof TimeArrival) {
			int resId = R.string.arrival_scheduled;
			String timeStr = formatTime(((TimeArrival) status).time);
			String result = resources.getString(resId, timeStr);
			result.getClass();
			return result;
		} else if (status instanceof ArrivalInMinutes arr) {
			int resId = R.string.arrival_in_minutes;
			// Fills two placeholders in order, the minute count and then the formatted time; for
			// example, 5 and 08:05.
			String result = resources.getString(resId, new Object[]{arr.minutes, formatTime(arr.time)});
			result.getClass();
			return result;
		} else if (status.equals(ArrivalImminent.INSTANCE)) {
			String result = resources.getString(R.string.arrival_imminent);
			result.getClass();
			return result;
		} else if (status.equals(ArrivedStatus.INSTANCE)) {
			String result = resources.getString(R.string.arrival_arrived);
			result.getClass();
			return result;
		} else if (status instanceof PassedArrival passed) {
			String str;
			// A null time falls back to the plain passed text instead of formatting a time.
			if (passed.time == null) {
				str = resources.getString(R.string.arrival_passed);
			} else {
				int resId = R.string.arrival_passed_at;
				String timeStr = formatTime(((PassedArrival) status).time);
				str = resources.getString(resId, timeStr);
			}
			str.getClass();
			return str;
		} else if (status instanceof SignalLostArrival slost) {
			int resId = R.string.arrival_signal_lost;
			int rem = slost.elapsed;
			Integer value = Integer.valueOf(rem);
			String result = resources.getString(resId, value);
			result.getClass();
			return result;
		} else if (status.equals(CanceledArrival.INSTANCE)) {
			String result = resources.getString(R.string.arrival_canceled);
			result.getClass();
			return result;
		} else if (status.equals(AbortedArrival.INSTANCE)) {
			String result = resources.getString(R.string.arrival_aborted);
			result.getClass();
			return result;
		} else if (status.equals(NotOperatedArrival.INSTANCE)) {
			String result = resources.getString(R.string.arrival_not_operated);
			result.getClass();
			return result;
		} else {
			ErrorLogger.noBranchMatched();
			return null;
		}
	}

	public final String chipText(ChipStatus status) {
		status.getClass();
		String result;
		// Ordinals 0 to 6 map to before, running, delayed, canceled, aborted, ended and not
		// operated, so reordering the ChipStatus constants changes the mapping.
		switch (status.ordinal()) {
			case 0:
				result = resources.getString(R.string.chip_before);
				result.getClass();
				return result;
			case 1:
				result = resources.getString(R.string.chip_running);
				result.getClass();
				return result;
			case 2:
				result = resources.getString(R.string.chip_delayed);
				result.getClass();
				return result;
			case 3:
				result = resources.getString(R.string.chip_canceled);
				result.getClass();
				return result;
			case 4:
				result = resources.getString(R.string.chip_aborted);
				result.getClass();
				return result;
			case 5:
				result = resources.getString(R.string.chip_ended);
				result.getClass();
				return result;
			case 6:
				result = resources.getString(R.string.chip_not_operated);
				result.getClass();
				return result;
			default:
				ErrorLogger.noBranchMatched();
				return null;
		}
	}

	public final String formatDate(LocalDate date) {
		date.getClass();
		Object value = dateFormatter.getValue();
		value.getClass();
		String result = date.format((DateTimeFormatter) value);
		result.getClass();
		return result;
	}

	public final String directionText(TripDirection direction) {
		direction.getClass();
		int resId;
		// Ordinal 0 gives the to-school text and ordinal 1 the from-school text; any other ordinal
		// is logged and returns null.
		switch (direction.ordinal()) {
			case 0:
				resId = R.string.direction_to_school;
				break;
			case 1:
				resId = R.string.direction_from_school;
				break;
			default:
				ErrorLogger.noBranchMatched();
				return null;
		}
		String result = resources.getString(resId);
		result.getClass();
		return result;
	}

	public final String punctualityText(Punctuality punctuality) {
		String result;
		// Null means no delay and selects the on-time text; otherwise lateMinutes fills the late
		// text, for example 7 for seven minutes late.
		if (punctuality == null) {
			result = resources.getString(R.string.punctuality_on_time);
		} else {
			int resId = R.string.punctuality_late;
			int delay = punctuality.lateMinutes;
			Integer value = Integer.valueOf(delay);
			result = resources.getString(resId, value);
		}
		result.getClass();
		return result;
	}
}
