/*
 * Shows the relearner screen for a statue tile: six party slot buttons, a move preview panel, and
 * a row of required item stacks marked green or red by whether the player holds enough of each.
 * Picking a slot stores its index in selectedIndex and passes that slot's Pokémon to the preview
 * panel, and sendRelearn sends that index with the chosen attack to the server. The item list and
 * affordability flags are cached and rebuilt lazily by getItems and getAffordable after the
 * foreground draw clears them, at most once per REFRESH_INTERVAL_MS.
 */
package unnamed;

import com.pixelmonmod.pixelmon.battles.attacks.AttackBase;
import com.pixelmonmod.pixelmon.client.storage.ClientStorageManager;
import com.pixelmonmod.pixelmon.storage.PlayerPartyStorage;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class AttackRelearnerGui extends AbstractWorkshopGui<StatueTile, AttackRelearnerContainer> {
    public static final ResourceLocation TEXTURE = new ResourceLocation("pixelmon_workshops", "textures/gui/container/relearner.png");

    /**
     * Minimum age in milliseconds of the cached item and affordability data before the foreground
     * draw discards it.
     */
    public static final int REFRESH_INTERVAL_MS = 100;

    long lastRefreshTime;

    PokemonSelectButton[] slotButtons = new PokemonSelectButton[6];
    MoveSetChooser previewPanel;

    /**
     * Index into slotButtons of the chosen party slot, or -1 when none is chosen; updatePreview
     * and sendRelearn both read it.
     */
    int selectedIndex = -1;

    /**
     * Lazily built by getItems; null means it must be rebuilt.
     */
    List<ItemStack> cachedItems;
    /**
     * Parallel to cachedItems: entry i tells whether the player holds enough of item i.
     */
    boolean[] cachedAffordable;

    public AttackRelearnerGui(EntityPlayer player, StatueTile tile) {
        super(player, tile, new AttackRelearnerContainer(player, tile), TEXTURE);
        this.field_146999_f = 256;
        this.field_147000_g = 187;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        // Button ids start at 0 and rise with the slot index, so a button's id equals its position
        // in slotButtons, which the click handler relies on when it stores the id as
        // selectedIndex.
        int id = 0;
        PlayerPartyStorage party = ClientStorageManager.party;
        for (int i = 0; i < 6; i++) {
            slotButtons[i] = new PokemonSelectButton(this, id++, field_147003_i + 3, field_147009_r + 23 + i * 15, party.get(i));
            this.func_189646_b(slotButtons[i]);
        }

        // Built after the buttons because it reads no party data until a slot is picked.
        previewPanel = new MoveSetChooser(this, 65, 22);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // Converts screen coordinates into coordinates relative to the preview panel by
        // subtracting both the panel's offset and the screen's origin offset.
        int previewMouseX = mouseX - previewPanel.x - field_147003_i;
        int previewMouseY = mouseY - previewPanel.y - field_147009_r;
        previewPanel.mouseClicked(previewMouseX, previewMouseY);
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        super.func_146284_a(button);
        if (button instanceof PokemonSelectButton) {
            // Marks only the pressed button as selected; an empty party slot is deselected again
            // and clears the selection instead of pointing at a null Pokémon.
            for (PokemonSelectButton slotButton : slotButtons) {
                slotButton.setSelected(slotButton == button);
                if (slotButton.isSelected()) {
                    if (slotButton.getPokemon() == null) {
                        slotButton.setSelected(false);
                        selectedIndex = -1;
                    } else {
                        selectedIndex = slotButton.field_146127_k;
                    }
                }
            }
            updatePreview();
        }
    }

    public void sendRelearn(AttackBase attack) {
        // Runs before the message is sent, and the message carries the selected index, so a
        // relearn sent with no slot chosen carries -1.
        field_146297_k.field_71439_g.func_71053_j();
        WorkshopNetwork.NETWORK.sendToServer(new RaidDataMessage(tile, selectedIndex, attack));
    }

    private void updatePreview() {
        // A negative index clears the preview rather than indexing slotButtons.
        previewPanel.setPokemon(selectedIndex < 0 ? null : slotButtons[selectedIndex].getPokemon());
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        super.func_146976_a(partialTicks, mouseX, mouseY);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        super.func_146979_b(mouseX, mouseY);
        long now = System.currentTimeMillis();

        // Strict comparison: with lastRefreshTime 1000 the cache is kept at 1100 and cleared at
        // 1101.
        if (lastRefreshTime + REFRESH_INTERVAL_MS < now) {
            lastRefreshTime = now;
            // Invalidate cache
            cachedItems = null;
            cachedAffordable = null;
        }

        if (tile.hasUniqueItems()) {
            field_146297_k.field_71466_p.func_175065_a(
                    I18n.func_135052_a("gui.attack_relearner.cost"),
                    11, 150, 0xFFFFFF, true);
        } else {
            field_146297_k.field_71466_p.func_175065_a(
                    I18n.func_135052_a("gui.attack_relearner.invalid"),
                    11, 150, 0xFF5555, true);
        }

        List<ItemStack> items = getItems();
        boolean[] affordables = getAffordable();

        // Draws an 18-pixel box per required item, 20 pixels apart, so there is a 2-pixel gap; the
        // item icons below sit 1 pixel inside each box.
        for (int i = 0; i < affordables.length; i++) {
            int x = 10 + i * 20;
            int y = 163;
            func_73734_a(x, y, x + 18, y + 18, affordables[i] ? 0xFF55FF55 : 0xFFFF5555);
        }

        RenderHelper.func_74520_c();
        for (int j = 0; j < items.size(); j++) {
            int x = 11 + j * 20;
            int y = 164;

            field_146297_k.func_175599_af().func_180450_b(items.get(j), x, y);
            field_146297_k.func_175599_af().func_180453_a(field_146297_k.field_71466_p, items.get(j), x, y, null);
        }
        RenderHelper.func_74518_a();

        previewPanel.render();

        renderTooltip(mouseX, mouseY);
    }

    /**
     * Uses the same box positions as the foreground draw, shifted by the screen origin because
     * mouse coordinates are screen-relative, with inclusive edges.
     */
    protected void renderTooltip(int mouseX, int mouseY) {
        List<String> tooltip = new ArrayList<>();
        List<ItemStack> items = getItems();
        boolean[] affordables = getAffordable();

        for (int i = 0; i < items.size(); i++) {
            int x = field_147003_i + 10 + i * 20;
            int y = field_147009_r + 163;

            if (x <= mouseX && x + 18 >= mouseX && y <= mouseY && y + 18 >= mouseY) {
                tooltip.add(items.get(i).func_77973_b().func_77653_i(items.get(i)));

                // Adds a second line for an item the player lacks enough of.
                if (!affordables[i]) {
                    tooltip.add(I18n.func_135052_a("gui.attack_relearner.noitem"));
                }
            }
        }

        if (!tooltip.isEmpty()) {
            func_146283_a(tooltip, mouseX - field_147003_i, mouseY - field_147009_r);
        }
        // Resets the color state after tooltip drawing.
        GlStateManager.func_179124_c(1, 1, 1);
    }

    public List<ItemStack> getItems() {
        if (cachedItems == null) {
            cachedItems = new ArrayList<>();
            // Without unique items the list is three placeholder stacks of one fixed block, which
            // getAffordable always marks unaffordable.
            if (!tile.hasUniqueItems()) {
                for (int i = 0; i < 3; i++) {
                    cachedItems.add(new ItemStack(Blocks.field_180401_cv));
                }
            } else {
                for (ItemStack stack : tile.getItems()) {
                    // Filler stacks are left out, so the list can be shorter than the tile's item
                    // list, or empty.
                    if (stack.func_77973_b() != WorkshopItems.attackRelearnerSlotFiller) {
                        cachedItems.add(stack);
                    }
                }
            }
        }

        return cachedItems;
    }

    protected boolean[] getAffordable() {
        if (cachedAffordable == null) {

            if (!tile.hasUniqueItems()) {
                return cachedAffordable = new boolean[]{false, false, false};
            }

            List<ItemStack> itemList = getItems();
            cachedAffordable = new boolean[itemList.size()];

            // count is reset to 0 at each step, so each required stack is totalled on its own; for
            // example, a required stack of 3 with held stacks of 2 and 1 of the same item and
            // damage gives 3 >= 3, which is affordable.
            for (int i = 0, count = 0; i < itemList.size(); i++, count = 0) {
                ItemStack required = itemList.get(i);

                for (ItemStack poss : player.field_71071_by.field_70462_a) {
                    // Matches on item and damage value only, ignoring other stack data, and sums
                    // the sizes across the whole main inventory.
                    if (!poss.func_190926_b() && poss.func_77973_b() == required.func_77973_b() && poss.func_77960_j() == required.func_77960_j()) {
                        count += poss.func_190916_E();
                    }
                }

                cachedAffordable[i] = count >= required.func_190916_E();
            }
        }
        return cachedAffordable;
    }

    /**
     * Returns true when every flag is true, including when the item list is empty.
     */
    public boolean allAffordable() {
        boolean[] affordable = getAffordable();
        for (boolean b : affordable) {
            if (!b) return false;
        }
        return true;
    }
}
