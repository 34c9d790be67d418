package e4;

/**
 * Stand-in for the completer class of e4.n_2 as named by the shrinker (n_2$a): this$0 is the
 * future it completes.
 */
public class n_2$a extends n_2.b_2 {
    public n_2 this$0;
}
