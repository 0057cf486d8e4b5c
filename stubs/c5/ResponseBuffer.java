// Stand-in for the ad SDK's response byte buffer (an ad service, not rebuilt); toByteArray() gives
// what was written.
package c5;

import java.io.ByteArrayOutputStream;

public class ResponseBuffer extends ByteArrayOutputStream {
}
