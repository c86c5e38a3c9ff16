// Stand-in for the Bukkit API: what a player holds in the main hand (AIR when empty).
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory
{
    private ItemStack mainHand = new ItemStack(Material.AIR, 0);

    public ItemStack getItemInMainHand()
    {
        return mainHand;
    }

    /**
     * Null is kept as null, where Bukkit empties the hand.
     */
    public void setItemInMainHand(ItemStack item)
    {
        mainHand = item;
    }
}
