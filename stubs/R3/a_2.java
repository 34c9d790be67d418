// Stands in for UMP's ConsentForm.OnConsentFormDismissedListener under the shrunk name R3.a_2.
package R3;

public interface a_2 {
    void a(f_2 error);
}
