/*
 * a reads args.d(0), d(1) and d(2) and passes them, in that order, to target.h; DEFAULT is built
 * with 3, 0, 2.
 */
package unnamed;

public final class MoveNode extends cs1 {
    public static final MoveNode DEFAULT = new MoveNode(3, 0, 2);

    public MoveNode(int intArgs, int objectArgs, int flags) {
        super(intArgs, objectArgs, flags);
    }

    @Override
    public final void a(xv args, uh target, jg2 table, y32 observer, ds1 state) {
        target.h(args.d(0), args.d(1), args.d(2));
    }
}
