/*
 * Defines the "getItemTag" command, which answers a server player with the component
 * ItemStackNbtUtil builds from the stack that func_184614_ca returns. Any other sender gets a
 * CommandException carrying a translation key.
 */
package unnamed;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class GetItemTagCommand extends CommandBase {

	@Override
	public String func_71517_b() {
		return "getItemTag";
	}

	@Override
	public String func_71518_a( ICommandSender sender ) {
		return "/getItemTag";
	}

	@Override
	public void func_184881_a( MinecraftServer server, ICommandSender sender, String[] args ) throws CommandException {
		if ( !( sender instanceof EntityPlayerMP ) ) {
			throw new CommandException( "pixelmon.command.general.needtobeplayer" );
		}
		sender.func_145747_a( ItemStackNbtUtil.toTextComponent( ( (EntityPlayerMP) sender ).func_184614_ca() ) );
	}
}
