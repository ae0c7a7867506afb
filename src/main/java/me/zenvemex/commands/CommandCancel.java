/*
 * Handles a teleport-request deny: the player names a requester, and if that requester's entry in
 * CommandTpa.convites points at this player, the entry is removed and both players get configured
 * messages. Checks run in order: sender is a player, has the permission, gave a name, and that
 * player is online.
 */
package me.zenvemex.commands;

import java.util.ArrayList;
import java.util.HashMap;

import me.zenvemex.events.PlayerEvents;
import me.zenvemex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class CommandCancel implements CommandExecutor {
	
	/**
	 * Read when the executor is constructed, so Main.plugin must already be set by then.
	 */
	FileConfiguration config = Main.plugin.getConfig();

	public static String colorize(String message) {
		return ChatColor.translateAlternateColorCodes('&', message);
	}
	
	/**
	 * Holds whatever list PlayerEvents.lista referred to when this class loaded.
	 */
	public static ArrayList<String> lista1 = PlayerEvents.lista;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(colorize(config.getString("Player-only-command")));
			return true;
		}
		Player p = (Player) sender;
		if (!p.hasPermission("clicktpa.tpadeny")) {
			p.sendMessage(colorize(config.getString("Insufficient-permission")));
			return true;
		}
		if (args.length == 0) {
			p.sendMessage(colorize(config.getString("Tpdeny-usage")));
			return true;
		}
		Player alvo = Bukkit.getPlayer(args[0]);
		// An unknown or offline name ends the command with no reply.
		if (!(alvo == null)) {
			HashMap<Player, Player> convites = CommandTpa.convites;
			// Maps requester to target, so a player can only deny a request aimed at themselves.
			if (p.equals(convites.get(alvo))) {
				convites.remove(alvo);
				p.sendMessage(colorize(config.getString("Player-deny-tpa-message")));
				alvo.sendMessage(colorize(config.getString("Target-deny-tpa-message")));
			} else if (lista1.contains(p.getName())) {
				p.sendMessage(colorize(config.getString("Player-no-pendingtpa-message")));
				return true;
			}
		}
		return true;
	}
}
