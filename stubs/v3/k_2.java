// Stand-in for the mobile-ads SDK's full-screen content callback (not served):
// a() dismissed, b(error) failed to show, c() shown.
package v3;

public abstract class k_2 {
    public abstract void a();

    public abstract void b(a_2 adError);

    public abstract void c();
}
