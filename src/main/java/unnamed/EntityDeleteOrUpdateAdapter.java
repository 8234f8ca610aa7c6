package unnamed;

/** Binds through the app's SQLiteStatement and runs on Room's own delete/update adapter. */
public abstract class EntityDeleteOrUpdateAdapter<T> {
    private final androidx.room.EntityDeleteOrUpdateAdapter<T> adapter = new androidx.room.EntityDeleteOrUpdateAdapter<T>() {
        @Override
        protected String createQuery() {
            return EntityDeleteOrUpdateAdapter.this.createQuery();
        }

        @Override
        protected void bind(androidx.sqlite.SQLiteStatement statement, T entity) {
            EntityDeleteOrUpdateAdapter.this.bind(new a72(statement), entity);
        }
    };

    protected abstract String createQuery();

    protected abstract void bind(SQLiteStatement statement, T entity);

    public final int handle(SQLiteConnection connection, T entity) {
        return adapter.handle(connection.connection, entity);
    }
}
