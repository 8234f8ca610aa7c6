package unnamed;

import de.landelio.potillus.domain.model.DaySummary;
import de.landelio.potillus.domain.model.LimitViolations;
import de.landelio.potillus.domain.model.TrafficLight;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** The app's own members of ComposeSupport (statistics screen, limit checks), moved out of the library rest. */
public abstract class ScreenSupport {

    public static LimitViolations computeLimitViolations(List days, double dailyLimit, double weeklyLimit,
            int maxDaysPerWeek) {
        boolean empty = days.isEmpty();
        int overDaily;
        if (empty) {
            overDaily = 0;
        } else {
            Iterator iterator = days.iterator();
            overDaily = 0;
            while (iterator.hasNext()) {
                // The 1e-06 margin keeps a total equal to the limit from counting as over because
                // of floating-point rounding. With a limit of 3.0, a total of 3.0000004 is not
                // counted. If the counter overflows past Integer.MAX_VALUE, control goes to
                // throwCountOverflow().
                if (((DaySummary) iterator.next()).getTotalGrams() > dailyLimit + 1e-06 && ++overDaily < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        ArrayList consumedDays = new ArrayList<>();
        Iterator iterator = days.iterator();
        while (iterator.hasNext()) {
            Object day = iterator.next();
            // Only days with a positive total enter the weekly and frequency checks. Zero days
            // still count toward the daily check above. An empty list gives (0, 0, 0).
            if (((DaySummary) day).getTotalGrams() > 0.0) {
                consumedDays.add(day);
            }
        }
        ArrayList datedAmounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(consumedDays, 10));
        int count = consumedDays.size();
        int index = 0;
        while (index < count) {
            Object day = consumedDays.get(index);
            index++;
            DaySummary summary = (DaySummary) day;
            // Each date must parse as an ISO date such as 2024-01-31. Otherwise LocalDate.parse
            // throws a DateTimeParseException.
            LocalDate date = LocalDate.parse(summary.getDate());
            Double grams = summary.getTotalGrams();
            datedAmounts.add(new ou1(date, grams));
        }
        // The sliding window below depends on this list being in ascending date order.
        List sorted = CollectionsKt.sortedWith(datedAmounts, new vq0(5));
        int sortedSize = sorted.size();
        int overWeekly = 0;
        double windowSum = 0.0;
        int overFrequency = 0;
        int windowStart = 0;
        // sliding window over the last seven days ending at each consumption day
        for (int current = 0; current < sortedSize; current++) {
            windowSum = ((Number) ((ou1) sorted.get(current)).e).doubleValue() + windowSum;
            // The window is seven calendar days inclusive, ending on the current day. For example,
            // with entries on the 1st, 3rd, 8th and 9th, the window for the 9th starts on the 3rd.
            // The 1st is dropped, and daysInWindow is 3. Two entries with the same date count as
            // two days here.
            LocalDate windowBegin = ((LocalDate) ((ou1) sorted.get(current)).d).minusDays(6L);
            // windowStart never passes current, because the current day's own date is never before
            // its window start. Entries dated before the window start are subtracted as the start
            // moves forward, so windowSum always covers exactly the entries inside the window.
            for (; ((LocalDate) ((ou1) sorted.get(windowStart)).d).compareTo(windowBegin) < 0; windowStart++) {
                windowSum -= ((Number) ((ou1) sorted.get(windowStart)).e).doubleValue();
            }
            int daysInWindow = current - windowStart + 1;
            // Every consumption day whose window is over the limit adds one. A single heavy
            // stretch can therefore count several times.
            if (windowSum > weeklyLimit + 1e-06) {
                overWeekly++;
            }
            if (daysInWindow > maxDaysPerWeek) {
                overFrequency++;
            }
        }
        return new LimitViolations(overDaily, overWeekly, overFrequency);
    }

    public static TrafficLight trafficLightFor(double grams, double todayGrams, double dailyLimitGrams, double weeklyTotalGrams,
            double weeklyLimitGrams, int drinkDaysThisWeek, int maxDrinkDaysPerWeek) {
        // A drink without alcohol always gives GREEN, before any other check.
        if (grams <= 0.0d) {
            return TrafficLight.GREEN;
        }
        // A drink on a day without one yet adds a drink day. For example, with 3 drink days, none
        // of them today, and a maximum of 3, this gives 3 - 0 = 3 >= 3, which is RED.
        if (drinkDaysThisWeek - (todayGrams > 0.0d ? 1 : 0) >= maxDrinkDaysPerWeek) {
            return TrafficLight.RED;
        }
        // How many such drinks still fit into the day's and the week's rest. Negative rests count
        // as zero, and the (int) cast truncates. With a 2 g drink, a daily limit of 7 and 2 g today,
        // the result is (7 - 2) / 2 = 2. With a weekly limit of 10 and 6 g this week, it is
        // 4 / 2 = 2. The smaller value picks the color: 0 gives RED, 1 gives YELLOW and 2 or more
        // gives GREEN.
        double remaining = dailyLimitGrams - todayGrams;
        double weekRemaining = weeklyLimitGrams - weeklyTotalGrams;
        int min = grams <= 0.0d ? 0 : (int) ((remaining < 0.0d ? 0.0d : remaining) / grams);
        int min2 = grams <= 0.0d ? 0 : (int) ((weekRemaining < 0.0d ? 0.0d : weekRemaining) / grams);
        int min3 = Math.min(min, min2);
        return min3 <= 0 ? TrafficLight.RED : min3 == 1 ? TrafficLight.YELLOW : TrafficLight.GREEN;
    }
}
