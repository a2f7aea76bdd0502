/*
 * Feeds scripted action lines to Server.main through a replaced System.in and checks substrings of
 * what it prints to a replaced System.out. The config file on disk is shared by the tests: a run
 * writes it, and enablingAndDisabling deletes it before and after so the other tests see the
 * default prefix. Scripts begin with op Al because players who are not op, such as Bo, are
 * refused.
 */
package de.Teldavel.Spacesuit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

// Each test runs the stand-in server's start on lines of actions.
class SpacesuitTest {
	static final Path CONFIG = Path.of("plugins/Spacesuit/config.yml");

	static String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out));
		Server.main(new String[0]);
		// Decoded as UTF-8 because Server.main wraps this stream in a UTF-8 PrintStream, and the §
		// colour codes would otherwise come out garbled.
		return out.toString("UTF-8");
	}

	static void has(String out, String... parts) {
		for (String part : parts) {
			assertTrue(out.contains(part), out);
		}
	}

	@Test
	void enablingAndDisabling() throws Exception {
		Files.deleteIfExists(CONFIG);
		has(run(), "console: §6[§b§lSpacesuit§6] §eVersion: 1.0§a enabled!", "§c disabled!");
		String config = Files.readString(CONFIG);
		assertEquals(new String(Main.class.getResourceAsStream("/config.yml").readAllBytes()), config);
		// Changing the prefix and helmet name in the file and then seeing them in the message and
		// the worn armour shows that the plugin reads the file and turns & codes into §.
		Files.writeString(CONFIG, config.replace("&6[&bSpacesuit&6]", "&1[Suit]").replace("&bHelmet", "&1Bubble"));
		try {
			has(run("op Al", "Al /Spaceequip"), "Al: §1[Suit] §aSpacesuit on", "GLASS §1Bubble");
		} finally {
			Files.delete(CONFIG);
		}
	}

	@Test
	void spaceequip() throws Exception {
		// The iron boots worn before equipping end up carried, and the suit's boots take their
		// slot.
		has(run("op Al", "Al wear 3 IRON_BOOTS", "Al /Spaceequip", "Al /Spaceequip", "Bo /Spaceequip", "console /Spaceequip"), "§aSpacesuit on", "§cYou already", "§cNo permission", "console: /Spaceequip (players only)",
				"Al wears [GLASS §bHelmet, IRON_CHESTPLATE §bChestplate, IRON_LEGGINGS §bLeggings, IRON_BOOTS §bBoots], carries [IRON_BOOTS], effects [PotionEffect[type=JUMP, duration=999999, amplifier=20], PotionEffect[type=SPEED, duration=999999, amplifier=1]]");
	}

	@Test
	void unspaceequip() throws Exception {
		has(run("op Al", "Al /Spaceequip", "Al /Unspaceequip", "Al /Unspaceequip", "Bo /Unspaceequip"), "§eSpacesuit off",
				"Al wears [AIR, AIR, AIR, AIR], carries [], effects []", "§cYou do not wear", "§cNo permission");
	}

	@Test
	void clickOnSuitPiece() throws Exception {
		// Clicks are judged by item, not slot: slot 0 is empty before equipping, and once slot 1
		// holds a glass named Window, a click on it is not cancelled.
		has(run("op Al", "Al click 0", "Al /Spaceequip", "Al click 0", "Al click 3", "Al wear 1 GLASS Window", "Al click 1"),
				"Al click 0 -> not cancelled", "Al click 0 -> cancelled", "Al click 3 -> cancelled", "Al click 1 -> not cancelled");
	}

	@Test
	void quitting() throws Exception {
		has(run("op Al", "Al wear 3 IRON_BOOTS", "Al /Spaceequip", "Al quit", "Al /Spaceequip"), "Al wears [AIR, AIR, AIR, AIR], carries [IRON_BOOTS], effects []\nAl: §6[§bSpacesuit§6] §aSpacesuit on");
	}

	@Test
	void noFallDamageInSuit() throws Exception {
		has(run("op Al", "Al /Spaceequip", "Al fall", "Al lava", "Bo fall"), "Al fall -> cancelled", "Al lava -> not cancelled", "Bo fall -> not cancelled");
	}
}
