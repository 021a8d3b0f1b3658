// Stand-in for Minecraft's player list: a broadcast is written to the server log (standard output).
package net.minecraft.server.management;

import net.minecraft.util.text.StringTextComponent;

public class PlayerList {
	public void func_148539_a(StringTextComponent message) {
		System.out.println("[Server] " + message.func_150254_d());
	}
}
