/*
 * Serves three four-argument callbacks, with kind choosing which one and payload holding the state
 * it needs. Kind 0 resolves a Typeface through the holder's loader. Kind 1 binds the holder's
 * stored query arguments into the given SQLiteQuery and returns a new SQLiteCursor over it. Any
 * other kind forwards a window scope and its change flags to the holder's composable content.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;

import java.util.Objects;

public final class FourArgLambda implements Value {
  public final int kind;
  public final Object payload;

  public FourArgLambda(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final Object invoke(Object a, Object b, Object c, Object d) {
    switch (kind) {
      case 0: {
        FontHolder holder = (FontHolder) payload;
        ResourceKey key = (ResourceKey) a;
        FontFamilySpec request = (FontFamilySpec) b;
        WeightParam weight = (WeightParam) c;
        StyleParam style = (StyleParam) d;
        TypefaceLoader loader = holder.fontLoader;
        int weightValue = weight.value;
        int styleValue = style.value;
        TypefaceResult result =
            ((DefaultTypefaceLoader) loader).resolve(key, request, weightValue, styleValue);
        Typeface typeface;
        if (!(result instanceof TypefaceResult)) {
          Object value = (holder.lastResult = new TypefaceResultLink(result, holder.lastResult)).value;
          typeface = (Typeface) value;
        } else {
          Object value = result.value;
          typeface = (Typeface) value;
        }
        return typeface;
      }
      case 1: {
        LoaderHolder holder = (LoaderHolder) payload;
        SQLiteDatabase database = (SQLiteDatabase) a;
        SQLiteCursorDriver driver = (SQLiteCursorDriver) b;
        String editTable = (String) c;
        SQLiteQuery query = (SQLiteQuery) d;
        // The statement wraps the query, so every binding below lands on that query before the
        // cursor is built from it.
        BindableStatement statement = new QueryStatement(Objects.requireNonNull(query));
        BoundQuery boundQuery = (BoundQuery) holder.boundQuery;
        int length = boundQuery.bindingTypes.length;
        // binding indices start at 1
        for (int index = 1; index < length; index++) {
          // Slot index of each binding array holds the value for argument index, and the type code
          // picks the array: 1 long, 2 double, 3 string, 4 blob, 5 null. Any other code leaves
          // that argument unbound.
          int type = boundQuery.bindingTypes[index];
          if (type == 1) {
            statement.bindLong(index, boundQuery.longBindings[index]);
          } else if (type == 2) {
            // bindDouble and bindString take the value first and the index second, the reverse of
            // bindLong and bindBlob.
            statement.bindDouble(boundQuery.doubleBindings[index], index);
          } else if (type == 3) {
            statement.bindString(boundQuery.stringBindings[index], index);
          } else if (type == 4) {
            statement.bindBlob(index, boundQuery.blobBindings[index]);
          } else if (type == 5) {
            statement.bindNull(index);
          }
        }
        return new SQLiteCursor(driver, editTable, query);
      }
      default: {
        OutsideClickHolder holder = (OutsideClickHolder) payload;
        WindowScope scope = (WindowScope) a;
        ((Integer) b).intValue();
        UiComposer composer = (UiComposer) c;
        int changed = (Integer) d;
        // When the caller left bits 2 and 4 clear, the composer decides: 4 if the scope changed, 2
        // if not.
        if ((changed & 6) == 0) {
          changed |= composer.changed(scope) ? 4 : 2;
        }
        // 0x83 masks bits 0, 1 and 7, and the body is skipped only when exactly bits 1 and 7 of
        // those are set; the holder receives only bits 1 to 3.
        if (composer.shouldExecute(changed & 1, (changed & 0x83) != 130)) {
          holder.invoke(scope, composer, changed & 0xe);
        } else {
          composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
      }
    }
  }
}
