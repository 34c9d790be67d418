/*
 * Supplies an instance by passing each get() call on to DivKitHistogramsModule.b().
 */
package app.evsanix;

import com.yandex.div.core.dagger.DivKitHistogramsModule;

import inject.InstanceProvider;

public final class DivHistogramsProvider implements InstanceProvider {
    @Override public final Object get() { return DivKitHistogramsModule.b(); }
}
