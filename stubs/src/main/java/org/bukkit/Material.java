// Stand-in for the Bukkit API: the materials that TelraRix names, BEDROCK for the world's floor and CAVE_AIR
// for caves.
package org.bukkit;

import java.util.Locale;

public enum Material
{
    AIR, CAVE_AIR, BEDROCK, LAVA, VINE, STONE, COBBLESTONE, GRANITE, DIORITE, ANDESITE, DEEPSLATE,
    COBBLED_DEEPSLATE, CALCITE, TUFF, DRIPSTONE_BLOCK, DIRT, COARSE_DIRT, PODZOL, ROOTED_DIRT, SAND, GRASS_BLOCK,
    COAL_ORE, IRON_ORE, COPPER_ORE, GOLD_ORE, REDSTONE_ORE, EMERALD_ORE, LAPIS_ORE, DIAMOND_ORE,
    DEEPSLATE_DIAMOND_ORE, NETHER_GOLD_ORE, NETHER_QUARTZ_ORE,
    ACACIA_LOG, BIRCH_LOG, CHERRY_LOG, DARK_OAK_LOG, JUNGLE_LOG, MANGROVE_LOG, OAK_LOG, PALE_OAK_LOG, SPRUCE_LOG,
    STRIPPED_ACACIA_LOG, STRIPPED_BIRCH_LOG, STRIPPED_CHERRY_LOG, STRIPPED_DARK_OAK_LOG, STRIPPED_JUNGLE_LOG,
    STRIPPED_MANGROVE_LOG, STRIPPED_OAK_LOG, STRIPPED_PALE_OAK_LOG, STRIPPED_SPRUCE_LOG,
    ACACIA_SAPLING, BIRCH_SAPLING, CHERRY_SAPLING, DARK_OAK_SAPLING, JUNGLE_SAPLING, OAK_SAPLING,
    PALE_OAK_SAPLING, SPRUCE_SAPLING,
    ACACIA_PLANKS, BIRCH_PLANKS, CHERRY_PLANKS, DARK_OAK_PLANKS, JUNGLE_PLANKS, MANGROVE_PLANKS, OAK_PLANKS,
    PALE_OAK_PLANKS, SPRUCE_PLANKS,
    ACACIA_LEAVES, BIRCH_LEAVES, CHERRY_LEAVES, DARK_OAK_LEAVES, FLOWERING_AZALEA_LEAVES, JUNGLE_LEAVES,
    MANGROVE_LEAVES, OAK_LEAVES, PALE_OAK_LEAVES, SPRUCE_LEAVES,
    STICK, BONE, GOLDEN_APPLE,
    STONE_AXE, IRON_AXE, GOLDEN_AXE, DIAMOND_AXE, NETHERITE_AXE,
    STONE_PICKAXE, IRON_PICKAXE, GOLDEN_PICKAXE, DIAMOND_PICKAXE,
    STONE_SHOVEL, IRON_SHOVEL, DIAMOND_SHOVEL, STONE_SWORD, IRON_SWORD, DIAMOND_SWORD,
    IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS,
    DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS;

    // the material of that exact name, else null
    public static Material getMaterial(String name)
    {
        for (Material material : values())
        {
            if (material.name().equals(name))
            {
                return material;
            }
        }
        return null;
    }

    // the material that a typed name means: in any case, with or without "minecraft:"
    public static Material matchMaterial(String name)
    {
        // Unlike Bukkit, this stub does not turn spaces into underscores or drop other non-word
        // characters before the lookup.
        return getMaterial(name.replaceFirst("^minecraft:", "").toUpperCase(Locale.ROOT));
    }

    // is it air, in the open or in a cave
    public boolean isAir()
    {
        return this == AIR || this == CAVE_AIR;
    }

    // can it be held and dropped as an item
    public boolean isItem()
    {
        return !isAir() && this != LAVA;
    }

    // can a player stand on it
    public boolean isSolid()
    {
        return !isAir() && this != LAVA && this != VINE && !name().endsWith("_SAPLING");
    }
}
