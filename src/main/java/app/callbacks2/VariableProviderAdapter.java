/*
 * Adapts a held object to VariableProvider: get(name) casts it to VariableController and returns
 * what ExpressionsRuntimeProvider.a gives for that name. The object is stored as Object, so one of
 * the wrong type fails only when get is called.
 */
package app.callbacks2;

import app.compat.Callback;

import com.yandex.div.core.expression.ExpressionsRuntimeProvider;
import com.yandex.div.core.expression.variables.VariableController;
import com.yandex.div.evaluable.VariableProvider;

public final class VariableProviderAdapter implements com.google.android.exoplayer2.l_2.e_2, Callback,
		VariableProvider {

	public final Object variableController;

	public VariableProviderAdapter(Object variableController) {
		this.variableController = variableController;
	}

	@Override
	public final Object get(String name) {
		return ExpressionsRuntimeProvider.a((VariableController) this.variableController, name);
	}
}
