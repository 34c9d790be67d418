// Stands in for Google Mobile Ads' initialisation callback of its settings manager.
package adsclient;

public final class ManagerInitListener {
    public final AdsSettingManager manager;

    public ManagerInitListener(AdsSettingManager manager) {
        this.manager = manager;
    }
}
