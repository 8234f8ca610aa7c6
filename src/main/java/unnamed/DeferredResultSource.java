/*
 * Pairs create, which takes a continuation and a value, with complete, which takes one value.
 */
package unnamed;

public interface DeferredResultSource {
    Object create(Continuation continuation, Object o);

    Object complete(Object o);
}
