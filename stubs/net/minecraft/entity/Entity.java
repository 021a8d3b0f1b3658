// Stand-in for Minecraft's entity: a named thing at a position in a world.
package net.minecraft.entity;

import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class Entity {
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	public World field_70170_p;
	private final String name;

	public Entity(World world, String name) {
		field_70170_p = world;
		this.name = name;
	}

	public StringTextComponent func_145748_c_() {
		return new StringTextComponent(name);
	}
}
