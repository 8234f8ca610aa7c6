package unnamed;

/** Binds through the app's SQLiteStatement and runs on Room's own insert adapter. */
public abstract class EntityInsertAdapter<T> {
    private final androidx.room.EntityInsertAdapter<T> adapter = new androidx.room.EntityInsertAdapter<T>() {
        @Override
        protected String createQuery() {
            return EntityInsertAdapter.this.createQuery();
        }

        @Override
        protected void bind(androidx.sqlite.SQLiteStatement statement, T entity) {
            EntityInsertAdapter.this.bind(new a72(statement), entity);
        }
    };

    protected abstract String createQuery();

    protected abstract void bind(SQLiteStatement statement, T entity);

    public final long insertAndReturnId(SQLiteConnection connection, T entity) {
        return adapter.insertAndReturnId(connection.connection, entity);
    }
}
