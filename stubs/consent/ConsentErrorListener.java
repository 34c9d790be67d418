// Stands in for UMP's OnConsentInfoUpdateFailureListener under the name the privacy screen uses.
package consent;

public interface ConsentErrorListener {
    void onConsentError(ConsentError error);
}
