/*
 * Constants naming the mod: its id, its display name with colour codes, its version, the
 * dependency order string and the class names of its server and client proxies.
 */
package unnamed;

public class Reference {
    public static final String MODID = "pixelmon_workshops";
    public static final String NAME = "§6Glacier§9 |§b Pixelmon Workshops";
    public static final String VERSION = "1.4.0";

    public static final String DEPENDENCIES = "required-after:pixelmon;required-after:pixelbingo;required:ftbquests;before:jei";

    public static final String SERVER_PROXY = "com.dravinix.pixelmon_workshops.core.proxy.ServerProxy";
    public static final String CLIENT_PROXY = "com.dravinix.pixelmon_workshops.core.proxy.ClientProxy";
}
