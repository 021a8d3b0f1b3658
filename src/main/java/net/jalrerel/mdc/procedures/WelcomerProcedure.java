/*
 * Greets two specific player names on login. A login handler packs the player, its world,
 * truncated position and the event into a dependency map. executeProcedure then checks the
 * player's display name and, on a match, sends a chat message through the server's player list.
 */
package net.jalrerel.mdc.procedures;

import java.util.HashMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.jalrerel.mdc.MdcModElements;

@MdcModElements.ModElement.Tag
public class WelcomerProcedure extends MdcModElements.ModElement {
	public WelcomerProcedure(MdcModElements instance) {
		super(instance, 19);
		// Registering on the Forge event bus is what lets onPlayerLoggedIn receive login events.
		MinecraftForge.EVENT_BUS.register(this);
	}

	public static void executeProcedure(HashMap<String, Object> dependencies) {
		// A missing entity only logs an error and returns, so callers get no exception.
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure Welcomer!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		if ("SampleUser".equals(entity.func_145748_c_().func_150254_d()) || "Dev".equals(entity.func_145748_c_().func_150254_d())) {
			MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
			// The server can be null when none is running, and the message is then skipped.
			if (mcserv != null)
				mcserv.func_184103_al().func_148539_a(new StringTextComponent("Oh hi " + entity.func_145748_c_().func_150254_d() + ", (MDC-HightDeveloper)"));
		}
	}

	@SubscribeEvent
	public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		PlayerEntity entity = event.getPlayer();
		// The (int) casts truncate toward zero, so x = -3.7 becomes -3, not -4.
		int x = (int) entity.field_70165_t;
		int y = (int) entity.field_70163_u;
		int z = (int) entity.field_70161_v;
		World world = entity.field_70170_p;
		HashMap<String, Object> dependencies = new HashMap<>();
		dependencies.put("x", x);
		dependencies.put("y", y);
		dependencies.put("z", z);
		dependencies.put("world", world);
		dependencies.put("entity", entity);
		dependencies.put("event", event);
		executeProcedure(dependencies);
	}
}
