package app.hooks;

/**
 * What a Hook applies its default to.
 */
public interface HookTarget {
}
