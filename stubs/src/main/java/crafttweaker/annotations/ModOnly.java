// Stand-in for CraftTweaker 4.x (Minecraft 1.12.2): registers the class only when the named mod is loaded.
package crafttweaker.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ModOnly {
    String value();
}
