// Stand-in for Minecraft's ServerPlayer, with the game's steps around the mod's events.
package net.minecraft.server.level;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) { super(level); }

    @Override
    public ServerLevel level() { return (ServerLevel) super.level(); }

    public void logIn() { NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(this)); }

    /** A right click with the item in hand; a consumable is then eaten or drunk to the end. */
    public InteractionResult useItem(InteractionHand hand) {
        var click = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(this, hand));
        if (click.isCanceled()) return click.getCancellationResult();
        ItemStack stack = getItemInHand(hand);
        if (!stack.has(DataComponents.CONSUMABLE)) return InteractionResult.PASS;
        ItemStack before = stack.copy();
        // No Start or Tick use events are posted before this, unlike the game.
        ItemStack result = stack.getItem().finishUsingItem(stack, level(), this);
        setItemInHand(hand, NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, before, result)).getResultStack());
        return InteractionResult.CONSUME;
    }

    /**
     * Posted on the server here; the game fires this event only on the client.
     */
    public void rightClickEmpty() { NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickEmpty(this, InteractionHand.MAIN_HAND)); }

    public void tickFood() { getFoodData().tick(this); }
}
