package unnamed;

public abstract class yk0<T> extends EntityInsertAdapter<T> {
    public abstract void bind(a72 statement, T entity);

    @Override
    protected final void bind(SQLiteStatement statement, T entity) {
        bind((a72) statement, entity);
    }
}
