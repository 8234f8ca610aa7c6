/*
 * Composable content for three settings rows, chosen by variant. Variants 0, 1 and 2 each emit a
 * full-width row ending in a button: 0 adds a title above a label and the stats-from date when one
 * is set, 1 shows a label and a formatted hour and minute, and 2 shows the weight text. Variants
 * 3, 4 and any other value wrap a Surface around a new instance of variant 2, 1 and 0
 * respectively, so a row gets its surface when the outer variant is invoked. Each button's click
 * lambda is remembered against state and rebuilt when state changes.
 */
package unnamed;

import android.content.Context;

import de.landelio.potillus.R;
import de.landelio.potillus.domain.model.AppSettings;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SettingsScreen implements Function3 {
    /**
     * Values 0 to 2 render a row directly; 3, 4 and any other value wrap the row of variant 2, 1
     * and 0 in a Surface.
     */
    public final int variant;
    public final AppSettings settings;
    public final State state;

    /**
     * Parameter order here is state, then settings; the second constructor takes them the other
     * way round and stores the same fields.
     */
    public SettingsScreen(State state, AppSettings settings, int variant) {
        this.variant = variant;
        this.state = state;
        this.settings = settings;
    }

    /**
     * The first argument is never read; the second is the Composer and the third is the
     * changed-flags Integer, unboxed in every branch.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        // Sentinel compared against rememberedValue to detect a slot that does not yet hold a
        // value.
        EmptySlot empty = ComposerCompanion.Empty;
        Unit unit = Unit.INSTANCE;
        AppSettings settings = this.settings;
        State state = this.state;
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    // The second shouldExecute argument is false only when bits 0x11 of the flags
                    // equal 16, so flags 16 give false while 17 or 0 give true. When shouldExecute
                    // returns false, skipToGroupEnd jumps past the whole branch and nothing is
                    // emitted again.
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        // Title above the row, taken from a numeric string resource and drawn in
                        // bodySmall with the scheme's onSurfaceVariant color.
                        String title = StringResources.stringResource(2131755301, composer);
                        CompositionLocal typographyKey = TypeKt.LocalTypography;
                        TextStyle titleStyle = ((Typography) composer.consume(typographyKey)).bodySmall;
                        TextKt.text(title, null, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
                        // A spacer of height 8 separates the title from the row below it.
                        SpacerKt.spacer(composer, SizeModifiers.height(Modifier.INSTANCE, 8.0F));
                        // Row: a weighted column with label and date, followed by the button
                        FillModifier rowModifier = SizeModifiers.fillMaxWidth;
                        VerticalAlignment centerVertically = Alignments.centerVertically;
                        // The row arranges children from the start and centers them vertically.
                        RowMeasurePolicy rowMeasurePolicy = RowLayouts.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
                        // Key hash, composition locals and the materialized modifier are captured
                        // before startReusableNode and then applied to the node by the setters
                        // below.
                        int currentCompositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                        PersistentCompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
                        Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        NodeFactory constructor = UiNodeSetters.constructor;
                        composer.startReusableNode();
                        // A new node is created only while the composer is inserting; otherwise
                        // the existing node at this position is reused.
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // Setters run in a fixed order: measure policy, composition locals, key
                        // hash, init, then modifier. The column below repeats the same sequence.
                        NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                        NodeUpdater.set(setMeasurePolicy, composer, rowMeasurePolicy);
                        NodeSetter setResolvedCompositionLocals = UiNodeSetters.setResolvedCompositionLocals;
                        NodeUpdater.set(setResolvedCompositionLocals, composer, currentCompositionLocalMap);
                        Integer keyHash = currentCompositeKeyHash;
                        NodeSetter setCompositeKeyHash = UiNodeSetters.setCompositeKeyHash;
                        NodeUpdater.set(setCompositeKeyHash, composer, keyHash);
                        NodeSetter initNode = UiNodeSetters.initNode;
                        NodeUpdater.init(composer, initNode);
                        NodeSetter setModifier = UiNodeSetters.setModifier;
                        NodeUpdater.set(setModifier, composer, materializeModifier);
                        // Weight 1 with fill on lets the column take the row width that the button
                        // leaves free.
                        LayoutWeight columnModifier = new LayoutWeight(1.0F, true);
                        // The column stacks its children from the top, aligned to the start edge.
                        ColumnMeasurePolicy columnMeasurePolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
                        int currentCompositeKeyHash2 = Long.hashCode(composer.compoundKeyHash);
                        PersistentCompositionLocalMap currentCompositionLocalMap2 = composer.currentCompositionLocalMap();
                        Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(composer, columnModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, columnMeasurePolicy);
                        NodeUpdater.set(setResolvedCompositionLocals, composer, currentCompositionLocalMap2);
                        // Combines the key-hash set and the init step, which the row performs as
                        // separate calls.
                        KeyHashUpdater.setAndInit(currentCompositeKeyHash2, composer, setCompositeKeyHash, composer, initNode);
                        NodeUpdater.set(setModifier, composer, materializeModifier2);
                        TextKt.text(StringResources.stringResource(R.string.settings_stats_from_label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((Typography) composer.consume(typographyKey)).bodyMedium, composer, 0, 0, 131070);
                        // The date text appears only for a non-empty stored value. Each branch
                        // opens its own replace-group key, so the two shapes stay distinct in the
                        // composition.
                        if (settings.getStatsFromDate().length() > 0) {
                            composer.startReplaceGroup(988113874);
                            String statsFromDate = settings.getStatsFromDate();
                            // The locale comes from the current Context, so the date follows the
                            // device language.
                            Locale currentLocale = ContentHelpers.localeOf((Context) composer.consume(AndroidLocals.LocalContext));
                            String str;
                            try {
                                // Parses the stored value as year-month-day and reformats it in
                                // the locale's long date style.
                                str = LocalDate.parse(statsFromDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                                        .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG).withLocale(currentLocale));
                            } catch (Exception unused) {
                                // Any parse or format failure shows the stored string unchanged
                                // instead of failing the composition.
                                str = statsFromDate;
                            }
                            // The date uses bodySmall in the primary color, while the label above
                            // keeps the default color.
                            TextStyle dateStyle = ((Typography) composer.consume(TypeKt.LocalTypography)).bodySmall;
                            TextKt.text(str, null, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, dateStyle, composer,
                                    0, 0, 131066);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(988407909);
                            composer.end(false);
                        }
                        // Closes the column node; the row stays open until the button has been
                        // added.
                        composer.end(true);
                        // The click lambda is rebuilt only when state has changed since the last
                        // composition or the slot is still empty; otherwise the remembered
                        // instance is reused.
                        boolean changed = composer.changed(state);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new StateLambda(state, 29);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // The button's content comes from a shared lambda, and the remembered
                        // click handler is passed as its first argument.
                        Shared.button((Function0) rememberedValue, null, false, null, null, Shared.statsDateButtonContent, composer, 1572864, 62);
                        // Closes the row node opened at the start of this branch.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer2 = (Composer) obj2;
                    int intValue2 = (Integer) obj3;
                    // Same row layout as variant 0 but with no title above it; the column holds a
                    // label and the configured day-change time.
                    if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 0x11) != 16)) {
                        // Row: a weighted column with label and time, followed by the button
                        FillModifier rowModifier = SizeModifiers.fillMaxWidth;
                        VerticalAlignment centerVertically = Alignments.centerVertically;
                        RowMeasurePolicy rowMeasurePolicy = RowLayouts.rowMeasurePolicy(Arrangements.start, centerVertically, composer2, 48);
                        int currentCompositeKeyHash3 = Long.hashCode(composer2.compoundKeyHash);
                        PersistentCompositionLocalMap currentCompositionLocalMap3 = composer2.currentCompositionLocalMap();
                        Modifier materializeModifier3 = ComposedModifierKt.materializeModifier(composer2, rowModifier);
                        NodeFactory constructor2 = UiNodeSetters.constructor;
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(constructor2);
                        } else {
                            composer2.useNode();
                        }
                        NodeSetter setMeasurePolicy2 = UiNodeSetters.setMeasurePolicy;
                        NodeUpdater.set(setMeasurePolicy2, composer2, rowMeasurePolicy);
                        NodeSetter setResolvedCompositionLocals2 = UiNodeSetters.setResolvedCompositionLocals;
                        NodeUpdater.set(setResolvedCompositionLocals2, composer2, currentCompositionLocalMap3);
                        Integer keyHash2 = currentCompositeKeyHash3;
                        NodeSetter setCompositeKeyHash2 = UiNodeSetters.setCompositeKeyHash;
                        NodeUpdater.set(setCompositeKeyHash2, composer2, keyHash2);
                        NodeSetter initNode2 = UiNodeSetters.initNode;
                        NodeUpdater.init(composer2, initNode2);
                        NodeSetter setModifier2 = UiNodeSetters.setModifier;
                        NodeUpdater.set(setModifier2, composer2, materializeModifier3);
                        LayoutWeight columnModifier2 = new LayoutWeight(1.0F, true);
                        ColumnMeasurePolicy columnMeasurePolicy2 = ColumnLayouts.columnMeasurePolicy(Arrangements.top, Alignments.start, composer2, 0);
                        int currentCompositeKeyHash4 = Long.hashCode(composer2.compoundKeyHash);
                        PersistentCompositionLocalMap currentCompositionLocalMap4 = composer2.currentCompositionLocalMap();
                        Modifier materializeModifier4 = ComposedModifierKt.materializeModifier(composer2, columnModifier2);
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(constructor2);
                        } else {
                            composer2.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy2, composer2, columnMeasurePolicy2);
                        NodeUpdater.set(setResolvedCompositionLocals2, composer2, currentCompositionLocalMap4);
                        KeyHashUpdater.setAndInit(currentCompositeKeyHash4, composer2, setCompositeKeyHash2, composer2, initNode2);
                        NodeUpdater.set(setModifier2, composer2, materializeModifier4);
                        String label = StringResources.stringResource(2131755107, composer2);
                        CompositionLocal typographyKey2 = TypeKt.LocalTypography;
                        TextKt.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer2.consume(typographyKey2)).bodyMedium, composer2, 0, 0,
                                131070);
                        // The formatted resource receives the hour and minute from settings as its
                        // two arguments.
                        String time = StringResources.formattedStringResource(2131755106, new Object[]{settings.getDayChangeHour(), settings.getDayChangeMinute()}, composer2);
                        TextStyle timeStyle = ((Typography) composer2.consume(typographyKey2)).bodySmall;
                        TextKt.text(time, null, ((ColorScheme) composer2.consume(ColorSchemeKt.LocalColorScheme)).primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, timeStyle, composer2, 0, 0,
                                131066);
                        // Closes the column before the button is added to the row.
                        composer2.end(true);
                        boolean changed2 = composer2.changed(state);
                        Object rememberedValue2 = composer2.rememberedValue();
                        if (changed2 || rememberedValue2 == empty) {
                            // Same remember rule as variant 0, but built as StateLambda variant 28
                            // instead of 29.
                            rememberedValue2 = new StateLambda(state, 28);
                            composer2.updateRememberedValue(rememberedValue2);
                        }
                        Shared.button((Function0) rememberedValue2, null, false, null, null, Shared.dayChangeButtonContent, composer2, 1572864, 62);
                        composer2.end(true);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    Composer composer3 = (Composer) obj2;
                    int intValue3 = (Integer) obj3;
                    // No inner column here: the weight text itself carries the row weight and is
                    // followed by the button.
                    if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 0x11) != 16)) {
                        // Row: weighted label with the weight value, followed by the button
                        FillModifier rowModifier = SizeModifiers.fillMaxWidth;
                        VerticalAlignment centerVertically = Alignments.centerVertically;
                        RowMeasurePolicy rowMeasurePolicy = RowLayouts.rowMeasurePolicy(Arrangements.start, centerVertically, composer3, 48);
                        int currentCompositeKeyHash5 = Long.hashCode(composer3.compoundKeyHash);
                        PersistentCompositionLocalMap currentCompositionLocalMap5 = composer3.currentCompositionLocalMap();
                        Modifier materializeModifier5 = ComposedModifierKt.materializeModifier(composer3, rowModifier);
                        NodeFactory constructor3 = UiNodeSetters.constructor;
                        composer3.startReusableNode();
                        if (composer3.inserting) {
                            composer3.createNode(constructor3);
                        } else {
                            composer3.useNode();
                        }
                        NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer3, rowMeasurePolicy);
                        NodeUpdater.set(UiNodeSetters.setResolvedCompositionLocals, composer3, currentCompositionLocalMap5);
                        Integer keyHash3 = currentCompositeKeyHash5;
                        NodeUpdater.set(UiNodeSetters.setCompositeKeyHash, composer3, keyHash3);
                        NodeUpdater.init(composer3, UiNodeSetters.initNode);
                        NodeUpdater.set(UiNodeSetters.setModifier, composer3, materializeModifier5);
                        String weightLabel = StringResources.stringResource(R.string.settings_weight_label, composer3);
                        String weightValue;
                        // A positive weight is truncated to an int and given a kg suffix, so 72.9
                        // gives 72 kg; zero or a negative value shows the unset string.
                        if (settings.getWeightKg() > 0.0) {
                            // The replace group is opened and closed with nothing inside, so each
                            // branch still keeps a group of its own in the composition.
                            composer3.startReplaceGroup(-345672273);
                            composer3.end(false);
                            weightValue = (int) settings.getWeightKg() + " kg";
                        } else {
                            composer3.startReplaceGroup(-345671026);
                            weightValue = StringResources.stringResource(R.string.settings_weight_unset, composer3);
                            composer3.end(false);
                        }
                        // Built as label, colon, space, value; for example, label W with value 72
                        // kg gives W: 72 kg.
                        String weightText = weightLabel + ": " + weightValue;
                        TextStyle weightStyle = ((Typography) composer3.consume(TypeKt.LocalTypography)).bodyMedium;
                        // LayoutWeight on the text lets it fill the row space that the button
                        // leaves free.
                        TextKt.text(weightText, new LayoutWeight(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, weightStyle, composer3, 0, 0,
                                131068);
                        boolean changed3 = composer3.changed(state);
                        Object rememberedValue3 = composer3.rememberedValue();
                        if (changed3 || rememberedValue3 == empty) {
                            // Remembered under the same rule as the other rows, but built as
                            // StateHandler variant 3.
                            rememberedValue3 = new StateHandler(state, 3);
                            composer3.updateRememberedValue(rememberedValue3);
                        }
                        Shared.button((Function0) rememberedValue3, null, false, null, null, Shared.weightButtonContent, composer3, 1572864, 62);
                        composer3.end(true);
                    } else {
                        composer3.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    Composer composer4 = (Composer) obj2;
                    int intValue4 = (Integer) obj3;
                    if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 0x11) != 16)) {
                        // Wraps the weight row: a fresh variant 2 instance, built with the
                        // settings-first constructor, becomes the Surface content under a fixed
                        // composable key.
                        SurfaceKt.Surface(null, 0.0F, null, RuntimeUtils.composableLambda(2140852818, new SettingsScreen(settings, state, 2), composer4), composer4, 3072, 7);
                    } else {
                        composer4.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    Composer composer5 = (Composer) obj2;
                    int intValue5 = (Integer) obj3;
                    if (composer5.shouldExecute(intValue5 & 1, (intValue5 & 0x11) != 16)) {
                        // Wraps the day-change row of variant 1 the same way, using the
                        // state-first constructor.
                        SurfaceKt.Surface(null, 0.0F, null, RuntimeUtils.composableLambda(-1477108138, new SettingsScreen(state, settings, 1), composer5), composer5, 3072, 7);
                    } else {
                        composer5.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer6 = (Composer) obj2;
                    int intValue6 = (Integer) obj3;
                    if (composer6.shouldExecute(intValue6 & 1, (intValue6 & 0x11) != 16)) {
                        // Variant 5 and any other value wrap the stats date row of variant 0.
                        SurfaceKt.Surface(null, 0.0F, null, RuntimeUtils.composableLambda(-1307856553, new SettingsScreen(state, settings, 0), composer6), composer6, 3072, 7);
                    } else {
                        composer6.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Stores the same three fields as the other constructor, but takes settings before state.
     */
    public SettingsScreen(AppSettings settings, State state, int variant) {
        this.variant = variant;
        this.settings = settings;
        this.state = state;
    }
}
