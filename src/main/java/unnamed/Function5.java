package unnamed;

/** A five-argument function (a suspend lambda's four arguments and its continuation). */
public interface Function5 {
    Object invoke(Object a, Object b, Object c, Object d, Object e);
}
