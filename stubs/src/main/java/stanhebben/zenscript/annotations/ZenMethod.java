// Stand-in for ZenScript (CraftTweaker 4.x, Minecraft 1.12.2): a method callable from scripts, with its script name.
package stanhebben.zenscript.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ZenMethod {
    String value() default "";
}
