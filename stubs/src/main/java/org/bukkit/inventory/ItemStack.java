// Stand-in for the Bukkit API: a stack of one material, with its enchantments.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack
{
    private final Material type;
    private final int amount;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Material type, int amount)
    {
        this.type = type;
        this.amount = amount;
    }

    public Material getType()
    {
        return type;
    }

    public int getAmount()
    {
        return amount;
    }

    public void addEnchantment(Enchantment enchantment, int level)
    {
        // Any level is stored, while Bukkit throws IllegalArgumentException for an unfitting level
        // or item.
        enchantments.put(enchantment, level);
    }

    public Map<Enchantment, Integer> getEnchantments()
    {
        return enchantments;
    }
}
