/*
 * Acts on a code typed into a GUI text field. executeProcedure checks that all six dependencies
 * are present, reads the text of the "text:POS" widget from the guistate map, and compares it with
 * fixed codes. Two codes open a menu at the given block position. One code calls an
 * experience-style method on the player. The rest each give the player one item or block stack.
 * The codes are all different, so one text value matches at most one branch.
 */
package net.jalrerel.mdc.procedures;

import io.netty.buffer.Unpooled;

import java.util.HashMap;

import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.items.ItemHandlerHelper;
import net.jalrerel.mdc.MdcModElements;
import net.jalrerel.mdc.block.BankNoteOreBlock;
import net.jalrerel.mdc.block.ExchangerBlock;
import net.jalrerel.mdc.gui.GUIexchangerGui;
import net.jalrerel.mdc.gui.GuiSelectorGui;
import net.jalrerel.mdc.item.Banknote1Item;
import net.jalrerel.mdc.item.Banknote2Item;
import net.jalrerel.mdc.item.Banknote3Item;
import net.jalrerel.mdc.item.Banknote4Item;
import net.jalrerel.mdc.item.BetaItem1Item;

@MdcModElements.ModElement.Tag
public class UsedProcedure extends MdcModElements.ModElement {
	public UsedProcedure(MdcModElements instance) {
		super(instance, 14);
	}

	/**
	 * Expects a map holding "entity", "x", "y", "z", "guistate" and "world". x, y and z must be
	 * boxed Integers for the int casts below to succeed.
	 */
	public static void executeProcedure(HashMap<String, Object> dependencies) {
		// These checks run before any cast or action. A missing key logs to stderr and returns, so
		// partial input changes nothing. world is required here but is not used further in this
		// method.
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure Used!");
			return;
		}
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure Used!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure Used!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure Used!");
			return;
		}
		if (dependencies.get("guistate") == null) {
			System.err.println("Failed to load dependency guistate for procedure Used!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure Used!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		HashMap guistate = (HashMap) dependencies.get("guistate");
		World world = (World) dependencies.get("world");
		// Each branch reads the text again through its own anonymous getText. If guistate has no
		// "text:POS" widget, the result is "", which equals none of the codes, so no branch runs.
		if (("7301").equals(new Object() {
			public String getText() {
				TextFieldWidget textField = (TextFieldWidget) guistate.get("text:POS");
				if (textField != null)
					return textField.func_146179_b();
				return "";
			}
		}.getText())) {
			// Only a server-side player can have a menu opened through NetworkHooks. Any other
			// entity, including a client-side player, makes this branch do nothing.
			if (entity instanceof ServerPlayerEntity) {
				// The same position is passed to NetworkHooks.openGui, which sends it to the
				// client with the open request, and is also written into the buffer for the
				// server-side container.
				BlockPos _bpos = new BlockPos(x, y, z);
				NetworkHooks.openGui((ServerPlayerEntity) entity, new INamedContainerProvider() {
					@Override
					public ITextComponent func_145748_c_() {
						// This title is the menu's display name.
						return new StringTextComponent("GUIexchanger");
					}

					@Override
					public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
						// A fresh buffer holding only the block position is built for
						// GUIexchangerGui's container. Its constructor is expected to read that
						// position back.
						return new GUIexchangerGui.GuiContainerMod(id, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(_bpos));
					}
				}, _bpos);
			}
		}
		// Same flow as the branch above, but it opens GuiSelectorGui with the title "GuiSelector".
		if (("7302").equals(new Object() {
			public String getText() {
				TextFieldWidget textField = (TextFieldWidget) guistate.get("text:POS");
				if (textField != null)
					return textField.func_146179_b();
				return "";
			}
		}.getText())) {
			if (entity instanceof ServerPlayerEntity) {
				BlockPos _bpos = new BlockPos(x, y, z);
				NetworkHooks.openGui((ServerPlayerEntity) entity, new INamedContainerProvider() {
					@Override
					public ITextComponent func_145748_c_() {
						return new StringTextComponent("GuiSelector");
					}

					@Override
					public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
						return new GuiSelectorGui.GuiContainerMod(id, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(_bpos));
					}
				}, _bpos);
			}
		}
		// Unlike the menu branches, this and the item branches accept any PlayerEntity, so they
		// run for client-side players too.
		if (("732801").equals(new Object() {
			public String getText() {
				TextFieldWidget textField = (TextFieldWidget) guistate.get("text:POS");
				if (textField != null)
					return textField.func_146179_b();
				return "";
			}
		}.getText())) {
			if (entity instanceof PlayerEntity)
				((PlayerEntity) entity).func_82242_a(10);
		}
		if (("732802").equals(new Object() {
			public String getText() {
				TextFieldWidget textField = (TextFieldWidget) guistate.get("text:POS");
				if (textField != null)
					return textField.func_146179_b();
				return "";
			}
		}.getText())) {
			if (entity instanceof PlayerEntity) {
				// The stack is created with a count of 1 and then set to 1 again, so exactly one
				// item is given per match.
				ItemStack _setstack = new ItemStack(BetaItem1Item.block, 1);
				_setstack.func_190920_e(1);
				// giveItemToPlayer inserts the stack into the player's inventory. Anything that
				// does not fit is dropped at the player.
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
		}
		// From here to the end, each branch follows the BetaItem1Item pattern with a different
		// item. 732803 through 732806 give Banknote1Item through Banknote4Item in order.
		if (("732803").equals(new Object() {
			public String getText() {
				TextFieldWidget textField = (TextFieldWidget) guistate.get("text:POS");
				if (textField != null)
					return textField.func_146179_b();
				return "";
			}
		}.getText())) {
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(Banknote1Item.block, 1);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
		}
		if (("732804").equals(new Object() {
			public String getText() {
				TextFieldWidget textField = (TextFieldWidget) guistate.get("text:POS");
				if (textField != null)
					return textField.func_146179_b();
				return "";
			}
		}.getText())) {
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(Banknote2Item.block, 1);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
		}
		if (("732805").equals(new Object() {
			public String getText() {
				TextFieldWidget textField = (TextFieldWidget) guistate.get("text:POS");
				if (textField != null)
					return textField.func_146179_b();
				return "";
			}
		}.getText())) {
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(Banknote3Item.block, 1);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
		}
		if (("732806").equals(new Object() {
			public String getText() {
				TextFieldWidget textField = (TextFieldWidget) guistate.get("text:POS");
				if (textField != null)
					return textField.func_146179_b();
				return "";
			}
		}.getText())) {
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(Banknote4Item.block, 1);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
		}
		if (("732807").equals(new Object() {
			public String getText() {
				TextFieldWidget textField = (TextFieldWidget) guistate.get("text:POS");
				if (textField != null)
					return textField.func_146179_b();
				return "";
			}
		}.getText())) {
			if (entity instanceof PlayerEntity) {
				// 732807 gives the exchanger block as an item stack, not a placed block.
				ItemStack _setstack = new ItemStack(ExchangerBlock.block, 1);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
		}
		if (("732808").equals(new Object() {
			public String getText() {
				TextFieldWidget textField = (TextFieldWidget) guistate.get("text:POS");
				if (textField != null)
					return textField.func_146179_b();
				return "";
			}
		}.getText())) {
			if (entity instanceof PlayerEntity) {
				// 732808 gives one BankNoteOreBlock stack. It is the last code, and text matching
				// none of the eight codes leaves the player unchanged.
				ItemStack _setstack = new ItemStack(BankNoteOreBlock.block, 1);
				_setstack.func_190920_e(1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
		}
	}
}
