// Stand-in for the mobile-ads SDK's flag reader singleton (not served): d.c.a(flag) gives the
// flag's value.
package c5;

public final class uk {
    public static final uk d = new uk();
    public final Reader c = new Reader();

    public static final class Reader {
        public <T> T a(eo<T> flag) {
            return flag.a;
        }
    }
}
