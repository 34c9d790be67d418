package executors;

/**
 * Stand-in for AndroidX's TaskExecutor as merged by the shrinker (renamed): the base of the app's
 * task executors; the int tells which merged executor it is.
 */
public class TaskExecutorBase {

    public final int kind;

    public TaskExecutorBase(int kind) {
        this.kind = kind;
    }
}
