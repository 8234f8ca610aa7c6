package unnamed;

public abstract class xk0<T> extends EntityDeleteOrUpdateAdapter<T> {
    public abstract void bind(a72 statement, T entity);

    @Override
    protected final void bind(SQLiteStatement statement, T entity) {
        bind((a72) statement, entity);
    }
}
