/*
 * Loads the mod once through the example host. The tests then check that the bank note block is
 * registered as both a block and an item, what breaking it drops with and without a loot table
 * entry, and whom the login greeting reaches. Console output is captured by swapping System.out,
 * and each test that changes the shared loot table or the current server sets or clears that state
 * itself.
 */
package net.jalrerel.mdc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import example.ExampleHost;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.jalrerel.mdc.block.BankNoteBlockBlock;
import net.jalrerel.mdc.procedures.WelcomerProcedure;

public class MdcModTest {
	@BeforeClass
	public static void loadMod() throws Exception {
		ExampleHost.load(MdcModElements.class);
	}

	@Test
	public void bankNoteBlockIsRegisteredAndDropsItselfWithoutLootTable() {
		assertTrue(ExampleHost.BLOCKS.getKeys().contains("mdc:bank_note_block"));
		assertSame(BankNoteBlockBlock.block, ExampleHost.BLOCKS.getValue("mdc:bank_note_block"));
		assertTrue(ExampleHost.ITEMS.getKeys().contains("mdc:bank_note_block"));
		// The stub block drops nothing when it has no table entry, so the expected single drop
		// means the mod's block supplies its own drop.
		assertEquals("[1 mdc:bank_note_block]", breakBlock().toString());
	}

	@Test
	public void nonEmptyLootTableComesBackUnchanged() {
		Block.LOOT_TABLES.put("mdc:bank_note_block", Arrays.asList(new ItemStack(BankNoteBlockBlock.block, 3)));
		try {
			assertEquals("[3 mdc:bank_note_block]", breakBlock().toString());
		} finally {
			// Clearing the table in finally keeps the entry out of the other test, which expects
			// the single drop with no table.
			Block.LOOT_TABLES.clear();
		}
	}

	@Test
	public void greetsOnlySampleUserAndDevByExactName() {
		ServerLifecycleHooks.currentServer = new MinecraftServer();
		assertEquals("[Server] Oh hi SampleUser, (MDC-HightDeveloper)\n[Server] Oh hi Dev, (MDC-HightDeveloper)\n", serverLog(() -> {
			// The expected log means matching is exact and case-sensitive, so the names dev and
			// Steve add no lines.
			for (String name : new String[]{"SampleUser", "Dev", "dev", "Steve"})
				MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(new PlayerEntity(new World(), name)));
		}));
	}

	@Test
	public void greetsNoOneWithoutServerOrEntity() {
		ServerLifecycleHooks.currentServer = null;
		// With no current server, even a matching name prints nothing.
		assertEquals("", serverLog(() -> MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(new PlayerEntity(new World(), "Dev")))));
		ServerLifecycleHooks.currentServer = new MinecraftServer();
		// An empty dependency map holds no entity, so nothing is printed.
		assertEquals("", serverLog(() -> WelcomerProcedure.executeProcedure(new HashMap<>())));
	}

	private static List<ItemStack> breakBlock() {
		return BankNoteBlockBlock.block.func_220076_a(new BlockState(), new LootContext.Builder());
	}

	private static String serverLog(Runnable action) {
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true));
		try {
			action.run();
		} finally {
			System.setOut(out);
		}
		// Line separators are turned into \n so that the expected strings hold on systems whose
		// separator is \r\n.
		return log.toString().replace(System.lineSeparator(), "\n");
	}
}
