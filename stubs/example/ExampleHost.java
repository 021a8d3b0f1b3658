// Stand-in for Forge's part of loading the mod, then a short run of it on the stand-in server.
package example;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.ObjectHolder;
import net.jalrerel.mdc.MdcModElements;
import net.jalrerel.mdc.block.BankNoteBlockBlock;
import sun.misc.Unsafe;

public class ExampleHost {
	public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>();
	public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();

	/** Loads the mod, logs in a player for each name given, then breaks one bank note block. */
	public static void main(String[] args) throws Exception {
		load(MdcModElements.class);
		System.out.println("Registered blocks: " + BLOCKS.getKeys());
		System.out.println("Registered items: " + ITEMS.getKeys());
		ServerLifecycleHooks.currentServer = new MinecraftServer();
		World world = new World();
		for (String name : args)
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(new PlayerEntity(world, name)));
		System.out.println("Drops: " + BankNoteBlockBlock.block.func_220076_a(new BlockState(), new LootContext.Builder()));
	}

	/** Constructs the mod, then registers its blocks and then its items, filling the object holders after each. */
	public static void load(Class<?> modClass) throws Exception {
		FMLJavaModLoadingContext.begin(modClass.getAnnotation(Mod.class).value());
		modClass.getConstructor().newInstance();
		register(Block.class, BLOCKS, modClass);
		register(Item.class, ITEMS, modClass);
	}

	private static <T extends ForgeRegistryEntry<T>> void register(Class<T> type, ForgeRegistry<T> registry, Class<?> modClass) throws Exception {
		FMLJavaModLoadingContext.get().getModEventBus().post(new RegistryEvent.Register<>(type, registry));
		Field unsafeField = Unsafe.class.getDeclaredField("theUnsafe");
		unsafeField.setAccessible(true);
		Unsafe unsafe = (Unsafe) unsafeField.get(null);
		// Every static @ObjectHolder field in the mod's classes whose entry is now registered gets it.
		Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
		try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackage().getName().replace('.', File.separatorChar)))) {
			for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
				String name = root.relativize(file).toString().replace(File.separatorChar, '.');
				for (Field field : Class.forName(name.substring(0, name.length() - ".class".length())).getDeclaredFields()) {
					ObjectHolder holder = field.getAnnotation(ObjectHolder.class);
					// The holder value is looked up exactly as written, so only a full name such
					// as mdc:bank_note_block matches, whereas Forge also resolves a bare field
					// name against the mod id given by a class-level holder.
					T entry = holder == null ? null : registry.getValue(holder.value());
					if (Modifier.isStatic(field.getModifiers()) && field.getType().isInstance(entry))
						unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), entry);
				}
			}
		}
	}
}
