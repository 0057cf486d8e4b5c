// Stand-in for the ads identifier client's parcel helper (not served): only its marker, which the
// proxy reads and does not use.
package ads.identifier;

public final class ParcelCodec {
    public static final int marker = 0;
}
