// Stand-in for Minecraft 1.12.2: base of text components (own text plus siblings, style inherited by siblings).
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextComponentBase implements ITextComponent {
    private final List<ITextComponent> siblings = new ArrayList<ITextComponent>();
    private final Style style = new Style();

    /** The text of this component alone, without siblings. */
    abstract String ownText();

    @Override
    public Style func_150256_b() {
        return style;
    }

    public List<ITextComponent> func_150253_a() {
        return siblings;
    }

    @Override
    public ITextComponent func_150257_a(ITextComponent component) {
        component.func_150256_b().setParent(this.func_150256_b());
        siblings.add(component);
        return this;
    }

    @Override
    public ITextComponent func_150258_a(String text) {
        return func_150257_a(new TextComponentString(text));
    }

    @Override
    public String func_150260_c() {
        StringBuilder sb = new StringBuilder(ownText());
        for (ITextComponent sibling : siblings) {
            sb.append(sibling.func_150260_c());
        }
        return sb.toString();
    }

    @Override
    public String func_150254_d() {
        StringBuilder sb = new StringBuilder();
        String text = ownText();
        if (!text.isEmpty()) {
            sb.append(style.formattingCode()).append(text).append(TextFormatting.RESET);
        }
        for (ITextComponent sibling : siblings) {
            sb.append(sibling.func_150254_d());
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        // Gives the plain text in this stub, unlike the game, whose components print a debug form
        // listing text, siblings and style.
        return func_150260_c();
    }
}
