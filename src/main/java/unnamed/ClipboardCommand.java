/*
 * Defines the "__clipboard__" command, which turns its arguments into text and puts it on the
 * system clipboard through AWT, then confirms to the sender. The click events built by
 * ItemStackNbtUtil run this command.
 */
package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

// copies its arguments to the system clipboard when run by the local player
public class ClipboardCommand extends CommandBase {

	public String func_71517_b() {
		return "__clipboard__";
	}

	public String func_71518_a( ICommandSender sender ) {
		return "/__clipboard__ <args...> - copy args to clipboard";
	}

	public void func_184881_a( MinecraftServer server, ICommandSender sender, String[] args ) {
		// Any other sender is ignored without a message.
		if ( !( sender instanceof EntityPlayerSP ) ) {
			return;
		}
		// Joins with spaces, then turns literal backslash-n and backslash-t into real characters;
		// args ["a\nb", "c"] give "a", a newline, then "b c".
		String text = String.join( " ", args ).replace( "\\n", "\n" ).replace( "\\t", "\t" );
		Toolkit.getDefaultToolkit()
			.getSystemClipboard()
			.setContents( new StringSelection( text ), null );
		sender.func_145747_a( new TextComponentString( "§b[Clipboard] §eСообщение скопировано в буфер обмена!" ) );
	}
}
