package it.dorvirex.anvils.handler;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;

/**
 * Tiene traccia dell'incudine aperta da ciascun giocatore e la aggiorna sostituendo il blocco,
 * sia su richiesta sia alla chiusura dell'inventario.
 */
public class AnvilGuiHandler {

    /**
     * Each player maps to at most one anvil; opening another one replaces the earlier entry.
     */
    private Map<Player, Block> players = new HashMap<>();

    public void openAnvil(Player player, Block anvil) {
        this.players.put(player, anvil);
    }

    public void onInventoryClosed(HumanEntity player) {
        // Removing the entry on close means later update requests for this player do nothing.
        updateAnvil(players.remove(getPlayer(player)));
    }

    public void updateAnvil(HumanEntity player) {
        updateAnvil(players.get(getPlayer(player)));
    }

    private void updateAnvil(Block anvil) {
        if (anvil != null) {
            // Setting the block to air and back to an anvil replaces it with a new anvil block.
            anvil.setType(Material.AIR);
            anvil.setType(Material.ANVIL);
        }
    }

    private static Player getPlayer(HumanEntity player) {
        return player instanceof Player ? (Player) player : null;
    }

}
