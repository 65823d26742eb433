package ci;

/** Told when a probe finished its work, or (onFailure) could not run it. */
public interface Callback {
    void onComplete();

    default void onFailure() {
    }
}
