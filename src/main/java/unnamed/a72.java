package unnamed;

public final class a72 extends SQLiteStatement {
    public a72(androidx.sqlite.SQLiteStatement statement) {
        super(statement);
    }

    public void c(int index, long value) {
        bindLong(index, value);
    }

    public boolean y() {
        return step();
    }

    public String g(int index) {
        return getText(index);
    }
}
