/*
 * Turns each non-blank, trimmed line of text into a TextBlock. Lines that start with a number-dot
 * or a dash followed by whitespace become list items, and all other lines become paragraphs.
 */
package com.quasarix.otoreport.library;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextParserUtil {

    /**
     * For example, "2. Beli" gives marker "2." and content "Beli", while "-Beli" lacks the space
     * and stays a paragraph.
     */
    private static final Pattern LIST_PATTERN =
            Pattern.compile("^(\\d+\\.|-)\\s+(.*)$");

    public static List<TextBlock> parseText(String text) {

        List<TextBlock> blocks = new ArrayList<>();

        if (text == null || text.trim().isEmpty()) {
            return blocks;
        }

        // Lines are split on \n only; trimming then strips a trailing \r left by Windows line
        // breaks.
        String[] lines = text.split("\n");

        for (String line : lines) {

            line = line.trim();
            if (line.isEmpty()) continue;

            Matcher matcher = LIST_PATTERN.matcher(line);

            TextBlock block = new TextBlock();

            if (matcher.matches()) {
                block.type = TextBlock.Type.LIST_ITEM;
                block.marker = matcher.group(1); // "1." atau "-"
                block.content = matcher.group(2); // teks setelahnya
            } else {
                block.type = TextBlock.Type.PARAGRAPH;
                block.content = line;
            }

            blocks.add(block);
        }

        return blocks;
    }
}
