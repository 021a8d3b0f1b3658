/*
 * Defines a block and its block item, queues both for registration, and makes the block drop
 * itself when its loot table yields nothing.
 */
package net.jalrerel.mdc.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.registries.ObjectHolder;
import net.jalrerel.mdc.MdcModElements;

@MdcModElements.ModElement.Tag
public class BankNoteBlockBlock extends MdcModElements.ModElement {
	/**
	 * Injected by Forge after registration, and null until then.
	 */
	@ObjectHolder("mdc:bank_note_block")
	public static final Block block = null;
	public BankNoteBlockBlock(MdcModElements instance) {
		super(instance, 27);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		// The lambda reads block lazily, so it must run after the block above is registered and
		// injected.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(ItemGroup.field_78030_b)).setRegistryName(block.getRegistryName()));
	}

	public static class CustomBlock extends Block {

		public CustomBlock() {
			// Hardness and blast resistance are both 10.
			super(Block.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185854_g).func_200948_a(10f, 10f).func_200951_a(0));
			setRegistryName("bank_note_block");
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			// An empty loot result becomes one stack of this block, while a non-empty one passes
			// through unchanged.
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, 1));
		}
	}
}
