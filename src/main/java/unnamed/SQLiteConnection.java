package unnamed;

public class SQLiteConnection {
    public final androidx.sqlite.SQLiteConnection connection;

    public SQLiteConnection(androidx.sqlite.SQLiteConnection connection) {
        this.connection = connection;
    }

    public SQLiteStatement prepare(String sql) {
        return new a72(connection.prepare(sql));
    }
}
