/*
 * Builds two lookup maps from paired tables when the class loads and uses one of them to turn text
 * into dot-dash strings; the other is public for callers that decode. The private constructor
 * means no instances are made.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * International Morse code for letters and digits. encode separates letters by one space and
 * words by three; codeToLetter maps one letter's code back to the letter.
 */
public final class MorseCode {
    private static final String[] LETTERS = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",
            "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    /**
     * CODES[i] is the code of LETTERS[i], so both arrays must keep the same order and the same
     * length.
     */
    private static final String[] CODES = {
            ".-", "-...", "-.-.", "-..", ".", "..-.", "--.", "....", "..", ".---", "-.-", ".-..", "--",
            "-.", "---", ".--.", "--.-", ".-.", "...", "-", "..-", "...-", ".--", "-..-", "-.--", "--..",
            "-----", ".----", "..---", "...--", "....-", ".....", "-....", "--...", "---..", "----."};

    public static final Map<String, String> codeToLetter = new HashMap<>();
    private static final Map<String, String> letterToCode = new HashMap<>();

    static {
        for (int i = 0; i < LETTERS.length; i++) {
            codeToLetter.put(CODES[i], LETTERS[i]);
            letterToCode.put(LETTERS[i], CODES[i]);
        }
    }

    private MorseCode() {
    }

    /**
     * "SOS" gives "... --- ..."; characters without a code are left out.
     */
    public static String encode(String text) {
        StringBuilder builder = new StringBuilder();
        // Trimming first keeps a leading space from giving an empty first word, and splitting on
        // runs of whitespace means several spaces between two words still give a single
        // three-space gap.
        for (String word : text.trim().toUpperCase().split("\\s+")) {
            StringBuilder codeWord = new StringBuilder();
            for (int i = 0; i < word.length(); i++) {
                String code = letterToCode.get(String.valueOf(word.charAt(i)));
                if (code != null) {
                    if (codeWord.length() > 0) {
                        codeWord.append(' ');
                    }
                    codeWord.append(code);
                }
            }
            // A word with no codable characters, such as "?!", adds nothing, so it leaves no extra
            // gap between its neighbours.
            if (codeWord.length() > 0) {
                if (builder.length() > 0) {
                    builder.append("   ");
                }
                builder.append(codeWord);
            }
        }
        return builder.toString();
    }
}
