// Stands in for UMP's OnConsentInfoUpdateSuccessListener under the shrunk name R3.c_2.
package R3;

public interface c_2 {
    void a();
}
