/*
 * Draws three Jetpack Compose charts of drink data: a bar chart of entries against an optional
 * reference value, a category breakdown with a two-column legend, and a value chart labelled by
 * index. The three functions follow the same path. They record which arguments changed, then skip
 * or run the body, and show a centred message box when there is nothing to plot. Otherwise they
 * derive a positive axis maximum or total, remember a canvas drawer keyed on the inputs it
 * captures, and lay out text labels beneath it. Before returning, they hand Compose a restart
 * object holding the same arguments so the function can be rerun on its own.
 */
package unnamed;

import android.content.Context;

import de.landelio.potillus.domain.model.DrinkCategory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holds only static members and is abstract, so it is not instantiated; the one static field is
 * the category colour map, and the composable functions keep all other state in the composer's
 * slots.
 */
public abstract class DrinkChartsKt {
    /**
     * One colour per DrinkCategory, built once in the static initializer; each value wraps a long
     * constant passed through MathUtils.color.
     */
    public static final Map categoryColors;

    static {
        // Six category and colour pairs; a DrinkCategory constant missing from this array has no
        // entry, so a lookup for it yields null.
        Pair[] pairArr = {new Pair(DrinkCategory.BEER, new ColorValue(MathUtils.color(4294286859L))), new Pair(DrinkCategory.WINE, new ColorValue(MathUtils.color(4287837162L))), new Pair(DrinkCategory.SPIRITS, new ColorValue(MathUtils.color(4293870660L))), new Pair(DrinkCategory.LONGDRINK, new ColorValue(MathUtils.color(4282090230L))), new Pair(DrinkCategory.LIQUEUR, new ColorValue(MathUtils.color(4279286145L))), new Pair(DrinkCategory.OTHER, new ColorValue(MathUtils.color(4285231744L)))};
        // Kotlin's mapOf with several pairs keeps insertion order, so iterating categoryColors
        // visits the categories in the order listed above.
        categoryColors = MapsKt.mapOf(pairArr);
    }

    /**
     * Renders entries through a BarChartDrawer on a canvas of height 200 and puts a row of texts
     * from labelFor beneath it. referenceValue counts toward the axis only when showReference is
     * true, and extendedRange raises the headroom factor. changed carries the caller's change
     * flags, which are merged with this function's own comparisons.
     */
    public static final void drawBarChart(List entries, double referenceValue, Function1 labelFor, Modifier modifier,
            boolean showReference, boolean extendedRange, Composer composer, int changed) {
        Vertical top = Layouts.top;
        // Opens the restart group that endRestartGroup closes; the early return in the empty
        // branch ends its own groups and calls endRestartGroup first, so the composer's group
        // stack stays balanced on that path too.
        composer.startRestartGroup(2089542595);
        // Bit flags telling which parameters changed since the last composition
        int dirty = changed | (composer.changed(entries) ? 4 : 2) | (composer.changed(referenceValue) ? 32 : 16)
                | (composer.changedInstance(labelFor) ? 256 : 128) | 0xc00
                | (composer.changed(showReference) ? 16384 : 8192) | (composer.changed(extendedRange) ? 131072 : 65536);
        ScopeUpdateScope scope;
        BarChartRestart restart;
        Modifier usedModifier;
        // When the flags show no tracked argument changed and skipping is allowed, the else branch
        // calls skipToGroupEnd and the previous output is kept instead of running the body.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            boolean empty = entries.isEmpty();
            Modifier defaultModifier = Modifier.INSTANCE;
            // With no entries, a centred message in a box of height 180 replaces both chart and
            // labels. The function closes its groups and registers the restart block, then
            // returns, so none of the axis logic below runs without data.
            if (empty) {
                composer.startReplaceGroup(-1692280704);
                Modifier boxModifier = ComposeHelpers.height(defaultModifier, 180.0F);
                Alignment measurePolicy = Box.measurePolicyFor(Layouts.center, false);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                Scope localMap = composer.currentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                Function0 factory = ComposeUiNodeCompanion.constructor;
                // A node is created while the composer is inserting and reused otherwise. Measure
                // policy, composition locals, key hash and modifier are then applied in this
                // order; the same sequence recurs for every layout node in this file.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updater.set(ComposeUiNodeCompanion.setMeasurePolicy, composer, measurePolicy);
                Updater.set(ComposeUiNodeCompanion.setCompositionLocalMap, composer, localMap);
                Integer keyHashValue = keyHash;
                Updater.set(ComposeUiNodeCompanion.setCompositeKeyHash, composer, keyHashValue);
                Updater.reconcile(composer, ComposeUiNodeCompanion.reconciler);
                Updater.set(ComposeUiNodeCompanion.setModifier, composer, materialized);
                String message = StringResources.stringResource(2131755239, composer);
                TextStyle bodyStyle = ((Typography) composer.consume(TypeKt.LocalTypography)).bodyMedium;
                TextKt.text(message, null, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                // end(true) closes the box node and end(false) the replace group of the empty
                // branch; both must come before endRestartGroup.
                composer.end(true);
                composer.end(false);
                scope = composer.endRestartGroup();
                if (scope != null) {
                    // The restart block captures the same arguments so the scope can rerun this
                    // function alone when something it read changes.
                    restart = new BarChartRestart(entries, referenceValue, labelFor, defaultModifier, showReference, extendedRange, changed, 0);
                    scope.block = restart;
                    return;
                }
                return;
            }
            // An empty replace group with its own key marks the non-empty branch, so the composer
            // can tell the two branches apart when the list switches between empty and filled.
            composer.startReplaceGroup(-1691974145);
            composer.end(false);
            // The axis reaches 15 % above the tallest plotted value, or 30 % when extendedRange is
            // set.
            double headroom = extendedRange ? 1.3 : 1.15;
            Iterator iterator = entries.iterator();
            if (!iterator.hasNext()) {
                CollectionErrors.throwNoSuchElement();
                return;
            }
            // Linear scan for the largest entry value, seeded with the first element rather than
            // zero, so a list of negative values keeps its true maximum before the floor below.
            double maxValue = ((ChartEntry) iterator.next()).value;
            while (iterator.hasNext()) {
                maxValue = Math.max(maxValue, ((ChartEntry) iterator.next()).value);
            }
            // Example: values 2 and 5 with referenceValue 8, showReference true and extendedRange
            // false give max(5, 8) × 1.15 = 9.2; with showReference false the result is 5 × 1.15 =
            // 5.75, and the reference plays no part.
            double axisMax = (showReference ? Math.max(maxValue, referenceValue) : maxValue) * headroom;
            // The floor keeps axisMax positive when every value is zero or negative; for example
            // all zeros give 0 × 1.15 = 0, which is raised to 0.001.
            if (axisMax < 0.001) {
                axisMax = 0.001;
            }
            CompositionLocal colorSchemeLocal = ColorSchemeKt.LocalColorScheme;
            long primaryColor = ((ColorScheme) composer.consume(colorSchemeLocal)).primary;
            // lineColor and gridColor both come from outlineColor, so they hold the same value,
            // but they are passed to BarChartDrawer and to the remember key as separate arguments.
            long lineColor = ChartColors.outlineColor(composer);
            long gridColor = ChartColors.outlineColor(composer);
            long referenceColor = ChartColors.accentColor(composer);
            // The label colour is converted to an int with MathUtils.toArgb because BarChartDrawer
            // takes it in that form.
            int labelArgb = MathUtils.toArgb(((ColorScheme) composer.consume(colorSchemeLocal)).onSurfaceVariant);
            // The locale comes from the current Context and is part of the drawer's remember key,
            // so a locale change rebuilds the drawer.
            Locale locale = LocaleHelpers.currentLocale((Context) composer.consume(AndroidLocals.LocalContext));
            String description = StringResources.stringResource(2131755090, composer);
            FillModifier fillWidth = ComposeHelpers.fillMaxWidth;
            Modifier chartModifier = ContentKt.padding(ComposeHelpers.height(fillWidth, 200.0F), 0.0F, 8.0F, 0.0F, 24.0F, 5);
            boolean descriptionChanged = composer.changed(description);
            Object semanticsBlock = composer.rememberedValue();
            EmptySlot emptySlot = ComposerCompanion.Empty;
            // The semantics lambda is rebuilt only when the description string changed or no value
            // is stored yet; otherwise the same instance is reused across recompositions.
            if (descriptionChanged || semanticsBlock == emptySlot) {
                semanticsBlock = new DescriptionSemantics(description, 7);
                composer.updateRememberedValue(semanticsBlock);
            }
            Modifier describedModifier = SemanticsModifierKt.semantics(chartModifier, false, (Function1) semanticsBlock);
            // Each of entries, referenceValue, showReference and extendedRange counts as changed
            // when its slot in dirty holds the changed pattern; the other values go through
            // composer.changed. The non-short-circuit | makes every composer.changed call run each
            // time, because each call reads and updates its own slot in turn, and skipping one
            // would shift the ones after it.
            boolean drawerChanged = (dirty & 0x70000) == 131072 | (dirty & 0xe) == 4 | composer.changed(labelArgb) | (dirty & 0xe000) == 16384
                    | (dirty & 0x70) == 32 | composer.changed(axisMax) | composer.changed(lineColor) | composer.changed(referenceColor) | composer.changed(gridColor) | composer.changed(primaryColor) | composer.changed(locale);
            // rememberedValue reads the next slot: the semantics block above and this drawer sit
            // in consecutive slots, so the two remember steps must keep their order between
            // compositions.
            Object drawer = composer.rememberedValue();
            if (drawerChanged || drawer == emptySlot) {
                // The drawer captures every input it draws from, so any change in the key above
                // produces a fresh BarChartDrawer in place of the stored one.
                BarChartDrawer barDrawer = new BarChartDrawer(entries, extendedRange, showReference, referenceValue, axisMax, lineColor, labelArgb, referenceColor, gridColor, primaryColor, locale);
                composer.updateRememberedValue(barDrawer);
                drawer = barDrawer;
            }
            CanvasKt.canvas(describedModifier, (Function1) drawer, composer, 0);
            // Up to 12 entries each get their own label; longer lists take the sparse branch
            // below.
            if (entries.size() <= 12) {
                composer.startReplaceGroup(-1685115643);
                RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(CanvasKt.labelArrangement, top, composer, 6);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                Scope localMap = composer.currentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillWidth);
                Function0 factory = ComposeUiNodeCompanion.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updater.set(ComposeUiNodeCompanion.setMeasurePolicy, composer, rowPolicy);
                Updater.set(ComposeUiNodeCompanion.setCompositionLocalMap, composer, localMap);
                Integer keyHashValue = keyHash;
                Updater.set(ComposeUiNodeCompanion.setCompositeKeyHash, composer, keyHashValue);
                Updater.reconcile(composer, ComposeUiNodeCompanion.reconciler);
                Updater.set(ComposeUiNodeCompanion.setModifier, composer, materialized);
                composer.startReplaceGroup(1224754185);
                // One text per entry, each with weight 1, so the labels share the full row width
                // equally and stay in entry order.
                Iterator labelIterator = entries.iterator();
                while (labelIterator.hasNext()) {
                    // labelFor receives the ChartEntry and must return a String, because the
                    // result is cast to one.
                    String label = (String) labelFor.invoke((ChartEntry) labelIterator.next());
                    TextStyle labelStyle = ((Typography) composer.consume(TypeKt.LocalTypography)).labelSmall;
                    long labelColor = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant;
                    TextKt.text(label, new LayoutWeight(1.0F, true), labelColor, 0L, null, null, 0L, new TextAlign(3), 0L, 2, false, 1, 0, labelStyle, composer, 0,
                            24960, 109560);
                }
                composer.end(false);
                composer.end(true);
                composer.end(false);
            } else {
                // With many entries only up to six evenly spaced labels are shown
                composer.startReplaceGroup(-1684535664);
                // Example: 20 entries give step 19 / 5 = 3.8, so the six ticks fall at indices 0,
                // 3, 7, 11, 15 and 19; 13 entries give step 2.4 and indices 0, 2, 4, 7, 9, 12.
                float step = (entries.size() - 1) / 5.0F;
                if (step < 1.0F) {
                    step = 1.0F;
                }
                // until(0, 6) yields the tick numbers 0 to 5, six ticks in total, including the
                // first and last entry.
                IntRange tickRange = MathUtils.until(0, 6);
                ArrayList tickIndices = new ArrayList<>(CollectionSizing.collectionSizeOrDefault(tickRange, 10));
                Iterator tickIterator = tickRange.iterator();
                while (((IntProgressionIterator) tickIterator).hasNext) {
                    // The cast truncates toward zero, so for example tick 2 × 3.8 = 7.6 selects
                    // index 7.
                    int index = (int) (((IntIterator) tickIterator).nextInt() * step);
                    int lastIndex = entries.size() - 1;
                    // Clamped so that a tick index is at most the last entry's index.
                    if (index > lastIndex) {
                        index = lastIndex;
                    }
                    tickIndices.add(Integer.valueOf(index));
                }
                // The LinkedHashSet drops repeated indices but keeps first-seen order, so each
                // entry is labelled at most once and the labels stay in ascending order.
                Iterable distinctIndices = CollectionsKt.toList(new LinkedHashSet<>(tickIndices));
                ArrayList tickEntries = new ArrayList<>(CollectionSizing.collectionSizeOrDefault(distinctIndices, 10));
                for (Number number : (Iterable<Number>) distinctIndices) {
                    // Maps each kept index back to its ChartEntry through List.get.
                    tickEntries.add((ChartEntry) entries.get(number.intValue()));
                }
                FillModifier rowWidth = ComposeHelpers.fillMaxWidth;
                // This row uses sparseLabelArrangement and its texts carry no weight, so the few
                // labels are placed by the arrangement instead of sharing width equally.
                RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(CanvasKt.sparseLabelArrangement, top, composer, 6);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                Scope localMap = composer.currentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowWidth);
                Function0 factory = ComposeUiNodeCompanion.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updater.set(ComposeUiNodeCompanion.setMeasurePolicy, composer, rowPolicy);
                Updater.set(ComposeUiNodeCompanion.setCompositionLocalMap, composer, localMap);
                Integer keyHashValue = keyHash;
                Updater.set(ComposeUiNodeCompanion.setCompositeKeyHash, composer, keyHashValue);
                Updater.reconcile(composer, ComposeUiNodeCompanion.reconciler);
                Updater.set(ComposeUiNodeCompanion.setModifier, composer, materialized);
                composer.startReplaceGroup(1203234746);
                int tickCount = tickEntries.size();
                for (int tick = 0; tick < tickCount; tick++) {
                    String label = (String) labelFor.invoke((ChartEntry) tickEntries.get(tick));
                    TextStyle labelStyle = ((Typography) composer.consume(TypeKt.LocalTypography)).labelSmall;
                    TextKt.text(label, null, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, labelStyle, composer, 0, 24960,
                            110586);
                }
                composer.end(false);
                composer.end(true);
                composer.end(false);
            }
            usedModifier = defaultModifier;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        // endRestartGroup returns null when nothing read inside the group can trigger a
        // recomposition, and then no restart block is needed.
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Records usedModifier, which is Modifier.INSTANCE after the body ran and the caller's
        // modifier after a skip, along with the other arguments for the next rerun.
        restart = new BarChartRestart(entries, referenceValue, labelFor, usedModifier, showReference, extendedRange, changed, 1);
        scope.block = restart;
    }

    /**
     * Draws totals, a map from DrinkCategory to a Number amount, as a canvas of height 160 filled
     * by a BreakdownDrawer. Below it comes a legend in which each category shows a swatch, its
     * name, its amount in grams and its share of the total in percent.
     */
    public static final void drawCategoryBreakdown(Map totals, Modifier modifier, Composer composer, int changed) {
        HorizontalArrangement rowArrangement = CanvasKt.rowArrangement;
        HorizontalAlignment start = Layouts.start;
        VerticalArrangement columnArrangement = CanvasKt.columnArrangement;
        composer.startRestartGroup(59188094);
        int dirty = changed | (composer.changed(totals) ? 4 : 2) | 0x30;
        ScopeUpdateScope scope;
        BreakdownRestart restart;
        Modifier usedModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            boolean empty = totals.isEmpty();
            Modifier defaultModifier = Modifier.INSTANCE;
            // With no categories, a centred message in a box of height 120 replaces the chart and
            // legend, followed by the same group closing and restart registration as the bar
            // chart's empty branch.
            if (empty) {
                composer.startReplaceGroup(-1958916411);
                Modifier boxModifier = ComposeHelpers.height(defaultModifier, 120.0F);
                Alignment measurePolicy = Box.measurePolicyFor(Layouts.center, false);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                Scope localMap = composer.currentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                Function0 factory = ComposeUiNodeCompanion.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updater.set(ComposeUiNodeCompanion.setMeasurePolicy, composer, measurePolicy);
                Updater.set(ComposeUiNodeCompanion.setCompositionLocalMap, composer, localMap);
                Integer keyHashValue = keyHash;
                Updater.set(ComposeUiNodeCompanion.setCompositeKeyHash, composer, keyHashValue);
                Updater.reconcile(composer, ComposeUiNodeCompanion.reconciler);
                Updater.set(ComposeUiNodeCompanion.setModifier, composer, materialized);
                String message = StringResources.stringResource(2131755239, composer);
                TextStyle bodyStyle = ((Typography) composer.consume(TypeKt.LocalTypography)).bodyMedium;
                TextKt.text(message, null, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                composer.end(true);
                composer.end(false);
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new BreakdownRestart(totals, defaultModifier, changed, 0);
                    scope.block = restart;
                    return;
                }
                return;
            }
            usedModifier = defaultModifier;
            composer.startReplaceGroup(-1958609852);
            composer.end(false);
            Iterable values = (Iterable) totals.values();
            // Sums all amounts; for example BEER 30 and WINE 90 give a total of 120.
            double total = 0.0;
            for (Number number : (Iterable<Number>) values) {
                total += number.doubleValue();
            }
            // The floor keeps the percentage division below defined when every amount is zero: 0 /
            // 0.001 × 100 gives 0 %.
            if (total < 0.001) {
                total = 0.001;
            }
            // sortedWith returns a new list ordered by ValueComparator and leaves totals
            // unchanged; the same sorted list feeds both the drawer and the legend, so both follow
            // one order.
            List sortedEntries = CollectionsKt.sortedWith((Iterable) totals.entrySet(), new ValueComparator(8));
            Locale locale = LocaleHelpers.currentLocale((Context) composer.consume(AndroidLocals.LocalContext));
            String description = StringResources.stringResource(2131755089, composer);
            FillModifier fillWidth = ComposeHelpers.fillMaxWidth;
            Modifier chartModifier = ComposeHelpers.height(fillWidth, 160.0F);
            boolean descriptionChanged = composer.changed(description);
            Object semanticsBlock = composer.rememberedValue();
            EmptySlot emptySlot = ComposerCompanion.Empty;
            if (descriptionChanged || semanticsBlock == emptySlot) {
                semanticsBlock = new DescriptionSemantics(description, 6);
                composer.updateRememberedValue(semanticsBlock);
            }
            Modifier describedModifier = SemanticsModifierKt.semantics(chartModifier, false, (Function1) semanticsBlock);
            // The drawer is keyed on the sorted list's identity and on the total, and both changed
            // calls run because | does not short-circuit.
            boolean drawerChanged = composer.changedInstance(sortedEntries) | composer.changed(total);
            Object drawer = composer.rememberedValue();
            if (drawerChanged || drawer == emptySlot) {
                drawer = new BreakdownDrawer(sortedEntries, total);
                composer.updateRememberedValue(drawer);
            }
            CanvasKt.canvas(describedModifier, (Function1) drawer, composer, 0);
            Modifier legendModifier = ContentKt.padding(fillWidth, 0.0F, 8.0F, 0.0F, 0.0F, 13);
            ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(columnArrangement, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            Scope localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, legendModifier);
            Function0 factory = ComposeUiNodeCompanion.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(ComposeUiNodeCompanion.setMeasurePolicy, composer, columnPolicy);
            Updater.set(ComposeUiNodeCompanion.setCompositionLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            Updater.set(ComposeUiNodeCompanion.setCompositeKeyHash, composer, keyHashValue);
            Updater.reconcile(composer, ComposeUiNodeCompanion.reconciler);
            Updater.set(ComposeUiNodeCompanion.setModifier, composer, materialized);
            composer.startReplaceGroup(964233596);
            // Legend laid out as rows of two categories
            ArrayList rows = CollectionsKt.chunked(2, sortedEntries);
            int rowCount = rows.size();
            int rowIndex = 0;
            while (rowIndex < rowCount) {
                Object rowItem = rows.get(rowIndex);
                rowIndex++;
                List row = (List) rowItem;
                Modifier rowModifier = ContentKt.paddingSymmetric(ComposeHelpers.fillMaxWidth, 0.0F, 2.0F, 1);
                RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(rowArrangement, Layouts.top, composer, 0);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                Scope rowLocalMap = composer.currentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                Function0 rowFactory = ComposeUiNodeCompanion.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(ComposeUiNodeCompanion.setMeasurePolicy, composer, rowPolicy);
                Updater.set(ComposeUiNodeCompanion.setCompositionLocalMap, composer, rowLocalMap);
                Integer rowKeyHashValue = rowKeyHash;
                Updater.set(ComposeUiNodeCompanion.setCompositeKeyHash, composer, rowKeyHashValue);
                Updater.reconcile(composer, ComposeUiNodeCompanion.reconciler);
                Updater.set(ComposeUiNodeCompanion.setModifier, composer, rowMaterialized);
                composer.startReplaceGroup(-1496429106);
                Iterator entryIterator = row.iterator();
                RowScope rowScope;
                while (true) {
                    boolean hasNext = entryIterator.hasNext();
                    rowScope = RowScope.INSTANCE;
                    if (!hasNext) {
                        break;
                    }
                    Map.Entry entry = (Map.Entry) entryIterator.next();
                    DrinkCategory category = (DrinkCategory) entry.getKey();
                    double amount = ((Number) entry.getValue()).doubleValue();
                    // Weight 1 on each legend item makes the two items in a row share the width
                    // equally.
                    Modifier itemModifier = RowScope.weight(rowScope, usedModifier, 1.0F);
                    RowMeasurePolicy itemPolicy = RowLayouts.rowMeasurePolicy(rowArrangement, Layouts.centerVertically, composer, 48);
                    int itemKeyHash = Long.hashCode(composer.compoundKeyHash);
                    Scope itemLocalMap = composer.currentCompositionLocalMap();
                    Modifier itemMaterialized = ComposedModifierKt.materializeModifier(composer, itemModifier);
                    Function0 itemFactory = ComposeUiNodeCompanion.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(itemFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeUiNodeCompanion.setMeasurePolicy;
                    Updater.set(setMeasurePolicy, composer, itemPolicy);
                    NodeSetter setLocalMap = ComposeUiNodeCompanion.setCompositionLocalMap;
                    Updater.set(setLocalMap, composer, itemLocalMap);
                    Integer itemKeyHashValue = itemKeyHash;
                    NodeSetter setKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash;
                    Updater.set(setKeyHash, composer, itemKeyHashValue);
                    NodeReconciler reconciler = ComposeUiNodeCompanion.reconciler;
                    Updater.reconcile(composer, reconciler);
                    NodeSetter setModifier = ComposeUiNodeCompanion.setModifier;
                    Updater.set(setModifier, composer, itemMaterialized);
                    Modifier swatchModifier = ComposeHelpers.size(usedModifier, 10.0F);
                    // The swatch lambda is remembered per legend item and keyed on the category's
                    // ordinal. Because it sits inside the loop, each item's remember takes its own
                    // slot in loop order.
                    boolean categoryChanged = composer.changed(category.ordinal());
                    Object swatchBlock = composer.rememberedValue();
                    if (categoryChanged || swatchBlock == emptySlot) {
                        swatchBlock = new SwatchDrawer(8, category);
                        composer.updateRememberedValue(swatchBlock);
                    }
                    // A 10-sized empty box whose contents are painted by the swatch block through
                    // drawBehind.
                    Box.emptyBox(swatchModifier.then(DrawModifiers.drawBehind(usedModifier, (Function1) swatchBlock)), composer, 0);
                    SpacerKt.spacer(composer, ComposeHelpers.width(6.0F));
                    ColumnMeasurePolicy textColumnPolicy = ColumnLayouts.columnMeasurePolicy(columnArrangement, start, composer, 0);
                    int textKeyHash = Long.hashCode(composer.compoundKeyHash);
                    Scope textLocalMap = composer.currentCompositionLocalMap();
                    Modifier textMaterialized = ComposedModifierKt.materializeModifier(composer, usedModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(itemFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, composer, textColumnPolicy);
                    Updater.set(setLocalMap, composer, textLocalMap);
                    // One helper call both sets the key hash and reconciles, the two steps other
                    // nodes perform separately.
                    UpdaterHelpers.setKeyHashAndReconcile(textKeyHash, composer, setKeyHash, composer, reconciler);
                    Updater.set(setModifier, composer, textMaterialized);
                    String categoryName = CategoryLabels.labelFor(category, composer);
                    CompositionLocal typographyLocal = TypeKt.LocalTypography;
                    TextKt.text(categoryName, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((Typography) composer.consume(typographyLocal)).labelSmall, composer, 0, 24960,
                            110590);
                    // Example: amount 30 and total 120 yield the formatted 30, then " g · ", then
                    // the formatted 25, then " %". If the total was floored to 0.001, the share is
                    // 0.
                    String summary = NumberFormats.formatAmount(amount, locale) + " g · " + NumberFormats.formatPercent(amount / total * 100.0, locale) + " %";
                    TextStyle summaryStyle = ((Typography) composer.consume(typographyLocal)).labelSmall;
                    TextKt.text(summary, null, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, summaryStyle, composer, 0, 0,
                            131066);
                    // The two end(true) calls close the text column node and then the item row
                    // node, innermost first.
                    composer.end(true);
                    composer.end(true);
                }
                composer.end(false);
                // A row holding one item gets a weighted spacer so the lone item keeps half the
                // width instead of stretching. The two branches open replace groups with different
                // keys so the composer can tell them apart.
                if (row.size() == 1) {
                    composer.startReplaceGroup(-1496379000);
                    SpacerKt.spacer(composer, RowScope.weight(rowScope, usedModifier, 1.0F));
                } else {
                    composer.startReplaceGroup(856917205);
                }
                composer.end(false);
                // Closes the row node opened for this chunk before the next row starts.
                composer.end(true);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new BreakdownRestart(totals, usedModifier, changed, 1);
        scope.block = restart;
    }

    /**
     * Draws a list of Number values through a ValueChartBlock on a canvas of height 150, with one
     * label per index from labelFor. addHeadroom raises the axis by 25 %. A null title falls back
     * to a string resource, and the resolved title serves as the chart's semantic description.
     */
    public static final void drawValueChart(List values, Function1 labelFor, Modifier modifier, boolean addHeadroom, String title, Composer composer, int changed) {
        String resolvedTitle = title;
        composer.startRestartGroup(1118622618);
        int dirtyBase = changed | (composer.changed(values) ? 4 : 2);
        // When the caller's flags in the labelFor slot are zero, changedInstance decides whether
        // labelFor changed; otherwise the caller's flags for it are kept as given.
        int dirty = ((changed & 0x30) == 0 ? dirtyBase | (composer.changedInstance(labelFor) ? 32 : 16) : dirtyBase) | 0x180 | (composer.changed(title) ? 16384 : 8192);
        Modifier usedModifier;
        ScopeUpdateScope scope;
        ValueChartRestart restart;
        // The labelled block lets the chart path break out to the shared restart registration at
        // the end, while the message path returns on its own.
        content: {
            if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
                boolean empty = values.isEmpty();
                usedModifier = Modifier.INSTANCE;
                // The chart is drawn once the loop finds a value above zero; lists that are empty,
                // all zero or all negative fall through to the message box after the loop.
                if (!empty && !values.isEmpty()) {
                    Iterator iterator = values.iterator();
                    while (iterator.hasNext()) {
                        double value = ((Number) iterator.next()).doubleValue();
                        double axisMax = 0.0;
                        if (value <= 0.0) {
                            continue;
                        }
                        // At least one positive value: draw the chart
                        composer.startReplaceGroup(235711752);
                        composer.end(false);
                        // maxOrNull runs over the whole list, not just the positive value found.
                        // For example [0, 3, 4] gives axisMax 4, which becomes 4 × 1.25 = 5.0 when
                        // addHeadroom is true.
                        Double maxValue = CollectionsKt.maxOrNull(values);
                        if (maxValue != null) {
                            axisMax = maxValue;
                        }
                        // The floor mirrors the other charts, keeping the axis maximum positive
                        // whatever maxOrNull returns.
                        if (axisMax < 0.001) {
                            axisMax = 0.001;
                        }
                        CompositionLocal colorSchemeLocal = ColorSchemeKt.LocalColorScheme;
                        long primaryColor = ((ColorScheme) composer.consume(colorSchemeLocal)).primary;
                        int labelArgb = MathUtils.toArgb(((ColorScheme) composer.consume(colorSchemeLocal)).onSurfaceVariant);
                        if (addHeadroom) {
                            axisMax *= 1.25;
                        }
                        Locale locale = LocaleHelpers.currentLocale((Context) composer.consume(AndroidLocals.LocalContext));
                        // The fallback title is read in its own replace group, with a matching
                        // empty group for a supplied title, so switching between a null and a
                        // given title keeps the group structure consistent.
                        if (title == null) {
                            composer.startReplaceGroup(1254564424);
                            resolvedTitle = StringResources.stringResource(2131755091, composer);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1254563990);
                            composer.end(false);
                        }
                        FillModifier fillWidth = ComposeHelpers.fillMaxWidth;
                        Modifier chartModifier = ContentKt.padding(ComposeHelpers.height(fillWidth, 150.0F), 0.0F, 8.0F, 0.0F, 4.0F, 5);
                        boolean titleChanged = composer.changed(resolvedTitle);
                        Object semanticsBlock = composer.rememberedValue();
                        EmptySlot emptySlot = ComposerCompanion.Empty;
                        if (titleChanged || semanticsBlock == emptySlot) {
                            semanticsBlock = new DescriptionSemantics(resolvedTitle, 5);
                            composer.updateRememberedValue(semanticsBlock);
                        }
                        Modifier describedModifier = SemanticsModifierKt.semantics(chartModifier, false, (Function1) semanticsBlock);
                        // values counts as changed through its dirty slot; label colour, axis
                        // maximum, primary colour and locale go through composer.changed.
                        // addHeadroom reaches this key through axisMax, which already includes the
                        // 1.25 factor when the maximum is positive.
                        boolean drawerChanged = (dirty & 0xe) == 4 | composer.changed(labelArgb) | composer.changed(axisMax) | composer.changed(primaryColor) | composer.changed(locale);
                        Object drawer = composer.rememberedValue();
                        if (drawerChanged || drawer == emptySlot) {
                            ValueChartBlock valueChartBlock = new ValueChartBlock(values, addHeadroom, labelArgb, axisMax, primaryColor, locale);
                            composer.updateRememberedValue(valueChartBlock);
                            drawer = valueChartBlock;
                        }
                        CanvasKt.canvas(describedModifier, (Function1) drawer, composer, 0);
                        RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(CanvasKt.labelArrangement, Layouts.top, composer, 6);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        Scope localMap = composer.currentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillWidth);
                        Function0 factory = ComposeUiNodeCompanion.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(ComposeUiNodeCompanion.setMeasurePolicy, composer, rowPolicy);
                        Updater.set(ComposeUiNodeCompanion.setCompositionLocalMap, composer, localMap);
                        Integer keyHashValue = keyHash;
                        Updater.set(ComposeUiNodeCompanion.setCompositeKeyHash, composer, keyHashValue);
                        Updater.reconcile(composer, ComposeUiNodeCompanion.reconciler);
                        Updater.set(ComposeUiNodeCompanion.setModifier, composer, materialized);
                        composer.startReplaceGroup(-1616816415);
                        // The progression runs from 0 to size − 1 inclusive; labelFor receives the
                        // Int index rather than the value, so seven values produce labels for
                        // indices 0 to 6.
                        Iterator indexIterator = new IntProgression(0, values.size() - 1, 1).iterator();
                        while (((IntProgressionIterator) indexIterator).hasNext) {
                            String label = (String) labelFor.invoke(((IntIterator) indexIterator).nextInt());
                            TextStyle labelStyle = ((Typography) composer.consume(TypeKt.LocalTypography)).labelSmall;
                            long labelColor = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant;
                            TextKt.text(label, new LayoutWeight(1.0F, true), labelColor, 0L, null, null, 0L, new TextAlign(3), 0L, 2, false, 1, 0, labelStyle,
                                    composer, 0, 24960, 109560);
                        }
                        composer.end(false);
                        composer.end(true);
                        // Leaves the labelled block, skipping the message box, and continues at
                        // the shared endRestartGroup.
                        break content;
                    }
                }
                // Reached when the list is empty or holds no positive value: a centred message in
                // a box of height 140 is shown instead of the chart.
                composer.startReplaceGroup(235405193);
                Modifier boxModifier = ComposeHelpers.height(usedModifier, 140.0F);
                Alignment measurePolicy = Box.measurePolicyFor(Layouts.center, false);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                Scope localMap = composer.currentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                Function0 factory = ComposeUiNodeCompanion.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updater.set(ComposeUiNodeCompanion.setMeasurePolicy, composer, measurePolicy);
                Updater.set(ComposeUiNodeCompanion.setCompositionLocalMap, composer, localMap);
                Integer keyHashValue = keyHash;
                Updater.set(ComposeUiNodeCompanion.setCompositeKeyHash, composer, keyHashValue);
                Updater.reconcile(composer, ComposeUiNodeCompanion.reconciler);
                Updater.set(ComposeUiNodeCompanion.setModifier, composer, materialized);
                String message = StringResources.stringResource(2131755239, composer);
                TextStyle bodyStyle = ((Typography) composer.consume(TypeKt.LocalTypography)).bodyMedium;
                TextKt.text(message, null, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                composer.end(true);
                composer.end(false);
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new ValueChartRestart(values, labelFor, usedModifier, addHeadroom, title, changed, 1);
                    scope.block = restart;
                    return;
                }
                return;
            }
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        // Shared exit for the chart path and for a skipped body; usedModifier is Modifier.INSTANCE
        // after the body ran and the caller's modifier after a skip.
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new ValueChartRestart(values, labelFor, usedModifier, addHeadroom, title, changed, 0);
        scope.block = restart;
    }
}
