// Stand-in for the mobile-ads SDK's video options and their builder (not served): a is "start
// muted".
package v3;

public final class q_2 {
    public final boolean a;

    public q_2(a_2 builder) {
        this.a = builder.a;
    }

    public static final class a_2 {
        public boolean a;
    }
}
