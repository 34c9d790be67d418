// Stands in for Google Maps' OnMapReadyCallback under the shrunk name l3.c_2.
package l3;

public interface c_2 {
    void a(a_2 map);
}
