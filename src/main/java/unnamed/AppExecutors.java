/*
 * Single-thread executor: disk tasks submitted here run one at a time.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AppExecutors {
    public final Executor diskIO = Executors.newSingleThreadExecutor();
}
