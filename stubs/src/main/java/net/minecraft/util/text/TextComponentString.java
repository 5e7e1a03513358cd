// Stand-in for Minecraft 1.12.2: a plain text component.
package net.minecraft.util.text;

public class TextComponentString extends TextComponentBase {
    private final String text;

    public TextComponentString(String text) {
        this.text = text;
    }

    @Override
    String ownText() {
        return text;
    }
}
