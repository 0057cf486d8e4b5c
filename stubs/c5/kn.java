// Stand-in for the mobile-ads SDK's loader-build failure (not served): a is its message.
package c5;

public final class kn {
    public final String a;

    public kn(String message) {
        this.a = message;
    }
}
