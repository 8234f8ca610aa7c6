/*
 * Date helpers over "yyyy-MM-dd" strings: strict parsing, counting day gaps between list entries
 * and range bounds, and formatting a day that rolls back before a daily cutoff time. The gap
 * methods compare strings with compareTo, and this matches calendar order only because every
 * string is fixed-width in that format. Each parse goes through parseCanonicalDate, so any
 * malformed entry throws instead of being skipped.
 */
package unnamed;

import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class DateUtils {
  public static final DateUtils INSTANCE = new DateUtils();
  public static final DateTimeFormatter dateFormatter =
      DateTimeFormatter.ofPattern("yyyy-MM-dd");

  public static Clock systemClock() {
    return Clock.systemDefaultZone();
  }

  /**
   * With an empty list and a non-empty endDate before startDate, the result is the day count from
   * endDate up to but not including startDate; for example, day 1 to day 5 gives 4.
   */
  public static int countLeadingGapDays(List dates, String startDate, String endDate) {
    if (dates.isEmpty()) {
      if ((endDate.length() != 0) && (endDate.compareTo(startDate) < 0)) {
        LocalDate start = parseCanonicalDate(endDate);
        LocalDate end = parseCanonicalDate(startDate);
        return (int) start.datesUntil(end).count();
      }
      return 0;
    }
    String lastEntryDate = (String) CollectionsKt.last(dates);
    // When the last entry precedes startDate, the result counts the days strictly between them.
    // With the last entry on day 3 and startDate on day 7, datesUntil gives 4, so the result is 3.
    if (lastEntryDate.compareTo(startDate) < 0) {
      LocalDate lastEntry = parseCanonicalDate((String) CollectionsKt.last(dates));
      LocalDate rangeStart = parseCanonicalDate(startDate);
      int leading = (int) lastEntry.datesUntil(rangeStart).count();
      if (leading - 1 >= 0) {
        return leading - 1;
      }
    }
    return 0;
  }

  public static int maxGapDays(List dates, String startDate, String endDate) {
    if (dates.isEmpty()) {
      if ((startDate.length() != 0) && (endDate.length() != 0)) {
        if (endDate.compareTo(startDate) < 0) {
          LocalDate start = parseCanonicalDate(endDate);
          LocalDate end = parseCanonicalDate(startDate);
          return (int) start.datesUntil(end).count();
        }
        return 0;
      }
      return 0;
    }
    // previous holds the days from endDate up to the first entry when endDate sorts before that
    // entry, and stays 0 otherwise.
    int previous = 0;
    if (endDate.length() > 0) {
      String firstEntryDate = (String) CollectionsKt.first(dates);
      if (endDate.compareTo(firstEntryDate) < 0) {
        LocalDate endLocal = parseCanonicalDate(endDate);
        LocalDate bulkFirst = parseCanonicalDate((String) CollectionsKt.first(dates));
        previous = (int) endLocal.datesUntil(bulkFirst).count();
        if (previous < 0) {
          previous = 0;
        }
      }
    }
    int maxGap = previous;
    int index = 1;
    int size = dates.size();
    if (size > 1) {
      while (true) {
        LocalDate prev = parseCanonicalDate((String) dates.get(index - 1));
        LocalDate curr = parseCanonicalDate((String) dates.get(index));
        // Counts the days strictly between neighbours: day 2 and day 6 give 3. A repeated or
        // backwards pair yields -1 from the clamp, which never raises maxGap, because maxGap
        // starts at 0 or more.
        int gap = (int) (Math.max(0L, curr.toEpochDay() - prev.toEpochDay()) - 1L);
        maxGap = Math.max(maxGap, gap);
        if (index == size - 1) {
          break;
        }
        index++;
      }
    }
    if (startDate.length() > 0) {
      String lastEntryDate = (String) CollectionsKt.last(dates);
      if (lastEntryDate.compareTo(startDate) < 0) {
        LocalDate bulkLast = parseCanonicalDate((String) CollectionsKt.last(dates));
        LocalDate startLocal = parseCanonicalDate(startDate);
        // The trailing gap after the last entry is counted the same way as in countLeadingGapDays
        // and is floored at 0 before it competes with maxGap.
        int back = (int) bulkLast.datesUntil(startLocal).count() - 1;
        int backClamped = back >= 0 ? back : 0;
        return Math.max(maxGap, backClamped);
      }
      return maxGap;
    }
    return maxGap;
  }

  /**
   * Returns 0 when entryDate is after rangeStart and 0 for equal dates. Otherwise it returns the
   * exclusive day count, plus one when isRight: day 1 to day 4 gives 3, or 4 with isRight.
   */
  public static int daysBetween(String entryDate, String rangeStart, boolean isRight) {
    LocalDate start = parseCanonicalDate(entryDate);
    LocalDate end = parseCanonicalDate(rangeStart);
    if (start.isAfter(end)) {
      return 0;
    }
    int gap = (int) start.datesUntil(end).count();
    if (isRight) {
      gap++;
    }
    return gap;
  }

  /**
   * After parsing, the date is formatted again, and any input that does not print back identically
   * is rejected with DateTimeParseException at index 0.
   */
  public static LocalDate parseCanonicalDate(String dateStr) {
    LocalDate date = LocalDate.parse(dateStr, dateFormatter);
    String canonical = date.format(dateFormatter);
    if (!canonical.equals(dateStr)) {
      throw new DateTimeParseException(
          "Not a canonical calendar date: " + dateStr,
          dateStr,
          0);
    }
    return date;
  }

  public final String todayWithCutoff(int hour, int minute) {
    // Reads the current time from the system default clock and zone.
    return formatDayWithCutoff(this, systemClock().millis(), hour, minute);
  }

  public static String formatDayWithCutoff(
      DateUtils dateUtils,
      long timestampMillis,
      int hour,
      int minute) {
    ZoneId zoneId = ZoneId.systemDefault();
    LocalDateTime dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(timestampMillis), zoneId);
    LocalDate effectiveDate;
    // A time before hour:minute counts as the previous day. With a 4:00 cutoff, 03:59 gives
    // yesterday's date and 04:00 gives today's.
    if (dateTime.getHour() < hour
        || ((dateTime.getHour() == hour) && (dateTime.getMinute() < minute))) {
      effectiveDate = dateTime.toLocalDate().minusDays(1L);
    } else {
      effectiveDate = dateTime.toLocalDate();
    }
    return effectiveDate.format(dateFormatter);
  }
}
