/*
 * Composes a scrolling calendar for the model's current month. It finds the index of that month's
 * first day and the index of dateMillis, then remembers a scroll state that starts a few items
 * before that index. It builds a background modifier and a border arrangement, and hands a
 * DayRenderer, rebuilt only when its inputs change, to layoutCalendar as the item content.
 */
package unnamed;

import java.time.LocalDate;

 /**
  * Body of the date picker's year grid. It rebuilds the day renderer only when one of its inputs
  * changes.
  */
 public final class CalendarContent implements ComposableFunction {
    public final CalendarModel monthCalendar;
      public final long dateMillis;
      public final PaddingInfo dayPadding;
      public final Modifier2 modifier;
      public final ColorSet colors;
      public final SingleArgFunction onSelect;
      public final CalendarState state;

      public CalendarContent(
          CalendarModel monthCalendar,
          long dateMillis,
          PaddingInfo dayPadding,
          Modifier2 modifier,
          ColorSet colors,
          SingleArgFunction onSelect,
          CalendarState state) {
        this.monthCalendar = monthCalendar;
        this.dateMillis = dateMillis;
        this.dayPadding = dayPadding;
        this.modifier = modifier;
        this.colors = colors;
        this.onSelect = onSelect;
        this.state = state;
      }

      @Override
      public final Object invoke(Object a, Object b) {
        UiComposer composer = (UiComposer) a;
        int changed = ((Number) b).intValue();
        // The body runs only when shouldExecute accepts the low change bit and the check that the
        // two low bits differ from 2; otherwise the whole group is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
          CalendarModel monthCalendar = this.monthCalendar;
          YearMonthValue ym = monthCalendar.yearMonth();
          LocalDate firstOfMonth = LocalDate.of(ym.year, ym.month, 1);
          int minDay = monthCalendar.dayIndex(firstOfMonth).index;
          int todayIndex = monthCalendar.millisIndex(dateMillis).index;
          PaddingBase padding = this.dayPadding;
          CalendarScrollState scrollState =
              ScrollStates.remember(Math.max(0, todayIndex - padding.offset - 3), 2, composer);

          CalendarModifier calendarModifier = new CalendarModifier();
          ColorSet colors = this.colors;
          long containerColor = colors.containerColor;
          OutlineShape shape = ColorModifiers.RectShape;
          Modifier2 calendarBackgroundModifier =
              ColorModifiers.background(modifier, containerColor, shape);
          Defaults defaults = Arrangements.HeaderSpec;
          float spacing = CalendarDimens.daySpacing;
          CalendarBorder calendarBorderModifier =
              new CalendarBorder(spacing, true, new AlignLambda(6));

          boolean paddingChanged = composer.changedInstance(padding);
          // The non-short-circuit | makes every changed check run on each pass, whatever the
          // earlier checks returned.
          boolean anyChanged = composer.changedInstance(monthCalendar)
              | paddingChanged
              | composer.changedInt(todayIndex)
              | composer.changedInt(minDay)
              | composer.changed(onSelect)
              | composer.changed(state)
              | composer.changed(colors);
          Object item = composer.rememberedValue();
          // A new renderer is built when any input changed, or when nothing has been remembered
          // yet on the first pass; otherwise the stored renderer is reused as is.
          if (anyChanged || (item == RememberSentinel.EMPTY)) {
            DayRenderer renderer = new DayRenderer(
                this.dayPadding,
                this.monthCalendar,
                todayIndex,
                minDay,
                onSelect,
                state,
                this.colors);
            composer.updateRememberedValue(renderer);
            item = renderer;
          }
          // The remembered item is passed as the per-item content function, so it must be the
          // DayRenderer stored above.
          ComposeHelpers.layoutCalendar(
              calendarModifier,
              calendarBackgroundModifier,
              scrollState,
              null,
              calendarBorderModifier,
              defaults,
              null,
              false,
              null,
              (SingleArgFunction) item,
              composer,
              1769472);
        } else {
          composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
      }
    }
