package app.tasks;

/**
 * A task whose result callbacks and continuations read; getResult rethrows a failure of the given
 * type.
 */
public interface ReviewTask {
   <X extends Throwable> Object getResult(Class<X> exceptionType) throws X;
}
