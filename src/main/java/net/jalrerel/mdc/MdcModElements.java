/*
 * Builds the mod's elements when the mod class is constructed, lets each one add block and item
 * suppliers to the shared lists, then subscribes itself to the mod event bus so that the two
 * registry handlers turn those suppliers into registered entries. The suppliers are called inside
 * the handlers, so their blocks and items are created at registration time rather than during
 * construction.
 */
package net.jalrerel.mdc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.jalrerel.mdc.block.BankNoteBlockBlock;
import net.jalrerel.mdc.procedures.WelcomerProcedure;

@Mod("mdc")
public class MdcModElements {
	public final List<Supplier<Block>> blocks = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	public MdcModElements() {
		List<ModElement> elements = new ArrayList<>();
		elements.add(new BankNoteBlockBlock(this));
		elements.add(new WelcomerProcedure(this));
		// Elements run initElements in ascending sortid order, and elements with equal ids keep
		// the order they were added in because List.sort is stable.
		elements.sort(Comparator.comparingInt(element -> element.sortid));
		elements.forEach(ModElement::initElements);
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void registerBlocks(RegistryEvent.Register<Block> event) {
		for (Supplier<Block> block : blocks)
			event.getRegistry().register(block.get());
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		for (Supplier<Item> item : items)
			event.getRegistry().register(item.get());
	}

	public static class ModElement {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final MdcModElements elements;
		protected final int sortid;
		public ModElement(MdcModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}
	}
}
