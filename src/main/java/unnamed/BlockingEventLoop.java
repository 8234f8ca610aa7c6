/*
 * Event loop bound to one thread given at construction; currentThread returns that stored thread,
 * not the caller's.
 */
package unnamed;

public final class BlockingEventLoop extends EventLoopBase {

    public BlockingEventLoop(Thread thread) {
        this.thread = thread;
    }

    public final Thread thread;

    @Override
    public final Thread currentThread() {
        return this.thread;
    }
}
