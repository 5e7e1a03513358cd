// Stand-in for Minecraft 1.12.2: /give <player> <item> [amount] [data] [dataTag]; what the inventory can't take drops at the player.
package net.minecraft.command;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentTranslation;

public class CommandGive extends PlayerCommand {
    @Override
    public String func_71517_b() {
        return "give";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        usageUnless(args.length >= 2, sender);
        EntityPlayerMP player = player(server, args[0]);
        Item item = Item.func_111206_d(args[1].contains(":") ? args[1] : "minecraft:" + args[1]);
        if (item == null) {
            throw new CommandException("commands.give.item.notFound", args[1]);
        }
        // Integer.parseInt has no range check, and text that is not a number escapes as
        // NumberFormatException; Minecraft checks the amount's range and reports bad numbers as a
        // command error.
        int amount = args.length > 2 ? Integer.parseInt(args[2]) : 1;
        ItemStack stack = new ItemStack(item, amount, args.length > 3 ? Integer.parseInt(args[3]) : 0);
        if (args.length > 4) {
            try {
                stack.func_77982_d(JsonToNBT.func_180713_a(String.join(" ", java.util.Arrays.copyOfRange(args, 4, args.length))));
            } catch (NBTException e) {
                throw new CommandException("commands.give.tagError", e.getMessage());
            }
        }
        String name = stack.func_82833_r();
        if (!player.field_71071_by.func_70441_a(stack)) {
            player.func_71019_a(stack, false);
        }
        sender.func_145747_a(new TextComponentTranslation("commands.give.success", name, amount, player.func_70005_c_()));
    }
}
