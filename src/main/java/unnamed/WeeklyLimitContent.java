/*
 * Draws a card that sets today's and this week's intake against configured limits, as composable
 * content. One class serves as two lambdas, picked by switchIndex. Index 0 takes a lazy-list item
 * scope and emits a full-width card whose body is a second instance with index 1. Any other index
 * takes the card's column scope and lays out the rows. Both instances share one Locale and one
 * State: the outer one only passes them on, and the inner one reads the LimitSummary from the
 * State at each use. Every node opened by startReusableNode closes with end(true), and every
 * replace group closes with end(false), strictly nested.
 */
package unnamed;

import de.landelio.potillus.R;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Implements Function3 so an instance can be handed over wherever a three-argument content lambda
 * is expected; invoke casts the untyped arguments according to switchIndex.
 */
public final class WeeklyLimitContent implements Function3 {
    /**
     * Read once per call. Only 0 is matched, so 1 (the value the card branch passes on) or any
     * other int, negative included, runs the body branch.
     */
    public final int switchIndex;
    /**
     * Passed to every grams and limit formatting call and to String.format for the per-mille
     * value.
     */
    public final Locale locale;
    /**
     * Its getValue() is cast to LimitSummary in the body branch; the card branch never reads it
     * and only forwards it to the inner instance.
     */
    public final State stateHolder;

    /**
     * Stores the arguments as given with no null checks, so a null stateHolder only shows up when
     * the body branch first calls getValue().
     */
    public WeeklyLimitContent(Locale locale, State stateHolder, int switchIndex) {
        this.switchIndex = switchIndex;
        this.locale = locale;
        this.stateHolder = stateHolder;
    }

    // case 0 builds the card, the default case its content
    @Override
    public final Object invoke(Object receiver, Object composerParam, Object changed) {
        // Fields are copied into locals once, so the nested instance and every read below use the
        // same references.
        int switchIndex = this.switchIndex;
        Unit unit = Unit.INSTANCE;
        State stateHolder = this.stateHolder;
        Locale locale = this.locale;
        switch (switchIndex) {
            case 0:
                {
                    // The receiver is cast to the lazy-list item scope, the second argument to the
                    // composer and the third unboxed to int. A wrong type throws
                    // ClassCastException, and a null third argument throws NullPointerException
                    // while unboxing.
                    LazyItemScope scope = (LazyItemScope) receiver;
                    Composer composer = (Composer) composerParam;
                    int changedFlags = (Integer) changed;
                    // Called only for its side effect: a null receiver throws NullPointerException
                    // here, before anything is emitted.
                    scope.getClass();
                    // The low bit of the flags is the first argument. The second is false only
                    // when bit 0 is clear and bit 4 is set. Example: flags 16 gives 16 & 0x11 =
                    // 16, so false; flags 17 gives 17, so true; flags 0 gives 0, so true.
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                        // The container color is taken from the color scheme consumed through
                        // LocalColorScheme, so the card follows the current theme.
                        CardColors cardColors = CardDefaults.cardColors(((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).primaryContainer, composer);
                        // The card's content is a new instance with index 1 that carries the same
                        // locale and state, wrapped under a fixed key. That instance runs the
                        // default branch.
                        CardKt.Card(SizeModifiers.fillMaxWidth, null, cardColors, null, ComposableLambdaKt.rememberComposableLambda(-1738472113, new WeeklyLimitContent(locale, stateHolder, 1), composer), composer, 196614, 26);
                    } else {
                        // Taken when shouldExecute returns false: nothing is emitted here, and the
                        // method still returns Unit.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Same casts and null check as the card branch, but the receiver here must be
                    // a ColumnScope.
                    ColumnScope columnScope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerParam;
                    int changedFlags = (Integer) changed;
                    columnScope.getClass();
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                        Modifier modifier = Modifier.INSTANCE;
                        // Outer column: 16 of padding around the whole body, children stacked from
                        // the top and aligned to the start.
                        Modifier padded = PaddingModifiers.padding(modifier, 16.0F);
                        VerticalArrangement top = Arrangements.top;
                        HorizontalAlignment start = Alignments.start;
                        ColumnMeasurePolicy columnMeasurePolicy = ColumnLayouts.columnMeasurePolicy(top, start, composer, 0);
                        // The key hash, the local map and the materialised modifier are gathered
                        // before the node is opened and applied right after it. Each nested layout
                        // below repeats this same sequence.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        PersistentCompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        Modifier contentModifier = ComposedModifierKt.materializeModifier(composer, padded);
                        NodeFactory createNodeBlock = UiNodeSetters.constructor;
                        // Opens the outer column node. It stays open until the last end(true) of
                        // this branch, so every row, spacer, bar and the per-mille block below
                        // become its children.
                        composer.startReusableNode();
                        // While the composer is inserting, a new node is built from the shared
                        // constructor; otherwise the node already at this position is used and the
                        // setters below are applied to it.
                        if (composer.inserting) {
                            composer.createNode(createNodeBlock);
                        } else {
                            composer.useNode();
                        }
                        // The setters are kept in locals because every nested node below reuses
                        // the same five, in the same order: measure policy, composition locals,
                        // key hash, init, modifier.
                        NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                        NodeUpdater.set(setMeasurePolicy, composer, columnMeasurePolicy);
                        NodeSetter setCompositionLocalMap = UiNodeSetters.setResolvedCompositionLocals;
                        NodeUpdater.set(setCompositionLocalMap, composer, localMap);
                        Integer integer = keyHash;
                        NodeSetter setCompositeKeyHash = UiNodeSetters.setCompositeKeyHash;
                        NodeUpdater.set(setCompositeKeyHash, composer, integer);
                        NodeSetter initNode = UiNodeSetters.initNode;
                        NodeUpdater.init(composer, initNode);
                        NodeSetter setModifier = UiNodeSetters.setModifier;
                        NodeUpdater.set(setModifier, composer, contentModifier);
                        // First row: full width, children aligned to the top, holding the title
                        // and the header detail side by side.
                        FillModifier fillWidth = SizeModifiers.fillMaxWidth;
                        HorizontalArrangement arrangement = Arrangements.start;
                        RowMeasurePolicy measurePolicy = RowLayouts.rowMeasurePolicy(arrangement, Alignments.top, composer, 0);
                        State state = stateHolder;
                        int keyHash1 = Long.hashCode(composer.compoundKeyHash);
                        PersistentCompositionLocalMap localMap1 = composer.currentCompositionLocalMap();
                        Modifier contentModifier1 = ComposedModifierKt.materializeModifier(composer, fillWidth);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(createNodeBlock);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, measurePolicy);
                        NodeUpdater.set(setCompositionLocalMap, composer, localMap1);
                        // Nested nodes pass the key hash, the composer, the key-hash setter and
                        // the init setter in one call, where the outer column used two separate
                        // calls.
                        KeyHashUpdater.setAndInit(keyHash1, composer, setCompositeKeyHash, composer, initNode);
                        NodeUpdater.set(setModifier, composer, contentModifier1);
                        String title = StringResources.stringResource(R.string.today_card_title, composer);
                        TextStyle titleStyle = MaterialTheme.getTypography(composer).titleMedium;
                        long titleColor = MaterialTheme.getColorScheme(composer).onSurfaceVariant;
                        RowScope rowScope = RowScope.INSTANCE;
                        // Weight 1 lets the title take the row's free width, which pushes the
                        // detail text to the row's end.
                        TextKt.text(title, RowScope.weight(rowScope, modifier, 1.0F), titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131064);
                        // The detail string is the resource formatted with headerDetail as its
                        // only argument.
                        String valueText = StringResources.formattedStringResource(R.string.today_card_detail, new Object[]{((LimitSummary)state.getValue()).headerDetail}, composer);
                        TextStyle valueStyle = MaterialTheme.getTypography(composer).titleMedium;
                        long valueColor = MaterialTheme.getColorScheme(composer).onSurfaceVariant;
                        TextKt.text(valueText, PaddingModifiers.padding(modifier, 8.0F, 0.0F, 0.0F, 0.0F, 14), valueColor, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, valueStyle, composer, 48, 27648, 106488);
                        // Closes the first row, so the spacer and the second row that follow are
                        // children of the outer column.
                        composer.end(true);
                        SpacerKt.spacer(composer, SizeModifiers.height(modifier, 4.0F));
                        VerticalAlignment verticalAlignment = Alignments.bottom;
                        // Second row: full width with bottom alignment. It is split into a
                        // weighted left row for today's grams and a right row for the comparison
                        // value.
                        RowMeasurePolicy measurePolicy1 = RowLayouts.rowMeasurePolicy(arrangement, verticalAlignment, composer, 48);
                        int keyHash2 = Long.hashCode(composer.compoundKeyHash);
                        PersistentCompositionLocalMap localMap2 = composer.currentCompositionLocalMap();
                        Modifier contentModifier2 = ComposedModifierKt.materializeModifier(composer, fillWidth);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(createNodeBlock);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, measurePolicy1);
                        NodeUpdater.set(setCompositionLocalMap, composer, localMap2);
                        KeyHashUpdater.setAndInit(keyHash2, composer, setCompositeKeyHash, composer, initNode);
                        NodeUpdater.set(setModifier, composer, contentModifier2);
                        // Weight 1 gives the left row all free width of the second row, so the
                        // comparison row keeps only its own width at the right.
                        Modifier spacedModifier = RowScope.weight(rowScope, modifier, 1.0F);
                        RowMeasurePolicy measurePolicy2 = RowLayouts.rowMeasurePolicy(arrangement, verticalAlignment, composer, 48);
                        int keyHash3 = Long.hashCode(composer.compoundKeyHash);
                        PersistentCompositionLocalMap localMap3 = composer.currentCompositionLocalMap();
                        Modifier contentModifier3 = ComposedModifierKt.materializeModifier(composer, spacedModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(createNodeBlock);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, measurePolicy2);
                        NodeUpdater.set(setCompositionLocalMap, composer, localMap3);
                        KeyHashUpdater.setAndInit(keyHash3, composer, setCompositeKeyHash, composer, initNode);
                        NodeUpdater.set(setModifier, composer, contentModifier3);
                        // Today's grams are formatted with the locale and shown in the large
                        // headline style.
                        String formatted = AmountFormat.formatGrams(((LimitSummary)state.getValue()).todayGrams, locale);
                        TextStyle formattedStyle = MaterialTheme.getTypography(composer).headlineLarge;
                        TextKt.text(formatted, null, MaterialTheme.getColorScheme(composer).onSurface, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, formattedStyle, composer, 0, 27648, 106490);
                        SpacerKt.spacer(composer, SizeModifiers.width(4.0F));
                        TextStyle gramsStyle = MaterialTheme.getTypography(composer).bodyMedium;
                        long gramsColor = MaterialTheme.getColorScheme(composer).onSurfaceVariant;
                        // The unit is a fixed literal, not a resource, so it is not localised. The
                        // row's bottom alignment keeps this smaller text level with the foot of
                        // the large number.
                        TextKt.text("g", PaddingModifiers.padding(modifier, 0.0F, 0.0F, 0.0F, 4.0F, 7), gramsColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, gramsStyle, composer, 54, 0, 131064);
                        // Closes the left inner row; the comparison row opened next is still
                        // inside the second row.
                        composer.end(true);
                        RowMeasurePolicy measurePolicy3 = RowLayouts.rowMeasurePolicy(arrangement, verticalAlignment, composer, 48);
                        int keyHash4 = Long.hashCode(composer.compoundKeyHash);
                        PersistentCompositionLocalMap localMap4 = composer.currentCompositionLocalMap();
                        Modifier contentModifier4 = ComposedModifierKt.materializeModifier(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(createNodeBlock);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, measurePolicy3);
                        NodeUpdater.set(setCompositionLocalMap, composer, localMap4);
                        KeyHashUpdater.setAndInit(keyHash4, composer, setCompositeKeyHash, composer, initNode);
                        NodeUpdater.set(setModifier, composer, contentModifier4);
                        // compareGrams is formatted the same way as today's grams and followed by
                        // the comparison label resource.
                        String formattedG = AmountFormat.formatGrams(((LimitSummary)state.getValue()).compareGrams, locale);
                        TextStyle formattedStyle1 = MaterialTheme.getTypography(composer).headlineLarge;
                        TextKt.text(formattedG, null, MaterialTheme.getColorScheme(composer).onSurface, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, formattedStyle1, composer, 0, 0, 131066);
                        SpacerKt.spacer(composer, SizeModifiers.width(4.0F));
                        String label = StringResources.stringResource(R.string.today_compare_label, composer);
                        TextStyle labelStyle = MaterialTheme.getTypography(composer).bodyMedium;
                        long labelColor = MaterialTheme.getColorScheme(composer).onSurfaceVariant;
                        TextKt.text(label, PaddingModifiers.padding(modifier, 0.0F, 0.0F, 0.0F, 4.0F, 7), labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 48, 0, 131064);
                        // The trend mark appears only when trend is not FLAT. The empty replace
                        // group in the else branch keeps one keyed group at this position either
                        // way.
                        if (((LimitSummary)state.getValue()).trend != RiskLevel.FLAT) {
                            composer.startReplaceGroup(1410703617);
                            SpacerKt.spacer(composer, SizeModifiers.width(4.0F));
                            RiskLevel trend = ((LimitSummary)state.getValue()).trend;
                            RiskLevel downLevel = RiskLevel.DOWN;
                            // DOWN picks the first glyph, and every other non-FLAT level picks the
                            // second. The color test below repeats this check, so DOWN pairs with
                            // the success color and everything else with danger.
                            String arrow = trend == downLevel ? "\u2193" : "\u2191";
                            TextStyle arrowStyle = MaterialTheme.getTypography(composer).bodyMedium;
                            TextWeight arrowWeight = TextWeight.black;
                            long arrowColor;
                            if (((LimitSummary)state.getValue()).trend == downLevel) {
                                composer.startReplaceGroup(1411568889);
                                arrowColor = StatusColors.success(composer);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(1411676087);
                                arrowColor = StatusColors.danger(composer);
                                composer.end(false);
                            }
                            // The arrow is the only text here drawn with an explicit weight
                            // (black); the other texts pass null for weight.
                            TextKt.text(arrow, PaddingModifiers.padding(modifier, 0.0F, 0.0F, 0.0F, 4.0F, 7), arrowColor, 0L, arrowWeight, null, 0L, null, 0L, 0, false, 0, 0, arrowStyle, composer, 1572912, 0, 131000);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1411931775);
                            composer.end(false);
                        }
                        // The first end(true) closes the comparison row and the second closes the
                        // whole second row. Dropping either would nest the spacer and bars below
                        // inside a row.
                        composer.end(true);
                        composer.end(true);
                        // A larger gap before the bars; the gaps between the later blocks are 10.
                        SpacerKt.spacer(composer, SizeModifiers.height(modifier, 16.0F));
                        // Daily bar: todayGrams against the limit from settings, labelled with
                        // that limit formatted for the locale.
                        LimitIndicators.progressBar(((LimitSummary)state.getValue()).todayGrams, ((LimitSummary)state.getValue()).settings.getLimitGrams(), StringResources.formattedStringResource(R.string.today_limit_daily, new Object[]{AmountFormat.formatLimit(((LimitSummary)state.getValue()).settings.getLimitGrams(), locale)}, composer), null, null, composer, 0, 24);
                        SpacerKt.spacer(composer, SizeModifiers.height(modifier, 10.0F));
                        // An empty periodNote passes "". A non-empty one is passed in brackets.
                        LimitIndicators.progressBar(((LimitSummary)state.getValue()).weekGrams, ((LimitSummary)state.getValue()).settings.getWeeklyLimitGrams(), StringResources.formattedStringResource(R.string.today_limit_weekly, new Object[]{AmountFormat.formatLimit(((LimitSummary)state.getValue()).settings.getWeeklyLimitGrams(), locale)}, composer), null, ((LimitSummary)state.getValue()).periodNote.length() > 0 ? "(" + ((LimitSummary)state.getValue()).periodNote + ")" : "", composer, 0, 8);
                        SpacerKt.spacer(composer, SizeModifiers.height(modifier, 10.0F));
                        // The flag is true only when todayGrams is above zero: 0.0 gives false,
                        // 0.1 gives true, and a negative value gives false. periodNote goes in raw
                        // here, without the brackets the weekly bar adds.
                        LimitIndicators.drinkDaysBar(((LimitSummary)state.getValue()).drinkDays, ((LimitSummary)state.getValue()).settings.getMaxDrinkDaysPerWeek(), ((LimitSummary)state.getValue()).todayGrams > 0.0, null, ((LimitSummary)state.getValue()).periodNote, composer, 0);
                        Number permille = ((LimitSummary)state.getValue()).permille;
                        // A null permille drops the whole block: no divider, no label row and no
                        // hint. Both branches start a replace group with their own key and end it
                        // with end(false), so either path makes the same number of those calls.
                        if (permille == null) {
                            composer.startReplaceGroup(-2026592521);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-2026592520);
                            // Unboxed once; both the formatting and the color bands below use this
                            // double.
                            double doubleValue = permille.doubleValue();
                            SpacerKt.spacer(composer, SizeModifiers.height(modifier, 10.0F));
                            // The divider's color is a copy of the variant text color made with
                            // 0.2, and it separates the bars from the per-mille row.
                            Dividers.horizontalDivider(null, 0.0F, Color.copy(0.2F, MaterialTheme.getColorScheme(composer).onSurfaceVariant), composer, 0, 3);
                            SpacerKt.spacer(composer, SizeModifiers.height(modifier, 8.0F));
                            // Per-mille row, centred vertically: a weighted column with the label
                            // and the value, then the weighted hint text.
                            RowMeasurePolicy measurePolicy4 = RowLayouts.rowMeasurePolicy(arrangement, Alignments.centerVertically, composer, 48);
                            int keyHash5 = Long.hashCode(composer.compoundKeyHash);
                            PersistentCompositionLocalMap localMap5 = composer.currentCompositionLocalMap();
                            Modifier contentModifier5 = ComposedModifierKt.materializeModifier(composer, modifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(createNodeBlock);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(setMeasurePolicy, composer, measurePolicy4);
                            NodeUpdater.set(setCompositionLocalMap, composer, localMap5);
                            KeyHashUpdater.setAndInit(keyHash5, composer, setCompositeKeyHash, composer, initNode);
                            NodeUpdater.set(setModifier, composer, contentModifier5);
                            Modifier spacedModifier1 = RowScope.weight(rowScope, modifier, 1.0F);
                            ColumnMeasurePolicy columnMeasurePolicy1 = ColumnLayouts.columnMeasurePolicy(top, start, composer, 0);
                            int keyHash6 = Long.hashCode(composer.compoundKeyHash);
                            PersistentCompositionLocalMap localMap6 = composer.currentCompositionLocalMap();
                            Modifier contentModifier6 = ComposedModifierKt.materializeModifier(composer, spacedModifier1);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(createNodeBlock);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(setMeasurePolicy, composer, columnMeasurePolicy1);
                            NodeUpdater.set(setCompositionLocalMap, composer, localMap6);
                            KeyHashUpdater.setAndInit(keyHash6, composer, setCompositeKeyHash, composer, initNode);
                            NodeUpdater.set(setModifier, composer, contentModifier6);
                            String permilleLabel = StringResources.stringResource(R.string.today_permille_label, composer);
                            TextStyle permilleLabelStyle = MaterialTheme.getTypography(composer).labelMedium;
                            TextKt.text(permilleLabel, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, permilleLabelStyle, composer, 0, 0, 131066);
                            // Formats to two decimals with the locale's separator, then appends a
                            // space and a fixed sign. Example: 0.456 gives "0.46" for Locale.US
                            // and "0,46" for Locale.GERMANY before the suffix, and since 0.3 <=
                            // 0.456 < 0.5 the warning color follows.
                            String permilleValue = String.format(locale, "%.2f", Arrays.copyOf(new Object[]{doubleValue}, 1)).concat(" \u2030");
                            TextStyle permilleValueStyle = MaterialTheme.getTypography(composer).titleLarge;
                            long permilleValueColor;
                            // color by threshold: >= 0.5 danger, >= 0.3 warning, else success
                            if (doubleValue >= 0.5) {
                                // Each band opens its own keyed replace group and closes it as
                                // soon as the color is read, so one group sits at this spot
                                // whichever band applies.
                                composer.startReplaceGroup(1254109377);
                                permilleValueColor = StatusColors.danger(composer);
                                composer.end(false);
                            } else if (doubleValue >= 0.3) {
                                composer.startReplaceGroup(1254111775);
                                permilleValueColor = StatusColors.warning(composer);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(1254113919);
                                permilleValueColor = StatusColors.success(composer);
                                composer.end(false);
                            }
                            TextKt.text(permilleValue, null, permilleValueColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, permilleValueStyle, composer, 0, 0, 131066);
                            // Closes the label-and-value column; the hint text is then added to
                            // the row beside it.
                            composer.end(true);
                            String permilleHint = StringResources.stringResource(R.string.today_permille_hint, composer);
                            TextStyle hintStyle = MaterialTheme.getTypography(composer).labelSmall;
                            long hintColor = MaterialTheme.getColorScheme(composer).onSurfaceVariant;
                            // The hint also gets weight 1, so together with the column's weight 1
                            // the two share the row's width equally.
                            TextKt.text(permilleHint, RowScope.weight(rowScope, modifier, 1.0F), hintColor, 0L, null, null, 0L, new TextAlign(6), 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 130040);
                            // Closes the per-mille row; the end(false) after it closes the replace
                            // group opened for the non-null case.
                            composer.end(true);
                            composer.end(false);
                        }
                        // Closes the outer column. It must follow the per-mille block so that the
                        // block stays inside the card body.
                        composer.end(true);
                    } else {
                        // Taken when shouldExecute returns false: the state is not read at all,
                        // and Unit is still returned.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
