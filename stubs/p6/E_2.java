// Stands in for the OkHttp-side source object that p6.b_2 listeners receive (shrunk name p6.E_2).
package p6;

public interface E_2 {
}
