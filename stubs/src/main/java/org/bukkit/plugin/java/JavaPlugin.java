// Stand-in for the Bukkit API: the plugin's main class, given its server, name, data folder and logger
// by the server that loads it; keeps its config.yml as a server does.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin
{
    private Server server;
    private File dataFolder;
    private Logger logger;
    private FileConfiguration config;

    public final void init(Server server, String name, File dataFolder)
    {
        this.server = server;
        this.dataFolder = dataFolder;
        // A plain named Logger is used, while Bukkit gives each plugin a logger that prefixes its
        // messages with the plugin name.
        this.logger = Logger.getLogger(name);
    }

    public Logger getLogger()
    {
        return logger;
    }

    public Server getServer()
    {
        return server;
    }

    public void onEnable()
    {
    }

    public void onDisable()
    {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        return false;
    }

    // copies the plugin's config.yml resource to its data folder when that file is missing
    public void saveDefaultConfig()
    {
        File file = new File(dataFolder, "config.yml");
        if (file.exists())
        {
            return;
        }
        try (InputStream resource = getClass().getClassLoader().getResourceAsStream("config.yml"))
        {
            if (resource == null)
            {
                throw new IllegalArgumentException("The embedded resource 'config.yml' cannot be found");
            }
            dataFolder.mkdirs();
            Files.copy(resource, file.toPath());
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig()
    {
        if (config == null)
        {
            try
            {
                // Only the data folder's file is read, while Bukkit also adds the embedded
                // config.yml as default values.
                config = FileConfiguration.load(new File(dataFolder, "config.yml"));
            }
            catch (IOException e)
            {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    public void saveConfig()
    {
        try
        {
            getConfig().save(new File(dataFolder, "config.yml"));
        }
        catch (IOException e)
        {
            logger.severe("Could not save config.yml: " + e);
        }
    }
}
