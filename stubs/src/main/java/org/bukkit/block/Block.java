// Stand-in for the Bukkit API: one block of a world, read and changed through that world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Block
{
    private final World world;
    private final int x;
    private final int y;
    private final int z;

    public Block(World world, int x, int y, int z)
    {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType()
    {
        return world.getType(x, y, z);
    }

    public void setType(Material type)
    {
        world.setType(x, y, z, type);
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    public int getZ()
    {
        return z;
    }

    public Location getLocation()
    {
        return new Location(world, x, y, z, 0, 0);
    }

    // drops one of its material and becomes air
    public boolean breakNaturally()
    {
        Material type = getType();
        if (!type.isItem())
        {
            return false;
        }
        // This stub always drops one item of the block's own material, while Bukkit drops what
        // mining the block would yield.
        world.dropItemNaturally(getLocation(), new ItemStack(type, 1));
        setType(Material.AIR);
        return true;
    }

    @Override
    public String toString()
    {
        return getType() + " at " + x + " " + y + " " + z;
    }
}
