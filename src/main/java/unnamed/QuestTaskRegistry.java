/*
 * Adds four FTB Quests task types. register() puts the class on the Forge event bus, so the static
 * registerTasks handler runs when the TaskType registry event fires. That handler builds each type
 * from its constructor, registry name and icon, stores it in a static field, and registers it.
 */
package unnamed;

import com.feed_the_beast.ftblib.lib.icon.Icon;
import com.feed_the_beast.ftbquests.quest.task.TaskType;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class QuestTaskRegistry {

	public static void register() {
		// Registering the Class hooks only static handlers, and it must happen before the registry
		// event fires or the fields below stay null.
		MinecraftForge.EVENT_BUS.register( QuestTaskRegistry.class );
	}

	/**
	 * Null until registerTasks runs; each holds the object that was registered.
	 */
	public static TaskType catchTask;
	public static TaskType photoTask;
	public static TaskType beatWildTask;
	public static TaskType coinsTask;

	@SubscribeEvent
	public static void registerTasks( RegistryEvent.Register<TaskType> e ) {
		catchTask = new TaskType( CatchTask::new ).setRegistryName( "catch" )
			.setIcon( Icon.getIcon( "pixelmon:textures/items/pokeballs/pokeball.png" ) );
		photoTask = new TaskType( PhotoTask::new ).setRegistryName( "photo" )
			.setIcon( Icon.getIcon( "pixelmon:textures/items/camera.png" ) );
		beatWildTask = new TaskType( BeatWildTask::new ).setRegistryName( "beatWild" )
			.setIcon( Icon.getIcon( "pixelmon:textures/items/valuables/comet_shard.png" ) );
		coinsTask = new TaskType( CoinTask::new )
			.setRegistryName( "coins" )
			.setIcon(
				Icon.getIcon(
					"pixelmon_workshops:textures/items/ftb/icons/coins_gold.png"
				)
			);

		// Registers the same instances stored in the fields, so code reading the fields sees the
		// registered types.
		e.getRegistry().register( catchTask );
		e.getRegistry().register( photoTask );
		e.getRegistry().register( beatWildTask );
		e.getRegistry().register( coinsTask );
	}
}
