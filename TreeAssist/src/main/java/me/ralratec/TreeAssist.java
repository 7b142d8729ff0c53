/*
 * Entry point of a Bukkit plugin: enabling binds the "tat" command, registers the block-break
 * listener, ensures the data folder and default config exist, then loads the "Enabled" flag into
 * serverAllowed; disabling cancels this plugin's scheduled tasks.
 */
package me.ralratec;

import java.io.File;
import java.util.HashMap;

import me.ralratec.Listeners.BlockBreakListener;
import me.ralratec.Listeners.PlayerCommands;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class TreeAssist extends JavaPlugin {
	public final BlockBreakListener BlockBreakListener = new BlockBreakListener(this);
	public static final HashMap<Player, Boolean> toggled = new HashMap<Player, Boolean>();

	public String pName;
	public boolean serverAllowed = true;
	
	public void onEnable() {
		getCommand("tat").setExecutor(new PlayerCommands());

		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(BlockBreakListener, this);
		PluginDescriptionFile pdf = this.getDescription();
		this.pName = pdf.getName();
		
		String pluginFolder = this.getDataFolder().getAbsolutePath();
		(new File(pluginFolder)).mkdirs();
		
		if(!pluginFolder.contains("config.yml")) {
			getConfig().options().copyDefaults(true);
			// saveDefaultConfig leaves an existing config.yml untouched, so user edits survive
			// restarts.
			saveDefaultConfig();
		}
		// Read last, after defaults are in place, so an unset key falls back to the bundled
		// default.
		this.serverAllowed = this.getConfig().getBoolean("Enabled");
	}
	
	public void onDisable() {
		getServer().getScheduler().cancelTasks(this);
	}

}
