// Stand-in for Minecraft 1.12.2: a chat text component.
package net.minecraft.util.text;

public interface ITextComponent {
    Style func_150256_b();

    ITextComponent func_150257_a(ITextComponent component);

    ITextComponent func_150258_a(String text);

    String func_150260_c();

    String func_150254_d();
}
