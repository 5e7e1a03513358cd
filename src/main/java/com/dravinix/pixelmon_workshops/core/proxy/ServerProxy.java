package com.dravinix.pixelmon_workshops.core.proxy;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

import com.dravinix.pixelmon_workshops.util.handler.BalanceEventHandler;
import com.dravinix.pixelmon_workshops.util.handler.BorealisInfoHandler;
import com.dravinix.pixelmon_workshops.util.handler.CoinStore;
import com.dravinix.pixelmon_workshops.util.handler.LegendaryTracker;
import com.dravinix.pixelmon_workshops.util.handler.ShopConfig;
import com.dravinix.pixelmon_workshops.util.handler.TournamentManager;
import com.dravinix.pixelmon_workshops.util.handler.WorkshopEventHandler;

import unnamed.BannerCommand;
import unnamed.CardBoxItem;
import unnamed.Config;
import unnamed.EventCoinCommand;
import unnamed.GetItemTagCommand;
import unnamed.GivePokemonCardBoxCommand;
import unnamed.GivePokemonCardCommand;
import unnamed.LastLegendsCommand;
import unnamed.Leaderboard;
import unnamed.PixelmonWorkshops;
import unnamed.PokemonCard;
import unnamed.QuestEvents;
import unnamed.RewardRule;
import unnamed.SeenLegendsCommand;
import unnamed.SpeciesRandomizer;
import unnamed.TopsCommand;
import unnamed.TournamentCommand;
import unnamed.WorkshopItems;

/**
 * Dedicated server proxy. It registers the server commands and carries out the use of pokemon
 * cards and card boxes.
 */
public class ServerProxy extends Proxy {

    /**
     * Loads the mod's data from its folder in the server's folder (each store writes its defaults
     * where its file is missing), then registers the commands.
     */
    @Override
    public void serverStarting(FMLServerStartingEvent event) {
        final Path dir = event.getServer().func_71238_n().toPath().resolve("pixelmon_workshops");
        try {
            Files.createDirectories(dir.resolve("tops"));
            BorealisInfoHandler.load(dir.resolve("banner.json"));
            CoinStore.INSTANCE.load(dir.resolve("coins.json"));
            LegendaryTracker.getInstance().load(dir.resolve("legends.json"));
            ShopConfig.init(dir.resolve("booster_costs.json"));
            ShopConfig.load();
            for (Leaderboard board : new Leaderboard[]{Leaderboard.CATCH, Leaderboard.CATCH_LEGENDARY, Leaderboard.BEAT, Leaderboard.POKEDOLLARS, Leaderboard.PIXELBINGO}) {
                board.setFile(dir);
                board.load();
            }
            RewardRule.setPaths(dir.resolve("tops.json"), dir.resolve("tops"));
            RewardRule.load();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        event.registerServerCommand(new BannerCommand());
        event.registerServerCommand(new EventCoinCommand());
        event.registerServerCommand(new GivePokemonCardCommand());
        event.registerServerCommand(new GivePokemonCardBoxCommand());
        event.registerServerCommand(new LastLegendsCommand());
        event.registerServerCommand(new SeenLegendsCommand());
        event.registerServerCommand(new TournamentCommand());
        event.registerServerCommand(new TopsCommand());
        event.registerServerCommand(new GetItemTagCommand());
        registerEventHandlers();
    }

    /**
     * The server's event handlers, on the bus their events are posted on: Pixelmon's own bus for
     * Pixelmon events, Forge's for the Forge, FML, FTB Quests and PixelBingo ones. Handlers that
     * take both kinds go on both buses.
     */
    private static void registerEventHandlers() {
        Pixelmon.EVENT_BUS.register(WorkshopEventHandler.INSTANCE);
        MinecraftForge.EVENT_BUS.register(WorkshopEventHandler.INSTANCE);
        Pixelmon.EVENT_BUS.register(TournamentManager.PixelmonBattleListener.INSTANCE);
        Pixelmon.EVENT_BUS.register(BalanceEventHandler.INSTANCE);
        MinecraftForge.EVENT_BUS.register(BalanceEventHandler.INSTANCE);
        MinecraftForge.EVENT_BUS.register(BorealisInfoHandler.INSTANCE);
        Pixelmon.EVENT_BUS.register(QuestEvents.INSTANCE);
        // onClearCache is static, so only the class itself reaches it.
        MinecraftForge.EVENT_BUS.register(QuestEvents.class);
    }

    /**
     * Claims a pokemon from a stack of pokemon cards: once the stack holds the required count
     * (CARDS_TO_SPAWN_LEGENDARY for legendaries and Enamorus, CARDS_TO_SPAWN_NON_LEGENDARY
     * otherwise, 0 = claiming off), that many cards are used up and the pokemon, shiny at
     * 1 in CARDS_SHINY_RATE (0 = never), goes to the player's party. A stack short of the count
     * is answered with the tooltip's count line.
     */
    @Override
    public ActionResult<ItemStack> onItemRightClick(World world, EntityPlayer player, EnumHand hand) {
        final ItemStack stack = player.func_184586_b(hand);
        if (!(player instanceof EntityPlayerMP)) {
            return new ActionResult<>(EnumActionResult.PASS, stack);
        }

        final EnumSpecies species = PokemonCard.getSpecies(stack);
        if (species == null || species == EnumSpecies.MissingNo) {
            return new ActionResult<>(EnumActionResult.FAIL, stack);
        }

        final int required = species.isLegendary() || species == EnumSpecies.Enamorus ? Config.legendaryCardsRequired : Config.nonLegendaryCardsRequired;
        if (required == 0) {
            return new ActionResult<>(EnumActionResult.FAIL, stack);
        }
        if (stack.func_190916_E() < required) {
            player.func_145747_a(new TextComponentTranslation("item.pokemon_card.desc.count", stack.func_190916_E(), required));
            return new ActionResult<>(EnumActionResult.FAIL, stack);
        }

        final Pokemon pokemon = Pixelmon.pokemonFactory.create(species);
        if (Config.cardsShinyRate > 0 && world.field_73012_v.nextInt(Config.cardsShinyRate) == 0) {
            pokemon.setShiny(true);
        }
        Pixelmon.storageManager.getParty((EntityPlayerMP) player).add(pokemon);
        stack.func_190920_e(stack.func_190916_E() - required);

        if (Config.cardSpawnLogEnabled) {
            PixelmonWorkshops.logger.info(String.format(Config.cardSpawnLogFormat, species.getPokemonName(), player.func_70005_c_()));
        }

        return new ActionResult<>(EnumActionResult.SUCCESS, stack);
    }

    /**
     * Opens one pokemon card box: it gives between min and max random cards. Each card of a
     * legendary box is a legendary; each card of another box is a legendary with the chance
     * CARD_BOX_WEIGHT_LEGENDARY against CARD_BOX_WEIGHT_NON_LEGENDARY, of a random species of its
     * kind.
     */
    @Override
    public ActionResult<ItemStack> onItemUse(World world, EntityPlayer player, EnumHand hand) {
        final ItemStack stack = player.func_184586_b(hand);
        if (!(player instanceof EntityPlayerMP)) {
            return new ActionResult<>(EnumActionResult.PASS, stack);
        }

        final Random random = world.field_73012_v;
        final CardBoxItem.CardData data = new CardBoxItem.CardData(stack);
        final int count = data.min + random.nextInt(data.max - data.min + 1);
        final int totalWeight = Config.cardBoxWeightLegendary + Config.cardBoxWeightNonLegendary;

        // The cards go in before the box is taken, so that they never land in the slot the box
        // still holds.
        for (int i = 0; i < count; i++) {
            final boolean legendary = data.legendary || totalWeight > 0 && random.nextInt(totalWeight) < Config.cardBoxWeightLegendary;
            final EnumSpecies species = legendary ? SpeciesRandomizer.randomLegendary(random) : SpeciesRandomizer.randomNonLegendary(random);
            final ItemStack card = ((PokemonCard) WorkshopItems.pokemonCard).createCard(species.getNationalPokedexInteger());
            // Whatever the inventory cannot take is dropped at the player.
            if (!player.func_191521_c(card)) {
                player.func_71019_a(card, false);
            }
        }
        stack.func_190920_e(stack.func_190916_E() - 1);

        if (Config.boxUseLogEnabled) {
            PixelmonWorkshops.logger.info(String.format(Config.boxUseLogFormat, data.min, data.max, data.legendary, player.func_70005_c_()));
        }

        return new ActionResult<>(EnumActionResult.SUCCESS, stack);
    }
}
