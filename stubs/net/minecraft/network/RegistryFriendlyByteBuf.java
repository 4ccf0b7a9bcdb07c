// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public class RegistryFriendlyByteBuf {
    private final ByteBuf buffer = Unpooled.buffer();

    public void writeVarInt(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) buffer.writeByte(value & 0x7F | 0x80);
        buffer.writeByte(value);
    }

    /**
     * No length limit here, unlike Minecraft, which throws after five VarInt bytes.
     */
    public int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte part = buffer.readByte();
            value |= (part & 0x7F) << shift;
            if (part >= 0) return value;
        }
    }

    public void writeBoolean(boolean value) { buffer.writeBoolean(value); }

    public boolean readBoolean() { return buffer.readBoolean(); }
}
