/*
 * Checks TextDecoder.titleCase: each word gets a capital first letter and a lower-case rest, the
 * double space is kept, and empty or null input comes back as it was.
 */
package app.quest.restlessghost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class TextDecoderTest {
    @Test
    void titleCasesEachWordAndLowerCasesTheRest() {
        assertEquals("Hello  World", TextDecoder.titleCase("hELLO  wORLD"));
        assertEquals("", TextDecoder.titleCase(""));
        assertNull(TextDecoder.titleCase(null));
    }
}
