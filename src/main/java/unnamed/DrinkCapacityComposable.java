/*
 * Composable content lambda that takes padding and the composer and lays out a full-size
 * LazyColumn of drink entries, with 16-unit content padding and 8-unit spacing. The captured
 * drinks, drink source, capacity, locale and four state holders are handed to a DrinkListContent,
 * which the composer remembers between recompositions. The whole body is skipped when the flags
 * show the padding unchanged and the composer allows skipping.
 */
package unnamed;

import de.landelio.potillus.domain.model.DrinkCapacity;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DrinkCapacityComposable implements Function3 {
    public final List drinks;
    public final DrinkSource drinkSource;
    public final DrinkCapacity capacity;
    public final Locale locale;
    public final MutableState entries;
    public final MutableState adding;
    public final MutableState editing;
    public final MutableState summary;

    public DrinkCapacityComposable(DrinkSource drinkSource, MutableState entries, MutableState adding,
                                   MutableState editing, MutableState summary, DrinkCapacity capacity, List drinks, Locale locale) {
        this.drinks = drinks;
        this.drinkSource = drinkSource;
        this.capacity = capacity;
        this.entries = entries;
        this.locale = locale;
        this.adding = adding;
        this.editing = editing;
        this.summary = summary;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object flagsArg) {
        InsetValues padding = (InsetValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        // Throws NullPointerException if padding is null.
        padding.getClass();
        // When the caller set neither bit 2 nor bit 4, the composer is asked whether padding
        // changed, giving 4 if it did and 2 if not.
        if ((flags & 6) == 0) {
            flags |= composer.changed(padding) ? 4 : 2;
        }
        // Example: flags 18 (2 plus 16) masked with 0x13 stays 18, so the body may be skipped;
        // flags 4 gives 0 and flags 20 gives 16, so in those cases the body runs.
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            FixedInsets contentPadding = new FixedInsets(16.0F, 16.0F, 16.0F, 16.0F);
            SpacedArrangement spacing = new SpacedArrangement(8.0F, true, new IndexedLambda(6));
            Modifier modifier = PaddingModifiers.paddingInsets(SizeModifiers.fillMaxSize, padding);
            List drinks = this.drinks;
            // The list content is rebuilt when drinks, drinkSource, capacity, entries or locale
            // change.
            boolean changed = composer.changedInstance(drinks);
            DrinkSource drinkSource = this.drinkSource;
            changed = changed | composer.changedInstance(drinkSource);
            DrinkCapacity capacity = this.capacity;
            changed = changed | composer.changedInstance(capacity);
            MutableState entries = this.entries;
            changed = changed | composer.changed(entries);
            Locale locale = this.locale;
            changed = changed | composer.changed(locale);
            // The cached lambda is reused unless a key changed; adding, editing and summary reach
            // a new instance only when it is rebuilt.
            Object content = composer.rememberedValue();
            if (changed || content == ComposerCompanion.Empty) {
                DrinkListContent listContent = new DrinkListContent(drinkSource, this.adding, entries, editing, summary, capacity, drinks, locale);
                composer.updateRememberedValue(listContent);
                content = listContent;
            }
            LazyLists.lazyColumn(modifier, null, contentPadding, spacing, null, null, false, null, (Function1) content, composer, 24960, 490);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
