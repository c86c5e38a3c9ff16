// Stand-in for the Bukkit API: a flat world in memory, by name. BEDROCK at y 0, STONE 1 to 59, DIRT 60 to 62,
// GRASS_BLOCK 63, AIR above and below; the blocks that were changed are kept in a map.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World
{
    private final String name;
    private final Map<String, Material> changedBlocks = new HashMap<>();
    private final List<ItemStack> drops = new ArrayList<>();
    private final List<Location> strikes = new ArrayList<>();

    public World(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public Block getBlockAt(int x, int y, int z)
    {
        return new Block(this, x, y, z);
    }

    public Block getBlockAt(Location location)
    {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    public Material getType(int x, int y, int z)
    {
        Material changed = changedBlocks.get(x + "," + y + "," + z);
        if (changed != null)
        {
            return changed;
        }
        if (y == 0)
        {
            return Material.BEDROCK;
        }
        if (y > 0 && y < 60)
        {
            return Material.STONE;
        }
        if (y >= 60 && y < 63)
        {
            return Material.DIRT;
        }
        return y == 63 ? Material.GRASS_BLOCK : Material.AIR;
    }

    public void setType(int x, int y, int z, Material type)
    {
        changedBlocks.put(x + "," + y + "," + z, type);
    }

    /**
     * Only records the item and ignores the location, whereas Bukkit spawns a dropped item entity
     * at that place.
     */
    public void dropItemNaturally(Location location, ItemStack item)
    {
        drops.add(item);
    }

    /**
     * Only records and prints the location, whereas Bukkit spawns an actual lightning strike
     * there.
     */
    public void strikeLightning(Location location)
    {
        strikes.add(location);
        System.out.println("Lightning strikes at " + location.getBlockX() + " " + location.getBlockY() + " "
                + location.getBlockZ());
    }

    public List<ItemStack> getDrops()
    {
        return drops;
    }

    public List<Location> getStrikes()
    {
        return strikes;
    }
}
