// Stand-in for Minecraft 1.12.2: chat formatting codes; toString gives "§" plus the code.
package net.minecraft.util.text;

public enum TextFormatting {
    DARK_RED('4'),
    BLUE('9'),
    GREEN('a'),
    AQUA('b'),
    RED('c'),
    YELLOW('e'),
    RESET('r');

    private final String code;

    TextFormatting(char code) {
        this.code = "\u00a7" + code;
    }

    @Override
    public String toString() {
        return code;
    }
}
