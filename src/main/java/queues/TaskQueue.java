package queues;

/** Compile-time name of java.util.ArrayDeque, the event loop's queue of tasks (see names.StandsFor). */
@names.StandsFor("java.util.ArrayDeque")
public class TaskQueue extends java.util.ArrayDeque {
}
