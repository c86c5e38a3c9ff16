/*
 * Bukkit plugin command handler for moving the player around the world, editing blocks near them,
 * saving and returning to a home point, enchanting the held item and calling down lightning.
 * Bukkit calls onCommand; it wraps the command name and sender in a MyInfo, runs the handler whose
 * name matches and stores that handler's boolean back in the MyInfo, whose final value goes back
 * to Bukkit. Most handlers take the player from MyInfo and read or change blocks through
 * World.getBlockAt, moving one mutable Location step by step before teleporting the player to it.
 * Home points persist between calls in the plugin config, keyed by the player's display name,
 * written by zSetHome and read by zHome.
 */
package TelraRix;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry class; apart from the plugin config it keeps no fields, so each command works only
 * from the sender, its arguments and the current world.
 */
public class TelraRix_2 extends JavaPlugin
{

	
	
    /**
     * Called by Bukkit when the plugin is enabled; event handling is handed to a TelraRixListener
     * built with this plugin and registered with the server's plugin manager.
     */
    @Override
    public void onEnable()
    {
        getLogger().info("Your plugin has been enabled!");
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new TelraRixListener(this), this);

    }

    @Override
    public void onDisable()
    {
        getLogger().info("Your plugin has been disabled.");
    }

    /**
     * Per-command bundle built once in onCommand and passed to every handler, so handlers share
     * the sender, the player cast and the status flag instead of each redoing the cast.
     */
    class MyInfo 
    {
    	private String command;
    	private boolean commandCameFromPlayer;
    	private boolean commandStatus;
    	private CommandSender sender; 
    	private Player player; 
        
    	/**
    	 * Leaves every field at its default (null strings and senders, false flags).
    	 */
    	public MyInfo()
    	{
    		
    	}
    	public MyInfo( String command, CommandSender sender )
    	{
    		// Lowercasing lets onCommand compare against lowercase names, so a command registered
    		// as "ZPut" still matches "zput".
    		this.command=command.toLowerCase();
    		this.sender=sender;
    		// False for the console or any other non-player sender, which is what leaves player
    		// null below.
    		commandCameFromPlayer = sender instanceof Player;
    		// Status starts true and is overwritten only when onCommand stores a handler's result.
    		commandStatus = true;
    		// console and other non-player senders have no player
    		player = commandCameFromPlayer ? (Player) sender : null;
    	}	
    
    	public String getCommand()
    	{
    		return command;
    	}

    	public boolean getCommandStatus()
    	{
    		return commandStatus;
    	}
  
    	public void setCommandStatus(boolean status)
    	{
    		commandStatus = status;
    	}
    	
      	public Player getPlayer()
    	{
    		return player;
    	}
     	public boolean getCommandCameFromPlayer()
    	{
    		return commandCameFromPlayer;
    	}

     	public CommandSender getSender()
    	{
    		return sender;
    	}
     	   	
    }
    
    /**
     * Each command name is tested by its own if with no else, but the names are distinct so at
     * most one handler runs; a name matching none leaves the status at true and sends nothing.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
     	MyInfo myInfo = new MyInfo(cmd.getName(),sender);
     	
        if (myInfo.getCommand().equals("zversion"))
        {
            sender.sendMessage("Zootal Commands version 28 July 2019");
        }
        
        if (myInfo.getCommand().equals("zsmite"))
        {
            sender.sendMessage("About to call strikeWithLightning");
            // The third argument fills strikeWithLightning's levelOfDamage parameter with 0.
            myInfo.setCommandStatus( strikeWithLightning(args,myInfo,0));
        }
       
        if (myInfo.getCommand().equals("zput"))
        {
            sender.sendMessage("PUtting");
            myInfo.setCommandStatus( putMeSomewhere(args,myInfo));
        }
        
        if (myInfo.getCommand().equals("zthru"))
        {
            sender.sendMessage("PUtting Thru");
            myInfo.setCommandStatus( thru(args,myInfo));
        }
        
        if (myInfo.getCommand().equals("zfind"))
        {
            sender.sendMessage("Finding");
            myInfo.setCommandStatus( find(args,myInfo));
        }
        
        if (myInfo.getCommand().equals("zoot"))
        {
        	// zoot returns nothing, so success is recorded here rather than taken from a result.
        	zoot( args, myInfo);
        	myInfo.setCommandStatus(true);
        }
        
        if (myInfo.getCommand().equals("zpimpmystick"))
        {
            sender.sendMessage("Pimping Stick!");
          	myInfo.setCommandStatus( pimpMyStick(args,myInfo));
          	sender.sendMessage("Stick Pimped!");
        }
        
        if (myInfo.getCommand().equals("zhelp"))
        {
           	myInfo.setCommandStatus( zHelp( myInfo));
        }
 
        if (myInfo.getCommand().equals("zrest"))
        {
         	myInfo.setCommandStatus( restOnColumn(myInfo));
        }
        
        if (myInfo.getCommand().equals("zunrest"))
        {
         	myInfo.setCommandStatus( unRest(myInfo));
        }
               
        if (myInfo.getCommand().equals("zup"))
        {
         	myInfo.setCommandStatus( zUp( myInfo));
        }

        if (myInfo.getCommand().equals("zdown"))
        {
         	myInfo.setCommandStatus( zDown( myInfo));
        }
       
        if (myInfo.getCommand().equals("home"))
        {   
       	   sender.sendMessage("Home again Home again");
         	myInfo.setCommandStatus( zHome( myInfo));
        }

        if (myInfo.getCommand().equals("sethome"))
        {   
         	sender.sendMessage("Setting home");
         	myInfo.setCommandStatus( zSetHome( myInfo));
        }
        // Of the handlers called above, only pimpMyStick can return false, when the sender is not
        // a player; every other handler reports its own problems to the player and returns true.
        if (!myInfo.getCommandStatus() )
        {
	        sender.sendMessage("Invalid options. Usage is as follows:");
	        sender.sendMessage("TODO: put something here");
        }
         // Returning false tells Bukkit the command was misused, which makes it show the command's
         // registered usage text as well.
         return myInfo.getCommandStatus();
    }

	/**
	 * Moves the player next to where they are looking: with no argument onto the top of the
	 * looked-at block, with one integer argument that many blocks along the line toward it,
	 * carving a two-high gap there first. Any argument count other than one is treated as no
	 * distance, and a non-integer argument makes Integer.parseInt throw NumberFormatException.
	 */
	public boolean putMeSomewhere(String[] args, MyInfo myInfo)
	{
		// args usage is any combination of 0 or 1 int parameter(s)

		//final coordinates for a fixed distance put
		double X;
		double Y;
		double Z;
		
		CommandSender sender = myInfo.getSender();
		// Only read when fixedDistanceEntered is true, and in that case the parsed argument has
		// already replaced this default.
		double manualPutDistance = 1.0e0;
		boolean fixedDistanceEntered = false;
				
		Player player = myInfo.getPlayer();
		World world = player.getWorld();
		
		if (args.length==1) 
		{
			manualPutDistance =Integer.parseInt(args[0]);
			fixedDistanceEntered = true;
		}
		
		// A null transparency set makes Bukkit treat only air as see-through, so this is the first
		// non-air block within 2000 blocks of the player's line of sight.
		Block targetBlock = player.getTargetBlock(null, 2000);
		Location targetLocation = targetBlock.getLocation();
		
		 Location playerLocation = player.getLocation();
		
		if (fixedDistanceEntered )
		{
			//player in square brackets, x,y,z
			double[] playerXYZ = { playerLocation.getBlockX(), 
					               playerLocation.getBlockY(),
					               playerLocation.getBlockZ()   };
			
			//target in square brackets, x,y,z
			double[] targetXYZ= {targetLocation.getBlockX(), 
		            targetLocation.getBlockY(),
		            targetLocation.getBlockZ()   };
			
			//delta in square brackets, x,y,z
			double[] delta = {Math.abs(targetXYZ[0] - playerXYZ[0]), 
		            Math.abs(targetXYZ[1] - playerXYZ[1]), 
		            Math.abs(targetXYZ[2] - playerXYZ[2])
		  }; 

			// The straight-line distance is cut down to a whole number, e.g. deltas 3,4,0 give 5
			// and deltas 1,1,0 give 1 rather than about 1.41.
			double putDistance = (int)Math.sqrt(
			    		(delta[0]*delta[0]) +
			    		(delta[1]*delta[1]) +
			    		(delta[2]*delta[2])
			    		);
			// Checked before the divisions below, which would otherwise divide by a zero
			// putDistance when the target is the player's own block.
			if ((delta[0] == 0.0) && (delta[1] == 0.0) && (delta[2] == 0.0))
			{
				sender.sendMessage("Can't move - is your head in a torch or water?");
				return true;
			}
			// Unsigned direction components; the signs are put back from the target/player
			// comparison a few lines down. Example: player (0,64,0), target (3,64,4), argument 2
			// gives factors 0.6, 0, 0.8, offsets 1.2, 0, 1.6 and a destination of (1,64,1) after
			// the int casts.
			double xFactor = delta[0]/putDistance;
			double yFactor = delta[1]/putDistance;
			double zFactor = delta[2]/putDistance;
			
			
			double newX = manualPutDistance*xFactor;
			double newY = manualPutDistance*yFactor;
			double newZ = manualPutDistance*zFactor;
			
			
			if (targetXYZ[0]<playerXYZ[0]) newX = 0.0 - newX; 
			if (targetXYZ[1]<playerXYZ[1]) newY = 0.0 - newY; 
			if (targetXYZ[2]<playerXYZ[2]) newZ = 0.0 - newZ; 
			
			X = playerXYZ[0]+newX;
			Y = playerXYZ[1]+newY;
			Z = playerXYZ[2]+newZ;

			// Keeps the destination height between 1 and 255 before any blocks are cleared.
			if (Y>255.0) Y = 255.0;
			if (Y<1.0) Y = 1.0;
			
			
			// Casting to int truncates toward zero, so a negative X of -1.2 becomes -1, not -2.
			targetLocation.setX( (int)(X) );
			targetLocation.setY( (int)(Y) );
			targetLocation.setZ( (int)(Z) );
		 }
		
		 targetBlock = world.getBlockAt(targetLocation);
		 Material blockID = targetBlock.getType();
		 
		if (fixedDistanceEntered )
		{	
			int i;
			// Clears heights j0-1 to j0+2, then leaves the location at j0+1, so the player lands
			// in a space at least two blocks tall.
			int j0 = targetBlock.getY();
			// clear four blocks to air, from one below to two above
			for (i=-1;i<3;i++)  
			{
				targetLocation.setY(j0+i);
				targetBlock = world.getBlockAt(targetLocation);
	 		    targetBlock.setType(Material.AIR);	
			}
			targetLocation.setY(j0+1);
		}
		// drop down through air
		int counter = 0;
		// In the fixed-distance case targetBlock is still the topmost cleared block (j0+2) from
		// the last clearing pass, so the first step of the loop below moves j to j0+1, level with
		// the location.
		int j = targetBlock.getY();
		targetBlock = world.getBlockAt(targetLocation);
		blockID = targetBlock.getType();
		 
		// Drops at most 100 blocks through air; water, lava and solids all stop it because none of
		// them count as air, and after 100 steps the location may still be over air.
		while 
		(
				( blockID.isAir()) && ( counter < 100)
		)	 
		{
				j=j-1;
				targetLocation.setY(j);
				targetBlock = world.getBlockAt(targetLocation);
				blockID = targetBlock.getType();
				counter++;
		}
			
		j=j+1; //the previous while parks us in lava, water or some other solid block. so go back above it.
		targetLocation.setY(j);
		
		// Guards the teleport against heights outside 1 to 255, which the 100-step drop or the
		// no-argument path can reach.
		if ( (targetLocation.getY()>255.0) ||  (targetLocation.getY()<1.0))
		{
			sender.sendMessage("Something went wrong and we can't move you. Please tell Robin about this.");
		}
		else
		{
			player.teleport(targetLocation);
		}
		return true;
	}

	/**
	 * Looks for a standing space beyond a wall, scanning along the horizontal axis on which the
	 * target lies furthest from the player, starting three blocks away at the player's foot
	 * height, which never changes during the scan.
	 */
	public boolean thru( String[] args,  MyInfo myInfo)
	{
		CommandSender sender = myInfo.getSender();
				
		Player player = myInfo.getPlayer();
		World world = player.getWorld();
		
		Block targetBlock = player.getTargetBlock(null, 2000);
		Location targetLocation = targetBlock.getLocation();
		
		 Location playerLocation = player.getLocation();
		
		//player in square brackets, x,y,z
		double[] playerXYZ = { playerLocation.getBlockX(), 
				               playerLocation.getBlockY(),
				               playerLocation.getBlockZ()   };
		
		//target in square brackets, x,y,z
		double[] targetXYZ= {targetLocation.getBlockX(), 
	            targetLocation.getBlockY(),
	            targetLocation.getBlockZ()   };
		
		double deltaX = Math.abs(targetXYZ[0] - playerXYZ[0]);
		double deltaY = Math.abs(targetXYZ[1] - playerXYZ[1]);
		double deltaZ = Math.abs(targetXYZ[2] - playerXYZ[2]);

		// A zero offset on every axis leaves no direction to walk in, so the command stops here.
		if ((deltaX == 0.0) && (deltaY == 0.0) && (deltaZ == 0.0))
		{
			sender.sendMessage("Can't move - is your head in a torch or water?");
			return true;
		}
		

		int offsetX = 0;
		int offsetZ = 0;  //only one of these offsets may be set to -1 or +1 now.
		
		// Ties go to the Z axis. Example: player at (0,64,0) looking at (10,65,2) gives deltaX 10
		// > deltaZ 2, so offsetX is 1 and the scan begins at (3,64,0).
		if ( deltaX > deltaZ )
		{
			if ( targetXYZ[0] > playerXYZ[0])
				offsetX = 1;
			else
				offsetX = -1;
		}
		else
		{
			if (targetXYZ[2] > playerXYZ[2])
				offsetZ = 1;
			else
				offsetZ = -1 ;
		}		
		
		double newX = playerXYZ[0] + offsetX*3;
		double newZ = playerXYZ[2] + offsetZ*3;
		double newY = playerXYZ[1];
		
		
		boolean targetFound = false;
		int counter = 0;
		
		// Stops when a space is found, when the scan strays 1000 blocks along X or Z from the
		// player, or after 10240 steps.
		while
		( 
				(! targetFound) &&
				(newX-playerXYZ[0] < 1000) && (newX-playerXYZ[0] > -1000) &&
				(newZ-playerXYZ[2] < 1000) && (newZ-playerXYZ[2] > -1000) &
				(counter < 10240)
		 )
		{
			counter++;
		targetLocation.setX( (int)(newX) );
		targetLocation.setY( (int)(newY) );
		targetLocation.setZ( (int)(newZ) );
		targetBlock = world.getBlockAt(targetLocation);
		Material blockID = targetBlock.getType();
		
		// The column's starting coordinates are saved so a failed probe below can be undone before
		// stepping on.
		double tempX = newX;
		double tempY = newY;
		double tempZ = newZ;
		double finalX = 0.0;
		double finalY = 0.0;
		double finalZ = 0.0;
		finalX = newX + offsetX;
		finalY = newY + 1.0f;
		finalZ = newZ + offsetZ;
		
		// A match needs four air blocks: foot and head height in this column and in the next one
		// along the walk; any failure leaves the coordinates to be restored from
		// tempX/tempY/tempZ.
		if (blockID.isAir()) // Is it air at foot height
		{
			newY = newY + 1.0f;
			targetLocation.setY( (int)(newY) );
		    targetBlock = world.getBlockAt(targetLocation);
		    blockID = targetBlock.getType();
		    if (blockID.isAir()) // Is it air at head height
			{
		    	newX = newX + offsetX; //tested air at head height - assume this is the teleport target so move there
		    	newZ = newZ + offsetZ;
				newY = newY - 1.0f; //go back to ground level. if this is walkable, it is the teleport target.
				targetLocation.setY( (int)(newY) );
			    targetBlock = world.getBlockAt(targetLocation);
			    blockID = targetBlock.getType();
			    if (blockID.isAir()) // looking for solid ground. hit this so new ground is assumed to be air
				{									 //go up space for two blocks to try to find target
			    	newY = newY + 1.0f; //assume previous is air - go up 1
					targetLocation.setY( (int)(newY) );
				    targetBlock = world.getBlockAt(targetLocation);
				    blockID = targetBlock.getType();				    
				       if (blockID.isAir()) // Is it air above air no ground
						{
				    	   newX = finalX;
				    	   // finalY is the starting height plus one, so minus two gives the block
				    	   // just under foot level in the next column.
				    	   newY = finalY - 2.0f; //yes it is air for the third time so go down two to see if we found ground
				    	   newZ = finalZ;
				    	   		//we are at ground level
				    	   targetLocation.setX( (int)(newX) );
						   targetLocation.setY( (int)(newY) );
						   targetLocation.setZ( (int)(newZ) );
						   targetBlock = world.getBlockAt(targetLocation);
						   blockID = targetBlock.getType();							   
						   // The floor under the next column and then under the current one is
						   // turned to stone unless already solid, so the player will not fall on
						   // arrival.
						   if (! blockID.isSolid()) targetBlock.setType(Material.STONE);
						   newX = newX - offsetX;
						   newZ = newZ - offsetZ;
						   targetLocation.setX( (int)(newX) );
						   targetLocation.setZ( (int)(newZ) );
						   targetBlock = world.getBlockAt(targetLocation);
						   blockID = targetBlock.getType();							   
						   if (! blockID.isSolid()) targetBlock.setType(Material.STONE);
						   // The location now holds the current column's X and Z with the floor
						   // height; the else branch below lifts it back to the saved foot height
						   // before teleporting.
						   targetFound = true;  //Found it!
						} // air above air no ground
				} // looking for solid ground. hit this so new ground is assumed to be air											
			 }//Is it air at head height				
			   
		 }//Is it air at foot height

		if (! targetFound)
		{
		 //no target
		 newX = tempX;
		 newY = tempY;
		 newZ = tempZ;
		 newX = newX + offsetX;
		 newZ = newZ + offsetZ;
		}
		else
		{
		 //target		
		   targetLocation.setY( (int)(tempY) );		
		}
	}
		

		// When the scan ends without a space, nothing is sent and the command still returns true.
		if (targetFound)
		{
		if ( (targetLocation.getY()>255.0) ||  (targetLocation.getY()<1.0))
		{
			sender.sendMessage("Something went wrong and we can't move you. Please tell Robin about this.");
		}
		else
		{
			sender.sendMessage("zThru - here we go!");
			player.teleport(targetLocation);
		}
		}
		return true;
	}

	/**
	 * Searches for the first block of the type named in the single argument, walking along the
	 * same dominant axis as thru and checking a 20 by 20 slice at right angles to the walk at each
	 * step.
	 */
	public boolean find( String[] args,  MyInfo myInfo)
	{
		CommandSender sender = myInfo.getSender();
				
		Player player = myInfo.getPlayer();
		World world = player.getWorld();
		
		if (args.length==1) 
		{
			Material blockToSearchFor;
			// matchMaterial returns null when the name matches no Material, which is handled right
			// after.
			blockToSearchFor = Material.matchMaterial(args[0]);
			if (blockToSearchFor == null)
			{
				sender.sendMessage("No such block type: " + args[0]);
				return true;
			}

			double tempX  = 0.0;
			double tempY  = 0.0;
			double tempZ  = 0.0;
			
			Block targetBlock = player.getTargetBlock(null, 2000);
			Location targetLocation = targetBlock.getLocation();
			
			Location playerLocation = player.getLocation();
			
			
			//player in square brackets, x,y,z
			double[] playerXYZ = { playerLocation.getBlockX(), 
					               playerLocation.getBlockY(),
					               playerLocation.getBlockZ()   };
			
			//target in square brackets, x,y,z
			double[] targetXYZ= {targetLocation.getBlockX(), 
		            targetLocation.getBlockY(),
		            targetLocation.getBlockZ()   };
			
			double deltaX = Math.abs(targetXYZ[0] - playerXYZ[0]);
			double deltaY = Math.abs(targetXYZ[1] - playerXYZ[1]);
			double deltaZ = Math.abs(targetXYZ[2] - playerXYZ[2]);

			if ((deltaX == 0.0) && (deltaY == 0.0) && (deltaZ == 0.0))
			{
				sender.sendMessage("Can't move - is your head in a torch or water?");
				return true;
			}
			
			int offsetX = 0;
			int offsetZ = 0;  //only one of these offsets may be set to -1 or +1 now.
			if ( deltaX > deltaZ )
			{
				if ( targetXYZ[0] > playerXYZ[0])
					offsetX = 1;
				else
					offsetX = -1;
			}
			else
			{
				if (targetXYZ[2] > playerXYZ[2])
					offsetZ = 1;
				else
					offsetZ = -1 ;
			}		
			
			double newX = playerXYZ[0] + offsetX*3;
			double newZ = playerXYZ[2] + offsetZ*3;
			double newY = playerXYZ[1];
			
			// The slice is centred one block above the player's feet, so each step covers heights
			// from feet-9 to feet+10.
			newY = newY + 1.0f;
			
			boolean targetFound = false;
			int counter = 0;
			
			// Up to 1024 steps of 400 blocks each, so a miss reads 409,600 blocks before giving
			// up.
			while
			( 
					(! targetFound) &
							(counter < 1024)
			 )
			{
				counter++;
				targetLocation.setX( (int)(newX) );
				targetLocation.setY( (int)(newY) );
				targetLocation.setZ( (int)(newZ) );
				targetBlock = world.getBlockAt(targetLocation);
				Material blockID = targetBlock.getType();
				
				double xzWidth = 20.0f;
				tempX = newX;
				tempY = newY;
				tempZ = newZ;
				double yCounter = 0.0f;
				
				// scan a vertical slice across the walking direction
				for ( double xzCounter=-(xzWidth/2.0f); xzCounter<(xzWidth/2.0f); xzCounter ++)
				{
					for ( yCounter=-10; yCounter<10; yCounter ++)
					{
						tempY = newY + yCounter;
						
						if ( offsetX == 0 ) 
						{
							tempX = newX+xzCounter;
							tempZ=newZ;
						}
						else 
						{
							tempZ = newZ+xzCounter;
							tempX=newX;
						}
					
						targetLocation.setX( (int)(tempX) );
						targetLocation.setY( (int)(tempY) );
						targetLocation.setZ( (int)(tempZ) );
						targetBlock = world.getBlockAt(targetLocation);
				
						blockID = targetBlock.getType();
						if (blockID == blockToSearchFor) 
						{
							// The first match is reported using the Block's own toString text,
							// which includes its position, and the search ends there.
							sender.sendMessage(targetBlock.toString());
							return true;
						}
					}
				}

				// Advances one block along whichever axis was chosen, keeping the slice at the
				// same height.
				if (offsetX == 0) newZ=newZ+offsetZ;
				else newX=newX+offsetX;

			}
			sender.sendMessage("Block not found :(");
		}
		else
		{
			sender.sendMessage("Usage: zfind <block type to search for>");
		}
		return true;
	}
	
	/**
	 * Sends through the player rather than the sender, so it needs a player; the list is written
	 * out here rather than taken from the registered commands.
	 */
	public boolean zHelp( MyInfo myInfo)
	{
		Player player = myInfo.getPlayer();
        player.sendMessage("zSmite");
        player.sendMessage("zPimpMyStick");
        player.sendMessage("zRest");
        player.sendMessage("zUnRest");
        player.sendMessage("zUp");
        player.sendMessage("zDown");
        player.sendMessage("zPut");
        player.sendMessage("zFind");
        player.sendMessage("home (!!!)");
        return true;
	}
	
	public boolean zSetHome( MyInfo myInfo)
	{
		// Bukkit's saveDefaultConfig writes the bundled config.yml only when the data folder has
		// none yet, so existing homes are kept.
		this.saveDefaultConfig();
		Player player = myInfo.getPlayer();
        String playerName = player.getDisplayName();
        Location location = player.getLocation();
        double xx = location.getX();
        double yy = location.getY();
        double zz = location.getZ();
        
        // Stored as one comma-separated string such as "12.5,64.0,-3.3,world"; facing is not
        // stored.
        String output = String.valueOf(xx)+","+String.valueOf(yy)+","+String.valueOf(zz)+","+location.getWorld().getName();
        // Keyed by display name, so a player whose display name changes looks up a different entry
        // in zHome.
        this.getConfig().set(playerName,output);
    	this.saveConfig();
        return true;
	}
	
	public boolean zHome( MyInfo myInfo)
	{
		this.saveDefaultConfig();
		Player player = myInfo.getPlayer();
        String playerName = player.getDisplayName();
        // The current location is reused so the player keeps their facing; only X, Y, Z and, when
        // stored, the world are replaced.
        Location location = player.getLocation();
        String xyz = this.getConfig().getString(playerName);
        if (xyz==null)
        {
        	player.sendMessage("You must set a home location by using /sethome");
        	return true;
        }
        String[] xyz1;
    	// A value with fewer than three comma parts makes the index reads below throw, and a part
    	// that is not a number makes parseDouble throw NumberFormatException.
    	xyz1 = xyz.split(",");
        double xx = Double.parseDouble(xyz1[0]);
        double yy = Double.parseDouble(xyz1[1]);
        double zz = Double.parseDouble(xyz1[2]);
        location.setX(xx);
        location.setY(yy);
        location.setZ(zz);
        // Entries without a fourth part leave the player in their current world; getWorld returns
        // null for a name with no loaded world.
        if (xyz1.length > 3) location.setWorld(this.getServer().getWorld(xyz1[3]));
        player.teleport(location);
        player.sendMessage("You have been sent home");
        return true;
	}
	
	public boolean zDown( MyInfo myInfo)
	{
		// Mode 2 starts zMove's downward search; zUp uses mode 1.
		int mode=2;
		zMove(mode,myInfo);
		return true;
	}

	public boolean zUp( MyInfo myInfo)
	{
		int mode=1;
		zMove(mode,myInfo);
		return true;
	}

	/**
	 * Teleports to the next open chamber above or below using a mode-driven loop: 1 finds the
	 * first non-air block going up, 11 climbs through it to air with room to stand, 2 finds the
	 * first air going down, 21 falls through that air to a floor; 666 ends the loop on success.
	 */
	public boolean zMove(int mode, MyInfo myInfo)
	{
		int Y = 0;
		Player player = myInfo.getPlayer();

		World world = player.getWorld();
		Location location = player.getLocation();

		Block block = world.getBlockAt(location);
		Material blockID = block.getType();
		Y = block.getY();
		// Going down starts one block under the feet, and the loop steps once more before its
		// first check, so the first block tested is two below the feet.
		if  (mode == 2) 
		{
			Y = Y - 1;
			location.setY(Y);

		}
		int airStart=0;
		// The search runs only while Y stays between 2 and 249; hitting either end without success
		// falls to the messages after the loop.
		while ( (Y > 1) && (Y < 250))
    	{
			if ((mode == 2) || ( mode == 21 ))
			{
				Y = Y - 1;
				location.setY(Y);
				block = world.getBlockAt(location);
				blockID = block.getType();
			}
			else
			{
				Y = Y + 1;
				location.setY(Y);
				block = world.getBlockAt(location);
				blockID = block.getType();
			}		
	
			switch(mode)
			{
				case 1: // mode 1, looking for the first non-air block going up
							
						{
							if (! blockID.isAir() )
							{
									mode=11;
									airStart = Y;
							}
						}
						break;
	
				case 2:	// mode 2, looking for the first air block going down

						{
							if (blockID.isAir() )
							{
									mode=21;
									airStart = Y;
							}
						}
						break;
	
				case 11: // mode 11, inside blocks going up, looking for air with room to stand
							
						{
							// Example: feet at 64 with solid blocks from 65 to 70: mode 1 becomes
							// 11 at 65 and climbs to air at 71, then reads 70, 72 and 73; if 72
							// and 73 are air and 70 is not lava, Y returns to 71 and the player is
							// teleported there.
							if (blockID.isAir() )
							{
								//one block lower
								Y=Y-1;
								location.setY(Y);
								block = world.getBlockAt(location);
								Material blockID0 = block.getType();
								
								//two blocks higher
								Y=Y+2;
								location.setY(Y);
								block = world.getBlockAt(location);
								Material blockID1 = block.getType();
								
								//three blocks higher
								Y=Y+1;
								location.setY(Y);
								block = world.getBlockAt(location);
								Material blockID2 = block.getType();
								
								if ((blockID1.isAir()) && (blockID2.isAir()))
								{
									//check for lava in the block we would stand on
									if ((blockID0 != Material.LAVA) && (blockID0 != Material.LAVA))
									{
											Y=Y-2;
										// if we got here then its safe to teleport
										location.setY(Y);
										player.teleport(location);
										mode = 666;
									}
									else
									{
										mode = 1;
										
									}
						
								}
								else
								{
										// With the space too short, Y is left two blocks higher,
										// so mode 1 resumes the search from three above the air
										// block that was found.
										mode = 1;
									}
							}	
						}
						break;
	
				case 21: // mode 21, inside air going down, looking for the first non-air block
						{
							// Example: air first found at 50 sets airStart to 50; falling through
							// 49 to stone at 48 gives 49 < 50, so the player lands at 49 with air
							// at 49 and 50.
							if ((Y+1 < airStart) && (! blockID.isAir()) && (blockID != Material.LAVA) && (blockID != Material.LAVA))
							{
							{
								Y = Y + 1;
								location.setY(Y);
								player.teleport(location);
								mode = 666; //666 is our success loop terminator
							}
							} 
							// A floor straight under a one-block gap sends the search back to mode
							// 2; a lava block matches neither test, so mode 21 carries on downward
							// past it.
							if ((Y+1 >= airStart) && (! blockID.isAir()) && (blockID != Material.LAVA) && (blockID != Material.LAVA))
							{
								//the air gap is too low to stand in,
								//try for an empty chamber below it
									mode=2;
							}
						}
						break;
	      }
			if (mode == 666) break; //success
		
    	}
		
		// Modes 11 and 21 left over after the loop, meaning the range ran out partway through a
		// chamber, reach the default message.
		switch(mode)
		{
			case 666: 
						player.sendMessage("Teleportation success!");
						break;
			case 1: 
			case 2: 
					player.sendMessage("Did not find an emtpy chamber to teleport you to");
					break;
			default:
					player.sendMessage("Plugin fail. This should not happen unless your world is fubar!") ;
		}	
		
		return true;
	}

	public boolean pimpMyStick( String[] args,  MyInfo myInfo) 
	{
        CommandSender sender = myInfo.getSender();
		Player player = myInfo.getPlayer();
		
		// The only path in the handlers that returns false, which makes onCommand send its usage
		// message.
		if (player == null)
		{
			this.getLogger().info("player is null. Why?");
			return false; //not player sender -maybe console.
		}
		

		PlayerInventory inventory = player.getInventory();
		
		Material player_tool = inventory.getItemInMainHand().getType();
		// Enchantments are added to the item stack returned for the main hand; items of any type
		// not listed below get none.
		ItemStack wi = inventory.getItemInMainHand();
		
   		sender.sendMessage("Item: "+player_tool+" being pimped!");
   		
   	  	if (player_tool == Material.IRON_SHOVEL)
   		{
   				wi.addEnchantment(Enchantment.EFFICIENCY, 3);
   				wi.addEnchantment(Enchantment.FORTUNE, 3);		
   		}	

   	  	if (player_tool == Material.STONE_SHOVEL)
   		{
   				wi.addEnchantment(Enchantment.EFFICIENCY, 3);
  				wi.addEnchantment(Enchantment.FORTUNE, 3);		
   		}
   	  	
   	  	if (player_tool == Material.DIAMOND_SHOVEL)
   		{
   				wi.addEnchantment(Enchantment.EFFICIENCY, 3);
   				wi.addEnchantment(Enchantment.FORTUNE, 3);		
   		}
   		
   	  	
   		if (player_tool == Material.STONE_PICKAXE)
   		{
   				wi.addEnchantment(Enchantment.EFFICIENCY, 3);
   				wi.addEnchantment(Enchantment.FORTUNE, 3);		
   		}

   		
   		if (player_tool == Material.IRON_PICKAXE)
   		{
   				wi.addEnchantment(Enchantment.EFFICIENCY, 3);
   				wi.addEnchantment(Enchantment.FORTUNE, 3);	   				
   		}
   		
   		if (player_tool == Material.DIAMOND_PICKAXE)
   		{
   				wi.addEnchantment(Enchantment.EFFICIENCY, 3);
   				wi.addEnchantment(Enchantment.FORTUNE, 3);		
   		}
   		
   		if (player_tool == Material.STONE_AXE)
   		{
   				wi.addEnchantment(Enchantment.EFFICIENCY, 3);
   				wi.addEnchantment(Enchantment.FORTUNE, 3);		
   		}
   			
   		if (player_tool == Material.IRON_AXE)
   		{
   				wi.addEnchantment(Enchantment.EFFICIENCY, 3);
   				wi.addEnchantment(Enchantment.FORTUNE, 3);		
   		}

   		if (player_tool == Material.STONE_SWORD)
   		{
   				wi.addEnchantment(Enchantment.FIRE_ASPECT, 2);
   				wi.addEnchantment(Enchantment.KNOCKBACK, 2);
   				wi.addEnchantment(Enchantment.LOOTING, 3);
   				wi.addEnchantment(Enchantment.SHARPNESS, 5);
   				wi.addEnchantment(Enchantment.SMITE, 5);
   		
   		}

		if (player_tool == Material.IRON_SWORD)
   		{
   				wi.addEnchantment(Enchantment.FIRE_ASPECT, 2);
   				wi.addEnchantment(Enchantment.KNOCKBACK, 2);
   				wi.addEnchantment(Enchantment.LOOTING, 3);
   				wi.addEnchantment(Enchantment.SHARPNESS, 5);
   				wi.addEnchantment(Enchantment.SMITE, 5);
   		
   		}
		
		if (player_tool == Material.DIAMOND_SWORD)
   		{
   				wi.addEnchantment(Enchantment.FIRE_ASPECT, 2);
   				wi.addEnchantment(Enchantment.KNOCKBACK, 2);
   				wi.addEnchantment(Enchantment.LOOTING, 3);
   				wi.addEnchantment(Enchantment.SHARPNESS, 5);
   				wi.addEnchantment(Enchantment.SMITE, 5);
   		
   		}
		if (player_tool == Material.IRON_HELMET)
		{
			wi.addEnchantment(Enchantment.RESPIRATION, 3);
   			wi.addEnchantment(Enchantment.THORNS, 3);
		}
		
		if (player_tool == Material.DIAMOND_HELMET)
		{
			wi.addEnchantment(Enchantment.RESPIRATION, 3);
   			wi.addEnchantment(Enchantment.THORNS, 3);
		}
		if (player_tool == Material.IRON_CHESTPLATE)
		{
			wi.addEnchantment(Enchantment.PROJECTILE_PROTECTION, 3);
   			wi.addEnchantment(Enchantment.PROTECTION, 3);
		}
		
		if (player_tool == Material.DIAMOND_CHESTPLATE)
		{
			wi.addEnchantment(Enchantment.PROJECTILE_PROTECTION, 3);
   			wi.addEnchantment(Enchantment.PROTECTION, 3);
		}
		if (player_tool == Material.IRON_LEGGINGS)
		{
			wi.addEnchantment(Enchantment.FIRE_PROTECTION, 3);
		}
		
		if (player_tool == Material.DIAMOND_LEGGINGS)
		{
			wi.addEnchantment(Enchantment.FIRE_PROTECTION, 3);
		}
		if (player_tool == Material.IRON_BOOTS)
		{
			wi.addEnchantment(Enchantment.DEPTH_STRIDER, 3);
			wi.addEnchantment(Enchantment.SOUL_SPEED, 3);
			wi.addEnchantment(Enchantment.FEATHER_FALLING, 4);
		}
		
		if (player_tool == Material.DIAMOND_BOOTS)
		{
			wi.addEnchantment(Enchantment.DEPTH_STRIDER, 3);
			wi.addEnchantment(Enchantment.SOUL_SPEED, 3);
			wi.addEnchantment(Enchantment.FEATHER_FALLING, 1);
		}
		
   		sender.sendMessage("Item: "+player_tool+" pimped!");
		return true;
	}
	
	public boolean restOnColumn( MyInfo myInfo)
	{
		Player player = myInfo.getPlayer();
		World world = player.getWorld();
		Location location = player.getLocation();
	
		// The int cast drops the fraction, so Y1 is the block the feet are in for heights of zero
		// or more.
		int Y1 = (int) location.getY();
		location.setY(Y1-1);
		Block block = world.getBlockAt(location);
         Material playerBlock =  block.getType(); //block type under the player
	
		location.setY(Y1+1);
		block = world.getBlockAt(location);
	
		int X= block.getX();
		int Y= block.getY();
		int Z= block.getZ();
	
		// The player is moved up before the column is filled, so the new blocks are not placed
		// where they stand. Example: feet at 64 on stone gives stone from 65 to 75, air from 76 to
		// 78, and a teleport to 77.
		location.setY(Y+12);
		player.teleport(location);
	
		int i;
		// The pillar uses the material of the block that was under the player's feet, and the
		// block at foot level itself is left as it was.
		for (i = 0; i < 11; i++)
		{
            block = world.getBlockAt(X, Y + i, Z);
            block.setType(  playerBlock );					
		}
		
		for (i = 11; i < 14; i++)
		{
            block = world.getBlockAt(X, Y + i, Z);
            block.setType(  Material.AIR );					
		}
		
		block = world.getBlockAt(X, Y + 8, Z);
        block.setType(  playerBlock );					

		return true;
	}

	/**
	 * Removes a column under the player and lowers them to its bottom: with feet at 77, heights 77
	 * down to 66 become air and the player is teleported to 66.
	 */
	public boolean unRest( MyInfo myInfo)
	{
		Player player = myInfo.getPlayer();
		World world = player.getWorld();
		Location location = player.getLocation();
		
		Block block = world.getBlockAt(location);
		int X  = block.getX();
		int Y  = block.getY();
		int Z  = block.getZ();
	
		// Heights below 10 are refused, which keeps the lowest cleared height at -2 or above.
		if (Y < 10) 
		{
			player.sendMessage("Too close to bottom to unrest");
		}
		else
		{
			    int i;
				for (i = 0; i < 12; i++)
				{
		            block = world.getBlockAt(X, Y - i, Z);
		            block.setType(  Material.AIR);					
				}
			
			location.setY(Y-11);
		    player.teleport(location);
		}
	
		return true;
	}
	
	public void onPlayerMove(PlayerMoveEvent evt) {
		Location loc = evt.getPlayer().getLocation();
		
	}

	void zoot(String[] args,  MyInfo myInfo)
	{
		//for debug
		CommandSender sender = myInfo.getSender();
		sender.sendMessage("minecraft_plugin test. /zoot was typed. Success");
	}
	
	/**
	 * Strikes the first non-air block within 2000 blocks of the player's line of sight; the strike
	 * itself is done by World.strikeLightning.
	 */
	boolean strikeWithLightning( String[] args,  MyInfo myInfo, int levelOfDamage)
	{
		Player player = myInfo.getPlayer();
		Block targetBlock = player.getTargetBlock(null, 2000);
		player.getWorld().strikeLightning(targetBlock.getLocation());
		return true;
	}
	

}
