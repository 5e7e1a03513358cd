// Stand-in for Minecraft 1.12.2: JsonToNBT, a small SNBT parser (compounds, lists, strings, numbers).
package net.minecraft.nbt;

import java.util.regex.Pattern;

public class JsonToNBT {
    private static final Pattern DOUBLE_NS = Pattern.compile("[-+]?(?:[0-9]+[.]|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?", Pattern.CASE_INSENSITIVE);
    private static final Pattern DOUBLE = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?d", Pattern.CASE_INSENSITIVE);
    private static final Pattern FLOAT = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?f", Pattern.CASE_INSENSITIVE);
    private static final Pattern BYTE = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)b", Pattern.CASE_INSENSITIVE);
    private static final Pattern LONG = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)l", Pattern.CASE_INSENSITIVE);
    private static final Pattern SHORT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)s", Pattern.CASE_INSENSITIVE);
    private static final Pattern INT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)");

    private final String text;
    private int cursor;

    private JsonToNBT(String text) {
        this.text = text;
    }

    public static NBTTagCompound func_180713_a(String json) throws NBTException {
        JsonToNBT parser = new JsonToNBT(json);
        NBTTagCompound tag = parser.readStruct();
        parser.skipWhitespace();
        if (parser.canRead()) throw parser.exception("Trailing data found");
        return tag;
    }

    private NBTException exception(String message) {
        return new NBTException(message, text, cursor);
    }

    private boolean canRead() {
        return cursor < text.length();
    }

    private char peek() {
        return text.charAt(cursor);
    }

    private void skipWhitespace() {
        while (canRead() && Character.isWhitespace(peek())) cursor++;
    }

    private void expect(char c) throws NBTException {
        skipWhitespace();
        if (!canRead() || peek() != c) {
            throw exception("Expected '" + c + "' but got '" + (canRead() ? String.valueOf(peek()) : "<EOF>") + "'");
        }
        cursor++;
    }

    private boolean hasElementSeparator() {
        skipWhitespace();
        if (canRead() && peek() == ',') {
            cursor++;
            skipWhitespace();
            return true;
        }
        return false;
    }

    private NBTTagCompound readStruct() throws NBTException {
        expect('{');
        NBTTagCompound compound = new NBTTagCompound();
        skipWhitespace();
        while (canRead() && peek() != '}') {
            String key = readKey();
            if (key.isEmpty()) throw exception("Expected non-empty key");
            expect(':');
            compound.func_74782_a(key, readValue());
            if (!hasElementSeparator()) break;
            if (!canRead()) throw exception("Expected key");
        }
        expect('}');
        return compound;
    }

    private String readKey() throws NBTException {
        skipWhitespace();
        if (!canRead()) throw exception("Expected key");
        return isQuote(peek()) ? readQuotedString() : readString();
    }

    private NBTBase readValue() throws NBTException {
        skipWhitespace();
        if (!canRead()) throw exception("Expected value");
        char c = peek();
        if (c == '{') return readStruct();
        if (c == '[') return readList();
        if (isQuote(c)) return new NBTTagString(readQuotedString());
        String s = readString();
        if (s.isEmpty()) throw exception("Expected value");
        return type(s);
    }

    private NBTBase readList() throws NBTException {
        // The game reads [B;...], [I;...] and [L;...] as byte, int and long array tags, while this
        // parser rejects each of them with an exception. It also sends a non-letter before the
        // semicolon, such as [1;2], down the list path, where the game treats any unquoted second
        // character as an array type and fails on one it does not know.
        if (cursor + 2 < text.length() && text.charAt(cursor + 2) == ';' && Character.isLetter(text.charAt(cursor + 1))) {
            throw exception("Array tags are not supported");
        }
        expect('[');
        skipWhitespace();
        if (!canRead()) throw exception("Expected value");
        NBTTagList list = new NBTTagList();
        int type = -1;
        while (peek() != ']') {
            NBTBase tag = readValue();
            if (type < 0) {
                type = tag.func_74732_a();
            } else if (tag.func_74732_a() != type) {
                throw exception("Unable to insert tag of type " + tag.func_74732_a() + " into list of type " + type);
            }
            list.func_74742_a(tag);
            if (!hasElementSeparator()) break;
            if (!canRead()) throw exception("Expected value");
        }
        expect(']');
        return list;
    }

    private static boolean isQuote(char c) {
        return c == '"' || c == '\'';
    }

    private static boolean isAllowedInUnquoted(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+';
    }

    private String readString() {
        int start = cursor;
        while (canRead() && isAllowedInUnquoted(peek())) cursor++;
        return text.substring(start, cursor);
    }

    private String readQuotedString() throws NBTException {
        char quote = text.charAt(cursor++);
        StringBuilder sb = new StringBuilder();
        boolean escaped = false;
        while (canRead()) {
            char c = text.charAt(cursor++);
            if (escaped) {
                if (c != '\\' && c != quote) throw exception("Invalid escape of '" + c + "'");
                sb.append(c);
                escaped = false;
            } else if (c == '\\') {
                escaped = true;
            } else if (c == quote) {
                return sb.toString();
            } else {
                sb.append(c);
            }
        }
        throw exception("Missing termination quote");
    }

    private static NBTBase type(String s) {
        try {
            if (FLOAT.matcher(s).matches()) return new NBTTagFloat(Float.parseFloat(s.substring(0, s.length() - 1)));
            if (BYTE.matcher(s).matches()) return new NBTTagByte(Byte.parseByte(s.substring(0, s.length() - 1)));
            if (LONG.matcher(s).matches()) return new NBTTagLong(Long.parseLong(s.substring(0, s.length() - 1)));
            if (SHORT.matcher(s).matches()) return new NBTTagShort(Short.parseShort(s.substring(0, s.length() - 1)));
            if (INT.matcher(s).matches()) return new NBTTagInt(Integer.parseInt(s));
            if (DOUBLE.matcher(s).matches()) return new NBTTagDouble(Double.parseDouble(s.substring(0, s.length() - 1)));
            if (DOUBLE_NS.matcher(s).matches()) return new NBTTagDouble(Double.parseDouble(s));
            if ("true".equalsIgnoreCase(s)) return new NBTTagByte((byte) 1);
            if ("false".equalsIgnoreCase(s)) return new NBTTagByte((byte) 0);
        } catch (NumberFormatException ignored) {
            // falls through to a string tag
        }
        return new NBTTagString(s);
    }
}
