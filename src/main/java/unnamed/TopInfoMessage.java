/*
 * Sends a BoosterRecord from server to client as four UTF-8 strings: name, url, date and period.
 * The date is written and parsed with DateUtils.DATE, and the period goes out through toString and
 * back through Period.fromString. When it arrives, the handler stores the record in
 * PromoInventoryGui.currentPromo, queued through func_152344_a.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class TopInfoMessage implements IMessage {
	
	private BoosterRecord info;
	
	public TopInfoMessage() {
		// A placeholder record that stays in place until fromBytes replaces it.
		this.info = new BoosterRecord("", "https://pixel-server.example", Calendar.getInstance().getTime(), BoosterRecord.Period.SPECIAL);
	}
	public TopInfoMessage(BoosterRecord info) {
		this.info = info;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		String name = ByteBufUtils.readUTF8String(buf);
		String url = ByteBufUtils.readUTF8String(buf);
		String dateString = ByteBufUtils.readUTF8String(buf);
		String categoryString = ByteBufUtils.readUTF8String(buf);
		Date date;
		try {
			// A date that DateUtils.DATE can't parse falls back to the current time, so a
			// malformed date does not stop decoding.
			date = DateUtils.DATE.parse(dateString);
		} catch (ParseException e) {
			date = Calendar.getInstance().getTime();
		}
		info = new BoosterRecord(name, url, date, BoosterRecord.Period.fromString(categoryString));
	}

	@Override
	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeUTF8String(buf, info.formatName);
		ByteBufUtils.writeUTF8String(buf, info.url);
		// Both sides convert the date through DateUtils.DATE, so the two must stay in
		// agreement.
		ByteBufUtils.writeUTF8String(buf, DateUtils.DATE.format(info.date));
		ByteBufUtils.writeUTF8String(buf, info.period.toString());

	}

	public BoosterRecord getInfo() {
		return info;
	}
	
	public static class Handler implements IMessageHandler<TopInfoMessage, IMessage> {

		@Override
		public IMessage onMessage(final TopInfoMessage message, MessageContext context) {
			Minecraft.func_71410_x().func_152344_a(() -> {
				// Each message overwrites the stored promo, so only the latest record is kept.
				PromoInventoryGui.currentPromo = message.getInfo();
			});

			return null;
		}
	}
	

}
