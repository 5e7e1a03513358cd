/*
 * Static helpers that write ItemStacks to NBT text, parse them back, compare two stacks, and build
 * a chat component for a stack. The component's click runs "/__clipboard__" with the displayed
 * text, which ClipboardCommand copies. The nested Gson adapter stores a stack as one NBT string
 * primitive.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

public class ItemStackNbtUtil {

	/**
	 * Bad NBT text yields ItemStack.field_190927_a instead of an exception.
	 */
	public static ItemStack parseItemStack( String stack ) {
		try {
			NBTTagCompound nbt = JsonToNBT.func_180713_a( stack );
			return new ItemStack( nbt );
		}
		catch ( NBTException exception ) {
			return ItemStack.field_190927_a;
		}
	}

	public static NBTTagCompound toNbt( ItemStack stack ) {
		NBTTagCompound nbt = new NBTTagCompound();
		// Writes the stack into a fresh compound that the caller then owns.
		stack.func_77955_b( nbt );
		return nbt;
	}

	public static String escapeQuotes( String nbtString ) {
		// Only double quotes are escaped: {id:"x"} becomes {id:\"x\"}.
		return nbtString.replace( "\"", "\\\"" );
	}

	public static String toNbtString( ItemStack stack, boolean escapeQuotes ) {
		String nbtString = toNbt( stack ).toString();
		return escapeQuotes ? escapeQuotes( nbtString ) : nbtString;
	}

	public static String toNbtString( ItemStack stack ) {
		return toNbtString( stack, false );
	}

	/**
	 * The shown text is the escaped NBT in quotes. The hover shows the stack from the unescaped
	 * NBT. The click copies the shown text, with newlines sent as literal \n, which
	 * ClipboardCommand turns back into newlines.
	 */
	public static ITextComponent toTextComponent( ItemStack stack ) {
		String nbtString = toNbtString( stack );
		ITextComponent component = new TextComponentString( "\"" + escapeQuotes( nbtString ) + "\"" );
		component.func_150256_b()
			.func_150209_a(
				new HoverEvent( HoverEvent.Action.SHOW_ITEM, new TextComponentString( nbtString ) )
			);
		component.func_150256_b()
			.func_150241_a(
				new ClickEvent(
					ClickEvent.Action.RUN_COMMAND,
					"/__clipboard__ " + component.func_150260_c().replace( "\n", "\\n" )
				)
			);
		component.func_150256_b()
			.func_150238_a( TextFormatting.YELLOW );
		// Wraps the yellow part in text laid out as a JSON object whose key "0" holds a
		// one-element array.
		return new TextComponentString( "{\n  \"0\": [\n    " )
			.func_150257_a( component )
			.func_150257_a( new TextComponentString( "\n  ]\n}" ) );
	}

	/**
	 * Checks item, then func_77952_i, then tag, then caps, stopping at the first mismatch. Two
	 * null tags pass; a null first tag against a non-null second fails.
	 */
	public static boolean areItemStacksEqual( ItemStack one, ItemStack two ) {
		if ( one.func_77973_b() != two.func_77973_b() ) {
			return false;
		}
		if ( one.func_77952_i() != two.func_77952_i() ) {
			return false;
		}
		if ( one.func_77978_p() == null && two.func_77978_p() != null ) {
			return false;
		}
		if ( ( one.func_77978_p() != null && !one.func_77978_p().equals( two.func_77978_p() ) ) ) {
			return false;
		}
		if ( !one.areCapsCompatible( two ) ) {
			return false;
		}
		return true;
	}

	/**
	 * serialize and deserialize only delegate to toJson and fromJson. Stacks are written as
	 * unescaped NBT strings and read back the way parseItemStack reads them, with bad NBT giving
	 * field_190927_a.
	 */
	public static class ItemStackJsonAdapter implements JsonDeserializer<ItemStack>, JsonSerializer<ItemStack> {
		public JsonElement toJson( ItemStack stack, Type srcType, JsonSerializationContext context ) {
			return new JsonPrimitive( ItemStackNbtUtil.toNbtString( stack ) );
		}

		public ItemStack fromJson( JsonElement el, Type targetType, JsonDeserializationContext context ) {
			try {
				return new ItemStack( JsonToNBT.func_180713_a( el.getAsString() ) );
			}
			catch ( NBTException exception ) {
				return ItemStack.field_190927_a;
			}
		}

		public JsonElement serialize( ItemStack stack, Type src, JsonSerializationContext ctx ) {
			return toJson( stack, src, ctx );
		}

		public ItemStack deserialize( JsonElement el, Type tgt, JsonDeserializationContext ctx ) {
			return fromJson( el, tgt, ctx );
		}
	}
}
