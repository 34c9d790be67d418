// Stands in for UMP's OnConsentInfoUpdateSuccessListener under the name the privacy screen uses.
package consent;

public interface ConsentUpdateListener {
    void onConsentUpdated();
}
