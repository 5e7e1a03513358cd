/*
 * Holds four shared date patterns (day.month.year with hours:minutes, day.month, day.month.year,
 * and hours:minutes) and wraps formatting and parsing with them.
 */
package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static final DateFormat DATE_TIME = new SimpleDateFormat("dd.MM.yyyy HH:mm");
    public static final DateFormat DAY_MONTH = new SimpleDateFormat("dd.MM");
    public static final DateFormat DATE = new SimpleDateFormat("dd.MM.yyyy");
    public static final DateFormat TIME = new SimpleDateFormat("HH:mm");

    public static String format(Date date, DateFormat format) {
        return format.format(date);
    }

    /**
     * Returns null instead of throwing when the text does not match the pattern, so every caller
     * must check for null.
     */
    public static Date parse(String string, DateFormat dateFormat) {
        try {
            return dateFormat.parse(string);
        } catch (ParseException e) {
            return null;
        }
    }

}
