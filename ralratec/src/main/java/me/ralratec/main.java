package me.ralratec;

import java.io.File;
import java.util.HashMap;

import me.ralratec.Listeners.BlockBreakListener;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. It registers the block listener and reads the master "Enabled" switch from
 * the config.
 */
public class main extends JavaPlugin {
	// Our BlockBreakListener
	public final BlockBreakListener BlockBreakListener = new BlockBreakListener(this);
	
	// Used to hold the player/setting
	public static final HashMap<Player, Boolean> toggled = new HashMap<Player, Boolean>();
	
	public String pName;
	/**
	 * This is read by the listener on every block break. It stays true until onEnable has read
	 * "Enabled".
	 */
	public boolean serverAllowed = true;
	
    @Override
    public void onEnable(){
        PluginManager pm = getServer().getPluginManager();

        /*
         * Register the events in the server.
         * The second parameter is the plugin's main class.
         */ 
        pm.registerEvents(this.BlockBreakListener, this);
        
        /*
         * Get the plugin's name from the description file and put it into a variable.
         */
        PluginDescriptionFile pdf = this.getDescription();
        pName = pdf.getName();
        
        // The data folder is created before the default config is written, so that the write has a
        // directory to go into.
        String pluginFolder = this.getDataFolder().getAbsolutePath();
        (new File(pluginFolder)).mkdirs();
        
        // This tests the folder path text, not the files inside it.
        if(! pluginFolder.contains("config.yml")) {
        	this.getConfig().options().copyDefaults(true);
        	// saveDefaultConfig writes the bundled config.yml only when no such file exists yet.
        	this.saveDefaultConfig();
        }
        
        // A missing key reads as false unless the bundled defaults supply it.
        serverAllowed = this.getConfig().getBoolean("Enabled");
    }

    @Override
    public void onDisable(){
        this.getServer().getScheduler().cancelTasks(this);
    }
}
