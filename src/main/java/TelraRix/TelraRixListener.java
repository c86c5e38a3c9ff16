package TelraRix;

import java.util.HashSet;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Reacts to block breaks and clicks. All state lives in instance fields, so each event overwrites
 * the values left by the previous one.
 */
public class TelraRixListener implements Listener {
  // constructor
  final TelraRix_2 plugin;
  TelraRixListener(TelraRix_2 instance) {
    plugin = instance;
  }

  // declare all global variables.
  public static int choppable_log_size = 13; // number of choppable_log rows that are checked
  /**
   * Loops index choppable_block up to this count, so it must not exceed that array's length of 21.
   */
  public static int choppable_block_size = 21; // update this to contain the right amount of blocks in it
  /**
   * Row layout is log, sapling, planks, leaves. Column 0 is matched against the broken block and
   * column 3 names the leaves to clear. Only those two columns are read in this class.
   */
  public Material[][] choppable_log ={ 
    {Material.ACACIA_LOG, Material.ACACIA_SAPLING, Material.ACACIA_PLANKS, Material.ACACIA_LEAVES},
    {Material.BIRCH_LOG, Material.BIRCH_SAPLING, Material.BIRCH_PLANKS, Material.BIRCH_LEAVES},
    {Material.CHERRY_LOG, Material.CHERRY_SAPLING, Material.CHERRY_PLANKS, Material.CHERRY_LEAVES},
    {Material.DARK_OAK_LOG, Material.DARK_OAK_SAPLING, Material.DARK_OAK_PLANKS, Material.DARK_OAK_LEAVES},
    {Material.JUNGLE_LOG, Material.JUNGLE_SAPLING, Material.JUNGLE_PLANKS, Material.JUNGLE_LEAVES},
    {Material.MANGROVE_LOG, Material.JUNGLE_SAPLING, Material.MANGROVE_PLANKS, Material.MANGROVE_LEAVES},
    {Material.OAK_LOG, Material.OAK_SAPLING, Material.OAK_PLANKS, Material.OAK_LEAVES},
    {Material.PALE_OAK_LOG, Material.PALE_OAK_SAPLING, Material.PALE_OAK_PLANKS, Material.PALE_OAK_LEAVES},
    {Material.SPRUCE_LOG, Material.SPRUCE_SAPLING, Material.SPRUCE_PLANKS, Material.SPRUCE_LEAVES},
    {Material.STRIPPED_ACACIA_LOG, Material.ACACIA_SAPLING, Material.ACACIA_PLANKS, Material.ACACIA_LEAVES},
    {Material.STRIPPED_BIRCH_LOG, Material.BIRCH_SAPLING, Material.BIRCH_PLANKS, Material.BIRCH_LEAVES},
    {Material.STRIPPED_CHERRY_LOG, Material.CHERRY_SAPLING, Material.CHERRY_PLANKS, Material.CHERRY_LEAVES},
    {Material.STRIPPED_DARK_OAK_LOG, Material.DARK_OAK_SAPLING, Material.DARK_OAK_PLANKS, Material.DARK_OAK_LEAVES},
    {Material.STRIPPED_OAK_LOG, Material.OAK_SAPLING, Material.OAK_PLANKS, Material.OAK_LEAVES},
    {Material.STRIPPED_DARK_OAK_LOG, Material.DARK_OAK_SAPLING, Material.DARK_OAK_PLANKS, Material.DARK_OAK_LEAVES},
    {Material.STRIPPED_JUNGLE_LOG, Material.JUNGLE_SAPLING, Material.JUNGLE_PLANKS, Material.JUNGLE_LEAVES},
    {Material.STRIPPED_MANGROVE_LOG, Material.JUNGLE_SAPLING, Material.MANGROVE_PLANKS, Material.MANGROVE_LEAVES},
    {Material.STRIPPED_SPRUCE_LOG, Material.SPRUCE_SAPLING, Material.SPRUCE_PLANKS, Material.SPRUCE_LEAVES},
    {Material.CHERRY_LOG, Material.CHERRY_SAPLING, Material.CHERRY_PLANKS, Material.CHERRY_LEAVES},
  };

  /**
   * Blocks a golden pickaxe can chop. STONE and COBBLESTONE are listed but are excluded by the
   * checks in onBlockBreak.
   */
  public Material[] choppable_block = {Material.STONE, Material.GRANITE, Material.DIORITE, Material.ANDESITE, 
    Material.DEEPSLATE, Material.COBBLED_DEEPSLATE, Material.CALCITE, Material.TUFF, Material.DRIPSTONE_BLOCK, Material.COBBLESTONE, Material.COAL_ORE, 
    Material.IRON_ORE, Material.COPPER_ORE, Material.GOLD_ORE, Material.REDSTONE_ORE, Material.EMERALD_ORE, Material.LAPIS_ORE, 
    Material.DIAMOND_ORE, Material.DEEPSLATE_DIAMOND_ORE, Material.NETHER_GOLD_ORE, Material.NETHER_QUARTZ_ORE};

    
  /**
   * Scratch state shared by every call. A handler must set these before a helper such as
   * processStack reads them.
   */
  int zzz;
  Block wb, original_block;
  Location wl, originalLocation;
  Material wm;
  ItemStack wi;
  boolean logFound, logFound1, logFound2, logFound3, logFound4;
  boolean vineFound, vineFound1, vineFound2, vineFound3, vineFound4;
  Player player;
  Material current_sapling, current_plank, current_leaves, current_log;
  World world;
  Material vine = Material.VINE;
  int originalX, originalY, originalZ;
  int workingX, workingY, workingZ, workingx, workingy, workingz, wX, wY, wZ;
  int xlimit = 40, ylimit = 100, zlimit = 40;
  /**
   * 40 * 100 * 40 = 160,000 doubles, about 1.28 MB, allocated once per listener.
   */
  double tree [][][] = new double [xlimit][ylimit][zlimit];
  double worldx, worldy, worldz;
  
  // end - declare all global variables.

  @EventHandler
  public void onBlockBreak(BlockBreakEvent event) {
    // Fells a whole tree, or a small rock cluster with a golden pickaxe, when a qualifying block
    // is broken. The event is never cancelled, so the broken block itself still breaks the vanilla
    // way.
    player = event.getPlayer();
    PlayerInventory inventory = player.getInventory();

    boolean good_block = false;
    boolean is_chopping_log = false;
    boolean is_chopping_block = false;
    Material original_material, player_tool;
    original_block = event.getBlock();
    wb = event.getBlock();
    originalLocation = original_block.getLocation();
    wl = original_block.getLocation();
    original_material = original_block.getType();
    wm = original_block.getType();
    // Block locations are whole numbers, so the int cast loses nothing.
    originalX = (int) originalLocation.getX();
    originalY = (int) originalLocation.getY();
    originalZ = (int) originalLocation.getZ();
    // With this base, loop offset 20 is the broken block's own column. Offsets 17..23 reach
    // originalX-3..originalX+3.
    workingX = originalX - 20; // 20 block wide, +-10
    workingY = originalY; // stay on the original Y.
    workingZ = originalZ - 20; // 20 blocks wide, +- 10
    player_tool = inventory.getItemInMainHand().getType();

    // get player world
    world = player.getWorld();
    
    // is properly equipped player holding an axe?
    good_block = false;

      // Any other main-hand item, including an empty hand and WOODEN_AXE, returns before any block
      // is touched. Every listed tool can fell a tree. The rock pass further on also requires
      // GOLDEN_PICKAXE.
      switch (player_tool) {
      case IRON_AXE: // fall through
      case GOLDEN_AXE: // fall through
      case DIAMOND_AXE: // fall through
      case NETHERITE_AXE: // fall through
      case STONE_AXE: // fall through
      case DIAMOND_PICKAXE: // fall through
      case GOLDEN_PICKAXE: // fall through
        break;
      default:
        return;
    } // end switch  

    // looking for good log to chop?

    good_block = false;
    // block is equal to what we were trying to break.
    for (int i = 0; i < choppable_log_size; i++) {
      if (original_material == choppable_log[i][0]) {
        // is the original block actually a log?
        good_block = true;
        is_chopping_log = true;
        break;
      }
    }

    // NOT crunching rocks lol

    if (!good_block) {
      for (int i = 0; i < choppable_block_size; i++) {
        // STONE and COBBLESTONE never set good_block, so breaking them ends the handler as a plain
        // break.
        if ((original_material == choppable_block[i]) && (original_material != Material.STONE) && (original_material != Material.COBBLESTONE)) {
          good_block = true;
          is_chopping_block = true;
          break;
        }
      }
    }

    if (!good_block) {
        if (original_material.equals("asdf")) {
          good_block = true;
          is_chopping_block = true;
        }
      }

    // list the boulders here (not really possible to chop these)... unless they
    // place them with survival mode.
    for (int i = 0; i < choppable_block_size; i++) {
    }

    // Unmatched blocks leave the handler and break normally.
    if (!good_block) {
      return;
    }

    // is this the bottom of a tree? Must be standing on dirt/grass type block
    // material for this to work.
    wl.setX(originalX);
    // Looks at the block beneath. wl stays one block below the broken block, and the reward drops
    // use that spot.
    wl.setY(originalY - 1);
    wl.setZ(originalZ);
    wb = wl.getBlock();
    wm = wb.getType();
    // Only a log standing on soil or sand counts as a tree base, so breaking a higher trunk piece
    // is a normal break.
    if (is_chopping_log) {
      if (!((wm == Material.DIRT) || (wm == Material.COARSE_DIRT) || (wm == Material.PODZOL)
          || (wm == Material.ROOTED_DIRT) || (wm == Material.SAND) || (wm == Material.GRASS_BLOCK))) {
        return;
      }
    }

    // so chopping on dirt/grass... with either axe or wooden equivalent that could
    // chop this wood type.

    boolean chopped = false;
    // Every pass matches the exact broken material, so stripped and unstripped logs are treated as
    // different trees.
    if (is_chopping_log) {
      // base loop to get all of the wood of the same type broken. 7x5x7
      for (int x = 17; x < 24; x++) {
        // Trunk base spans ±3 in x and z and runs from the broken level up 4, giving 7x5x7 = 245
        // blocks.
        for (int y = 0; y < 5; y++) {
          for (int z = 17; z < 24; z++) {
            wX = workingX + x;
            wY = workingY + y;
            wZ = workingZ + z;
            wb = world.getBlockAt(wX, wY, wZ);
            wm = wb.getType();
            if (wm.equals(original_material)) {
              // breakNaturally gives the usual drop where the log stood. The extra stack adds one
              // more log at the stump for each log broken.
              wb.breakNaturally();
              chopped = true;
              wi = new ItemStack(original_material, 1);
              world.dropItemNaturally(originalLocation, wi);
            }
          } // end z
        } // end y
      } // end x

      // xz loops should be 21x21x something
      // upper loop to get all of the wood of the same type broken. 21x94x21
      for (int x = 10; x < 31; x++) {
        // ±10 in x and z, 5 to 98 above. That is 21 * 94 * 21 = 41,454 block lookups per tree.
        for (int y = 5; y < 99; y++) {
          for (int z = 10; z < 31; z++) {
            wX = workingX + x;
            wY = workingY + y;
            wZ = workingZ + z;
            wb = world.getBlockAt(wX, wY, wZ);
            wm = wb.getType();
            if (wm.equals(original_material)) {
              wb.breakNaturally();
              chopped = true;
              wi = new ItemStack(original_material, 1);
              world.dropItemNaturally(originalLocation, wi);
            }
          } // end z
        } // end y
      } // end x

      // start leaves
      Material original_leaf;
      // Falls back to ACACIA_LEAVES when no row matches.
      original_leaf = getOriginalLeaf(original_material);
      // base leaves.
      for (int x = 14; x < 27; x++) {
        // Lowest leaves: ±6 wide, levels 0 to 2. Leaves get only their own natural drops.
        for (int y = 0; y < 3; y++) {
          for (int z = 14; z < 27; z++) {
            wX = workingX + x;
            wY = workingY + y;
            wZ = workingZ + z;
            wb = world.getBlockAt(wX, wY, wZ);
            wm = wb.getType();
            if (wm.equals(original_leaf)) {
              wb.breakNaturally();
              chopped = true;
            }
          } // end z
        } // end y
      } // end x

      // base leaves.
      for (int x = 12; x < 29; x++) {
        // ±8 wide, levels 3 to 5.
        for (int y = 3; y < 6; y++) {
          for (int z = 12; z < 29; z++) {
            wX = workingX + x;
            wY = workingY + y;
            wZ = workingZ + z;
            wb = world.getBlockAt(wX, wY, wZ);
            wm = wb.getType();
            if (wm.equals(original_leaf)) {
              wb.breakNaturally();
              chopped = true;
            }
          } // end z
        } // end y
      } // end x

      // upper loop to get leaves broken. 21x93x21
      for (int x = 10; x < 31; x++) {
        // ±10 wide, levels 6 to 98.
        for (int y = 6; y < 99; y++) {
          for (int z = 10; z < 31; z++) {
            wX = workingX + x;
            wY = workingY + y;
            wZ = workingZ + z;
            wb = world.getBlockAt(wX, wY, wZ);
            wm = wb.getType();
            if (wm.equals(original_leaf)) {
              wb.breakNaturally();
              chopped = true;
            }
          } // end z
        } // end y
      } // end x
    } // end if (is_chopping_log)

    if (is_chopping_block && (player_tool == Material.GOLDEN_PICKAXE)) {
      for (int x = 16; x < 25; x++) {
        // Rock cluster spans ±4 in x and z, levels 0 to 4: 9 * 5 * 9 = 405 blocks.
        for (int y = 0; y < 5; y++) {
          for (int z = 16; z < 25; z++) {
            wX = workingX + x;
            wY = workingY + y;
            wZ = workingZ + z;
            wb = world.getBlockAt(wX, wY, wZ);
            wm = wb.getType();
            if ((wm.equals(original_material)) && !wm.equals(Material.COBBLESTONE)
                && !wm.equals(Material.STONE)) {
              wb.breakNaturally();
              chopped = true;
              wi = new ItemStack(original_material, 1);
              world.dropItemNaturally(originalLocation, wi);
              // Sent once per broken block, so a cluster of n blocks sends n messages.
              player.sendMessage("CHOP!");
            }
          } // end z
        } // end y
      } // end x
    } // end if (is_chopping_block)

    // reward for chopping wood!
    if (is_chopping_log && (chopped == true)) {
      // dropflag lies in [1, 11). It exceeds 5 when rnd > 0.4, about 60%, and exceeds 4 when rnd >
      // 0.3, about 70%. Any roll above 5 is also above 4, so a random item always comes with a
      // golden apple.
      double rnd = Math.random();
      double dropflag = (rnd * 10) + 1;
      if (dropflag > 5) {

        // get a list of all of the items in the game
        Material[] materials = Material.values();

        // create a new random number generator, seeded with the current time
        Random random = new Random(System.currentTimeMillis());

        // make a boolean for breaking the while loop (if an item is found)
        boolean foundMaterial = false;
        // create a loop counter initialized to 0
        int loopcounter = 0;
        // grab a random item from the list, and store it in randomMaterial
        Material randomMaterial = materials[random.nextInt(materials.length)];

        // check to see if the selected item is an Item (can be held in hand)
        while (!foundMaterial) {// if we haven't found an item, AND we've done the loop less than 100 times
          // At most 100 redraws follow the first pick. If none is an item, randomMaterial stays a
          // non-item and nothing drops.
          loopcounter++;
          // if we've done less than 100 loops:
          if (loopcounter <= 100) {
            // create a random item again
            randomMaterial = materials[random.nextInt(materials.length)];
            // if this item is an item:
            if (randomMaterial.isItem()) {
              break;
            }
            // if this item isn't an item, and we haven't done 100 times: do the loop over
            // again above
          } else {
            // if we did 100 times, break
            break;
          }
        }
        // if we found an Item
        if (randomMaterial.isItem()) {
          wi = new ItemStack(randomMaterial, 1);
          world.dropItemNaturally(wl, wi);
        }
      }
      if (dropflag > 4) {

        wi = new ItemStack(Material.GOLDEN_APPLE, 1);
        world.dropItemNaturally(wl, wi);
      }
    }

    // end reward for chopping wood!
    if (chopped == true) {
      // Sent only if the tree or rock pass broke something.
      player.sendMessage("Chop!");
    }
  }

  // end_onBlockBreak

  // get the current choppable log's matching source leaves
  public Material getOriginalLeaf(Material original_material) {
    // Scans the first choppable_log_size rows. The last matching row wins, and ACACIA_LEAVES is
    // returned if none match.
    Material original_leaf = Material.ACACIA_LEAVES;
    for (int i = 0; i < choppable_log_size; i++) {
      if (original_material == choppable_log[i][0]) {
        // is the original block actually a log?
        original_leaf = choppable_log[i][3];
      }
    }
    return original_leaf;
  }

  //////////////////////////////////////////////////////////////////////////////
  // BEGIN FUNCTIONS
  //////////////////////////////////////////////////////////////////////////////

  // sends the block material to the player
  public int dumpBlock(Player player, Block block) {
    // Always returns 0.
    Material material = block.getType();
    player.sendMessage("Material: " + material);
    return 0;
  }

  public int dumpBlockxyz(Player player, Location location, double x, double y, double z, String string) {
    // Moves the caller's Location in place, so the caller sees the new coordinates afterwards.
    location.setX(x);
    location.setY(y);
    location.setZ(z);
    Block block = location.getBlock();
    Material material = block.getType();
    player.sendMessage(string + material + " at: " + Double.toString(x) + " " + Double.toString(y) + " " + Double.toString(z));
    return 0;
  }
  
  public boolean isVine(Material material) {
    if (material == Material.VINE) {
      return true;
    }
    return false;
  }

  public boolean isLog(Material material) {
    Material log1 = Material.ACACIA_LOG;
    Material log2 = Material.BIRCH_LOG;
    Material log3 = Material.CHERRY_LOG;
    Material log4 = Material.DARK_OAK_LOG;
    Material log5 = Material.JUNGLE_LOG;
    Material log6 = Material.MANGROVE_LOG;
    Material log7 = Material.OAK_LOG;
    Material log8 = Material.PALE_OAK_LOG;
    Material log9 = Material.SPRUCE_LOG;
    Material log11 = Material.STRIPPED_ACACIA_LOG;
    Material log12 = Material.STRIPPED_BIRCH_LOG;
    Material log13 = Material.STRIPPED_CHERRY_LOG;
    Material log14 = Material.STRIPPED_DARK_OAK_LOG;
    Material log15 = Material.STRIPPED_JUNGLE_LOG;
    Material log16 = Material.STRIPPED_MANGROVE_LOG;
    Material log17 = Material.STRIPPED_OAK_LOG;
    Material log18 = Material.STRIPPED_PALE_OAK_LOG;
    Material log19 = Material.STRIPPED_SPRUCE_LOG;
    // True only for the 18 log types listed above.
    if (material == log1) {
      return true;
    }
    if (material == log2) {
      return true;
    }
    if (material == log3) {
      return true;
    }
    if (material == log4) {
      return true;
    }
    if (material == log5) {
      return true;
    }
    if (material == log6) {
      return true;
    }
    if (material == log7) {
      return true;
    }
    if (material == log8) {
      return true;
    }
    if (material == log9) {
      return true;
    }
    if (material == log11) {
      return true;
    }
    if (material == log12) {
      return true;
    }
    if (material == log13) {
      return true;
    }
    if (material == log14) {
      return true;
    }
    if (material == log15) {
      return true;
    }
    if (material == log16) {
      return true;
    }
    if (material == log17) {
      return true;
    }
    if (material == log18) {
      return true;
    }
    if (material == log19) {
      return true;
    }

    return false;
  }

  public boolean isBlock(Material material) {
    Material b1 = Material.STONE;
    Material b2 = Material.GRANITE;
    Material b3 = Material.DIORITE;
    Material b4 = Material.ANDESITE;
    Material b5 = Material.DEEPSLATE;
    Material b6 = Material.COBBLED_DEEPSLATE;
    Material b7 = Material.CALCITE;
    Material b8 = Material.TUFF;
    Material b9 = Material.DRIPSTONE_BLOCK;
    Material b10 = Material.COBBLESTONE;
    Material b11 = Material.COAL_ORE;
    Material b12 = Material.IRON_ORE;
    Material b13 = Material.COPPER_ORE;
    Material b14 = Material.GOLD_ORE;
    Material b15 = Material.REDSTONE_ORE;
    Material b16 = Material.EMERALD_ORE;
    Material b17 = Material.LAPIS_ORE;
    Material b18 = Material.DIAMOND_ORE;
    Material b19 = Material.DEEPSLATE_DIAMOND_ORE;
    Material b20 = Material.NETHER_GOLD_ORE;
    Material b21 = Material.NETHER_QUARTZ_ORE;
    // Same 21 materials as choppable_block, STONE and COBBLESTONE included.
    if (
      (material == b1) ||
      (material == b2) ||
      (material == b3) ||
      (material == b4) ||
      (material == b5) ||
      (material == b6) ||
      (material == b7) ||
      (material == b8) ||
      (material == b9) ||
      (material == b10) ||
      (material == b11) ||
      (material == b12) ||
      (material == b13) ||
      (material == b14) ||
      (material == b15) ||
      (material == b16) ||
      (material == b17) ||
      (material == b18) ||
      (material == b19) ||
      (material == b20) ||
      (material == b21)
    ) {
      return true;
    }

    return false;
  }

  public boolean isLeaf(Material material) {
    Material l1 = Material.ACACIA_LEAVES;
    Material l2 = Material.BIRCH_LEAVES;
    Material l3 = Material.CHERRY_LEAVES;
    Material l4 = Material.DARK_OAK_LEAVES;
    Material l5 = Material.FLOWERING_AZALEA_LEAVES;
    Material l6 = Material.JUNGLE_LEAVES;
    Material l7 = Material.DARK_OAK_LEAVES;
    Material l8 = Material.MANGROVE_LEAVES;
    Material l9 = Material.OAK_LEAVES;
    Material l10 = Material.DARK_OAK_LEAVES;
    Material l11 = Material.PALE_OAK_LEAVES;
    Material l12 = Material.SPRUCE_LEAVES;
    if (material == l1) {
      return true;
    }
    if (material == l2) {
      return true;
    }
    if (material == l3) {
      return true;
    }
    if (material == l4) {
      return true;
    }
    if (material == l5) {
      return true;
    }
    if (material == l6) {
      return true;
    }
    if (material == l7) {
      return true;
    }
    if (material == l8) {
      return true;
    }
    if (material == l9) {
      return true;
    }
    if (material == l10) {
      return true;
    }
    if (material == l11) {
      return true;
    }
    if (material == l12) {
      return true;
    }

    return false;
  }

  //////////////////////////////////////////////////////////////////////////////
  // END FUNCTIONS
  //////////////////////////////////////////////////////////////////////////////

  public Material getMaterialAtOffset(Block original_block, double x, double y, double z) {
    Material material;
    // Offsets are added to the block's corner. For example, (0, -1, 0) reads the block directly
    // beneath, and a fractional offset lands in whichever block contains the point.
    Location location = original_block.getLocation();
    double original_x = location.getX();
    original_x += x;
    double original_y = location.getY();
    original_y += y;
    double original_z = location.getZ();
    original_z += z;
    location.setX(original_x);
    location.setY(original_y);
    location.setZ(original_z);
    Block block = location.getBlock();
    material = block.getType();
    return material;
  }
  
  public Material getMaterialAtOffset1(Block original_block, double x, double y, double z, boolean logging) {
    Material material;
    Location location = original_block.getLocation();
    double original_x = location.getX();
    original_x += x;
    double original_y = location.getY();
    original_y += y;
    double original_z = location.getZ();
    original_z += z;
    location.setX(original_x);
    location.setY(original_y);
    location.setZ(original_z);
    Block block = location.getBlock();
    material = block.getType();

    return material;
  }

  @EventHandler
  public void onPlayerInteractBlock(PlayerInteractEvent evt) {
    // This event fires once per hand. Dropping the off-hand copy keeps one click from acting
    // twice.
    if (evt.getHand()==EquipmentSlot.OFF_HAND) return; // off hand event ... we are only interested in main hand event.
    
    // A null set makes getTargetBlock treat only air as see-through.
    HashSet<Material> transparents = null;
    player = evt.getPlayer();
    PlayerInventory inventory = player.getInventory();
    Material player_tool = inventory.getItemInMainHand().getType();

    ///////////////////////////////////////////////////////////////////////////
    // IF THE PLAYER RIGHT CLICK ON THIS ITEM, WE DO SOME OTHER CUSTOM STUFF...
    ///////////////////////////////////////////////////////////////////////////
    
    if (player_tool == Material.STICK) {
      // No action check is made, so left and right clicks, on a block or on air, both strike at
      // the target up to 200 blocks away.
      player.getWorld().strikeLightning(player.getTargetBlock(transparents, 200).getLocation());
    } 

    // empty hand: look up the targeted block.
    if (player_tool == Material.AIR) {
      world = player.getWorld();
      // Overwrites the shared world and original_block fields.
      original_block = player.getTargetBlock(transparents,20);
      dumpBlock(player, original_block);
    }


    if (player_tool == Material.BONE) {

    }

  } // end onPlayerInteractBlock

  // cycles wb to the material following wm in the given list
  public boolean processStack(Material[] m) {
    // Sets wb to the entry that follows wm in m, wrapping to m[0] after the last one. For example,
    // m = {A, B, C} with wm = C makes wb A. The first occurrence of wm counts. If wm is absent or
    // m is empty, it returns false and leaves wb unchanged.
    boolean foundFirst = false;
    boolean foundMatch = false;
    Material newM = Material.AIR;
    for (Material i: m) {
      if (foundMatch) {
        newM = i;
        foundFirst = true;
        break;
      }
      if (wm == i) {
        foundMatch = true;
      }
    }
    if (foundMatch && !foundFirst) {
      newM = m[0];
      foundFirst = true;
    }
    if (foundMatch && foundFirst) {
      wb.setType(newM);
      return true;
    }
    return false;
  }
} // end TelraRixListener
