/*
 * A one-method contract: applyDefault receives the HookTarget it should act on.
 */
package app.hooks;

/**
 * A hook that applies its default setting to a target.
 */
public interface Hook {
    void applyDefault(HookTarget target);
}
