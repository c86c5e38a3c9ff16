// Stand-in for the Bukkit API: a player clicks with one hand.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.EquipmentSlot;

/**
 * Unlike Bukkit's, it carries no action, clicked block or item.
 */
public class PlayerInteractEvent extends Event
{
    private final Player player;
    private final EquipmentSlot hand;

    public PlayerInteractEvent(Player player, EquipmentSlot hand)
    {
        this.player = player;
        this.hand = hand;
    }

    public Player getPlayer()
    {
        return player;
    }

    public EquipmentSlot getHand()
    {
        return hand;
    }
}
