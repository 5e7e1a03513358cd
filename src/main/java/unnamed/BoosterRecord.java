/*
 * Holds a booster entry of format name, url, date and period, with every field final and marked
 * non-null. BoosterRecordAdapter turns a record into a JSON object of four string properties and
 * back. The period is written under the key "type" as its lowercase name, and any unrecognised
 * text reads back as SPECIAL. The same DateUtils.DATE_TIME format is used both to write and to
 * read the date.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class BoosterRecord {
    @NotNull
    public final String   formatName;
    @NotNull
    public final String   url;
    @NotNull
    public final Date     date;
    @NotNull
    public final Period   period;

    public BoosterRecord(@NotNull String formatName, @NotNull String url, @NotNull Date date, @NotNull Period period) {
        this.formatName = formatName;
        this.url = url;
        this.date = date;
        this.period = period;
    }

    public enum Period {
        WEEK, MONTH, YEAR, SPECIAL;

        /**
         * Matching ignores case, so "Month" gives MONTH. Any other text, such as "daily", and null
         * as well, gives SPECIAL, because equalsIgnoreCase returns false for them.
         */
        public static Period fromString(String str) {
            if ("week".equalsIgnoreCase(str))
                return WEEK;
            else if ("month".equalsIgnoreCase(str))
                return MONTH;
            else if ("year".equalsIgnoreCase(str))
                return YEAR;
            else
                return SPECIAL;
        }

        @Override
        public String toString() {
            // Lowercasing makes the written form "week", "month", "year" or "special", and
            // fromString reads each of these back to the same constant.
            return this.name().toLowerCase();
        }
    }

    public static class BoosterRecordAdapter implements JsonDeserializer<BoosterRecord>,
            JsonSerializer<BoosterRecord> {
        @Override
        public JsonElement serialize(BoosterRecord p, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject ret = new JsonObject();
            ret.addProperty("formatName", p.formatName);
            ret.addProperty("url", p.url);
            ret.addProperty("date", DateUtils.DATE_TIME.format(p.date));
            // The period goes under "type" rather than "period"; deserialize reads the same key.
            ret.addProperty("type", p.period.toString());
            return ret;
        }

        @Override
        public BoosterRecord deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // All four properties are read as strings from the keys that serialize writes, so JSON
            // written by this adapter reads back in full.
            JsonObject object = json.getAsJsonObject();
            String formatName = object.getAsJsonPrimitive("formatName").getAsString();
            String url = object.getAsJsonPrimitive("url").getAsString();
            String date = object.getAsJsonPrimitive("date").getAsString();
            String type = object.getAsJsonPrimitive("type").getAsString();

            Date d;
            try {
                // The date string must match DateUtils.DATE_TIME, the same format serialize
                // writes; a parse failure is rethrown unchecked.
                d = DateUtils.DATE_TIME.parse(date);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            return new BoosterRecord(formatName, url, d, Period.fromString(type));
        }
    }
}
