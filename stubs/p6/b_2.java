// Stands in for the OkHttp-side listener under the shrunk name p6.b_2: b is told of a response
// from a source.
package p6;

public interface b_2 {
    void b(E_2 source, B_2 response);
}
