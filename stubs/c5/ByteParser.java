// Stand-in for the ad SDK's byte parser interface (an ad service, not rebuilt): parses
// bytes[offset, offset+length).
package c5;

public interface ByteParser {
    void parse(byte[] bytes, int offset, int length, ExtensionRegistry registry) throws ParseException;
}
