// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.ValueIOSerializable;

public class Player extends LivingEntity {
    /**
     * Look is a plain direction vector here, not derived from rotation.
     */
    public double x, y, z, lookX, lookY = -1, lookZ;
    public final List<MobEffectInstance> effects = new ArrayList<>();
    public final List<ItemStack> dropped = new ArrayList<>();
    /** The client's copies of synced attachments. */
    public final Map<AttachmentType<?>, Object> clientAttachments = new HashMap<>();
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(Map.of(InteractionHand.MAIN_HAND, ItemStack.EMPTY, InteractionHand.OFF_HAND, ItemStack.EMPTY));
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();

    public Player(Level level) { super(level); }

    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

    public Inventory getInventory() { return inventory; }

    public FoodData getFoodData() { return foodData; }

    public ItemStack getItemInHand(InteractionHand hand) { return hands.get(hand); }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }

    /**
     * The stack is only recorded; no item entity is spawned.
     */
    public void drop(ItemStack stack, boolean includeThrowerName) { dropped.add(stack); }

    /**
     * Effects are only listed; they never merge or tick here.
     */
    public void addEffect(MobEffectInstance effect) { effects.add(effect); }

    @SuppressWarnings("unchecked")
    public <T> T getData(Supplier<AttachmentType<T>> type) {
        return (T) attachments.computeIfAbsent(type.get(), attachment -> attachment.defaultValue.get());
    }

    /** Stores the value; a synced type also sends it through its stream codec to the client's copy. */
    public <T> void setData(Supplier<AttachmentType<T>> type, T value) {
        AttachmentType<T> attachment = type.get();
        attachments.put(attachment, value);
        // The client copy updates at once through an encode and decode, with no packet.
        if (attachment.syncCodec != null && attachment.syncPredicate.test(this, (ServerPlayer) this)) {
            RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
            attachment.syncCodec.encode(buffer, value);
            clientAttachments.put(attachment, attachment.syncCodec.decode(buffer));
        }
    }

    public Map<AttachmentType<?>, Map<String, Object>> saveAttachments() {
        Map<AttachmentType<?>, Map<String, Object>> saved = new HashMap<>();
        attachments.forEach((type, value) -> {
            if (value instanceof ValueIOSerializable serializable) {
                ValueOutput output = new ValueOutput();
                serializable.serialize(output);
                saved.put(type, output.values);
            }
        });
        return saved;
    }

    public void loadAttachments(Map<AttachmentType<?>, Map<String, Object>> saved) {
        saved.forEach((type, values) -> {
            Object value = type.defaultValue.get();
            ((ValueIOSerializable) value).deserialize(new ValueInput(values));
            attachments.put(type, value);
        });
    }
}
