// Stand-in for the mobile-ads SDK's native ad listener (not served): c(error) failed, e() loaded.
package v3;

public abstract class b_2 {
    public abstract void c(l_2 loadAdError);

    public abstract void e();
}
