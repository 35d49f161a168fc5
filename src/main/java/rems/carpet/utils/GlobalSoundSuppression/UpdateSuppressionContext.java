/*
 * Keeps a per-thread nesting depth for neighbor updates, and creates and recognizes the exception
 * that global sound suppression throws. Calls to enterNeighborUpdate and leaveNeighborUpdate are
 * meant to be paired. clearNeighborUpdates resets the depth at once.
 */
package rems.carpet.utils.GlobalSoundSuppression;

public final class UpdateSuppressionContext {

    /**
     * Each thread starts at depth 0.
     */
    private static final ThreadLocal<Integer> NEIGHBOR_UPDATE_DEPTH = ThreadLocal.withInitial(() -> 0);

    private UpdateSuppressionContext() {
    }

    public static void enterNeighborUpdate() {
        NEIGHBOR_UPDATE_DEPTH.set(NEIGHBOR_UPDATE_DEPTH.get() + 1);
    }

    public static void leaveNeighborUpdate() {
        int depth = NEIGHBOR_UPDATE_DEPTH.get();
        // Leaving at depth 1 or below removes the thread's value, so the next get reads 0 again;
        // an unmatched leave cannot drive the depth negative.
        if (depth <= 1) {
            NEIGHBOR_UPDATE_DEPTH.remove();
        } else {
            NEIGHBOR_UPDATE_DEPTH.set(depth - 1);
        }
    }

    public static boolean isInNeighborUpdate() {
        return NEIGHBOR_UPDATE_DEPTH.get() > 0;
    }

    public static void clearNeighborUpdates() {
        NEIGHBOR_UPDATE_DEPTH.remove();
    }

    public static SoundUpdateSuppressionException createException() {
        return new SoundUpdateSuppressionException();
    }

    // Walks at most eight levels of the cause chain.
    public static boolean isSuppression(Throwable throwable) {
        Throwable current = throwable;
        // Example: the exception wrapped in two layers is found at i = 2; a cause pointing to
        // itself ends the walk.
        for (int i = 0; current != null && i < 8; i++) {
            if (current instanceof SoundUpdateSuppressionException) {
                return true;
            }
            Throwable cause = current.getCause();
            if (cause == current) {
                break;
            }
            current = cause;
        }
        return false;
    }

    public static final class SoundUpdateSuppressionException extends RuntimeException {

        private SoundUpdateSuppressionException() {
            // Arguments are message, no cause, suppression disabled and no writable stack trace,
            // so no stack trace is captured on creation.
            super("Global sound update suppression", null, false, false);
        }
    }
}
