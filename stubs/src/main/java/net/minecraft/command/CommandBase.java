// Stand-in for Minecraft 1.12.2: base of commands (permission from the required level, tab-completion helper).
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public abstract class CommandBase implements ICommand {
    public int func_82362_a() {
        return 4;
    }

    @Override
    public List<String> func_71514_a() {
        return Collections.<String>emptyList();
    }

    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        return sender.func_70003_b(this.func_82362_a(), this.func_71517_b());
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
        return Collections.<String>emptyList();
    }

    /**
     * Matches only on the full text; Minecraft, finding no match, also tries each
     * ResourceLocation's path.
     */
    public static List<String> func_175762_a(String[] args, Collection<?> possibilities) {
        String last = args[args.length - 1];
        List<String> matches = new ArrayList<String>();
        for (Object possibility : possibilities) {
            String s = String.valueOf(possibility);
            if (s.regionMatches(true, 0, last, 0, last.length())) {
                matches.add(s);
            }
        }
        return matches;
    }

    @Override
    public int compareTo(ICommand other) {
        return this.func_71517_b().compareTo(other.func_71517_b());
    }
}
