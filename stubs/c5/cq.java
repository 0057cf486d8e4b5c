// Stand-in for the mobile-ads SDK's native ad options parcel (not served); the loader only holds
// it, as nothing is ever served to apply it to.
package c5;

public final class cq {
    public final un f;

    public cq(int a, boolean b, int c, boolean d, int e, un f, boolean g, int h) {
        this.f = f;
    }
}
