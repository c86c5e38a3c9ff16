/*
 * Runs the TelraRix plugin end to end on an in-memory Bukkit server. Before each test, a new
 * Server reads plugin.yml, creates and enables the plugin over a fresh temporary plugins folder,
 * and Steve is placed at spawn. Each test acts through a typed command, a block break or a right
 * click. After every one of these the server lets the player fall onto solid ground, so the
 * asserted positions are where the player lands. Results are read back from the player's messages
 * and block position, the world's blocks and lightning strikes, and the saved config.yml.
 */
package TelraRix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each command and action as a player does it: the stand-in server loads TelraRix from plugin.yml, and Steve stands at
// 0.5 64 0.5 on the flat world (grass at y 63), facing +Z.
class TelraRixTest
{
    /**
     * JUnit gives each test its own empty folder, so a home saved by sethome in one test is never
     * seen by another.
     */
    @TempDir
    File plugins;
    /**
     * Rebuilt in start before every test, so changed blocks, strikes and messages never carry over
     * between tests.
     */
    Server server;
    World world;
    Player player;

    @BeforeEach
    void start() throws Exception
    {
        server = new Server(plugins);
        // Loading also calls onEnable, so the plugin is enabled before the player exists.
        server.loadPlugin(getClass().getClassLoader());
        world = server.getWorld();
        // Yaw 0 and pitch 0 look level along +Z from eye height 64 + 1.62 = 65.62, so blocks
        // looked at lie in row x 0, y 65.
        player = new Player("Steve", new Location(world, 0.5, 64, 0.5, 0, 0));
    }

    // what the player is told by one typed command
    List<String> type(String commandLine)
    {
        // Only messages added after this count are returned, and they are copied out of the live
        // list so later messages cannot change the result.
        int before = player.getMessages().size();
        server.dispatchCommand(player, commandLine);
        return new ArrayList<>(player.getMessages().subList(before, player.getMessages().size()));
    }

    /**
     * Sets every block of the inclusive box; if a lower bound exceeds its upper bound, nothing is
     * set.
     */
    void fill(int x1, int y1, int z1, int x2, int y2, int z2, Material type)
    {
        for (int x = x1; x <= x2; x++)
        {
            for (int y = y1; y <= y2; y++)
            {
                for (int z = z1; z <= z2; z++)
                {
                    world.getBlockAt(x, y, z).setType(type);
                }
            }
        }
    }

    Material at(int x, int y, int z)
    {
        return world.getType(x, y, z);
    }

    /**
     * Block coordinates are floored, so 7.5 64 3.5 reads "7 64 3" and a negative -20.5 would read
     * -21.
     */
    String standsAt()
    {
        Location location = player.getLocation();
        return location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ();
    }

    /**
     * The hand starts holding AIR, which the empty-hand click test relies on.
     */
    void hold(Material type)
    {
        player.getInventory().setItemInMainHand(new ItemStack(type, 1));
    }

    @Test
    void enablesAndDisablesAsTheServerLoadsAndStopsIt() throws Exception
    {
        List<String> logged = new ArrayList<>();
        Handler handler = new Handler()
        {
            public void publish(LogRecord record)
            {
                logged.add(record.getMessage());
            }

            public void flush()
            {
            }

            public void close()
            {
            }
        };
        // Attached after start has already enabled the plugin once, so only the second server's
        // enable and disable are captured; removal in finally keeps a failed run from leaving the
        // handler on the shared logger.
        Logger.getLogger("TelraRix").addHandler(handler);
        try
        {
            Server another = new Server(plugins);
            another.loadPlugin(getClass().getClassLoader());
            another.stop();
        }
        finally
        {
            Logger.getLogger("TelraRix").removeHandler(handler);
        }
        assertEquals(List.of("Your plugin has been enabled!", "Your plugin has been disabled."), logged);
    }

    @Test
    void versionHelpAndDebugAnswer()
    {
        assertEquals(List.of("Zootal Commands version 28 July 2019"), type("zversion"));
        assertEquals(List.of("zSmite", "zPimpMyStick", "zRest", "zUnRest", "zUp", "zDown", "zPut", "zFind",
                "home (!!!)"), type("zhelp"));
        assertEquals(List.of("minecraft_plugin test. /zoot was typed. Success"), type("zoot"));
    }

    @Test
    void smiteStrikesTheBlockLookedAt()
    {
        // The wall spans y 64 to 66 at z 5, so the level view from 65.62 first meets STONE at 0 65
        // 5.
        fill(-2, 64, 5, 2, 66, 5, Material.STONE);
        type("zsmite");
        assertEquals(1, world.getStrikes().size());
        assertEquals("STONE at 0 65 5", world.getStrikes().get(0).getBlock().toString());
    }

    @Test
    void putGoesOntoTheBlockLookedAtOrDigsInTowardsIt()
    {
        // A wall two high (y 64 and 65) at z 5 puts the player on top of it, at y 66.
        fill(-2, 64, 5, 2, 65, 5, Material.STONE);
        type("zput");
        assertEquals("0 66 5", standsAt());

        // Reset needed because the first zput left the player standing on the wall.
        player.teleport(new Location(world, 0.5, 64, 0.5, 0, 0));
        fill(-2, 64, 10, 2, 65, 10, Material.STONE);
        // The second wall is beyond the distance of 3, so the player instead ends at 0 63 3 in an
        // emptied grass block, standing on dirt at y 62.
        type("zput 3");
        assertEquals("0 63 3", standsAt());
        assertEquals(Material.AIR, at(0, 63, 3));
        assertEquals(Material.AIR, at(0, 66, 3));
    }

    @Test
    void putRefusesWhenTheHeadIsInItsOwnBlock()
    {
        world.getBlockAt(0, 64, 0).setType(Material.OAK_SAPLING);
        // Pitch 90 points the view straight down (dy = -sin 90° = -1), and the sapling in the
        // player's block is not solid; the command must refuse and leave the player where it was.
        player.teleport(new Location(world, 0.5, 64, 0.5, 0, 90));
        assertTrue(type("zput 2").contains("Can't move - is your head in a torch or water?"));
        assertEquals("0 64 0", standsAt());
    }

    @Test
    void thruStepsPastTheWallAhead()
    {
        // A wall two deep (z 2 and 3) and three high; the player must come out at the first free
        // block past it, z 4.
        fill(-2, 64, 2, 2, 66, 3, Material.STONE);
        assertTrue(type("zthru").contains("zThru - here we go!"));
        assertEquals("0 64 4", standsAt());

        player.teleport(new Location(world, 0.5, 64, 0.5, 0, 0));
        // The wall from the first half stays, and z 4 now holds CAVE_AIR, which must count as free
        // just as AIR does.
        fill(-2, 64, 4, 2, 66, 4, Material.CAVE_AIR);
        type("zthru");
        assertEquals("0 64 4", standsAt());
    }

    @Test
    void findReportsTheBlockAheadOrTellsTheUsage()
    {
        world.getBlockAt(3, 64, 8).setType(Material.DIAMOND_ORE);
        assertEquals(List.of("Finding", "DIAMOND_ORE at 3 64 8"), type("zfind DIAMOND_ORE"));
        // Lower case must give the same result, and a misspelt name must give a different message
        // from a real type that is simply not found.
        assertEquals(List.of("Finding", "DIAMOND_ORE at 3 64 8"), type("zfind diamond_ore"));
        assertEquals(List.of("Finding", "Block not found :("), type("zfind EMERALD_ORE"));
        assertEquals(List.of("Finding", "No such block type: DIAMND_ORE"), type("zfind DIAMND_ORE"));
        assertEquals(List.of("Finding", "Usage: zfind <block type to search for>"), type("zfind"));
    }

    @Test
    void pimpMyStickEnchantsTheHeldSword()
    {
        hold(Material.IRON_SWORD);
        assertTrue(type("zpimpmystick").contains("Item: IRON_SWORD pimped!"));
        assertEquals("{FIRE_ASPECT=2, KNOCKBACK=2, LOOTING=3, SHARPNESS=5, SMITE=5}",
                player.getInventory().getItemInMainHand().getEnchantments().toString());
    }

    @Test
    void restRaisesAColumnAndUnrestTakesItDown()
    {
        type("zrest");
        // The player ends at 76 on a column that covers at least y 65 to 75, and zunrest must
        // empty those same blocks and bring the player back down to 64.
        assertEquals("0 76 0", standsAt());
        assertEquals(Material.GRASS_BLOCK, at(0, 65, 0));
        assertEquals(Material.GRASS_BLOCK, at(0, 75, 0));

        type("zunrest");
        assertEquals("0 64 0", standsAt());
        assertEquals(Material.AIR, at(0, 65, 0));
        assertEquals(Material.AIR, at(0, 75, 0));

        // At y 5 the player is close to the bedrock floor at y 0, so zunrest refuses with only
        // that message.
        player.teleport(new Location(world, 0.5, 5, 0.5, 0, 0));
        assertEquals(List.of("Too close to bottom to unrest"), type("zunrest"));
    }

    @Test
    void upAndDownFindTheChamberOrSayThereIsNone()
    {
        // Above spawn the flat world holds only open air, so zup has nowhere to go.
        assertEquals(List.of("Did not find an emtpy chamber to teleport you to"), type("zup"));

        // A 5 by 5 stone block from y 70 to 72 puts the player on top at 73, and zdown then
        // returns to the grass at 64.
        fill(-2, 70, -2, 2, 72, 2, Material.STONE);
        assertEquals(List.of("Teleportation success!"), type("zup"));
        assertEquals("0 73 0", standsAt());
        assertEquals(List.of("Teleportation success!"), type("zdown"));
        assertEquals("0 64 0", standsAt());

        // A CAVE_AIR hollow from y 40 to 42 inside the stone is the next space down, and the
        // player lands on its floor at 40.
        fill(-2, 40, -2, 2, 42, 2, Material.CAVE_AIR);
        assertEquals(List.of("Teleportation success!"), type("zdown"));
        assertEquals("0 40 0", standsAt());
    }

    @Test
    void homeNeedsSethomeThenBringsThePlayerBack() throws Exception
    {
        assertTrue(type("home").contains("You must set a home location by using /sethome"));

        player.teleport(new Location(world, 7.5, 64, 3.5, 0, 0));
        type("sethome");
        // sethome writes the exact coordinates under the player's name into TelraRix/config.yml in
        // the temporary folder.
        assertTrue(Files.readString(new File(plugins, "TelraRix/config.yml").toPath()).contains("Steve: 7.5,64.0,3.5"));
        player.teleport(new Location(world, -20.5, 64, 9.5, 0, 0));
        assertTrue(type("home").contains("You have been sent home"));
        assertEquals("7 64 3", standsAt());

        // The server knows only "world", so from world_nether home must still bring the player
        // back to it.
        player.teleport(new Location(new World("world_nether"), -20.5, 64, 9.5, 0, 0));
        type("home");
        assertEquals(world, player.getWorld());
    }

    @Test
    void anAxeFellsATreeStandingOnTheGroundOnly()
    {
        fill(-2, 68, 3, 2, 70, 7, Material.OAK_LEAVES);
        fill(0, 64, 5, 0, 69, 5, Material.OAK_LOG);
        // A second trunk stands on a stone pad instead of on the grass, and breaking its base must
        // fell nothing above it.
        fill(9, 64, 9, 11, 64, 11, Material.STONE);
        fill(10, 65, 10, 10, 67, 10, Material.OAK_LOG);
        hold(Material.IRON_AXE);

        // The event reaches the plugin before the block breaks, so the plugin sees the tree whole;
        // the top log and the far leaf corner at 2 70 7 must be gone afterwards.
        server.breakBlock(player, world.getBlockAt(0, 64, 5));
        assertTrue(player.getMessages().contains("Chop!"));
        assertEquals(Material.AIR, at(0, 69, 5));
        assertEquals(Material.AIR, at(2, 70, 7));

        server.breakBlock(player, world.getBlockAt(10, 65, 10));
        assertEquals(Material.AIR, at(10, 65, 10));
        assertEquals(Material.OAK_LOG, at(10, 66, 10));
    }

    @Test
    void aGoldenPickaxeMinesTheVeinOfAnOreButNotOfDirt()
    {
        hold(Material.GOLDEN_PICKAXE);
        // Dirt is not mined as a vein: only the broken block goes, its neighbour stays DIRT, and
        // the player is told nothing.
        server.breakBlock(player, world.getBlockAt(5, 61, 5));
        assertEquals(Material.AIR, at(5, 61, 5));
        assertEquals(Material.DIRT, at(6, 61, 5));
        assertTrue(player.getMessages().isEmpty());

        world.getBlockAt(0, 40, 0).setType(Material.IRON_ORE);
        world.getBlockAt(1, 40, 0).setType(Material.IRON_ORE);
        // This ore touches neither of the first two, being 1, 3 and 3 blocks off the second, yet
        // it must still be mined, while the stone at 0 41 0 must stay.
        world.getBlockAt(2, 43, -3).setType(Material.IRON_ORE);

        server.breakBlock(player, world.getBlockAt(0, 40, 0));
        assertEquals(Material.AIR, at(1, 40, 0));
        assertEquals(Material.AIR, at(2, 43, -3));
        assertEquals(Material.STONE, at(0, 41, 0));
        assertTrue(player.getMessages().containsAll(List.of("CHOP!", "Chop!")));
    }

    @Test
    void rightClickWithAStickCallsLightningOnTheBlockLookedAt()
    {
        fill(-2, 64, 5, 2, 66, 5, Material.STONE);
        hold(Material.STICK);
        // Right click sends a main-hand interact event, and with a stick it must strike the same
        // block that zsmite hits.
        server.rightClick(player);
        assertEquals(1, world.getStrikes().size());
        assertEquals("STONE at 0 65 5", world.getStrikes().get(0).getBlock().toString());
    }

    @Test
    void rightClickWithAnEmptyHandTellsTheMaterialLookedAt()
    {
        // The granite sits 12 blocks ahead in the eye row y 65, with only air between it and the
        // player.
        world.getBlockAt(0, 65, 12).setType(Material.GRANITE);
        server.rightClick(player);
        assertEquals(List.of("Material: GRANITE"), player.getMessages());
    }
}
