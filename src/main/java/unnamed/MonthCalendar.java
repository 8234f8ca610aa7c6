/*
 * Composes a month view: a header row with previous and next buttons around the localized month
 * title, then a row of weekday names of up to two letters starting at firstDayOfWeek, then one row
 * per week of seven equal-width cells. Each date cell looks up its formatted date key in summaries
 * and is highlighted when that key equals selectedDate. It shows the day number and, when a
 * summary exists, a small dot colored by whether the total grams exceed thresholdGrams, and it
 * reports clicks through onDayClick. Positions before the first day and after the last day are
 * spacers.
 */
package unnamed;

import android.text.format.DateFormat;

import de.landelio.potillus.R;
import de.landelio.potillus.domain.model.DaySummary;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntProgression;
import kotlin.text.StringsKt;

/**
 * Every input is captured in a final field; invoke reads them on each composition and keeps no
 * other state.
 */
public final class MonthCalendar implements Function3 {
    public final YearMonth month;
    public final int firstDayOfWeek;
    public final Locale locale;
    public final Function0 onPreviousMonth;
    public final Function0 onNextMonth;
    /**
     * Keyed by dates formatted with DateUtils.dateFormatter; days without an entry get no dot and
     * no spoken description.
     */
    public final Map summaries;
    /**
     * Compared with equals against each cell's date key, so it has to use the same format; null
     * selects no cell.
     */
    public final String selectedDate;
    public final Function1 onDayClick;
    /**
     * Only totals above thresholdGrams + 1e-06 count as over, so a total equal to the threshold
     * does not.
     */
    public final double thresholdGrams;

    public MonthCalendar(YearMonth month, int firstDayOfWeek, Locale locale, Function0 onPreviousMonth, Function0 onNextMonth, Map summaries, String selectedDate, Function1 onDayClick, double thresholdGrams) {
        this.month = month;
        this.firstDayOfWeek = firstDayOfWeek;
        this.locale = locale;
        this.onPreviousMonth = onPreviousMonth;
        this.onNextMonth = onNextMonth;
        this.summaries = summaries;
        this.selectedDate = selectedDate;
        this.onDayClick = onDayClick;
        this.thresholdGrams = thresholdGrams;
    }

    /**
     * Builds the whole calendar on the given composer; when shouldExecute is false, the else
     * branch calls skipToGroupEnd instead.
     */
    @Override
    public final Object invoke(Object scope, Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        VerticalAlignment rowAlignment = Alignments.top;
        HorizontalArrangement rowArrangement = Arrangements.start;
        // With changed 16 the second argument is false, since 16 & 0x11 is 16; with changed 0 or
        // 17 it is true.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            FillModifier rowModifier = SizeModifiers.fillMaxWidth;
            RowMeasurePolicy headerPolicy = RowLayouts.rowMeasurePolicy(Arrangements.spaceEvenly, Alignments.centerVertically, composer, 54);
            int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
            PersistentCompositionLocalMap headerLocals = composer.currentCompositionLocalMap();
            Modifier headerModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
            NodeFactory nodeFactory = UiNodeSetters.constructor;
            // Every node below follows one pattern: startReusableNode, then createNode while
            // inserting or useNode otherwise, then measure policy, locals, key hash, init and
            // modifier. Each such node is later closed by end(true).
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, headerPolicy);
            NodeSetter setLocals = UiNodeSetters.setResolvedCompositionLocals;
            NodeUpdater.set(setLocals, composer, headerLocals);
            Integer headerKeyHashBoxed = headerKeyHash;
            NodeSetter setKeyHash = UiNodeSetters.setCompositeKeyHash;
            NodeUpdater.set(setKeyHash, composer, headerKeyHashBoxed);
            NodeSetter initNode = UiNodeSetters.initNode;
            NodeUpdater.init(composer, initNode);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            NodeUpdater.set(setModifier, composer, headerModifier);
            ComposableLambdaImpl previousIcon = CalendarIcons.previousMonth;
            // Header order is previous button, weighted title, next button; weight 1 lets the
            // title take the width the buttons leave.
            IconButtonKt.IconButton(this.onPreviousMonth, null, false, null, null, previousIcon, composer, 1572864, 62);
            Locale locale = this.locale;
            // Asks the platform for the locale's best pattern with year and full month name, so
            // field order and wording follow the locale.
            DateTimeFormatter monthFormatter = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, "yMMMM"), locale);
            YearMonth month = this.month;
            String monthTitle = month.format(monthFormatter);
            unnamed.TextStyle titleStyle = ((Typography) composer.consume(TypeKt.LocalTypography)).titleMedium;
            RowScope rowScope = RowScope.INSTANCE;
            Modifier modifier = Modifier.INSTANCE;
            TextKt.text(monthTitle, RowScope.weight(rowScope, modifier, 1.0F), 0L, 0L, null, null, 0L, new TextAlign(3), 0L, 2, false, 1, 0, titleStyle, composer, 0, 24960, 109564);
            ComposableLambdaImpl nextIcon = CalendarIcons.nextMonth;
            IconButtonKt.IconButton(this.onNextMonth, null, false, null, null, nextIcon, composer, 1572864, 62);
            // Closes the header row before the weekday row opens.
            composer.end(true);
            RowMeasurePolicy weekdayPolicy = RowLayouts.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 0);
            int weekdayKeyHash = Long.hashCode(composer.compoundKeyHash);
            PersistentCompositionLocalMap weekdayLocals = composer.currentCompositionLocalMap();
            Modifier weekdayModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, weekdayPolicy);
            NodeUpdater.set(setLocals, composer, weekdayLocals);
            KeyHashUpdater.setAndInit(weekdayKeyHash, composer, setKeyHash, composer, initNode);
            NodeUpdater.set(setModifier, composer, weekdayModifier);
            composer.startReplaceGroup(1086303845);
            // Seven indices, 0 to 6, one per column.
            IntProgression weekdayIndices = new IntProgression(0, 6, 1);
            ArrayList weekdayLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(weekdayIndices, 10));
            Iterator iterator = weekdayIndices.iterator();
            int firstDayOfWeek;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // firstDayOfWeek is reloaded from the field at the top of every pass, so the
                // decrement below applies to that pass only. After the loop the variable holds the
                // field's value, which offset relies on.
                firstDayOfWeek = this.firstDayOfWeek;
                if (!hasNext) {
                    break;
                }
                int index = ((IntIterator) iterator).nextInt();
                firstDayOfWeek--;
                // Needs firstDayOfWeek in java.time numbering, 1 for Monday to 7 for Sunday. With
                // 7, index 0 gives (6+0)%7+1 = 7 (Sunday) and index 1 gives 1 (Monday). With 0,
                // index 0 computes -1, and DayOfWeek.of(0) throws.
                String dayName = DayOfWeek.of((firstDayOfWeek + index) % 7 + 1).getDisplayName(TextStyle.SHORT, locale);
                // take keeps at most two characters, so a short name such as Mon shows as Mo.
                weekdayLabels.add(StringsKt.take(dayName, 2));
            }
            int labelCount = weekdayLabels.size();
            int labelIndex = 0;
            while (labelIndex < labelCount) {
                Object label = weekdayLabels.get(labelIndex);
                labelIndex++;
                String labelText = (String) label;
                // Labels use the same weight(rowScope, modifier, 1.0F) as the day cells and blank
                // cells, so the header columns line up with the grid.
                Modifier labelModifier = RowScope.weight(rowScope, modifier, 1.0F);
                unnamed.TextStyle labelStyle = ((Typography) composer.consume(TypeKt.LocalTypography)).labelSmall;
                TextKt.text(labelText, labelModifier, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, 0L, null, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 130040);
            }
            // The first end closes the label replace group; the second closes the weekday row
            // node.
            composer.end(false);
            composer.end(true);
            LocalDate firstOfMonth = month.atDay(1);
            int lengthOfMonth = month.lengthOfMonth();
            // Empty cells before the first day of the month
            int offset = (firstOfMonth.getDayOfWeek().getValue() - firstDayOfWeek + 7) % 7;
            // For offset, a month starting on Wednesday (3) with firstDayOfWeek 1 gives (3-1+7)%7
            // = 2 blank cells. weekCount rounds the used cells up to whole weeks: offset 2 with 31
            // days gives 39/7 = 5 rows, offset 6 with 31 days gives 6, and offset 0 with 28 days
            // gives 4.
            int weekCount = (offset + lengthOfMonth + 6) / 7;
            // Read once for all weeks and used for the dots of days over the threshold.
            long overshootColor = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).error;
            // Long localized date, used as the first argument of each cell's spoken description.
            DateTimeFormatter longDateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG).withLocale(locale);
            for (int week = 0; week < weekCount; week++) {
                FillModifier weekModifierSource = SizeModifiers.fillMaxWidth;
                RowMeasurePolicy weekPolicy = RowLayouts.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 0);
                int weekKeyHash = Long.hashCode(composer.compoundKeyHash);
                PersistentCompositionLocalMap weekLocals = composer.currentCompositionLocalMap();
                Modifier weekModifier = ComposedModifierKt.materializeModifier(composer, weekModifierSource);
                NodeFactory weekNodeFactory = UiNodeSetters.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(weekNodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, weekPolicy);
                NodeUpdater.set(UiNodeSetters.setResolvedCompositionLocals, composer, weekLocals);
                Integer weekKeyHashBoxed = weekKeyHash;
                NodeUpdater.set(UiNodeSetters.setCompositeKeyHash, composer, weekKeyHashBoxed);
                NodeUpdater.init(composer, UiNodeSetters.initNode);
                NodeUpdater.set(UiNodeSetters.setModifier, composer, weekModifier);
                // Groups this week's seven cells; the end(false) after the cell loop closes it,
                // then end(true) closes the row node.
                composer.startReplaceGroup(1463691095);
                for (int weekday = 0; weekday < 7; weekday++) {
                    // Maps a grid position to a day of the month. With offset 2, week 0 gives -1,
                    // 0, 1, 2 for weekdays 0 to 3. Values outside 1..lengthOfMonth become spacers,
                    // which also pads the last week.
                    int day = week * 7 + weekday - offset + 1;
                    if (1 <= day && day <= lengthOfMonth) {
                        composer.startReplaceGroup(-939426196);
                        DateUtils dateUtils = DateUtils.INSTANCE;
                        LocalDate date = month.atDay(day);
                        String dateKey = date.format(DateUtils.dateFormatter);
                        // A missing entry means no description, no semantics and no dot for this
                        // day.
                        DaySummary summary = (DaySummary) this.summaries.get(dateKey);
                        boolean selected = dateKey.equals(this.selectedDate);
                        double threshold = this.thresholdGrams;
                        String description;
                        if (summary == null) {
                            // Both branches open and close a group with their own key, even when
                            // empty, so the start and end calls stay balanced whichever branch
                            // runs.
                            composer.startReplaceGroup(-938845877);
                            composer.end(false);
                            description = null;
                        } else {
                            composer.startReplaceGroup(-938845876);
                            // Picks the first resource id when the total exceeds threshold +
                            // 1e-06, and the second otherwise. With threshold 50, a total of
                            // 50.0000005 is not over, but 50.01 is.
                            int statusRes = summary.getTotalGrams() > threshold + 1e-06 ? 2131755327 : 2131755328;
                            Object[] args = new Object[3];
                            args[0] = longDateFormatter.format(month.atDay(day));
                            args[1] = GramFormat.formatWholeNumber(summary.getTotalGrams(), locale);
                            args[2] = StringResources.stringResource(statusRes, composer);
                            // The three arguments fill calendar_day_description in order: long
                            // date, whole-number grams formatted for the locale, then status text.
                            description = StringResources.formattedStringResource(R.string.calendar_day_description, args, composer);
                            composer.end(false);
                        }
                        // Equal weight lets seven cells share the row width.
                        Modifier cellSize = SizeModifiers.aspectRatio(RowScope.weight(rowScope, modifier, 1.0F));
                        CompositionLocal shapesLocal = ShapesKt.LocalShapes;
                        // Modifier order is clip, background, semantics, then clickable. The
                        // background drawn after the clip is cut to the theme's small shape even
                        // though it is given RectangleShape.
                        Modifier clippedCell = DrawModifiers.clip(cellSize, ((ShapeScheme) composer.consume(shapesLocal)).small);
                        long background;
                        // A selected day is filled with primary and its number uses onPrimary
                        // further down; other days stay transparent with onSurface text.
                        if (selected) {
                            composer.startReplaceGroup(939576217);
                            background = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).primary;
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(939576829);
                            composer.end(false);
                            background = Color.Transparent;
                        }
                        Shape backgroundShape = Shape.RectangleShape;
                        Modifier backgroundCell = DrawModifiers.background(clippedCell, background, backgroundShape);
                        EmptySlot emptyMarker = ComposerCompanion.Empty;
                        Modifier semantics;
                        if (description == null) {
                            composer.startReplaceGroup(-937634955);
                            composer.end(false);
                            semantics = null;
                        } else {
                            composer.startReplaceGroup(-937634954);
                            boolean descriptionChanged = composer.changed(description);
                            Object remembered = composer.rememberedValue();
                            // The lambda is rebuilt only when changed reports a new description or
                            // rememberedValue returns the Empty marker; otherwise the stored one is reused.
                            if (descriptionChanged || remembered == emptyMarker) {
                                remembered = new StringLambda(description, 4);
                                composer.updateRememberedValue(remembered);
                            }
                            semantics = SemanticsModifierKt.semantics(modifier, false, (Function1) remembered);
                            composer.end(false);
                        }
                        // Without a description, semantics stays null and falls back to the plain
                        // Modifier.INSTANCE, so then() receives a modifier in both cases.
                        if (semantics == null) {
                            semantics = modifier;
                        }
                        Modifier describedCell = backgroundCell.then(semantics);
                        Role role = new Role(0);
                        Function1 onDayClick = this.onDayClick;
                        // Non-short-circuit | makes changed run for both onDayClick and dateKey on every
                        // pass. With ||, the second call would be skipped whenever the first
                        // returns true.
                        boolean clickChanged = composer.changed(onDayClick) | composer.changed(dateKey);
                        Object clickHandler = composer.rememberedValue();
                        // A new KeyedCallbackLambda is built only when onDayClick or dateKey
                        // changed or nothing was stored yet, so an unchanged cell keeps its
                        // handler across recompositions.
                        if (clickChanged || clickHandler == emptyMarker) {
                            clickHandler = new KeyedCallbackLambda(onDayClick, dateKey, 1);
                            composer.updateRememberedValue(clickHandler);
                        }
                        Modifier clickableCell = ClickableKt.clickable(describedCell, false, null, role, (Function0) clickHandler, 11);
                        // The cell is a box centering a column; the column stacks the day number
                        // over the optional dot, centered horizontally.
                        Alignment boxPolicy = Box.measurePolicyFor(Alignments.center, false);
                        int cellKeyHash = Long.hashCode(composer.compoundKeyHash);
                        PersistentCompositionLocalMap cellLocals = composer.currentCompositionLocalMap();
                        Modifier cellModifier = ComposedModifierKt.materializeModifier(composer, clickableCell);
                        NodeFactory cellNodeFactory = UiNodeSetters.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(cellNodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter cellSetPolicy = UiNodeSetters.setMeasurePolicy;
                        NodeUpdater.set(cellSetPolicy, composer, boxPolicy);
                        NodeSetter cellSetLocals = UiNodeSetters.setResolvedCompositionLocals;
                        NodeUpdater.set(cellSetLocals, composer, cellLocals);
                        Integer cellKeyHashBoxed = cellKeyHash;
                        NodeSetter cellSetKeyHash = UiNodeSetters.setCompositeKeyHash;
                        NodeUpdater.set(cellSetKeyHash, composer, cellKeyHashBoxed);
                        NodeSetter cellInitNode = UiNodeSetters.initNode;
                        NodeUpdater.init(composer, cellInitNode);
                        NodeSetter cellSetModifier = UiNodeSetters.setModifier;
                        NodeUpdater.set(cellSetModifier, composer, cellModifier);
                        HorizontalAlignment columnAlignment = Alignments.centerHorizontally;
                        ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, columnAlignment, composer, 48);
                        int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                        PersistentCompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(cellNodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(cellSetPolicy, composer, columnPolicy);
                        NodeUpdater.set(cellSetLocals, composer, columnLocals);
                        KeyHashUpdater.setAndInit(columnKeyHash, composer, cellSetKeyHash, composer, cellInitNode);
                        NodeUpdater.set(cellSetModifier, composer, columnModifier);
                        String dayText = String.valueOf(day);
                        unnamed.TextStyle dayStyle = ((Typography) composer.consume(TypeKt.LocalTypography)).bodySmall;
                        long dayColor;
                        // Each branch starts its own group, and the single end(false) after the if
                        // closes whichever one ran.
                        if (selected) {
                            composer.startReplaceGroup(258620036);
                            dayColor = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onPrimary;
                        } else {
                            composer.startReplaceGroup(258621348);
                            dayColor = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurface;
                        }
                        composer.end(false);
                        TextKt.text(dayText, null, dayColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, dayStyle, composer, 0, 0, 131066);
                        if (summary != null) {
                            composer.startReplaceGroup(-572552956);
                            // The dot is 5 units square, clipped to the extraSmall shape and
                            // filled through background with RectangleShape.
                            Modifier dotModifier = DrawModifiers.clip(SizeModifiers.size(modifier, 5.0F), ((ShapeScheme) composer.consume(shapesLocal)).extraSmall);
                            long dotColor;
                            // Uses the same threshold + 1e-06 test as the description, so dot
                            // color and spoken status follow one rule.
                            if (summary.getTotalGrams() > threshold + 1e-06) {
                                composer.startReplaceGroup(-572217071);
                                composer.end(false);
                                dotColor = overshootColor;
                            } else {
                                composer.startReplaceGroup(-572093474);
                                dotColor = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).primary;
                                composer.end(false);
                            }
                            Box.emptyBox(DrawModifiers.background(dotModifier, dotColor, backgroundShape), composer, 0);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-571842777);
                            composer.end(false);
                        }
                        // These two end(true) calls close the column and then the box opened by the
                        // startReusableNode calls above. The end(false) after them ends the day-cell group.
                        composer.end(true);
                        composer.end(true);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-935877099);
                        // A blank cell is a spacer with the same weight and aspectRatio as a day
                        // cell, inside its own group so day cells and blank cells keep separate
                        // group keys.
                        SpacerKt.spacer(composer, SizeModifiers.aspectRatio(RowScope.weight(rowScope, modifier, 1.0F)));
                        composer.end(false);
                    }
                }
                // end(false) closes this week's cell group, and end(true) closes the week row
                // node.
                composer.end(false);
                composer.end(true);
            }
        } else {
            // Skips the groups of the whole body when shouldExecute returns false.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
