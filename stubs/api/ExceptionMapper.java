// Stands in for Play services' ApiExceptionMapper (turns a failed Status into an ApiException).
package api;

/**
 * Empty: maps nothing.
 */
public class ExceptionMapper {
}
