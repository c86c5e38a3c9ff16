// Stand-in for the Bukkit API: the enchantments that TelraRix names.
package org.bukkit.enchantments;

public enum Enchantment
{
    EFFICIENCY, FORTUNE, FIRE_ASPECT, KNOCKBACK, LOOTING, SHARPNESS, SMITE, RESPIRATION, THORNS,
    PROJECTILE_PROTECTION, PROTECTION, FIRE_PROTECTION, DEPTH_STRIDER, SOUL_SPEED, FEATHER_FALLING
}
