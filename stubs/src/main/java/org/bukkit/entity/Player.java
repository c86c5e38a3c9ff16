// Stand-in for the Bukkit API: a player in the world, who keeps what it is told.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender
{
    private final String name;
    private Location location;
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<String> messages = new ArrayList<>();

    public Player(String name, Location location)
    {
        this.name = name;
        this.location = location;
    }

    public String getDisplayName()
    {
        return name;
    }

    public Location getLocation()
    {
        return location.clone();
    }

    public void teleport(Location location)
    {
        this.location = location.clone();
    }

    // the game's gravity: drops the player onto the first solid block below
    public void fall()
    {
        int y = location.getBlockY();
        while (y > 0 && !getWorld().getType(location.getBlockX(), y - 1, location.getBlockZ()).isSolid())
        {
            y--;
        }
        if (y < location.getBlockY())
        {
            location.setY(y);
        }
    }

    public World getWorld()
    {
        return location.getWorld();
    }

    public PlayerInventory getInventory()
    {
        return inventory;
    }

    @Override
    public void sendMessage(String message)
    {
        messages.add(message);
    }

    public List<String> getMessages()
    {
        return messages;
    }

    // the first block along the player's view (from the eyes, along yaw and pitch) that is not transparent
    // (with no set given: not air), or the block at the distance limit
    public Block getTargetBlock(Set<Material> transparent, int maxDistance)
    {
        double yaw = Math.toRadians(location.getYaw());
        double pitch = Math.toRadians(location.getPitch());
        double dx = -Math.sin(yaw) * Math.cos(pitch);
        double dy = -Math.sin(pitch);
        double dz = Math.cos(yaw) * Math.cos(pitch);
        double eyeY = location.getY() + 1.62;
        Block block = null;
        // Unlike Bukkit, which caps maxDistance at 120 and visits every block crossed, this walks
        // in 0.05 steps that can skip a corner.
        for (double distance = 0; distance <= maxDistance; distance += 0.05)
        {
            block = getWorld().getBlockAt((int) Math.floor(location.getX() + dx * distance),
                    (int) Math.floor(eyeY + dy * distance), (int) Math.floor(location.getZ() + dz * distance));
            if (transparent == null ? !block.getType().isAir() : !transparent.contains(block.getType()))
            {
                break;
            }
        }
        return block;
    }
}
