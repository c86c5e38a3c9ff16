// Stand-in for a Minecraft server: one flat world, "world"; loads a plugin from its plugin.yml as a server does,
// hands it the commands that plugin.yml declares and the player's block breaks and clicks, stops it.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World("world");
    private final File pluginsFolder;
    private JavaPlugin plugin;
    private Map<String, Object> commands;

    public Server(File pluginsFolder)
    {
        this.pluginsFolder = pluginsFolder;
    }

    public PluginManager getPluginManager()
    {
        return pluginManager;
    }

    public World getWorld()
    {
        return world;
    }

    // the world of that name, else null
    public World getWorld(String name)
    {
        return world.getName().equals(name) ? world : null;
    }

    // reads plugin.yml (name, main, commands) through the plugin's class loader, creates the main class
    // and enables it
    @SuppressWarnings("unchecked")
    public JavaPlugin loadPlugin(ClassLoader loader) throws IOException, ReflectiveOperationException
    {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml"))
        {
            if (in == null)
            {
                throw new IOException("plugin.yml not found");
            }
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        commands = (Map<String, Object>) description.getOrDefault("commands", Map.of());
        plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
                .getDeclaredConstructor().newInstance();
        plugin.init(this, name, new File(pluginsFolder, name));
        plugin.onEnable();
        return plugin;
    }

    // a command line as typed, without its slash
    public void dispatchCommand(CommandSender sender, String commandLine)
    {
        String[] words = commandLine.trim().split(" +");
        String label = words[0].toLowerCase();
        if (!commands.containsKey(label))
        {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try
        {
            // The result of onCommand is dropped; Bukkit sends the command's usage from plugin.yml
            // when it is false, this stub never does.
            plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 1, words.length));
        }
        catch (RuntimeException e)
        {
            e.printStackTrace();
            sender.sendMessage("An internal error occurred while attempting to perform this command");
        }
        if (sender instanceof Player)
        {
            ((Player) sender).fall();
        }
    }

    // the player breaks a block: the event first, then the block breaks
    public void breakBlock(Player player, Block block)
    {
        pluginManager.callEvent(new BlockBreakEvent(block, player));
        // Always breaks, unlike a server, where a cancelled event keeps the block.
        block.breakNaturally();
        player.fall();
    }

    // right click with the main hand
    public void rightClick(Player player)
    {
        pluginManager.callEvent(new PlayerInteractEvent(player, EquipmentSlot.HAND));
        player.fall();
    }

    public void stop()
    {
        plugin.onDisable();
    }
}
