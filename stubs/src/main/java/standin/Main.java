// Stand-in for a Minecraft server's host program: loads the plugin jar named by its argument, puts one
// player in a flat world, then takes the player's actions from standard input, one a line, and prints
// what the player is told.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Main
{
    public static void main(String[] args) throws Exception
    {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        Server server = new Server(new File("plugins"));
        URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() },
                Main.class.getClassLoader());
        server.loadPlugin(loader);
        Player player = new Player("Steve", new Location(server.getWorld(), 0.5, 64, 0.5, 0, 0));
        System.out.println("Steve stands at 0.5 64 0.5 on a flat world. Type actions, or stop.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        int told = 0;
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop"))
        {
            try
            {
                act(server, player, line.trim());
            }
            catch (RuntimeException e)
            {
                System.out.println("Cannot do that: " + e);
            }
            List<String> messages = player.getMessages();
            for (; told < messages.size(); told++)
            {
                System.out.println(messages.get(told));
            }
        }
        server.stop();
    }

    static void act(Server server, Player player, String line)
    {
        World world = server.getWorld();
        String[] words = line.split(" +");
        switch (words[0])
        {
            case "":
                break;
            case "tp":
                player.teleport(new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]),
                        Double.parseDouble(words[3]), words.length > 5 ? Float.parseFloat(words[4]) : 0,
                        words.length > 5 ? Float.parseFloat(words[5]) : 0));
                player.fall();
                break;
            case "setblock":
                world.getBlockAt(number(words, 1), number(words, 2), number(words, 3)).setType(material(words[4]));
                break;
            case "fill":
                Material type = material(words[7]);
                int[] from = { number(words, 1), number(words, 2), number(words, 3) };
                int[] to = { number(words, 4), number(words, 5), number(words, 6) };
                for (int x = Math.min(from[0], to[0]); x <= Math.max(from[0], to[0]); x++)
                {
                    for (int y = Math.min(from[1], to[1]); y <= Math.max(from[1], to[1]); y++)
                    {
                        for (int z = Math.min(from[2], to[2]); z <= Math.max(from[2], to[2]); z++)
                        {
                            world.getBlockAt(x, y, z).setType(type);
                        }
                    }
                }
                break;
            case "hold":
                player.getInventory().setItemInMainHand(new ItemStack(material(words[1]), 1));
                break;
            case "break":
                server.breakBlock(player, world.getBlockAt(number(words, 1), number(words, 2), number(words, 3)));
                break;
            case "use":
                server.rightClick(player);
                break;
            case "block":
                System.out.println(world.getBlockAt(number(words, 1), number(words, 2), number(words, 3)).getType());
                break;
            case "where":
                Location location = player.getLocation();
                System.out.println(location.getX() + " " + location.getY() + " " + location.getZ() + " yaw "
                        + location.getYaw() + " pitch " + location.getPitch());
                break;
            case "hand":
                ItemStack item = player.getInventory().getItemInMainHand();
                System.out.println(item.getType() + " " + item.getEnchantments());
                break;
            case "drops":
                Map<Material, Integer> counted = new TreeMap<>();
                for (ItemStack drop : world.getDrops())
                {
                    counted.merge(drop.getType(), drop.getAmount(), Integer::sum);
                }
                System.out.println(counted);
                break;
            default:
                if (!line.startsWith("/"))
                {
                    throw new IllegalArgumentException("unknown action " + words[0]);
                }
                server.dispatchCommand(player, line.substring(1));
        }
    }

    static int number(String[] words, int index)
    {
        return Integer.parseInt(words[index]);
    }

    static Material material(String name)
    {
        Material material = Material.matchMaterial(name);
        if (material == null)
        {
            throw new IllegalArgumentException("no material " + name);
        }
        return material;
    }
}
