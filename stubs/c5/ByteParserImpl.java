// Stand-in for the ad SDK's response parser (an ad service, not rebuilt): decodes the bytes as
// strict UTF-8 text into text; malformed bytes give a ParseException and leave text unchanged.
package c5;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

public class ByteParserImpl implements ByteParser {
    public String text;

    @Override
    public void parse(byte[] bytes, int offset, int length, ExtensionRegistry registry) throws ParseException {
        try {
            text = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes, offset, length)).toString();
        } catch (CharacterCodingException e) {
            throw new ParseException("Malformed response", e);
        }
    }
}
