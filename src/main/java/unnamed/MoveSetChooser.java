/*
 * Draws and drives a client-side chooser for the moves a Pokemon can relearn. It has an eight-row
 * scrollable list, a details panel for the selected move, and a confirm button. setPokemon must
 * run first: it builds the sorted move list and resets state, and render draws nothing while no
 * Pokemon is set. mouseClicked updates scrollOffset and selectedIndex. The MoveRow and MoveDetails
 * helpers read those two fields during render to decide what to draw. Confirming passes the chosen
 * move to the owning screen's sendRelearn.
 */
package unnamed;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.battles.attacks.Attack;
import com.pixelmonmod.pixelmon.battles.attacks.AttackBase;
import com.pixelmonmod.pixelmon.entities.npcs.NPCTutor;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.BaseStatsLearnType;
import com.pixelmonmod.pixelmon.util.ITranslatable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;

public class MoveSetChooser {

    /**
     * The details panel has the same width and height as the list and sits GAP pixels to its
     * right.
     */
    public static final int LIST_WIDTH = 90;
    public static final int LIST_HEIGHT = 125;
    public static final int GAP = 5;

    final MoveRow[] rows;
    final MoveDetails details;
    final List<AttackBase> moves = new ArrayList<>();
    Pokemon pokemon;
    AttackRelearnerGui screen;
    /**
     * scrollOffset is the index of the move shown in the first row. It stays within 0 to max(0,
     * moves.size() - 8) because mouseClicked only steps it inside that range.
     */
    int scrollOffset = 0;
    /**
     * This is an absolute index into moves, not a row number, with -1 meaning nothing is selected.
     */
    int selectedIndex = -1;
    public final int x, y;

    public MoveSetChooser(AttackRelearnerGui screen, int x, int y) {
        this.screen = screen;
        this.x = x;
        this.y = y;
        // The row count of eight is also hard-coded as 8 in scrollBarPosition.
        rows = new MoveRow[8];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new MoveRow(i, this);
        }
        details = new MoveDetails(this);
    }

    public void render() {
        if(pokemon == null)
            return;
        GlStateManager.func_179140_f();
        Gui.func_73734_a(x, y, x + LIST_WIDTH, y + LIST_HEIGHT, 0x88000000);
        // The details background uses the same validity check as MoveDetails.render, so the panel
        // and its text always appear together.
        if(selectedIndex >= 0 && selectedIndex < moves.size())
            Gui.func_73734_a(x + LIST_WIDTH + GAP, y, x + LIST_WIDTH * 2 + GAP, y + LIST_HEIGHT, 0x88000000);
        String chooseMove = I18n.func_135052_a("gui.choosemoveset.choosemove");
        // The title is centred on x + 38 by subtracting half its rendered width.
        screen.field_146297_k.field_71466_p.func_175065_a(chooseMove, x + 38 - screen.field_146297_k.field_71466_p.func_78256_a(chooseMove) / 2.0f, y + 2, 0xFFFFFF, true);

        for (MoveRow row : rows)
            row.render();
        details.render();

        GlStateManager.func_179147_l();
        screen.field_146297_k.field_71446_o.func_110577_a(AttackRelearnerGui.TEXTURE);
        screen.func_73729_b(x + LIST_WIDTH - 10, y + 2, 0, 213, 8, 8); // up
        screen.func_73729_b(x + LIST_WIDTH - 10, y + LIST_HEIGHT - 10, 8, 213, 8, 8); // down
        GlStateManager.func_179084_k();
        // With no more moves than rows the whole track is drawn darker, as one full-length thumb.
        if(moves.size() <= rows.length) {
            Gui.func_73734_a(x + LIST_WIDTH - 10, y + 12, x + LIST_WIDTH - 2, y + LIST_HEIGHT - 12, 0xAA000000);
        } else {
            Gui.func_73734_a(x + LIST_WIDTH - 10, y + 12, x + LIST_WIDTH - 2, y + LIST_HEIGHT - 12, 0x88000000);
            int barHeight = Math.round(thumbHeight());
            int barPos = Math.round(y + 12 + scrollBarPosition());
            Gui.func_73734_a(x + LIST_WIDTH - 10, barPos, x + LIST_WIDTH - 2, barPos + barHeight, 0xAA000000);
        }

        if(hasSelection()) {
            // The confirm button spans x + 26 to x + 90 and y + 141 to y + 159. mouseClicked tests
            // the same box in list-relative coordinates.
            int left = x + LIST_WIDTH - 64, right = x + LIST_WIDTH, top = y + 141, bottom = top + 18;
            Gui.func_73734_a(left, top, right, bottom, 0xFF153F15);
            String confirm = I18n.func_135052_a("gui.attack_relearner.confirm");
            screen.field_146297_k.field_71466_p.func_175065_a(confirm, x + LIST_WIDTH - 32 - screen.field_146297_k.field_71466_p.func_78256_a(confirm) / 2.0f, top + 4, 0xFFFFFF, true);
        }
        GlStateManager.func_179145_e();
    }

    /**
     * The thumb travels the 101-pixel track (125 - 24) minus its own height, in moves.size() - 8
     * equal steps. For 20 moves, the thumb is 5.65 high and each step is (101 - 5.65) / 12, about
     * 7.95. At offset 12 the thumb ends exactly at the track's bottom.
     */
    private float scrollBarPosition() {
        if(moves.size() <= rows.length)
            return 0;
        return (LIST_HEIGHT - 12 - 12 - thumbHeight()) / (moves.size() - 8) * scrollOffset;
    }

    /**
     * The thumb height is 113 divided by the move count, e.g. 113 / 20 = 5.65.
     */
    private float thumbHeight() {
        int height = LIST_HEIGHT - 12;
        if(moves.size() <= rows.length)
            return height;
        return (float) height / moves.size();
    }

    // Coordinates are relative to the list's top-left corner
    public boolean mouseClicked(int mx, int my) {
        if(mx >= 2 && mx <= 76) {
            // floorDiv makes clicks above the first row (my < 13) negative, so they are rejected
            // rather than rounded up to row 0. Rows repeat every 14 pixels, so a click in the
            // 2-pixel gap below a row selects that row.
            int row = Math.floorDiv(my - 13, 14);
            // Adding scrollOffset cannot pass the list end. When there are more than eight moves,
            // scrollOffset is at most size - 8; otherwise it is 0.
            if(row >= 0 && row < Math.min(moves.size(), rows.length)) {
                selectedIndex = row + scrollOffset;
                return true;
            }
        }
        // The up arrow covers my 2 to 10 and the down arrow my 115 to 123. A click at a scroll
        // limit falls through and returns false.
        if(mx >= LIST_WIDTH - 10 && mx <= LIST_WIDTH - 2) {
            if(my >= 2 && my <= 10) {
                if(scrollOffset > 0) {
                    scrollOffset--;
                    return true;
                }
            } else if(my >= LIST_HEIGHT - 10 && my <= LIST_HEIGHT - 2) {
                if(scrollOffset < moves.size() - rows.length) {
                    scrollOffset++;
                    return true;
                }
            }
        }
        if(mx >= 26 && mx <= 90 && my >= 141 && my <= 159) {
            if(!hasSelection()) {
                return false;
            }
            AttackBase base = moves.get(selectedIndex);
            this.screen.sendRelearn(base);
            return true;
        }
        return false;
    }

    private boolean hasSelection() {
        // Besides a valid index, screen.allAffordable() must also return true. The button
        // can stay hidden while a selection exists.
        return screen.allAffordable() && selectedIndex >= 0 && selectedIndex < moves.size();
    }

    /**
     * Scroll and selection are reset before the null check, so passing null just empties the
     * chooser.
     */
    public void setPokemon(Pokemon pokemon) {
        this.pokemon = pokemon;
        moves.clear();
        scrollOffset = 0;
        selectedIndex = -1;
        if(pokemon == null)
            return;
        BaseStatsLearnType[] types;
        if(0 != 0)
            types = new BaseStatsLearnType[] { BaseStatsLearnType.ALL_TM_MOVES, BaseStatsLearnType.ALL_TR_MOVES, BaseStatsLearnType.TUTOR_MOVES, BaseStatsLearnType.TRANSFER_MOVES };
        else
            types = new BaseStatsLearnType[] { BaseStatsLearnType.TUTOR_MOVES, BaseStatsLearnType.TRANSFER_MOVES };
        // Tutor moves are added first. Transfer moves are then added only if not already present,
        // which keeps the list free of duplicates.
        for(AttackBase base : NPCTutor.allTutorMoves)
            if(pokemon.getBaseStats().canLearn(base, types))
                moves.add(base);
        for(AttackBase base : NPCTutor.allTransferMoves)
            if(!moves.contains(base))
                if(pokemon.getBaseStats().canLearn(base, types))
                    moves.add(base);
        // Level-up moves up to the current level are added without the canLearn check.
        for(Attack attack : pokemon.getBaseStats().getMovesUpToLevel(pokemon.getLevel()))
            if(!moves.contains(attack.getMove()))
                moves.add(attack.getMove());
        // Null moveset slots are skipped. Each known move is removed, so only moves the Pokemon
        // lacks remain.
        for(Attack attack : pokemon.getMoveset().attacks)
            if(attack != null)
                moves.remove(attack.getMove());
        // Sorting by localized name makes the order depend on the client language.
        moves.sort(Comparator.comparing(ITranslatable::getLocalizedName));
    }

    /**
     * Each row shows moves[scrollOffset + slot], so scrolling changes its content without moving
     * the row.
     */
    private static class MoveRow {
        final int slot;
        final MoveSetChooser owner;

        public MoveRow(int slot, MoveSetChooser owner) {
            this.slot = slot;
            this.owner = owner;
        }

        private int index() {
            return owner.scrollOffset + slot;
        }

        private boolean isSelected() {
            return index() == owner.selectedIndex;
        }

        private AttackBase move() {
            // Past the end of the list the row has no move, and render draws nothing for it.
            return index() >= owner.moves.size() ? null : owner.moves.get(index());
        }

        int x() {
            return owner.x + 2;
        }

        int y() {
            // The 13-pixel start and 14-pixel pitch must match the floorDiv arithmetic in
            // mouseClicked.
            return owner.y + 13 + slot * 14;
        }

        /**
         * Removes one character at a time until the text plus "..." fits within maxWidth. Text
         * that already fits is returned unchanged.
         */
        private String trimText(FontRenderer renderer, String text, int maxWidth) {
            if (renderer.func_78256_a(text) <= maxWidth)
                return text;
            do {
                text = text.substring(0, text.length() - 1);
            } while(renderer.func_78256_a(text + "...") > maxWidth);
            return text + "...";
        }

        public void render() {
            AttackBase base = move();
            if(base == null)
                return;
            boolean selected = isSelected();
            Gui.func_73734_a(x(), y(), x() + 76, y() + 12, selected ? 0x88AA00AA : 0x88000000);
            FontRenderer fontRenderer = owner.screen.field_146297_k.field_71466_p;
            // The 72-pixel text limit leaves 2 pixels of padding each side inside the 76-pixel
            // row.
            fontRenderer.func_78276_b(trimText(fontRenderer, base.getLocalizedName(), 72), x() + 2, y() + 2, 0xFFFFFF); // move
        }
    }

    private static class MoveDetails {
        final MoveSetChooser owner;

        public MoveDetails(MoveSetChooser owner) {
            this.owner = owner;
        }

        public void render() {
            if(owner.selectedIndex < 0 || owner.selectedIndex >= owner.moves.size())
                return;
            AttackBase base = owner.moves.get(owner.selectedIndex);
            FontRenderer fontRenderer = owner.screen.field_146297_k.field_71466_p;
            int x = owner.x + 2 + LIST_WIDTH + GAP, y = owner.y + 2;
            List<String> strings = new ArrayList<>();
            strings.add(I18n.func_135052_a("gui.choosemoveset.attackdetails"));
            // A power or accuracy of zero or less is shown as "--".
            strings.add(I18n.func_135052_a("gui.choosemoveset.power") + ": " + (base.getBasePower() > 0 ? base.getBasePower() : "--"));
            strings.add(I18n.func_135052_a("gui.battle.accuracy") + ": " + (base.getAccuracy() > 0 ? base.getAccuracy() : "--"));
            strings.add(I18n.func_135052_a("nbt.pp.name") + " " + base.getPPBase() + " / " + base.getPPMax());
            strings.add(I18n.func_135052_a("gui.battle.type") + " " + base.getAttackType().getLocalizedName());
            for(String line : strings) {
                fontRenderer.func_175065_a(line, x, y, 0xFFFFFF, true);
                y += 10;
            }
            // description
            y += 4;
            // The translation key comes from the attack name, e.g. "Thunder Punch" gives
            // "attack.thunder_punch.description". The text wraps to LIST_WIDTH - 4 pixels.
            fontRenderer.func_78279_b(I18n.func_135052_a("attack." + base.getAttackName().replace(" ", "_").toLowerCase() + ".description"), x, y, LIST_WIDTH - 4, 0xFFFFFF);
        }
    }
}
