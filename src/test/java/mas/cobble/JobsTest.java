/*
 * Starts the plug-in on the console-driven Server over a temporary folder and checks the text each
 * step prints. A test may write config.yml first; start then builds the Server, which loads and
 * enables the plug-in, and type, generate and breaker feed it console lines. All printed text, log
 * records included, goes into one buffer that type empties after each batch, so each assertion
 * sees only the output of its own lines. A second start in a test builds a new Server with fresh
 * worlds over the same folder.
 */
package mas.cobble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

/** The jobs of shared/JOBS.md, typed on the stand-in server's console with the plug-in loaded from plugin.yml. */
public class JobsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Server server;

	/**
	 * The Server gives the plug-in the data folder plugins/ plus the name from plugin.yml, so this
	 * path holds only while that name is CobbleOres.
	 */
	private File config() {
		return new File(folder.getRoot(), "plugins/CobbleOres/config.yml");
	}

	/** Writes config.yml: the bundled settings, with the given ones in their place. */
	private void write(String... settings) throws Exception {
		try (InputStream bundled = getClass().getResourceAsStream("/config.yml")) {
			Map<String, Object> values = new Yaml().load(bundled);
			// Joining with newlines makes each argument one YAML line, and an argument holding
			// several lines parses the same. Keys replace bundled ones whole, so a nested value
			// such as custom_block_list is swapped rather than merged.
			values.putAll(new Yaml().<Map<String, Object>>load(String.join("\n", settings)));
			config().getParentFile().mkdirs();
			Files.write(config().toPath(), new Yaml().dump(values).getBytes("UTF-8"));
		}
	}

	private String start(String... settings) throws Exception {
		if (settings.length > 0) {
			write(settings);
		}
		// Autoflush sends each println straight to the buffer, and UTF-8 here and in type keeps
		// the section sign of colour codes intact.
		server = new Server(folder.getRoot(), new PrintStream(output, true, "UTF-8"));
		server.start();
		// Called with no lines, type only drains the buffer and does not tick, so this returns
		// just what enabling printed.
		return type();
	}

	/** Types the lines and gives back what they printed. */
	private String type(String... lines) throws Exception {
		for (String line : lines) {
			server.type(line);
		}
		String printed = output.toString("UTF-8");
		output.reset();
		return printed;
	}

	/** Water flows east into air beside lava, over the block under; gives back what that printed, ending with the new block. */
	private String generate(String under) throws Exception {
		// The flow line fires the flow event from (0,64,0) into (1,64,0), and the Server then
		// fills that block with WATER only if the plug-in left it AIR, so WATER means nothing was
		// generated. The result also holds anything the event printed, and trim drops the final
		// newline.
		return type("set 0 64 0 WATER", "set 2 64 0 LAVA", "set 1 64 0 AIR", "set 1 63 0 " + under, "flow 0 64 0 EAST",
				"get 1 64 0").trim();
	}

	private String breaker(String item, String target) throws Exception {
		// The dispenser faces EAST, so its target at x 6 is the block in front, and an item such
		// as WOOD_PICKAXE 3 is put with damage 3. The output ends with the target's type, then the
		// dispenser's nine slots.
		return type("set 5 64 0 DISPENSER EAST", "name 5 64 0 Block Breaker", "put 5 64 0 " + item,
				"set 6 64 0 " + target, "dispense 5 64 0", "get 6 64 0", "get 5 64 0");
	}

	@Test
	public void startWritesTheBundledConfig() throws Exception {
		assertTrue(start().contains("[INFO] CobbleOres has been enabled! [Version 1.0]"));
		assertArrayEquals(Files.readAllBytes(new File(getClass().getResource("/config.yml").toURI()).toPath()),
				Files.readAllBytes(config().toPath()));
	}

	@Test
	public void disabledByConfigOffersNothing() throws Exception {
		String printed = start("plugin_enabled: false", "regular_stone: 101");
		assertTrue(printed.contains("§cDisabled in Configuration, plugin will shutdown!"));
		assertFalse(type("/ores").contains("Ore Distribution"));
		assertEquals("WATER", generate("STONE"));
	}

	@Test
	public void stopDisables() throws Exception {
		start();
		server.stop();
		assertTrue(type().contains("CobbleOreshas been disabled!"));
	}

	@Test
	public void oresShowsTheRegularChances() throws Exception {
		start("regular_coal: 33");
		String printed = type("/ores");
		assertTrue(printed.contains("player: §eStone: 50%"));
		assertTrue(printed.contains("player: §eCoal: 33%"));
	}

	@Test
	public void reloadReadsConfigFromDisk() throws Exception {
		start();
		// The player starts with no permissions, and perm grants a node to the player only, since
		// the console has every permission.
		assertTrue(type("/ores reload").contains("player: §cYou do not have the permission to do this"));
		// Changes the file under the running plug-in, so the later Iron line can only come from
		// the reload.
		write("regular_iron: 44");
		assertTrue(type("perm ore.reload", "/ores reload").contains("player: §aConfigurations Reloaded"));
		assertTrue(type("/ores").contains("Iron: 44%"));
	}

	@Test
	public void generatorNeedsView() throws Exception {
		start();
		assertTrue(type("/ores generator").contains("player: §cYou do not have the permission to do this"));
		assertTrue(type("perm ore.view", "/ores generator").contains("player: §c[WIP]"));
	}

	@Test
	public void helpShowsUsage() throws Exception {
		start();
		assertTrue(type("/ores help").contains("player: §6Usage: /ores [reload/generator/help]"));
	}

	@Test
	public void consoleIsRefusedWithUsage() throws Exception {
		start();
		// Without a slash the line is typed by the console, and assertEquals checks the whole
		// output, so exactly these two lines are printed.
		assertEquals("§cThis command does not support console usages yet!\n/ores [reload/generator/help]\n", type("ores"));
	}

	@Test
	public void generatorRunsInListedWorldsOnly() throws Exception {
		start("regular_stone: 0", "regular_coal: 101");
		assertEquals("COAL_ORE", generate("STONE"));
		// Later lines act on a new world named other, whose blocks start as AIR.
		type("world other");
		assertEquals("WATER", generate("STONE"));
	}

	@Test
	public void oreGeneratorsPickTheirOre() throws Exception {
		String[] ores = { "COAL", "IRON", "GOLD", "DIAMOND", "EMERALD", "LAPIS", "REDSTONE" };
		StringBuilder settings = new StringBuilder();
		for (String ore : ores) {
			settings.append(ore.toLowerCase()).append("_ore: 101\n");
		}
		start(settings.toString());
		for (String ore : ores) {
			assertEquals(ore + "_ORE", generate(ore + "_BLOCK"));
		}
	}

	@Test
	public void oreChanceZeroGivesStoneOrNothing() throws Exception {
		start("coal_ore: 0");
		assertEquals("STONE", generate("COAL_BLOCK"));
		// This start builds a new Server with empty worlds over the same folder, after write has
		// replaced config.yml.
		start("coal_ore: 0", "smooth_cobble: false");
		assertEquals("WATER", generate("COAL_BLOCK"));
	}

	@Test
	public void disabledOreGeneratorFallsBackToTheMix() throws Exception {
		start("coal_enabled: false", "regular_stone: 0", "regular_coal: 0", "regular_iron: 101");
		assertEquals("IRON_ORE", generate("COAL_BLOCK"));
	}

	@Test
	public void regularChancesOfZeroNeverGenerate() throws Exception {
		start("regular_stone: 0", "regular_coal: 0", "regular_iron: 0", "regular_gold: 0", "regular_diamond: 0",
				"regular_emerald: 0", "regular_lapis: 0", "regular_redstone: 0");
		assertEquals("WATER", generate("STONE"));
	}

	@Test
	public void glassPicksQuartzElseNetherrack() throws Exception {
		start("quartz_ore: 101");
		assertEquals("QUARTZ_ORE", generate("GLASS"));
		start("quartz_ore: 0");
		assertEquals("NETHERRACK", generate("GLASS"));
	}

	@Test
	public void customMixUsesItsMaterials() throws Exception {
		start("custom_enabled: true", "custom_block_list: {DIAMOND_BLOCK: 1001}");
		assertEquals("DIAMOND_BLOCK", generate("STONE"));
		start("custom_enabled: true", "custom_block_list: {NOPE: 1001}");
		assertEquals("§cERROR: one or more material name(s) is incorrect!\n§cIncorrect Material Name: NOPE\nWATER",
				generate("STONE"));
	}

	@Test
	public void blockBreakerBreaksWithPickaxes() throws Exception {
		start("breaker_enabled: true", "breaker_breakable: [STONE, NOPE]");
		String printed = breaker("WOOD_PICKAXE 3", "STONE");
		assertTrue(printed.contains("§cIncorrect Material Name: NOPE\n§cSkipping this material!"));
		// One break took the pickaxe from damage 3 to 4 and mined the stone into AIR. The missing
		// Dispensed line shows the dispense was cancelled, so the pickaxe stays.
		assertTrue(printed.contains("Dropped STONE from 6 64 0\nAIR\nDISPENSER [WOOD_PICKAXE x1 damage 4,"));
		assertFalse(printed.contains("Dispensed"));
		assertTrue(type("name 5 64 0 Dispenser", "dispense 5 64 0").contains("Dispensed WOOD_PICKAXE x1 damage 4"));
	}

	@Test
	public void pickaxeAtItsLimitIsRemoved() throws Exception {
		start("breaker_enabled: true");
		assertTrue(breaker("WOOD_PICKAXE 59", "STONE").endsWith("AIR\nDISPENSER [null, null, null, null, null, null, null, null, null]\n"));
	}

	@Test
	public void blockBreakerKeepsItemsItCannotUse() throws Exception {
		start("breaker_enabled: true");
		assertTrue(breaker("COBBLESTONE", "STONE").endsWith("STONE\nDISPENSER [COBBLESTONE x1 damage 0,"
				+ " null, null, null, null, null, null, null, null]\n"));
		start("breaker_enabled: true");
		assertTrue(breaker("WOOD_PICKAXE", "COAL_BLOCK").endsWith("COAL_BLOCK\nDISPENSER [WOOD_PICKAXE x1 damage 0,"
				+ " null, null, null, null, null, null, null, null]\n"));
	}

	@Test
	public void configErrorsReachPlayersWithOreError() throws Exception {
		start("custom_enabled: true", "custom_block_list: [STONE]");
		// The listener throws on the list value and the PluginManager logs it as SEVERE, and the
		// later /ores help check shows that commands still work.
		String printed = type("perm ore.error") + generate("STONE");
		assertTrue(printed.contains("player: §cConfig File: custom_block_list has incorrect value! Disabling the action!"));
		assertTrue(printed.contains("[SEVERE] Could not pass event BlockFromToEvent to CobbleOres"));
		assertTrue(type("/ores help").contains("Usage"));
	}
}
