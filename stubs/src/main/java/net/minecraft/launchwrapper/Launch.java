// Stand-in for LaunchWrapper (Minecraft 1.12.2): the shared blackboard, filled by the launcher.
package net.minecraft.launchwrapper;

import java.util.HashMap;
import java.util.Map;

public class Launch {
    public static Map<String, Object> blackboard = new HashMap<String, Object>();
}
