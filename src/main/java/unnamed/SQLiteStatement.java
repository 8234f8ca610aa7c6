package unnamed;

/** The app's view of a prepared androidx.sqlite statement (value-first binders bind null as NULL). */
public class SQLiteStatement {
    public final androidx.sqlite.SQLiteStatement statement;

    public SQLiteStatement(androidx.sqlite.SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void f(String value, int index) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    public void a(double value, int index) {
        statement.bindDouble(index, value);
    }

    public boolean step() {
        return statement.step();
    }

    public String getText(int index) {
        return statement.isNull(index) ? null : statement.getText(index);
    }

    public long getLong(int index) {
        return statement.getLong(index);
    }

    public double getDouble(int index) {
        return statement.getDouble(index);
    }

    public void close() {
        statement.close();
    }
}
