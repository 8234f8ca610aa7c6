package unnamed;

/** Stand-in for Jetpack Compose: a writable state holder; a write schedules one full recomposition. */
public interface MutableState extends State {
    void setValue(Object value);
}
