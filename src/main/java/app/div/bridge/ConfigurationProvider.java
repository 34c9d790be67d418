/*
 * Hands out the result of DivKitConfiguration.Builder.a(), calling it anew on every get() request.
 */
package app.div.bridge;

import com.yandex.div.core.DivKitConfiguration;

import provider.InstanceProvider;

public final class ConfigurationProvider implements InstanceProvider {
    @Override
    public final Object get() {
        return DivKitConfiguration.Builder.a();
    }
}
