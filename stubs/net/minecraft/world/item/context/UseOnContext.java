// Stand-in for Minecraft's UseOnContext.
package net.minecraft.world.item.context;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UseOnContext {
    private final Player player;
    private final InteractionHand hand;

    public UseOnContext(Player player, InteractionHand hand) {
        this.player = player;
        this.hand = hand;
    }

    /**
     * Taken from the player, so a null player throws; Minecraft stores the level itself.
     */
    public Level getLevel() { return player.level(); }

    public Player getPlayer() { return player; }

    public InteractionHand getHand() { return hand; }

    public ItemStack getItemInHand() { return player.getItemInHand(hand); }
}
