/*
 * Mutable holder for a listener, a pending payload and its own request queue, with timestamp and
 * retry count starting at zero.
 */
package unnamed;

public final class PendingRequest {
    public RequestListener listener;
    public long timestamp;
    public int retryCount;
    public RequestPayload pending;
    public final RequestQueue queue = new RequestQueue();

    public PendingRequest() {
        this.timestamp = 0L;
        this.retryCount = 0;
    }
}
