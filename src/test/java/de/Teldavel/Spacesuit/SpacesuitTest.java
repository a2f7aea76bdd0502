package de.Teldavel.Spacesuit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Teldavel.Spacesuit.Events.InventoryClick;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

// Each test runs the stand-in server, which loads Main through plugin.yml, on lines of actions.
class SpacesuitTest {
	static final Path CONFIG = Path.of("plugins/Spacesuit/config.yml");

	@BeforeEach
	void removeConfig() throws Exception {
		Files.deleteIfExists(CONFIG);
	}

	static String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out));
		Server.main(new String[0]);
		return out.toString("UTF-8");
	}

	static void has(String out, String... parts) {
		for (String part : parts) {
			assertTrue(out.contains(part), out);
		}
	}

	@Test
	void enabling() throws Exception {
		has(run(), "console: §6[§b§lSpacesuit§6] §eVersion: 1.0§a enabled!");
		String config = Files.readString(CONFIG);
		assertEquals((Object) new Yaml().load(Main.class.getResourceAsStream("/config.yml")), new Yaml().load(config));
		Files.writeString(CONFIG, config.replace("&6[&bSpacesuit&6]", "&1[Suit]").replace("&bHelmet", "&1Bubble").replaceAll("  Boots: .*\n", ""));
		has(run("op Al", "Al /Spaceequip"), "Al: §1[Suit] §aSpacesuit on", "GLASS §1Bubble", "IRON_BOOTS §bBoots]");
		has(Files.readString(CONFIG), "Helmet: '&1Bubble'", "Boots: '&bBoots'");
	}

	@Test
	void disabling() throws Exception {
		has(run(), "console: §6[§b§lSpacesuit§6] §eVersion: 1.0§c disabled!");
	}

	@Test
	void spaceequip() throws Exception {
		has(run("op Al", "Al /Spaceequip", "Al /Spaceequip", "Bo /Spaceequip", "console /Spaceequip"), "§aSpacesuit on", "§cYou already", "§cNo permission", "console: /Spaceequip (players only)",
				"Al wears [GLASS §bHelmet, IRON_CHESTPLATE §bChestplate, IRON_LEGGINGS §bLeggings, IRON_BOOTS §bBoots], effects [PotionEffect[type=JUMP, duration=999999, amplifier=20], PotionEffect[type=SPEED, duration=999999, amplifier=1]]");
	}

	@Test
	void unspaceequip() throws Exception {
		has(run("op Al", "Al /Spaceequip", "Al /Unspaceequip", "Al /Unspaceequip", "Bo /Unspaceequip"), "§eSpacesuit off",
				"Al wears [AIR, AIR, AIR, AIR], effects []", "§cYou do not wear", "§cNo permission");
	}

	@Test
	void clickOnSuitPiece() throws Exception {
		has(run("op Al", "Al click 0", "Al /Spaceequip", "Al click 0", "Al click 3"), "Al click 0 -> not cancelled", "Al click 0 -> cancelled", "Al click 3 -> cancelled");
		ItemStack glass = new ItemStack(Material.GLASS);
		var meta = glass.getItemMeta();
		meta.setDisplayName("Window");
		glass.setItemMeta(meta);
		InventoryClickEvent e = new InventoryClickEvent(glass);
		new InventoryClick().Click(e);
		assertFalse(e.isCancelled());
	}

	@Test
	void quitting() throws Exception {
		has(run("op Al", "Al /Spaceequip", "Al quit", "Al /Spaceequip"), "Al wears [AIR, AIR, AIR, AIR], effects []\nAl: §6[§bSpacesuit§6] §aSpacesuit on");
	}

	@Test
	void noFallDamageInSuit() throws Exception {
		has(run("op Al", "Al /Spaceequip", "Al fall", "Al lava", "Bo fall"), "Al fall -> cancelled", "Al lava -> not cancelled", "Bo fall -> not cancelled");
	}
}
