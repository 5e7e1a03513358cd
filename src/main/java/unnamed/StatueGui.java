/*
 * Client screen for editing a statue block. It draws labelled options over one texture and keeps
 * the player's edits in a settings object read from the container. It then sends those edits to
 * the server in an UpdateStatuePacket. Clicks on toggles and step buttons change the settings
 * locally, checked against the limits and unlock flags that container.getSettings() supplies. A
 * locked or out-of-range choice answers with a chat message linking to the personal cabinet.
 * Nothing is sent until the species button or the rest of the save area is clicked, and every
 * handler relies on setup having assigned settings first.
 */
package unnamed;

import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

public class StatueGui extends AbstractWorkshopGui<WorkshopStatueTileEntity, StatueContainer> {

	/**
	 * Factor applied to the name field while drawing; setup divides the field's position by it so
	 * the scaled field lands where intended. For example, guiLeft 100 gives x = (100 + 12) / 0.8 =
	 * 140, which is drawn at 140 × 0.8 = 112.
	 */
	private static final float SCALE = .8F;
	private static final ResourceLocation TEXTURE = new ResourceLocation("pixelmon_workshops", "textures/gui/container/statue.png");
	/**
	 * The player's pending choices, not the shop limits. The handlers edit it in place and each
	 * packet is built from it; it is assigned in setup from container.getShopSettings().
	 */
	private WorkshopStatueTileEntity.StatueSettings settings;

	/**
	 * Hover and click regions built in setup from guiLeft and guiTop. Only saveBox and textBox
	 * drive clicks; all the others only select tooltip lines.
	 */
	private ClickArea.Box saveBox;
	private ClickArea.Box textBox;
	private ClickArea.Box nameBox;
	private ClickArea.Box shinyBox;
	private ClickArea.Box sizeBox;
	private ClickArea.Box offsetBox;
	private ClickArea.Box idleBox;
	private ClickArea.Box walkBox;
	private ClickArea.Box animatedBox;
	private ClickArea.Box visibleBox;

	/**
	 * Holds either a species name or a dex number as typed; the species button and the save area
	 * both read its text.
	 */
	private GuiTextField nameField;
	private ToggleTextureButton shinyButton;
	private ToggleTextureButton idleButton;
	private ToggleTextureButton walkButton;
	private ToggleTextureButton animatedButton;
	private ToggleTextureButton visibleButton;
	private TexturedButton sizeMinus1;
	private TexturedButton sizeMinus05;
	private TexturedButton sizeMinus025;
	private TexturedButton sizePlus025;
	private TexturedButton sizePlus05;
	private TexturedButton sizePlus1;
	private TexturedButton offsetMinus1;
	private TexturedButton offsetMinus05;
	private TexturedButton offsetMinus025;
	private TexturedButton offsetPlus025;
	private TexturedButton offsetPlus05;
	private TexturedButton offsetPlus1;
	private ImageButton speciesButton;

	public StatueGui(EntityPlayer player, WorkshopStatueTileEntity shop) {
		// Sends an EmptyMessage to the server as soon as the screen is built, before setup runs.
		// It then sets the panel size to 196 by 149, which setup, drawSeparator and the title
		// centring read.
		super(player, shop, new StatueContainer(player, shop), TEXTURE);
		WorkshopNetwork.NETWORK.sendToServer(new EmptyMessage());
		this.field_146999_f = 196;
		this.field_147000_g = 149;
	}

	/**
	 * Dispatches on button id, so the ids assigned in setup must stay unique. Shiny, animated and
	 * visible flip only when the matching flag from container.getSettings() is set; otherwise the
	 * settings stay as they were and the player gets the restricted message. Idle and walk have no
	 * such check and act as a pair: the clicked one is forced on and the other off, and each
	 * setting takes what setToggled returns.
	 */
	@Override
	protected void func_146284_a(GuiButton button) {
		// Message shown when an option is not unlocked, with a link to the personal cabinet
		TextComponentTranslation link = new TextComponentTranslation("url.personalcabinet.caption");
		link.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.OPEN_URL, I18n.func_135052_a("url.personalcabinet")));
		link.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new TextComponentTranslation("url.personalcabinet")));
		TextComponentTranslation message = new TextComponentTranslation("chatmsg.statue.restricted");
		message.func_150257_a(link);


		if (button instanceof ToggleTextureButton) {
			ToggleTextureButton toggle = (ToggleTextureButton) button;
			if (button.field_146127_k == this.shinyButton.field_146127_k) {
				if (container.getSettings().shiny) {
					toggle.toggle();
					settings.pokemonIsShiny = toggle.isToggled();
				} else {
					ChatUtils.sendComponent(player, message);
				}
			}
			if (button.field_146127_k == this.idleButton.field_146127_k) {
				this.settings.animationIsIdle = toggle.setToggled(true);
				this.settings.animationIsWalk = this.walkButton.setToggled(false);
			}
			if (button.field_146127_k == this.walkButton.field_146127_k) {
				this.settings.animationIsIdle = this.idleButton.setToggled(false);
				this.settings.animationIsWalk = toggle.setToggled(true);
			}
			if (button.field_146127_k == this.animatedButton.field_146127_k) {
				if (container.getSettings().animated) {
					toggle.toggle();
					this.settings.pokemonIsAnimated = toggle.isToggled();
				} else {
					ChatUtils.sendComponent(player, message);
				}
			}
			if (button.field_146127_k == this.visibleButton.field_146127_k) {
				if (container.getSettings().visibility) {
					toggle.toggle();
					settings.statueIsVisible = toggle.isToggled();
				} else {
					ChatUtils.sendComponent(player, message);
				}
			}
		}
		if (button instanceof TexturedButton) {
			// Clamp to the shop's allowed range; warn the player if the value had to be clamped
			if (button.field_146127_k == this.sizeMinus1.field_146127_k || button.field_146127_k == this.sizeMinus05.field_146127_k || button.field_146127_k == this.sizeMinus025.field_146127_k || button.field_146127_k == this.sizePlus025.field_146127_k || button.field_146127_k == this.sizePlus05.field_146127_k || button.field_146127_k == this.sizePlus1.field_146127_k) {
				// Example: size 2.0, step +1, sizeMax 2.5 gives min(3.0, 2.5) = 2.5, and the max
				// with sizeMin keeps 2.5. Since 2.5 differs from the unclamped 3.0, the warning is
				// sent and size becomes 2.5.
				float clamped = Math.max(Math.min(this.settings.pokemonSize + ((TexturedButton) button).getScale(), this.container.getSettings().sizeMax), this.container.getSettings().sizeMin);
				if (clamped != this.settings.pokemonSize + ((TexturedButton) button).getScale()) {
					ChatUtils.sendComponent(player, message);
				}
				this.settings.pokemonSize = clamped;
			}

			if (button.field_146127_k == this.offsetMinus1.field_146127_k || button.field_146127_k == this.offsetMinus05.field_146127_k || button.field_146127_k == this.offsetMinus025.field_146127_k || button.field_146127_k == this.offsetPlus025.field_146127_k || button.field_146127_k == this.offsetPlus05.field_146127_k || button.field_146127_k == this.offsetPlus1.field_146127_k) {
				// Same clamp as size, against offsetMin and offsetMax. An offset already at a
				// bound gets the warning on every further step outward and does not move.
				float clamped = Math.max(Math.min(this.settings.pokemonOffset + ((TexturedButton) button).getScale(), this.container.getSettings().offsetMax), this.container.getSettings().offsetMin);
				if (clamped != this.settings.pokemonOffset + ((TexturedButton) button).getScale()) {
					ChatUtils.sendComponent(player, message);
				}
				this.settings.pokemonOffset = clamped;
			}
		}
		// Lookup tries the name in any letter case first, then a whole number as a dex number. For
		// example, "abc" fails the name lookup and parseInt throws. The exception is swallowed,
		// species stays null, and the unknown-name message quotes the text.
		if (button instanceof ImageButton && button.field_146127_k == this.speciesButton.field_146127_k) {
			String text = this.nameField.func_146179_b();
			EnumSpecies species = null;
			if (EnumSpecies.getFromNameAnyCase(text) != null) {
				species = EnumSpecies.getFromNameAnyCase(text);
			} else {
				// Fall back to a national dex number
				try {
					int parseInt = Integer.parseInt(text);
					if (EnumSpecies.getFromDex(parseInt) != null) {
						species = EnumSpecies.getFromDex(parseInt);
					}
				} catch (Exception ignored) {
				}
			}
			if (species != null) {
				// Sends the species' own name rather than the typed text, together with the
				// settings as edited. settings.pokemonName and the field are left unchanged.
				WorkshopNetwork.NETWORK.sendToServer(new UpdateStatuePacket(species.name, this.settings.pokemonSize, this.settings.pokemonOffset, this.settings.pokemonIsShiny, this.settings.animationIsIdle, this.settings.pokemonIsAnimated, this.settings.statueIsVisible));
			} else {
				ChatUtils.sendComponent(this.player, (new TextComponentTranslation("chatmsg.statue.unknownPokemon", text)));
			}
		}
	}


	/**
	 * Rebuilds every box and button from guiLeft and guiTop, which the super call computes, so
	 * that call has to come first.
	 */
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();

		this.textBox = new ClickArea.Box(this.field_147003_i + 9, this.field_147009_r + 35, 9, 78);
		this.saveBox = new ClickArea.Box(this.field_147003_i + 109, this.field_147009_r + 121, 10, 78);
		this.nameBox = new ClickArea.Box(this.field_147003_i + 9, this.field_147009_r + 25, 9, 78);
		this.shinyBox = new ClickArea.Box(this.field_147003_i + 109, this.field_147009_r + 25, 9, 66);
		this.sizeBox = new ClickArea.Box(this.field_147003_i + 9, this.field_147009_r + 57, 9, 78);
		this.offsetBox = new ClickArea.Box(this.field_147003_i + 109, this.field_147009_r + 57, 9, 78);
		this.idleBox = new ClickArea.Box(this.field_147003_i + 9, this.field_147009_r + 90, 9, 66);
		this.walkBox = new ClickArea.Box(this.field_147003_i + 9, this.field_147009_r + 101, 9, 66);
		this.animatedBox = new ClickArea.Box(this.field_147003_i + 109, this.field_147009_r + 90, 9, 66);
		this.visibleBox = new ClickArea.Box(this.field_147003_i + 9, this.field_147009_r + 122, 9, 66);

		// Read before the toggles below, which take their starting states from these settings.
		this.settings = this.container.getShopSettings();

		// id is bumped before each button, so ids run from 1 to 18 in order. The toggles are 1 to
		// 5, the size steps 6 to 11, the offset steps 12 to 17 and the species button 18; the name
		// field uses 0 on its own.
		int id = 0;

		id++;
		// Each toggle is 10 by 10 and draws from texture coordinates 78,149 and 88,159; the
		// boolean argument comes from the matching setting.
		this.func_189646_b(this.shinyButton = new ToggleTextureButton(id, this.field_147003_i + 177, this.field_147009_r + 24, 10, 10, TEXTURE, 78, 149, this.settings.pokemonIsShiny, 88, 159, 10, 10, true));
		id++;
		this.func_189646_b(this.idleButton = new ToggleTextureButton(id, this.field_147003_i + 77, this.field_147009_r + 89, 10, 10, TEXTURE, 78, 149, this.settings.animationIsIdle, 88, 159, 10, 10, true));
		id++;
		// The walk toggle starts as the opposite of idle, so the two act as a pair. A click on
		// either one rewrites both settings.animationIsIdle and settings.animationIsWalk.
		this.func_189646_b(this.walkButton = new ToggleTextureButton(id, this.field_147003_i + 77, this.field_147009_r + 100, 10, 10, TEXTURE, 78, 149, !this.settings.animationIsIdle, 88, 159, 10, 10, true));
		id++;
		this.func_189646_b(this.animatedButton = new ToggleTextureButton(id, this.field_147003_i + 177, this.field_147009_r + 89, 10, 10, TEXTURE, 78, 149, this.settings.pokemonIsAnimated, 88, 159, 10, 10, true));
		id++;
		this.func_189646_b(this.visibleButton = new ToggleTextureButton(id, this.field_147003_i + 77, this.field_147009_r + 121, 10, 10, TEXTURE, 78, 149, this.settings.statueIsVisible, 88, 159, 10, 10, true));

		id++;
		// Size steps sit 13 or 14 pixels apart in one row at guiTop+67. The last argument is the
		// amount getScale() returns to the handler, here -1.
		this.func_189646_b(this.sizeMinus1 = new TexturedButton(id, this.field_147003_i + 9, this.field_147009_r + 67, 12, 10, TEXTURE, 0, 169, -1.0F));
		id++;
		this.func_189646_b(this.sizeMinus05 = new TexturedButton(id, this.field_147003_i + 22, this.field_147009_r + 67, 12, 10, TEXTURE, 13, 169, -0.5F));
		id++;
		this.func_189646_b(this.sizeMinus025 = new TexturedButton(id, this.field_147003_i + 35, this.field_147009_r + 67, 12, 10, TEXTURE, 26, 169, -0.25F));
		id++;
		this.func_189646_b(this.sizePlus025 = new TexturedButton(id, this.field_147003_i + 49, this.field_147009_r + 67, 12, 10, TEXTURE, 40, 169, 0.25F));
		id++;
		this.func_189646_b(this.sizePlus05 = new TexturedButton(id, this.field_147003_i + 62, this.field_147009_r + 67, 12, 10, TEXTURE, 53, 169, 0.5F));
		id++;
		this.func_189646_b(this.sizePlus1 = new TexturedButton(id, this.field_147003_i + 75, this.field_147009_r + 67, 12, 10, TEXTURE, 66, 169, 1.0F));

		id++;
		// Offset steps reuse the same six texture images as the size steps, shifted 100 pixels to
		// the right.
		this.func_189646_b(this.offsetMinus1 = new TexturedButton(id, this.field_147003_i + 109, this.field_147009_r + 67, 12, 10, TEXTURE, 0, 169, -1.0F));
		id++;
		this.func_189646_b(this.offsetMinus05 = new TexturedButton(id, this.field_147003_i + 122, this.field_147009_r + 67, 12, 10, TEXTURE, 13, 169, -0.5F));
		id++;
		this.func_189646_b(this.offsetMinus025 = new TexturedButton(id, this.field_147003_i + 135, this.field_147009_r + 67, 12, 10, TEXTURE, 26, 169, -0.25F));
		id++;
		this.func_189646_b(this.offsetPlus025 = new TexturedButton(id, this.field_147003_i + 149, this.field_147009_r + 67, 12, 10, TEXTURE, 40, 169, 0.25F));
		id++;
		this.func_189646_b(this.offsetPlus05 = new TexturedButton(id, this.field_147003_i + 162, this.field_147009_r + 67, 12, 10, TEXTURE, 53, 169, 0.5F));
		id++;
		this.func_189646_b(this.offsetPlus1 = new TexturedButton(id, this.field_147003_i + 175, this.field_147009_r + 67, 12, 10, TEXTURE, 66, 169, 1.0F));

		id++;
		// Covers 78 by 10 at guiLeft+109, guiTop+121, the same spot where the save caption is
		// centred.
		this.func_189646_b(this.speciesButton = new ImageButton(id, this.field_147003_i + 109, this.field_147009_r + 121, 78, 10, TEXTURE, 0, 159));

		// The text field is drawn scaled, so its position is given in scaled coordinates
		this.nameField = new GuiTextField(0, this.field_146289_q, (int) ((field_147003_i + 12) / SCALE), (int) ((this.field_147009_r + 35 + 10) / SCALE - 10.0F), 87, this.field_146289_q.field_78288_b);
		// Limits the field to 50 characters, then sets its drawing flags, its starting text (the
		// stored name) and its text colour.
		this.nameField.func_146203_f(50);
		this.nameField.func_146185_a(false);
		this.nameField.func_146189_e(true);
		this.nameField.func_146180_a(this.settings.pokemonName);
		this.nameField.func_146193_g(14474460);
	}

	/**
	 * Draws the text box backing from texture 0,149 unscaled, then three separators, then the
	 * field inside a pushed matrix scaled by SCALE. The pop undoes the scale so later drawing is
	 * unaffected, and the colour reset keeps the field's tint from carrying over.
	 */
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		super.func_146976_a(partialTicks, mouseX, mouseY);
		this.func_73729_b(this.field_147003_i + 9, this.field_147009_r + 35, 0, 149, 78, 10);

		this.drawSeparator(100);
		this.drawSeparator(164);
		this.drawSeparator(230);

		GlStateManager.func_179094_E();
		GlStateManager.func_179152_a(SCALE, SCALE, SCALE);
		this.nameField.func_146194_f();
		GlStateManager.func_179124_c(1.0F, 1.0F, 1.0F);
		GlStateManager.func_179121_F();
	}

	private void drawSeparator(int y) {
		// With a panel width of 196, centerX is 98, so the 165-wide strip starts at guiLeft+16 and
		// ends at guiLeft+181.
		int centerX = this.field_146999_f / 2;
		this.func_73729_b(this.field_147003_i + centerX - 82, this.field_147009_r + y / 2, 0, 179, 165, 2);
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		super.func_73863_a(mouseX, mouseY, partialTicks);
		// Drawn after super has drawn the screen, so the hints appear on top of it.
		this.drawTooltips(mouseX, mouseY);

		this.func_191948_b(mouseX, mouseY);
	}

	/**
	 * Collects one localised hint for each box under the cursor. Overlapping boxes add several
	 * lines, and outside all boxes the list stays empty.
	 */
	protected void drawTooltips(int mouseX, int mouseY) {
		List list = new ArrayList();
		if (this.nameBox.contains(mouseX, mouseY))
			list.add(I18n.func_135052_a("statue.field.pokemonName.tip"));
		if (this.sizeBox.contains(mouseX, mouseY))
			list.add(I18n.func_135052_a("statue.field.pokemonSize.tip"));
		if (this.offsetBox.contains(mouseX, mouseY))
			list.add(I18n.func_135052_a("statue.field.pokemonOffset.tip"));
		if (this.shinyBox.contains(mouseX, mouseY))
			list.add(I18n.func_135052_a("statue.field.pokemonShiny.tip"));
		if (this.idleBox.contains(mouseX, mouseY))
			list.add(I18n.func_135052_a("statue.field.pokemonAnimationTypeIdle.tip"));
		if (this.walkBox.contains(mouseX, mouseY))
			list.add(I18n.func_135052_a("statue.field.pokemonAnimationTypeWalk.tip"));
		if (this.animatedBox.contains(mouseX, mouseY))
			list.add(I18n.func_135052_a("statue.field.pokemonIsAnimated.tip"));
		if (this.visibleBox.contains(mouseX, mouseY))
			list.add(I18n.func_135052_a("statue.field.visibleStatue.tip"));
		this.func_146283_a(list, mouseX, mouseY);
	}


	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		// Centres the translated tile name as half the panel width minus half the text width.
		// Coordinates in this method are relative to the panel corner, unlike the boxes.
		int titleX = this.field_146999_f / 2 - this.field_146289_q.func_78256_a(I18n.func_135052_a(this.tile.getName())) / 2;
		this.field_146289_q.func_175065_a(I18n.func_135052_a(this.tile.getName()), titleX, 7, 13158600, true);
		this.field_146289_q.func_175065_a(I18n.func_135052_a("statue.field.pokemonName.caption"), 9.0F, 25.0F, 4210752, false);
		this.field_146289_q.func_175065_a(I18n.func_135052_a("statue.field.pokemonShiny.caption"), 109.0F, 25.0F, 4210752, false);
		// The size and offset captions pass the current values as format arguments, so each step
		// shows at once.
		this.field_146289_q.func_175065_a(I18n.func_135052_a("statue.field.pokemonSize.caption", this.settings.pokemonSize), 9.0F, 57.0F, 4210752, false);
		this.field_146289_q.func_175065_a(I18n.func_135052_a("statue.field.pokemonOffset.caption", this.settings.pokemonOffset), 109.0F, 57.0F, 4210752, false);
		this.field_146289_q.func_175065_a(I18n.func_135052_a("statue.field.pokemonAnimationTypeIdle.caption"), 9.0F, 90.0F, 4210752, false);
		this.field_146289_q.func_175065_a(I18n.func_135052_a("statue.field.pokemonAnimationTypeWalk.caption"), 9.0F, 101.0F, 4210752, false);
		this.field_146289_q.func_175065_a(I18n.func_135052_a("statue.field.pokemonIsAnimated.caption"), 109.0F, 90.0F, 4210752, false);
		this.field_146289_q.func_175065_a(I18n.func_135052_a("statue.field.visibleStatue.caption"), 9.0F, 122.0F, 4210752, false);

		// 148 is 109 + 39, the middle of the 78-wide save button, and >> 1 halves the caption
		// width to centre it there.
		this.field_146289_q.func_175065_a(I18n.func_135052_a("statue.button.save.caption"), 148 - (this.field_146289_q.func_78256_a(I18n.func_135052_a("statue.button.save.caption")) >> 1), 122.0F, 4210752, false);
	}

	/**
	 * The name field gets each key first; only keys it does not consume reach super.
	 */
	@Override
	protected void func_73869_a(char typedChar, int keyCode) {
		if (!this.nameField.func_146201_a(typedChar, keyCode))
			super.func_73869_a(typedChar, keyCode);
	}


	/**
	 * super runs first, so the buttons, the species button among them, receive the press before
	 * the field and save area are handled.
	 */
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
		super.func_73864_a(mouseX, mouseY, mouseButton);

		// Either mouse button inside the text area focuses the field, and any click elsewhere
		// unfocuses it.
		if (this.textBox.contains(mouseX, mouseY)) {
			this.nameField.func_146195_b(true);
			this.nameField.func_146205_d(false);
			// Right click clears the field
			if (mouseButton == 1) {
				this.nameField.func_146180_a("");
			}
		} else {
			this.nameField.func_146195_b(false);
			this.nameField.func_146205_d(true);
		}
		// The species button covers the save area and sends the looked-up species, or answers an
		// unknown name, so the save area sends only outside that button.
		if (this.saveBox.contains(mouseX, mouseY) && !this.speciesButton.func_146116_c(this.field_146297_k, mouseX, mouseY)) {
			// The field text is copied into settings before sending.
			this.settings.pokemonName = this.nameField.func_146179_b();
			// Unlike the species button, this path sends the raw text with no species check.
			WorkshopNetwork.NETWORK.sendToServer(new UpdateStatuePacket(this.settings.pokemonName, this.settings.pokemonSize, this.settings.pokemonOffset, this.settings.pokemonIsShiny, this.settings.animationIsIdle, this.settings.pokemonIsAnimated, this.settings.statueIsVisible));
		}
	}
}
