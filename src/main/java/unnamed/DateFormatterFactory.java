/*
 * Builds a medium-style localized date formatter from the formatter's resources, a new one on each
 * invoke.
 */
package unnamed;

import android.content.res.Resources;

import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

import kotlin.jvm.functions.Function0;

/** The formatter's lazy date format: the medium date style of the resources' locale. */
public final class DateFormatterFactory implements Function0<Object> {
    public final StatusTextFormatter formatter;
    public final byte kind;

    public DateFormatterFactory(StatusTextFormatter formatter, byte kind) {
        this.formatter = formatter;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // get(0) takes the configuration's first-listed locale, so the date follows the top of the
        // device's language list.
        return DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(formatter.resources.getConfiguration().getLocales().get(0));
    }
}
