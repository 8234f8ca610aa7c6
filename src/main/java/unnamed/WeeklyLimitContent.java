package unnamed;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * One class serves two roles, chosen by switchIndex: 0 renders the outer card, and any other value
 * renders its content. All three fields are set once in the constructor and never change.
 */
public final class WeeklyLimitContent implements Function3 {
    public final int switchIndex;
    public final Locale locale;
    public final ok1 stateHolder;

    public WeeklyLimitContent(Locale locale, ok1 stateHolder, int switchIndex) {
        this.switchIndex = switchIndex;
        this.locale = locale;
        this.stateHolder = stateHolder;
    }

    // case 0 builds the card, the default case its content
    @Override
    public final Object invoke(Object receiver, Object composerParam, Object changed) {
        int switchIndex = this.switchIndex;
        Unit unit = Unit.INSTANCE;
        ok1 stateHolder = this.stateHolder;
        Locale locale = this.locale;
        // Only 0 selects the card. The value 1, and every other value, falls to the default case.
        switch (switchIndex) {
            case 0:
                {
                    i71 scope = (i71) receiver;
                    dv0 composer = (dv0) composerParam;
                    int changedFlags = (Integer) changed;
                    scope.getClass();
                    if (composer.P(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                        cs coroutineScope = qw2.m(((uw) composer.k(ww.a)).c, composer);
                        // The content is a new instance with switchIndex 1 that shares this locale
                        // and stateHolder. The card and its content therefore read the same state.
                        h3.h(ag2.a, null, coroutineScope, null, qw.U(-1738472113, new WeeklyLimitContent(locale, stateHolder, 1), composer), composer, 196614, 26);
                    } else {
                        composer.S();
                    }
                    return unit;
                }
            default:
                {
                    gx columnScope = (gx) receiver;
                    dv0 composer = (dv0) composerParam;
                    int changedFlags = (Integer) changed;
                    columnScope.getClass();
                    if (composer.P(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                        wh1 modifier = wh1.a;
                        zh1 padded = q6.x(modifier, 16.0F);
                        ai horizontal = d62.k;
                        zl vertical = n4.q;
                        fx rowMeasurePolicy = dx.a(horizontal, vertical, composer, 0);
                        // Long.hashCode folds the long into an int by XOR-ing its high and low 32
                        // bits. For example, 0x1_0000_0002L gives 1 ^ 2 = 3.
                        int keyHash = Long.hashCode(composer.T);
                        ww1 localMap = composer.m();
                        zh1 contentModifier = pv.D(composer, padded);
                        t00.b.getClass();
                        m10 createNodeBlock = s00.b;
                        composer.b0();
                        if (composer.S) {
                            composer.l(createNodeBlock);
                        } else {
                            composer.l0();
                        }
                        pb setMeasurePolicy = s00.e;
                        r62.D(setMeasurePolicy, composer, rowMeasurePolicy);
                        pb setCompositionLocalMap = s00.d;
                        r62.D(setCompositionLocalMap, composer, localMap);
                        Integer integer = keyHash;
                        pb setCompositeKeyHash = s00.f;
                        r62.D(setCompositeKeyHash, composer, integer);
                        x5 shape = s00.g;
                        r62.C(composer, shape);
                        pb setModifier = s00.c;
                        r62.D(setModifier, composer, contentModifier);
                        pn0 emptyModifier = ag2.a;
                        zh alignment = d62.i;
                        u62 measurePolicy = t62.a(alignment, n4.n, composer, 0);
                        // Every read below casts state.getValue() to LimitSummary, and any other
                        // value throws ClassCastException at the first read. Each field is fetched
                        // through a fresh getValue() call rather than from one saved value.
                        ij2 state = stateHolder;
                        int keyHash1 = Long.hashCode(composer.T);
                        ww1 localMap1 = composer.m();
                        zh1 contentModifier1 = pv.D(composer, emptyModifier);
                        composer.b0();
                        if (composer.S) {
                            composer.l(createNodeBlock);
                        } else {
                            composer.l0();
                        }
                        r62.D(setMeasurePolicy, composer, measurePolicy);
                        r62.D(setCompositionLocalMap, composer, localMap1);
                        n02.u(keyHash1, composer, setCompositeKeyHash, composer, shape);
                        r62.D(setModifier, composer, contentModifier1);
                        String title = c62.C(2131755319, composer);
                        mr2 titleStyle = sw.K(composer).h;
                        long titleColor = sw.y(composer).s;
                        v62 rowScope = v62.a;
                        sq2.b(title, v62.a(rowScope, modifier, 1.0F), titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131064);
                        String valueText = c62.D(2131755049, new Object[]{((LimitSummary)state.getValue()).headerDetail}, composer);
                        mr2 valueStyle = sw.K(composer).h;
                        long valueColor = sw.y(composer).s;
                        sq2.b(valueText, q6.A(modifier, 8.0F, 0.0F, 0.0F, 0.0F, 14), valueColor, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, valueStyle, composer, 48, 27648, 106488);
                        composer.q(true);
                        i52.c(composer, ag2.c(modifier, 4.0F));
                        am verticalAlignment = n4.p;
                        u62 measurePolicy1 = t62.a(alignment, verticalAlignment, composer, 48);
                        int keyHash2 = Long.hashCode(composer.T);
                        ww1 localMap2 = composer.m();
                        zh1 contentModifier2 = pv.D(composer, emptyModifier);
                        composer.b0();
                        if (composer.S) {
                            composer.l(createNodeBlock);
                        } else {
                            composer.l0();
                        }
                        r62.D(setMeasurePolicy, composer, measurePolicy1);
                        r62.D(setCompositionLocalMap, composer, localMap2);
                        n02.u(keyHash2, composer, setCompositeKeyHash, composer, shape);
                        r62.D(setModifier, composer, contentModifier2);
                        zh1 spacedModifier = v62.a(rowScope, modifier, 1.0F);
                        u62 measurePolicy2 = t62.a(alignment, verticalAlignment, composer, 48);
                        int keyHash3 = Long.hashCode(composer.T);
                        ww1 localMap3 = composer.m();
                        zh1 contentModifier3 = pv.D(composer, spacedModifier);
                        composer.b0();
                        if (composer.S) {
                            composer.l(createNodeBlock);
                        } else {
                            composer.l0();
                        }
                        r62.D(setMeasurePolicy, composer, measurePolicy2);
                        r62.D(setCompositionLocalMap, composer, localMap3);
                        n02.u(keyHash3, composer, setCompositeKeyHash, composer, shape);
                        r62.D(setModifier, composer, contentModifier3);
                        // Today's amount is followed by a literal "g". Unlike the other labels,
                        // this unit is not a resource string, so it does not change with the
                        // locale.
                        String formatted = AmountFormat.formatGrams(((LimitSummary)state.getValue()).todayGrams, locale);
                        mr2 formattedStyle = sw.K(composer).d;
                        sq2.b(formatted, null, sw.y(composer).q, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, formattedStyle, composer, 0, 27648, 106490);
                        i52.c(composer, ag2.m(4.0F));
                        mr2 gramsStyle = sw.K(composer).k;
                        long gramsColor = sw.y(composer).s;
                        sq2.b("g", q6.A(modifier, 0.0F, 0.0F, 0.0F, 4.0F, 7), gramsColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, gramsStyle, composer, 54, 0, 131064);
                        composer.q(true);
                        u62 measurePolicy3 = t62.a(alignment, verticalAlignment, composer, 48);
                        int keyHash4 = Long.hashCode(composer.T);
                        ww1 localMap4 = composer.m();
                        zh1 contentModifier4 = pv.D(composer, modifier);
                        composer.b0();
                        if (composer.S) {
                            composer.l(createNodeBlock);
                        } else {
                            composer.l0();
                        }
                        r62.D(setMeasurePolicy, composer, measurePolicy3);
                        r62.D(setCompositionLocalMap, composer, localMap4);
                        n02.u(keyHash4, composer, setCompositeKeyHash, composer, shape);
                        r62.D(setModifier, composer, contentModifier4);
                        // The comparison amount uses the same formatter and locale as today's
                        // amount, so the two numbers are formatted alike.
                        String formattedG = AmountFormat.formatGrams(((LimitSummary)state.getValue()).compareGrams, locale);
                        mr2 formattedStyle1 = sw.K(composer).d;
                        sq2.b(formattedG, null, sw.y(composer).q, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, formattedStyle1, composer, 0, 0, 131066);
                        i52.c(composer, ag2.m(4.0F));
                        String label = c62.C(2131755149, composer);
                        mr2 labelStyle = sw.K(composer).k;
                        long labelColor = sw.y(composer).s;
                        sq2.b(label, q6.A(modifier, 0.0F, 0.0F, 0.0F, 4.0F, 7), labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 48, 0, 131064);
                        // The arrow is added only for a non-FLAT trend. DOWN gets a down arrow in
                        // the success colour. Every other non-FLAT value gets an up arrow in the
                        // danger colour.
                        if (((LimitSummary)state.getValue()).trend != RiskLevel.FLAT) {
                            composer.Y(1410703617);
                            i52.c(composer, ag2.m(4.0F));
                            RiskLevel trend = ((LimitSummary)state.getValue()).trend;
                            RiskLevel downLevel = RiskLevel.DOWN;
                            String arrow = trend == downLevel ? "\u2193" : "\u2191";
                            mr2 arrowStyle = sw.K(composer).k;
                            yr0 arrowDecoration = yr0.i;
                            long arrowColor;
                            // This test repeats the one that chose the arrow, so the direction and
                            // the colour always agree. If either test changes, change the other
                            // with it.
                            if (((LimitSummary)state.getValue()).trend == downLevel) {
                                composer.Y(1411568889);
                                arrowColor = StatusColors.success(composer);
                                composer.q(false);
                            } else {
                                composer.Y(1411676087);
                                arrowColor = StatusColors.danger(composer);
                                composer.q(false);
                            }
                            sq2.b(arrow, q6.A(modifier, 0.0F, 0.0F, 0.0F, 4.0F, 7), arrowColor, 0L, arrowDecoration, null, 0L, null, 0L, 0, false, 0, 0, arrowStyle, composer, 1572912, 0, 131000);
                            composer.q(false);
                        } else {
                            composer.Y(1411931775);
                            composer.q(false);
                        }
                        composer.q(true);
                        composer.q(true);
                        i52.c(composer, ag2.c(modifier, 16.0F));
                        // The daily bar compares todayGrams with getLimitGrams(). The limit text
                        // is formatted with the same locale as the amounts, so the number formats
                        // match.
                        LimitIndicators.progressBar(((LimitSummary)state.getValue()).todayGrams, ((LimitSummary)state.getValue()).settings.getLimitGrams(), c62.D(2131755164, new Object[]{AmountFormat.formatLimit(((LimitSummary)state.getValue()).settings.getLimitGrams(), locale)}, composer), null, null, composer, 0, 24);
                        i52.c(composer, ag2.c(modifier, 10.0F));
                        // An empty periodNote passes "". A non-empty one goes through n02.m
                        // together with "(" and ")".
                        LimitIndicators.progressBar(((LimitSummary)state.getValue()).weekGrams, ((LimitSummary)state.getValue()).settings.getWeeklyLimitGrams(), c62.D(2131755165, new Object[]{AmountFormat.formatLimit(((LimitSummary)state.getValue()).settings.getWeeklyLimitGrams(), locale)}, composer), null, ((LimitSummary)state.getValue()).periodNote.length() > 0 ? n02.m("(", ((LimitSummary)state.getValue()).periodNote, ")") : "", composer, 0, 8);
                        i52.c(composer, ag2.c(modifier, 10.0F));
                        // The flag is true only when todayGrams is above zero; zero, negative or
                        // NaN gives false. This bar gets the raw periodNote, while the weekly bar
                        // above gets a bracketed form.
                        LimitIndicators.drinkDaysBar(((LimitSummary)state.getValue()).drinkDays, ((LimitSummary)state.getValue()).settings.getMaxDrinkDaysPerWeek(), ((LimitSummary)state.getValue()).todayGrams > 0.0, null, ((LimitSummary)state.getValue()).periodNote, composer, 0);
                        Number permille = ((LimitSummary)state.getValue()).permille;
                        // A null permille drops the whole block: no divider, no label row and no
                        // hint. Both branches make one Y call with their own key and end with
                        // q(false), so either path makes the same number of those calls.
                        if (permille == null) {
                            composer.Y(-2026592521);
                            composer.q(false);
                        } else {
                            composer.Y(-2026592520);
                            // The boxed value is unwrapped once and reused for both the text and
                            // the colour, so the two cannot disagree.
                            double doubleValue = permille.doubleValue();
                            i52.c(composer, ag2.c(modifier, 10.0F));
                            h3.j(null, 0.0F, nw.b(0.2F, sw.y(composer).s), composer, 0, 3);
                            i52.c(composer, ag2.c(modifier, 8.0F));
                            u62 measurePolicy4 = t62.a(alignment, n4.o, composer, 48);
                            int keyHash5 = Long.hashCode(composer.T);
                            ww1 localMap5 = composer.m();
                            zh1 contentModifier5 = pv.D(composer, modifier);
                            composer.b0();
                            if (composer.S) {
                                composer.l(createNodeBlock);
                            } else {
                                composer.l0();
                            }
                            r62.D(setMeasurePolicy, composer, measurePolicy4);
                            r62.D(setCompositionLocalMap, composer, localMap5);
                            n02.u(keyHash5, composer, setCompositeKeyHash, composer, shape);
                            r62.D(setModifier, composer, contentModifier5);
                            zh1 spacedModifier1 = v62.a(rowScope, modifier, 1.0F);
                            fx rowMeasurePolicy1 = dx.a(horizontal, vertical, composer, 0);
                            int keyHash6 = Long.hashCode(composer.T);
                            ww1 localMap6 = composer.m();
                            zh1 contentModifier6 = pv.D(composer, spacedModifier1);
                            composer.b0();
                            if (composer.S) {
                                composer.l(createNodeBlock);
                            } else {
                                composer.l0();
                            }
                            r62.D(setMeasurePolicy, composer, rowMeasurePolicy1);
                            r62.D(setCompositionLocalMap, composer, localMap6);
                            n02.u(keyHash6, composer, setCompositeKeyHash, composer, shape);
                            r62.D(setModifier, composer, contentModifier6);
                            String permilleLabel = c62.C(2131755053, composer);
                            mr2 permilleLabelStyle = sw.K(composer).n;
                            sq2.b(permilleLabel, null, sw.y(composer).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, permilleLabelStyle, composer, 0, 0, 131066);
                            // This prints two decimals with the locale's separator, then a space
                            // and the per-mille sign. For example, 0.456 shows as "0.46 ‰" in
                            // Locale.US and "0,46 ‰" in Locale.GERMANY. The colour below is picked
                            // from the unrounded value, so 0.4951 shows "0.50" but is still
                            // coloured as warning.
                            String permilleValue = String.format(locale, "%.2f", Arrays.copyOf(new Object[]{doubleValue}, 1)).concat(" \u2030");
                            mr2 permilleValueStyle = sw.K(composer).g;
                            long permilleValueColor;
                            // color by threshold: >= 0.5 danger, >= 0.3 warning, else success
                            if (doubleValue >= 0.5) {
                                composer.Y(1254109377);
                                permilleValueColor = StatusColors.danger(composer);
                                composer.q(false);
                            } else if (doubleValue >= 0.3) {
                                composer.Y(1254111775);
                                permilleValueColor = StatusColors.warning(composer);
                                composer.q(false);
                            } else {
                                composer.Y(1254113919);
                                permilleValueColor = StatusColors.success(composer);
                                composer.q(false);
                            }
                            sq2.b(permilleValue, null, permilleValueColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, permilleValueStyle, composer, 0, 0, 131066);
                            composer.q(true);
                            String permilleHint = c62.C(2131755052, composer);
                            mr2 hintStyle = sw.K(composer).o;
                            long hintColor = sw.y(composer).s;
                            sq2.b(permilleHint, v62.a(rowScope, modifier, 1.0F), hintColor, 0L, null, null, 0L, new nn2(6), 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 130040);
                            composer.q(true);
                            composer.q(false);
                        }
                        composer.q(true);
                    } else {
                        composer.S();
                    }
                    return unit;
                }
        }
    }
}
