package scheduling;

/** The scheduler a delayed task was posted by; DispatchTask runs the task at its time. */
public final class Response {
}
