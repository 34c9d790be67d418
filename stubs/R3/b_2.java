// Stands in for UMP's OnConsentInfoUpdateFailureListener under the shrunk name R3.b_2.
package R3;

public interface b_2 {
    void a(f_2 error);
}
