package unnamed;

public final class y62 extends SQLiteConnection {
    public y62(androidx.sqlite.SQLiteConnection connection) {
        super(connection);
    }

    public a72 C(String sql) {
        return (a72) prepare(sql);
    }
}
