// Stand-in for the ad SDK's response byte buffer (not served); toByteArray() gives what was written.
package c5;

import java.io.ByteArrayOutputStream;

public class ResponseBuffer extends ByteArrayOutputStream {
}
