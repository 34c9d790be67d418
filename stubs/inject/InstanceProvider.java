package inject;

/**
 * Stand-in for the javax.inject-style Provider bundled with DivKit (renamed package): hands out
 * one instance per get().
 */
public interface InstanceProvider {
    Object get();
}
