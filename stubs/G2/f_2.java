// Stands in for Play services' ApiExceptionMapper under the shrunk name G2.f_2.
package G2;

public class f_2 extends api.ExceptionMapper {
}
