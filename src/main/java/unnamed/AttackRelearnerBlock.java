/*
 * Defines a machine block backed by a StatueTile, with a fixed box lower than a full block. Its
 * interaction handler branches on the world flag field_72995_K and the player flag func_184812_l_.
 * One combination opens GUI_ID. The other applies the held item to the tile, either as name text
 * or as a PokemonCard species, or else opens ITEM_GUI_ID. The other overrides return constant
 * answers.
 */
package unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.jetbrains.annotations.Nullable;

public class AttackRelearnerBlock extends MachineBlock<StatueTile> {

	/**
	 * Spans the full width and depth but only 11/16 (0.6875) of the height; both box methods
	 * return this same instance.
	 */
	public static final AxisAlignedBB BOUNDING_BOX = new AxisAlignedBB( 0, 0, 0, 1, 11 / 16F, 1 );

	/**
	 * Both ids go to openGui under the "pixelmon_workshops" mod id; GUI_ID is also stored in the
	 * inherited guiId field.
	 */
	public static final int GUI_ID = 1984;
	public static final int ITEM_GUI_ID = 1985;

	public AttackRelearnerBlock() {
		super( "attack_relearner" );
		guiId = GUI_ID;
		// Tiles come from this constructor reference, which is why the handler can cast to
		// StatueTile after its instanceof check.
		setTileFactory( StatueTile::new );
		func_149715_a( 1 );
	}

	@Override
	public boolean func_180639_a( World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
	                              EnumFacing facing, float hitX, float hitY, float hitZ ) {
		// Returns false before any side or item check, so none of the branches below run.
		if ( player.func_70093_af() ) {
			return false;
		}
		// The two branches cover only the mixed flag combinations; when both flags are true or
		// both are false, nothing happens, yet true is still returned.
		if ( world.field_72995_K && !player.func_184812_l_() ) {
			player.openGui(
				"pixelmon_workshops",
				GUI_ID,
				world,
				pos.func_177958_n(),
				pos.func_177956_o(),
				pos.func_177952_p()
			);
		}
		else if ( !world.field_72995_K && player.func_184812_l_() ) {
			// creative players configure the tile from the held item
			ItemStack stack = player.func_184614_ca();
			if ( stack.func_77973_b() == Items.field_151057_cb ) {
				TileEntity tile = world.func_175625_s( pos );
				if ( tile instanceof StatueTile ) {
					StatueTile relearner = ( (StatueTile) tile );
					// Uses the display name only when both stack checks pass, turning every '&'
					// into '§' (for example "&aBob" becomes "§aBob"); otherwise null is passed.
					relearner.setNameTag(
						stack.func_77942_o() && stack.func_82837_s() ? stack.func_82833_r().replace( "&", "§" ) : null,
						true
					);
				}
			}
			else if ( stack.func_77973_b() == WorkshopItems.pokemonCard ) {
				TileEntity tile = world.func_175625_s( pos );
				if ( tile instanceof StatueTile ) {
					( (StatueTile) tile ).setSpecies(
						PokemonCard.getSpecies( stack ),
						true
					);
				}
			}
			else {
				// open item gui
				player.openGui(
					"pixelmon_workshops",
					ITEM_GUI_ID,
					world,
					pos.func_177958_n(),
					pos.func_177956_o(),
					pos.func_177952_p()
				);
			}
		}
		// Reached in every case except the early return, including when the held item matched but
		// the tile was not a StatueTile.
		return true;
	}

	/**
	 * This and the next three overrides return false for every state and position.
	 */
	@Override
	public boolean func_149730_j( IBlockState state ) {
		return false;
	}

	@Override
	public boolean func_149686_d( IBlockState state ) {
		return false;
	}

	@Override
	public boolean isNormalCube( IBlockState state, IBlockAccess world, BlockPos pos ) {
		return false;
	}

	@Override
	public boolean func_149662_c( IBlockState state ) {
		return false;
	}

	/**
	 * Both return false unconditionally for this block.
	 */
	@Override
	public boolean hasPowered() {
		return false;
	}

	@Override
	public boolean hasFacing() {
		return false;
	}

	@Override
	@Nullable
	public AxisAlignedBB func_180646_a( IBlockState state, IBlockAccess source, BlockPos pos ) {
		return BOUNDING_BOX;
	}

	@Override
	public AxisAlignedBB func_185496_a( IBlockState state, IBlockAccess source, BlockPos pos ) {
		return BOUNDING_BOX;
	}
}
