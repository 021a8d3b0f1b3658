// Stand-in for Forge's registry entry: an object with a registry name.
package net.minecraftforge.registries;

import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ForgeRegistryEntry<V> {
	private String registryName;

	/** A bare name takes the id of the mod being loaded. */
	@SuppressWarnings("unchecked")
	public V setRegistryName(String name) {
		registryName = name.contains(":") ? name : FMLJavaModLoadingContext.get().modId + ":" + name;
		return (V) this;
	}

	public String getRegistryName() {
		return registryName;
	}
}
