// Stand-in for Minecraft 1.12.2: a translated text component.
package net.minecraft.util.text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.util.text.translation.LanguageMap;

/**
 * The format is the key's text in the loaded language files (LanguageMap): "%s" / "%n$s" take the arguments in
 * turn ("%%" is a percent sign). A key no file has is its own format, and is followed by its arguments, each after
 * a space, when it has no "%s" of its own.
 */
public class TextComponentTranslation extends TextComponentBase {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%])");

    private final String key;
    private final Object[] args;

    public TextComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    private static String argText(Object arg) {
        return arg instanceof ITextComponent ? ((ITextComponent) arg).func_150260_c() : String.valueOf(arg);
    }

    @Override
    String ownText() {
        String translated = LanguageMap.translate(key);
        String key = translated == null ? this.key : translated;
        Matcher m = FORMAT.matcher(key);
        StringBuilder sb = new StringBuilder();
        int last = 0;
        int next = 0;
        boolean formatted = false;
        while (m.find()) {
            formatted = true;
            sb.append(key, last, m.start());
            last = m.end();
            if ("%".equals(m.group(2))) {
                sb.append('%');
                continue;
            }
            int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            if (index >= 0 && index < args.length) {
                sb.append(argText(args[index]));
            } else {
                sb.append(m.group());
            }
        }
        sb.append(key.substring(last));
        if (!formatted && translated == null) {
            for (Object arg : args) {
                sb.append(' ').append(argText(arg));
            }
        }
        return sb.toString();
    }
}
